/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.model;

import java.util.ArrayList;
import java.util.List;

public class ServiceInstance {
    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    private String instanceName;

    public String getInstanceName() {
        return instanceName;
    }

    public void setInstanceName(String instanceName) {
        this.instanceName = instanceName;
    }

    private ServiceSize size;

    public ServiceSize getSize() {
        return size;
    }

    public void setSize(ServiceSize size) {
        this.size = size;
    }

    private ServiceState state;

    public ServiceState getState() {
        return state;
    }

    public void setState(ServiceState state) {
        this.state = state;
    }

    private final List<Association> associations = new ArrayList<Association>();

    public List<Association> getAssociations() {
        return associations;
    }
}
