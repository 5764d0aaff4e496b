/*
 * Tests the command-line helpers. Logger filters by level, adds prefixes, can be silenced and
 * wraps long lines; NLSUtil looks up messages by id; SSLUtil sets up HTTPS defaults from
 * trust-store arguments; CommandLineParser splits a line into tokens. The logger test collects all
 * output in one StringWriter and compares it once at the end, so each line depends on the settings
 * made before it. The SSL test changes the HttpsURLConnection defaults, which apply to the whole
 * process.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import oracle.cloudlogic.javaservice.common.clibase.CommandLine;
import oracle.cloudlogic.javaservice.common.clibase.CommandLineArg;
import oracle.cloudlogic.javaservice.common.clibase.nls.NLSUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.CommandLineParser;
import oracle.cloudlogic.javaservice.common.clibase.util.SSLUtil;
import oracle.cloudlogic.javaservice.common.clibase.util.logger.Logger;

public class CliSupportTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void loggerFiltersPrefixesAndWraps() throws Exception {
		StringWriter out = new StringWriter();
		Logger logger = new Logger(new PrintWriter(out), true);
		logger.printlnInfo("shown");
		// DEBUG is not allowed by default, so nothing is printed until addAllowed enables it.
		logger.printlnDebug("hidden");
		logger.addAllowed(Logger.LOG_MESSAGE_TYPES.DEBUG);
		logger.printlnDebug("debug");
		// setAllowed replaces the allowed set with INFO only, so the TIP that follows is dropped
		// while ERROR still prints.
		logger.setAllowed("INFO");
		logger.printlnTip("hidden");
		logger.printlnError("error is always allowed");
		logger.printlnWarningI18n("OPTION_VALUE_REQUIRED", "x");
		// While silent, even an error prints nothing.
		logger.setSilent(true);
		logger.printlnError("silent");
		logger.setSilent(false);
		// With a wrap length of 30, "   [INFO] : one two three four" fills exactly 30 characters.
		// The rest moves to a new line indented by 12 spaces, the width of the prefix.
		logger.setWrapLength(30);
		logger.printlnInfo("one two three four five six seven");
		logger.setWrapEnabled(false);
		// With wrapping off, the embedded newline still splits the message into two lines, each
		// with its own prefix.
		logger.printlnInfo("a\nb");
		// Prefixes are right-aligned to the width of "[WARNING]". Platform line separators are
		// normalised so the expected text holds on any system.
		assertEquals("   [INFO] : shown\n  [DEBUG] : debug\n  [ERROR] : error is always allowed\n"
				+ "[WARNING] : The option \"x\" is mandatory.\n"
				+ "   [INFO] : one two three four\n            five six seven\n"
				+ "   [INFO] : a\n   [INFO] : b\n", out.toString().replace(System.lineSeparator(), "\n"));
	}

	@Test
	public void nlsMessages() {
		assertEquals("The value \"b\" of the option \"a\" is not valid.", NLSUtil.localizeMessage("OPTION_VALUE_INVALID", "a", "b"));
		assertEquals("The option \"x\" can't be an empty string.", NLSUtil.localizeMessage("NLS_ERR_ZERO_LENGTH_STR_NOT_ALLOWED", "x"));
		// For an unknown id, localizeMessage returns a failure marker, while
		// localizeMessageOrReturnId returns the id itself.
		assertEquals("[Localization failed] NO_SUCH_ID.", NLSUtil.localizeMessage("NO_SUCH_ID"));
		assertEquals("NO_SUCH_ID", NLSUtil.localizeMessageOrReturnId("NO_SUCH_ID"));
	}

	@Test
	public void sslContextFromATrustStoreOrTrustingAll() throws Exception {
		// The four SSL arguments; the default value of truststore names an existing file.
		List<CommandLineArg> args = SSLUtil.getSSLArguments();
		CommandLine cmd = new CommandLine();
		cmd.addArgs(args);
		assertEquals(4, args.size());
		assertTrue(new File(cmd.getArgs().get("truststore").getOptionDefaltValue()).isFile());

		// At this point truststore has only its default and no set value, and the call fails.
		try {
			SSLUtil.setSSLWithoutKeystore(cmd);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().startsWith("truststore must be provided"));
		}
		cmd.setValue("truststore", new File(tmp.getRoot(), "none.jks").getPath());
		try {
			SSLUtil.setSSLWithoutKeystore(cmd);
			fail();
		} catch (Exception e) {
			assertTrue(e.getMessage().endsWith("does not exist."));
		}

		// Builds a password-protected JKS trust store that holds the test certificate.
		File store = tmp.newFile("trust.jks");
		KeyStore ks = KeyStore.getInstance("JKS");
		ks.load(null, null);
		ks.setCertificateEntry("one", CertificateTest.cert());
		FileOutputStream fos = new FileOutputStream(store);
		ks.store(fos, "secret".toCharArray());
		fos.close();
		cmd.setValue("truststore", store.getPath());
		cmd.setValue("truststorepassword", "secret");
		// A different default socket factory after the call shows that SSLUtil installed a new one
		// from the trust store.
		SSLSocketFactory before = HttpsURLConnection.getDefaultSSLSocketFactory();
		SSLUtil.setSSLWithoutKeystore(cmd);
		assertNotSame(before, HttpsURLConnection.getDefaultSSLSocketFactory());

		// With both flags set, the default hostname verifier accepts any host, even when the
		// session is null.
		cmd.setValue("trustservercert", "true");
		cmd.setValue("ignorehostnameverification", "true");
		SSLUtil.setSSLWithoutKeystore(cmd);
		assertTrue(HttpsURLConnection.getDefaultHostnameVerifier().verify("any.host", null));
	}

	@Test
	public void parsesQuotesAndEscapes() {
		// Runs of spaces separate tokens and double quotes group words and are removed.
		// Backslash-escaped quotes stay as literal quotes. A null line gives an empty list.
		assertEquals(Arrays.asList("deploy", "-name", "my app", "-desc", "say \"hi\""),
				CommandLineParser.parse("deploy  -name \"my app\" -desc \"say \\\"hi\\\"\""));
		assertTrue(CommandLineParser.parse(null).isEmpty());
	}
}
