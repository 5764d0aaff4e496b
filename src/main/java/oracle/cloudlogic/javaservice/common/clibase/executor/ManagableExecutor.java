package oracle.cloudlogic.javaservice.common.clibase.executor;

/**
 * A CliExecutor implement this interface can be used with services manager
 * <br>
 * Unlike ConfirmableExecutor responsibility is to do the same thing when 
 * used in a service 
 * 
 *
 */
public interface ManagableExecutor extends CliExecutor {
	
	/**
	 * Hook for services-manager use; each implementation decides what it does.
	 */
	public void prepareToBeManaged();

}
