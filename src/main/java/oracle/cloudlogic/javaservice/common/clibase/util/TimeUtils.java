/*
 * Splits a duration in milliseconds into days, hours, minutes and seconds, naming only the
 * non-zero units.
 */
package oracle.cloudlogic.javaservice.common.clibase.util;

public class TimeUtils {

  private static final String[] UNITS = { "day", "hour", "minute", "second" };
  private static final long[] MILLIS = { 86400000L, 3600000L, 60000L, 1000L };

  /**
   * @return a readable duration such as "1 minute, 5 seconds"; "0 seconds" under a second.
   */
  public static String millisToLongDHMS(long duration) {
    StringBuilder res = new StringBuilder();
    for (int i = 0; i < UNITS.length; i++) {
      // For 65000, this gives 1 minute and leaves 5000, then 5 seconds; leftover milliseconds are
      // dropped, and a negative duration gives "0 seconds".
      long count = duration / MILLIS[i];
      duration -= count * MILLIS[i];
      if (count > 0) {
        res.append(res.length() > 0 ? ", " : "").append(count).append(' ').append(UNITS[i]).append(count > 1 ? "s" : "");
      }
    }
    return res.length() > 0 ? res.toString() : "0 seconds";
  }
}
