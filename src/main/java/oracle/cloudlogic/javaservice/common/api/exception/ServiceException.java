/*
 * Top-level service exception that keeps its messages, failing stage and log in a
 * FailedActionResponseType response. Every constructor funnels into the array or list form, which
 * uses the first message as the exception message. translateMessagesIntoCause later turns the
 * remaining messages into a chain of plain exceptions, which getCause then returns.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

import java.util.Arrays;
import java.util.List;

import oracle.cloudlogic.javaservice.types.FailedActionResponseType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

/**
 * This is the top level exception class which captures all  exception that may occur in the processing of a {@link Service},
 * which is proxied by a {@link ServiceManager}.
 *
 */
@SuppressWarnings("serial")
public class ServiceException extends Exception {
	
	/**
	 * A null or empty array gives a null exception message; the stage and log are stored in the
	 * response even when they are null.
	 */
	public ServiceException(String[] message,String stage, byte [] log) {

		super( message==null||message.length==0?null:message[0]);
		response = new FailedActionResponseType();
		response.setFailedStage(stage);
		response.setLog(CommonUtils.toEntitybody(log));
		if(message!=null)
			response.getMessage().addAll(Arrays.asList(message));
	}

	public ServiceException(String message,String stage, byte [] log) {
		this(new String[]{message},stage,log);
	}	
	public ServiceException(List<String> message,String stage, byte [] log) {
		super( (message==null||message.size()==0?null:message.get(0)));
		response = new FailedActionResponseType();
		response.setFailedStage(stage);
		response.setLog(CommonUtils.toEntitybody(log));
		if(message!=null)
			response.getMessage().addAll(message);
	}
	
	/**
	 * Messages and stage come from res; its log replaces the converted null log only when present.
	 */
	public ServiceException(FailedActionResponseType res) {
		this(res.getMessage() , res.getFailedStage(), (byte [])null);
		if(res.getLog()!=null)
			response.setLog(res.getLog());
			
	}
	
	public ServiceException(String message,String stage, Throwable log) {
		this(CommonUtils.getAllInnerErrorMessages(message, log) ,stage,CommonUtils.fromThrowable(log));

	}	
	
	public ServiceException(String message) {
		this(new String[]{message},null,(byte [])null);
	}	

	public ServiceException(String message,byte [] log) {
		this(new String[]{message},null,log);
	}	
	
	
	FailedActionResponseType response = null;
	
	public FailedActionResponseType getResponse() { 
		return response;
	}
	
	/**
	 * Replaces the inherited cause: getCause reports only this field, which is null until
	 * translateMessagesIntoCause runs.
	 */
	private Throwable cause = null;

	@Override
	public Throwable getCause() {
		return cause;
	}
	
	private Exception create(String message,Exception cause){
		if (message == null)
		   message = "";

		if (cause != null)
		   return new Exception(message,cause);
		else
		   return new Exception(message);
	}
	
	// Chains all messages after the first one into nested exceptions, the second message being outermost.
	private Exception allMessagesAsException(){
		if ( (response!=null) && ( !response.getMessage().isEmpty() ) ){
				Exception low = null;
				// For messages [a, b, c] this builds Exception(c), then Exception(b) caused by it,
				// and returns b; null or empty entries are skipped and index 0 is never used.
				for (int i = response.getMessage().size() - 1; i>= 1; --i){
					if ((response.getMessage().get(i) != null) && (!response.getMessage().get(i).equals("")))
						low = create(response.getMessage().get(i),low);
				}
				return low;
			}
			 return null;
	}
	
	
	
	
	
	public void translateMessagesIntoCause(){
		cause = allMessagesAsException();
	}
	
	
}
