/*
 * Tests XML digital signatures over the project's XmlDocument: enveloped signing with tamper
 * detection, external references that a verifier reads only through a resolver it was given,
 * canonical namespace output and the digest of an Id reference, an XPath filter that leaves out
 * the signature, and reading a certificate file that keytool makes. Each signing test follows the
 * same sequence: set a key, add references, call ComputeSignature, then append GetXml's element
 * into the document through ImportNode. A fresh SignedXml then loads that Signature element and
 * checks it.
 */
package system.Security.Cryptography.Xml;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.File;
import java.io.FileInputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.security.cert.CertificateFactory;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import system.IO.Stream;
import system.IO.StreamReader;
import system.Security.Cryptography.CryptographicException;
import system.Security.Cryptography.RSACryptoServiceProvider;
import system.Security.Cryptography.SHA1;
import system.Security.Cryptography.X509Certificates.X509Certificate;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlUrlResolver;

/** An enveloped RSA signature over an XmlDocument; an X.509 certificate made by keytool. */
public class SignedXmlTest {
	/**
	 * Loads the first Signature element in the document and checks it without a caller key.
	 * signsAndChecksEnvelopedSignature therefore puts the public key into the signature's KeyInfo.
	 */
	static boolean check(XmlDocument doc) {
		SignedXml verifier = new SignedXml(doc);
		verifier.LoadXml((XmlElement) doc.GetElementsByTagName("Signature").Item(0));
		return verifier.CheckSignature();
	}

	@Test
	public void signsAndChecksEnvelopedSignature() {
		RSACryptoServiceProvider key = new RSACryptoServiceProvider();
		XmlDocument doc = new XmlDocument();
		doc.LoadXml("<order id=\"7\"><item>book</item></order>");
		SignedXml signer = new SignedXml(doc);
		signer.set_SigningKey(key);
		// The empty URI covers the whole document. The enveloped transform removes the Signature
		// element before hashing, so appending the signature later does not change the digest.
		Reference ref = new Reference("");
		ref.AddTransform(new XmlDsigEnvelopedSignatureTransform());
		signer.AddReference(ref);
		KeyInfo info = new KeyInfo();
		info.AddClause(new RSAKeyValue(key));
		signer.set_KeyInfo(info);
		signer.ComputeSignature();
		doc.get_DocumentElement().AppendChild(doc.ImportNode(signer.GetXml(), true));

		// The document is parsed again from its serialized text, so the check runs on what a
		// receiver would see.
		XmlDocument received = new XmlDocument();
		received.LoadXml(doc.get_OuterXml());
		assertTrue(check(received));
		// Changing the item text changes the digest of the whole document, so the check must fail.
		received.GetElementsByTagName("item").Item(0).set_InnerText("car");
		assertFalse(check(received));
	}

