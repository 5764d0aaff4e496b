/*
 * Reads runtime data from a WebLogic domain over JMX and turns it into Metric and Application
 * model objects. The constructor stores the credentials and calls reconnect, which opens a t3
 * deployment manager and three JMX connectors (runtime, domain runtime, edit) and loads the set of
 * internal application names. Every query method depends on those connections and on the two
 * static service ObjectNames that reconnect sets. Metric queries walk the domain runtime tree
 * server by server and emit one Metric per value, while application queries read deployments from
 * the runtime server's domain configuration and then updateState fills in states and URLs from the
 * domain runtime. close releases the deployment manager, closes the connectors and shuts down the
 * job manager.
 */
package oracle.cloud.micro.internal.impl;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.management.MBeanServerConnection;
import javax.management.ObjectName;
import javax.management.openmbean.CompositeData;
import javax.management.openmbean.TabularData;
import javax.management.remote.JMXConnector;
import javax.management.remote.JMXConnectorFactory;
import javax.management.remote.JMXServiceURL;
import javax.naming.Context;

import oracle.cloud.localextension.api.LocalExtensionManager;
import oracle.cloud.micro.api.impl.JobManager;
import oracle.cloud.micro.api.impl.LocalExtensionManagerDefaultImpl;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationState;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Metric;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

import weblogic.deploy.api.spi.WebLogicDeploymentManager;
import weblogic.deploy.api.tools.SessionHelper;

/**
 * 
 * Manager for weblogic runtime (MBean)
 * 
 * 
 */

public abstract class BaseManager implements Closeable{

	protected WebLogicDeploymentManager deployManager;
	protected MBeanServerConnection mbeanServerRuntimeConnection;
	protected MBeanServerConnection mbeanDomainRuntimeConnection;
	protected MBeanServerConnection mbeanEditRuntimeConnection;
	private List<JMXConnector> connectors = new ArrayList<>();
	private String host;
	private int port;
	protected String user;
	protected String pwd;
	/**
	 * Shared by all instances and built only on the first reconnect that finds them null. Every
	 * domain runtime query starts from drService, and listOrFindApplication starts from
	 * runtimeService.
	 */
	private static ObjectName drService = null;
	private static ObjectName runtimeService = null;
	protected JobManager jobManager = null;
	protected LocalExtensionManager localextension = null;
	/**
	 * Filled once by the static block and read by updateState. A state string that is not a key
	 * here gives no rank.
	 */
	private static Map<String, Integer> _STATE_AND_VALUE = null;
	/**
	 * Names skipped by listOrFindApplication after the version suffix is stripped. Rebuilt on
	 * every reconnect.
	 */
	protected Set<String> INTERNAL_APPS = null;
	/**
	 * Data source names that listOrFindDataSource never reports, even when asked for by name.
	 */
	protected static final Collection<String> INTERNAL_DS = Arrays.asList("mds-owsm");
	private static String METRIC_COMPONENT_JVM = "JVM";
	private static String METRIC_COMPONENT_DS = "Datasource";
	private static String METRIC_COMPONENT_WORK_MANAGER = "WorkManager";
	private static String METRIC_COMPONENT_SERVLET = "Servlet";
	private static String METRIC_COMPONENT_WEB = "Web";

	// Ranking of application states; the highest state over all servers wins
	static {
		_STATE_AND_VALUE = new HashMap<>();
		_STATE_AND_VALUE.put("STATE_ACTIVE", 7);
		_STATE_AND_VALUE.put("STATE_ADMIN", 6);
		_STATE_AND_VALUE.put("STATE_UPDATE_PENDING", 5);
		_STATE_AND_VALUE.put("STATE_PREPARED", 4);
		_STATE_AND_VALUE.put("STATE_FAILED", 3);
		_STATE_AND_VALUE.put("STATE_RETIRED", 2);
		_STATE_AND_VALUE.put("STATE_NEW", 1);
	}

	protected String getHttpUrl() {
		return "http://" + host + ":" + port;
	}
	
