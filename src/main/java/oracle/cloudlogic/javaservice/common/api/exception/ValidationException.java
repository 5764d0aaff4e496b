/*
 * Resource exception that records the name and type of the offending resource.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/*
 * A business rule is violated.
 */
public class ValidationException extends ServiceResourceException {
	public ValidationException(String name, String type,String message) {
		super(name, type, message);
	}
	
	public ValidationException(ServiceResourceException original,String message) {
		super(original, message);
	}

	/**
	 * Without a message, the exception message is an empty string.
	 */
	public ValidationException(String name, String type) {
		this(name, type,"");
	}
	
}
