/*
 * Tests how MainBase dispatches command-line arguments to executors. It covers lookup by name,
 * alias or default command; usage and help output; argument and execution errors turned into exit
 * codes; debug logging, confirmation, version output and HTML help. Tool registers three commands,
 * each with a mandatory name argument and the debug arguments. Before each test, setUp clears ran,
 * installs a fresh default Logger writing to log, redirects System.out to out and makes tool the
 * main instance. Executors record each successful run in the static ran list.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.MainBase;
import oracle.cloudlogic.javaservice.common.clibase.command.VersionProvider;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

public class MainBaseTest {

	/**
	 * The framework creates executors from their classes through CliExecutorProvider, so runs are
	 * collected in a static list the test can read.
	 */
	static final List<String> ran = new ArrayList<String>();

	/**
	 * validate rejects names containing "/" with a CliException. execute ends with exit code 7 for
	 * "busy" and throws a ConnectException cause for "offline". Any other name is recorded as
	 * "command:name".
	 */
	public static class Deploy implements CliExecutor {
		CommandLine cmd;

		public void setCommandLine(CommandLine cmd) {
			this.cmd = cmd;
		}

		public void validate() throws CliException {
			if (cmd.getArgValue("name").contains("/")) throw new CliException("Invalid name " + cmd.getArgValue("name"));
		}

		public void execute() throws Exception {
			if (cmd.getArgValue("name").equals("busy")) throw new CliExitCodeException(7, "busy", null);
			if (cmd.getArgValue("name").equals("offline")) throw new Exception(new java.net.ConnectException("Connection refused"));
			ran.add(cmd.getCommandName() + ":" + cmd.getArgValue("name"));
		}
	}

	/**
	 * Same behaviour as Deploy, but the command is confirmable, so a delete without -force does
	 * not reach execute.
	 */
	public static class Delete extends Deploy implements ConfirmableExecutor {
		public String getForceArgumentName() {
			return null;
		}

		public String getConfirmMessage() {
			return "Delete?";
		}
	}

	static class Tool extends MainBase {
		final OrderedMap<String, CommandLine> commands = new OrderedMap<String, CommandLine>();

		/**
		 * The default command runs when the arguments start with an option; with null, a command
		 * name is required.
		 */
		Tool(String defaultCommand) {
			this.defaultCommand = defaultCommand;
			add("deploy-app", "Deploys an application.", Deploy.class);
			add("delete", "Deletes an application.", Delete.class).addArg(
					new CommandLineArg("force", false, new CommandLineArg.BooleanOptionType(), "Deletes without asking."));
			// Clearing the argument list removes the mandatory name argument, so "version" runs
			// with no options.
			add("version", "Prints the version.", VersionProvider.class).getArgs().getList().clear();
			setTEST_MODE(true);
		}

		CommandLine add(String name, String desc, Class<? extends CliExecutor> exec) {
			CommandLine cmd = new CommandLine();
			cmd.setCommandName(name);
			cmd.setDescription(desc);
			cmd.addArg(new CommandLineArg("name", true, new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one, null, null),
					"The application name."));
			cmd.addDebugArgs();
			cmd.setExtraArgs(null);
			cmd.setCliProvider(new CliExecutorProvider(exec));
			commands.put(name, cmd);
			return cmd;
		}

		public OrderedMap<String, CommandLine> getAllCommands() {
			return commands;
		}

		public String getUsage(boolean html) {
			return "tool <command> [options]";
		}
	}

	StringWriter log = new StringWriter();
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	/**
	 * Keeps the real stdout so tearDown can restore it after each test.
	 */
	PrintStream stdout = System.out;
	Tool tool = new Tool(null);

	@Before
	public void setUp() throws Exception {
		ran.clear();
		Logger.setDEFAULT(new Logger(new PrintWriter(log), true));
		System.setOut(new PrintStream(out, true));
		MainBase.setMain(tool);
	}

	@After
	public void tearDown() {
		System.setOut(stdout);
	}

	private int run(String... args) throws Exception {
		// Returns the exit code, which the tests compare with MainBase's constants.
		return MainBase.mainReturn(args);
	}

	@Test
	public void runsACommandByNameAliasOrDefault() throws Exception {
		assertEquals(0, run("deploy-app", "-name", "a"));
		// "deployapp" is the command's alias without a hyphen, and " -deploy-app" with a leading
		// space and hyphen is accepted too. Both run deploy-app.
		assertEquals(0, run("deployapp", "-name", "b"));
		assertEquals(0, run(" -deploy-app", "-name", "c"));
		// With deploy-app as the default, arguments that start with an option run it.
		MainBase.setMain(new Tool("deploy-app"));
		assertEquals(0, run("-name", "d"));
		assertEquals("[deploy-app:a, deploy-app:b, deploy-app:c, deploy-app:d]", ran.toString());
	}

	@Test
	public void usageHelpAndUnknownCommands() throws Exception {
		// With no arguments, the usage goes to the log and the list of commands goes to stdout.
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_PRINT_USAGE, run());
		assertTrue(log.toString(), log.toString().contains("Usage: tool <command> [options]"));
		assertTrue(out.toString().contains("Possible Commands are:"));
		assertTrue(out.toString().contains("deploy-app - Deploys an application."));

		out.reset();
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_COMMAND_NOT_FOUND, run("undeploy"));
		assertTrue(log.toString().contains("[ERROR] : The command \"undeploy\" is not known."));
		assertTrue(out.toString().contains("Possible Commands are:"));

		// -help returns the explicit-usage code and prints the argument help, and no executor
		// runs.
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT, run("deploy-app", "-help"));
		String help = log.toString();
		assertTrue(help, help.contains("Mandatory argument(s):\n----------------------\nname       - The application name."));
		assertTrue(help.contains("Command alias:[deployapp]"));
		assertTrue(ran.isEmpty());
	}

	@Test
	public void argumentErrorsAndExitCodes() throws Exception {
		// A missing mandatory option gives the CLI error code, an error and a tip.
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_CLI_ERROR, run("deploy-app"));
		assertTrue(log.toString().contains("[ERROR] : The option \"name\" is mandatory."));
		assertTrue(log.toString().contains("[TIP] : Use -help to list the options"));

		assertEquals(MainBase.EXIT_CODE_USER_ERROR_CLI_ERROR, run("deploy-app", "stray"));
		assertTrue(log.toString().contains("The option \"stray\" must start with a hyphen (-)."));
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_CLI_ERROR, run("deploy-app", "-name"));
		assertTrue(log.toString().contains("The option \"name\" needs a value."));
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_CLI_ERROR, run("deploy-app", "-name", "a/b"));
		assertTrue(log.toString().contains("[ERROR] : Invalid name a/b"));
		// The code carried by CliExitCodeException is returned unchanged: 7.
		assertEquals(7, run("deploy-app", "-name", "busy"));
		// A ConnectException cause is reported as an unreachable server, followed by the cause's
		// class name, with the CLI error code.
		assertEquals(MainBase.EXIT_CODE_USER_ERROR_CLI_ERROR, run("deploy-app", "-name", "offline"));
		assertTrue(log.toString().contains("[ERROR] : The server could not be reached: Connection refused\n  [ERROR] : java.net.ConnectException"));

		// An unknown option only produces a warning and the command still runs. Without -debug, no
		// DEBUG lines appear.
		assertEquals(0, run("deploy-app", "-name", "x", "-other", "1"));
		assertTrue(log.toString().contains("[WARNING] : The option \"-other\" is not known and is ignored."));
		assertEquals("[deploy-app:x]", ran.toString());
		assertFalse(log.toString().contains("[DEBUG]"));
	}

	@Test
	public void debugConfirmationAndVersion() throws Exception {
		assertEquals(0, run("deploy-app", "-name", "a", "-debug"));
		// -debug logs the command line with quoted values, showing the flag as "true".
		assertTrue(log.toString(), log.toString().contains("[DEBUG] : Executing:deploy-app -name \"a\" -debug \"true\""));
		assertTrue(log.toString().contains("[DEBUG] : Command finished at"));
		// After the run, the default logger's allowed levels are back to DEFAULT_ALLOWED, so debug
		// output lasts only for that run.
		assertEquals(Logger.DEFAULT_ALLOWED, Logger.getDEFAULT().getAllowed());

		// no console to confirm on: only a forced delete runs
		assertEquals(0, run("delete", "-name", "a"));
		assertEquals(0, run("delete", "-name", "b", "-force"));
		assertEquals("[deploy-app:a, delete:b]", ran.toString());

		assertEquals(0, run("version"));
		assertTrue(log.toString().contains("Version:"));
	}

	@Test
	public void writesTheHelpAsHtml() throws Exception {
		// The file is deleted before the asserts, so it does not remain if one of them fails. The
		// usage text is accepted with "<" escaped or not.
		File file = File.createTempFile("usage", ".html");
		tool.writeHelpHtml(file.getPath());
		String html = new String(CommonUtils.readFile(file.getPath()), "UTF-8");
		file.delete();
		assertTrue(html.contains("tool &lt;command> [options]") || html.contains("tool <command> [options]"));
		assertTrue(html.contains("<a href=\"#deploy-app\">deploy-app</a>"));
		assertTrue(html.contains("<td>force"));
		assertTrue(html.trim().endsWith("</html>"));
	}
}
