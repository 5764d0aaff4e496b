package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;
import java.io.OutputStream;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.AppType;

/**
 * whitelist policy management related operations
 */
public interface WhitelistService extends ResourceService {
    /**
     * @return true if whitelist is enabled
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean isWhitelistPolicyEnabled() throws ServiceException;

    /**
     * @param enabled enables whitelist policy
     * @throws ServiceException if an error occurs while accessing service
     */
    void setWhitelistPolicyEnabled(boolean enabled) throws ServiceException;

    /**
     * @param policy whitelist policy file
     * @throws ServiceException if an error occurs while accessing service
     */
    void uploadWhitelistPolicy(InputStream policy) throws ServiceException;

    /**
     * @return whitelist policy file
     * @throws ServiceException if an error occurs while accessing service
     */
    InputStream downloadWhitelistPolicy() throws ServiceException;

    /**
     * @param applicationArchive application to be validated
     * @param deploymentPlan deployment plan
     * @param applicationType application type
     * @param validationReport validation report
     * @return true if whitelist validation succeeds
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean validateApplication(InputStream applicationArchive, InputStream deploymentPlan, AppType applicationType,
                                OutputStream validationReport) throws ServiceException;
}
