package oracle.cloudlogic.javaservice.common.clibase.exception;

/**
 * The execution of the command/subcommand has failed. Such exception
 * is sometimes thrown to stop processing/exit main execution
 * 
 * 
 */
public class CliExitCodeException extends Exception {
    
    /**
     * Defaults to zero, but the only constructor always overwrites it with the given code.
     */
    int exitCode=0;
    
    public CliExitCodeException(int exitCode,String msg,Exception e) {
	super (msg,e);
	this.exitCode=exitCode;
    }

    public int getExitCode() {
        return exitCode;
    }
}
