package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * Keystore management related operations
 */
public interface KeyStoreManagerService extends BasicService {
    /**
     * Returns an existing key service instance identified with
     * given stripe and key store name
     * @param stripeName stripe name,either DOMAIN or USER
     * @param keyStore key store name
     * @return key service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    KeyService getKeyService(String stripeName, String keyStore) throws ServiceException;

    /**
     * Returns an existing trust service instance identified with
     * given stripe and trust store name
     * @param stripeName  stripe name,either DOMAIN or USER
     * @param trustStore trust store name
     * @return trust service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    CertificateService getTrustService(String stripeName, String trustStore) throws ServiceException;

    /**
     * Returns the default trust service
     * @return trust service instance
     * @throws ServiceException if an error occurs while accessing service
     */
    CertificateService getDomainLevelTrustService() throws ServiceException;

    /**
     * List all keys stores in this stripe
     * @param stripeName stripe name, either DOMAIN or USER
     * @return returns a list of key store names
     * @throws ServiceException if an error occurs while accessing service
     */
    List<String> getKeyStores(String stripeName) throws ServiceException;

    /**
     * @return returns a list of stripe name,either DOMAIN of USER
     * @throws ServiceException if an error occurs while accessing service
     */
    List<String> listStripes() throws ServiceException;

    /**
     * @param stripeName stripe name, either DOMAIN or USER
     * @param keyStoreName key store name
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteKeyStore(String stripeName, String keyStoreName) throws ServiceException;

    /**
     * @param stripeName stripe names, either DOMAIN or USER
     * @param keyStoreName key store name
     * @throws ServiceException if an error occurs while accessing service
     */
    void createKyeStore(String stripeName, String keyStoreName) throws ServiceException;
}
