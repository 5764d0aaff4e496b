/*
 * Tests a certificate service extension that imports certificates into a caller's map-backed store
 * from a JKS key store and from PEM text, and exports them again as a key store or as PEM blocks
 * with alias headers. A second test writes one PEM object and reads it back. The pem helper wraps
 * the same base64 body in a certificate block, and cert parses the block that has no alias header.
 * That parsed certificate is the value every imported or exported certificate is compared against.
 * Each test builds its own store, so the tests share no state.
 */
package oracle.cloudlogic.javaservice;

import static org.junit.Assert.*;

import java.io.InputStream;
import java.io.StringReader;
import java.io.StringWriter;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.junit.Test;

import oracle.cloudlogic.javaservice.common.api.exception.UnknownResourceException;
import oracle.cloudlogic.javaservice.common.api.service.resource.CertificateService;
import oracle.cloudlogic.javaservice.common.extension.CertificateServiceExtension;
import oracle.cloudlogic.javaservice.types.Certificate;
import oracle.cloudlogic.javaservice.types.CertificateDescription;
import oracle.cloudlogic.javaservice.types.UserInstanceType;
import oracle.cloudlogic.javaservice.utils.CommonUtils;
import oracle.cloudlogic.javaservice.utils.pem.PemFileObject;
import oracle.cloudlogic.javaservice.utils.pem.PemFileReader;
import oracle.cloudlogic.javaservice.utils.pem.PemFileWriter;

public class CertificateTest {

	/**
	 * Base64 body of one certificate in lines of 64 characters. Every PEM block in these tests
	 * reuses it, so each imported certificate encodes to the same bytes as cert().
	 */
	static final String BODY = "MIIBMjCB2qADAgECAgdCYk2e21+mMAoGCCqGSM49BAMCMA4xDDAKBgNVBAMTA29u\n"
			+ "ZTAgFw0yNjEyMTAxOTI0MzRaGA8yMTI2MTExNjE5MjQzNFowDjEMMAoGA1UEAxMD\n"
			+ "b25lMFkwEwYHKoZIzj0CAQYIKoZIzj0DAQcDQgAEc72nEoNOEMVqH+4Qetdt8Vuy\n"
			+ "KHZXmPoZOCQ6W8LyoJ5oWTgp/dbtUZOzorUsMFKfDFMSUtq+o3CoHzMMRK9eDqMh\n"
			+ "MB8wHQYDVR0OBBYEFFYe8DiYQTcyDUGLTU67BTXLnYmMMAoGCCqGSM49BAMCA0cA\n"
			+ "MEQCIAte+KfAQ5+mWsOuX7UvgGiV8geEBXGE8uKCHnrK0dFOAiAKA9ny80WUM9Tz\n"
			+ "eHnN0YqSpotC7PvK+MlvJtytkn+XXQ==\n";

	/**
	 * An alias adds a header and a blank separator line after BEGIN, e.g. pem("two") starts
	 * "-----BEGIN CERTIFICATE-----\nalias: two\n\n". A null alias gives a block with no header,
	 * which the import test uses to show such a block is skipped.
	 */
	static String pem(String alias) {
		return "-----BEGIN CERTIFICATE-----\n" + (alias == null ? "" : "alias: " + alias + "\n\n") + BODY + "-----END CERTIFICATE-----\n";
	}

	/** A certificate store as a caller's service keeps it. */
	static class Store implements CertificateService {
		/**
		 * TreeMap keeps the aliases sorted, so listCertificates, and the alias list the test
		 * expects, come out in alphabetical order.
		 */
		final Map<String, byte[]> certs = new TreeMap<String, byte[]>();

		public List<CertificateDescription> listCertificates() {
			List<CertificateDescription> list = new ArrayList<CertificateDescription>();
			for (String a : certs.keySet()) {
				CertificateDescription d = new CertificateDescription();
				d.setAlias(a);
				list.add(d);
			}
			return list;
		}

		/**
		 * An alias that is not in the map raises UnknownResourceException. The PEM export below
		 * requests "missing" and counts only the two aliases that exist.
		 */
		public Certificate describeCertificate(String alias) throws UnknownResourceException {
			if (!certs.containsKey(alias)) throw new UnknownResourceException(alias, "certificate");
			Certificate c = new Certificate();
			c.setContents(certs.get(alias));
			return c;
		}

		/**
		 * Reads the whole stream and replaces any entry under the same alias. Checked exceptions
		 * are rethrown unchecked, so the method needs no throws clause.
		 */
		public void addCertificate(InputStream in, String alias) {
			try {
				certs.put(alias, CommonUtils.readInputStream(in));
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}

		public void deleteCertificate(String alias) {
			certs.remove(alias);
		}

		public void resetCertificateStore() {
			certs.clear();
		}

		public boolean isPendingServerRestart() {
			return false;
		}

		public UserInstanceType describeService() {
			return null;
		}
	}

