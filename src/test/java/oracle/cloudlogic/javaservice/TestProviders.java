/*
 * Provider implementations the factory tests rely on. Remote and Rest share Base, which reports
 * one property description and creates a Manager. That Manager keeps the service type, the
 * password and the very properties map it was given, so tests can inspect what the factory passed
 * in. Token builds a token from a realm.
 */
package oracle.cloudlogic.javaservice;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import oracle.cloudlogic.javaservice.common.api.BasicService;
import oracle.cloudlogic.javaservice.common.api.ServiceManager;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceNotAvailableException;
import oracle.cloudlogic.javaservice.common.spi.Property;
import oracle.cloudlogic.javaservice.common.spi.SecurityTokenProvider;
import oracle.cloudlogic.javaservice.common.spi.ServiceManagerProvider;

/** The providers that a caller of the library hands in, found through ServiceLoader. */
public class TestProviders {

	public static class Manager implements ServiceManager {
		public final String type;
		public final byte[] password;
		/**
		 * Holds the same map the factory passed in, so getProperties shows the defaults the
		 * factory filled.
		 */
		public final Map<String, Object> properties;

		Manager(String type, byte[] password, Map<String, Object> properties) {
			this.type = type;
			this.password = password;
			this.properties = properties;
		}

		/**
		 * Offers no services: getService returns null, and both checks below return false.
		 */
		public <T extends BasicService> T getService(Class<T> clz) throws ServiceNotAvailableException {
			return null;
		}

		public <T extends BasicService> boolean isServiceImplemented(Class<T> clz) {
			return false;
		}

		public <T extends BasicService> boolean isServiceAvailable(Class<T> clz) {
			return false;
		}

		public Map<String, Object> getProperties() {
			return properties;
		}

		public void close() {
		}
	}

	static abstract class Base implements ServiceManagerProvider {
		abstract Property property();

		/**
		 * A one-element list holding the subclass's property.
		 */
		public List<Property> getAdditionalPropertyDescriptions(String url) {
			return Arrays.asList(property());
		}

		public ServiceManager createServiceManager(String url, String user, byte[] password, Map<String, Object> properties) {
			// The URL and user are not used; the type comes from the subclass.
			return new Manager(getServiceType(), password, properties);
		}
	}

	/** A remote JMX provider whose mandatory property has a default. */
	public static class Remote extends Base {
		public String getServiceType() {
			return "wls-remote-jmx";
		}

		Property property() {
			Property p = new Property("domain");
			p.setMandatory(true);
			p.setDefaultValue("base_domain");
			return p;
		}
	}

	/** A REST provider whose mandatory property has no default. */
	public static class Rest extends Base {
		public String getServiceType() {
			return "javacloud-rest";
		}

		Property property() {
			// Mandatory with no default, so the caller must supply it or the factory refuses.
			Property p = new Property(PROP_ORACLE_CLOUD_IDENTITY_DOMAIN_STR);
			p.setMandatory(true);
			return p;
		}
	}

	public static class Token implements SecurityTokenProvider {
		/**
		 * E.g. realm "x" gives "token-x".
		 */
		public String generateToken(String realm) {
			return "token-" + realm;
		}
	}
}
