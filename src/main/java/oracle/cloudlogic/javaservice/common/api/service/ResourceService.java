package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * Service resource management related operations
 */
public interface ResourceService extends Service {
    /**
     * @return true if a server restart is pending on this resource service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean isPendingServerRestart() throws ServiceException;
}
