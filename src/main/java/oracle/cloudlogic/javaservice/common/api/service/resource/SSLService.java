package oracle.cloudlogic.javaservice.common.api.service.resource;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;

/**
 * ssl management related operations
 */
public interface SSLService extends ResourceService {
    /**
     * @param privateKeyName private key name which will be fetched from attached key servcie and used by ssl
     * @throws ServiceException if an error occurs while accessing service
     */
    void setKeyAsSSLIdentity(String privateKeyName) throws ServiceException;

    /**
     * @return return trust service used by ssl
     * @throws ServiceException if an error occurs while accessing service
     */
    CertificateService getSSLTrustService() throws ServiceException;

    /**
     * @return ssl key service
     * @throws ServiceException if an error occurs while accessing service
     */
    KeyService getSSLKeyService() throws ServiceException;
}
