/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.model;

public class Association {
    private String targetInstanceName;

    public String getTargetInstanceName() {
        return targetInstanceName;
    }

    public void setTargetInstanceName(String targetInstanceName) {
        this.targetInstanceName = targetInstanceName;
    }

    private ServiceType targetServiceType;

    public ServiceType getTargetServiceType() {
        return targetServiceType;
    }

    public void setTargetServiceType(ServiceType targetServiceType) {
        this.targetServiceType = targetServiceType;
    }
}
