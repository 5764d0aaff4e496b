// The host's part, against a WebLogic domain: loads the provider named localCloud, connects to the admin server,
// deploys the archive given, stops and starts it, prints its jobs, a job log and the service metrics, undeploys it.
// Run it with the JDK's single-file launcher, as the README says:
//   java -cp <plug-in jar>:<stubs jar>:<JSR-88 API jar> examples/LocalCloudExample.java PORT ARCHIVE
import java.io.File;
import java.io.FileInputStream;
import java.net.URL;
import java.util.ServiceLoader;

import oracle.cloud.paas.api.ApplicationManager;
import oracle.cloud.paas.model.Application;
import oracle.cloud.paas.model.ApplicationType;
import oracle.cloud.paas.model.Job;
import oracle.cloud.paas.model.JobStatus;
import oracle.cloud.paas.model.Metric;
import oracle.cloud.paas.spi.ApplicationManagerServiceProvider;

/**
 * Runs one full round trip in main against the port in the first argument. Each asynchronous job
 * is polled to its end through waitFor before the next call, and the connection is released in the
 * finally block once it has been made.
 */
public class LocalCloudExample {

    public static void main(String[] args) throws Exception {
        ApplicationManagerServiceProvider provider = null;
        // Every provider is checked and none breaks the loop, so when several report the name
        // localCloud, the last one found is used.
        for (ApplicationManagerServiceProvider p : ServiceLoader.load(ApplicationManagerServiceProvider.class)) {
            if ("localCloud".equals(p.getName())) {
                provider = p;
            }
        }
        if (provider == null) {
            throw new IllegalStateException("No provider named localCloud on the class path");
        }
        // args[0] is the port, and a missing argument throws ArrayIndexOutOfBoundsException before
        // any connection is made; the user name and password are fixed here.
        ApplicationManager manager = provider.createApplicationManagerConnection(new URL("http://127.0.0.1:" + args[0]), "weblogic", "welcome1");
        try {
            File archive = new File(args[1]);
            String file = archive.getName();
            // For "shop.war", name is "shop" and the type is ApplicationType.valueOf("WAR"). A
            // file name without a dot makes substring(0, -1) throw, and an extension with no
            // matching constant makes valueOf throw IllegalArgumentException.
            String name = file.substring(0, file.lastIndexOf('.'));
            ApplicationType type = ApplicationType.valueOf(file.substring(file.lastIndexOf('.') + 1).toUpperCase());

            Job deploy;
            // waitFor runs inside the try, so the archive stream stays open until the deploy job
            // has ended and is closed only after that.
            try (FileInputStream in = new FileInputStream(archive)) {
                deploy = waitFor(manager, manager.deployApplication(null, null, name, type, in));
            }
            // A failed deploy prints only its job log and returns, and the finally block still
            // releases the manager.
            if (deploy.getStatus() == JobStatus.FAILED) {
                manager.fetchJobLog(deploy.getJobId(), "deploy", System.out);
                System.out.println();
                return;
            }
            printApplications(manager);
            waitFor(manager, manager.stopApplication(null, null, name));
            printApplications(manager);
            waitFor(manager, manager.startApplication(null, null, name));
            printApplications(manager);

            for (Job job : manager.listJobs(null, null, name)) {
                System.out.println("job " + job.getJobId() + " " + job.getOperation() + " " + job.getStatus());
            }
            System.out.print("log of job " + deploy.getJobId() + ": ");
            manager.fetchJobLog(deploy.getJobId(), "deploy", System.out);
            System.out.println();

            for (Metric m : manager.queryServiceInstanceMetricsWithMetadata(null, null, "SERVERANDCOMPONENT")) {
                System.out.println("metric " + m.getServer() + " " + m.getCategory() + " " + m.getComponent() + " " + m.getName() + " = " + m.getValue());
            }
            waitFor(manager, manager.undeployApplication(null, null, name));
            printApplications(manager);
        } finally {
            manager.release();
        }
    }

    /**
     * Polls every 200 ms, replacing job with a fresh describeJob result each time, and returns
     * only once the status is COMPLETE or FAILED, so the job it returns carries a final status.
     */
    static Job waitFor(ApplicationManager manager, Job job) throws InterruptedException {
        while (job.getStatus() != JobStatus.COMPLETE && job.getStatus() != JobStatus.FAILED) {
            Thread.sleep(200);
            job = manager.describeJob(job.getJobId());
        }
        System.out.println(job.getOperation() + " (job " + job.getJobId() + "): " + job.getStatus());
        return job;
    }

    static void printApplications(ApplicationManager manager) {
        for (Application a : manager.listApplications(null, null)) {
            System.out.println("  " + a.getApplicationName() + " " + a.getType() + " " + a.getState() + " " + a.getApplicationUrls());
        }
    }
}
