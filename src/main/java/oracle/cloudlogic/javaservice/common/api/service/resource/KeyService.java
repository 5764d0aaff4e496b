package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.io.InputStream;
import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.PrivateKeyType;

/**
 * Private key management related operations
 */
public interface KeyService extends ResourceService {
    /**
     * @return returns a list of private keys allocated to this key servcie instance
     * @throws ServiceException if an error occurs while accessing service
     */
    List<PrivateKeyType> listPrivateKeys() throws ServiceException;

    /**
     * @param name private key name
     * @return private key cert encoded with PEM encoding,private key used encrypted PKCS8,all encoded with BASE64
     * @throws ServiceException if an error occurs while accessing service
     */
    PrivateKeyType describePrivateKey(String name) throws ServiceException;

    /**
     * Stores a private key,the private key should be encoded in PKCS8 encoding and encrypted with password,
     * all encoded with BASE64
     * @param name private key name
     * @param certificate cert encoded with the PEM encoding
     * @param alias private key alias
     * @param privateKey  private key in PKCS8 encoding and encrypted with some password
     * @param keyPassword private key password encoded with BASE64
     * @throws ServiceException if an error occurs while accessing service
     */
    void addPrivateKey(String name, InputStream certificate, String alias, byte[] privateKey, byte[] keyPassword)
        throws ServiceException;

    /**
     * @param name private key name
     * @throws ServiceException if an error occurs while accessing service
     */
    void deletePrivateKey(String name) throws ServiceException;

    /**
     * Resets the key store by removing key pairs and creating an ampty keystore immediately.
     * This operation is irreversible,use with caution
     * @throws ServiceException if an error occurs while accessing service
     */
    void resetKeyStore() throws ServiceException;
}
