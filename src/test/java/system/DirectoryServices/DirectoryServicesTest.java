package system.DirectoryServices;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.security.auth.callback.Callback;
import javax.security.auth.callback.PasswordCallback;
import javax.security.sasl.AuthorizeCallback;
import javax.security.sasl.Sasl;
import javax.security.sasl.SaslServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.unboundid.asn1.ASN1OctetString;
import com.unboundid.ldap.listener.InMemoryDirectoryServer;
import com.unboundid.ldap.listener.InMemoryDirectoryServerConfig;
import com.unboundid.ldap.listener.InMemoryListenerConfig;
import com.unboundid.ldap.listener.InMemoryRequestHandler;
import com.unboundid.ldap.listener.InMemorySASLBindHandler;
import com.unboundid.ldap.listener.interceptor.InMemoryInterceptedSimpleBindRequest;
import com.unboundid.ldap.listener.interceptor.InMemoryOperationInterceptor;
import com.unboundid.ldap.sdk.BindResult;
import com.unboundid.ldap.sdk.Control;
import com.unboundid.ldap.sdk.DN;
import com.unboundid.ldap.sdk.Entry;
import com.unboundid.ldap.sdk.ResultCode;

import system.Collections.IEnumerator;

/** DirectoryEntry and DirectorySearcher through JNDI LDAP against an in-memory directory on loopback. */
public class DirectoryServicesTest {
	/**
	 * Shared by every test; entries added in one test are still visible in later ones unless
	 * deleted.
	 */
	static InMemoryDirectoryServer server;
	static String root;
	/** Bind DNs of simple binds that carried a password over plain LDAP. */
	static List<String> clearBinds = new ArrayList<String>();

	@BeforeClass
	public static void start() throws Exception {
		// Entries outside this base DN do not exist, which badDnRaisesError depends on.
		InMemoryDirectoryServerConfig cfg = new InMemoryDirectoryServerConfig("dc=example,dc=com");
		// Lets cn=admin bind although no entry for it exists in the directory.
		cfg.addAdditionalBindCredentials("cn=admin", "secret");
		// The searcher reads distinguishedName as Active Directory returns it.
		cfg.setSchema(null);
		// Port 0 lets the system pick a free port, which is read back after startListening.
		cfg.setListenerConfigs(InMemoryListenerConfig.createLDAPConfig("ldap", InetAddress.getLoopbackAddress(), 0, null));
		cfg.addInMemoryOperationInterceptor(new InMemoryOperationInterceptor() {
			@Override
			public void processSimpleBindRequest(InMemoryInterceptedSimpleBindRequest request) {
				// Anonymous simple binds carry an empty password and are not recorded, so
				// clearBinds holds only binds that sent a password.
				if (request.getRequest().getPassword().getValueLength() > 0)
					clearBinds.add(request.getRequest().getBindDN());
			}
		});
		// DIGEST-MD5 through the JDK's SASL server, with cn=admin's password.
		cfg.addSASLBindHandler(new InMemorySASLBindHandler() {
			public String getSASLMechanismName() {
				return "DIGEST-MD5";
			}

			// Called once per round of the multi-step bind. The SaslServer for a connection
			// survives between rounds under the key "sasl" in that connection's state.
			public BindResult processSASLBind(InMemoryRequestHandler handler, int id, DN dn, ASN1OctetString response,
					List<Control> controls) {
				try {
					SaslServer sasl = (SaslServer) handler.getConnectionState().get("sasl");
					// The first round creates the server. Its callback supplies cn=admin's fixed
					// password and authorizes whatever identity is asked for.
					if (sasl == null)
						handler.getConnectionState().put("sasl", sasl = Sasl.createSaslServer("DIGEST-MD5", "ldap", "localhost",
								new HashMap<String, Object>(), callbacks -> {
									for (Callback c : callbacks)
										if (c instanceof PasswordCallback)
											((PasswordCallback) c).setPassword("secret".toCharArray());
										else if (c instanceof AuthorizeCallback)
											((AuthorizeCallback) c).setAuthorized(true);
								}));
					// The first DIGEST-MD5 request carries no credentials; null becomes an empty
					// array so the server answers with its first challenge.
					byte[] challenge = sasl.evaluateResponse(response == null ? new byte[0] : response.getValue());
					// Dropping a finished exchange lets a later bind on the same connection start
					// a new one.
					if (sasl.isComplete())
						handler.getConnectionState().remove("sasl");
					// SASL_BIND_IN_PROGRESS tells the client to send another round answering the
					// challenge carried in the result.
					return new BindResult(id, sasl.isComplete() ? ResultCode.SUCCESS : ResultCode.SASL_BIND_IN_PROGRESS, null,
							null, null, null, challenge == null ? null : new ASN1OctetString(challenge));
				} catch (Exception e) {
					// Any failure, such as a wrong digest, throws the exchange away and reports
					// invalid credentials with the exception's message.
					handler.getConnectionState().remove("sasl");
					return new BindResult(id, ResultCode.INVALID_CREDENTIALS, e.getMessage(), null, null, null);
				}
			}
		});
		server = new InMemoryDirectoryServer(cfg);
		server.add("dn: dc=example,dc=com", "objectClass: top", "objectClass: domain", "dc: example");
		// distinguishedName is stored as an ordinary attribute, which the null schema allows.
		server.add("dn: cn=alice,dc=example,dc=com", "objectClass: inetOrgPerson", "cn: alice", "sn: A", "mail: a@x",
				"distinguishedName: cn=alice,dc=example,dc=com");
		server.add("dn: cn=bob,dc=example,dc=com", "objectClass: inetOrgPerson", "cn: bob", "sn: B", "mail: b@x",
				"distinguishedName: cn=bob,dc=example,dc=com");
		server.startListening();
		root = "LDAP://localhost:" + server.getListenPort() + "/dc=example,dc=com";
	}

