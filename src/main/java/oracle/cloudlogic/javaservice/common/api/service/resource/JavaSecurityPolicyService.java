package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;

/**
 * Java security policy management related operations
 */
public interface JavaSecurityPolicyService extends ResourceService {
    /**
     *
     * @return returns true if java security policy is enabled
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean isJavaSecurityPolicyEnabled() throws ServiceException;

    /**
     *
     * @param enabled enables java security policy
     * @throws ServiceException if an error occurs while accessing service
     */
    void setJavaSecurityPolicyEnabled(boolean enabled) throws ServiceException;

    /**
     *
     * @param policy java security policy file,e.g. java.policy
     * @throws ServiceException if an error occurs while accessing service
     */
    void uploadJavaSecurityPolicy(InputStream policy) throws ServiceException;

    /**
     *
     * @return java security policy file,e.g. java.policy
     * @throws ServiceException if an error occurs while accessing service
     */
    InputStream downloadJavaSecurityPolicy() throws ServiceException;

}
