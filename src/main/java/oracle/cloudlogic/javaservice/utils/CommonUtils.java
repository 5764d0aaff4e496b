/*
 * Static helpers shared across the service: random identifiers, clearing secret buffers, searching
 * exception cause chains, validated file and stream I/O, list formatting and command argument
 * access. writeToFile(File, InputStream) and readFile validate their paths first and move bytes
 * through pipe. The only shared state is the static Random behind the random-string methods.
 */
package oracle.cloudlogic.javaservice.utils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

import oracle.cloudlogic.javaservice.common.api.exception.ServiceException;
import oracle.cloudlogic.javaservice.types.AssociationType;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.CommandType;
import oracle.cloudlogic.javaservice.types.NameValuePairType;
import oracle.cloudlogic.javaservice.types.UserInstanceType;

public class CommonUtils {

	public static final Random random = new Random();
	public static final String JAVA_SERVICE_HINT_HEADER = "X-Oracle-Java-Service-Admin";
	public static final String JAVA_SERVICE_RESOURCE_TYPE = "X-Oracle-Java-Service-resource-type";
	public static final String JAVA_SERVICE_RESOURCE_NAME = "X-Oracle-Java-Service-resource-name";
	/**
	 * Charset used by toEntitybody and fromThrowable.
	 */
	public static final String ENCODING = "UTF-8";
	
	/**
	 * Overwrites each character with '*' so the secret no longer sits in the array; null is
	 * ignored. Locks on the array itself while clearing.
	 */
	public static void emptyArray(char[] pwd) {
		if (pwd != null) {
			synchronized (pwd) {
				for (int i = 0; i < pwd.length; i++) {
					pwd[i] = '*';
				}
			}
		}
	}

	/**
	 * Deletes depth-first because File.delete removes only empty directories. Returns false at the
	 * first entry that cannot be removed and leaves the rest in place. A plain file also works,
	 * because listFiles returns null for it.
	 */
	public static boolean deleteFolder(File folder) {
		File[] files = folder.listFiles();
		if (files != null) { // null if not a directory or on an I/O error
			for (File f : files) {
				if (f.isDirectory()) {
					if (!deleteFolder(f)) {
						return false;
					}
				} else {
					if (!f.delete()) {
						return false;
					}
				}
			}
		}
		return folder.delete();
	}

	/**
	 * Produces length/3 uppercase letters, then length/3 digits, then length/3 lowercase letters,
	 * then length%3 more uppercase letters. Length 7 gives q=2 and r=1, for example "KQ39faM". A
	 * negative length returns null and 0 returns "".
	 */
	public static String getDynamicIdentifier(int length) {

		if (length < 0) {
			return null;
		}
		int q = length / 3;
		int r = length % 3;
		StringBuffer buf = new StringBuffer("");
		if (q > 0) {
			buf.append(getRandomString(65, 90, q));
			buf.append(getRandomString(48, 57, q));
			buf.append(getRandomString(97, 122, q));
		}
		buf.append(getRandomString(65, 90, r));
		return buf.toString();

	}

	/**
	 * Draws length characters from the inclusive range asciiFrom..asciiTo, and returns null for a
	 * reversed range or a negative length. For 65..90, dif is 26, so a random 30 maps to 30 % 26 +
	 * 65 = 69, which is 'E'.
	 */
	public static String getRandomString(int asciiFrom, int asciiTo, int length) {
		if (asciiFrom > asciiTo || length < 0) {
			return null;
		}
		StringBuffer buf = new StringBuffer("");
		int dif = asciiTo - asciiFrom + 1;
		for (int i = 0; i < length; i++) {
			int num = random.nextInt();
			// Java's % keeps the dividend's sign, so the value is made non-negative first.
			if (num < 0) {
				num = -num;
			}
			num = num % dif + asciiFrom;
			buf.append((char) num);
		}
		return buf.toString();
	}

	/**
	 * The length is a random int taken modulo 10, so 1234 gives length 4.
	 */
	public static String getDynamicIdentifier() {
		int next = random.nextInt();
		if (next < 0) {
			next = -next;
		}
		return getDynamicIdentifier(next % 10);
	}

	public static boolean isCausedBy(Throwable actual, Class causeClass) {
		return getCause(actual, causeClass) != null;
	}