	/**
	 * Parses pem(null) with the platform X.509 factory. Because every block shares BODY, this
	 * certificate equals each one the tests import.
	 */
	static X509Certificate cert() throws Exception {
		return (X509Certificate) CertificateFactory.getInstance("X.509").generateCertificate(new java.io.ByteArrayInputStream(pem(null).getBytes()));
	}

	@Test
	public void importsAndExportsCertificates() throws Exception {
		Store store = new Store();
		// The one-byte value marks "old", so the test can see that an import leaves an existing
		// alias untouched.
		store.certs.put("old", new byte[] { 9 });
		CertificateServiceExtension ext = CertificateServiceExtension.getExtensionFor(store);

		KeyStore ks = KeyStore.getInstance("JKS");
		// load(null, null) initialises an empty in-memory key store; entries can only be set after
		// this call.
		ks.load(null, null);
		ks.setCertificateEntry("one", cert());
		ks.setCertificateEntry("old", cert());
		// Of the entries "one" and "old", only "one" is new to the store, so one certificate is
		// added.
		assertEquals(1, ext.addCertificates(ks, null));
		assertArrayEquals("existing ones are kept", new byte[] { 9 }, store.certs.get("old"));

		// PEM: by alias header; an unknown block type and a block without alias are skipped
		String input = pem("two") + "-----BEGIN X509 CRL-----\nAAAA\n-----END X509 CRL-----\n" + pem(null) + pem("three");
		// With the list ["two"], only the block with the alias header two is imported, so the
		// count is 1. With a null list the next call finds "two" already present and skips the CRL
		// block and the block without a header. That leaves only "three", so it also returns 1.
		assertEquals(1, ext.addCertificates(new StringReader(input), Arrays.asList("two")));
		assertEquals(1, ext.addCertificates(new StringReader(input), null));
		assertEquals(Arrays.asList("old", "one", "three", "two"), ext.listAllAliases());

		// Removing "old" leaves one, three and two, so the exported key store holds 3 entries.
		store.certs.remove("old");
		KeyStore jks = ext.downloadCertificatesAsJKS(null);
		assertEquals(cert(), jks.getCertificate("two"));
		assertEquals(3, jks.size());

		StringWriter out = new StringWriter();
		// "missing" is not in the store and is left out. Two blocks are written, one and then
		// three, in the order they were requested.
		assertEquals(2, ext.downloadCertificatesAsPEM(Arrays.asList("one", "missing", "three"), out));
		PemFileReader reader = new PemFileReader(new StringReader(out.toString()));
		assertEquals("one", reader.readPemObject().getAliasFromHeader());
		PemFileObject three = reader.readPemObject();
		assertEquals("three", three.getAliasFromHeader());
		assertArrayEquals(cert().getEncoded(), three.getContent());
		// After the two blocks the reader returns null at the end of input.
		assertNull(reader.readPemObject());
	}

	@Test
	public void pemObjectsWriteAndReadBack() throws Exception {
		// 100 bytes (0 to 99) encode to 136 base64 characters, so the body spans several lines and
		// the first one shows the 64-character wrap.
		byte[] content = new byte[100];
		for (int i = 0; i < content.length; i++) content[i] = (byte) i;
		PemFileObject obj = new PemFileObject("PUBLIC KEY", content);
		obj.addAliasHeader("a");
		// The second alias header takes the place of the first. Only "alias: key" follows the
		// BEGIN line, and a blank line comes after it.
		obj.addAliasHeader("key");
		String text = new String(obj.toByteArray());
		String[] lines = text.split("\n");
		assertEquals("-----BEGIN PUBLIC KEY-----", lines[0]);
		assertEquals("alias: key", lines[1]);
		assertEquals("", lines[2]);
		assertEquals(64, lines[3].length());
		assertEquals("-----END PUBLIC KEY-----", lines[lines.length - 1]);

		StringWriter w = new StringWriter();
		PemFileWriter writer = new PemFileWriter(w);
		writer.writeObject(obj);
		writer.flush();
		// The writer must produce exactly the text that toByteArray gives.
		assertEquals(text, w.toString());
		PemFileObject back = new PemFileReader(new StringReader(text)).readPemObject();
		assertEquals(PemFileObject.FILE_TYPE.PUBLIC_KEY, back.getType());
		assertFalse(back.isCertificate());
		assertEquals("key", back.getAliasFromHeader());
		assertArrayEquals(content, back.getContent());
		// Clearing the collection that getHeaders returns removes the alias from the object
		// itself.
		back.getHeaders().clear();
		assertNull(back.getAliasFromHeader());
	}
}
