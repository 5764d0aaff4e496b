package oracle.cloudlogic.javaservice.common.clibase.util;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.CommonConstants;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;
import oracle.cloudlogic.javaservice.utils.CommonUtils;

/**
 * Helpers of the command line tools: help text layout, argument handling and
 * error reporting.
 */
public class CloudUtil extends CommonUtils {

  /**
   * Word-wraps text at spaces to width columns. Continuation lines, and the
   * lines after an embedded new line, are indented by indent spaces.
   */
  public static String convertToHelpText(String text, int width, int indent) {
    if (text == null) return null;
    String pad = padChar(indent, ' ', "", indent, true);
    StringBuilder out = new StringBuilder();
    String[] paragraphs = text.split("\n", -1);
    for (int p = 0; p < paragraphs.length; p++) {
      String line = paragraphs[p];
      if (p > 0) {
        out.append('\n');
        if (line.trim().length() > 0) line = pad + line;
      }
      while (line.length() > width) {
        int start = 0;
        while (start < line.length() && line.charAt(start) == ' ') start++;
        int cut = line.lastIndexOf(' ', width);
        if (cut <= start) cut = line.indexOf(' ', width);
        if (cut < 0) break;
        String rest = line.substring(cut).trim();
        out.append(line.substring(0, cut).replaceAll(" +$", ""));
        if (rest.length() == 0) {
          line = "";
          break;
        }
        out.append('\n');
        line = pad + rest;
      }
      out.append(line);
    }
    return out.toString();
  }

  /**
   * Pads s with c to minLen, on the right when right, else on the left, and
   * cuts it to maxLen.
   */
  public static String padChar(int minLen, char c, String s, int maxLen, boolean right) {
    StringBuilder buf = new StringBuilder(s == null ? "" : s);
    while (buf.length() < minLen) {
      if (right) buf.append(c);
      else buf.insert(0, c);
    }
    if (buf.length() > maxLen) buf.setLength(maxLen);
    return buf.toString();
  }

  public static int getKeyMaxLength(OrderedMap<String, ?> map) {
    int max = 0;
    if (map == null) return max;
    for (NameValuePair<String, ?> pair : map.getList()) {
      max = Math.max(max, pair.getName().length());
    }
    return max;
  }

  public static int getKeyMaxLength(List<CommandLineArg> args) {
    int max = 0;
    if (args == null) return max;
    for (CommandLineArg arg : args) {
      max = Math.max(max, arg.getOptionName().length());
    }
    return max;
  }

  /**
   * @return the width of the name column of the command list: the largest,
   *         over all commands, of the command name and its arguments' names.
   */
  public static int getKeyMaxLengthProcessEachCommand(OrderedMap<String, CommandLine> commands) {
    int max = 0;
    for (CommandLine command : commands.values()) {
      max = Math.max(max, Math.max(command.getCommandName().length(), getKeyMaxLength(command.getArgs())));
    }
    return max;
  }

  public static <T extends Enum<T>> List<String> getEnumValuesAsList(Class<T> en) {
    return getEnumValuesAsList(en, null, false);
  }

  public static <T extends Enum<T>> List<String> getEnumValuesAsList(Class<T> en, String excluded, boolean lower) {
    List<String> list = new ArrayList<String>();
    for (T value : en.getEnumConstants()) {
      if (value.name().equals(excluded)) continue;
      list.add(lower ? value.name().toLowerCase() : value.name());
    }
    return list;
  }

  /**
   * @return the initials of the words of a camel case, dashed or underscored
   *         option name, such as "tsp" for "trustStorePassword"; null for a
   *         name of one word.
   */
  public static String findShortCutText(String optionName) {
    if (optionName == null) return null;
    String[] words = optionName.trim().split("[-_.]+|(?<=[a-z0-9])(?=[A-Z])");
    if (words.length < 2) return null;
    StringBuilder text = new StringBuilder();
    for (String word : words) {
      if (word.length() > 0) text.append(Character.toLowerCase(word.charAt(0)));
    }
    return text.toString();
  }

  /**
   * Drops blank arguments in front of the command and trims the command name.
   * 
   * @return a non-empty array whose first element is looked up as a command
   */
  public static String[] adjustArgs(String[] args, OrderedMap<String, CommandLine> commands) {
    int first = 0;
    while (first < args.length - 1 && (args[first] == null || args[first].trim().length() == 0)) first++;
    String[] adjusted = new String[args.length - first];
    System.arraycopy(args, first, adjusted, 0, adjusted.length);
    adjusted[0] = adjusted[0] == null ? "" : adjusted[0].trim();
    return adjusted;
  }

  /**
   * Reports a failed command: its error messages, inner causes included, and
   * its trace when trace output is allowed (-debug) and printTrace is set.
   */
  public static void handleFinalException(Throwable e, boolean printTrace) {
    String top = null;
    if (e instanceof NullPointerException && e.getMessage() == null) {
      top = NLSUtil.localizeMessage(CommonConstants.NLS_ERROR_UNKNOWN_NPE);
    } else if (isCausedBy(e, ClassCastException.class)) {
      top = NLSUtil.localizeMessage(CommonConstants.NLS_ERROR_UN_EXPECTED_CCE, getCause(e, ClassCastException.class).getMessage());
    } else if (isCausedBy(e, ConnectException.class)) {
      top = NLSUtil.localizeMessage(CommonConstants.NLS_ERROR_CONNECT_EXCEPTION, getCause(e, ConnectException.class).getMessage());
    } else if (isCausedBy(e, NoClassDefFoundError.class)) {
      top = NLSUtil.localizeMessage(CommonConstants.NLS_ERROR_UNKNOWN_CAUSE_UNABLE_TO_LOAD_CLASS, getCause(e, NoClassDefFoundError.class).getMessage());
    } else if (isCausedBy(e, ClassNotFoundException.class)) {
      top = NLSUtil.localizeMessage(CommonConstants.NLS_ERROR_UNKNOWN_CAUSE_UNABLE_TO_FIND_CLASS, getCause(e, ClassNotFoundException.class).getMessage());
    }
    for (String message : getAllInnerErrorMessages(top, e)) {
      Logger.getDEFAULT().printlnError(message);
    }
    if (printTrace) Logger.getDEFAULT().printlnThrowable(e);
  }

  public static List<String> parseString(String s, String delim) {
    return parseString(s, delim, false);
  }

  /**
   * Splits s at delim. With trim, the tokens are trimmed and empty ones dropped.
   * 
   * @return the tokens, or null for null
   */
  public static List<String> parseString(String s, String delim, boolean trim) {
    if (s == null) return null;
    List<String> list = new ArrayList<String>();
    for (String token : s.split(Pattern.quote(delim), -1)) {
      if (trim) token = token.trim();
      if (!trim || token.length() > 0) list.add(token);
    }
    return list;
  }
}
