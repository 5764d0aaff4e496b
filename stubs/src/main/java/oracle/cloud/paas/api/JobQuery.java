/* Stand-in for the host SDK's API (oracle.cloud.paas), which can't be had here: only what the localCloud plug-in uses. */
package oracle.cloud.paas.api;

import java.util.HashMap;
import java.util.Map;

/** A job filter: keys such as "application" and "status", comma-separated values. */
public class JobQuery {
    private final Map<String, String> filter = new HashMap<String, String>();

    public Map<String, String> getFilter() {
        return filter;
    }
}
