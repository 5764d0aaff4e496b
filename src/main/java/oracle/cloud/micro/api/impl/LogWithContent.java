package oracle.cloud.micro.api.impl;

import oracle.cloud.paas.model.Log;

/**
 * A job log that holds its own content: the output of a validator or a
 * pre-processor.
 */
public class LogWithContent {

	private final Log log = new Log();

	private byte[] content;

	public Log getLog() {
		return this.log;
	}

	public byte[] getContent() {
		return this.content;
	}

	public void setContent(final byte[] content) {
		this.content = content;
	}
}
