/*
 * Signals a command-line argument with an invalid value, optionally with its cause.
 */
package oracle.cloudlogic.javaservice.common.clibase.exception;

public class InvalidArgException extends CliException {
 
    public InvalidArgException(String msg) {
        super(msg);
    }
    
    public InvalidArgException(String msg, Exception e) {
        super(msg, e);
    }
}
