/* Stand-in for WebLogic's JSR-88 deployment manager, which can't be had here: only the members the localCloud plug-in
   calls. It carries them out on the stand-in server (weblogic.Server) over JMX, uploading the archive's bytes. */
package weblogic.deploy.api.spi;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.enterprise.deploy.shared.CommandType;
import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.status.ProgressObject;
import javax.management.MBeanException;
import javax.management.MBeanServerConnection;
import javax.management.MalformedObjectNameException;
import javax.management.ObjectName;
import javax.management.remote.JMXConnector;

/**
 * Unlike WebLogic's class, this one does not implement the JSR-88 DeploymentManager interface and
 * offers only these members.
 */
public class WebLogicDeploymentManager {
    /** The stand-in server's own MBean that carries out deployment operations. */
    public static final String DEPLOYER = "weblogic.standin:type=Deployer";

    private final JMXConnector connector;
    private final MBeanServerConnection connection;
    private final ObjectName deployer;
    private boolean uploads = false;

    public WebLogicDeploymentManager(JMXConnector connector) throws IOException {
        this.connector = connector;
        this.connection = connector.getMBeanServerConnection();
        try {
            this.deployer = new ObjectName(DEPLOYER);
        } catch (MalformedObjectNameException e) {
            throw new IllegalStateException(e);
        }
    }

    public Target[] getTargets() {
        List<Target> targets = new ArrayList<Target>();
        for (String t : (String[]) call("getTargets")) {
            targets.add(new WebLogicTarget(t.substring(t.indexOf(':') + 1), t.startsWith("cluster:")));
        }
        return targets.toArray(new Target[0]);
    }

    /** The applications of the given type (war or ear) on each target. */
    public TargetModuleID[] getAvailableModules(ModuleType type, Target[] targets) {
        List<TargetModuleID> modules = new ArrayList<TargetModuleID>();
        if (type != ModuleType.WAR && type != ModuleType.EAR) {
            return new TargetModuleID[0];
        }
        for (Target t : targets) {
            for (String app : (String[]) call("listModules", type.toString(), t.getName())) {
                modules.add(new WebLogicTargetModuleID(t, app));
            }
        }
        return modules.toArray(new TargetModuleID[0]);
    }

    public void enableFileUploads() {
        uploads = true;
    }

    /**
     * The plan argument is ignored here, whereas WebLogic applies a given deployment plan.
     */
    public ProgressObject deploy(Target[] targets, File archive, File plan, DeploymentOptions options) {
        List<TargetModuleID> ids = new ArrayList<TargetModuleID>();
        for (Target t : targets) {
            ids.add(new WebLogicTargetModuleID(t, options.getName()));
        }
        return operate(CommandType.DISTRIBUTE, "deploy", ids.toArray(new TargetModuleID[0]), archive, options.isAdminMode());
    }

    /**
     * The plan is ignored here too.
     */
    public ProgressObject redeploy(TargetModuleID[] modules, File archive, File plan, DeploymentOptions options) {
        return operate(CommandType.REDEPLOY, "redeploy", modules, archive, options.isAdminMode());
    }

    public ProgressObject start(TargetModuleID[] modules, DeploymentOptions options) {
        return operate(CommandType.START, "start", modules, null, options.isAdminMode());
    }

    public ProgressObject stop(TargetModuleID[] modules, DeploymentOptions options) {
        return operate(CommandType.STOP, "stop", modules, null, options.isAdminMode());
    }

    public ProgressObject undeploy(TargetModuleID[] modules) {
        return operate(CommandType.UNDEPLOY, "undeploy", modules, null, false);
    }

    public void release() {
        try {
            connector.close();
        } catch (IOException e) {
            // already gone
        }
    }

    /**
     * Carries out an operation on the application of the modules, on their targets. The server answers with a
     * message, or fails with one.
     */
    private ProgressObject operate(CommandType command, String operation, TargetModuleID[] modules, File archive, boolean admin) {
        Set<String> targets = new LinkedHashSet<String>();
        String app = null;
        for (TargetModuleID m : modules) {
            targets.add(m.getTarget().getName());
            app = m.getModuleID();
        }
        try {
            String path = archive == null ? null : archive.getAbsolutePath();
            byte[] bytes = archive != null && uploads ? Files.readAllBytes(archive.toPath()) : null;
            // The invoke blocks until the server has finished, so the result is already completed
            // or failed, unlike WebLogic, where the operation goes on in the background and the
            // returned object starts out running.
            String message = (String) connection.invoke(deployer, "operate",
                    new Object[] { operation, app, targets.toArray(new String[0]), path, bytes, admin },
                    new String[] { String.class.getName(), String.class.getName(), String[].class.getName(), String.class.getName(),
                            byte[].class.getName(), Boolean.class.getName() });
            return new WebLogicProgressObject(command, false, message, modules);
        } catch (MBeanException e) {
            return new WebLogicProgressObject(command, true, e.getTargetException().getMessage(), modules);
        } catch (Exception e) {
            return new WebLogicProgressObject(command, true, operation + " of " + app + " on " + targets + " failed: " + e, modules);
        }
    }

    private Object call(String operation, Object... params) {
        String[] signature = new String[params.length];
        for (int i = 0; i < params.length; i++) {
            signature[i] = String.class.getName();
        }
        try {
            return connection.invoke(deployer, operation, params, signature);
        } catch (Exception e) {
            throw new IllegalStateException(operation + " failed", e);
        }
    }
}
