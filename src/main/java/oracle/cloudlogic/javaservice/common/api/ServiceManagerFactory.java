package oracle.cloudlogic.javaservice.common.api;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceLoader;
import java.util.Set;

import oracle.cloudlogic.javaservice.common.api.exception.MissingPropertyException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.spi.Property;
import oracle.cloudlogic.javaservice.common.spi.SecurityTokenProvider;
import oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider;

/**
 * Factory of {@link ServiceManager} that provides access to all services available according to the target service type.
 *
 */
public class ServiceManagerFactory {
	
	/**
	 * The target service type of weblogic managed  by the JMX interface local   to the Service Implementation.
	 */
	public static final String TARGET_SERVICE_TYPE_WEBLOGIC_LOCAL_JMX = "wls-local-jmx";
	
	/**
	 * The target service type of weblogic managed remotely via its JMX interface.
	 */
	public static final String TARGET_SERVICE_TYPE_WEBLOGIC_REMOTE_JMX = "wls-remote-jmx";

	/**
	 * The target service which is represented by the Admin Server REST service
	 */
	public final static String TARGET_SERVICE_TYPE_OPC_AS_REST = "opc-admin-server-rest";

	
	/**
	 * The target service which is represented by the JavaCloud service REST service
	 */
	public final static String TARGET_SERVICE_TYPE_JAVACLOUD_REST = "javacloud-rest";

	/**
	 * OASIS CAMP REST
	 */
	public final static String TARGET_SERVICE_TYPE_OASIS_CAMP_REST = "oasis-camp-rest";
	
	/**
	 * Private constructor, so the class is used only through its static factory methods.
	 */
	private ServiceManagerFactory() {
		
	}
	
	/**
	 *  Creates a service manager from the loaded service manager providers
	 * @param serviceType
	 * @param url
	 * @param user
	 * @param pwd
	 * @param properties
	 * @return  the created service manager
	 * @throws ServiceException
	 */
	public static ServiceManager createServiceManager(String serviceType, String url,String user,byte[] pwd,Map<String, Object> properties) throws ServiceException {
		return createServiceManager(serviceType, url,user,pwd,properties,null);
	}

