package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * The URL given to ServiceManagerFactory.createServiceManager call is not a JavaService URL (ie, pointing to a deployed service).  
 *
 */
public class NotAServiceUrlException extends ServiceException {

	/**
	 * Passes a null message array, so the message is null and no messages are recorded.
	 */
	public NotAServiceUrlException() {
		super(null,null);
	}
	
	public NotAServiceUrlException(String message) {
		super(message);
	}
	
}
