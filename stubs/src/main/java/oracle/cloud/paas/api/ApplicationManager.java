/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.api;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.DataSource;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.Server;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.WebModuleInstance;
import oracle.cloud.paas.model.WorkManagerInstance;

/** The operations a host calls on a connection to a service. */
public interface ApplicationManager {

    Job deployApplication(String identityDomain, String service, String application, ApplicationType type, InputStream applicationPayload);

    Job deployApplication(String identityDomain, String service, String application, ApplicationType type, InputStream applicationPayload,
            ApplicationState applicationState);

    Job redeployApplication(String identityDomain, String service, String application, InputStream applicationPayload);

    Job redeployApplication(String identityDomain, String service, String application, InputStream applicationPayload, ApplicationState applicationState);

    Job undeployApplication(String identityDomain, String service, String application);

    Job startApplication(String identityDomain, String service, String application);

    Job startApplication(String identityDomain, String service, String application, ApplicationState applicationState);

    Job stopApplication(String identityDomain, String service, String application);

    Job stopApplication(String identityDomain, String service, String application, ApplicationState applicationState);

    Application describeApplication(String identityDomain, String service, String application);

    List<Application> listApplications(String identityDomain, String service);

    List<Job> listJobs();

    List<Job> listJobs(String group, String instance);

    List<Job> listJobs(String group, String instance, String app);

    List<Job> listJobs(JobQuery jobQuery);

    Job describeJob(String jobID);

    List<Log> listJobLogs(String jobID);

    void fetchJobLog(String jobID, String log, OutputStream outputStream);

    ServiceInstance describeServiceInstance(String group, String serviceinstance);

    List<ServiceInstance> listServiceInstances(String group);

    List<Server> listServers(String group, String instance);

    Server describeServer(String group, String instance, String server);

    List<DataSource> listDataSources(String group, String instance);

    DataSource describeDataSource(String group, String instance, String db);

    List<WebModuleInstance> listWebModuleInstances(String identityDomain, String service, String application);

    List<WebModuleInstance> listWebModuleInstances(String identityDomain, String service, String application, String moduleUri);

    List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String service, String application);

    List<WorkManagerInstance> listWorkManagerInstances(String identityDomain, String service, String application, String shortWMName);

    List<Log> listServiceInstanceLogs(String service, String group);

    void fetchServiceInstanceLog(String group, String service, String log, OutputStream outputStream);

    InputStream queryServiceInstanceLogs(String group, String service, ServiceInstanceLogCriteria serviceInstanceLogCriteria);

    List<Metric> queryServiceInstanceMetrics(String group, String service, String metricGroup);

    List<Metric> queryServiceInstanceMetrics(String group, String service, String metricGroup, String metricName);

    List<Metric> queryApplicationMetrics(String group, String service, String app, String metricGroup);

    List<Metric> queryApplicationMetrics(String identityDomain, String service, String app, String appMetricGroup, String metricGroup);

    List<Metric> queryServiceInstanceMetricsWithMetadata(String group, String service, String groupBy);

    List<Metric> queryServiceInstanceMetricsWithMetadata(String group, String service, String instance, String groupBy);

    List<Metric> queryApplicationMetricsWithMetadata(String group, String service, String applicationName, String groupBy);

    List<Metric> queryApplicationMetricsWithMetadata(String group, String service, String applicationName, String metricName, String groupBy);

    Job restartService(String identityDomain, String service, boolean forceRestart);

    Job restartService(String identityDomain, String service, boolean forceRestart, long serverRestartTimeout);

    void release();
}
