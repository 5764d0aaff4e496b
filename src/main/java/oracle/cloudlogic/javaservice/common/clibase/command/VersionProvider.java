/*
 * Implements a command executor that prints the tool's name and version, both read from the
 * package manifest of the main object's class. Setting the command line and validating do nothing.
 */
package oracle.cloudlogic.javaservice.common.clibase.command;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class VersionProvider implements CliExecutor {

	@Override
	public void setCommandLine(CommandLine commandLine) {		
	}

	@Override
	public void validate() {
	}

	@Override
	public void execute() throws Exception {
		// Either value is null when the package has no such manifest attribute, and the second
		// line then reads Version:null.
		String toolname=MainBase.getMain().getClass().getPackage().getImplementationTitle();
		String toolversion=MainBase.getMain().getClass().getPackage().getImplementationVersion();
		
		Logger.getDEFAULT().println(toolname);
		Logger.getDEFAULT().println("Version:"+toolversion);
		
	}
}
