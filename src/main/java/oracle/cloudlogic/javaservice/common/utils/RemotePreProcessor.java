package oracle.cloudlogic.javaservice.common.utils;

import java.util.Map;

/**
 * The password is passed as a byte array, not a String.
 */
public interface RemotePreProcessor {

        /**
         * Sets the connection settings used for remote calls.
         */
        void setConnectionInfo(String url,String user, byte[] pwd, Map<String,Object> proxyOptions);
}
