/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.model;

public enum ApplicationState {
    STATE_ACTIVE, STATE_ADMIN, STATE_UPDATE_PENDING, STATE_PREPARED, STATE_FAILED, STATE_RETIRED, STATE_NEW
}
