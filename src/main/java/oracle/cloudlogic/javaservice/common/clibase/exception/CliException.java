package oracle.cloudlogic.javaservice.common.clibase.exception;

/** 
 * Base class of all exceptions that during parsing and validation
 * <p>
 * 
 */
public class CliException extends Exception {

    /**
     * Constructor.
     * 
     * @param message
     */
    public CliException(String message) {
	super(message);
    }

    /**
     * Constructor.
     * 
     * @param message
     * @param cause
     */
    public CliException(String message, Exception cause) {
	// Keeps the cause, so the underlying exception travels with the parsing or validation message.
	super(message, cause);
    }
}
