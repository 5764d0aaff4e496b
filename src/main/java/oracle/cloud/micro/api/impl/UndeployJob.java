/*
 * Removes an application's modules from their targets through the deployment manager and stores
 * the progress object.
 */
package oracle.cloud.micro.api.impl;

import java.util.List;

import javax.enterprise.deploy.spi.TargetModuleID;

import oracle.cloud.localextension.api.LocalExtensionManager;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class UndeployJob extends ApplicationBaseJob {

	public UndeployJob(WebLogicDeploymentManager deployManager, String group,String service,
			String appId,JobManager manager,LocalExtensionManager extensionManager) {
		super(deployManager, group, service,appId,manager,extensionManager);
	}

	@Override
	public void doAndSetProgressObject(List<TargetModuleID> list) {
		// No DeploymentOptions are built, so unlike start and stop, no name or admin mode is
		// passed.
		progressObject = deployManager.undeploy(list.toArray(new TargetModuleID[]{}));
	}

	@Override
	public String getJobName() {
		return "undeploy";
	}

}
