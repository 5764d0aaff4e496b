package oracle.cloudlogic.javaservice.common.clibase.util.logger;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Writes text lines, indented by tabs, and key/value text whose value is
 * wrapped so that it lines up after its key.
 */
public class TextFileWriter {

	protected PrintWriter pr;
	protected PrintStream pStream = null;

	private final boolean autoCommit;
	private int tabs = 0;
	private final List<String[]> mapText = new ArrayList<String[]>();

	public TextFileWriter(PrintWriter pr, boolean autoCommit) throws UnsupportedEncodingException {
		this.pr = pr;
		this.autoCommit = autoCommit;
	}

	public void println(String s) {
		for (int i = 0; i < tabs; i++) {
			pr.print('\t');
		}
		pr.println(s);
		if (autoCommit) {
			flush();
		}
	}

	public void print(String s) {
		pr.print(s);
	}

	public void flush() {
		pr.flush();
	}

	public void close() {
		pr.close();
	}

	public void tab() {
		tabs++;
	}

	public void shiftTab() {
		if (tabs > 0) {
			tabs--;
		}
	}

	public PrintWriter getActual() {
		return pr;
	}

	/**
	 * @return the lock to hold while adding and ending key/value text.
	 */
	public Object initMapText() {
		return mapText;
	}

	public void addMapText(String key, String value) {
		mapText.add(new String[] { key, value });
	}

	/**
	 * Prints each pending pair as key, " : " and the value wrapped to
	 * maxLineLength, then clears the pairs.
	 */
	public void endMapText(int maxLineLength) {
		for (String[] pair : mapText) {
			println(CloudUtil.convertToHelpText(pair[0] + " : " + (pair[1] == null ? "" : pair[1]), maxLineLength, pair[0].length() + 3));
		}
		mapText.clear();
	}
}
