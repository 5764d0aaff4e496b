package oracle.cloudlogic.javaservice.common.clibase.exception;

/** 
 * Mandatory options are missing.
 * <p>
 * 
 */
public class MissingMandatoryArgException extends CliException {

    /**
     * Constructor.
     * 
     * @param message
     */
    public MissingMandatoryArgException(String message) {
	// Subclass of CliException, so validate() may throw it within its declared throws clause.
	super(message);
    }

    /**
     * Constructor.
     * 
     * @param message
     * @param cause
     */
    public MissingMandatoryArgException(String message, Exception cause) {
	super(message, cause);
    }

}