	/**
	 * Walks the cause chain recursively and returns the first throwable assignable to causeClass,
	 * subclasses included, or null when the chain ends. actual must be non-null.
	 */
	@SuppressWarnings("unchecked")
	public static <T> T getCause(Throwable actual, Class<T> causeClass) {
		if (causeClass.isAssignableFrom(actual.getClass())) {
			return (T) actual;
		}
		if (actual.getCause() == null) {
			return null;
		}
		return getCause(actual.getCause(), causeClass);
	}
	
	
	/**
	 * X.509 certificates also get their subject DN and notAfter expiry. Other certificate types
	 * get an empty DN and no expiry.
	 */
	public static CertificateDescription from(Certificate cert, String alias) {
		CertificateDescription item = new CertificateDescription();
		item.setAlias(alias);
		if (X509Certificate.class.isAssignableFrom(cert.getClass())) {
			item.setDn(((X509Certificate) cert).getSubjectDN().toString());
			item.setExpiry(((X509Certificate) cert).getNotAfter());
		} else {
			item.setDn("");
		}
		return item;
	}
	
	/**
	 * Matches the type "database" in any letter case; each association's type must be non-null.
	 */
	public static List<AssociationType> findDBAssociations(UserInstanceType user) {
		List<AssociationType> list = new ArrayList<AssociationType>();
		for (AssociationType t : user.getAssociation()) {
			if (t.getType().equalsIgnoreCase("database")) {
				list.add(t);
			}
		}
		return list;
	}

	/**
	 * Collects top, if given, then each message down the cause chain, skipping repeats and using
	 * the class name when a message is blank. Example: with top null, a message-less
	 * RuntimeException caused by IOException("disk full") gives ["disk full",
	 * "java.lang.RuntimeException"].
	 */
	public static String[] getAllInnerErrorMessages(String top, Throwable th) {
		List<String> all = new ArrayList<String>();
		if (top != null) {
			all.add(top);
		}
		boolean msgFound = (top != null);
		while (th != null) {
			if (th.getMessage() != null
					&& !th.getMessage().trim().equals("")) {
				// The first real message that follows only class names goes to the front. The
				// contains check below then keeps it from being added a second time.
				if (!msgFound && all.size() > 0) {
					all.add(0, th.getMessage());
					msgFound = true;
				}
				if (!all.contains(th.getMessage())) {
					all.add(th.getMessage());
					msgFound = true;
				}
			} else {
				all.add(th.getClass().getName());
			}
			th = th.getCause();
		}
		return all.toArray(new String[] {});
	}

	public static String[] getAllInnerErrorMessages(Throwable th) {
		return getAllInnerErrorMessages(null, th);

	}

	public static void emptyArray(byte[] pwd) {
		if (pwd != null) {
			synchronized (pwd) {
				for (int i = 0; i < pwd.length; i++) {
					pwd[i] = '*';
				}
			}
		}
	}

	/**
	 * Skips the copy when both paths resolve to the same file, ignoring case, because opening to
	 * for writing would truncate the source before it was read.
	 */
	public static void writeToFile(File to, File from) throws Exception {
		if (!to.getCanonicalPath().equalsIgnoreCase(
				from.getCanonicalPath())) {
			InputStream in = new FileInputStream(from);
			try {
				writeToFile(to, in);
			} finally {
				in.close();
			}
		}
	}

	/**
	 * Overwrites file and creates missing parent directories first. out is always closed, but in
	 * is left open for the caller to close.
	 */
	public static void writeToFile(File file, InputStream in) throws Exception {

		FileOutputStream out = new FileOutputStream(validateOutputFile(
				file.getAbsolutePath(), true));
		try {
			pipe(out, in);
		} finally {
			if (out != null) {
				out.flush();
				out.close();
			}
		}
	}

