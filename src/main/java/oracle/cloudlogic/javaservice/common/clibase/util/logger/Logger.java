package oracle.cloudlogic.javaservice.common.clibase.util.logger;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;

import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CloudUtil;

/**
 * Writes each message with a "[TYPE]" prefix, but only when the logger is not silent and the type
 * is allowed. Output is wrapped at wrapLength unless wrapping is turned off.
 */
public class Logger extends TextFileWriter {

	public Logger() throws UnsupportedEncodingException {
		super(new PrintWriter(new OutputStreamWriter(System.out, "UTF-8"), true), true);
	}

	/**
	 * A type is logged when its name occurs anywhere in the allowed string, since matching uses
	 * contains(). The '|' separators are never checked.
	 */
	public static final String DEFAULT_ALLOWED = LOG_MESSAGE_TYPES.HINT.toString() + "|"
			+ LOG_MESSAGE_TYPES.TIP.toString() + LOG_MESSAGE_TYPES.INFO.toString() + "|"
			+ LOG_MESSAGE_TYPES.WARNING.toString() + "|" + LOG_MESSAGE_TYPES.ERROR.toString();

	// Message types that are logged, separated by '|'
	private String allowed = DEFAULT_ALLOWED;
	// SILENT = NOTHING WILL BE LOGGED
	private boolean silent = false;

	public Logger(PrintWriter pr, boolean autoCommit) throws UnsupportedEncodingException {
		super(pr, autoCommit);
	}

	// Default writer , for convenience
	private static Logger DEFAULT = null;

	public static Logger getDEFAULT() {
		return DEFAULT;
	}

	public static void setDEFAULT(Logger logger) {
		DEFAULT = logger;
	}

	public enum LOG_MESSAGE_TYPES {
		ERROR, WARNING, INFO, TIP, HINT, FINE, DEBUG, TRACE
	};

	/**
	 * The start value 9 is the length of "[WARNING]", the longest of the type labels.
	 */
	private int prefixIndex = 9;

	private int wrapLength = 89;
	private boolean wrapEnabled = true;

	static {

		// This block must stay below the declaration of DEFAULT. Static initializers run in
		// textual order, so the "= null" initializer would otherwise overwrite this instance.
		try {
			DEFAULT = new Logger();
		} catch (UnsupportedEncodingException us) {
			// The JVM must support UTF-8, so this is not expected to happen.
			throw new RuntimeException(us);
		}

	}

	public void setSilent(boolean silent) {
		this.silent = silent;
	}

	public boolean isSilent() {
		return silent;
	}

	// Moves the prefix to the given column and returns the shift applied.
	public int tab(final int to) {
		// Example: with prefixIndex at 9, tab(13) returns 4, and shiftTab(4) restores 9.
		int toReturn = to - prefixIndex;
		prefixIndex = to;
		return toReturn;
	}

	public void shiftTab(final int lastTab) {
		// Expects the value returned by tab(int) so that the previous column is restored.
		prefixIndex = prefixIndex - lastTab;
	}

	@Override
	public void tab() {
		prefixIndex++;
	}

	@Override
	public void shiftTab() {
		prefixIndex--;
	}

	private String getPrefix(LOG_MESSAGE_TYPES type) {
		return CloudUtil.padChar(prefixIndex, ' ', "[" + type.toString() + "]", prefixIndex, false);
	}

	@Override
	public void close() {
		flush();
		// Pending text is flushed before the underlying close.
		super.close();
	}

	public void printlnDebug(String s) {
		println(s, LOG_MESSAGE_TYPES.DEBUG);
	}

	public void printlnDebugI18n(String id) {
		printlnDebug(NLSUtil.localizeMessage(id));
	}

	public void printlnDebugI18n(String id, Object obj) {
		printlnDebug(NLSUtil.localizeMessage(id, obj));
	}

	// Localize the message by its id.
	public void printlnDebugI18n(String id, Object[] obj) {
		printlnDebug(NLSUtil.localizeMessage(id, obj));
	}

	/**
	 * Add a message types that will be allowed in the logs
	 * 
	 * @param newType
	 */
	public void addAllowed(LOG_MESSAGE_TYPES newType) {
		if (newType != null) {
			// No duplicate check is made, so repeated calls keep lengthening the string.
			allowed = allowed + "|" + newType.toString();
		}
	}

	// Localize the message by its id.
	public void printlnWarningI18n(String id, Object[] vals) {
		printlnWarning(NLSUtil.localizeMessage(id, vals));
	}

	// Localize the message by its id.
	public void printlnWarningI18n(String id, Object val) {
		printlnWarning(NLSUtil.localizeMessage(id, val));
	}

	// Localize the message by its id.
	public void printlnWarningI18n(String id) {
		printlnWarning(NLSUtil.localizeMessage(id));
	}

	// Localize the message by its id.
	public void printlnInfoI18n(String id) {
		printlnInfo(NLSUtil.localizeMessage(id));
	}

	// Localize the message by its id.
	public void printlnI18n(String id, Object obj) {
		println(NLSUtil.localizeMessage(id, obj));
	}

	// Localize the message by its id.
	public void printlnI18n(String id, Object[] obj) {
		println(NLSUtil.localizeMessage(id, obj));
	}

	// Localize the message by its id.
	public void printlnInfoI18n(String id, Object obj) {
		printlnInfo(NLSUtil.localizeMessage(id, obj));
	}

	// Localize the message by its id.
	public void printlnInfoI18n(String id, Object obj0, Object obj1) {
		printlnInfo(NLSUtil.localizeMessage(id, new Object[] { obj0, obj1 }));
	}

	// Localize the message by its id.
	public void printlnInfoI18n(String id, Object[] objs) {
		printlnInfo(NLSUtil.localizeMessage(id, objs));
	}