	/** A loaded signature's external reference is read only through a resolver that the application set. */
	@Test
	public void externalReferenceOfALoadedSignatureNeedsAResolver() throws Exception {
		// Binds to the loopback address on port 0, so the system picks a free port, which the
		// reference URL reads back.
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		server.createContext("/price.xml", exchange -> {
			byte[] body = "<price>12</price>".getBytes();
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		RSACryptoServiceProvider key = new RSACryptoServiceProvider();
		XmlDocument doc = new XmlDocument();
		doc.LoadXml("<order id=\"7\"/>");
		SignedXml signer = new SignedXml(doc);
		signer.set_SigningKey(key);
		// The signer fetches this URL while computing the digest, with no resolver set on it.
		signer.AddReference(new Reference("http://localhost:" + server.getAddress().getPort() + "/price.xml"));
		signer.ComputeSignature();
		doc.get_DocumentElement().AppendChild(doc.ImportNode(signer.GetXml(), true));

		SignedXml verifier = new SignedXml(doc);
		verifier.LoadXml((XmlElement) doc.GetElementsByTagName("Signature").Item(0));
		// A verifier that loaded the signature has no resolver yet, so reading the external
		// reference must throw CryptographicException. After set_Resolver the same check passes.
		try {
			verifier.CheckSignature(key);
			fail("external reference read without a resolver");
		} catch (CryptographicException expected) {
		}
		verifier.set_Resolver(new XmlUrlResolver());
		assertTrue(verifier.CheckSignature(key));
		server.stop(0);
	}

	@Test
	public void canonicalFormsKeepInScopeNamespaces() {
		XmlDocument doc = new XmlDocument();
		// The prefix p is bound to urn:x, then urn:y, then urn:x again. Because the binding
		// changes at each level, canonical form keeps all three declarations, and the empty
		// element is written as a start and end tag pair.
		doc.LoadXml("<a xmlns:p=\"urn:x\"><b xmlns:p=\"urn:y\"><p:c xmlns:p=\"urn:x\"/></b></a>");
		XmlDsigC14NTransform c14n = new XmlDsigC14NTransform();
		c14n.LoadInput(doc);
		assertEquals("<a xmlns:p=\"urn:x\"><b xmlns:p=\"urn:y\"><p:c xmlns:p=\"urn:x\"></p:c></b></a>",
				new StreamReader((Stream) c14n.GetOutput()).ReadToEnd());

		doc.LoadXml("<root a=\"1\" xmlns=\"urn:foo\"><p:item xmlns:p=\"urn:p\" Id=\"x\">data</p:item></root>");
		SignedXml signer = new SignedXml(doc);
		signer.set_SigningKey(new RSACryptoServiceProvider());
		// "#x" selects the element whose Id is x. With no transform added, its digest is taken
		// over the canonical form of that element alone.
		Reference ref = new Reference("#x");
		signer.AddReference(ref);
		signer.ComputeSignature();
		// The hashed form takes in the default namespace urn:foo from the root, which is in scope,
		// places the namespace declarations before Id, and leaves out the root's a="1".
		byte[] expected = SHA1.Create_SHA1().ComputeHash_U0("<p:item xmlns=\"urn:foo\" xmlns:p=\"urn:p\" Id=\"x\">data</p:item>".getBytes());
		assertArrayEquals(expected, ref.get_DigestValue());
	}

	/** The usual XPath filter keeps the document and leaves the signature out, and its prefix is written with it. */
	@Test
	public void xpathFilterLeavesOutTheSignature() {
		XmlDocument xpath = new XmlDocument();
		// The XPath element declares the dsig prefix that the expression uses. LoadInnerXml
		// receives the document's child nodes, that is, this one element.
		xpath.LoadXml("<XPath xmlns:dsig=\"http://www.w3.org/2000/09/xmldsig#\">not(ancestor-or-self::dsig:Signature)</XPath>");
		XmlDsigXPathTransform filter = new XmlDsigXPathTransform();
		filter.LoadInnerXml(xpath.get_ChildNodes());
		XmlDocument doc = new XmlDocument();
		doc.LoadXml("<order><item>book</item><Signature xmlns=\"http://www.w3.org/2000/09/xmldsig#\"><SignatureValue/></Signature></order>");
		// The filter drops the Signature subtree, and canonicalizing what is left gives the order
		// without it.
		filter.LoadInput(doc);
		XmlDsigC14NTransform c14n = new XmlDsigC14NTransform();
		c14n.LoadInput(filter.GetOutput());
		assertEquals("<order><item>book</item></order>", new StreamReader((Stream) c14n.GetOutput()).ReadToEnd());

		doc.LoadXml("<order><item>book</item></order>");
		// The same filter is reused as the reference transform on a freshly loaded document. The
		// verifier rebuilds it from the appended Signature element, so the dsig binding must be
		// written there for the expression to evaluate.
		SignedXml signer = new SignedXml(doc);
		signer.set_SigningKey(new RSACryptoServiceProvider());
		Reference ref = new Reference("");
		ref.AddTransform(filter);
		signer.AddReference(ref);
		signer.ComputeSignature();
		doc.get_DocumentElement().AppendChild(doc.ImportNode(signer.GetXml(), true));
		SignedXml verifier = new SignedXml(doc);
		verifier.LoadXml((XmlElement) doc.GetElementsByTagName("Signature").Item(0));
		assertTrue(verifier.CheckSignature(signer.get_SigningKey()));
	}

	@Test
	public void readsCertificateFromDerFile() throws Exception {
		// createTempFile only reserves a unique name; deleting the file and calling mkdirs turns
		// that name into a directory.
		File dir = File.createTempFile("cert", "");
		dir.delete();
		dir.mkdirs();
		String keytool = System.getProperty("java.home") + "/bin/keytool";
		String store = new File(dir, "k.p12").getPath(), der = new File(dir, "c.der").getPath();
		// Runs the JDK's own keytool, which must exit with 0. It makes an RSA key pair valid for
		// five days, and the export writes its certificate to c.der.
		assertEquals(0, new ProcessBuilder(keytool, "-genkeypair", "-alias", "t", "-keyalg", "RSA", "-dname",
				"CN=Test,O=Example", "-keystore", store, "-storepass", "secret", "-validity", "5").inheritIO().start().waitFor());
		assertEquals(0, new ProcessBuilder(keytool, "-exportcert", "-alias", "t", "-keystore", store, "-storepass", "secret",
				"-file", der).inheritIO().start().waitFor());
		// The JDK's CertificateFactory parses the same file to give the values the tested class
		// must reproduce.
		java.security.cert.X509Certificate expected = (java.security.cert.X509Certificate) CertificateFactory
				.getInstance("X.509").generateCertificate(new FileInputStream(der));

		X509Certificate cert = X509Certificate.CreateFromCertFile(der);
		// GetName writes the distinguished name with ", " between its parts.
		assertEquals("CN=Test, O=Example", cert.GetName());
		// GetSerialNumber gives the bytes least significant first, so they are reversed into
		// BigInteger's most-significant-first order.
		byte[] serial = cert.GetSerialNumber();
		assertEquals(expected.getSerialNumber(), new java.math.BigInteger(reverse(serial)));
		// The start date is taken in UTC and formatted through system.DateTime so it can be
		// compared with GetEffectiveDateString.
		java.time.ZonedDateTime from = expected.getNotBefore().toInstant().atZone(java.time.ZoneOffset.UTC);
		assertEquals(new system.DateTime(from.getYear(), from.getMonthValue(), from.getDayOfMonth(), from.getHour(),
				from.getMinute(), from.getSecond()).ToString(), cert.GetEffectiveDateString());
		// A certificate built from another must report the same start and end dates.
		X509Certificate copy = new X509Certificate(cert);
		assertEquals(cert.GetEffectiveDateString(), copy.GetEffectiveDateString());
		assertEquals(cert.GetExpirationDateString(), copy.GetExpirationDateString());
	}

	/**
	 * Returns a new array with the bytes in reverse order and leaves the input unchanged; an empty
	 * array gives an empty array.
	 */
	static byte[] reverse(byte[] b) {
		byte[] r = new byte[b.length];
		for (int i = 0; i < b.length; i++)
			r[i] = b[b.length - 1 - i];
		return r;
	}
}