	/**
	 * Close the connection
	 */
	@Override
	public void close() {
		if (this.deployManager != null) {
			this.deployManager.release();
		}
		closeConnectors();
		this.mbeanServerRuntimeConnection = null;
		this.mbeanDomainRuntimeConnection = null;
		jobManager.shutdownNow();
	}

	/**
	 * Close the JMX connectors of the last connect
	 */
	private void closeConnectors() {
		// An IOException from one connector is ignored so the remaining connectors still get
		// closed. Clearing the list lets the next reconnect start from an empty list.
		for (JMXConnector c : connectors) {
			try {
				c.close();
			} catch (IOException e) {
				// already gone
			}
		}
		connectors.clear();
	}

	/**
	 * Create the manager and connect to the server
	 * 
	 * @param host
	 * @param port
	 * @param user
	 * @param pwd
	 */
	public BaseManager(String host, int port, String user, String pwd) {
		this.host = host;
		this.port = port;
		this.user = user;
		this.pwd = pwd;
		jobManager = new JobManager();
		localextension = new LocalExtensionManagerDefaultImpl();
		// Connects during construction, so a failure here surfaces as a RuntimeException from the
		// constructor and no half-built manager is returned.
		reconnect();
	}

	protected void reconnect() {
		try {
			// Old connectors are closed before new ones are opened, so repeated reconnects do not
			// pile up open connections.
			closeConnectors();

			this.deployManager = SessionHelper.getRemoteDeploymentManager("t3", host,
					String.valueOf(port), user, pwd);

			String jndiroot = "/jndi/";
			String mserver = "weblogic.management.mbeanservers.runtime";
			JMXServiceURL serviceURL = new JMXServiceURL("t3", host, port, jndiroot + mserver);
			// One environment map serves all three connections. The provider package setting lets
			// JMXConnectorFactory resolve the t3 protocol.
			Hashtable h = new Hashtable<>();
			h.put(Context.SECURITY_PRINCIPAL, user);
			h.put(Context.SECURITY_CREDENTIALS, pwd);
			h.put(JMXConnectorFactory.PROTOCOL_PROVIDER_PACKAGES, "weblogic.management.remote");
			JMXConnector connector = JMXConnectorFactory.connect(serviceURL, h);
			// Each connector is recorded so that closeConnectors can close it on the next
			// reconnect or on close.
			connectors.add(connector);
			this.mbeanServerRuntimeConnection = connector.getMBeanServerConnection();

			mserver = "weblogic.management.mbeanservers.domainruntime";
			serviceURL = new JMXServiceURL("t3", host, port, jndiroot + mserver);
			connector = JMXConnectorFactory.connect(serviceURL, h);
			connectors.add(connector);
			this.mbeanDomainRuntimeConnection = connector.getMBeanServerConnection();

			mserver = "weblogic.management.mbeanservers.edit";
			serviceURL = new JMXServiceURL("t3", host, port, jndiroot + mserver);
			connector = JMXConnectorFactory.connect(serviceURL, h);
			connectors.add(connector);
			this.mbeanEditRuntimeConnection = connector.getMBeanServerConnection();
			System.out.println(this.mbeanEditRuntimeConnection);

			// The check leaves the static names untouched after they are first set, so later
			// instances and reconnects reuse the same objects.
			if (drService == null) {
				drService = new ObjectName("com.bea:Name=DomainRuntimeService," + "Type="
						+ "weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean");
			}
			if (runtimeService == null) {
				runtimeService = new ObjectName("com.bea:Name=RuntimeService,"
						+ "Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean");
			}

			// Queries the runtime connection, so it has to run after that connection is assigned.
			// The two fixed names are then added on top of whatever it found.
			INTERNAL_APPS = getInternalAppNames();
			if (INTERNAL_APPS == null) {
				INTERNAL_APPS = new HashSet<>();
			}
			INTERNAL_APPS.add("DMS Application");
			INTERNAL_APPS.add("wsm-pm");
		} catch (Exception e) {
			// Any checked failure during connect is rethrown unchecked with the cause kept.
			throw new RuntimeException(e);
		}
	}

