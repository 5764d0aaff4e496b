/*
 * Describes one command-line option: its name, display name, description, mandatory flag, default
 * and current value, and an OptionType whose runtime class decides its kind and cardinality. The
 * nested OptionType implementations are tested by class in isBoolean, isPassword and isFile, and
 * by instanceof in isValueRequired and getCLIHelpMessage. getCLIHelpMessage builds the description
 * with possible values, shortcut and default, wraps it through CloudUtil, and for a properties
 * option recurses into each possible property with deeper indentation. prompt fills the value of a
 * password option from the system console. The XmlTransient and XmlElement marks decide which
 * getters JAXB maps.
 */
package oracle.cloudlogic.javaservice.common.clibase;

import java.io.Console;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlTransient;

import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.NameValuePair;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

/**
 * The <code>CommandLineArg</code> class is the main hub for CLI arguments. Each
 * command represents the cli arguments it accepts and how it wants to use them
 * through CommandLineArg instances.
 */
public class CommandLineArg {

  /**
   * Same text as the names of the CardinalityEnum constants.
   */
  public static final String CARDINALITY_ONE = "one";
  public static final String CARDINALITY_MANY = "many";

  private String optionName;

  private String optionDisplayName;
  private String description;
  private boolean mandatory;

  public CommandLineArg() {

  }

  public void setHidden(boolean hidden) {
    this.hidden = hidden;
  }

  /**
   * isAssignableFrom on the runtime class makes subclasses match too; optionType must be set, or
   * getOptionType().getClass() throws NullPointerException.
   */
  public boolean isBoolean() {
    return BooleanOptionType.class.isAssignableFrom(getOptionType().getClass());
  }

  /**
   * PasswordType is not final, so any subclass of it also counts as a password here.
   */
  public boolean isPassword() {
    return PasswordType.class.isAssignableFrom(getOptionType().getClass());
  }

  /**
   * Is File?
   */
  public boolean isFile() {
    return FileOptionType.class.isAssignableFrom(getOptionType().getClass());
  }

  /**
   * Keeps the hidden flag out of JAXB output.
   */
  @XmlTransient
  public boolean isHidden() {
    return hidden;
  }

  /**
   * getCLIHelpMessage prints this; a value longer than 20 characters goes on its own line.
   */
  public void setOptionDefaltValue(String optionDefaltValue) {
    this.optionDefaltValue = optionDefaltValue;
  }

  public String getOptionDefaltValue() {
    return optionDefaltValue;
  }

  /**
   * Defaults to false through the field initializer.
   */
  public void setNullStringAllowed(boolean nullStringAllowed) {
    this.nullStringAllowed = nullStringAllowed;
  }

  @XmlTransient
  public boolean isNullStringAllowed() {
    return nullStringAllowed;
  }

  /**
   * Fixes cardinality to one; the boolean, property, date, number and password types inherit this.
   */
  public static class SingleOptionType implements OptionType {

    @Override
    public CardinalityEnum getCardinalityEnum() {
      return CardinalityEnum.one;
    }
  }

  public static final class BooleanOptionType extends SingleOptionType {
  }

  public static class PropertyOptionType extends SingleOptionType {
  }

  public static final class DateOptionType extends SingleOptionType {
  }

  public static final class NumberOptionType extends SingleOptionType {
  }

  /**
   * Only type here that overrides SingleOptionType to report many; getCLIHelpMessage lists
   * possibleProperties under options of this type.
   */
  public static final class PropertiesOptionType extends PropertyOptionType {
    @Override
    public CardinalityEnum getCardinalityEnum() {
      return CardinalityEnum.many;
    }
  }

  public enum CardinalityEnum {
    one, many;
  }

  /**
   * Pairs the one/many choice with the delimiter string that separates multiple values.
   */
  public static class Cardinality {
    private CardinalityEnum value;
    private String delimiter;

    public CardinalityEnum getValue() {
      return value;
    }

    public void setValue(CardinalityEnum value) {
      this.value = value;
    }

    public String getDelimiter() {
      return delimiter;
    }

    public void setDelimiter(String delimiter) {
      this.delimiter = delimiter;
    }
  }

  public static enum FileExt {
    ear, war, jar, zip, none, xml, properties, jks;
  }

  /**
   * Lists the allowed file extensions and whether a directory, a plain file or both may be given.
   */
  public static class FileTypesType {
    private List<FileExt> fileTypes;
    private boolean directoryOk;
    private boolean fileOk;

    public List<FileExt> getFileTypes() {
      return fileTypes;
    }

    public void setFileTypes(List<FileExt> fileTypes) {
      this.fileTypes = fileTypes;
    }

    public boolean isDirectoryOk() {
      return directoryOk;
    }

    public void setDirectoryOk(boolean directory) {
      this.directoryOk = directory;
    }

