package oracle.cloudlogic.javaservice.common.api;

import java.io.Closeable;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;

/**
 * Entry point to services which are available to me.
 * If an instance of {@link ServiceManager} could be obtained, me as a caller of the related service 
 * (that created the {@link ServiceManager}) obviously have an access to all the services implemented in a specific
 * service provider which is not necessarily the service, in which context I am operating.
 *
 */
public interface ServiceManager extends Closeable{

	/**
	 * Obtains a reference to the {@link Service} handle with a specific service type. 
	 * @param clz class of the requested service
	 * @return the requested service
	 * @throws ServiceNotAvailableException
	 */
	public <T extends BasicService > T getService(Class<T> clz) throws ServiceNotAvailableException; 

	/**
	 * Returns true if the service implementation class is the service implementation 
	 * @param clz
	 * @return true if the service is generally implemented in the associated service provider, otherwise false.
	 * @throws ServiceException
	 */
	public <T extends BasicService > boolean isServiceImplemented(Class<T> clz) throws ServiceException;
	
	/**
	 * Lookup whether the service is generally available, regardless of the availability of specific instances of the 
	 * service.
	 * @param clz
	 * @return true if the service is generally available, otherwise false.
	 * @throws ServiceException
	 */
	public <T extends BasicService > boolean isServiceAvailable(Class<T> clz) throws ServiceException;
	
	/**
	 * The properties representing the context of the service manager.
	 * @return the {@link Map} of properties representing the context of the service manager.
	 */
	public Map<String, Object> getProperties();
}
