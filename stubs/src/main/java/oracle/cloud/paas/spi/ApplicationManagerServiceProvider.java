/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.spi;

import java.net.URL;

import oracle.cloud.paas.api.ApplicationManager;

/** What the host finds through java.util.ServiceLoader, by name. */
public interface ApplicationManagerServiceProvider {

    String getName();

    ApplicationManager createApplicationManagerConnection(URL adminURI, String userName, String password);

    ApplicationManager createApplicationManagerConnection(URL adminURI, String identityDomain, String userName, String password);
}
