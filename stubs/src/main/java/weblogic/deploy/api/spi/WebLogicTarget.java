/* Stand-in for WebLogic's JSR-88 target, which can't be had here: a server or a cluster of the stand-in domain. */
package weblogic.deploy.api.spi;

import javax.enterprise.deploy.spi.Target;

public class WebLogicTarget implements Target {
    private final String name;
    private final boolean cluster;

    WebLogicTarget(String name, boolean cluster) {
        this.name = name;
        this.cluster = cluster;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return (cluster ? "cluster " : "server ") + name;
    }

    public boolean isCluster() {
        return cluster;
    }

    public boolean isServer() {
        return !cluster;
    }

    @Override
    public String toString() {
        return name;
    }
}
