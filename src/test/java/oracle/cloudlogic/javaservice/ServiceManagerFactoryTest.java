/*
 * Tests how ServiceManagerFactory picks a provider from TestProviders by service type or by URL
 * and fills mandatory properties that have defaults. It also tests how the factory reports a
 * missing property or an unknown type. create casts the result to Manager, which keeps the type,
 * password and properties the factory passed.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import oracle.cloudlogic.javaservice.TestProviders.Manager;
import oracle.cloudlogic.javaservice.common.api.ServiceManagerFactory;
import oracle.cloudlogic.javaservice.common.api.exception.MissingPropertyException;
import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

public class ServiceManagerFactoryTest {

	private static Manager create(String type, String url, Map<String, Object> props) throws ServiceException {
		return (Manager) ServiceManagerFactory.createServiceManager(type, url, "weblogic", "pwd".getBytes(), props);
	}

	@Test
	public void picksTheProviderByTypeOrUrlAndFillsDefaults() throws Exception {
		// The remote provider's mandatory "domain" has the default "base_domain", which the
		// factory puts into the caller's map.
		Manager byType = create("wls-remote-jmx", null, new HashMap<String, Object>());
		assertEquals("wls-remote-jmx", byType.type);
		assertEquals("base_domain", byType.getProperties().get("domain"));
		// A t3 URL alone, with no type given, selects the remote JMX provider.
		assertEquals("wls-remote-jmx", create(null, "t3://localhost:7001", new HashMap<String, Object>()).type);

		Map<String, Object> props = new HashMap<String, Object>();
		props.put("identitydomain", "dom");
		// An https URL selects the REST provider, whose mandatory identitydomain is supplied here.
		assertEquals("javacloud-rest", create(null, "https://cloud", props).type);
		// no local provider: the fall-backs find the REST one
		assertEquals("javacloud-rest", create(null, null, props).type);
	}

	@Test
	public void refusesAMissingPropertyOrAnUnknownType() throws Exception {
		try {
			// Without identitydomain, the REST provider's mandatory property has no value, and the
			// exception names it as a property.
			create(null, "https://cloud", new HashMap<String, Object>());
			fail();
		} catch (MissingPropertyException e) {
			assertEquals("identitydomain", e.getResourceName());
			assertEquals("property", e.getResourceType());
		}
		try {
			// No provider offers this type, so a ServiceException is raised even though the
			// properties are null.
			create("oasis-camp-rest", null, null);
			fail();
		} catch (ServiceException e) {
			assertTrue(e.getMessage(), e.getMessage().startsWith("Could not find any service providers for service type:oasis-camp-rest"));
		}
	}

	@Test
	public void theOverloadWithoutPasswordUsesTheFirstTokenProvider() throws Exception {
		// This overload takes no password, so the Manager gets null. The factory puts a Token
		// instance into the properties under PROP_SECURITY_TOKEN_PROVIDER.
		Manager m = (Manager) ServiceManagerFactory.createServiceManager("wls-remote-jmx", "t3://h:1", "u", (Map<String, Object>) null, (ClassLoader) null);
		assertNull(m.password);
		assertTrue(m.getProperties().get("PROP_SECURITY_TOKEN_PROVIDER") instanceof TestProviders.Token);
	}
}