	public static byte[] readInputStream(InputStream in) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		pipe(out, in);
		try {
			return out.toByteArray();
		} finally {
			if (out != null) {
				out.close();
			}
		}
	}

	/**
	 * Rejects a missing path or one that is not a file before opening it, and closes the stream
	 * afterward.
	 */
	public static byte[] readFile(String file) throws Exception {
		FileInputStream in = null;
		try {
			in = new FileInputStream(validateInputFile(file));
			return readInputStream(in);
		} finally {
			if (in != null) {
				in.close();
			}
		}
	}

	/**
	 * Null input gives null output. Every Java platform must support UTF-8, so the catch exists
	 * only to satisfy the checked exception.
	 */
	public static String toEntitybody(byte[] log) {
		try {
			return log == null ? null : new String(log, ENCODING);
		} catch (UnsupportedEncodingException ue) {
			throw new RuntimeException(ue);
		}

	}

	/**
	 * An IOException is swallowed and the bytes written so far are still returned. Closing a
	 * ByteArrayOutputStream does not discard its contents.
	 */
	public static byte[] fromThrowable(Throwable t) {
		ByteArrayOutputStream ba = new ByteArrayOutputStream();
		try {
			PrintStream pr = new PrintStream(ba, true, ENCODING);
			t.printStackTrace(pr);
			pr.flush();
			ba.flush();
			ba.close();
			pr.close();
		} catch (IOException io) {
		}
		return ba.toByteArray();
	}

	/**
	 * Creates the directory and any missing parents when it is absent. A null, blank or
	 * non-directory path throws.
	 */
	public static File validateOutputDir(String dir) throws Exception {
		if (dir == null || dir.trim().equals("")) {
			throw new Exception("Path is null");
		}
		File file = new File(dir);
		if (file.exists()) {
			if (!file.isDirectory()) {
				throw new Exception("file should be a dir.");
			}
		} else {
			if (!file.mkdirs()) {
				throw new Exception("Unable to create path "
						+ file.getAbsolutePath());
			}
		}
		return file;
	}

	/**
	 * Never creates the file itself. With createParent set, missing parent directories of an
	 * absent file are created, or an exception is thrown if that fails.
	 */
	public static File validateOutputFile(String fileStr, boolean createParent)
			throws Exception {
		if (fileStr == null || fileStr.trim().equals("")) {
			throw new Exception("Path is null");
		}
		File file = new File(fileStr);
		if (file.exists()) {
			if (!file.isFile()) {
				throw new Exception("Path " + fileStr + " should be a file");
			}
		} else if (createParent && file.getParentFile() != null
				&& !file.getParentFile().exists()) {
			if (!file.getParentFile().mkdirs()) {
				throw new Exception("Path "
						+ file.getParentFile().getAbsolutePath()
						+ " could not be created.");
			}
		}
		return file;
	}

	/**
	 * dirName only labels the error messages; the path must already exist as a directory.
	 */
	public static File validateInputDir(String dir, String dirName)
			throws Exception {
		if (dir == null) {
			throw new Exception(dirName + " path can't be null");
		}
		File file = new File(dir);
		if (file.exists()) {
			if (!file.isDirectory()) {
				throw new Exception("Path " + dir + " should be a directory for " + dirName);
			}
		} else {
			throw new Exception(dirName + " does not exist.:"+ dir);
		}
		return file;
	}

	public static File validateInputPath(String fileStr) throws Exception {
		if (fileStr == null) {
			throw new Exception("Input path can't be null");
		}
		File file = new File(fileStr);
		if (file.exists()) {
			return file;
		}
		throw new Exception("Path does not exist:" + fileStr);
	}

	public static File validateInputFile(String fileStr) throws Exception {
		return validateInputFile(fileStr, "File");
	}

	/**
	 * {"a","b"} becomes "('a','b')", and null gives null.
	 */
	public static String getCommaSeparatedListOfString(String[] list) {
		if (list == null) {
			return null;
		}
		return getCommaSeparatedListOfString(Arrays.asList(list));
	}
	
	public static String getCommaSeparatedListOfString(Collection<String> list) {
		return getCommaSeparatedListOfString(list, "(", ")", true);
	}

	/**
	 * {"a","b"} becomes "a,b".
	 */
	public static String getSimpleCommaSeparatedListOfString(String[] list) {
		if (list == null) {
			return null;
		}
		return getCommaSeparatedListOfString(list, "", "", false);
	}

	
	public static String getCommaSeparatedListOfString(String[] list,
			String open, String close, boolean singleQuoteElement) {
		List<String> listStr = null;
		if (list != null) {
			listStr = Arrays.asList(list);
		}
		return getCommaSeparatedListOfString(listStr, open, close,
				singleQuoteElement);
	}

	public static String getCommaSeparatedListOfString(Collection<String> list,
			String open, String close, boolean singleQuoteElement) {
		return getSeparatedListOfString(list, open, close, singleQuoteElement, ",");
	}

	
	/**
	 * The separator goes only between elements, checked with hasNext. An empty collection yields
	 * just open plus close, for example "()", and a null element is written as "null".
	 */
	public static String getSeparatedListOfString(Collection<String> list,
			String open, String close, boolean singleQuoteElement, String separator) {
		if (list == null) {
			return null;
		}
		StringBuffer buffer = new StringBuffer(open);
		Iterator<String> it = list.iterator();
		while (it.hasNext()) {
			String item = it.next();
			if (singleQuoteElement) {
				buffer.append("'" + item + "'");
			} else {
				buffer.append(item);
			}
			if (it.hasNext()) {
				buffer.append(separator);
			}
		}
		buffer.append(close);
		return buffer.toString();
	}

	public static File validateInputFile(String fileStr, String argName)
			throws Exception {
		if (fileStr == null) {
			throw new Exception(argName + " can't be null");
		}
		File file = new File(fileStr);
		if (file.exists()) {
			if (!file.isFile()) {
				throw new Exception(argName + " \"" + fileStr
						+ "\" should be a file.");
			}
		} else {
			throw new Exception(argName + " \"" + fileStr + "\" does not exist.");
		}
		return file;
	}

	/**
	 * Copies through a 100 KB buffer until read returns -1 and flushes after each chunk. Neither
	 * stream is closed.
	 */
	public static void pipe(OutputStream out, InputStream in)
			throws IOException {
		byte[] buffer = new byte[102400];
		int read = in.read(buffer);
		while (read >= 0) {
			out.write(buffer, 0, read);
			out.flush();
			read = in.read(buffer);
		}
	}

	/**
	 * Null content does nothing. Otherwise this creates any missing parents and the file, replaces
	 * its contents, and rethrows any failure, including one on close, as a RuntimeException.
	 */
	public static void writeToFile(File file, byte[] content) {
		if (content == null) {
			return;
		}
		FileOutputStream out = null;
		try {

			if (!file.exists()) {
				if (file.getParentFile() != null
						&& !file.getParentFile().exists()) {
					if (!file.getParentFile().mkdirs()) {
						throw new Exception("Path could not be created.");
					}
				}
				if (!file.createNewFile()) {
					throw new Exception("File could not be created.");
				}
			}
			out = new FileOutputStream(file);
			out.write(content);
			out.flush();
		} catch (Exception e) {
			throw new RuntimeException(e);
		} finally {
			if (out != null) {
				try {
					out.close();
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Returns the value of the first argument named exactly arg, or null when arg is null or
	 * absent. A found value must be non-null, contain no newline and be at most 1024 characters,
	 * or a ServiceException is thrown; a 1025-character value fails.
	 */
	public static String getArg(CommandType cmd, String arg)
			throws ServiceException {
		if (arg == null) {
			return null;
		}
		List<NameValuePairType> list = cmd.getArguments();
		for (NameValuePairType pair : list) {
			if (arg.equals(pair.getName())) {
				String val = pair.getValue();
				if (val == null || val.contains("\n")) {
					throw new ServiceException("Invalid for argument " + arg);
				}
				if (val.length() > 1024) {
					throw new ServiceException(
							"Invalid for argument. Length exceeded. " + arg);
				}
				return val;
			}
		}
		return null;
	}

	/**
	 * Updates the first argument named arg, or appends a new pair when none matches. A null arg is
	 * ignored.
	 */
	public static void setArg(CommandType cmd, String arg, String value) {
		if (arg == null) {
			return;
		}
		List<NameValuePairType> list = cmd.getArguments();
		for (NameValuePairType pair : list) {
			if (arg.equals(pair.getName())) {
				pair.setValue(value);
				return;
			}
		}
		NameValuePairType pair = new NameValuePairType();
		pair.setName(arg);
		pair.setValue(value);
		cmd.getArguments().add(pair);
	}
	
}