	public List<Metric> listAllDataSources() {
		return listOrFindDataSource(null);
	}

	public List<Metric> listAllServerWorkManager() {
		return listOrFindServerWorkManager(null);
	}

	public List<Metric> listOrFindWebModules(String appName, String moduleUri) {
		try {
			List<Metric> list = new ArrayList<>();
			// Scans every server for application runtimes whose name equals appName exactly. A
			// null appName matches nothing, because equals(null) is false, and gives an empty
			// list.
			ObjectName[] servers = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(drService, "ServerRuntimes");

			for (ObjectName s : servers) {

				String serverName = (String) this.mbeanDomainRuntimeConnection.getAttribute(s, "Name");

				ObjectName[] apps = (ObjectName[]) this.mbeanDomainRuntimeConnection
						.getAttribute(s, "ApplicationRuntimes");

				for (ObjectName a : apps) {
					String applicationName = (String) this.mbeanDomainRuntimeConnection.getAttribute(a, "ApplicationName");

					if (applicationName.equals(appName)) {

						ObjectName[] comps = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(a, "ComponentRuntimes");
						for (ObjectName c : comps) {

							String type = (String) this.mbeanDomainRuntimeConnection.getAttribute(c, "Type");
							if ("WebAppComponentRuntime".equals(type)) {
								// Http session info
								String module = (String) this.mbeanDomainRuntimeConnection.getAttribute(c, "ModuleURI");
								// A null moduleUri keeps every web module of the application.
								// Otherwise only the module with that exact URI is reported.
								if (moduleUri != null) {
									if (!moduleUri.equals(module)) {
										continue;
									}
								}

								list.add(newMetric(serverName, METRIC_COMPONENT_WEB, module,
										METRIC_COMPONENT_WEB + "OpenSessionsCurrentCount",
										(int) this.mbeanDomainRuntimeConnection.getAttribute(c,
												"OpenSessionsCurrentCount")));
								list.add(newMetric(serverName, METRIC_COMPONENT_WEB, module,
										METRIC_COMPONENT_WEB + "OpenSessionsHighCount",
										(int) this.mbeanDomainRuntimeConnection.getAttribute(c, "OpenSessionsHighCount")));

								list.add(newMetric(serverName, METRIC_COMPONENT_WEB, module,
										METRIC_COMPONENT_WEB + "SessionsOpenedTotalCount",
										(int) this.mbeanDomainRuntimeConnection.getAttribute(c, "SessionsOpenedTotalCount")));

								ObjectName[] servlets = (ObjectName[]) this.mbeanDomainRuntimeConnection
										.getAttribute(c, "Servlets");
								// These four values aggregate all servlets of one web module into
								// a single set of servlet metrics. If the module has no servlets,
								// all four stay 0.
								int ExecutionTimeHigh = 0;
								int ExecutionTimeLow = 0;
								long ExecutionTimeTotal = 0;
								int InvocationTotalCount = 0;

								int servletcount = 0;
								for (ObjectName slt : servlets) {
									servletcount++;
									// the slowest and the fastest execution over the module's servlets
									ExecutionTimeHigh = Math.max(ExecutionTimeHigh, (int) this.mbeanDomainRuntimeConnection.getAttribute(slt, "ExecutionTimeHigh"));
									int low = (int) this.mbeanDomainRuntimeConnection.getAttribute(slt, "ExecutionTimeLow");
									// The first servlet seeds the low value, because otherwise the
									// initial 0 would always win the min. For example, lows of 5,
									// 3 and 8 give 3.
									ExecutionTimeLow = servletcount == 1 ? low : Math.min(ExecutionTimeLow, low);

									// ExecutionTimeTotal may be reported as Integer or Long
									Object total = this.mbeanDomainRuntimeConnection.getAttribute(slt, "ExecutionTimeTotal");
									// An Integer is unboxed as int and anything else is cast to
									// Long before it is added to the long total.
									if (Integer.class == total.getClass()) {
										ExecutionTimeTotal += (int) total;
									} else {
										ExecutionTimeTotal += (long) total;
									}

									InvocationTotalCount += (int) this.mbeanDomainRuntimeConnection
											.getAttribute(slt, "InvocationTotalCount");

								}
								list.add(newMetric(serverName, METRIC_COMPONENT_SERVLET, module,
										METRIC_COMPONENT_SERVLET + "ExecutionTimeHigh", ExecutionTimeHigh));
								list.add(newMetric(serverName, METRIC_COMPONENT_SERVLET, module,
										METRIC_COMPONENT_SERVLET + "ExecutionTimeLow", ExecutionTimeLow));
								list.add(newMetric(serverName, METRIC_COMPONENT_SERVLET, module,
										METRIC_COMPONENT_SERVLET + "ExecutionTimeTotal", ExecutionTimeTotal));
								list.add(newMetric(serverName, METRIC_COMPONENT_SERVLET, module,
										METRIC_COMPONENT_SERVLET + "InvocationTotalCount", InvocationTotalCount));
								// The average is emitted only when there were invocations, so that
								// a zero divisor cannot produce NaN or Infinity. For example, a
								// total of 1200 over 40 invocations gives 30.0.
								if (InvocationTotalCount != 0) {
									list.add(newMetric(serverName, METRIC_COMPONENT_SERVLET, module,
											METRIC_COMPONENT_SERVLET + "ExecutionTimeAverage",
											(double) ExecutionTimeTotal / InvocationTotalCount));
								}

								// Work managers scoped to this web module are reported under their
								// own name as component, not under the module URI.
								ObjectName[] workmanagers = (ObjectName[]) this.mbeanDomainRuntimeConnection
										.getAttribute(c, "WorkManagerRuntimes");
								for (ObjectName wm : workmanagers) {
									String wmname = (String) this.mbeanDomainRuntimeConnection
											.getAttribute(wm, "Name");
									list.add(newMetric(serverName, METRIC_COMPONENT_WORK_MANAGER, wmname,
											METRIC_COMPONENT_WORK_MANAGER + "CompletedRequests",
											(long) this.mbeanDomainRuntimeConnection.getAttribute(wm, "CompletedRequests")));
									list.add(newMetric(serverName, METRIC_COMPONENT_WORK_MANAGER, wmname,
											METRIC_COMPONENT_WORK_MANAGER + "PendingRequests",
											(int) this.mbeanDomainRuntimeConnection.getAttribute(wm, "PendingRequests")));
								}

							}
						}
					}
				}
			}

			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Lists every server-level work manager, or only those whose name equals wm. Each match yields
	 * two metrics, and the same name on several servers yields one pair per server.
	 */
	public List<Metric> listOrFindServerWorkManager(String wm) {
		try {
			List<Metric> list = new ArrayList<>();
			ObjectName[] servers = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(drService, "ServerRuntimes");

			for (ObjectName s : servers) {

				String serverName = (String) this.mbeanDomainRuntimeConnection.getAttribute(s, "Name");

				ObjectName[] wms = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(s,
						"WorkManagerRuntimes");

				for (ObjectName a : wms) {

					// every work manager of the server
					String name = (String) this.mbeanDomainRuntimeConnection.getAttribute(a, "Name");
					if (wm != null) {
						if (!name.equals(wm)) {
							continue;
						}
					}

					list.add(newMetric(serverName, METRIC_COMPONENT_WORK_MANAGER, name,
							METRIC_COMPONENT_WORK_MANAGER + "CompletedRequests",
							(long) this.mbeanDomainRuntimeConnection.getAttribute(a, "CompletedRequests")));
					list.add(newMetric(serverName, METRIC_COMPONENT_WORK_MANAGER, name,
							METRIC_COMPONENT_WORK_MANAGER + "PendingRequests",
							(int) this.mbeanDomainRuntimeConnection.getAttribute(a, "PendingRequests")));
				}
			}

			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public List<Metric> listOrFindDataSource(String specificDs) {
		List<Metric> list = new ArrayList<>();
		try {
			ObjectName[] servers = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(drService, "ServerRuntimes");

			for (ObjectName s : servers) {

				String server = (String) this.mbeanDomainRuntimeConnection.getAttribute(s, "Name");

				ObjectName jdbcservice = (ObjectName) this.mbeanDomainRuntimeConnection.getAttribute(s,
						"JDBCServiceRuntime");
				// Servers without a JDBC service runtime, or with no data sources, contribute
				// nothing.
				if (jdbcservice != null) {

					ObjectName[] dss = (ObjectName[]) this.mbeanDomainRuntimeConnection
							.getAttribute(jdbcservice, "JDBCDataSourceRuntimeMBeans");
					if (dss == null || dss.length == 0) {
						continue;
					}
					for (ObjectName ds : dss) {
						String dname = (String) this.mbeanDomainRuntimeConnection.getAttribute(ds, "Name");

						// The name filter runs before the internal check, so asking for an
						// internal data source by name still returns an empty list.
						if (specificDs != null) {
							if (!specificDs.equals(dname)) {
								continue;
							}
						}

						if (INTERNAL_DS.contains(dname)) {
							continue;
						}

						list.add(newMetric(server, METRIC_COMPONENT_DS, dname,
								METRIC_COMPONENT_DS + "ActiveConnectionsCurrentCount",
								(int) this.mbeanDomainRuntimeConnection.getAttribute(ds, "ActiveConnectionsCurrentCount")));
						list.add(newMetric(server, METRIC_COMPONENT_DS, dname,
								METRIC_COMPONENT_DS + "ConnectionsTotalCount",
								(int) this.mbeanDomainRuntimeConnection.getAttribute(ds, "ConnectionsTotalCount")));

					}

				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	public List<Metric> listAllServers() {
		return listOrFindServer(null);
	}

	/**
	 * Every value is widened to double. The fields are set first, but a null instance then aborts
	 * with a message naming the category and metric.
	 */
	private Metric newMetric(String server, String category, String instance, String name, double val) {
		Metric m = new Metric();
		m.setServer(server);
		m.setCategory(category);
		m.setComponent(instance);
		m.setName(name);
		m.setValue(val);
		if (instance == null) {
			throw new RuntimeException("instance is null:" + category + " :" + name);
		}
		return m;
	}
	
	
	/**
	 * Reports heap metrics per server, optionally only for the server whose name equals
	 * specificServer. A JRockit JVM adds a processor-load metric under the component "JRockit".
	 */
	public List<Metric> listOrFindServer(String specificServer) {
		List<Metric> list = new ArrayList<>();
		try {
			ObjectName[] servers = (ObjectName[]) this.mbeanDomainRuntimeConnection.getAttribute(drService, "ServerRuntimes");

			for (ObjectName s : servers) {
				String server = (String) this.mbeanDomainRuntimeConnection.getAttribute(s, "Name");
				if (specificServer != null) {
					if (!specificServer.equals(server)) {
						continue;
					}
				}
				ObjectName jvm = (ObjectName) this.mbeanDomainRuntimeConnection.getAttribute(s, "JVMRuntime");

				String component = null;
				String type = (String) this.mbeanDomainRuntimeConnection.getAttribute(jvm, "Type");
				if ("JRockitRuntime".equals(type)) {
					double load = (double) this.mbeanDomainRuntimeConnection.getAttribute(jvm, "JvmProcessorLoad");
					component = "JRockit";
					list.add(newMetric(server, METRIC_COMPONENT_JVM , component, "JvmProcessorLoad", load));
				} else {
					// For any other JVM the runtime's Type string becomes the component, and
					// "Unknown-JVM" replaces a null so that newMetric does not throw.
					component = type;
					if (component == null) {
						component = "Unknown-JVM";
					}
				}

				list.add(newMetric(server, METRIC_COMPONENT_JVM, component,
						METRIC_COMPONENT_JVM + "HeapFreeCurrent",
						(long) this.mbeanDomainRuntimeConnection.getAttribute(jvm, "HeapFreeCurrent")));
				list.add(newMetric(server, METRIC_COMPONENT_JVM, component,
						METRIC_COMPONENT_JVM + "HeapSizeMax", 
						(long) this.mbeanDomainRuntimeConnection.getAttribute(jvm, "HeapSizeMax")));
				list.add(newMetric(server, METRIC_COMPONENT_JVM, component,
						METRIC_COMPONENT_JVM + "HeapSizeCurrent", 
						(long) this.mbeanDomainRuntimeConnection.getAttribute(jvm, "HeapSizeCurrent")));


			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return list;
	}

	public List<Application> listAllApplications(String group, String service) {
		return listOrFindApplication(group, service, null);
	}

	/**
	 * Reads the EM integration MBeans for j2ee applications from the runtime connection. An
	 * application counts as internal when its isOracleInternal property is missing or equals
	 * "true". Any error is logged, and the names collected up to that point are returned.
	 */
	public Set<String> getInternalAppNames() {
		Set<String> internalApps = new HashSet<>();

		try {
			Set<ObjectName> emApps = mbeanServerRuntimeConnection.queryNames(
					new ObjectName("EMDomain:type=EMIntegration,EMTargetType=j2ee_application,*"), null);

			for (ObjectName app : emApps) {
				Logger.getDEFAULT().printlnDebug(app.getCanonicalName());

				TabularData tData = (TabularData) mbeanServerRuntimeConnection.getAttribute(app, "EMInstanceProperties");
				CompositeData cData = (tData == null ? null : tData.get(new String[] { "isOracleInternal" }));
				String value = (cData == null ? null : cData.get("value").toString());
				if ((value == null) || (value.equals("true"))) {
					String appName = app.getKeyProperty("Application");
					internalApps.add(appName);
				}
			}
		} catch (Throwable t) {
			Logger.getDEFAULT().printlnThrowable(t);
			Logger.getDEFAULT().printlnError("Error while getting internal applications list.");
		}
		return internalApps;
	}

	public List<Application> listOrFindApplication(String groupname, String service, String specificApp) {
		try {
			Map<String, Application> map = new HashMap<>();

			// Deployments come from the domain configuration seen through the runtime connection,
			// not from the per-server runtimes.
			ObjectName domainMBean = (ObjectName) mbeanServerRuntimeConnection.getAttribute(runtimeService, "DomainConfiguration");
			ObjectName[] deployments = (ObjectName[]) mbeanServerRuntimeConnection
					.getAttribute(domainMBean, "AppDeployments");

			for (ObjectName deployment : deployments) {
				String appName = (String) mbeanServerRuntimeConnection.getAttribute(deployment, "Name");
				if (specificApp != null) {
					if (!specificApp.equals(appName)) {
						continue;
					}
				}

				// Deployments that WebLogic itself flags as internal are dropped before the
				// name-based check below.
				Boolean internal = (Boolean) mbeanServerRuntimeConnection.getAttribute(deployment, "InternalApp");

				if (!internal) {

					String moduleType = (String) mbeanServerRuntimeConnection.getAttribute(deployment, "ModuleType");

					// strip the version suffix after '#'
					String exactAppName = appName;

					// Only a '#' after the first character counts as a suffix marker, e.g.
					// "shop#1.0" becomes "shop" for the INTERNAL_APPS lookup. The Application
					// keeps the full name.
					int hash = exactAppName.indexOf("#");
					if (hash > 0) {
						exactAppName = exactAppName.substring(0, hash);
					}

					if (this.INTERNAL_APPS.contains(exactAppName)) {
						Logger.getDEFAULT().printlnDebug(exactAppName + " is an internal application");
						continue;
					}

					Application a = new Application();
					a.setGroupName(groupname);
					a.setInstanceName(service);

					a.setApplicationName(appName);
					// The module type is upper-cased to match the enum, e.g. "war" becomes WAR. A
					// type with no matching constant makes valueOf throw, and the whole call
					// fails.
					a.setType(ApplicationType.valueOf(moduleType.toUpperCase()));

					// Keyed by the full deployment name, so each name appears once in the result.
					map.put(a.getApplicationName(), a);
				}
			}
			List<Application> list = new ArrayList<>(map.values());
			// States and URLs are filled in before the list is returned, which costs further JMX
			// calls per application and server.
			updateState(list);
			return list;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/**
	 * Sets on each application the highest-ranked state reported by any server, together with the
	 * web URLs of its web modules, built from each context root.
	 */
	public void updateState(List<Application> list) {
		// set the highest state over all servers and the web URLs of each application
		try {

			// When the load balancer URL is present, it is the base for every server. Otherwise
			// the base is looked up again for each server: the server's http URL first, then
			// https, then the empty string.
			String base = localextension.getLoadbalancerUrl();
			boolean basegiven = base != null;

			ObjectName domainRuntime = (ObjectName) mbeanDomainRuntimeConnection.getAttribute(drService,
					"DomainRuntime");

			ObjectName AppRuntimeStateRuntime = (ObjectName) mbeanDomainRuntimeConnection.getAttribute(domainRuntime,
					"AppRuntimeStateRuntime");

			ObjectName[] servers = (ObjectName[]) mbeanDomainRuntimeConnection.getAttribute(drService,
					"ServerRuntimes");

			for (Application app : list) {

				// Starts at STATE_NEW with rank 1. A server reporting STATE_NEW, or a state
				// without a rank, leaves it unchanged.
				int state = 1;
				String stateString = "STATE_NEW";

				List<String> urls = new ArrayList<>();

				for (ObjectName server : servers) {

					if (!basegiven || base == null) {
						base = (String) mbeanDomainRuntimeConnection.invoke(server, "getURL", new Object[] { "http" },
								new String[] { String.class.getName() });

						if (base == null) {
							base = (String) mbeanDomainRuntimeConnection.invoke(server, "getURL", new Object[] { "https" },
									new String[] { String.class.getName() });
						}
						if (base == null) {
							base = "";
						}
					}

					ObjectName[] apps = (ObjectName[]) mbeanDomainRuntimeConnection
							.getAttribute(server, "ApplicationRuntimes");

					for (ObjectName a : apps) {

						String applicationName = (String) mbeanDomainRuntimeConnection.getAttribute(a, "ApplicationName");

						if (applicationName.equals(app.getApplicationName())) {

							ObjectName[] comps = (ObjectName[]) mbeanDomainRuntimeConnection.getAttribute(a,
									"ComponentRuntimes");
							for (ObjectName c : comps) {
								String type = (String) mbeanDomainRuntimeConnection.getAttribute(c, "Type");
								if ("WebAppComponentRuntime".equals(type)) {
									String contextPath = (String) mbeanDomainRuntimeConnection.getAttribute(c,
											"ContextRoot");

									String fullurl = base + contextPath;
									if (!urls.contains(fullurl)) {
										urls.add(fullurl);
									}
								}
							}
						}
					}

					String serverName = (String) mbeanDomainRuntimeConnection.getAttribute(server, "Name");

					String stateAtServer = (String) mbeanDomainRuntimeConnection.invoke(AppRuntimeStateRuntime,
							"getCurrentState", new Object[] { app.getApplicationName(), serverName },
							new String[] { String.class.getName(), String.class.getName() });

					// Only a strictly higher rank replaces the current state. For example,
					// STATE_PREPARED (4) on one server and STATE_ACTIVE (7) on another give
					// STATE_ACTIVE whatever the server order.
					Integer stateAtServerInt = _STATE_AND_VALUE.get(stateAtServer);
					if (stateAtServer != null) {
						if (stateAtServerInt > state) {
							state = stateAtServerInt;
							stateString = stateAtServer;
						}
					}
				}
				// The chosen string is mapped by name onto ApplicationState, so every key in the
				// ranking map needs a matching constant.
				app.setState(ApplicationState.valueOf(stateString));
				app.setApplicationUrls(urls);
			}

		} catch (Exception e) {
			// A failure on any application stops the update, leaving the applications that came
			// before it already updated and those after it untouched.
			throw new RuntimeException(e);
		}
	}
}
