package oracle.cloudlogic.javaservice.common.utils;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

/**
 * Unlike ApplicationPreProcessor, this reads the content from an InputStream and returns nothing,
 * so results reach the caller only through the output stream.
 */
public interface ApplicationValidator {
    /**
	 * The name of this validator.
	 */
	String getName();

	/**
	 * The content type used when logging the work of this validator.
	 */
	String getLogContentType();

	/**
	 * Validates the given content.
	 * 
	 * @param content
	 *            : the content to validate.
	 * 
	 * @param contentType
	 *            : The type of content.
	 * 
	 * @param os
	 *            : the output stream to write results to.
	 * 
	 * @param params
	 *            : Any parameters that need to be used.
	 */
	void process(InputStream content, String contentType, OutputStream os, Properties params) throws Exception;

	/**
	 * The order in which this will be processed.
	 */
	float getProcessingOrder();

}