    public void setFileOk(boolean fileOk) {
      this.fileOk = fileOk;
    }

    public boolean isFileOk() {
      return fileOk;
    }
  }

  /**
   * File option.
   */
  public static class FileOptionType implements OptionType {
    /**
     * Created up front so the constructor can set value and delimiter on it directly.
     */
    private Cardinality cardinality = new Cardinality();
    private FileTypesType fileTypes;

    public FileOptionType(CardinalityEnum value, String delimiter, List<FileExt> fileTypes, boolean directoryOk, boolean fileOk) {
      this.cardinality.setValue(value);
      this.cardinality.setDelimiter(delimiter);

      this.fileTypes = new FileTypesType();
      this.fileTypes.setDirectoryOk(directoryOk);
      this.fileTypes.setFileOk(fileOk);
      this.fileTypes.setFileTypes(fileTypes);
    }

    public CardinalityEnum getCardinalityEnum() {
      return cardinality.getValue();
    }

    public Cardinality getCardinality() {
      return this.cardinality;
    }

    public void setCardinality(Cardinality card) {
      this.cardinality = card;
    }

    public FileTypesType getFileTypes() {
      return fileTypes;
    }

    public void setFileTypes(FileTypesType fileTypes) {
      this.fileTypes = fileTypes;
    }
  }

  public static class PasswordType extends SingleOptionType {
  }

  public static class StringOptionType implements OptionType {

    private Cardinality cardinality = new Cardinality();
    private String[] enumValues;

    public StringOptionType(CardinalityEnum value, String delimiter, String[] enumValues) {
      this.cardinality.setValue(value);
      this.cardinality.setDelimiter(delimiter);

      // Cloning the array keeps later changes to the caller's array from reaching this option.
      if (enumValues != null)
        enumValues = enumValues.clone();

      this.enumValues = enumValues;
    }

    public Cardinality getCardinality() {
      return this.cardinality;
    }

    public void setCardinality(Cardinality card) {
      this.cardinality = card;
    }

    /**
     * Returns a copy, so callers cannot alter the stored values; null stays null.
     */
    public String[] getEnumValues() {
      if (enumValues == null)
        return null;

      return enumValues.clone();
    }

    public void setEnumValues(String[] enumValues) {
      if (enumValues != null)
        enumValues = enumValues.clone();

      this.enumValues = enumValues;
    }

    @Override
    public CardinalityEnum getCardinalityEnum() {
      return this.cardinality.getValue();
    }
  }

  private boolean nullStringAllowed = false;

  private String optionValue;
  private String optionDefaltValue;
  private boolean debugArg;

  /**
   * if the option name has been replaced by another one, this option can then
   * referred by its former(also acceptable) option names. For example,
   * "removeServer" can then be the replacement for old "deleteServer".
   */
  private List<String> replacementOptionNames;

  private boolean advancedOption;
  private String shortCut;
  private OptionType optionType;

  /**
   * if the valid values of this arg is an enum of strings.
   */
  private List<String> possibleEnumValues;
  /**
   * Nested args describing the keys a properties option accepts; addPropertyDescription creates
   * the list on first use.
   */
  private List<CommandLineArg> possibleProperties;

  private boolean hidden = false;

  public void setOptionType(OptionType type) {
    this.optionType = type;
  }

  @XmlTransient
  public OptionType getOptionType() {
    return optionType;
  }

  /**
   * Exposed to JAXB as an element; delegates to optionType, so it must be set.
   */
  @XmlElement
  public CardinalityEnum getCardinalityEnum() {
    return optionType.getCardinalityEnum();
  }

  public void setPossibleEnumValues(List<String> possibleValues) {
    this.possibleEnumValues = possibleValues;
  }

  public List<String> getPossibleEnumValues() {
    return possibleEnumValues;
  }

  /**
   * Joins the values with ", ", e.g. [ear, war, jar] gives "ear, war, jar"; the list must be
   * non-null and non-empty, since get(0) is read first.
   */
  public String getPossibleEnumValuesStr() {
    StringBuffer strVal = new StringBuffer(possibleEnumValues.get(0));

    for (int i = 1; i < possibleEnumValues.size(); i++) {
      strVal.append(", ");
      strVal.append(possibleEnumValues.get(i));
    }

    return strVal.toString();
  }

  public void setPossibleProperties(List<CommandLineArg> possibleProperties) {
    this.possibleProperties = possibleProperties;
  }

  public void addPropertyDescription(CommandLineArg arg) {
    if (possibleProperties == null) {
      possibleProperties = new ArrayList<CommandLineArg>();
    }

    possibleProperties.add(arg);
  }

  public List<CommandLineArg> getPossibleProperties() {
    return possibleProperties;
  }

