/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.exception;

import oracle.cloud.paas.model.Job;

public class ResourceBusyException extends RuntimeException {

    public ResourceBusyException(String message) {
        super(message);
    }

    /** The application is busy with a job that has not ended. */
    public static ResourceBusyException createActiveJobException(String application, Job job) {
        return new ResourceBusyException("Application " + application + " is busy with job " + job.getJobId()
                + " (" + job.getOperation() + ", " + job.getStatus() + "). Try again when it has ended.");
    }
}
