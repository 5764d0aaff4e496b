/*
 * Runs a background job as a Runnable and records its progress in a shared Job record. The
 * constructor registers with the JobManager through initJob and then reads type, so type must be
 * set by the time that call returns. execute marks the job SUBMITTED and hands it to the manager,
 * and run then drives preProcess, perform and postProcess while moving the status through RUNNING
 * to COMPLETE or FAILED. Every log is added both to this job's list and to the Job record. Static
 * helpers choose WebLogic deploy targets and find the top-level modules for an application id.
 */
package oracle.cloud.micro.api.impl;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.enterprise.deploy.shared.ModuleType;
import javax.enterprise.deploy.spi.Target;
import javax.enterprise.deploy.spi.TargetModuleID;
import javax.enterprise.deploy.spi.status.ProgressObject;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Log;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;
import weblogic.deploy.api.spi.WebLogicTarget;

public abstract class AbstractJob implements Runnable {

	protected Job type;

	protected Throwable error;

	protected ProgressObject progressObject;

	protected Log log = null;

	private final List<LogWithContent> preProcessorLogs = new ArrayList<LogWithContent>();

	private final List<Log> logs = new ArrayList<Log>();

	private JobManager manager;

	protected LocalExtensionManager localextension = null;

	void setType(final Job type) {
		this.type = type;
	}

	public ProgressObject getProgressObject() {
		return this.progressObject;
	}

	public Throwable getError() {
		return this.error;
	}

	/**
	 * Keeps the log with its content for pre-processing, makes its name the current action, and
	 * appends the bare Log to both this job's list and the Job record so the two lists stay in
	 * step.
	 */
	public void addLog(final LogWithContent log) {
		this.preProcessorLogs.add(log);
		this.updateAction(log.getLog().getName());
		this.getLogs().add(log.getLog());
		this.type.getLogs().add(log.getLog());
	}

	public List<LogWithContent> getPreProcessorLogs() {
		return this.preProcessorLogs;
	}

	/*
	 * Get all the possible targets for deployment. If LocalExtensionManager
	 * contains a list of deploy targets, filter on all possible targets given
	 * in the WebLogic domain.
	 */
	public static Target[] getDeployableTargets(final WebLogicDeploymentManager deployManager, final String forApp,
			final LocalExtensionManager manager) {
		// With no names given, the first WebLogic cluster replaces the servers collected so far
		// and ends the scan. For example, [serverA, cluster1, serverB] gives [cluster1], while
		// [serverA, serverB] gives both servers. With names given, only WebLogic targets whose
		// names are listed are kept, in domain order, and names that match no target are dropped
		// without notice.
		final Target[] targets = deployManager.getTargets();
		final List<String> giventargets = manager.getDeployTargets(forApp);
		final boolean findtarget = giventargets == null || giventargets.isEmpty();
		final List<Target> list = new ArrayList<Target>();
		for (final Target t : targets) {
			if (WebLogicTarget.class.isAssignableFrom(t.getClass())) {
				if (findtarget) {
					// Use Clusters by default. If not, get the servers
					if (((WebLogicTarget) t).isCluster()) {
						// Discards any servers added before this cluster was reached.
						list.clear();
						list.add(t);
						// just 1 cluster
						Logger.getDEFAULT().printlnDebug("Using cluster for deployment:" + t.getName());
						break;
					} else if (((WebLogicTarget) t).isServer()) {
						list.add(t);
					}
				} else if (giventargets.contains(t.getName())) {
					list.add(t);
				}
			}
		}
		return list.toArray(new Target[0]);
	}

	public AbstractJob(final String group, final String service, final JobManager manager,
			LocalExtensionManager extensionManager) {
		this.manager = manager;
		// Falling back to the default implementation lets getDeployableTargets call the extension
		// manager without a null check.
		if (extensionManager == null) {
			extensionManager = new LocalExtensionManagerDefaultImpl();
		}
		this.localextension = extensionManager;
		manager.initJob(this);
		this.updateStatus(JobStatus.NEW);
		this.type.setGroupName(group);
		this.type.setInstanceName(service);
	}

	/**
	 * Synchronized together with updateAction, so a status, an action and the timestamp are not
	 * written in an interleaved way. COMPLETE also clears the action, so a finished job shows no
	 * current step.
	 */
	public synchronized void updateStatus(final JobStatus status) {
		if (status == JobStatus.COMPLETE) {
			this.updateAction(null);
		}
		this.type.setStatus(status);
		this.type.setUpdatedOn(new Date());
	}

	public synchronized void updateAction(final String action) {
		this.type.setAction(action);
		this.type.setUpdatedOn(new Date());
	}

	public void execute() {
		synchronized (this) {
			// SUBMITTED is written before the hand-off, so waitUntilStarted keeps waiting until
			// run switches the status to RUNNING.
			this.updateStatus(JobStatus.SUBMITTED);
			this.manager.execute(this);
		}
	}

