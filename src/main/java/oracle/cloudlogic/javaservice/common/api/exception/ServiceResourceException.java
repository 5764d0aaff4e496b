package oracle.cloudlogic.javaservice.common.api.exception;

/*
 * This class corresponds to an error which is associated with a specific resource.
 * It is an abstract class and should be extended by more specific exceptions.
 */
abstract public class ServiceResourceException extends ServiceException {

	private String resourceName;
	private String resourceType;
	
	/**
	 * Package-private, so subclasses outside this package must use the copying constructor.
	 */
	ServiceResourceException(String name, String resourceType,String message) {
		super(message);
		this.resourceName = name;
		this.resourceType = resourceType;
	}
	
	/**
	 * Keeps the original's resource name and type. The response, log and stack trace are not
	 * copied.
	 */
	protected ServiceResourceException(ServiceResourceException original,String message) {
		this(original.getResourceName(),original.getResourceType(),message);
	}
	
	
	
	public String getResourceName() {
		return resourceName;
	}

	public String getResourceType() {
		return resourceType;
	}

	
}
