package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * A mandatory property of a service provider is not given and has no default value.
 */
public class MissingPropertyException extends ServiceResourceException {

	public MissingPropertyException(String name, String message) {
		super(name, "property", message);
	}
}
