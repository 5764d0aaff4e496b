package oracle.cloudlogic.javaservice.common.spi;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;

/**
 * <p><b>Description:</b> Security token provider
 * 
 * </p>
 */
public interface SecurityTokenProvider {
	/**
	 * Property set to the implementation of security token provider
	 * <br><code>PROP_SECURITY_TOKEN_PROVIDER</code>
	 */
	String PROP_SECURITY_TOKEN_PROVIDER = "PROP_SECURITY_TOKEN_PROVIDER";

	/**
	 * Generates a security token for the specified realm
	 * @return the service token
	 * @throws ServiceException 
	 */
	String generateToken(String realm) throws ServiceException;
}
