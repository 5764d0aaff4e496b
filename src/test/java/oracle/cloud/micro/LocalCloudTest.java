/*
 * Starts a server in a separate JVM on a free loopback port, with managed servers ms1 and ms2 in
 * cluster c1 and data source appDS, then drives the plug-in as a host would. Each test looks up
 * the provider named localCloud through ServiceLoader, calls the ApplicationManager, polls the
 * returned jobs with done or ok and reads their logs by name. The class shares the port, the home
 * folder and the server processes; each test owns its managers, which release() closes afterwards.
 * Settings go into localextension.properties under home, written before the connection meant to
 * use them is made and deleted after each test.
 */
package oracle.cloud.micro;

import static org.junit.Assert.*;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ServiceLoader;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.api.JobQuery;
import oracle.cloud.paas.exception.DuplicateResourceException;
import oracle.cloud.paas.exception.ResourcePermissionException;
import oracle.cloud.paas.exception.UnknownResourceException;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Log;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.model.ServiceInstance;
import oracle.cloud.paas.model.ServiceType;
import oracle.cloud.paas.spi.ApplicationManagerServiceProvider;
import oracle.cloudlogic.javaservice.common.clibase.executor.ManagableExecutor;

/** The localCloud plug-in as a host loads it, against the WebLogic stand-in server run as its own process. */
public class LocalCloudTest {

	/**
	 * Created and deleted by hand in the class setup and teardown, so one folder serves every
	 * test.
	 */
	static final TemporaryFolder tmp = new TemporaryFolder();
	/**
	 * Every server process started, including the extra one a test starts, so that all are
	 * destroyed after the class.
	 */
	static final List<Process> servers = new ArrayList<Process>();
	/**
	 * Port of the main server; the tests expect ms1 at port + 1 and ms2 at port + 2.
	 */
	static int port;
	/**
	 * Folder where properties() writes localextension.properties.
	 */
	static File home;
	/**
	 * Managers opened by the current test, released after it.
	 */
	final List<ApplicationManager> managers = new ArrayList<ApplicationManager>();

	/** Starts a stand-in domain on a free loopback port. */
	static int startServer(String... options) throws Exception {
		// Binding to port 0 makes the system pick a free port; the socket is closed so the child
		// process can bind it.
		ServerSocket socket = new ServerSocket(0);
		int free = socket.getLocalPort();
		socket.close();
		// Runs the current JVM's java with the class path entry holding weblogic.Server, passing
		// the port as the first argument.
		List<String> cmd = new ArrayList<String>(Arrays.asList(new File(System.getProperty("java.home"), "bin/java").getPath(), "-cp",
				new File(weblogic.Server.class.getProtectionDomain().getCodeSource().getLocation().toURI()).getPath(), "weblogic.Server",
				String.valueOf(free)));
		cmd.addAll(Arrays.asList(options));
		// Error output is merged so that a startup failure shows up as the first line and becomes
		// the assertion message.
		Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		servers.add(p);
		// Blocks until the server prints its first line, so the tests start only once it listens.
		String line = new BufferedReader(new InputStreamReader(p.getInputStream())).readLine();
		assertTrue(line, line != null && line.contains("listening on port " + free));
		return free;
	}

	@BeforeClass
	public static void startDomain() throws Exception {
		tmp.create();
		home = tmp.newFolder("home");
		// Set before any connection, so every connection reads its settings from this folder.
		System.setProperty("localextension.home", home.getPath());
		// These options give the names the tests assert: deploy target c1, managed servers ms1 and
		// ms2, association appDS.
		port = startServer("-servers", "ms1,ms2", "-cluster", "c1=ms1,ms2", "-datasources", "appDS");
	}

	@AfterClass
	public static void stopDomain() {
		for (Process p : servers) p.destroy();
		tmp.delete();
	}

	@After
	public void release() {
		// The file is deleted too, so the next test connects with default settings.
		for (ApplicationManager m : managers) m.release();
		new File(home, "localextension.properties").delete();
	}

