/*
 * Resource exception naming a resource that already exists; the two-argument constructor composes
 * its own message.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

/*
 * A resource with this name and type already exists.
 */

public class DuplicateResourceException extends ServiceResourceException {

	public DuplicateResourceException(String name, String type,String message) {
		super(name, type, message);
	}
	public DuplicateResourceException(ServiceResourceException original,String message) {
		super(original, message);
	}
	
	public DuplicateResourceException(String name, String type) {
		// For type queue and name jms1 the message reads queue "jms1"  already exists., and a null
		// type drops the type prefix.
		this(name,type,( type != null? type+" " : "")+ "\"" + name + "\"  already exists.");
	}
	
}
