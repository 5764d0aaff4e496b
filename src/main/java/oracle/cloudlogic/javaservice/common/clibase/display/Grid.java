package oracle.cloudlogic.javaservice.common.clibase.display;

/**
 * Constants only; nothing here is instantiated or holds state.
 */
public class Grid {
  // the character that draws horizontal lines, as under headings
  public static final char HORIZONTAL = '-';
}
