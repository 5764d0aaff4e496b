package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.CredentialMapType;
import oracle.cloudlogic.javaservice.types.CredentialType;

/**
 * Credential management related operations
 */
public interface CredentialService extends ResourceService {
    /**
     *
     * @return credential maps
     * @throws ServiceException if an error occurs while accessing service
     */
    List<CredentialMapType> listCredentialMaps() throws ServiceException;

    /**
     *
     * @param mapName name of the credential map
     * @return returns credentials of the given credential map
     * @throws ServiceException if an error occurs while accessing service
     */
    List<CredentialType> listCredentials(String mapName) throws ServiceException;

    /**
     *
     * @param mapName name of the credential map
     * @param credential credential to be added or updated
     * @return returns true if the credential was overwritten
     * @throws ServiceException if an error occurs while accessing service
     */
    boolean setCredential(String mapName, CredentialType credential) throws ServiceException;

    /**
     *
     * @param mapName name of the credential map
     * @param credentialName name of the credential
     * @return credential
     * @throws ServiceException if an error occurs while accessing service
     */
    CredentialType getCredential(String mapName, String credentialName) throws ServiceException;

    /**
     *
     * @param mapName name of the credential map
     * @param credentialName name of the credential
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteCredential(String mapName, String credentialName) throws ServiceException;

    /**
     *
     * @param mapName name of the credential map
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteCredentialMap(String mapName) throws ServiceException;


}
