/*
 * Runs a command-line tool on top of a subclass that supplies the command map and usage text. The
 * subclass registers itself with setMain, and the static main and mainReturn pass the arguments to
 * its doCommand. doCommand matches the first argument to a CommandLine, parses a copy of it and
 * runs it, turning each outcome into an exit code. Outside test mode every path ends in
 * System.exit; in test mode the code is returned instead. The same command map drives the help
 * output: plain text on stdout, or a full HTML page with an argument summary table written by
 * writeHelpHtml.
 */
package oracle.cloudlogic.javaservice.common.clibase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.clibase.exception.CliExitCodeException;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.TimeUtils;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public abstract class MainBase implements CommonConstants {

    /**
     * When true, doCommand returns its exit code instead of calling System.exit, so it can be
     * called in-process without ending the JVM.
     */
    private boolean TEST_MODE = false;
    public static final int DEF_MAX_COLUMN_LENGTH = 89;

    
    /**
     * Commands keyed by name, in display order. doCommand, emitHelp, getOptionsMap and
     * writeHelpHtml call this repeatedly inside their loops, so each call is expected to give the
     * same entries.
     */
    public abstract OrderedMap<String, CommandLine> getAllCommands();

    public void setTEST_MODE(boolean TEST_MODE)
    {
    	this.TEST_MODE = TEST_MODE;
    }	

    public abstract String getUsage(boolean html);

    /**
     * Scans in map order and returns the first command whose alias list contains the alias, so if
     * two commands share an alias the earlier one wins. A null alias returns null without
     * scanning.
     */
    public static CommandLine findByAlias(String alias, OrderedMap<String, CommandLine> map) {
        if (alias == null) {
            return null;
        }
        for (NameValuePair<String, CommandLine> pair : map.getList()) {
            CommandLine cmd = pair.getValue();
            if (cmd.getCommandAliases().contains(alias)) {
                return cmd;
            }
        }
        return null;
    }

    /**
     * The base version returns a new, empty Properties on every call.
     */
    public Properties getDefaultProperties(CommandLine cmd) {
        return new Properties();
    }
    /**
     * Single JVM-wide slot read by mainReturn; while it is null, mainReturn logs an error and
     * returns 10.
     */
    private static MainBase main;

    public static MainBase getMain() {
        return main;
    }
    /**
     * Wrap width handed to convertToHelpText for the command list; it is an instance field, so
     * each instance can change it.
     */
    public int MAX_COLUMN_LENGTH = DEF_MAX_COLUMN_LENGTH;
    public static final String DEFAULT_PROP_SEPARATOR = ",";
    /**
     * Command run when the first argument matches no name or alias; null turns this fallback off.
     */
    protected String defaultCommand = null;
    /**
     * PRINT_COMMAND and VERSION_COMMAND are built once, when the class loads, in the static block
     * below.
     */
    static CommandLine PRINT_COMMAND = null;
    static CommandLine VERSION_COMMAND = null;

    static {
        PRINT_COMMAND = new CommandLine();
        PRINT_COMMAND.setCommandName("print");
        PRINT_COMMAND.setDescription("Prints the usage into a html file");
        
        PRINT_COMMAND.addArg(new CommandLineArg(PARAM_OUTPUT, true,
                new CommandLineArg.FileOptionType(CommandLineArg.CardinalityEnum.one, null, null, true, true), "The directory where the usage.html is to be written."));

        VERSION_COMMAND = new CommandLine();
        VERSION_COMMAND.setCommandName(COMMAND_VERSION);
        VERSION_COMMAND.setDescription("Prints the version of the component");
    }

    /**
     * The returned code is dropped; the process status comes from the System.exit calls inside
     * doCommand unless test mode is on.
     */
    public static void main(String[] args) throws Exception {
        mainReturn(args);
    }

    /**
     * Delegates to the registered instance. Without one it returns 10 rather than exiting, so a
     * caller of mainReturn sees that code.
     */
    public static int mainReturn(String[] args) throws Exception {
        MainBase main = MainBase.getMain();
        if (main == null) {
            Logger.getDEFAULT().printlnError("No main class is registered ...");
            return EXIT_CODE_SYSTEM_ERROR_NO_MAIN_CLASS;
        }
        return main.doCommand(args);
    }

    /**
     * Exit codes: 0 success, 1 no arguments, 2 unknown command, 4 failure with no
     * CliExitCodeException in the cause chain, 5 help requested, 10 no main registered.
     */
    public static final int EXIT_CODE_SYSTEM_ERROR_NO_MAIN_CLASS = 10;
    public static final int EXIT_CODE_USER_ERROR_PRINT_USAGE = 1;
    public static final int EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT = 5;
    public static final int EXIT_CODE_USER_ERROR_CLI_ERROR = 4;
    public static final int EXIT_CODE_USER_ERROR_COMMAND_NOT_FOUND = 2;
    public static final int EXIT_CODE_SUCCESS = 0;

    /**
     * Finds the command for args[0] in this order: exact key, then the trimmed token without one
     * leading dash, then an alias, then the default command. For example, "-deploy" with no key
     * "-deploy" is looked up as "deploy".
     */
    public int doCommand(String[] args) throws Exception {
        OrderedMap<String, CommandLine> allCommands = getAllCommands();
        if (args == null || args.length == 0) {
            Logger.getDEFAULT().println(
                    CloudUtil.convertToHelpText(NLSUtil.localizeMessage(NLS_USAGE_STRING) + getUsage(false), 80, 10));
            // Prints the command list after the usage text; the no-argument case then ends with
            // code 1.
            emitHelp();
            // System.exit does not return, so outside test mode control never reaches adjustArgs
            // with an empty array.
            if(TEST_MODE)
           	 return EXIT_CODE_USER_ERROR_PRINT_USAGE;
            else
            	System.exit(EXIT_CODE_USER_ERROR_PRINT_USAGE);
        }

        // Lookup uses the adjusted array, so any change adjustArgs makes to args[0] decides which
        // command is chosen.
        args = CloudUtil.adjustArgs(args, allCommands);

        CommandLine command = allCommands.get(args[0]);

        if (command == null) {
            String removedDash = args[0].trim();
            // Only one dash is removed, so "--x" is looked up as "-x".
            if (removedDash.startsWith("-")) {
                removedDash = removedDash.substring(1, removedDash.length());
            }
            command = allCommands.get(removedDash);
            if (command == null) {
                command = MainBase.findByAlias(removedDash, allCommands);
            }
            if (command == null) {
                // unknown command: run the default one with all given args
                if (defaultCommand != null) {
                    command = allCommands.get(defaultCommand);
                    // The default name is put in front, so the unmatched token becomes that
                    // command's first option. With defaultCommand "deploy", ["app.war"] becomes
                    // ["deploy", "app.war"]. If defaultCommand is not a key in the map, command
                    // stays null and the unknown-command branch below reports it.
                    List<String> options = new ArrayList<String>();
                    options.add(defaultCommand);
                    options.addAll(Arrays.asList(args));
                    args = options.toArray(new String[]{});
                }
            } else {
                // Writes the canonical name over the dashed or alias form, so parse sees the same
                // token it would for an exact match.
                args[0] = command.getCommandName();
            }
        }

        // Reached when nothing matched and no usable default exists; the error names args[0] and
        // then the command list is printed.
        if (command == null) {
            Logger.getDEFAULT().printlnErrorI18n(NLS_ERROR_INVALID_CMD, args[0]);
            emitHelp();
            if(TEST_MODE)
            	 return EXIT_CODE_USER_ERROR_COMMAND_NOT_FOUND;
            else
            	System.exit(EXIT_CODE_USER_ERROR_COMMAND_NOT_FOUND);
            
        }

        try {
            // parse and perform run on the object returned by simpleClone, not on the entry held
            // in allCommands.
            command = (CommandLine) command.simpleClone();
            command.parse(args, this);
            // The help flag is read after parse. emitHelp is told whether more than one command
            // exists and which one is the default.
            if (command.toPrintHelp()) {
                command.emitHelp(this, allCommands.size() != 1, this.defaultCommand);
                if(TEST_MODE)
                	 return EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT;
                else
                	System.exit(EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT);
            } else {
                
            	// Debug adds TRACE and DEBUG to the allowed log types. Otherwise the allowed set
            	// is reset to DEFAULT_ALLOWED, which drops anything added by an earlier debug run
            	// in the same JVM.
            	if (command.toEnableDebug()) {
                    Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.TRACE);
                    Logger.getDEFAULT().addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
                } else {
                    Logger.getDEFAULT().setAllowed(Logger.DEFAULT_ALLOWED);
                }
                
                // Start time is logged at debug level. The inner finally logs the end time and
                // elapsed time and flushes the logger even when perform throws.
                final Date start = new Date();
                Logger.getDEFAULT().printlnDebugI18n(NLS_INFO_CMD_STARTED_AT, start.toString());
                try {
                    Logger.getDEFAULT().printlnDebug("Executing:"+command.toCommandlineArgs(true, false));
                    command.perform();
                }
                finally {
                    final Date end = new Date();
                    String diff = TimeUtils.millisToLongDHMS(end.getTime() - start.getTime());
                    Logger.getDEFAULT().printlnDebugI18n(NLS_INFO_CMD_FINISHED_AT, new String[]{end.toString(), diff});
                    Logger.getDEFAULT().flush();
                }
            }
        }
        catch (Throwable e) {
            // Any Throwable from simpleClone, parse or perform ends up here. If parsing had
            // already set the help flag, help is shown and code 5 is used instead of error
            // reporting.
            if (command.toPrintHelp()) {
                command.emitHelp(this, allCommands.size() != 1, this.defaultCommand);
                if(TEST_MODE)
               	 return EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT;
               else
            	   System.exit(EXIT_CODE_USER_ERROR_PRINT_USAGE_EXPLCIT);
            }
            // After the error is reported, the exit code comes from a CliExitCodeException found
            // in the cause chain, or 4 if there is none.
            CloudUtil.handleFinalException(e, true);
            CliExitCodeException code = CloudUtil.getCause(e, CliExitCodeException.class);
            if(TEST_MODE)
          	 return code!=null ?code.getExitCode() : EXIT_CODE_USER_ERROR_CLI_ERROR;
            else
            	 if (code != null) {
                     System.exit(code.getExitCode());
                 } else {
                     System.exit(EXIT_CODE_USER_ERROR_CLI_ERROR);
                 }
                
        } finally {
            // Runs on the returns made in test mode too. It restores the default log types only
            // when debug had been turned on.
            if (command.toEnableDebug()) {
                Logger.getDEFAULT().setAllowed(Logger.DEFAULT_ALLOWED);
            }
        }

        // Success path. The last return is reached only if System.exit returns, which it does not
        // in normal use.
        if(TEST_MODE)
          	 return EXIT_CODE_SUCCESS;
           else
          	 System.exit(EXIT_CODE_SUCCESS);
        return EXIT_CODE_SUCCESS;
    }

    /**
     * Writes to System.out through a writer using ENCODING. Command names are padded to the width
     * from getKeyMaxLengthProcessEachCommand. Errors are logged, not rethrown, and the writer is
     * only flushed, so System.out stays open.
     */
    public void emitHelp() {
        try {
            emitHelp(new PrintWriter(new OutputStreamWriter(System.out, ENCODING)), false, CloudUtil.getKeyMaxLengthProcessEachCommand(this.getAllCommands()));
        }
        catch (Throwable t) {
            Logger.getDEFAULT().printlnErrorI18n(NLS_ERROR_SYSTEM_ERROR_OCCURRED, t.getMessage());
            Logger.getDEFAULT().printlnThrowable(t);
        }
    }

    /**
     * Works in two passes. The first collects the distinct argument names that are visible in at
     * least one command and sorts them alphabetically. The second lists, in map order, the
     * commands where each name exists and is not hidden. Example: deploy has name and user, and
     * list has user; the result is {name: [deploy], user: [deploy, list]}.
     */
    public OrderedMap<String, List<CommandLine>> getOptionsMap() {
        List<String> allArgs = new ArrayList<String>();
        for (int i = 0; i < getAllCommands().getList().size(); i++) {
            CommandLine command = getAllCommands().getList().get(i).getValue();
            for (NameValuePair<String, CommandLineArg> pair : command.getArgs().getList()) {
                if (pair.getValue().isHidden())
                    continue;
                if (!allArgs.contains(pair.getName())) {
                    allArgs.add(pair.getName());
                }
            }
        }
        Collections.sort(allArgs);
        OrderedMap<String, List<CommandLine>> map = new OrderedMap<String, List<CommandLine>>();
        for (String arg : allArgs) {
            for (int i = 0; i < getAllCommands().getList().size(); i++) {
                CommandLine command = getAllCommands().getList().get(i).getValue();
                CommandLineArg commandArg = command.getArgs().get(arg);
                // An argument hidden in one command but visible in another keeps its key, listing
                // only the visible commands.
                if (commandArg == null || commandArg.isHidden())
                    continue;
                List<CommandLine> list = map.get(arg);
                // Each list is created the first time a command supports that argument, so no key
                // maps to an empty list.
                if (list == null) {
                    list = new ArrayList<CommandLine>();
                    map.put(arg, list);
                }
                list.add(command);
            }

        }
        return map;
    }

    /**
     * The usage block is written only in HTML mode. The command list is written only when more
     * than one command exists, and the writer is flushed but never closed, so the caller still
     * owns it.
     */
    public void emitHelp(PrintWriter pr, boolean html, int alignLength) {
        if (html) {
            pr
                    .println("<h3>Usage</h3><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
            pr.println(getUsage(html));
            pr.println("</pre>");
            pr.println("<hr width=\"100%\" noshade color=\"maroon\" size=\"2\"/>");
        }
        if (getAllCommands().size() > 1) {
            if (html) {
                pr.println("<a name=\"top\"></a>");
                pr.println("<h2>");
            }
            pr.println("\nPossible Commands are:");
            if (html) {
                pr.println("</h2><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");

            }
            for (int i = 0; i < getAllCommands().getList().size(); i++) {
                CommandLine command = getAllCommands().getList().get(i).getValue();
                if (!html) {
                    // Pads the name to alignLength and adds " - " and the description. alignLength
                    // + 3 is passed, matching the three characters of the " - " separator.
                    pr.println(CloudUtil
                            .convertToHelpText(
                                    CloudUtil.padChar(alignLength, ' ', command.getCommandName().trim(), alignLength, true)
                                            + " - "
                                            + command.getDescription()
                                            + (command.getCommandName().equals(defaultCommand) ? " This is the default command."
                                                    : ""), MAX_COLUMN_LENGTH, alignLength + 3));
                } else {
                    // In HTML the name becomes a link to "#" plus the name, and the text line
                    // below it pads a blank in place of the name.
                    pr.println("<a href=\"#" + command.getCommandName() + "\">" + command.getCommandName() + "</a>");
                    pr.println(CloudUtil
                            .convertToHelpText(
                                    CloudUtil.padChar(alignLength, ' ', " ", alignLength, true) + " - " + command.getDescription()
                                            + (command.getCommandName().equals(defaultCommand) ? " This is the default command" : ""),
                                    MAX_COLUMN_LENGTH, alignLength + 3));
                }
                pr.println();
            }
            if (html) {

                pr.println("</pre>");
            }
        }

        pr.flush();
    }

    /**
     * Creates the file if it is absent and throws if createNewFile fails. The page then gets a
     * header, the command list, an argument table and a help section for each command.
     */
    public void writeHelpHtml(String filePath) throws Exception {
        int alignLength = CloudUtil.getKeyMaxLengthProcessEachCommand(this.getAllCommands());
        File file = new File(filePath);
        if (!file.exists()) {
            if (!file.createNewFile())
                throw new Exception("File could not be created at:" + file.getAbsolutePath());

        }
        // FileOutputStream opens without append, so an existing file is overwritten. Auto-flush
        // pushes each println to the file.
        PrintWriter pr = new PrintWriter(new OutputStreamWriter(new FileOutputStream(file), ENCODING), true);
        pr
                .println("<!DOCTYPE html>");
        
        pr.
        println("<html><head><link rel=\"stylesheet\" href=\"css/cloud3.css\"><title>Oracle Cloud - Java Service SDK Usage</title>" +
        		                
        		"</head>" +
		"<body>" +
		"<header class=\"navbar-fixed-top\">" +
		"<hgroup class=\"container\">" +
		"<div class=\"cloudLogo columns\">" +
		"<a href='http://cloud.oracle.com' target=\"_blank\"><img alt=\"Oracle Cloud logo\" src=\"images/oracle-cloud-logo.png\" border=\"0\" />" +
		"</a></div>" +
		"</hgroup></header>" +
		         
		"<div class=\"blueBanner\">" +
		"<div class=\"container\">" +
		"<div class=\"blueBannerLogo img-center-align\">" +
		"<img src='images/cloud-java.png' alt=\"\"/></div>" +
		"<div class=\"blueBannerHeading\">" +
		"<h1 class=\"blueBannerTitleWithSubtitle\">" +
		"<a href='../index.html'style=\"color:white\">Oracle Java Cloud Service</a></h1>" +
		"<h2 class=\"blueBannerSubTitle\">All the productivity of Java, without the IT.</h2>" +
		"</div>" +
		"</div>" +
		"</div>"+
		 
		"<div class='resourcesContainer'>" +
		"<div class=\"container\">" +

		"<div class=\"resourcesSideNav\">" +
		"<ul>" +

		
		"<li class=''><a href='index.html'>Home</a></li>" +
		"<li class=''><a href='javacloud-usage.html'>CLI-Javacloud.jar</a></li>" +
		"<li class=''><a href='javacloud.properties.html'>CLI-Javacloud.properties</a></li>" +
		"<li class=''><a href='javacloud-fs-usage.html'>CLI-Filesystem Shell </a></li>" +
        "<li class=''><a href='javacloud-app-config.html'>CLI-Configuration Shell</a></li>" +
		"<li class=''><a href='whitelist-usage.html'>CLI-Whitelist.jar</a></li>" +
		"<li class=''><a href='ant-tasks.html'>ANT Tasks</a></li>" +
		"<li class=''><a href='maven-plugin.html'>Maven Plugin</a></li>" +
		"<li class=''><a href='localextension.jar.html'>SDK-Local Weblogic Domain</a></li>" +
		"<li class=''><a href='codesnippet.html'>Examples</a></li>" +
		"<li class=''><a href='samples.html'>Sample Applications</a></li>" +
				
		"</ul>" +
		"</div>" +
		 
		"<div class=\"resourcesContent\">" +
		"<div class=\"resourceSubCategoryLayout\">" +
		"<div class=\"resourceSubCategoryHeader\">" +
		"<div class=\"resourceSubCategoryTitle\">SDK-CLI</div>" +
		"</div>" +
		"<div class=\"resourceLayout\">");
		pr.println("<body>");

        emitHelp(pr, true, alignLength);
        pr.println("<hr width=\"100%\" noshade color=\"maroon\" size=\"3\"/>");
        // Its sorted argument names become the table rows, in alphabetical order.
        OrderedMap<String, List<CommandLine>> map = getOptionsMap();
        pr.println("\n<h3>Quick Argument Summary</h3><br/>");
        pr.println("<table border=\"1\">");
        pr.println("<tr>");
        pr.println("<th>Arguments");
        pr.println("</th>");
        pr.println("<th> Commands Supporting-Hyperlinked");
        pr.println("</th>");
        pr.println("</tr>");

        for (NameValuePair<String, List<CommandLine>> pair : map.getList()) {
            pr.println("<tr>");
            pr.println("<td>" + pair.getName());
            pr.println("</td>");
            pr.println("<td>");
            // Every command appears in every row. Commands that support the argument are links
            // carrying the argument description as a tooltip; the others are plain text.
            for (int i = 0; i < getAllCommands().getList().size(); i++) {
                CommandLine command = getAllCommands().getList().get(i).getValue();
                if (pair.getValue().contains(command)) {
                    // Only commands in this row's list reach here, and getOptionsMap put them
                    // there because they have this argument.
                    CommandLineArg arg = command.getArgs().get(pair.getName());
                    pr.println("<a href=\"#" + command.getCommandName() + "\" title=\"Argument Description:" + arg.getDescription()
                            + "\"  >");
                    pr.println(command.getCommandName());
                    pr.println("</a>");
                } else {
                    pr.println(command.getCommandName());
                }
                pr.println("&nbsp;");
            }
            pr.println("</td>");
            pr.println("</tr>");
        }
        pr.println("</table>");
        // Each command's detailed help follows a rule, in map order, with the same multi-command
        // flag and default name that doCommand passes.
        for (int i = 0; i < getAllCommands().getList().size(); i++) {
            CommandLine command = getAllCommands().getList().get(i).getValue();
            pr.println("<hr width=\"100%\" noshade color=\"maroon\" size=\"3\"/>");
            command.emitHelp(this, pr, true, getAllCommands().size() != 1, this.defaultCommand);
        }
        pr.println("<hr width=\"100%\" noshade color=\"maroon\" size=\"3\"/>");
        
		pr.println("</div></div></div></div></div>" +
				"<footer><div class=\"opcGlobalFooter\">"+
				"<div class=\"container\">" +
				"<div class=\"footerLeft columns\">" +
				"<ul>" +
				"<li><a href='http://www.oracle.com/corporate/index.html' target=\"_blank\">About Oracle</a></li>" +
                                "<li><a href='http://www.oracle.com/corporate/contact/index.htm' target=\"_blank\">Contact Us</a></li>" +
                                "<li><a href='http://www.oracle.com/us/legal/index.html' target=\"_blank\">Legal Notices</a></li>" +
                                "<li><a href='http://www.oracle.com/us/legal/terms/index.html' target=\"_blank\">Terms of Use</a></li>" +
                                "<li><a href='http://www.oracle.com/us/legal/privacy/index.html' target=\"_blank\">Your Privacy Rights</a></li>" +
                                "</ul>" +
				"<p>Copyright &copy; 2013, 2014 Oracle and/or its affiliates. All rights reserved.</p>" +

				"</div>" +
				"</div>" +
				"</div></footer>" +
				"</body>");
        
		pr.println("</html>");

        pr.flush();
        // Closing the writer releases the file stream opened above.
        pr.close();
    }

    /**
     * Must be called before main or mainReturn, and it replaces any instance registered earlier.
     */
    public static void setMain(MainBase main) {
        MainBase.main = main;
    }
}
