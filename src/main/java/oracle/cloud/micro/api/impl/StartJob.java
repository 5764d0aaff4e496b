/*
 * Starts the modules of an already deployed application through the deployment manager and stores
 * the returned progress object for the inherited job flow.
 */
package oracle.cloud.micro.api.impl;

import java.util.List;

import javax.enterprise.deploy.spi.TargetModuleID;

import oracle.cloud.localextension.api.LocalExtensionManager;

import weblogic.deploy.api.spi.DeploymentOptions;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class StartJob extends ApplicationBaseJob {

	public StartJob(WebLogicDeploymentManager deployManager, String group,String service,
			String appId,JobManager manager,boolean admin,LocalExtensionManager extensionManager) {
		super(deployManager, group, service,appId,manager,extensionManager);
		this.adminMode=admin;
	}

	/**
	 * This class's own flag; its initializer runs before the constructor body, so the admin value
	 * passed in stands.
	 */
	private boolean adminMode=false;

	@Override
	public void doAndSetProgressObject(List<TargetModuleID> list) {
		DeploymentOptions options=new DeploymentOptions();
		options.setName(appId);
		options.setAdminMode(adminMode);
		// Sends the given module list with the name and admin mode; unlike deploy, no remote or
		// upload setting is made.
		progressObject = deployManager.start(list.toArray(new TargetModuleID[]{}),options);
	}

	@Override
	public String getJobName() {
		return "start";
	}


}
