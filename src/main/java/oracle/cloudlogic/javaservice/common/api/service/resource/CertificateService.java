package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;

/**
 * Certificate management related operations
 */
public interface CertificateService extends ResourceService {
    /**
     * @return returns a list of certificate descriptions
     * @throws ServiceException if an error occurs while accessing service
     */
    List<CertificateDescription> listCertificates() throws ServiceException;

    /**
     * @param alias certificate alias
     * @return returns cert encoded with X509 encoding
     * @throws ServiceException if an error occurs while accessing service
     */
    Certificate describeCertificate(String alias) throws ServiceException;

    /**
     * @param certificate cert encoded with X509 encoding
     * @param alias certificate alias
     * @throws ServiceException if an error occurs while accessing service
     */
    void addCertificate(InputStream certificate, String alias) throws ServiceException;

    /**
     * @param alias certificate alias
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteCertificate(String alias) throws ServiceException;

    /**
     * Resets the certificate store by removing certificates and creating an ampty keystore immediately.
     * This operation is irreversible,use with caution
     * @throws ServiceException if an error occurs while accessing service
     */
    void resetCertificateStore() throws ServiceException;
}
