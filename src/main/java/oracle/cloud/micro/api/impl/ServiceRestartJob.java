/*
 * A job for restarting the service instance; perform only writes an info log line and makes no
 * deployment manager call, so this class sets no progress object.
 */
package oracle.cloud.micro.api.impl;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class ServiceRestartJob extends AbstractJob {

	protected WebLogicDeploymentManager deployManager;

	public ServiceRestartJob(WebLogicDeploymentManager deployManager, String group,
			String service, JobManager manager,LocalExtensionManager extensionManager) {
		super(group, service,manager,extensionManager);
		this.deployManager = deployManager;
	}

	@Override
	public void perform() throws Exception {
		Logger.getDEFAULT().printlnInfo("Un-implemented for local");
	}

	@Override
	public String getJobName() {
		return  "Restart-Service-Instance";
	}

}