	@AfterClass
	public static void stop() {
		// true also closes open client connections.
		server.shutDown(true);
	}

	@Test
	public void listsChildrenAndSearches() {
		DirectoryEntry entry = new DirectoryEntry(root, "cn=admin", "secret");
		Set<String> names = new HashSet<String>();
		IEnumerator children = entry.get_Children().GetEnumerator();
		// Each child is a DirectoryEntry whose name is its leftmost RDN, such as "cn=alice".
		while (children.MoveNext_IEnumerator())
			names.add(((DirectoryEntry) children.get_Current_IEnumerator()).get_Name());
		// alice and bob; the container that another test adds under the root is deleted in that
		// test.
		assertEquals(2, names.size());
		assertTrue(names.contains("cn=alice"));

		DirectorySearcher searcher = new DirectorySearcher(entry, "(cn=alice)");
		SearchResult found = searcher.FindOne();
		assertNotNull(found);
		// Properties maps an attribute name to its value collection; Item(0) is the first mail
		// value.
		assertEquals("a@x", found.get_Properties().get_Item("mail").get_Item(0));
		assertEquals("cn=alice", found.GetDirectoryEntry().get_Name());
	}

	@Test
	public void secureBindSendsNoPasswordInClear() {
		// The list is static and other tests bind too, so it is cleared before this test counts.
		clearBinds.clear();
		DirectoryEntry entry = new DirectoryEntry(root, "cn=admin", "secret");
		assertEquals("dc=example", entry.get_Name());
		// An empty list means the credentialed bind sent no password in a simple bind.
		assertEquals("[]", clearBinds.toString());
		// A child binds with the authentication of the entry it was listed from.
		IEnumerator children = entry.get_Children().GetEnumerator();
		children.MoveNext_IEnumerator();
		DirectoryEntry child = (DirectoryEntry) children.get_Current_IEnumerator();
		// The parent of a child listed under the root is the root entry again.
		assertEquals("dc=example", child.get_Parent().get_Name());
		// Opening the child and its parent added no password-bearing simple bind either.
		assertEquals("[]", clearBinds.toString());
	}

	@Test
	public void aContainerGivesItsSchemaFilter() throws Exception {
		server.add("dn: cn=box,dc=example,dc=com", "objectClass: top", "objectClass: container", "cn: box");
		try {
			// The replacement puts cn=box in front of the base DN, giving
			// .../cn=box,dc=example,dc=com, opened without credentials.
			assertNotNull(new DirectoryEntry(root.replace("/dc=", "/cn=box,dc=")).get_Children().get_SchemaFilter());
		} finally {
			server.delete("cn=box,dc=example,dc=com");
		}
	}

	@Test
	public void searchesWithoutCredentials() {
		// No user or password is given for this entry.
		SearchResult found = new DirectorySearcher(new DirectoryEntry(root), "(cn=bob)").FindOne();
		assertEquals("cn=bob", found.GetDirectoryEntry().get_Name());
	}

	@Test
	public void writesPropertyValuesBack() throws Exception {
		DirectoryEntry bob = new DirectoryEntry(root.replace("/dc=", "/cn=bob,dc="), "cn=admin", "secret");
		// set_Value replaces all description values with "one".
		bob.get_Properties().get_Item("description").set_Value("one");
		PropertyValueCollection description = bob.get_Properties().get_Item("description");
		description.Add("two");
		// No commit follows, and the server is read straight away, so each Add and Remove must
		// reach the directory by itself.
		description.Remove_IList("one");
		Entry e = server.getEntry("cn=bob,dc=example,dc=com");
		assertArrayEquals(new String[] { "two" }, e.getAttributeValues("description"));
		// mail is untouched; the writes changed only description.
		assertEquals("b@x", e.getAttributeValue("mail"));
	}

	@Test
	public void copiesRenamesAndDeletesSubtrees() throws Exception {
		server.add("dn: ou=box,cn=bob,dc=example,dc=com", "objectClass: organizationalUnit", "ou: box");
		server.add("dn: cn=item,ou=box,cn=bob,dc=example,dc=com", "objectClass: inetOrgPerson", "cn: item", "sn: I");
		String at = root.replace("dc=example", "%s,dc=example");
		new DirectoryEntry(String.format(at, "cn=item,ou=box,cn=bob"), "cn=admin", "secret")
				.CopyTo(new DirectoryEntry(String.format(at, "cn=alice"), "cn=admin", "secret"));
		assertEquals("I", server.getEntry("cn=item,cn=alice,dc=example,dc=com").getAttributeValue("sn"));
		// Rename takes only the new RDN; ou=box becomes ou=crate under the same parent, and its
		// child moves with it.
		new DirectoryEntry(String.format(at, "ou=box,cn=bob"), "cn=admin", "secret").Rename("ou=crate");
		new DirectoryEntry(String.format(at, "ou=crate,cn=bob"), "cn=admin", "secret").DeleteTree();
		assertNull(server.getEntry("ou=crate,cn=bob,dc=example,dc=com"));
		// What remains is the root, alice, bob and cn=item under alice, which makes 4 entries.
		assertEquals(4, server.countEntries());
	}

	@Test
	public void badDnRaisesError() {
		try {
			// The constructor binds and looks up the entry at once, so a base DN the server does
			// not hold fails here.
			new DirectoryEntry("LDAP://localhost:" + server.getListenPort() + "/dc=nowhere,dc=org", "cn=admin", "secret");
			fail();
		} catch (system.SystemException e) {
			// The message is passed along so a failure shows it; LDAP result code 32 means
			// noSuchObject.
			assertTrue(e.getMessage(), e.getMessage().contains("error code 32"));
		}
	}
}
