/*
 * Models one command of a command-line tool: its name, aliases, description, an ordered map of
 * CommandLineArg options, optional positional extra arguments, and a provider that builds the
 * executor. Arguments are registered first (addArg, addDebugArgs), shortcuts are assigned by
 * updateShortCut, and then parse fills values from the raw tokens. parse then resolves each
 * missing value from default properties supplied by MainBase, then from the arg's default, and
 * checks mandatory args, prompting for passwords last. perform builds the executor, binds this
 * object to it, validates, optionally asks for confirmation and executes. emitHelp, emitToolHelp
 * and toCommandlineArgs render the same map as help text or as a command string.
 */
package oracle.cloudlogic.javaservice.common.clibase;

import java.io.Console;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;
import java.util.Set;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import oracle.cloudlogic.javaservice.common.clibase.display.Grid;
import oracle.cloudlogic.javaservice.common.clibase.exception.CliException;
import oracle.cloudlogic.javaservice.common.clibase.exception.InvalidArgException;
import oracle.cloudlogic.javaservice.common.clibase.exception.MissingMandatoryArgException;
import oracle.cloudlogic.javaservice.common.clibase.executor.CliExecutor;
import oracle.cloudlogic.javaservice.common.clibase.executor.ConfirmableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.executor.ManagableExecutor;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.provider.CliExecutorProvider;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.OrderedMap;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class CommandLine implements CommonConstants {
  /**
   * Name of a system property; when it is exactly "false", parse skips main.getDefaultProperties,
   * so values come only from the tokens and each arg's default.
   */
  public static final String PROPERTY_FILE_RESOLVE = "PROPERTY_FILE_RESOLVE";
  
  private String commandName;
  
  /**
   * True only when a help arg is registered and its value is exactly "true"; parse then skips
   * default resolution and mandatory checks so help can print without required args.
   */
  public boolean toPrintHelp() {
    if (getArgs().get(PARAM_HELP) != null && "true".equals(getArgs().get(PARAM_HELP).getOptionValue())) return true;
    else return false;
  }
  
  /**
   * Same test as toPrintHelp but on the debug arg: false when that arg is unregistered or holds
   * anything other than the exact string "true".
   */
  public boolean toEnableDebug() {
    if (getArgs().get(PARAM_DEBUG) != null && "true".equals(getArgs().get(PARAM_DEBUG).getOptionValue())) return true;
    else return false;
  }
  
  public void addCommandAlias(String alias) {
    aliases.add(alias);
  }
  
  /**
   * Alternate names for the command; setCommandName adds a dash-free alias automatically, and the
   * set collapses duplicates, which simpleClone relies on when it copies aliases.
   */
  private final Set<String> aliases = new HashSet<String>();
  
  public Set<String> getCommandAliases() {
    return aliases;
  }
  
  public void enableDebug() {
    // When no debug arg is registered, setValue creates one with a boolean type; otherwise the
    // type is ignored and only the value changes.
    setValue(PARAM_DEBUG, "true", new CommandLineArg.BooleanOptionType());
  }
  
  private String description;
  private CliExecutorProvider<? extends CliExecutor> cliProvider = null;
  protected CliExecutor executor = null;
  /**
   * Keyed by option name; iteration order here drives help sections, toCommandlineArgs output and
   * the order in which parse resolves defaults and checks mandatory args.
   */
  private OrderedMap<String,CommandLineArg> args = new OrderedMap<String,CommandLineArg>();
  
  public void addArg(CommandLineArg arg) {
    args.put(arg.getOptionName(), arg);
  }
  
  public void setValue(String param, String value) {
    setValue(param, value, new CommandLineArg.StringOptionType(CommandLineArg.CardinalityEnum.one,null, null));
  }
  
  public void setValue(String param, String value, CommandLineArg.OptionType type) {
    // setArgs can install null, so the map is recreated before lookup.
    if (args == null) args = new OrderedMap<String,CommandLineArg>(); 
    CommandLineArg arg = args.get(param);
    // The supplied type is used only when the param is not already registered; an existing arg
    // keeps its own type and settings.
    if (arg == null) arg = new CommandLineArg(param, true, type, false, "");
    arg.setOptionValue(value);
    addArg(arg);
  }
  
  public void addArgs(List<CommandLineArg> args) {
    // A null list is ignored; elements are added in list order, which fixes their help and
    // resolution order.
    if (args == null) return;
    for (int i = 0; i < args.size(); i++) {
      addArg(args.get(i));
    }
  }
  
  public void setCommandName(String commandName) {
    this.commandName = commandName;
    if (commandName != null) {
      // Strips every hyphen, e.g. "list-apps" gets alias "listapps"; a name without hyphens gets
      // no alias.
      String alias = commandName.replaceAll("\\-", ""); //check for dash
      if (!commandName.equals(alias)) addCommandAlias(alias);
    }
  }
  
  /**
   * 
   * @return commandline args of the visible args whose value differs from the default
   */
  public String toCommandlineArgs() {
    return toCommandlineArgs(true, false);
  }
  
  /**
   * An arg is written when it is visible and either has a null value but is mandatory (written as
   * -name "") or has a value different from its default. Passwords are masked one '*' per
   * character unless printPwd is set, e.g. "secret" becomes " -pwd ******" without quotes. With
   * includeCMD false the result begins with a space.
   */
  public String toCommandlineArgs(boolean includeCMD, boolean printPwd) {
    StringBuffer buffer = new StringBuffer(includeCMD ? commandName : "");
    if (args != null) {
      for (CommandLineArg arg : args.values()) {
        if (arg.isHidden()) continue;
        boolean addArg = false;
        if (arg.getOptionValue() == null) {
          addArg = arg.isMandatory();
        } else {
          addArg = !arg.getOptionValue().equals(arg.getOptionDefaltValue());
        }
        if (addArg) {
          buffer.append(" -" + arg.getOptionName());
          if (arg.getOptionValue() != null) {
            if (arg.isPassword()) {
              if (printPwd) {
                buffer.append(" \"" + arg.getOptionValue() + "\"");
              } else {
                buffer.append(" " + arg.getOptionValue().replaceAll(".", "*"));  
              }
            } else {
              buffer.append(" \"" + arg.getOptionValue() + "\"");
            }
          }
          else buffer.append(" \"\"");
        }
      }
    }
    // Extra positional args are appended last, separated by single spaces, in the order parse
    // collected them.
    if (getExtraArgs() != null) {
      buffer.append(" " + CloudUtil.getSeparatedListOfString(getExtraArgs(),"","",false," "));
    }
    
    return buffer.toString();
  }
  
  /**
   * Excluded from XML binding; the args are exposed instead as a list of "argument" elements
   * through getArgument.
   */
  @XmlTransient
  public OrderedMap<String,CommandLineArg> getArgs() {
    return args;
  }
  
  @XmlElement(name="command-name")
  public String getCommandName() {
    return commandName;
  }
  
  @XmlElement(name="argument")
  public List<CommandLineArg> getArgument() {
    // Returns a new list, so adding or removing elements does not change the registered map.
    return new ArrayList<CommandLineArg>(args.values());
  }
  
  
  /**
   * Linear scan in registration order returning the first arg whose shortcut equals sc; args
   * without a shortcut are skipped, and null means no match. parse falls back to this when a token
   * is not a full option name.
   */
  public CommandLineArg findWithShortCut(String sc) {
    if (args == null || args.getList() == null) return null;
    for (NameValuePair<String, CommandLineArg> arg : args.getList()) {
      if(arg.getValue().getShortCut() == null) continue;
      if (arg.getValue().getShortCut().equals(sc)) 
        return arg.getValue();
    }
    return null;
  }
  
  /**
   * The command-qualified key wins over the bare key, e.g. for command "deploy" and arg "user" it
   * tries "deploy.user" and then "user"; defaultProps must not be null.
   */
  public String getDefaultProperty(String command, String arg, Properties defaultProps) {
    String val = defaultProps.getProperty(command + "." + arg);
    if (val != null) return val;
    return defaultProps.getProperty(arg);
  }

  /**
   * Walks the tokens with optionExpected toggled at the end of every iteration: an option token
   * normally flips it to false so the next token is read as its value. For
   * ["deploy","-name","app","-debug","-force","false"] the result is name=app, debug=true (the
   * next token starts with '-') and force=false (explicit true/false is consumed as a value).
   * Afterwards, unless help is requested, missing values are resolved and mandatory args checked.
   */
  public void parse(String[] cArgs, MainBase main) throws Exception {
    if (cArgs == null || cArgs.length == 0) throw new CliException("No args found");
    // Token zero is always the command name; an empty array is rejected before anything is stored.
    setCommandName(cArgs[0].trim());

    // follow step and set command arg value
    List<String> unrecognized = new ArrayList<String>();
    if (cArgs.length > 1) {
      boolean optionExpected = true;
      CommandLineArg arg = null;
      for (int i = 1; i < cArgs.length; i++) {
        if (optionExpected == true) {
          if (!cArgs[i].startsWith("-")) {
            // Positional tokens are accepted only while extraArgs is non-null; setExtraArgs(null)
            // turns any bare token in option position into an error.
            if (extraArgs == null) {
              throw new InvalidArgException(
                  NLSUtil.localizeMessage(NLS_COMMAND_OPTION_NOT_STARTINGWITH_HYPHEN, new Object[] { cArgs[i] }));
            }
            else {
              extraArgs.add(cArgs[i]);
              // Setting false here and flipping at the loop end leaves optionExpected true, so the
              // positional token consumes only itself.
              optionExpected = false;
            }
          } else {
            // Only the first hyphen is removed, so "--name" looks up "-name" and falls through to
            // the shortcut search.
            String option = cArgs[i].substring(1, cArgs[i].length());
            arg = getArgs().get(option);
            if (arg == null) arg = findWithShortCut(option);
            if (arg == null) {
                unrecognized.add(cArgs[i]);
                // An unknown option also swallows the following token when it does not start with
                // '-', treating it as that option's value; both are skipped with only a warning
                // later.
                if (i + 1 < cArgs.length && !cArgs[i + 1].startsWith("-"))
                  i++;
              optionExpected = false;
            }// no arg by the given option
            else if (arg.isValueRequired() == false) {
              // Boolean-style args need no value: a following option or the end of input means
              // "true".
              if (i + 1 < cArgs.length) {
                if (cArgs[i + 1].startsWith("-")) {
                  // no value for boolean arg
                  arg.setOptionValue("true");// -debug
                  optionExpected = false;
                } else {
                  // Leaving optionExpected true here makes the flip below route the next token
                  // into the value branch.
                  if(cArgs[i + 1].equals("true") || cArgs[i + 1].equals("false")) {
                    //go for parsing that value
                  } else {
                    throw new InvalidArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_INVALID, new Object[] { arg.getOptionName(), cArgs[i + 1] }));
                  }
                }
              } else {
                arg.setOptionValue("true");// -debug
                optionExpected = false;
              }
            }
          }
        } else {
            // Any token is taken as the value, even one starting with '-', so "-user -x" sets user
            // to "-x".
            arg.setOptionValue(cArgs[i]);
        }
        optionExpected = !optionExpected;
      }

      // The last option was left waiting for a value, e.g. "deploy -name".
      if (!optionExpected) {
        throw new CliException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED_WHEN_OPTION_SPECIFIED, arg.getOptionName()));
      }
    }

    if (!toPrintHelp()) {
      for (String un : unrecognized) {
        Logger.getDEFAULT().printlnWarningI18n(NLS_COMMAND_OPTION_INVALID, new Object[] { un, PARAM_HELP, getCommandName() });
      }
      
      Properties defaultProps = null;
      // getDefaultProperties may return null, in which case an empty Properties is used so lookups
      // below simply miss.
      if(!"false".equals(System.getProperty(PROPERTY_FILE_RESOLVE))) {
        defaultProps = main.getDefaultProperties(this);
      }
      if(defaultProps == null) defaultProps = new Properties();
      
      List<CommandLineArg> pwds = new ArrayList<CommandLineArg>();
      for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
        CommandLineArg arg = it.next();
        // password args are not resolved from the default properties
        if((arg.getOptionValue() == null) && 
            (arg.getOptionType() == null || !CommandLineArg.PasswordType.class.isAssignableFrom(arg.getOptionType().getClass()))) 
          arg.setOptionValue(getDefaultProperty(getCommandName(),arg.getOptionName(), defaultProps));
        if (arg.getOptionValue() == null) {
          arg.setOptionValue(arg.getOptionDefaltValue());
        }
        if (arg.isMandatory() && arg.getOptionValue() == null) {
          // Replacement args are read by their current value, which includes properties and
          // defaults only for args that come earlier in the map than this one.
          if(arg.getReplacementOptionNames() != null && arg.getReplacementOptionNames().size() != 0) {
            String val = null;
            for(String name : arg.getReplacementOptionNames()) {
              val = getArgValue(name);
              if(val != null) break;
            }
            if(val == null) {
              // Passwords are collected rather than prompted at once, so every non-password
              // failure surfaces before any prompt is shown.
              if (arg.isPassword()) {
                //if it is password then let's try prompting.
                pwds.add(arg);
              } else {
                Logger.getDEFAULT().printlnTipI18n(NLS_TIP_SUGGEST_HELP, PARAM_HELP);
                throw new MissingMandatoryArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED, arg.getOptionName()) + " " + 
                    NLSUtil.localizeMessage(NLS_OPTION_ALTERNATIVES, CloudUtil.getCommaSeparatedListOfString(arg.getReplacementOptionNames())));
              }
            }
          } else {//no replacement option
            if (arg.isPassword()) {
              //if it is password then let's try prompting.
              pwds.add(arg);
            } else {
              Logger.getDEFAULT().printlnTipI18n(NLS_TIP_SUGGEST_HELP, PARAM_HELP);
              throw new MissingMandatoryArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED, arg.getOptionName()));
            }  
          }
        }
      }//end of the check for missing mandatory arguments
      
      //handle mandatory password 
      for (CommandLineArg pwd : pwds) {
        // A false result from prompt is treated the same as a missing mandatory value.
        if (!pwd.prompt()) {
          Logger.getDEFAULT().printlnTipI18n(NLS_TIP_SUGGEST_HELP, PARAM_HELP);
          throw new MissingMandatoryArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED, pwd.getOptionName()));
        }
      }
    }
  }
  
  /**
   * After any value is being updated, it verifies.
   * Assumption: Default values for properties are loaded first.
   * 
   */
  public void verifyArgs() throws CliException {
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if(("".equals(arg.getOptionValue())) && (!arg.isNullStringAllowed()))
        throw new InvalidArgException(NLSUtil.localizeMessage(NLS_ERR_ZERO_LENGTH_STR_NOT_ALLOWED, arg.getOptionName()));
      if (arg.getOptionValue() == null) {
        arg.setOptionValue(arg.getOptionDefaltValue());
      }
      if (arg.isMandatory() && arg.getOptionValue() == null) {
        if(arg.getReplacementOptionNames() != null && arg.getReplacementOptionNames().size() != 0) {
          String val = null;
          for(String name : arg.getReplacementOptionNames()) {
            val = getArgValue(name);
            if(val != null) break;
          }
          if(val == null) {
            if (!toPrintHelp())
              Logger.getDEFAULT().printlnTipI18n(NLS_TIP_SUGGEST_HELP, PARAM_HELP);
            throw new MissingMandatoryArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED, arg.getOptionName()) + " " + 
                  NLSUtil.localizeMessage(NLS_OPTION_ALTERNATIVES, CloudUtil.getCommaSeparatedListOfString(arg.getReplacementOptionNames())));
          }
        } else {//no replacement option
          if (!toPrintHelp())
            Logger.getDEFAULT().printlnTipI18n(NLS_TIP_SUGGEST_HELP, PARAM_HELP);
          throw new MissingMandatoryArgException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_REQUIRED, arg.getOptionName()));
        }
      }
    }
  }
  
  
  /**
   * Creates the executor, validates it, asks for confirmation when the
   * executor requires it and no force argument is set, then executes it.
   * @throws Exception
   */
  public void perform() throws Exception {
    perform(false);
  }
  /**
   * Order matters: the executor is created fresh on each call, prepared for management only on the
   * UI path, bound to this command line before validate, and validated before any confirmation, so
   * validation errors surface without a prompt. A declined confirmation returns without executing,
   * but the executor field still holds the new instance.
   */
  public void perform(boolean onUI) throws Exception {
    executor = cliProvider.create();
    if(onUI && ManagableExecutor.class.isAssignableFrom(executor.getClass())) {
      ((ManagableExecutor)executor).prepareToBeManaged();
    }
    
    executor.setCommandLine(this);
    executor.validate();
    if(ConfirmableExecutor.class.isAssignableFrom(executor.getClass())) {
      ConfirmableExecutor exec = ((ConfirmableExecutor)executor);
      String force = exec.getForceArgumentName();
      
      // Executors that do not name a force argument fall back to an arg called "force"; if its
      // value parses as true, the prompt is skipped.
      if(force == null) force = "force";
      if(!getValueAsBoolean(force)) {
        String message = exec.getConfirmMessage();
        // Default text uses the command description and ends with "(yes/no):" appended below.
        if(message == null) message = "[" + getDescription() + "]\nAre you sure you want to perform this action?";
        message += "(yes/no):";
        if(!readConfirmation(message))return;
      }
    }
    executor.execute();
  }
  
  /**
   * Reads a yes/no answer from the console; false when no console is available.
   */
  public static boolean readConfirmation(String argDesc) {
    Console cons = null;
    if((cons = System.console()) != null) {
      Logger.getDEFAULT().flush();
      Logger.getDEFAULT().print(argDesc);
      Logger.getDEFAULT().flush();
      String yes = cons.readLine();
      if(yes != null)
        return ("yes".equalsIgnoreCase(yes.trim()));
    }
    return false;
  }
  
  
  public CliExecutor getExecutor() {
    return executor;
  }
  
  public void setDescription(String description) {
    this.description = description;
  }
  
  public String getDescription() {
    return description;
  }
  
  public void emitHelp(MainBase main, boolean emitcommand, String defCommand) {
    // Plain-text help written to the writer underlying the default Logger.
    emitHelp(main, Logger.getDEFAULT().getActual(), false, emitcommand, defCommand);
  }
  
  /**
   * Prints Grid.HORIZONTAL length times without a newline; callers add the println.
   */
  public void printUnderline(PrintWriter pr, int length) {
    for (int i = 0; i < length; i++)
      pr.print(Grid.HORIZONTAL);
  }
  
  /**
   * to be called after command is registered.
   */
  public void updateShortCut() {
    // Blank shortcuts are filled from findShortCutToSuggest, which receives this command line;
    // every resulting shortcut, explicit or suggested, must be unique, and a repeat throws
    // RuntimeException.
    if (args == null || args.getList() == null) return;
    List<String> dups = new ArrayList<String>();
    for (NameValuePair<String, CommandLineArg> arg : args.getList()) {
      if (arg.getValue().getShortCut() == null || arg.getValue().getShortCut().trim().equals(""))
        arg.getValue().setShortCut(arg.getValue().findShortCutToSuggest(this));
      if(arg.getValue().getShortCut() != null) {
        if (dups.contains(arg.getValue().getShortCut())) {
          throw new RuntimeException("Duplicate shortcuts on the code:" + arg.getValue().getShortCut());
        } else {
          dups.add(arg.getValue().getShortCut());
        }
      }
    }
  }
  
  /**
   * Lists args in four sections: mandatory, optional (excluding debug and advanced), advanced, and
   * diagnostic. Only the diagnostic section has no hidden check, so every debug arg appears there.
   * In HTML mode headings and blocks are wrapped in tags; in text mode headings are underlined.
   */
  public void emitHelp(MainBase main, PrintWriter pr, boolean html, boolean emitCommand, String defaultCommand) {
    if (html) {
      pr.println("<a name=\"" + getCommandName() + "\"><h3>");
      pr.println("<a href=\"#top\">Top</a><h3>");
    }
    // The column width is the longest option name, widened to the command name if that is longer;
    // wrapped continuation lines indent by that width plus 3 for the " - " separator, e.g. width
    // 10 gives an indent of 13.
    int alignLength = CloudUtil.getKeyMaxLength(getArgs());
    if (emitCommand) {
      pr.println("Command:");
      if(!html) {printUnderline(pr, "Command:".length());pr.println();}
      if (html) pr.println("</h3></a>");
      if(alignLength < getCommandName().length())
        alignLength =  getCommandName().length();
      if (html) pr.println("<pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
      String desc = getDescription();
      // Only '<' is escaped for HTML output.
      if (html) desc = desc.replaceAll("\\<", "&lt;");
      pr.println(CloudUtil.convertToHelpText(CloudUtil.padChar(
          alignLength, ' ', getCommandName().trim(), alignLength, true) + " - " + desc + 
              (getCommandName().equals(defaultCommand)?" This is the default command.":"") + 
              (aliases.isEmpty()?"":"\n\nCommand alias:" + aliases.toString()), 
          main.MAX_COLUMN_LENGTH , alignLength + 3));
      if (html) pr.println("</pre>");
      if (html) pr.println("<h4>"); 
      if (!html) pr.println("\n");
    }
    
    pr.println("Mandatory argument(s):");
    if(!html) {printUnderline(pr, "Mandatory argument(s):".length());pr.println();}
    if (html) pr.println("</h4><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
      
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (arg.isHidden() || !arg.isMandatory()) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    if (html) pr.println("</pre>");
    if (html) pr.println("<h4>"); 
    if (!html) pr.println("\n");
    
    pr.println("Optional arguments(s):");
    if(!html) {printUnderline(pr, "Optional arguments(s):".length());pr.println();}
    if (html) pr.println("</h4><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (arg.isHidden() || arg.isMandatory() || arg.isDebugArg() || arg.isAdvancedOption()) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    if (html) pr.println("</pre>");
    if (html) pr.println("<h4>"); 
    if (!html) pr.println("\n");
    
    pr.println("Advanced argument(s):");
    if(!html) {printUnderline(pr, "Advanced argument(s):".length());pr.println();}
    if (html) pr.println("</h4><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (arg.isHidden() || !arg.isAdvancedOption()) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    if (html) pr.println("</pre>");
    if (html) pr.println("<h4>"); 
    if (!html) pr.println("\n");
        
    pr.println("Diagnostic/Help argument(s):");
    if(!html) {printUnderline(pr, "Diagnostic/Help argument(s):".length());pr.println();}
    if (html) pr.println("</h4><pre style=\"font-family:Helvetica Neue,Helvetica,Arial,sans-serif;font-size:13px;line-height:18px;color: #333333;width:100\">");
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (!arg.isDebugArg()) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    if (html) pr.println("</pre>");
    
    pr.flush();
  }
  
  /**
   * Tool-style variant with shorter headings: it leaves PARAM_OUTPUT out of the optional list and
   * the help arg out of the diagnostic list, and its advanced list has no hidden check.
   */
  public void emitToolHelp(MainBase main, PrintWriter pr, boolean html, String defCommand) {
    int alignLength = CloudUtil.getKeyMaxLength(getArgs());
    if(alignLength < getCommandName().length())
      alignLength =  getCommandName().length();
    pr.println(CloudUtil.convertToHelpText(CloudUtil.padChar(
        alignLength, ' ', "\n\n\n", alignLength, true) + getDescription() + 
        (getCommandName().equals(defCommand)?" This is the default command":"") + 
            (aliases.isEmpty()?"":"\n\nCommand alias:" + aliases.toString()), 
        main.MAX_COLUMN_LENGTH , alignLength + 3));
    pr.println("\n");
    
    pr.println("Mandatory:");
    printUnderline(pr, "Mandatory:".length());
    pr.println();
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (arg.isHidden() || !arg.isMandatory()) continue;
      //wrap text 
      String desc = arg.getDescription();
      if(arg.getReplacementOptionNames() != null && arg.getReplacementOptionNames().size() != 0) {
        desc += " This is not required when one from " + 
            CloudUtil.getCommaSeparatedListOfString(arg.getReplacementOptionNames()) + " is specified.";    
      }
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    pr.println("\n");
    
    pr.println("Optional:");
    printUnderline(pr, "Optional:".length());
    pr.println();
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      // Optional excludes mandatory, debug and advanced args so each arg falls into one of the
      // later sections.
      if (arg.isHidden() || arg.isMandatory() || arg.isDebugArg() || arg.isAdvancedOption() || arg.getOptionName().equals(PARAM_OUTPUT)) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    
    pr.println("\n");
    
    pr.println("Advanced:");
    printUnderline(pr, "Advanced:".length());
    pr.println();
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (!arg.isAdvancedOption()) continue;
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    
    pr.println("\n");
    
    pr.println("Diagnostic/Help arguments:");
    printUnderline(pr, "Diagnostic/Help arguments:".length());
    pr.println();
    for (Iterator<CommandLineArg> it = getArgs().values().iterator() ; it.hasNext();) {
      CommandLineArg arg = it.next();
      if (!arg.isDebugArg()) continue;
      if (arg.getOptionName().equals(PARAM_HELP)) continue;//skip it.
      //wrap text 
      pr.println(arg.getCLIHelpMessage(alignLength, main.MAX_COLUMN_LENGTH, html));
      pr.println();
    }
    
    pr.flush();
  }
  
  
  /**
   * Starts as an empty list so parse accepts positional tokens by default.
   */
  private List<String> extraArgs = new ArrayList<String>();

  public void setExtraArgs(List<String> extraArgs) {
    this.extraArgs = extraArgs;
  }

  public List<String> getExtraArgs() {
    return extraArgs;
  }
  
  /**
   * Builds a new CommandLine sharing the same provider, with a copied extra-args list and each arg
   * copied through its own simpleClone, skipping hidden args when includeHidden is false. The
   * executor is not carried over. setCommandName may already add the dash-free alias; the later
   * addAll merges into the set without duplicates.
   */
  public Object simpleClone(boolean includeHidden) throws CloneNotSupportedException {
    CommandLine cl = new CommandLine();
    cl.setCommandName(getCommandName());
    cl.setDescription(getDescription());
    cl.setCliProvider(getCliProvider());
    if(getExtraArgs() != null) {
      cl.setExtraArgs(new ArrayList<String>(getExtraArgs()));
    } else {
      cl.setExtraArgs(null);
    }
    for(NameValuePair<String, CommandLineArg> pair : getArgs().getList()) {
      if(!includeHidden && pair.getValue().isHidden()) continue;
      cl.addArg(pair.getValue().simpleClone()); 
    }
    cl.getCommandAliases().addAll(getCommandAliases());
    return cl;
  }

  
  public Object simpleClone() throws CloneNotSupportedException {
    return simpleClone(true);
  }

  public void setArgs(OrderedMap<String, CommandLineArg> args) {
    this.args = args;
  }
  
  /**
   * An unregistered arg or a null value yields false; Boolean.valueOf is true only for "true"
   * ignoring case, so "yes" gives false.
   */
  public boolean getValueAsBoolean(String name) {
    String val = getArgValue(name);
    if(val == null) return false;
    return Boolean.valueOf(val);
  }
  
  /**
   * The value is upper- or lower-cased to match the enum constant names, e.g. "Json" with tolower
   * false looks up JSON. A registered arg with a null value becomes "", which never matches and
   * produces the error listing the allowed values.
   */
  public <T extends Enum<T>> T getEnumValue(String name, Class<T> en, boolean tolower) throws CliException {
    String val = null;
    if(tolower) val = getArgValue(name,"").toLowerCase();
    else val = getArgValue(name,"").toUpperCase();
    try {
    return Enum.valueOf(en, val);
    }catch(Exception e) {
      throw new CliException(NLSUtil.localizeMessage(NLS_OPTION_VALUE_INVALID_FOR_POSSIBLE_VALUES, 
          new Object[] {name, val, CloudUtil.getCommaSeparatedListOfString(CloudUtil.getEnumValuesAsList(en, null, tolower))}));
    }
  }
  
  /**
   * Missing, non-numeric, zero and negative values all end in the same CliException with the
   * original exception as cause; "12" returns 12, "0" fails.
   */
  public int getAsPositiveInteger(String name) throws CliException {
    String val = getArgValue(name);
    try {
      if(val == null) throw new Exception("Not specified:" + name);
      int ret = Integer.parseInt(val);
      if(ret <= 0) throw new Exception("Not a valid value.");
      return ret;
    } catch(Exception e) {
      throw new CliException("Please enter valid value for " + name, e);
    }
  }
  
  public String getArgValue(String argName) {
    return getArgValue(argName, null);
  }
  
  /**
   * defaultValue applies only when the arg is registered but has a null value; an unregistered
   * name or a null map returns null regardless.
   */
  public String getArgValue(String argName, String defaultValue) {
    if (args == null ) return null;
    CommandLineArg arg = args.get(argName);
    if (arg == null) return null;
    String val = arg.getOptionValue();
    if(val == null) val = defaultValue;
    return val;
  }
  
  
  public void addHelp() { 
    // The help arg defaults to "false", so toPrintHelp is true only when help is set on the
    // command line or through setValue.
    CommandLineArg help = new CommandLineArg(PARAM_HELP, false, new CommandLineArg.BooleanOptionType(), true, NLSUtil.localizeMessage(NLS_PARAM_DESCR_HELP), PARAM_HELP, "false");
    help.setOptionDefaltValue("false");//default value
    addArg(help);
  }

  
  public void addDebugArgs() {
    ArrayList<String> ew = new ArrayList<String>(2);
    ew.add("ERROR");
    ew.add("WARNING");
    List<String> userLogLevels = CloudUtil.getEnumValuesAsList(Logger.LOG_MESSAGE_TYPES.class);
    userLogLevels.removeAll(ew);//removing error as default and warning not to be specified
    
    List<CommandLineArg> debugArgs = new ArrayList<CommandLineArg>(); 
    debugArgs.add(new CommandLineArg(PARAM_DEBUG, false, new CommandLineArg.BooleanOptionType(), true, NLSUtil.localizeMessage(NLS_PARAM_DESCR_DEBUG), 
        NLSUtil.localizeMessage(NLS_PARAM_MSG_DEBUG),"false"));
    // Help is registered before debug, which fixes their order in the diagnostic help section.
    addHelp();//adding help
    addArgs(debugArgs);
  }
  
  public void setCliProvider(CliExecutorProvider<? extends CliExecutor> cliProvider) {
    this.cliProvider = cliProvider;
  }
  
  @XmlTransient
  public CliExecutorProvider<? extends CliExecutor> getCliProvider() {
    return cliProvider;
  }
  //extra arguments
  
  private CommandLineArg.OptionType extraArgsType;

  /**
   * Stored for callers; parse does not consult it when collecting positional tokens.
   */
  public void setExtraArgsType(CommandLineArg.OptionType extraArgsType) {
    this.extraArgsType = extraArgsType;
  }
  
  @XmlTransient
  public CommandLineArg.OptionType getExtraArgsType() {
    return extraArgsType;
  }
}
