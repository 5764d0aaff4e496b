/* Stand-in for WebLogic's deployment session helper, which can't be had here: connects to the stand-in server. */
package weblogic.deploy.api.tools;

import java.util.HashMap;
import java.util.Map;

import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class SessionHelper {

    public static WebLogicDeploymentManager getRemoteDeploymentManager(String protocol, String host, String port, String user,
            String password) throws DeploymentManagerCreationException {
        try {
            Map<String, Object> env = new HashMap<String, Object>();
            env.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
            // The user and password are ignored in this stub, whereas WebLogic's helper
            // authenticates with them.
            JMXConnector connector = JMXConnectorFactory.connect(
                    new JMXServiceURL(protocol, host, Integer.parseInt(port), "/jndi/weblogic.management.mbeanservers.domainruntime"), env);
            return new WebLogicDeploymentManager(connector);
        } catch (Exception e) {
            DeploymentManagerCreationException ex = new DeploymentManagerCreationException("Unable to connect to " + host + ":" + port);
            ex.initCause(e);
            throw ex;
        }
    }
}
