package oracle.cloudlogic.javaservice.common.api.exception;

import oracle.cloudlogic.javaservice.types.JobType;

/*
 * An action is initiated on a resource while another action is active on that resource moment.
 * The active has to be completed prior to the next one to be initiated.
 */
public class ResourceBusyException extends ServiceResourceException {

	/**
	 * job is stored as given and reported by getActiveJob.
	 */
	public ResourceBusyException(String name, String type,JobType job,String message) {
		super(name, type, message);
		this.activeJob = job;
	}
	
	/**
	 * Copies the active job, name and type from the original; only the message is replaced.
	 */
	public ResourceBusyException(ResourceBusyException original,String message) {
		super(original, message);
		this.activeJob = original.activeJob;
	}
	
	private JobType activeJob = null;
	
	public JobType getActiveJob() {
		return activeJob;
	}
}
