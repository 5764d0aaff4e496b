/*
 * Declares a resource-service contract for a WLST shell session: starting a session with an error
 * stream, switching between online and offline modes, asking whether it is running, running a
 * command described by a CommandType, and ending the session. Alongside the methods it defines two
 * header-name strings and a set of command-name strings, which implementations and callers share
 * so they agree on the exact spelling.
 */
package oracle.cloudlogic.javaservice.common.api.service.resource.wlst;

import java.io.OutputStream;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.common.api.service.ResourceService;
import oracle.cloudlogic.javaservice.types.CommandType;

public interface WLSTAccessShellService extends ResourceService {

    /**
     * Header name under which a shell session id is carried.
     */
    public static final String RES_HEADER_SESSION_ID = "X-SHELL-SESSION-ID";

    /**
     * Header name under which the id of the next log entry is carried.
     */
    public static final String RES_HEADER_LOG_NEXT_ID = "X-SHELL-NEXT-LOG-ID";
	
    /**
     * Command-name strings; each holds the literal name, so a change here changes what any code
     * comparing against these constants will match.
     */
    public static final String CMD_CONNECT = "connect";
    
    public static final String CMD_DISCONNECT = "disconnect";
    
    public static final String CMD_EXIT = "exit";
        
    public static final String CMD_LIST_WS = "list-webservices";

    public static final String CMD_LIST_WSC = "list-webservice-clients";

    public static final String CMD_LIST_WS_POLICES = "list-all-webservice-policies";

    public static final String CMD_SET_WS_CONFIG = "set-webservice-config";

    public static final String CMD_SET_WS_POLICY_OVERRIDE = "set-webservice-policy-override";

    public static final String CMD_SET_WSC_PROP = "set-webservice-client-property";

    public static final String CMD_LIST_WSC_PROPS = "list-webservice-client-properties";

    public static final String CMD_ATTACH_WS_POLICY = "attach-webservice-policy";

    public static final String CMD_ATTACH_WSC_POLICY = "attach-webservice-client-policy";

    public static final String CMD_ENABLE_WS_POLICY = "enable-webservice-policy";

    public static final String CMD_ENABLE_WSC_POLICY = "enable-webservice-client-policy";

    public static final String CMD_DISABLE_WS_POLICY = "disable-webservice-policy";

    public static final String CMD_DISABLE_WSC_POLICY = "disable-webservice-client-policy";    

    public static final String CMD_DETACH_WS_POLICY = "detach-webservice-policy";

    public static final String CMD_DETACH_WSC_POLICY = "detach-webservice-client-policy";    

    public static final String CMD_DISPLAY_WSM_TOKEN_TRUST = "list-token-issuer-trust";

    public static final String CMD_SET_WSM_TOKEN_TRUST = "set-token-issuer-trust" ;

    public static final String CMD_DELETE_WSM_TOKEN_TRUST = "delete-token-issuer-trust" ;

    public static final String CMD_SET_TOKEN_ISSUER_TRUST_ATTRIBUTE = "set-token-issuer-trust-attribute";

    /**
     * Starts a session, with failures reported on err; the meaning of the returned flag is left to
     * implementations.
     */
    public boolean initWLSTSession(OutputStream err) throws ServiceException;
    
    public void goOnlineWLST() throws ServiceException;

    public void goOffLineWLST() throws ServiceException;

    public boolean isRunning() throws ServiceException;

    public void endWLSTSession() throws ServiceException;

    /**
     * Runs one command inside the current session; failures surface as ServiceException.
     */
    public void executeWLSTCommand(CommandType command) throws ServiceException;

}
