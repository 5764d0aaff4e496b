/* Stand-in for WebLogic's JSR-88 progress object and its status, which can't be had here.
   The stand-in server carries out each operation at once, so it has ended, completed or failed, when it is returned. */
package weblogic.deploy.api.spi;

import javax.enterprise.deploy.shared.ActionType;
import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.StateType;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.exceptions.OperationUnsupportedException;
import javax.enterprise.deploy.spi.status.ClientConfiguration;
import javax.enterprise.deploy.spi.status.DeploymentStatus;
import javax.enterprise.deploy.spi.status.ProgressListener;
import javax.enterprise.deploy.spi.status.ProgressObject;

public class WebLogicProgressObject implements ProgressObject, DeploymentStatus {
    private final CommandType command;
    private final boolean failed;
    private final String message;
    private final TargetModuleID[] modules;

    WebLogicProgressObject(CommandType command, boolean failed, String message, TargetModuleID[] modules) {
        this.command = command;
        this.failed = failed;
        this.message = message;
        this.modules = modules;
    }

    public DeploymentStatus getDeploymentStatus() {
        return this;
    }

    public TargetModuleID[] getResultTargetModuleIDs() {
        return modules;
    }

    public ClientConfiguration getClientConfiguration(TargetModuleID id) {
        return null;
    }

    public boolean isCancelSupported() {
        return false;
    }

    public void cancel() throws OperationUnsupportedException {
        throw new OperationUnsupportedException("cancel");
    }

    public boolean isStopSupported() {
        return false;
    }

    public void stop() throws OperationUnsupportedException {
        throw new OperationUnsupportedException("stop");
    }

    /**
     * Listeners are dropped and never notified here, while WebLogic sends them each progress
     * event.
     */
    public void addProgressListener(ProgressListener listener) {
    }

    public void removeProgressListener(ProgressListener listener) {
    }

    public StateType getState() {
        return failed ? StateType.FAILED : StateType.COMPLETED;
    }

    public CommandType getCommand() {
        return command;
    }

    public ActionType getAction() {
        return ActionType.EXECUTE;
    }

    public String getMessage() {
        return message;
    }

    public boolean isCompleted() {
        return !failed;
    }

    public boolean isFailed() {
        return failed;
    }

    /**
     * Always false here, unlike WebLogic, where a freshly returned operation is usually still
     * running.
     */
    public boolean isRunning() {
        return false;
    }
}
