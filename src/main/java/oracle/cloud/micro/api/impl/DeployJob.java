/*
 * Copies an uploaded application archive to a temp file, checks and transforms it, then deploys it
 * through a WebLogic deployment manager as a job. The constructor writes the stream into the temp
 * "cloud" directory. preProcess runs every discovered validator over that file, then chains the
 * remote pre-processors and points appFile at the final output. perform deploys appFile, waits on
 * the progress object and fails on a failed status, and postProcess deletes whatever file appFile
 * names by then. Validators and pre-processors are discovered once per class load, sorted by
 * processing order and shared by all instances.
 */
package oracle.cloud.micro.api.impl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.ServiceLoader;

import javax.enterprise.deploy.spi.Target;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.common.utils.ApplicationPreProcessor;
import oracle.cloudlogic.javaservice.common.utils.ApplicationValidator;
import oracle.cloudlogic.javaservice.common.utils.RemotePreProcessor;

import weblogic.deploy.api.spi.DeploymentOptions;
import weblogic.deploy.api.spi.WebLogicDeploymentManager;

public class DeployJob extends AbstractJob {

	protected String user;
	protected byte[] pwd;

	protected String url;

	protected WebLogicDeploymentManager deployManager;
	/**
	 * Read only once, by writeToFile during construction.
	 */
	protected InputStream               app;

	/**
	 * Starts as the copied archive under the temp cloud directory, is replaced in preProcess by
	 * the last pre-processor's output, and is the file postProcess deletes.
	 */
	protected File                appFile;
	protected String              appId;
	protected ApplicationType     applicationType;

	public DeployJob(String url,String user,byte[] pwd,WebLogicDeploymentManager deployManager, String group,String service,
			String appId,ApplicationType type, InputStream app,JobManager manager,boolean admin,LocalExtensionManager extensionManager) {
		super(group,service,manager,extensionManager);
		this.deployManager = deployManager;
		this.appId = appId;
		this.app = app;
		this.applicationType = type;
		this.adminMode=admin;
		this.user=user;
		this.url=url;
		this.pwd=pwd;
		// Records appId as the application name on the inherited type object.
		this.type.setApplicationName(appId);
		// The archive is copied during construction, so the stream is used up before the job runs.
		// On failure the job is handed to manager.jobDone, which removes its id from the active
		// jobs, and the error is rethrown unchecked.
		try {
			writeToFile();
		} catch (Exception e) {
			manager.jobDone(this);
			throw new RuntimeException(e);
		}
	}

	/**
	 * Field initializers run before the constructor body, so this default does not overwrite the
	 * value the constructor assigns.
	 */
	protected boolean  adminMode=false;



	/**
	 * Each list is filled once by the static block below and read by every instance's preProcess.
	 */
	protected  static   ServiceLoader<ApplicationValidator> validatorLoader = null;
	protected static final  List<ApplicationValidator> validators=new ArrayList<ApplicationValidator>();

	protected  static   ServiceLoader<ApplicationPreProcessor> preProcessorLoader = null;
	protected static final  List<ApplicationPreProcessor> preProcessors=new ArrayList<ApplicationPreProcessor>();

	static{
		try{
			// Looks up providers with the interface's own class loader first. Only if that yields
			// none does it fall back to ServiceLoader.load(Class), which uses the thread context
			// class loader.
			validatorLoader=ServiceLoader.load(ApplicationValidator.class,ApplicationValidator.class.getClassLoader());
			validatorLoader.reload();
			Iterator<ApplicationValidator> it=validatorLoader.iterator();
			while(it.hasNext()){
				try{
					validators.add(it.next());
				}catch(Throwable ex){
					//providers failing with a ClassCastException are skipped
					if(!CloudUtil.isCausedBy(ex, ClassCastException.class))
						throw new RuntimeException(ex);
				}
			}
			if(validators.isEmpty()){
				//if ServiceLoader.load(ApplicationValidator.class,ApplicationValidator.class.getClassLoader()) have loaded no validator
				//then try ServiceLoader.load(ApplicationValidator.class) again
				validatorLoader=ServiceLoader.load(ApplicationValidator.class);
				validatorLoader.reload();
				it=validatorLoader.iterator();
				while(it.hasNext()){
					try{
					validators.add(it.next());
					}catch(Throwable ex){
						//providers failing with a ClassCastException are skipped
						if(!CloudUtil.isCausedBy(ex, ClassCastException.class))
							throw new RuntimeException(ex);
					}
				}
			}
			// Ascending by processing order, and Collections.sort is stable, so equal orders keep
			// discovery order; orders 2.0, 0.5, 1.0 run as 0.5, 1.0, 2.0.
			Collections.sort(validators, new Comparator<ApplicationValidator>() {
				@Override
				public int compare(ApplicationValidator one, ApplicationValidator second) {
					return Float.compare(one.getProcessingOrder(), second.getProcessingOrder());
				}
			});
			preProcessorLoader=ServiceLoader.load(ApplicationPreProcessor.class,ApplicationPreProcessor.class.getClassLoader());
			preProcessorLoader.reload();
			Iterator<ApplicationPreProcessor> itpre =preProcessorLoader.iterator();
			while(itpre.hasNext()){
				try{
					preProcessors.add(itpre.next());
				}catch(Throwable ex){
					//providers failing with a ClassCastException are skipped
					if(!CloudUtil.isCausedBy(ex, ClassCastException.class))
						throw new RuntimeException(ex);
				}
			}
			if(preProcessors.isEmpty()){
				//if ServiceLoader.load(ApplicationPreProcessor.class,ApplicationPreProcessor.class.getClassLoader()) have loaded no pre-processor
				//then try ServiceLoader.load(ApplicationPreProcessor.class) again
				preProcessorLoader=ServiceLoader.load(ApplicationPreProcessor.class);
				preProcessorLoader.reload();
				itpre=preProcessorLoader.iterator();
				while(itpre.hasNext()){
					try{
					preProcessors.add(itpre.next());
					}catch(Throwable ex){
						//providers failing with a ClassCastException are skipped
						if(!CloudUtil.isCausedBy(ex, ClassCastException.class))
							throw new RuntimeException(ex);
					}
				}
			}
			//then sort according to its proc order
			Collections.sort(preProcessors, new Comparator<ApplicationPreProcessor>() {
				@Override
				public int compare(ApplicationPreProcessor one, ApplicationPreProcessor second) {
					return Float.compare(one.getProcessingOrder(), second.getProcessingOrder());
				}
			});
		}catch(Throwable t){
			// Any other failure aborts class initialization, so DeployJob and its subclasses
			// cannot be used in this class loader.
			t.printStackTrace();
			throw new RuntimeException(t);
		}
	}

