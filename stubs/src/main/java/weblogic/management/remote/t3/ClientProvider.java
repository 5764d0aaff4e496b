/* Stand-in for WebLogic's t3 JMX client provider, which can't be had here. JMXConnectorFactory finds it for
   PROTOCOL_PROVIDER_PACKAGES=weblogic.management.remote; it maps service:jmx:t3://HOST:PORT/jndi/NAME to the JDK's RMI
   connector at service:jmx:rmi:///jndi/rmi://HOST:PORT/NAME, where the stand-in server (weblogic.Server) binds NAME. */
package weblogic.management.remote.t3;

import java.io.IOException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Map;

import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXConnectorProvider;
import javax.management.remote.JMXServiceURL;

public class ClientProvider implements JMXConnectorProvider {

    public JMXConnector newJMXConnector(JMXServiceURL url, Map<String, ?> environment) throws IOException {
        String path = url.getURLPath();
        if (!"t3".equals(url.getProtocol()) || !path.startsWith("/jndi/")) {
            throw new MalformedURLException("Not a t3 JNDI URL: " + url);
        }
        Map<String, Object> env = new HashMap<String, Object>(environment);
        env.remove(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES);
        return JMXConnectorFactory.newJMXConnector(
                new JMXServiceURL("service:jmx:rmi:///jndi/rmi://" + url.getHost() + ":" + url.getPort() + path.substring("/jndi".length())), env);
    }
}
