/*
 * ServiceException subtype carrying only a message, which is null when built without arguments.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

public class AuthenticationException extends ServiceException {

	public AuthenticationException(String message) {
		super(message);
	}
	public AuthenticationException() {
		this(null);
	}
	
}