	abstract public String getJobName();

	public Job getJobType() {
		return this.type;
	}

	public abstract void perform() throws Exception;

	public void preProcess() throws Exception {
	};

	public void postProcess() {
	};

	/**
	 * Creates a plain-text log named after the current operation, makes it the job's current log
	 * and appends it to both lists.
	 */
	private void addOperationLog() {
		this.log = new Log();
		this.log.setName(this.type.getOperation());
		this.log.setContentType("text/plain");
		this.log.setLastModified(new Date());
		this.getLogs().add(this.log);
		this.type.getLogs().add(this.log);
	}

	@Override
	public void run() {
		// Clearing error first makes getError reflect only this run.
		this.error = null;
		this.type.setStartedOn(new Date());
		this.updateStatus(JobStatus.RUNNING);
		this.type.setOperation(this.getJobName());
		// postProcess runs only when preProcess succeeded, and it runs even if perform failed.
		boolean preprocessDone = false;
		try {
			preProcess();
			preprocessDone = true;
			addOperationLog();
			this.updateAction(this.type.getOperation());
			perform();
			this.updateStatus(JobStatus.COMPLETE);
		} catch (final Throwable e) {
            // Create an operational log so the failure has a log entry to show.
            if (getLogs().isEmpty())
               addOperationLog();
            
			// Catching Throwable means errors as well as exceptions end in FAILED, with the cause
			// kept in error.
			Logger.getDEFAULT().printlnThrowable(e);
			this.error = e;
			this.updateStatus(JobStatus.FAILED);
		} finally {
			this.type.setEndedOn(new Date());
			// The manager is told the job is done before postProcess runs.
			this.manager.jobDone(this);
			if (preprocessDone) {
				postProcess();
			}
		}
	}

	/**
	 * Polls once a second while the status is SUBMITTED and returns at once for any other status,
	 * NEW included. An interrupt is swallowed and polling continues.
	 */
	public void waitUntilStarted() {
		while (this.type.getStatus().equals(JobStatus.SUBMITTED)) {
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException ie) {
			}
		}
	}

	/**
	 * Polls every five seconds while the status is RUNNING. An interrupt is ignored.
	 */
	public void waitWhileRunning() {
		while (this.type.getStatus().equals(JobStatus.RUNNING)) {
			try {
				Thread.sleep(5000);
			} catch (final InterruptedException ie) {
			}
		}
	}

	private boolean isStillRunning() {
		final boolean running = this.progressObject.getDeploymentStatus().isRunning();
		Logger.getDEFAULT().printlnDebug(new Date().toString() + " -> Deployment Status-Running: " + running);
		return running;
	}

	/**
	 * Returns at once when no progress object is set. Otherwise it polls the deployment status
	 * once a second and logs an interrupt without stopping.
	 */
	public void waitUntilProgressObjectDone() {
		if (this.progressObject == null) {
			return;
		}
		while (isStillRunning()) {
			try {
				Thread.sleep(1000);
			} catch (final InterruptedException ie) {
				Logger.getDEFAULT().printlnThrowable(ie);
			}
		}
	}

	public static void writeToFile(final File file, final InputStream is) {
		try {
			Logger.getDEFAULT().printlnDebug("Writing at:" + file.getAbsolutePath());
			CloudUtil.writeToFile(file, is);
		} catch (final Exception e) {
			// Wraps any failure unchecked, so callers need no checked handling.
			throw new RuntimeException(e);
		}
	}

	public static List<TargetModuleID> getAllModulesWithAppId(final String appId,
			final WebLogicDeploymentManager deployManager, final LocalExtensionManager localextension)
			throws Exception {
		Logger.getDEFAULT().printlnDebug("Finding modules with id:" + appId);
		final List<TargetModuleID> all = new ArrayList<TargetModuleID>();
		// Asks for each of these five module types on the deployable targets, which are computed
		// again for each type.
		final ModuleType[] types = { ModuleType.CAR, ModuleType.EAR, ModuleType.EJB, ModuleType.RAR, ModuleType.WAR };
		for (final ModuleType t : types) {

			final TargetModuleID[] array = deployManager.getAvailableModules(t,
					getDeployableTargets(deployManager, appId, localextension));

			if (array == null) {
				continue;
			}

			for (final TargetModuleID mod : array) {
				// Keeps only top-level modules whose module id equals appId exactly. The result is
				// empty when none match.
				if (mod.getParentTargetModuleID() == null) {
					if (mod.getModuleID().equals(appId)) {
						all.add(mod);
					}
				}
			}
		}
		return all;
	}

	public Log getLog() {
		return this.log;
	}

	public List<Log> getLogs() {
		return this.logs;
	}

}