	public void deployAndSetProgressObject(File tempFile) throws Exception {
		// Targets come from the inherited getDeployableTargets for this appId and the local
		// extension settings.
		Target[] deployTargets= getDeployableTargets(deployManager, appId, localextension);
		DeploymentOptions options=new DeploymentOptions();
		options.setName(appId);
		options.setRemote(true);
		options.setAdminMode(adminMode);
		deployManager.enableFileUploads();

		// Null is passed as the deployment plan; the returned progress object is what perform
		// waits on.
		progressObject = deployManager.deploy(
				deployTargets,
				tempFile,
				null,
				options);
	}


	public void writeToFile() throws Exception{
		String tempDir = System.getProperty("java.io.tmpdir");
		File dir=new File(tempDir,"cloud");
		dir.mkdirs();
		// Canonical base, so the prefix check below compares fully resolved paths.
		String base=dir.getCanonicalPath();
		appFile=new File(base,getApplicationFileName());
		// Rejects names that resolve outside the cloud directory. With base /tmp/cloud and appId
		// "../x" of a type printing as WAR, the file resolves to /tmp/x.war, which lacks the
		// "/tmp/cloud/" prefix, so IllegalArgumentException is thrown.
		if(!appFile.getCanonicalPath().startsWith(base+File.separator)){
			throw new IllegalArgumentException("Invalid application name:"+appId);
		}
		writeToFile(appFile, app);
	}

	@Override
	public void preProcess() throws Exception {
		// Each validator reads its own fresh stream of appFile. Its output goes into a log
		// registered before processing, and the finally stores the captured bytes even when the
		// validator throws; preProcess then stops with a wrapped exception.
		for(ApplicationValidator p:validators){
			LogWithContent log=new LogWithContent();
			log.getLog().setContentType(p.getLogContentType());
			log.getLog().setName(p.getName());
			ByteArrayOutputStream ba=new ByteArrayOutputStream();
			InputStream file=null;
			try{
				addLog(log);
				file=new FileInputStream(appFile);
				p.process(file, getApplicationFileName(), ba,null);
			}catch(Throwable e){
				throw new Exception("Deployment pre-processing has failed", e);
			}finally{
				ba.flush();
				log.setContent(ba.toByteArray());
				if(file!=null)
					file.close();
			}
		}

		// Pre-processors are chained: each receives the path returned by the previous one, and all
		// share a "tmp" work directory beside appFile.
		String source=appFile.getAbsolutePath();
		for(ApplicationPreProcessor pre:preProcessors){
			// Only RemotePreProcessor instances run here, each first given the job's url, user and
			// pwd; other pre-processors are passed over.
			if(RemotePreProcessor.class.isAssignableFrom(pre.getClass())){
				//is remote pre processor,conn is needed
				RemotePreProcessor remote=(RemotePreProcessor)pre;
				remote.setConnectionInfo(url, user, pwd,null);
				LogWithContent log=new LogWithContent();
				log.getLog().setContentType(pre.getLogContentType());
				log.getLog().setName(pre.getName());
				ByteArrayOutputStream ba=new ByteArrayOutputStream();
				try{
					addLog(log);
					Logger.getDEFAULT().printlnDebug("--> Pre-processer "+pre.getName()+" "+pre.getClass()+" loaded from:"
							+pre.getClass().getProtectionDomain().getCodeSource().getLocation().toString());
					source=pre.process(source, new File(appFile.getParentFile(),"tmp").getAbsolutePath(), ba,null);
				}catch(Throwable e){
					throw new Exception("Deployment pre-processing has failed", e);
				}finally{
					ba.flush();
					log.setContent(ba.toByteArray());
				}
			}
		}
		// Now names the last pre-processor's output, or the original copy if none ran, so perform
		// deploys that file and postProcess deletes it.
		appFile=new File(source);
	}

	protected String getApplicationFileName() {
		// Example: appId "shop" with a type whose toString is "WAR" gives "shop.war".
		return appId+"."+applicationType.toString().toLowerCase();
	}




	@Override
	public void postProcess() {
		Logger.getDEFAULT().printlnDebug("Deleting at:"+appFile.getAbsolutePath());
		appFile.delete();
	}

	@Override
	public void perform() throws Exception {
		deployAndSetProgressObject(appFile);
		waitUntilProgressObjectDone();
		// The status is read only after waitUntilProgressObjectDone returns; a failed status
		// becomes an exception carrying the server message.
		if (progressObject.getDeploymentStatus().isFailed()) {
			throw new Exception("Deployment failed:"+progressObject.getDeploymentStatus().getMessage());
		}
	}

	public String getAppId() {
		return appId;
	}

	@Override
	public String getJobName() {
		return "deploy";
	}

}
