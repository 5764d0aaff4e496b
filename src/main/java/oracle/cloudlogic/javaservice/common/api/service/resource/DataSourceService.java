package oracle.cloudlogic.javaservice.common.api.service.resource;

import java.util.List;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.DataSourceType;

/**
 * Data source management related operations
 */
public interface DataSourceService extends ResourceService {

    /**
     * List all data sources, excluding deployment created datasources
     * @return data sources not created through deployment of j2ee or ML archive
     * @throws ServiceException if an error occurs while accessing service
     */
    List<DataSourceType> listDataSources() throws ServiceException;

    /**
     * Describe an individual managed data source
     * @param dataSourceName jdbc name of the data source
     * @return describes data source
     * @throws ServiceException if an error occurs while accessing service
     */
    DataSourceType describeDataSource(String dataSourceName) throws ServiceException;

    /**
     * Creates data source from dataSource instance definition and fails if a
     * data source with given jdbc name already exists
     * @param dataSource an instance that defines data source
     * @throws ServiceException if an error occurs while accessing service
     */
    void createDataSource(DataSourceType dataSource) throws ServiceException;

    /**
     * Tests connection of data source identified with give jdbc name
     * @param dataSourceName jdbc name of the data source
     * @throws ServiceException if an error occurs while accessing service
     */
    void testDataSource(String dataSourceName) throws ServiceException;

    /**
     * Deletes an individual data source
     * @param dataSourceName jdbc name of the data source
     * @throws ServiceException if an error occurs while accessing service
     */
    void deleteDataSource(String dataSourceName) throws ServiceException;
}
