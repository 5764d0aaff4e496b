/*
 * Counts the archive's bytes one read at a time and writes a one-line UTF-8 report to the job log
 * that the deploy test reads back.
 */
package oracle.cloud.micro;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

import oracle.cloudlogic.javaservice.common.utils.ApplicationValidator;

/** A caller's validator, found through ServiceLoader: reports the size of each archive it sees. */
public class ArchiveValidator implements ApplicationValidator {

	/**
	 * This name is also the name of the job log the report lands in, as LocalCloudTest asks for
	 * it.
	 */
	public String getName() {
		return "archive-check";
	}

	public String getLogContentType() {
		return "text/plain";
	}

	public void process(InputStream archive, String fileName, OutputStream os, Properties params) throws Exception {
		int size = 0;
		while (archive.read() >= 0) size++;
		os.write(("checked " + fileName + ": " + size + " bytes").getBytes("UTF-8"));
	}

	public float getProcessingOrder() {
		return 1;
	}
}
