package oracle.cloudlogic.javaservice.common.api.service;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.AppType;
import oracle.cloudlogic.javaservice.types.ApplicationType;

/**
 * Application instance management related service operations,excluding
 * deployment import and export operations
 */
public interface ApplicationService extends BasicService {
    /**
     * @param applicationPackage application package
     * @param deploymentPlan deployment plan package
     * @param appType application type
     * @param log validation log
     * @return returns true only if valid,otherwise throws exception with detailed validation result
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean validateApplication(InputStream applicationPackage, InputStream deploymentPlan, AppType appType,
                                OutputStream log) throws ServiceException;

    /**
     * @param deploymentPackage application package
     * @param deploymentPlan deployment plan package
     * @param deploymentName deployment name
     * @param appType application type, ML,HTTP, or SOAP
     * @param appStatus application status on install,either active or inactive
     * @throws ServiceException if an error occurs while accessing service
     */
    void installApplication(InputStream deploymentPackage, InputStream deploymentPlan, String deploymentName,
                            AppType appType, AppStatus appStatus) throws ServiceException;

    /**
     * @param deploymentPackage application package
     * @param deploymentPlan deployment plan package
     * @param deploymentName deployment name
     * @param appStatus application status on update,either active or inactive
     * @throws ServiceException if an error occurs while accessing service
     */
    void updateApplication(InputStream deploymentPackage, InputStream deploymentPlan, String deploymentName,
                           AppStatus appStatus) throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteApplication(String deploymentName) throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @param appStatus application status on start,either active or inactive
     * @throws ServiceException if an error occurs while accessing service
     */
    void startApplication(String deploymentName, AppStatus appStatus) throws ServiceException;

    /**
     * @param deploymentName deployment name
     */
    void stopApplication(String deploymentName) throws ServiceException;

    /**
     * @return all installed applications
     * @throws ServiceException if an error occurs while accessing service
     */
    List<ApplicationType> listApplications() throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @return returns application instance,with application,deployment,compliance details
     * @throws ServiceException if an error occurs while accessing service
     */
    ApplicationType describeApplication(String deploymentName) throws ServiceException;
}
