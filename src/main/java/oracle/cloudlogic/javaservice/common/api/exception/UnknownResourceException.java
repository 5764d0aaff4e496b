/*
 * Resource exception for a resource that is not found, keeping its name and type.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/**
 * An action is initiated on a resource that is unknown.
 */
public class UnknownResourceException extends ServiceResourceException{

	public UnknownResourceException(String name, String type, String message) {
		super(name, type, message);
	}

	public UnknownResourceException(ServiceResourceException original,String message) {
		super(original, message);
	}
	
	/**
	 * Type app and name x give app "x" not found., and a null type drops the prefix.
	 */
	public UnknownResourceException(String name, String type) {
		this(name,type,( type != null? type+" " : "")+"\"" + name + "\" not found.");
	}
}
