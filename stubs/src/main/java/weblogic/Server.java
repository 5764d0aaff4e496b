/* Stand-in for a WebLogic admin server, which can't be had here. It runs as its own process and answers, over JMX, the
   MBean tree that the localCloud plug-in reads, and the deployment operations of the stand-in deployment manager.
   It serves no web traffic: the counters it can't know are 0; its JVM figures are its own. */
package weblogic;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.management.Attribute;
import javax.management.AttributeList;
import javax.management.AttributeNotFoundException;
import javax.management.DynamicMBean;
import javax.management.MBeanException;
import javax.management.MBeanInfo;
import javax.management.MBeanServer;
import javax.management.MBeanServerFactory;
import javax.management.ObjectName;
import javax.management.ReflectionException;
import javax.management.remote.JMXConnectorServerFactory;
import javax.management.remote.JMXServiceURL;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Server {
    static final String ADMIN_SERVER = "AdminServer";
    static final String USAGE = "Usage: java -cp <stubs jar> weblogic.Server PORT [-servers NAME,...] [-cluster NAME=SERVER,...] [-datasources NAME,...]";

    private final int port;
    private final List<String> servers = new ArrayList<String>();
    private final Map<String, List<String>> clusters = new LinkedHashMap<String, List<String>>();
    private final List<String> dataSources = new ArrayList<String>();
    private final Map<String, App> apps = new LinkedHashMap<String, App>();
    private final MBeanServer mbs = MBeanServerFactory.newMBeanServer();

    /** A deployed application: its module type, its web modules (URI and context root) and its state on each server. */
    static class App {
        final String name;
        String type;
        final List<String[]> webModules = new ArrayList<String[]>();
        final Map<String, String> states = new LinkedHashMap<String, String>();
        final List<ObjectName> beans = new ArrayList<ObjectName>();

        App(String name) {
            this.name = name;
        }
    }

    interface Op {
        Object call(Object[] params) throws Exception;
    }

    /** An MBean whose attributes are computed when read and whose operations are looked up by name. */
    static class Bean implements DynamicMBean {
        final Map<String, Callable<Object>> attributes = new LinkedHashMap<String, Callable<Object>>();
        final Map<String, Op> operations = new LinkedHashMap<String, Op>();

        Bean value(String name, final Object value) {
            attributes.put(name, new Callable<Object>() {
                public Object call() {
                    return value;
                }
            });
            return this;
        }

        Bean computed(String name, Callable<Object> value) {
            attributes.put(name, value);
            return this;
        }

        Bean op(String name, Op op) {
            operations.put(name, op);
            return this;
        }

        public Object getAttribute(String name) throws AttributeNotFoundException, MBeanException {
            Callable<Object> value = attributes.get(name);
            if (value == null) {
                throw new AttributeNotFoundException(name);
            }
            synchronized (Server.class) {
                try {
                    return value.call();
                } catch (Exception e) {
                    throw new MBeanException(e, e.getMessage());
                }
            }
        }

        public Object invoke(String name, Object[] params, String[] signature) throws MBeanException, ReflectionException {
            Op op = operations.get(name);
            if (op == null) {
                throw new ReflectionException(new NoSuchMethodException(name));
            }
            synchronized (Server.class) {
                try {
                    return op.call(params);
                } catch (Exception e) {
                    throw new MBeanException(new Exception(e.getMessage()), e.getMessage());
                }
            }
        }

        /**
         * Every write is refused, and setAttributes ignores what it is given and returns an empty
         * list, whereas WebLogic lets its configuration MBeans be changed through an edit session.
         */
        public void setAttribute(Attribute attribute) throws AttributeNotFoundException {
            throw new AttributeNotFoundException(attribute.getName() + " is read-only");
        }

        public AttributeList getAttributes(String[] names) {
            AttributeList list = new AttributeList();
            for (String name : names) {
                try {
                    list.add(new Attribute(name, getAttribute(name)));
                } catch (Exception e) {
                    // left out, as JMX does for an attribute that can't be read
                }
            }
            return list;
        }

        public AttributeList setAttributes(AttributeList attributes) {
            return new AttributeList();
        }

        /**
         * The MBeanInfo lists no attributes or operations, so a JMX client browsing a bean sees
         * none, unlike WebLogic MBeans, which describe theirs; reading an attribute by name still
         * works.
         */
        public MBeanInfo getMBeanInfo() {
            return new MBeanInfo(Bean.class.getName(), "WebLogic stand-in MBean", null, null, null, null);
        }
    }

    Server(String[] args) {
        if (args.length == 0 || args.length % 2 == 0) {
            throw new IllegalArgumentException(USAGE);
        }
        port = Integer.parseInt(args[0]);
        servers.add(ADMIN_SERVER);
        for (int i = 1; i < args.length; i += 2) {
            List<String> values = Arrays.asList(args[i + 1].split(","));
            if ("-servers".equals(args[i])) {
                servers.addAll(values);
            } else if ("-datasources".equals(args[i])) {
                dataSources.addAll(values);
            } else if ("-cluster".equals(args[i]) && args[i + 1].contains("=")) {
                String[] cluster = args[i + 1].split("=", 2);
                clusters.put(cluster[0], Arrays.asList(cluster[1].split(",")));
            } else {
                throw new IllegalArgumentException(USAGE);
            }
        }
        for (List<String> members : clusters.values()) {
            if (!servers.containsAll(members)) {
                throw new IllegalArgumentException("A cluster's servers must be named by -servers: " + members);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        if (System.getProperty("java.rmi.server.hostname") == null) {
            System.setProperty("java.rmi.server.hostname", "127.0.0.1");
        }
        Server server;
        try {
            server = new Server(args);
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
            return;
        }
        server.start();
        System.out.println("WebLogic stand-in listening on port " + server.port + " with servers " + server.servers + ", clusters "
                + server.clusters + ", data sources " + server.dataSources);
        new CountDownLatch(1).await();
    }

    static String quote(String value) {
        return ObjectName.quote(value);
    }

    private ObjectName register(String name, Bean bean) throws Exception {
        ObjectName objectName = new ObjectName(name);
        mbs.registerMBean(bean, objectName);
        return objectName;
    }

    void start() throws Exception {
        LocateRegistry.createRegistry(port);
        ObjectName domain = register("com.bea:Name=domain,Type=Domain", new Bean().computed("AppDeployments", new Callable<Object>() {
            public Object call() throws Exception {
                List<ObjectName> deployments = new ArrayList<ObjectName>();
                for (App app : apps.values()) {
                    deployments.add(appDeployment(app.name));
                }
                return deployments.toArray(new ObjectName[0]);
            }
        }));
        register("com.bea:Name=RuntimeService,Type=weblogic.management.mbeanservers.runtime.RuntimeServiceMBean",
                new Bean().value("DomainConfiguration", domain));

        ObjectName stateRuntime = register("com.bea:Name=AppRuntimeStateRuntime,Type=AppRuntimeStateRuntime", new Bean().op("getCurrentState", new Op() {
            public Object call(Object[] p) {
                App app = apps.get(p[0]);
                return app == null ? null : app.states.get(p[1]);
            }
        }));
        ObjectName domainRuntime = register("com.bea:Name=domain,Type=DomainRuntime", new Bean().value("AppRuntimeStateRuntime", stateRuntime));
        List<ObjectName> serverRuntimes = new ArrayList<ObjectName>();
        for (int i = 0; i < servers.size(); i++) {
            // Each managed server here is only a set of MBeans in this one process, and nothing
            // serves HTTP on the port its getURL reports, unlike WebLogic, where each managed
            // server runs in its own process.
            serverRuntimes.add(registerServer(servers.get(i), port + i));
        }
        register("com.bea:Name=DomainRuntimeService,Type=weblogic.management.mbeanservers.domainruntime.DomainRuntimeServiceMBean",
                new Bean().value("DomainRuntime", domainRuntime).value("ServerRuntimes", serverRuntimes.toArray(new ObjectName[0])));

        register(weblogic.deploy.api.spi.WebLogicDeploymentManager.DEPLOYER, new Bean().op("getTargets", new Op() {
            public Object call(Object[] p) {
                List<String> targets = new ArrayList<String>();
                for (String s : servers) {
                    targets.add("server:" + s);
                }
                for (String c : clusters.keySet()) {
                    targets.add("cluster:" + c);
                }
                return targets.toArray(new String[0]);
            }
        }).op("listModules", new Op() {
            public Object call(Object[] p) throws Exception {
                Set<String> on = servers(new String[] { (String) p[1] });
                List<String> found = new ArrayList<String>();
                for (App app : apps.values()) {
                    if (app.type.equals(p[0]) && !java.util.Collections.disjoint(on, app.states.keySet())) {
                        found.add(app.name);
                    }
                }
                return found.toArray(new String[0]);
            }
        }).op("operate", new Op() {
            public Object call(Object[] p) throws Exception {
                String done = p[0] + " of application " + p[1] + " on " + Arrays.toString((String[]) p[2]);
                try {
                    operate((String) p[0], (String) p[1], servers((String[]) p[2]), (String) p[3], (byte[]) p[4], (Boolean) p[5]);
                } catch (Exception e) {
                    throw new Exception(done + " failed: " + e.getMessage());
                }
                return done + " completed.";
            }
        }));

        // All three URLs expose the same MBeanServer and so the same beans, whereas WebLogic's
        // runtime, domain runtime and edit MBean servers each hold their own tree.
        for (String name : new String[] { "runtime", "domainruntime", "edit" }) {
            JMXConnectorServerFactory.newJMXConnectorServer(
                    new JMXServiceURL("service:jmx:rmi:///jndi/rmi://127.0.0.1:" + port + "/weblogic.management.mbeanservers." + name), null, mbs)
                    .start();
        }
    }

    private ObjectName registerServer(final String server, final int serverPort) throws Exception {
        String key = ",ServerRuntime=" + quote(server);
        ObjectName jvm = register("com.bea:Name=" + quote(server) + key + ",Type=JVMRuntime", new Bean().value("Type", "JVMRuntime")
                .computed("HeapFreeCurrent", new Callable<Object>() {
                    public Object call() {
                        return Runtime.getRuntime().freeMemory();
                    }
                }).computed("HeapSizeCurrent", new Callable<Object>() {
                    public Object call() {
                        return Runtime.getRuntime().totalMemory();
                    }
                }).value("HeapSizeMax", Runtime.getRuntime().maxMemory()));
        List<ObjectName> dataSourceRuntimes = new ArrayList<ObjectName>();
        for (String ds : dataSources) {
            dataSourceRuntimes.add(register("com.bea:Name=" + quote(ds) + key + ",Type=JDBCDataSourceRuntime",
                    new Bean().value("Name", ds).value("ActiveConnectionsCurrentCount", 0).value("ConnectionsTotalCount", 0)));
        }
        ObjectName jdbc = register("com.bea:Name=" + quote(server) + key + ",Type=JDBCServiceRuntime",
                new Bean().value("JDBCDataSourceRuntimeMBeans", dataSourceRuntimes.toArray(new ObjectName[0])));
        ObjectName workManager = register("com.bea:Name=default" + key + ",Type=WorkManagerRuntime", workManager());
        return register("com.bea:Name=" + quote(server) + ",Type=ServerRuntime", new Bean().value("Name", server)
                .value("JVMRuntime", jvm).value("JDBCServiceRuntime", jdbc).value("WorkManagerRuntimes", new ObjectName[] { workManager })
                .computed("ApplicationRuntimes", new Callable<Object>() {
                    public Object call() throws Exception {
                        List<ObjectName> runtimes = new ArrayList<ObjectName>();
                        for (App app : apps.values()) {
                            if (app.states.containsKey(server)) {
                                runtimes.add(applicationRuntime(app.name, server));
                            }
                        }
                        return runtimes.toArray(new ObjectName[0]);
                    }
                }).op("getURL", new Op() {
                    public Object call(Object[] p) {
                        return "http".equals(p[0]) ? "http://127.0.0.1:" + serverPort : null;
                    }
                }));
    }

    private static Bean workManager() {
        return new Bean().value("Name", "default").value("CompletedRequests", 0L).value("PendingRequests", 0);
    }

    private static ObjectName appDeployment(String app) throws Exception {
        return new ObjectName("com.bea:Name=" + quote(app) + ",Type=AppDeployment");
    }

    private static ObjectName applicationRuntime(String app, String server) throws Exception {
        return new ObjectName("com.bea:Name=" + quote(app) + ",ServerRuntime=" + quote(server) + ",Type=ApplicationRuntime");
    }

    /** The servers of the targets: a cluster stands for its servers. */
    Set<String> servers(String[] targets) throws Exception {
        Set<String> set = new LinkedHashSet<String>();
        for (String target : targets) {
            if (clusters.containsKey(target)) {
                set.addAll(clusters.get(target));
            } else if (servers.contains(target)) {
                set.add(target);
            } else {
                throw new Exception("unknown target " + target);
            }
        }
        return set;
    }

    void operate(String operation, String name, Set<String> targets, String path, byte[] archive, boolean admin) throws Exception {
        App app = apps.get(name);
        if ("deploy".equals(operation)) {
            if (app != null) {
                throw new Exception("the application is already deployed");
            }
            app = read(name, path, archive);
        } else if (app == null) {
            throw new Exception("the application is not deployed");
        } else if ("redeploy".equals(operation)) {
            App replaced = read(name, path, archive);
            replaced.states.putAll(app.states);
            app = replaced;
        }
        unpublish(apps.remove(name));
        String state = "stop".equals(operation) ? (admin ? "STATE_ADMIN" : "STATE_PREPARED") : (admin ? "STATE_ADMIN" : "STATE_ACTIVE");
        for (String server : targets) {
            if ("undeploy".equals(operation)) {
                app.states.remove(server);
            } else if (app.states.containsKey(server) || operation.endsWith("deploy")) {
                app.states.put(server, state);
            }
        }
        if (!app.states.isEmpty()) {
            apps.put(name, app);
            publish(app);
        }
    }

    /** Reads the module type and the web modules of an archive, uploaded or at its path. */
    static App read(String name, String path, byte[] archive) throws Exception {
        App app = new App(name);
        String fileName = Paths.get(path).getFileName().toString();
        app.type = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase();
        byte[] applicationXml = null;
        List<String> wars = new ArrayList<String>();
        boolean readable = false;
        try {
            ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(archive != null ? archive : Files.readAllBytes(Paths.get(path))));
            for (ZipEntry entry = zip.getNextEntry(); entry != null; entry = zip.getNextEntry()) {
                readable = true;
                if ("META-INF/application.xml".equals(entry.getName())) {
                    applicationXml = readAll(zip);
                } else if (entry.getName().endsWith(".war") && !entry.getName().contains("/")) {
                    wars.add(entry.getName());
                }
            }
        } catch (IOException e) {
            readable = false;
        }
        if (!readable) {
            throw new Exception(fileName + " is not a readable archive");
        }
        if ("war".equals(app.type)) {
            app.webModules.add(new String[] { fileName, "/" + name });
        } else if (!"ear".equals(app.type)) {
            throw new Exception(fileName + " is neither a war nor an ear");
        } else if (applicationXml == null) {
            for (String war : wars) {
                app.webModules.add(new String[] { war, "/" + war.substring(0, war.length() - 4) });
            }
        } else {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            Document doc = factory.newDocumentBuilder().parse(new ByteArrayInputStream(applicationXml));
            NodeList webs = doc.getElementsByTagName("web");
            for (int i = 0; i < webs.getLength(); i++) {
                Element web = (Element) webs.item(i);
                String root = web.getElementsByTagName("context-root").item(0).getTextContent().trim();
                app.webModules.add(new String[] { web.getElementsByTagName("web-uri").item(0).getTextContent().trim(), root.startsWith("/") ? root : "/" + root });
            }
        }
        return app;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Registers the runtime MBeans of an application on each of its servers. */
    private void publish(App app) throws Exception {
        for (String server : app.states.keySet()) {
            String key = ",ApplicationRuntime=" + quote(app.name) + ",ServerRuntime=" + quote(server);
            List<ObjectName> components = new ArrayList<ObjectName>();
            for (int i = 0; i < app.webModules.size(); i++) {
                String module = ",WebAppComponentRuntime=" + i + key;
                ObjectName servlet = register("com.bea:Name=FileServlet" + module + ",Type=ServletRuntime", new Bean().value("ExecutionTimeHigh", 0)
                        .value("ExecutionTimeLow", 0).value("ExecutionTimeTotal", 0L).value("InvocationTotalCount", 0));
                ObjectName workManager = register("com.bea:Name=default" + module + ",Type=WorkManagerRuntime", workManager());
                components.add(register("com.bea:Name=" + i + key + ",Type=WebAppComponentRuntime", new Bean().value("Type", "WebAppComponentRuntime")
                        .value("ModuleURI", app.webModules.get(i)[0]).value("ContextRoot", app.webModules.get(i)[1])
                        .value("OpenSessionsCurrentCount", 0).value("OpenSessionsHighCount", 0).value("SessionsOpenedTotalCount", 0)
                        .value("Servlets", new ObjectName[] { servlet }).value("WorkManagerRuntimes", new ObjectName[] { workManager })));
                app.beans.add(servlet);
                app.beans.add(workManager);
            }
            app.beans.addAll(components);
            ObjectName runtime = applicationRuntime(app.name, server);
            mbs.registerMBean(new Bean().value("ApplicationName", app.name).value("ComponentRuntimes", components.toArray(new ObjectName[0])), runtime);
            app.beans.add(runtime);
        }
        ObjectName deployment = appDeployment(app.name);
        mbs.registerMBean(new Bean().value("Name", app.name).value("InternalApp", Boolean.FALSE).value("ModuleType", app.type), deployment);
        app.beans.add(deployment);
    }

    private void unpublish(App app) throws Exception {
        if (app != null) {
            for (ObjectName name : app.beans) {
                mbs.unregisterMBean(name);
            }
            app.beans.clear();
        }
    }
}
