/* Stand-in for WebLogic's JSR-88 module ID, which can't be had here: an application deployed on a target. */
package weblogic.deploy.api.spi;

import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;

public class WebLogicTargetModuleID implements TargetModuleID {
    private final Target target;
    private final String moduleID;

    WebLogicTargetModuleID(Target target, String moduleID) {
        this.target = target;
        this.moduleID = moduleID;
    }

    public Target getTarget() {
        return target;
    }

    public String getModuleID() {
        return moduleID;
    }

    /**
     * Null even for a web module; under JSR-88 a web module gives its URL.
     */
    public String getWebURL() {
        return null;
    }

    public TargetModuleID getParentTargetModuleID() {
        return null;
    }

    public TargetModuleID[] getChildTargetModuleID() {
        return null;
    }

    @Override
    public String toString() {
        return moduleID + " on " + target.getName();
    }
}
