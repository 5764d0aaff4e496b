package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.NameValuePairType;

/**
 * System property management related operations
 */
public interface SystemPropertyService extends ResourceService {
    /**
     * @return all overriden system properties
     * @throws ServiceException if an error occurs while accessing service
     */
    List<NameValuePairType> listSystemProperties() throws ServiceException;

    /**
     * @param name system property name
     * @return system property value
     * @throws ServiceException if an error occurs while accessing service
     */
    String getSystemProperty(String name) throws ServiceException;

    /**
     * @param name system property name
     * @param value system property value
     * @throws ServiceException if an error occurs while accessing service
     */
    void addOrUpdateSystemProperty(String name, String value) throws ServiceException;

    /**
     * @param name system property name
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteSystemProperty(String name) throws ServiceException;

    /**
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteAllSystemProperties() throws ServiceException;
}
