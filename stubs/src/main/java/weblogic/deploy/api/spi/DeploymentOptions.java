/* Stand-in for WebLogic's deployment options, which can't be had here: only what the localCloud plug-in sets. */
package weblogic.deploy.api.spi;

public class DeploymentOptions {
    private String name;
    private boolean remote;
    private boolean adminMode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isAdminMode() {
        return adminMode;
    }

    public void setAdminMode(boolean adminMode) {
        this.adminMode = adminMode;
    }
}
