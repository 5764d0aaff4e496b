/*
 * Supplies ApplicationManager connections for the provider named localCloud, turning an admin URL
 * into the host and port that ApplicationManagerImpl needs.
 */
package oracle.cloud.micro.api.spi.impl;

import java.net.URL;

import oracle.cloud.micro.api.impl.ApplicationManagerImpl;
import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.spi.ApplicationManagerServiceProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ApplicationManagerProvider implements ApplicationManagerServiceProvider {

    public static final String LOCAL_CLOUD_PROVIDER_NAME = "localCloud";

    @Override
    public String getName() {
        return LOCAL_CLOUD_PROVIDER_NAME;
    }

    @Override
    public ApplicationManager createApplicationManagerConnection(URL adminURI, String userName, String password) {
        try {
            // The port is chosen in this order: the port written in the URL, then the protocol's
            // default (80 for http), then 7001 with a warning.
            int port = adminURI.getPort();
            if (port < 0)
                port = adminURI.getDefaultPort();

            if (port < 0)
	    {
                port = 7001;
		Logger.getDEFAULT().printlnWarning("Assuming port:"+port+" in the Amin URL");
	    }
            return new ApplicationManagerImpl(adminURI.getHost(), port, userName, password);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public ApplicationManager createApplicationManagerConnection(URL adminURI, String identityDomain, String userName, String password) {
        // The identity domain is ignored, so only host, port and credentials reach the connection.
        return createApplicationManagerConnection(adminURI, userName, password);
    }
}
