package oracle.cloudlogic.javaservice.common.clibase.executor;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;

/**
 * Lifecycle: validate runs after the command line is parsed and before execute. Throwing a
 * CliException from validate is how bad input is rejected before any work starts.
 */
public interface CliExecutor {
    

    /**
     * Hands the parsed command line to the executor. Implementations with nothing to read, such as
     * VersionProvider, leave it empty.
     */
    void setCommandLine(CommandLine commandLine);

    /**
     * This method is called after the parsing of the command line (and environment settings) and
     * before the method "execute" to validate the parameters of {@link CommandLine}.
     * <p>
     * Example:
     * <ul>
     * <li>missing mandatory "options" or "files"</li>
     * <li>invalid "options" (e.g. "java" is not on the supported list for option of
     * -runAs)</li>
     * <li>invalid "file" (e.g. specified "wallet file path" is not a valid path at the time of the validation)</li>
     * </ul>
     * 
     * @throws CliException if the validation fails
     * 
     */
    void validate() throws CliException;

    /**
     * This method is called to execute the actual command/subCommand.
     * 
     * @throws Exception is thrown during the execution
     */
    void execute() throws Exception;
    

}
