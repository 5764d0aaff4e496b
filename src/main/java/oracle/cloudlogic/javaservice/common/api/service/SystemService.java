package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * System management related operations
 */
public interface SystemService extends BasicService {
    /**
     * Stops the current service insntance
     * @param immediate if true,all connections will be dropped immediately,otherwise the
     *      service will be stopped gracefully
     * @throws ServiceException if an error occurs while accessing service
     */
    void stopServiceInstance(boolean immediate) throws ServiceException;

    /**
     * Starts the current service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    void startServiceInstance() throws ServiceException;

    /**
     * Restarts the current service instance
     * @param immediate if true,all connections will be dropped immediately,otherwise the
     *      service will be restarted gracefully
     * @throws ServiceException if an error occurs while accessing service
     */
    void reStartServiceInstance(boolean immediate) throws ServiceException;

    /**
     * @return returns true if a restart is pending on the current instance.
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean isPendingServerRestart() throws ServiceException;

    /**
     *
     * @return returns true when the current instance is running on development mode
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean isOnDevelopmentMode() throws ServiceException;
}
