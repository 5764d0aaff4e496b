/*
 * Resource exception carrying the resource name, type and a message.
 */
package oracle.cloudlogic.javaservice.common.api.exception;

public class TimeOutException extends ServiceResourceException {

	public TimeOutException(String name, String type,String message) {
		super(name, type, message);
	}
}