  /**
   * return null if the shortcut is already used by another option.
   */
  public String findShortCutToSuggest(CommandLine commandLine) {
    // CloudUtil derives the candidate from the option name; null means there is none to suggest.
    String shortCutText = CloudUtil.findShortCutText(optionName);

    if (shortCutText == null) {
      return null;
    }

    if (commandLine != null && commandLine.getArgs() != null && commandLine.getArgs().getList() != null) {
      for (NameValuePair<String, CommandLineArg> arg : commandLine.getArgs().getList()) {
        // Skips this option itself, matched by name, so it never conflicts with its own entry.
        if (optionName.equals(arg.getValue().getOptionName())) {
          continue;
        }

        // A candidate equal to another option's full name would be ambiguous, so none is
        // suggested.
        if (shortCutText.equals(arg.getValue().getOptionName())) {
          return null;
        }

        // Likewise when another option already uses the candidate as its shortcut.
        if (shortCutText.equals(arg.getValue().getShortCut())) {
          return null;
        }
      }

      return shortCutText;

    }
    else {
      // With no registered args to compare against, the candidate is returned unchecked.
      return shortCutText;
    }
  }

  /**
   * Chains through the five-argument constructor, so debugArg is false, the display name equals
   * name and the default is null.
   */
  public CommandLineArg(String name, boolean mandatory, OptionType type, String desc) {
    this(name, mandatory, type, false, desc);
  }

  public CommandLineArg(String name, boolean mandatory, OptionType type, String desc, String displayName, String def) {
    this(name, mandatory, type, false, desc, displayName, def);
  }

  public CommandLineArg(String name, boolean mandatory, OptionType type, String desc, String displayName) {
    this(name, mandatory, type, false, desc, displayName, null);
  }

  /**
   * Left-aligns the option name by passing true for left.
   */
  public String getCLIHelpMessage(int alignLength, int maxlength, boolean html) {
    return getCLIHelpMessage(true, alignLength, maxlength, html);
  }

  public String getCLIHelpMessage(boolean left, int alignLength, int maxlength, boolean html) {

    // description must be non-null; StringBuffer throws NullPointerException on a null String.
    StringBuffer desc = new StringBuffer(getDescription());

    if (optionType instanceof StringOptionType) {
      if (getPossibleEnumValues() != null && getPossibleEnumValues().size() > 0) {
        desc.append("\n\nPossible Value is from :" + CloudUtil.getCommaSeparatedListOfString(getPossibleEnumValues()));
      }

      // Reads cardinality from the StringOptionType's own Cardinality, not through
      // getCardinalityEnum.
      if (((StringOptionType) optionType).getCardinality().getValue() == CardinalityEnum.many) {
        desc.append("\n\nMultiple values can be passed with a comma(,) as the separator.");
      }
    }

    if (getShortCut() != null) {
      desc.append("\n\nShortcut:" + getShortCut());
    }

    if (getOptionDefaltValue() != null) {
      // Example: a 25-character default goes after "Default Value:" on a new line; a 10-character
      // one stays on the same line.
      if (getOptionDefaltValue().length() > 20) {
        desc.append("\n\nDefault Value:\n" + getOptionDefaltValue());
      }
      else {
        desc.append("\n\nDefault Value: " + getOptionDefaltValue());
      }
    }

    // The heading is added only when property descriptions exist; they are appended after
    // wrapping, below.
    if ((optionType instanceof PropertiesOptionType) && possibleProperties != null) {
      desc.append("\nThe possible properties include\n");
    }

    // Pads the trimmed name to alignLength, appends " - " and the text, then wraps at maxlength
    // with continuation lines indented alignLength + 3, the width of the name column plus " - ".
    desc = new StringBuffer(CloudUtil.convertToHelpText(CloudUtil.padChar(alignLength, ' ', getOptionName().trim(), alignLength, left) + " - " + desc.toString(), maxlength,
        alignLength + 3));

    // Only '<' is escaped; nested property help escapes itself because the same html flag is
    // passed down.
    if (html) {
      desc = new StringBuffer(desc.toString().replaceAll("\\<", "&lt;"));
    }

    if (optionType instanceof PropertiesOptionType) {
      // Nested entries are right-aligned (left is false) in a column widened by the longest
      // property key.
      int inneralign = CloudUtil.getKeyMaxLength(getPossibleProperties());

      if (possibleProperties != null) {
        for (CommandLineArg arg : possibleProperties) {
          String innerDesc = arg.getCLIHelpMessage(false, inneralign + alignLength, maxlength, html);
          desc.append("\n" + innerDesc + "\n");
        }
      }
    }

    return desc.toString();
  }

  /**
   * Uses name as the display name and leaves the default null.
   */
  public CommandLineArg(String name, boolean mandatory, OptionType type, boolean debugArg, String desc) {
    this(name, mandatory, type, debugArg, desc, name, null);
  }