	public void printlnWarning(String s) {
		println(s, LOG_MESSAGE_TYPES.WARNING);
	}

	// Localize the message by its id.
	public void printlnTipI18n(String id) {
		println(NLSUtil.localizeMessage(id), LOG_MESSAGE_TYPES.TIP);
	}

	// Localize the message by its id.
	public void printlnTipI18n(String id, Object val) {
		println(NLSUtil.localizeMessage(id, val), LOG_MESSAGE_TYPES.TIP);
	}

	// Localize the message by its id.
	public void printlnTipI18n(String id, Object[] vals) {
		println(NLSUtil.localizeMessage(id, vals), LOG_MESSAGE_TYPES.TIP);
	}

	// Localize the message by its id.
	public void printlnErrorI18n(String id) {
		println(NLSUtil.localizeMessage(id), LOG_MESSAGE_TYPES.ERROR);
	}

	// Localize the message by its id.
	public void printlnErrorI18n(String id, Object obj) {
		println(NLSUtil.localizeMessage(id, obj), LOG_MESSAGE_TYPES.ERROR);
	}

	// Localize the message by its id.
	public void printlnErrorI18n(String id, Object obj1, Object obj2) {
		println(NLSUtil.localizeMessage(id, new Object[] { obj1, obj2 }), LOG_MESSAGE_TYPES.ERROR);
	}

	// Localize the message by its id.
	public void printlnHintI18n(String id, Object obj1, Object obj2) {
		println(NLSUtil.localizeMessage(id, new Object[] { obj1, obj2 }), LOG_MESSAGE_TYPES.HINT);
	}

	// Localize the message by its id.
	public void printlnWarningI18n(String id, Object obj1, Object obj2) {
		println(NLSUtil.localizeMessage(id, new Object[] { obj1, obj2 }), LOG_MESSAGE_TYPES.WARNING);
	}

	// Localize the message by its id.
	public void printlnErrorI18n(String id, Object[] objs) {
		println(NLSUtil.localizeMessage(id, objs), LOG_MESSAGE_TYPES.ERROR);
	}

	public void printlnError(String s) {
		println(s, LOG_MESSAGE_TYPES.ERROR);
	}

	public void printlnHighlight() {
		// With wrapping off, split drops the trailing empty lines, so only the rule line is
		// printed.
		printlnInfo("==================================================\n\n");
	}

	public void printlnInfo(String s) {
		println(s, LOG_MESSAGE_TYPES.INFO);
	}

	public void printlnFine(String s) {
		println(s, LOG_MESSAGE_TYPES.FINE);
	}

	public void printlnTip(String s) {
		println(s, LOG_MESSAGE_TYPES.TIP);
	}

	public void printlnHint(String s) {
		println(s, LOG_MESSAGE_TYPES.HINT);
	}

	public void printlnThrowable(Throwable t) {
		if (silent)
			return;
		// Stack traces appear only when TRACE is allowed, even though ERROR is allowed by default.
		if (allowed.contains(LOG_MESSAGE_TYPES.TRACE.toString())) {
			// pStream is used when it is set; otherwise pr is used.
			if (pStream != null) {
				t.printStackTrace(pStream);
				pStream.flush();

			} else {
				t.printStackTrace(pr);
				pr.flush();
			}
		}
	}

	// Will handle synchronization from here
	private synchronized void println(String content, LOG_MESSAGE_TYPES prefix) {
		// if silent , do nothing
		if (silent)
			return;
		// default to debug
		if (prefix == null) {
			// A null type is logged as DEBUG, so it is dropped unless DEBUG is allowed.
			prefix = LOG_MESSAGE_TYPES.DEBUG;
		}
		// Check if that level / type is specified
		if (!allowed.contains(prefix.toString())) {
			return;
		}
		// If wrapEnabled is true then do the wrapping magic
		if (wrapEnabled) {
			synchronized (initMapText()) {
				addMapText(getPrefix(prefix), content);
				endMapText(wrapLength);
			}

		} else {
			if (content == null) {
				content = "";
			}
			// split drops trailing empty strings, so "a\n\n" prints one line, while "" still
			// prints one prefixed line.
			String[] lines = content.split("\n");
			for (String l : lines) {
				println(getPrefix(prefix) + " : " + l);
			}
		}
		flush();
	}

	/**
	 * Warning and error are always added to the allowed types.
	 */
	public void setAllowed(String allowed) {
		if (allowed == null) {
			allowed = "";
		}
		// Example: setAllowed("INFO") leaves "INFO|WARNING|ERROR", and null or "" leaves
		// "|WARNING|ERROR".
		this.allowed = allowed;
		// add warning and error types as default
		if (!allowed.contains(LOG_MESSAGE_TYPES.WARNING.toString())) {
			addAllowed(LOG_MESSAGE_TYPES.WARNING);
		}
		if (!allowed.contains(LOG_MESSAGE_TYPES.ERROR.toString())) {
			addAllowed(LOG_MESSAGE_TYPES.ERROR);
		}

	}

	public String getAllowed() {
		return allowed;
	}

	public void setWrapLength(int wrapLength) {
		// No range check is made on this value.
		this.wrapLength = wrapLength;
	}

	public int getWrapLength() {
		return wrapLength;
	}

	/**
	 * 
	 * Testing method with main
	 */
	public static void main(String[] s) throws Exception {
		getDEFAULT().printlnWarning(
				"This is my sample test to verify wrapping in logging. This is2244455 my sample test to verify wrapping in logging.This is my sample test to verify wrapping in logging. This is my sample test to verify wrapping in logging.");

	}

	public void setWrapEnabled(boolean wrapEnabled) {
		this.wrapEnabled = wrapEnabled;
	}

	public boolean isWrapEnabled() {
		return wrapEnabled;
	}
}
