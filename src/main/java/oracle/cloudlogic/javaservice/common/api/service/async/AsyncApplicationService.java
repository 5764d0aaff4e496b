package oracle.cloudlogic.javaservice.common.api.service.async;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.AppStatus;
import oracle.cloudlogic.javaservice.types.AppType;
import oracle.cloudlogic.javaservice.types.ApplicationType;
import oracle.cloudlogic.javaservice.types.JobType;

/**
 * Operations of that are performed asynchronously that manages
 * application instances,excluding deployment import and export operations.
 * Each operation returns a job instance which could be used to access job logs.
 * Application validation is performed synchronously, and does not return a job instance.
 */
public interface AsyncApplicationService extends BasicService {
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
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType installApplicationAsync(InputStream deploymentPackage, InputStream deploymentPlan,
                                            String deploymentName, AppType appType, AppStatus appStatus)
        throws ServiceException;

    /**
     * @param deploymentPackage application package
     * @param deploymentPlan deployment plan package
     * @param deploymentName deployment name
     * @param appStatus application status on update,either active or inactive
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType updateApplicationAsync(InputStream deploymentPackage, InputStream deploymentPlan, String deploymentName,
                                           AppStatus appStatus) throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType deleteApplicationAsync(String deploymentName) throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @param appStatus application status on start,either active or inactive
     * @return returns job instance of corresponding job
     * @throws ServiceException if an error occurs while accessing service
     */
    JobType startApplicationAsync(String deploymentName, AppStatus appStatus) throws ServiceException;

    /**
     * @param deploymentName deployment name
     * @return returns job instance of corresponding job
     */
    JobType stopApplicationAsync(String deploymentName) throws ServiceException;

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