  /**
   * All other argument constructors end here; optionValue stays null until set or prompted.
   */
  public CommandLineArg(String name, boolean mandatory, OptionType type, boolean debugArg, String desc, String displayName, String defaultValue) {
    this.optionName = name;
    this.optionDisplayName = displayName;
    this.mandatory = mandatory;
    this.optionType = type;
    this.description = desc;
    this.debugArg = debugArg;
    this.optionDefaltValue = defaultValue;

  }

  public void setOptionName(String optionName) {
    this.optionName = optionName;
  }

  public String getOptionName() {
    return this.optionName;
  }

  public void setOptionDisplayName(String optionName) {
    this.optionDisplayName = optionName;
  }

  @XmlTransient
  public String getOptionDisplayName() {
    return this.optionDisplayName;
  }

  public void setMandatory(boolean mandatory) {
    this.mandatory = mandatory;
  }

  public boolean isMandatory() {
    return mandatory;
  }

  public void setOptionValue(String optionValue) {
    this.optionValue = optionValue;
  }

  public String getOptionValue() {
    return this.optionValue;
  }

  /**
   * Boolean options are flags and take no value; instanceof is false for null, so an option with
   * no type reports true.
   */
  public boolean isValueRequired() {
    return !(optionType instanceof BooleanOptionType);
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getDescription() {
    return this.description;
  }

  public void setDebugArg(boolean debugArg) {
    this.debugArg = debugArg;
  }

  public boolean isDebugArg() {
    return debugArg;
  }

  /**
   * Shallow copy: the optionType, replacement-name, enum-value and property lists are shared with
   * the original, and optionValue is not copied, so the clone starts with none.
   */
  public CommandLineArg simpleClone() {
    CommandLineArg arg =
        new CommandLineArg(getOptionName(), isMandatory(), getOptionType(), isDebugArg(), getDescription(), getOptionDisplayName(), getOptionDefaltValue());

    arg.setAdvancedOption(isAdvancedOption());
    arg.setReplacementOptionNames(getReplacementOptionNames());
    arg.setShortCut(getShortCut());
    arg.setHidden(isHidden());
    arg.setNullStringAllowed(isNullStringAllowed());
    arg.setPossibleEnumValues(getPossibleEnumValues());
    arg.setPossibleProperties(getPossibleProperties());
    arg.setOptionType(getOptionType());

    return arg;
  }

  public void setReplacementOptionNames(List<String> replacementOptionName) {
    this.replacementOptionNames = replacementOptionName;
  }

  public List<String> getReplacementOptionNames() {
    return this.replacementOptionNames;
  }

  /**
   * Creates the list on first use and ignores a name already present.
   */
  public void addReplacementOptionName(String name) {
    if (replacementOptionNames == null) {
      replacementOptionNames = new ArrayList<String>();
    }

    if (!replacementOptionNames.contains(name)) {
      replacementOptionNames.add(name);
    }
  }

  public void setAdvancedOption(boolean advancedOption) {
    this.advancedOption = advancedOption;
  }

  public boolean isAdvancedOption() {
    return advancedOption;
  }

  public void setShortCut(String shortCut) {
    this.shortCut = shortCut;
  }

  public String getShortCut() {
    return this.shortCut;
  }

  /**
   * Returns null when System.console() is null, as when input is not interactive, and when the
   * user enters nothing; the typed characters are not echoed.
   */
  public static char[] readPassword(String argDesc, String argName) {
    Console cons = null;
    char[] passwd = null;

    if ((cons = System.console()) != null) {
      // Shows the description in brackets before the prompt, which names the option in brackets.
      Logger.getDEFAULT().println("[" + argDesc + "]");
      passwd = cons.readPassword("[%s]", argName);

      if (passwd != null && passwd.length == 0) {
        passwd = null;
      }
    }

    return passwd;
  }

  /**
   * Prompt for password.
   */
  public boolean prompt() throws IOException {
    // Only password options prompt; for other types the method just reports whether a value is
    // already set.
    if (isPassword()) {
      String firstLine = description;
      int lineEnd = firstLine.indexOf("\n");
      // Uses only the first line of the description; a newline at index 0 leaves the whole
      // description in place.
      if (lineEnd > 0) {
        firstLine = firstLine.substring(0, lineEnd);
      }
      char[] pwd = readPassword(firstLine, getOptionName());

      if (pwd != null) {
        setOptionValue(new String(pwd));
      }
      else {
        setOptionValue(null);
      }
    }

    // True only when a value is now present, so a cancelled or empty password entry yields false.
    return getOptionValue() != null;
  }

  /**
   * The single contract every option type meets: reporting whether the option takes one value or
   * many.
   */
  public static interface OptionType {

    public CardinalityEnum getCardinalityEnum();

  }

}
