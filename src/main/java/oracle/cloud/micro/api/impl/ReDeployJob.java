/*
 * Redeploys an existing application with a new archive. It reuses DeployJob's file copy,
 * validation, pre-processing, wait and cleanup, and replaces only the deploy call.
 */
package oracle.cloud.micro.api.impl;

import java.io.File;
import java.io.InputStream;
import java.util.List;

import javax.enterprise.deploy.spi.TargetModuleID;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.ApplicationType;

import weblogic.deploy.api.spi.DeploymentOptions;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class ReDeployJob extends DeployJob {

	public ReDeployJob(String url,String user,byte[] pwd,WebLogicDeploymentManager deployManager, String group,
			String service, String appId, ApplicationType type, InputStream app,
			JobManager manager,boolean admin,LocalExtensionManager localextension) {
		super(url,user,pwd,deployManager, group, service,appId, type, app, manager,admin,localextension);
		}

	@Override
	public void deployAndSetProgressObject(File tempFile) throws Exception {
		DeploymentOptions options=new DeploymentOptions();
		options.setName(appId);
		options.setRemote(true);
		options.setAdminMode(adminMode);
		deployManager.enableFileUploads();
		// All modules already registered under appId on the configured targets get the new
		// archive. When none are found, UnknownResourceException is thrown before anything is sent
		// to the server.
		List<TargetModuleID> list=getAllModulesWithAppId(appId,deployManager,localextension);
		if(list.isEmpty()){
			throw new UnknownResourceException("Application :"+appId+ "  not found in the specified target(s).");
		}
		progressObject = deployManager.redeploy(list.toArray(new TargetModuleID[]{}),
				tempFile,
				null,
				options);
	}

	@Override
	public String getJobName() {
		return "redeploy";
	}

}
