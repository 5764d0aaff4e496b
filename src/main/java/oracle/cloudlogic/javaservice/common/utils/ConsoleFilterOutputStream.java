package oracle.cloudlogic.javaservice.common.utils;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/*
 * Passes output through and keeps a copy of the text written since the
 * last call to getLastWritten().
 */
public class ConsoleFilterOutputStream extends FilterOutputStream {

	public ConsoleFilterOutputStream(OutputStream outputStream) {
		super(outputStream);
	}

	StringBuffer buffer = new StringBuffer();

	@Override
	public void write(byte[] data) {
		// A null array throws NullPointerException here.
		write(data, 0, data.length);
	}

	@Override
	public void write(byte[] data, int off, int length) {
		// Each call is decoded on its own, so the copy holds text per chunk while the wrapped
		// stream gets the bytes unchanged.
		try {
			// Write to the wrapped stream directly so write(int) does not record the bytes a second time
			out.write(data, off, length);
			String s = new String(data, off, length, "UTF-8");
			buffer.append(s);
		} catch (Exception e) {
			// I do not think that there will be an exception, convenience here.
			throw new RuntimeException(e);
		}

	}

	@Override
	public void write(int b) throws IOException {
		super.write(b);
		// A single byte is decoded alone, so only ASCII bytes come through as the same character.
		buffer.append(new String(new byte[] { (byte) b }, "UTF-8"));
	}

	/**
	 * Returns the text written since the last call and clears it.
	 * 
	 * @return the last text that was written to the stream.
	 */
	public String getLastWritten() {
		// Swapping in a new buffer clears it, and the call returns "" if nothing was written since
		// the last one.
		synchronized (this) {
			String ret = buffer.toString();
			buffer = new StringBuffer();
			return ret;
		}

	}
}
