/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.model;

/** Only a return type of deprecated operations. */
public class DataSource {
}
