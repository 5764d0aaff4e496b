package oracle.cloudlogic.javaservice.common.spi;

import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * ServiceManagerProvider - Creates service managers for a service type.
 *
 */
public interface ServiceManagerProvider
{
	/**
	 * <p>
	 * Property set to the location of the additional load balancer url
	 * </p>
	 * <code>PROP_LB_BASE_URL_STR</code>
	 */
	String PROP_LB_BASE_URL_STR = "PROP_LB_BASE_URL_STR";
	/**
	 * <p>
	 * Property set to the list with the names of the user defined internal applications,
	 * applications that are not defined by the standard deplyment descriptor and that must
	 * be excluded when retrieving the application list.
	 * </p>
	 * <code>PROP_EXTRA_INTERNAL_APP_STR_ARRAY</code>
	 */
	String PROP_EXTRA_INTERNAL_APP_STR_ARRAY = "PROP_EXTRA_INTERNAL_APP_STR_ARRAY";
	/**
	 * <p>
	 * Location of folder or file (as specified by service provider) that contains
	 * out of the box configured app server default configuration (OOTB) .
	 * This default configuration should have no customer specific values in it
	 * and is only used to seed a new instance much like a template.
	 * 
	 * </p>
	 * <code>PROP_WL_CONF_LOCATION_STR</code>
	 */
	String PROP_WL_CONF_LOCATION_STR = "PROP_WL_CONF_LOCATION_STR";
	/**
	 * <p>
	 * Location of folder or file (as specified by service provider) that contains
	 * out of the box configured app server security policy configuration (OOTB) .
	 * This default configuration should have no customer specific values in it
	 * and is only used to seed a new instance much like a template.
	 * 
	 * </p>
	 * <code>PROP_SEC_POL_CONF_LOCATION_STR</code>
	 */
	String PROP_SEC_POL_CONF_LOCATION_STR = "PROP_SEC_POL_CONF_LOCATION_STR";
	/**
	 * <p>
	 * The deployment targets to be used by the application server to
	 * deploy the JCS application.
	 * </p>
	 * <code>PROP_DEP_TARGETS_STR_ARRAY</code>
	 */
	String PROP_DEP_TARGETS_STR_ARRAY = "PROP_DEP_TARGETS_STR_ARRAY";
	/**
	 * <p>
	 * Property set to the identity domain to be passed to the java service
	 * </p>
	 * <code>PROP_ORACLE_CLOUD_IDENTITY_DOMAIN_STR</code>
	 */
	String PROP_ORACLE_CLOUD_IDENTITY_DOMAIN_STR = "identitydomain";
	/**
	 * <p>
	 * Property set to the service instance to be passed to the java service
	 * </p>
	 * <code>PROP_ORACLE_CLOUD_SERVICE_INSTANCE_STR</code>
	 */
	String PROP_ORACLE_CLOUD_SERVICE_INSTANCE_STR = "serviceinstance";
	/**
	 * <p>
	 * Property to enable using Apache HTTP Client instead of Oracle RESTful client library
	 * </p>
	 * <code>PROP_USE_APACHE_HTTP_CLIENT_BOOL</code>
	 */
	String PROP_USE_APACHE_HTTP_CLIENT_BOOL = "PROP_USE_APACHE_HTTP_CLIENT_BOOL";

	/**
	 * Key for serialized security token to be used in order to access
	 * service instance token. This is in addition to the
	 * SecurityTokenProvider if necessary.
	 * <br><b>Description:</b> a security token value
	 * <br><code>PROP_SECURITY_TOKEN_PROVIDER</code>
	 */
	String PROP_SECURITY_TOKEN_PROVIDER = "PROP_SECURITY_TOKEN_PROVIDER";

	/**
	 * A String that represents the type of the service to which this <tt>ServiceManagerProvider</tt> applies.
	 */
	String getServiceType();

	/**
	 * Return a List of {@link Property Property} instances describing the additional arguments
	 * needed to support a particular type of service.
	 * @param serviceType
	 * @return a list of {@link Property Property} instances describing the additional arguments
	 * needed to support a particular type of service, or null if it doesn't need additional arguments.
	 */
	List<Property> getAdditionalPropertyDescriptions(String serviceType) throws ServiceException;

	/**
	 * This is used to create an instance of a {@link ServiceManager ServiceManager} associated with the
	 * service type.
	 * @param serviceType
	 * @param user
	 * @param password
	 * @param properties
	 * @return the service manager
	 */
	ServiceManager createServiceManager(String serviceType, String user,
			byte[] password, Map<String,Object> properties)  throws ServiceException;
}
