package oracle.cloudlogic.javaservice.common.api.service;

import oracle.cloudlogic.javaservice.common.api.BasicService;

/**
 * Meta data operations for basic service
 */
public interface MetaDataService extends BasicService {
    /**
     *
     * @param serviceClass basic service or <code>ResourceService</code> sub class
     * @param methodName name of the public method defined in service class
     * @return returns method description
     */
    String getMethodDescription(Class<? extends Service> serviceClass, String methodName);

    /**
     *
     * @param serviceClass basic service or <code>ResourceService</code> sub class
     * @param methodName name of the public method defined in service class
     * @return returns true if a given method of an installed service implementation
     * is not implemented
     */
    boolean isUnImplemented(Class<? extends Service> serviceClass, String methodName);
}
