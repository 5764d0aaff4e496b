package oracle.cloudlogic.javaservice.common.api.service.resource;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.JndiNamesType;

/**
 * JNDI management related operations
 */
public interface DataSourceJndiService extends ResourceService {
    /**
     *
     * @param dataSourceName name of the datasource
     * @return returns all registered jndi names associated with the given data source
     * @throws ServiceException if an error occurs while accessing service
     */
    JndiNamesType listJndiNames(String dataSourceName) throws ServiceException;

    /**
     * @param dataSourceName jdbc name of the datasource
     * @param jndiName jndi name
     * @throws ServiceException if an error occurs while accessing service
     */
    void addJndiName(String dataSourceName, String jndiName) throws ServiceException;

    /**
     * @param dataSourceName jdbc name of the datasource
     * @param jndiName jndi name
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteJndiName(String dataSourceName, String jndiName) throws ServiceException;
}
