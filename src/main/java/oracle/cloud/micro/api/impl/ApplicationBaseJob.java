/*
 * Base for jobs that act on an application that is already deployed. It keeps the deployment
 * manager and application id and records the application name on the Job. perform finds the
 * application's top-level modules and gives them to the subclass, which starts the operation. It
 * then waits on the progress object and turns a failed deployment status into an exception, which
 * run reports as FAILED.
 */
package oracle.cloud.micro.api.impl;

import java.util.List;

import javax.enterprise.deploy.spi.TargetModuleID;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloud.paas.exception.UnknownResourceException;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public abstract class ApplicationBaseJob extends AbstractJob {

	protected WebLogicDeploymentManager deployManager;

	protected String appId;

	public ApplicationBaseJob(final WebLogicDeploymentManager deployManager, final String group, final String service,
			final String appId, final JobManager manager, final LocalExtensionManager extensionManager) {
		super(group, service, manager, extensionManager);
		this.deployManager = deployManager;
		this.appId = appId;
		this.type.setApplicationName(appId);
	}

	/**
	 * Implementations must assign progressObject, since perform reads its deployment status after
	 * waiting.
	 */
	public abstract void doAndSetProgressObject(List<TargetModuleID> modules) throws Exception;

	@Override
	public void perform() throws Exception {
		final List<TargetModuleID> list = getAllModulesWithAppId(this.appId, this.deployManager, this.localextension);
		// An empty list stops the job with UnknownResourceException before the subclass is called.
		if (list.isEmpty()) {
			throw new UnknownResourceException("Application :" + this.appId + "  not found in the specified target(s).");
		}
		doAndSetProgressObject(list);
		waitUntilProgressObjectDone();
		if (this.progressObject.getDeploymentStatus().isFailed()) {
			throw new Exception("Failed:" + this.progressObject.getDeploymentStatus().getMessage());
		}

	}

}