	/**
	 *  Creates a service manager using the first available security token provider for authentication
	 * @param serviceType
	 * @param url
	 * @param user
	 * @param properties
	 * @param classLoader
	 * @return  the created service manager
	 * @throws ServiceException
	 */
	public static ServiceManager createServiceManager(String serviceType, String url,String user,Map<String, Object> properties, ClassLoader classLoader) throws ServiceException {
		// A null map is replaced so the token provider has somewhere to go. A caller's map is
		// changed in place.
		if(properties==null)
			properties = new HashMap<String, Object>();
		// Without an explicit loader, the thread context class loader is used, so providers
		// visible to the calling code are found.
		ClassLoader loader = classLoader==null?Thread.currentThread().getContextClassLoader():classLoader;
		ServiceLoader<SecurityTokenProvider > tokenProviders =  ServiceLoader.load(SecurityTokenProvider.class, loader);
		tokenProviders.reload();
		Iterator<SecurityTokenProvider> it = tokenProviders.iterator();
		// Only the first token provider found is stored. If there is none, creation still goes on
		// with no password.
		if(it.hasNext())	
			properties.put(SecurityTokenProvider.PROP_SECURITY_TOKEN_PROVIDER, it.next());
		return createServiceManager(serviceType,url,user,null,properties,loader);
	}
	/**
	 * 
	 * @param serviceType  the service type that should be targeted. For known service types see the constants listed above.
	 * @param url 
	 * @param user
	 * @param pwd
	 * @param properties
	 * @param classLoader
	 * @return the created service manager
	 * @throws ServiceException
	 */
	public static ServiceManager createServiceManager(String serviceType, String url,String user,byte[] pwd,Map<String, Object> properties, ClassLoader classLoader) throws ServiceException {

		ClassLoader loader = classLoader==null?Thread.currentThread().getContextClassLoader():classLoader;
		ServiceManagerProvider  provider;
		ServiceLoader<ServiceManagerProvider> providerLoader = ServiceLoader.load(ServiceManagerProvider.class, loader );
		providerLoader.reload();
		provider = null;
		Set<String> availableProvidersCollect = new HashSet<String>();
		// An explicit service type is tried on its own, with no fallback if no provider matches
		// it.
		if(serviceType!=null) {
			provider = tryProvider(providerLoader, serviceType, availableProvidersCollect);
		}else {
			if(url ==null || url.trim().equals("")) {			
				provider = tryProvider(providerLoader, TARGET_SERVICE_TYPE_WEBLOGIC_LOCAL_JMX,availableProvidersCollect);
			}
			else if(url.toLowerCase().startsWith("t3://")){
				provider = tryProvider(providerLoader, TARGET_SERVICE_TYPE_WEBLOGIC_REMOTE_JMX,availableProvidersCollect);
			}else if(url.toLowerCase().startsWith("https")) {
				provider = tryProvider(providerLoader, TARGET_SERVICE_TYPE_JAVACLOUD_REST,availableProvidersCollect);	
			}
			// Fallback order is Admin Server REST, then JavaCloud REST, then the first type seen.
			// The set is cleared before each try, so it ends up holding the types scanned in the
			// last failed pass.
			if(provider==null) {
				availableProvidersCollect.clear();
				provider = tryProvider(providerLoader, TARGET_SERVICE_TYPE_OPC_AS_REST,availableProvidersCollect);
				if(provider==null) {
					availableProvidersCollect.clear();
					provider = tryProvider(providerLoader, TARGET_SERVICE_TYPE_JAVACLOUD_REST,availableProvidersCollect);
				}				
				// try the last resort
				if(provider==null && !availableProvidersCollect.isEmpty())
					provider = tryProvider(providerLoader, availableProvidersCollect.iterator().next(),availableProvidersCollect);
			}
		}
		// The message lists the provider types scanned without a match. With an explicit type,
		// that is every other loaded provider.
		if(provider==null)
			throw new ServiceException("Could not find any service providers for service type:" + serviceType + " Available providers:" + availableProvidersCollect.toString());
		
		// A mandatory property that is absent or null takes the provider's default, which is
		// written into the caller's map. With no default, or a null map, creation fails with
		// MissingPropertyException.
		List<Property> additionalProperty = provider.getAdditionalPropertyDescriptions(url);
		if(additionalProperty!=null) {
			for(Property p : additionalProperty) {
				if(p.isMandatory()) {
					boolean propFound = false;
					if(properties != null) {
						if(properties.get(p.getName())==null) {
							if(p.getDefaultValue()!=null) {
								properties.put(p.getName(), p.getDefaultValue());
								propFound = true;
							}
						}else {
							propFound = true;
						}
					}
					if(!propFound)
						throw new MissingPropertyException(p.getName(),"Missing property:" + p.getName());
				}

			}
		}
		return provider.createServiceManager(url,user, pwd, properties);
		
	}
	
	/**
	 * Returns the first provider whose type equals serviceType, or simply the first provider when
	 * the type is null or blank. Types of providers passed over before a match are added to
	 * availableProviders, which may be null.
	 */
	private static ServiceManagerProvider tryProvider(ServiceLoader<ServiceManagerProvider> providerLoader, String serviceType,Set<String> availableProviders) {

		ServiceManagerProvider  provider;

		for (Iterator<ServiceManagerProvider> it = providerLoader.iterator();it.hasNext();){
			provider = it.next();
			if(serviceType==null || serviceType.trim().equals(""))
				return provider;
			if(serviceType.equals(provider.getServiceType()))
				return provider;
			if(availableProviders !=null) {
				availableProviders.add(provider.getServiceType());
			}
		}		
		return null;
	}
	
	
	
}
