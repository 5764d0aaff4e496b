/*
 * Runs application lifecycle requests (deploy, redeploy, undeploy, start, stop, service restart)
 * against one server connection, and answers job, log and metric queries. Each lifecycle method
 * first rejects names found in INTERNAL_APPS, checks whether the application exists, and settles
 * the desired state. It then builds a job object, calls execute and waitUntilStarted, and returns
 * that job's Job descriptor. The cli flag, set by prepareToBeManaged, also makes those methods
 * block until the job ends and rethrow its error; otherwise callers follow progress through
 * describeJob, listJobs and fetchJobLog, which all read the shared jobManager. Metric queries
 * gather Metric lists and pass them through filter, which sums values across servers and/or
 * components according to GROUPBY.
 */
package oracle.cloud.micro.api.impl;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.enterprise.deploy.spi.exceptions.DeploymentManagerCreationException;
import javax.enterprise.deploy.spi.status.ProgressObject;

import oracle.cloud.micro.internal.impl.BaseManager;
import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.JobQuery;
import oracle.cloud.paas.api.ServiceInstanceLogCriteria;
import oracle.cloud.paas.exception.DuplicateResourceException;
import oracle.cloud.paas.exception.ResourcePermissionException;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Association;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceSize;
import oracle.cloud.paas.model.ServiceState;
import oracle.cloud.paas.model.ServiceType;
import oracle.cloud.paas.model.WebModuleInstance;
import oracle.cloud.paas.model.WorkManagerInstance;
import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.executor.ManagableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class ApplicationManagerImpl extends BaseManager implements ApplicationManager, ManagableExecutor{

    /**
     * Passes host, port and credentials unchanged to the base class; creation can fail with
     * DeploymentManagerCreationException, as declared.
     */
    public ApplicationManagerImpl(String host, int port, String user, String pwd) throws DeploymentManagerCreationException{
        super(host, port, user, pwd);
    }

    /**
     * The command-line executor entry points are refused; prepareToBeManaged is the one
     * ManagableExecutor hook here that does anything.
     */
    @Override
    public void setCommandLine(CommandLine commandLine) {
        throw new RuntimeException("Not allowed...");
    }

    @Override
    public void validate() {
        throw new RuntimeException("Not allowed...");
    }

    @Override
    public void execute() {
        throw new RuntimeException("Not allowed...");
    }
    
    /**
     * Chooses which dimensions filter keeps distinct. The query methods apply toUpperCase and then
     * valueOf, so "server" selects SERVER, but an unknown name throws IllegalArgumentException.
     */
    public enum GROUPBY{
        SERVER,
        COMPONENT,
        SERVERANDCOMPONENT
    };

    /**
     * False by default, so lifecycle methods return once their job has started. Only
     * prepareToBeManaged sets it, and nothing in this class sets it back to false.
     */
    private boolean cli = false;

    @Override
    public void prepareToBeManaged() {
        cli = true;
        Logger.getDEFAULT().printlnWarning("Application Manager is on CLI mode. No asynchronous operations will be available against local Weblogic Server when invoked from CLI.");
    }

    /**
     * Returns the first match from listOrFindApplication, or null when the list is empty. Unlike
     * describeApplication, it does not require exactly one match.
     */
    public Application getApplicationIfExists(String identityDomain, String service, String application) throws UnknownResourceException {
        List<Application> list = listOrFindApplication(identityDomain, service, application);
        if (list.isEmpty())
            return null;
        return list.get(0);
    }

    /**
     * Boolean form of the lookup, used by start and stop, which need no Application object.
     */
    public boolean checkApplicationIfExists(String identityDomain, String service, String application) {
        return getApplicationIfExists(identityDomain, service, application) != null;
    }

    /**
     * A null state makes the full overload fall back to STATE_ACTIVE.
     */
    public Job deployApplication(String identityDomain, String service, String application, ApplicationType type, InputStream applicationPayload){
        return deployApplication(identityDomain, service, application, type, applicationPayload, null);
    }

    public Job redeployApplication(String identityDomain, String service, String application, InputStream applicationPayload) {
        return redeployApplication(identityDomain, service, application, applicationPayload, null);
    }

    /**
     * The reserved-name check runs before the existence lookup, so a reserved name always gets
     * ResourcePermissionException, even if it is not deployed.
     */
    public Job undeployApplication(String identityDomain, String service, String application) {
        Logger.getDEFAULT().printlnDebug("Internal applications:" + INTERNAL_APPS);
        if (INTERNAL_APPS.contains(application))
            throw new ResourcePermissionException("Application  " + application + " is reserved.");
        Application existing = getApplicationIfExists(identityDomain, service, application);
        if (existing == null)
            throw new UnknownResourceException("Application '" + application + "' does not exist.");
        UndeployJob undeploy = new UndeployJob(deployManager, identityDomain, service, application, jobManager, localextension);
        undeploy.execute();
        // Waiting here means the method returns only after the job has started, whether or not cli
        // is set.
        undeploy.waitUntilStarted();
        if (cli)
        {
            // this is for CLI client
            undeploy.waitWhileRunning();
            if (undeploy.getError() != null)
                throw new RuntimeException("un-deploy operation has failed.", undeploy.getError());
        }
        return undeploy.getJobType();

    }


    /**
     * Requires exactly one match; zero matches or several matches both throw
     * UnknownResourceException.
     */
    public Application describeApplication(String identityDomain, String service, String application) {
        Logger.getDEFAULT().printlnDebug("Internal applications:" + INTERNAL_APPS);
        List<Application> list = listOrFindApplication(identityDomain, service, application);
        if (list.size() != 1)
            throw new UnknownResourceException("Application Id:" + application + " not found");
        return list.get(0);
    }

    public List<Application> listApplications(String identityDomain, String service) {
        Logger.getDEFAULT().printlnDebug("Internal applications:" + INTERNAL_APPS);
        return listAllApplications(identityDomain, service);
    }

    public Job startApplication(String identityDomain, String service, String application) {
        return startApplication(identityDomain, service, application, null);
    }

    public Job stopApplication(String identityDomain, String service, String application) {
        return stopApplication(identityDomain, service, application, null);
    }

    /**
     * Every job held by jobManager, unfiltered; the filtering overloads below start from this
     * list.
     */
    public List<Job> listJobs() {
        return jobManager.getAllJobTypes();
    }

    /**
     * Shared lookup for describeJob, fetchJobLog and listJobLogs; an unknown id throws
     * UnknownResourceException rather than returning null.
     */
    public AbstractJob findOrThrowExceptionJob(String jobID) {
        AbstractJob job = jobManager.findJob(jobID);
        if (job == null)
            throw new UnknownResourceException("Job id:" + jobID + " not found");
        return job;
    }

    public Job describeJob(String jobID) {
        AbstractJob job = findOrThrowExceptionJob(jobID);
        return job.getJobType();
    }

    /**
     * Serves two kinds of log. If the name equals the job's main log, it writes the progress
     * object's status message, or, when there is none, the stack trace of job.error. Any other
     * name is looked up among the preprocessor logs. Every exception, including
     * UnknownResourceException from the lookup, leaves wrapped in a RuntimeException by the catch
     * below.
     */
    public void fetchJobLog(String jobID, String log, OutputStream outputStream) {
        try{
            AbstractJob job = findOrThrowExceptionJob(jobID);
            Log jobLog;
            // The assignment sits inside the condition so that jobLog is still set in the else
            // branch, where its name is listed among the available logs.
            if ( (jobLog = job.getLog()) !=null && jobLog.getName().equals(log)) {
                ProgressObject p = job.getProgressObject();
                boolean msgwritten = false;
                if (p != null) {
                    String message = p.getDeploymentStatus().getMessage();
                    // An empty message counts as no message, so the stack trace is written
                    // instead.
                    if (message != null && !message.equals("")) {
                        outputStream.write(message.getBytes());
                        outputStream.flush();
                        msgwritten = true;
                    }
                }
                // If the main log matched but there is neither a message nor an error, nothing is
                // written and the method returns normally.
                if (!msgwritten && job.error != null) {
                    //// no message, but we have error; write call stack to the output
                    PrintStream pr = new PrintStream(outputStream, true);
                    job.error.printStackTrace(pr);
                    pr.flush();
                    outputStream.flush();
                    pr.close();
                }
            }else{
                List<String> logs = new ArrayList<String>();
                if (jobLog != null)
                    logs.add(jobLog.getName());
                // Example: main log "deploy" and preprocessor logs "a" and "b". A request for "b"
                // collects deploy, a, b and writes b's bytes. A request for "c" ends in the
                // exception listing all three names.
                for(LogWithContent plog : job.getPreProcessorLogs()){
                    logs.add(plog.getLog().getName());
                    if (log.equals(plog.getLog().getName())){
                        byte[] content = plog.getContent();
                        if (content != null){
                            outputStream.write(content);
                            outputStream.flush();
                        }
                        // Returns even when the content is null, so a preprocessor log without
                        // content yet writes nothing and raises no error.
                        return;
                    }
                }
                // The message says no log exists yet only when there is no main log and no
                // preprocessor log.
                throw new RuntimeException("Unable to find log with name:" + log + (logs.isEmpty() ? ". No log found yet." : ". Available logs:" + CloudUtil.getCommaSeparatedListOfString(logs)));
            }
        }catch(Exception e){
            throw new RuntimeException(e);
        }
    }

    /**
     * Full deploy. The name must not be reserved or already deployed (existing names get
     * DuplicateResourceException). The state defaults to STATE_ACTIVE, and only ACTIVE or ADMIN is
     * accepted; ADMIN reaches the job as a boolean flag.
     */
    public Job deployApplication(String identityDomain, String service, String application, ApplicationType type, InputStream applicationPayload, ApplicationState applicationState) {
        if (INTERNAL_APPS.contains(application))
            throw new ResourcePermissionException("Application " + application + " is reserved.");
        Application existing = getApplicationIfExists(identityDomain, service, application);
        if (existing != null)
            throw new DuplicateResourceException("Application already exists; Please consider redeployment");

        if (applicationState == null)
            applicationState = ApplicationState.STATE_ACTIVE;
        if (applicationState != ApplicationState.STATE_ACTIVE && applicationState != ApplicationState.STATE_ADMIN)
            throw new ResourcePermissionException("Un-expected desired state:" + applicationState.toString());



        // The password bytes come from String.getBytes(), that is, in the platform default
        // charset; a null password is passed as null.
        DeployJob deploy = new DeployJob(getHttpUrl(), user, pwd == null ? null : pwd.getBytes(), deployManager, identityDomain, service, application, type, applicationPayload, jobManager, applicationState == ApplicationState.STATE_ADMIN, localextension);
        deploy.execute();
        deploy.waitUntilStarted();
        if (cli)
        {
            // this is for CLI client
            deploy.waitWhileRunning();
            if (deploy.getError() != null)
                throw new RuntimeException("deploy operation has failed.", deploy.getError());
        }
        return deploy.getJobType();
    }

    /**
     * Redeploy requires an existing application and reuses its current type, since this overload
     * takes no type. The state rules are the same as for deploy.
     */
    public Job redeployApplication(String identityDomain, String service, String application, InputStream applicationPayload, ApplicationState applicationState) {
        Logger.getDEFAULT().printlnDebug("Internal applications:" + INTERNAL_APPS);
        if (INTERNAL_APPS.contains(application))
            throw new ResourcePermissionException("Application  " + application + " is reserved.");
        Application existing = getApplicationIfExists(identityDomain, service, application);
        if (existing == null)
            throw new UnknownResourceException("Application does not exist; Please consider deployment");

        if (applicationState == null)
            applicationState = ApplicationState.STATE_ACTIVE;
        if (applicationState != ApplicationState.STATE_ACTIVE && applicationState != ApplicationState.STATE_ADMIN)
            throw new ResourcePermissionException("Un-expected desired state:" + applicationState.toString());


        ReDeployJob deploy  = new ReDeployJob(getHttpUrl(), user, pwd == null ? null : pwd.getBytes(), deployManager, identityDomain, service, application, existing.getType(), applicationPayload, jobManager,  applicationState == ApplicationState.STATE_ADMIN, localextension);
        deploy.execute();
        deploy.waitUntilStarted();
        if (cli)
        {
            // this is for CLI client
            deploy.waitWhileRunning();
            if (deploy.getError() != null)
                throw new RuntimeException("re-deploy operation has failed.", deploy.getError());
        }
        return deploy.getJobType();
    }

    /**
     * Start accepts only ACTIVE or ADMIN, with ACTIVE as the default; the job receives true only
     * for ADMIN.
     */
    public Job startApplication(String identityDomain, String service, String application, ApplicationState applicationState) {
        if (INTERNAL_APPS.contains(application))
            throw new ResourcePermissionException("Application  " + application + " is reserved.");
        if (! checkApplicationIfExists(identityDomain, service, application))
            throw new UnknownResourceException("Application does not exist; Please consider deployment");

        if (applicationState == null)
            applicationState = ApplicationState.STATE_ACTIVE;
        if (applicationState != ApplicationState.STATE_ACTIVE && applicationState != ApplicationState.STATE_ADMIN)
            throw new ResourcePermissionException("Un-expected desired state:" + applicationState.toString());

        StartJob start = new StartJob(deployManager, identityDomain, service, application, jobManager, applicationState == ApplicationState.STATE_ADMIN, localextension);
        start.execute();
        start.waitUntilStarted();
        if (cli)
        {
            // this is for CLI Client
            start.waitWhileRunning();
            if (start.getError() != null)
                throw new RuntimeException("Start operation has failed.", start.getError());
        }
        return start.getJobType();
    }

    /**
     * Stop defaults to STATE_PREPARED and accepts only PREPARED or ADMIN, so passing STATE_ACTIVE
     * throws ResourcePermissionException.
     */
    public Job stopApplication(String identityDomain, String service, String application, ApplicationState applicationState) {
        if (INTERNAL_APPS.contains(application))
            throw new ResourcePermissionException("Application  " + application + " is reserved.");
        if (!checkApplicationIfExists(identityDomain, service, application))
            throw new UnknownResourceException("Application does not exist; Please consider deployment");

        if (applicationState == null)
            applicationState = ApplicationState.STATE_PREPARED;
        if (applicationState != ApplicationState.STATE_PREPARED && applicationState != ApplicationState.STATE_ADMIN)
            throw new ResourcePermissionException("Un-expected desired state:" + applicationState.toString());
        StopJob stop = new StopJob(deployManager, identityDomain, service, application, jobManager, applicationState == ApplicationState.STATE_ADMIN, localextension);
        stop.execute();
        stop.waitUntilStarted();
        if (cli)
        {
            stop.waitWhileRunning();
            if (stop.getError() != null)
                throw new RuntimeException("Stop operation has failed.", stop.getError());
        }
        return stop.getJobType();
    }

    /**
     * Does not look up the instance by name. It takes the single instance built by
     * listServiceInstances and writes the requested name into it, so any name gets a result.
     */
    public ServiceInstance describeServiceInstance(String group, String serviceinstance){
        ServiceInstance ser = listServiceInstances(group).get(0);
        ser.setGroupName(group);
        ser.setInstanceName(serviceinstance);
        return ser;
    }

    /**
     * Builds one instance named "local" (STANDARD, ACTIVE) with one DATABASE association per
     * distinct component among the data source metrics. For example, components A, A, B give two
     * associations, A and B.
     */
    public List<ServiceInstance> listServiceInstances(String group){
        ServiceInstance instance = new ServiceInstance();
        instance.setGroupName(group);
        instance.setInstanceName("local");
        instance.setSize(ServiceSize.STANDARD);
        instance.setState(ServiceState.ACTIVE);

        List<Metric> dss = listAllDataSources();
        List<String> instances  = new ArrayList<String>();
        for(Metric ds: dss){
            if (!instances.contains(ds.getComponent())){
                instances.add(ds.getComponent());
                Association db = new Association();
                db.setTargetInstanceName(ds.getComponent());
                db.setTargetServiceType(ServiceType.DATABASE);
                instance.getAssociations().add(db);
            }
        }
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove entries.
        return Arrays.asList(instance);
    }
    /**
     * A null app means no application filter; these overloads never filter by status.
     */
    public List<Job> listJobs(String group, String instance) {
        return listJobs(group, instance, null);
    }

    public List<Job> listJobs(String group, String instance, String app) {
        if (app != null)
            return listJobs(group, instance, Arrays.asList(new String[]{app}), null);
        else
            return listJobs(group, instance, null, null);
             
    }

    /**
     * Each criterion that is non-null and non-empty must match, and a null one matches anything.
     * For example, group "g" with apps [x, y] and an empty status list keeps the jobs in group g
     * for application x or y, whatever their status.
     */
    private List<Job> listJobs(String group, String instance, List<String> apps, List<JobStatus> status){
        List<Job> jobs = listJobs();
        List<Job> ret = new ArrayList<Job>();
        for(Job j: jobs){
            // The comparison is called on the criterion, so a job with a null group or instance
            // name simply fails to match a non-null criterion.
            boolean groupmatch = group == null || group.equals(j.getGroupName());
            boolean instancematch = instance == null || instance.equals(j.getInstanceName());
            boolean appmatch = true;
            if (apps != null && !apps.isEmpty()){
                appmatch = false;
                for(String app: apps)
                    if (app.equals(j.getApplicationName())){
                        appmatch = true;
                        break;
                    }
            }
            boolean statusmatch = true;
            if (status != null && !status.isEmpty()){
                statusmatch = false;
                for(JobStatus st: status){
                    if (st == j.getStatus()){
                        statusmatch = true;
                        break;
                    }
                }
            }
            if (groupmatch && instancematch && appmatch && statusmatch)
                ret.add(j);
        }
        return ret;
    }


    /**
     * Always throws; kept only to satisfy the interface.
     */
    public List<Server> listServers(String group, String instance) {
        throw new RuntimeException("Deprecated!");
    }

    public Server describeServer(String group, String instance, String server) {
        throw new RuntimeException("Deprecated!");
    }

    public List<DataSource> listDataSources(String group, String instance) {
        throw new RuntimeException("Deprecated!");
    }

    public DataSource describeDataSource(String group, String instance, String db) {
        throw new RuntimeException("Deprecated!");
    }

    /**
     * Always empty, so fetchServiceInstanceLog has nothing it could find.
     */
    public List<Log> listServiceInstanceLogs(String service, String group) {
        // Service Logs are not supported in WLS mode

        return Collections.emptyList();
    }

    /**
     * The listing result is discarded, and every call ends in UnknownResourceException.
     */
    public void fetchServiceInstanceLog(String group, String service, String log, OutputStream outputStream) {
        // Service Logs are not supported in WLS mode
        listServiceInstanceLogs(service, group);
        throw new UnknownResourceException("Log:" + log + " not found");
    }

    /**
     * Unknown ids throw UnknownResourceException through the shared lookup.
     */
    public List<Log> listJobLogs(String jobID) {
        AbstractJob job = findOrThrowExceptionJob(jobID);
        return job.getLogs();
    }

    public List<WebModuleInstance> listWebModuleInstances(String identityDomain,
                                                          String service,
                                                          String application) {
        throw new RuntimeException("Deprecated!");
    }

    public List<WebModuleInstance> listWebModuleInstances(String identityDomain, String service, String application, String moduleUri) {
        throw new RuntimeException("Deprecated!");
    }

    public List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String service, String application) {
        throw new RuntimeException("Deprecated!");
    }

    public List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String service, String application, String shortWMName) {
        throw new RuntimeException("Deprecated!");
    }

    /**
     * All four metric-query overloads here return an empty list for every input.
     */
    public List<Metric> queryServiceInstanceMetrics(String group, String service, String metricGroup) {
        // Service metrices are not supported in WLS mode

        return Collections.emptyList();
    }

    public List<Metric> queryServiceInstanceMetrics(String group, String service, String metricGroup, String metricName) {
        return Collections.emptyList();
    }

    public List<Metric> queryApplicationMetrics(String group, String service, String app, String metricGroup) {
        return Collections.emptyList();
    }

    public List<Metric> queryApplicationMetrics(String identityDomain, String service, String app, String appMetricGroup, String metricGroup) {
        return Collections.emptyList();
    }

    /**
     * Returns a fixed XML message as a stream, encoded in the platform default charset.
     */
    public InputStream queryServiceInstanceLogs(
		final String group, final String service,
		final ServiceInstanceLogCriteria serviceInstanceLogCriteria) {
	    return new ByteArrayInputStream("<msgs>Not a supported operation.</msgs>".getBytes());
    }

    /**
     * Reads the filter keys "domain", "service", "application" and "status"; application and
     * status values are split on commas. Each status must exactly match a JobStatus constant name,
     * or valueOf throws IllegalArgumentException. An empty status list turns off status filtering.
     */
    public List<Job> listJobs(JobQuery jobQuery) {
        Map<String, String> map = jobQuery.getFilter();
        List<String> apps = CloudUtil.parseString(map.get("application"), ",");
        List<String> stats = CloudUtil.parseString(map.get("status"), ",");
        List<JobStatus> statuses = new ArrayList<JobStatus>();
        if (stats != null)
            for(String s: stats)
                statuses.add(JobStatus.valueOf(s));
        return listJobs(
                map.get("domain"),
                map.get("service"),
                apps, statuses);

    }

	/**
	 * groupBy is case-insensitive. Null leaves filter in its default mode, which sums over both
	 * servers and components.
	 */
	public List<Metric> queryServiceInstanceMetricsWithMetadata(
			final String group, final String service, final String groupBy) {
	    return listServiceMetrics(groupBy == null ? null : GROUPBY.valueOf(groupBy.toUpperCase()),  null);
	}

	/**
	 * The instance argument is passed as the metric-name filter, so only metrics whose name equals
	 * it are kept.
	 */
	public List<Metric> queryServiceInstanceMetricsWithMetadata(
		final String group, final String service, final String instance,
		final String groupBy) {
	    return listServiceMetrics(groupBy == null ? null : GROUPBY.valueOf(groupBy.toUpperCase()),  instance);
	}

	/**
	 * Aggregates the web-module metrics of one application with no name filter.
	 */
	public List<Metric> queryApplicationMetricsWithMetadata(
		final String group, final String service, final String applicationName,
		final String groupBy) {
	    return listApplicationMetrics(groupBy == null ? null : GROUPBY.valueOf(groupBy.toUpperCase()), applicationName, null);
	}

	/**
	 * Like the overload above, but keeps only metrics whose name equals metricName before
	 * aggregating.
	 */
	public List<Metric> queryApplicationMetricsWithMetadata(
		final String group, final String service, final String applicationName,
		final String metricName, final String groupBy) {
            return listApplicationMetrics(groupBy == null ? null : GROUPBY.valueOf(groupBy.toUpperCase()), applicationName, metricName);
	}

        // Only metrics with the given name are kept. No filter if the name is null
        private List<Metric> listServiceMetrics(GROUPBY groupby, String metricname){
            // Server, data source and work manager metrics are joined into one list, so filter can
            // sum metrics of the same name across these sources when their categories allow it.
            List<Metric> list = new ArrayList<Metric>();
            list.addAll(listAllServers());
            list.addAll(listAllDataSources());
            list.addAll(listAllServerWorkManager());
            if (metricname != null){
                List<Metric> filtered = new ArrayList<Metric>();
                for(Metric m: list)
                    if (m.getName().equals(metricname))
                        filtered.add(m);
                list.clear();
                list = filtered;
            }
            return filter(groupby, list);
        }
        /**
         * Same flow as listServiceMetrics, but over the web-module metrics of one application.
         */
        private List<Metric> listApplicationMetrics(GROUPBY groupby, String app, String metricname)
        {
            List<Metric> list = new ArrayList<Metric>();
            list.addAll(listOrFindWebModules(app, null));
            if (metricname != null){
                List<Metric> filtered = new ArrayList<Metric>();
                for(Metric m: list)
                    if (m.getName().equals(metricname))
                        filtered.add(m);
                list.clear();
                list = filtered;
            }
            return filter(groupby, list);
        }

        /**
         * The sum flags mark which dimension is merged. Example: (s1, c1, hits, 3), (s2, c1, hits,
         * 4), (s1, c2, hits, 5). COMPONENT gives c1 = 7 and c2 = 5, with the server set to null.
         * SERVER gives s1 = 8 and s2 = 4. Null gives one hits = 12.
         */
        private static List<Metric> filter(GROUPBY groupby, List<Metric> full)
        {
            boolean sumserver = true;
            boolean sumcomponent = true;
            List<Metric> list = new ArrayList<Metric>();
            if (groupby == null){
                sumserver=true;
                sumcomponent=true;
            }else if (GROUPBY.COMPONENT == groupby){
                sumcomponent = false;
            }else if (GROUPBY.SERVER == groupby){
                sumserver = false;
            }else{  // SERVERANDCOMPONENT
                sumserver = false;
                sumcomponent = false;
            }
            // With neither dimension summed, the metrics are copied over as they are.
            if (!sumserver && !sumcomponent){ // no filter
                list.addAll(full);
            }else{
                for(Metric m: full){
                    // The first metric of each group is itself added to the result and later
                    // changed by setValue, so the Metric objects from full are modified, not
                    // copied.
                    Metric found = findMetric(list, m, sumserver, sumcomponent);
                    if (found == null)
                        list.add(m);
                    else
                        found.setValue(found.getValue() + m.getValue());
                }
                // Summed dimensions are cleared only after accumulation; findMetric already
                // ignores them, and the null marks the value as an aggregate.
                for(Metric m: list){
                    if (sumserver)
                        m.setServer(null);
                    if (sumcomponent)
                        m.setComponent(null);
                }
            }
            return list;
        }
        // Find metric if tomatch exists in the list; ignore if the one in the list is not of the category; null if not found
        private static Metric findMetric(List<Metric> list, Metric tomatch, boolean sumserver, boolean sumcomp){
            for(Metric m: list){
                if ((sumserver || m.getServer().equals(tomatch.getServer())) &&
                    (sumcomp ||  m.getComponent().equals(tomatch.getComponent())) &&
                    (m.getCategory() == null || m.getCategory().equals(tomatch.getCategory())) &&
                     m.getName().equals(tomatch.getName()))
                    return m;
            }
            return null;
        }
        /**
         * Delegates to close for callers that know this object through release.
         */
        public void release()
        {
            close();
        }

    /**
     * Builds the same ServiceRestartJob as the three-argument overload, from deployManager,
     * domain, service, jobManager and localextension, and follows the same
     * start-then-optionally-block pattern.
     */
    public Job restartService(String identityDomain, String service, boolean forceRestart, long serverRestartTimeout){
        ServiceRestartJob restart = new ServiceRestartJob(deployManager, identityDomain, service, jobManager, localextension);
        restart.execute();
        restart.waitUntilStarted();
        if (cli)
        {
            // this is for CLI client
            restart.waitWhileRunning();
            if (restart.getError() != null)
                throw new RuntimeException("servce restart operation has failed.", restart.getError());
        }
        return restart.getJobType();
    }

    /**
     * Same flow as the overload above; in CLI mode a failure is rethrown with the job's error as
     * the cause.
     */
    public Job restartService(String identityDomain, String service, boolean forceRestart) {
        ServiceRestartJob restart = new ServiceRestartJob(deployManager, identityDomain, service, jobManager, localextension);
        restart.execute();
        restart.waitUntilStarted();
        if (cli)
        {
            // this is for CLI client
            restart.waitWhileRunning();
            if (restart.getError() != null)
                throw new RuntimeException("servce restart operation has failed.", restart.getError());
        }
        return restart.getJobType();
    }
}