	ApplicationManager connect(int port) throws Exception {
		ApplicationManagerServiceProvider provider = null;
		// The last provider named localCloud wins; with none, provider stays null and the call
		// below throws NullPointerException.
		for (ApplicationManagerServiceProvider p : ServiceLoader.load(ApplicationManagerServiceProvider.class)) {
			if ("localCloud".equals(p.getName())) provider = p;
		}
		ApplicationManager m = provider.createApplicationManagerConnection(new URL("http://127.0.0.1:" + port), "weblogic", "welcome1");
		managers.add(m);
		return m;
	}

	ApplicationManager connect() throws Exception {
		return connect(port);
	}

	static void properties(String text) throws Exception {
		FileOutputStream out = new FileOutputStream(new File(home, "localextension.properties"));
		out.write(text.getBytes("UTF-8"));
		out.close();
	}

	/**
	 * Arguments alternate entry name and content, so an odd count throws
	 * ArrayIndexOutOfBoundsException at the last name.
	 */
	static byte[] zip(String... namesAndContents) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		ZipOutputStream zip = new ZipOutputStream(bytes);
		for (int i = 0; i < namesAndContents.length; i += 2) {
			zip.putNextEntry(new ZipEntry(namesAndContents[i]));
			zip.write(namesAndContents[i + 1].getBytes("UTF-8"));
		}
		zip.close();
		return bytes.toByteArray();
	}

	/**
	 * A new stream on each call, as deploying consumes it; war().available() gives the archive's
	 * full byte count.
	 */
	static ByteArrayInputStream war() throws Exception {
		return new ByteArrayInputStream(zip("WEB-INF/web.xml", "<web-app/>", "index.html", "hi"));
	}

	/** An ear whose web modules are at the given context roots. */
	static ByteArrayInputStream ear(String... roots) throws Exception {
		// With no roots, the ear has the modules shop and /admin.
		if (roots.length == 0) return ear("shop", "/admin");
		StringBuilder xml = new StringBuilder("<application>");
		// The web-uri drops slashes: "/admin" gives admin.war and "shop" gives shop.war; only
		// shop.war is put in the archive, empty.
		for (String root : roots) xml.append("<module><web><web-uri>" + root.replace("/", "") + ".war</web-uri><context-root>" + root + "</context-root></web></module>");
		return new ByteArrayInputStream(zip("META-INF/application.xml", xml + "</application>", "shop.war", ""));
	}

	/** Polls the job until it has ended. */
	static Job done(ApplicationManager m, Job job) throws Exception {
		// At most 300 polls 50 ms apart, about 15 seconds; a job still running then is returned as
		// it is.
		for (int i = 0; i < 300 && job.getStatus() != JobStatus.COMPLETE && job.getStatus() != JobStatus.FAILED; i++) {
			Thread.sleep(50);
			job = m.describeJob(job.getJobId());
		}
		return job;
	}

	static Job ok(ApplicationManager m, Job job) throws Exception {
		job = done(m, job);
		// On failure the message is the log named after the job's operation, such as "deploy".
		assertEquals(log(m, job, job.getOperation()), JobStatus.COMPLETE, job.getStatus());
		return job;
	}

	static String log(ApplicationManager m, Job job, String name) {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		m.fetchJobLog(job.getJobId(), name, out);
		return out.toString();
	}

	@Test
	public void connectsThroughTheProviderTheHostFinds() throws Exception {
		ApplicationManager m = connect();
		assertNotNull(m.listApplications(null, null));
		// A port just freed, so nothing listens on it and the connection must fail.
		ServerSocket socket = new ServerSocket(0);
		socket.close();
		try {
			connect(socket.getLocalPort());
			fail();
		} catch (RuntimeException e) {
			assertNotNull(e.getCause());
		}
	}

	@Test
	public void deploysWarAndEarAfterTheValidators() throws Exception {
		ApplicationManager m = connect();
		Job job = ok(m, m.deployApplication("dom", "svc", "hello", ApplicationType.WAR, war()));
		List<String> logs = new ArrayList<String>();
		for (Log l : m.listJobLogs(job.getJobId())) logs.add(l.getName());
		// The validator's log comes before the deploy log, as it runs first.
		assertEquals(Arrays.asList("archive-check", "deploy"), logs);
		// The validator got the file name hello.war, the name plus the type's extension.
		assertEquals("checked hello.war: " + war().available() + " bytes", log(m, job, "archive-check"));
		assertEquals("deploy of application hello on [c1] completed.", log(m, job, "deploy"));
		Application app = m.describeApplication("dom", "svc", "hello");
		assertEquals(ApplicationType.WAR, app.getType());
		assertEquals(ApplicationState.STATE_ACTIVE, app.getState());

		ok(m, m.deployApplication(null, null, "store", ApplicationType.EAR, ear(), ApplicationState.STATE_ADMIN));
		app = m.describeApplication(null, null, "store");
		assertEquals(ApplicationType.EAR, app.getType());
		assertEquals(ApplicationState.STATE_ADMIN, app.getState());
		// One URL per managed server of c1 and per module, in ear order; "shop" gains its leading
		// slash.
		assertEquals(Arrays.asList("http://127.0.0.1:" + (port + 1) + "/shop", "http://127.0.0.1:" + (port + 1) + "/admin",
				"http://127.0.0.1:" + (port + 2) + "/shop", "http://127.0.0.1:" + (port + 2) + "/admin"), app.getApplicationUrls());
	}

	@Test
	public void refusesWhatTheRulesForbid() throws Exception {
		ApplicationManager m = connect();
		ok(m, m.deployApplication(null, null, "dup", ApplicationType.WAR, war()));
		try {
			m.deployApplication(null, null, "dup", ApplicationType.WAR, war());
			fail();
		} catch (DuplicateResourceException e) {
		}
		// wsm-pm was never deployed, yet each operation gives ResourcePermissionException, not
		// UnknownResourceException, so the reserved name is refused before any lookup.
		for (String op : new String[] { "deploy", "redeploy", "start", "stop", "undeploy" }) {
			try {
				if (op.equals("deploy")) m.deployApplication(null, null, "wsm-pm", ApplicationType.WAR, war());
				if (op.equals("redeploy")) m.redeployApplication(null, null, "wsm-pm", war());
				if (op.equals("start")) m.startApplication(null, null, "wsm-pm");
				if (op.equals("stop")) m.stopApplication(null, null, "wsm-pm");
				if (op.equals("undeploy")) m.undeployApplication(null, null, "wsm-pm");
				fail(op);
			} catch (ResourcePermissionException e) {
				assertTrue(e.getMessage().contains("is reserved"));
			}
		}
		try {
			// Deploying straight to STATE_PREPARED is refused when called, with no job.
			m.deployApplication(null, null, "other", ApplicationType.WAR, war(), ApplicationState.STATE_PREPARED);
			fail();
		} catch (ResourcePermissionException e) {
			assertEquals("Un-expected desired state:STATE_PREPARED", e.getMessage());
		}
		try {
			// Start may not target STATE_PREPARED and stop may not target STATE_ACTIVE.
			m.startApplication(null, null, "dup", ApplicationState.STATE_PREPARED);
			fail();
		} catch (ResourcePermissionException e) {
		}
		try {
			m.stopApplication(null, null, "dup", ApplicationState.STATE_ACTIVE);
			fail();
		} catch (ResourcePermissionException e) {
		}
		for (String op : new String[] { "describe", "redeploy", "start", "stop", "undeploy" }) {
			try {
				if (op.equals("describe")) m.describeApplication(null, null, "none");
				if (op.equals("redeploy")) m.redeployApplication(null, null, "none", war());
				if (op.equals("start")) m.startApplication(null, null, "none");
				if (op.equals("stop")) m.stopApplication(null, null, "none");
				if (op.equals("undeploy")) m.undeployApplication(null, null, "none");
				fail(op);
			} catch (UnknownResourceException e) {
			}
		}
		try {
			m.describeJob("999");
			fail();
		} catch (UnknownResourceException e) {
		}
	}

	@Test
	public void anInvalidNameIsRefusedAndTheManagerGoesOn() throws Exception {
		ApplicationManager m = connect();
		try {
			m.deployApplication(null, null, "../escape", ApplicationType.WAR, war());
			fail();
		} catch (RuntimeException e) {
			assertTrue(e.getMessage(), e.getMessage().contains("Invalid application name:../escape"));
		}
		// After the refused name, a restart and a deploy still complete on the same manager.
		ok(m, m.restartService(null, null, false));
		ok(m, m.deployApplication(null, null, "valid", ApplicationType.WAR, war()));
	}

	@Test
	public void redeploysUndeploysStartsAndStops() throws Exception {
		ApplicationManager m = connect();
		ok(m, m.deployApplication(null, null, "cycle", ApplicationType.EAR, ear()));
		// Stop with no state gives STATE_PREPARED; stop to STATE_ADMIN keeps an admin application
		// in STATE_ADMIN.
		ok(m, m.stopApplication(null, null, "cycle"));
		assertEquals(ApplicationState.STATE_PREPARED, m.describeApplication(null, null, "cycle").getState());
		ok(m, m.startApplication(null, null, "cycle", ApplicationState.STATE_ADMIN));
		assertEquals(ApplicationState.STATE_ADMIN, m.describeApplication(null, null, "cycle").getState());
		ok(m, m.stopApplication(null, null, "cycle", ApplicationState.STATE_ADMIN));
		assertEquals(ApplicationState.STATE_ADMIN, m.describeApplication(null, null, "cycle").getState());
		ok(m, m.startApplication(null, null, "cycle"));
		assertEquals(ApplicationState.STATE_ACTIVE, m.describeApplication(null, null, "cycle").getState());

		// The new ear has only the root /v2, so the URLs of the old roots are gone.
		Job job = ok(m, m.redeployApplication(null, null, "cycle", ear("/v2"), ApplicationState.STATE_ADMIN));
		assertEquals("redeploy of application cycle on [c1] completed.", log(m, job, "redeploy"));
		Application app = m.describeApplication(null, null, "cycle");
		assertEquals(ApplicationState.STATE_ADMIN, app.getState());
		assertEquals(Arrays.asList("http://127.0.0.1:" + (port + 1) + "/v2", "http://127.0.0.1:" + (port + 2) + "/v2"), app.getApplicationUrls());
		// Redeploy with no state makes the application active again.
		ok(m, m.redeployApplication(null, null, "cycle", ear()));
		assertEquals(ApplicationState.STATE_ACTIVE, m.describeApplication(null, null, "cycle").getState());

		ok(m, m.undeployApplication(null, null, "cycle"));
		for (Application a : m.listApplications(null, null)) assertNotEquals("cycle", a.getApplicationName());
	}

	@Test
	public void listsApplicationsWithTheLoadBalancerUrl() throws Exception {
		ApplicationManager m = connect();
		ok(m, m.deployApplication(null, null, "listed", ApplicationType.WAR, war()));
		// Written after m connected; the new connection lb is the one expected to use it.
		properties("KEY_LOADBALANCER_BASE_URL=https://lb.example.com\n");
		ApplicationManager lb = connect();
		Application found = null;
		// Deployed with null group and service, yet listed under dom and svc, with group name dom.
		for (Application a : lb.listApplications("dom", "svc")) {
			if (a.getApplicationName().equals("listed")) found = a;
		}
		assertEquals("dom", found.getGroupName());
		assertEquals(ApplicationState.STATE_ACTIVE, found.getState());
		// With the load balancer base URL there is one URL, the base plus the application name,
		// not one per server.
		assertEquals(Arrays.asList("https://lb.example.com/listed"), found.getApplicationUrls());
	}

	@Test
	public void deployTargetsComeFromPropertiesElseTheClusterElseAllServers() throws Exception {
		ApplicationManager clustered = connect();
		ok(clustered, clustered.deployApplication(null, null, "clustered", ApplicationType.WAR, war()));

		// Spaces are trimmed and the empty name after the comma dropped, giving [AdminServer].
		properties("KEY_DEPLOY_TARGETS= AdminServer ,\n");
		ApplicationManager m = connect();
		Job job = ok(m, m.deployApplication(null, null, "targeted", ApplicationType.WAR, war()));
		assertEquals("deploy of application targeted on [AdminServer] completed.", log(m, job, "deploy"));
		// AdminServer listens on the main port itself.
		assertEquals(Arrays.asList("http://127.0.0.1:" + port + "/targeted"), m.describeApplication(null, null, "targeted").getApplicationUrls());
		// an application outside these targets is listed, but its modules are not found: the failure's trace is the log
		job = done(m, m.startApplication(null, null, "clustered"));
		assertEquals(JobStatus.FAILED, job.getStatus());
		assertTrue(log(m, job, "start").contains("UnknownResourceException: Application :clustered  not found in the specified target(s)."));

		new File(home, "localextension.properties").delete();
		// This server has only ms1 and no cluster, and no targets file, so the deploy goes to
		// every server.
		ApplicationManager all = connect(startServer("-servers", "ms1"));
		job = ok(all, all.deployApplication(null, null, "spread", ApplicationType.WAR, war()));
		assertEquals("deploy of application spread on [AdminServer, ms1] completed.", log(all, job, "deploy"));
	}

	@Test
	public void jobsAreListedDescribedAndLogged() throws Exception {
		ApplicationManager m = connect();
		Job deploy = ok(m, m.deployApplication("dom", "svc", "jobs", ApplicationType.WAR, war()));
		Job stop = ok(m, m.stopApplication("dom", "other", "jobs"));
		// Bytes that are not a zip make the job fail; its log gives the reason.
		Job failed = done(m, m.deployApplication("dom", "svc", "broken", ApplicationType.WAR, new ByteArrayInputStream("not a zip".getBytes())));
		assertEquals(JobStatus.FAILED, failed.getStatus());
		assertEquals("deploy of application broken on [c1] failed: broken.war is not a readable archive", log(m, failed, "deploy"));

		// Three jobs: deploy, stop and the failed deploy; jobs run through other tests'
		// connections are not counted.
		assertEquals(3, m.listJobs().size());
		// Only the two jobs of service svc; the stop used service other.
		assertEquals(2, m.listJobs("dom", "svc").size());
		assertEquals(Arrays.asList(stop.getJobId()), ids(m.listJobs("dom", "other", "jobs")));
		JobQuery query = new JobQuery();
		// The application filter takes a comma list; with status COMPLETE the failed deploy drops
		// out, leaving deploy and stop.
		query.getFilter().put("application", "jobs,broken");
		query.getFilter().put("status", "COMPLETE");
		assertEquals(2, m.listJobs(query).size());
		// Adding service svc leaves only the deploy.
		query.getFilter().put("service", "svc");
		assertEquals(Arrays.asList(deploy.getJobId()), ids(m.listJobs(query)));
		assertEquals("deploy", m.describeJob(deploy.getJobId()).getOperation());
		try {
			log(m, deploy, "nothing");
			fail();
		} catch (RuntimeException e) {
			// An unknown log name fails and names the logs the job has.
			assertTrue(e.getMessage(), e.getMessage().contains("Available logs:('deploy','archive-check')"));
		}
	}

	@Test
	public void serviceInstancesWithTheirDatabases() throws Exception {
		ApplicationManager m = connect();
		ServiceInstance si = m.describeServiceInstance("dom", "svc");
		assertEquals("svc", si.getInstanceName());
		// The one association is the data source appDS, typed as a database.
		assertEquals(1, si.getAssociations().size());
		assertEquals("appDS", si.getAssociations().get(0).getTargetInstanceName());
		assertEquals(ServiceType.DATABASE, si.getAssociations().get(0).getTargetServiceType());
		assertEquals("local", m.listServiceInstances("dom").get(0).getInstanceName());
	}

	@Test
	public void metricsGroupedByServerAndComponent() throws Exception {
		ApplicationManager m = connect();
		List<Metric> all = m.queryServiceInstanceMetricsWithMetadata(null, null, "SERVERANDCOMPONENT");
		// per server: three JVM figures, two of the data source, two of the work manager
		assertEquals(21, all.size());
		// Index 1 is ms1; grouped by server only, the metric names no component.
		Metric heap = m.queryServiceInstanceMetricsWithMetadata(null, null, "JVMHeapSizeMax", "SERVER").get(1);
		assertEquals("ms1", heap.getServer());
		assertNull(heap.getComponent());
		assertTrue(heap.getValue() > 0);
		// With no grouping each of the 7 figures is summed over the three servers.
		List<Metric> summed = m.queryServiceInstanceMetricsWithMetadata(null, null, null);
		assertEquals(7, summed.size());
		// The sum is three times ms1's heap maximum.
		assertEquals(3 * heap.getValue(), summed.get(1).getValue(), 0);
		assertEquals("Datasource", m.queryServiceInstanceMetricsWithMetadata(null, null, "DatasourceConnectionsTotalCount", "COMPONENT").get(0).getCategory());

		ok(m, m.deployApplication(null, null, "measured", ApplicationType.EAR, ear()));
		List<Metric> app = m.queryApplicationMetricsWithMetadata(null, null, "measured", "SERVERANDCOMPONENT");
		// per server and web module: three of sessions, four of servlets, two of the work manager
		assertEquals(2 * 2 * 9, app.size());
		// Grouped by component, one figure per module, summed over servers; shop.war has no open
		// sessions, so 0.
		List<Metric> byModule = m.queryApplicationMetricsWithMetadata(null, null, "measured", "WebOpenSessionsCurrentCount", "COMPONENT");
		assertEquals(2, byModule.size());
		assertEquals("shop.war", byModule.get(0).getComponent());
		assertEquals(0, byModule.get(0).getValue(), 0);
	}

	@Test
	public void restartsTheServiceAsAJob() throws Exception {
		ApplicationManager m = connect();
		// The restart runs as a job whose operation has this name.
		assertEquals("Restart-Service-Instance", ok(m, m.restartService(null, null, true, 1000)).getOperation());
		ok(m, m.restartService(null, null, false));
	}

	@Test
	public void cliModeWaitsAndRaisesTheFailure() throws Exception {
		ApplicationManager m = connect();
		((ManagableExecutor) m).prepareToBeManaged();
		assertEquals(JobStatus.COMPLETE, m.deployApplication(null, null, "cli", ApplicationType.WAR, war()).getStatus());
		try {
			// A single zero byte is not a readable archive.
			m.deployApplication(null, null, "clibroken", ApplicationType.WAR, new ByteArrayInputStream(new byte[1]));
			fail();
		} catch (RuntimeException e) {
			// The exception names the operation; its cause carries the job log.
			assertEquals("deploy operation has failed.", e.getMessage());
			assertTrue(e.getCause().getMessage().contains("clibroken.war is not a readable archive"));
		}
	}

	@Test
	public void releaseClosesTheConnection() throws Exception {
		// the connectors of the managers released by earlier tests may still be ending
		for (int i = 0; i < 40 && heartbeats() > 0; i++) Thread.sleep(50);
		// Heartbeat threads present before this connection opens.
		int before = heartbeats();
		ApplicationManager m = connect();
		// Cleared so that release() after the test does not release m a second time.
		managers.clear();
		m.release();
		try {
			// Any call after release must fail.
			m.listApplications(null, null);
			fail();
		} catch (RuntimeException e) {
		}
		// each open JMX connector keeps a heartbeat thread
		for (int i = 0; i < 40 && heartbeats() > before; i++) Thread.sleep(50);
		// Back to the baseline means this connection's heartbeat thread has ended.
		assertEquals(before, heartbeats());
	}

	static int heartbeats() {
		int n = 0;
		// Counts the live threads whose name begins with "JMX client heartbeat".
		for (Thread t : Thread.getAllStackTraces().keySet()) if (t.getName().startsWith("JMX client heartbeat")) n++;
		return n;
	}

	static List<String> ids(List<Job> jobs) {
		List<String> ids = new ArrayList<String>();
		for (Job j : jobs) ids.add(j.getJobId());
		return ids;
	}
}
