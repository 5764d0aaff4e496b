package oracle.cloudlogic.javaservice.common.api.exception;

/*
 * A permission problem exists either within an external source (e.g. weblogic domain)  or while attempting to BUILD(Save) an artifact
 */
public class ResourcePermissionException extends ServiceResourceException {

	public ResourcePermissionException(String name, String type,String message) {
		super(name, type, message);
	}
	
	public ResourcePermissionException(ServiceResourceException original,String message) {
		super(original, message);
	}
	
	
	/**
	 * Builds a default message. For example, type "domain" and name "d1" give: domain d1 operation
	 * not allowed. A null type drops the prefix.
	 */
	public ResourcePermissionException(String name, String type) {
		this(name, type,( type != null? type+" " : "")+ name + " operation not allowed.");
	}
}
