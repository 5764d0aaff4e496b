package oracle.cloudlogic.javaservice.common.clibase.util;

public class ProcessUtil {

  public static String getUSER_HOME() {
    return System.getProperty("user.home");
  }

  /**
   * @return the JAVA_HOME environment variable, else the running JVM's java.home.
   */
  public static String getENV_DEFAULT_JAVA_HOME() {
    String home = System.getenv("JAVA_HOME");
    return home != null ? home : System.getProperty("java.home");
  }
}
