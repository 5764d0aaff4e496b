package oracle.cloudlogic.javaservice.common.utils;

import java.io.OutputStream;
import java.util.Properties;

/**
 * Pre processes an application before it is handled further.
 */
public interface ApplicationPreProcessor {
	/**
	 * The name of this pre processor.
	 */
	String getName();

	/**
	 * The content type used when logging the work of this pre processor.
	 */
	String getLogContentType();

	/**
	 * Processes the given content.
	 * 
	 * @param content
	 *            : the content to process.
	 * 
	 * @param contentType
	 *            : The type of content.
	 * 
	 * @param os
	 *            : the output stream to write results to.
	 * 
	 * @param params
	 *            : Any parameters that need to be used.
	 * 
	 * @return : the content type after processing.
	 */
	String process(String content, String contentType, OutputStream os, Properties params) throws Exception;

	/**
	 * The order in which this will be processed.
	 */
	float getProcessingOrder();

}
