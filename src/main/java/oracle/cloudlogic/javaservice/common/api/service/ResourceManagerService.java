package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;

/**
 * Resource service manager related operations
 */
public interface ResourceManagerService extends BasicService {
    /**
     * Returns the resource service interface implementation for this service manager.
     *  Users can call implemented methods defined in the resource service interface
     *  on the returned interface object.
     * @param serviceClass resource service interface class
     * @param <T> class that extends <code>ResourceService</code>
     * @return resource service interface implementation
     * @throws ServiceNotAvailableException if the resource service class is not loaded by this manager.
     */
    <T extends ResourceService> T getResourceService(Class<T> serviceClass) throws ServiceNotAvailableException;

    /**
     *
     * @param serviceClass resource service interface class
     * @param <T> class that extends <code>ResourceService</code>
     * @return returns true if there is no UnsupportedOperationException throws for any method
     *  exposed by the implementation class of given resource service interface
     * @throws ServiceException if an error occurs while accessing service
     */
    <T extends ResourceService> boolean isResourceServiceImplemented(Class<T> serviceClass) throws ServiceException;

    /**
     *
     * @param serviceClass resource service interface class
     * @param <T> class that extends <code>ResourceService</code>
     * @return returns true if <code>isPendingServerRestart</code> method for given resource service class
     * returns false
     * @throws ServiceException if an unexpected error occurs while accessing service
     */
    <T extends ResourceService> boolean isResourceServiceAvailable(Class<T> serviceClass)
        throws ServiceException;

}
