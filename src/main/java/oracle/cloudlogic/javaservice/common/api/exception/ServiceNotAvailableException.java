/*
 * ServiceException subtype with a message; the no-argument form uses an empty message.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

public class ServiceNotAvailableException extends ServiceException {

	public ServiceNotAvailableException() {
		super("");
	}
	
	public ServiceNotAvailableException(String message) {
		super(message);
	}
}
