package oracle.cloudlogic.javaservice.common.clibase.executor;

/**
 * If a CsmCliExecutor implements this interface, the user is prompted to confirm the
 * execution.
 * 
 * 
 */
public interface ConfirmableExecutor {

	/**
	 * force argument name. If the command is executed with this arg is not
	 * prompted.
	 * 
	 * 
	 * @return
	 */
	public String getForceArgumentName();

	/**
	 * Confirm Message.
	 * 
	 * @return
	 */
	public String getConfirmMessage();
}
