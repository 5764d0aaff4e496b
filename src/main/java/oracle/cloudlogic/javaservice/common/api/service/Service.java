package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

/**
 * Parent interface for both basic service and resource service
 */
public interface Service {
    /**
     * @return returns information of calling service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    UserInstanceType describeService() throws ServiceException;
}
