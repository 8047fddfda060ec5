/*
 * Tests for the code-access-security types: how permissions compare, intersect, join and
 * round-trip through XML, permission sets, identity permissions and membership conditions checked
 * against Evidence, hash and strong-name key data, policy levels loaded from a file or an XML
 * string and resolved against evidence, code-group matching, and generic principals. Each test
 * builds its own objects and shares no state with the others. The policy-level tests load and
 * resolve through securityManager. policyLevelFromHomeConfig also needs the iNET_HOME system
 * property to name a folder that holds config/security.config.
 */
package system.Security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import system.Collections.IEnumerator;
import system.Reflection.Assembly;
import system.Reflection.StrongNameKeyPair;
import system.Security.Cryptography.SHA1;
import system.Security.Permissions.EnvironmentPermission;
import system.Security.Permissions.EnvironmentPermissionAccess;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;
import system.Security.Permissions.PrincipalPermission;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.ReflectionPermission;
import system.Security.Permissions.ReflectionPermissionFlag;
import system.Security.Permissions.SiteIdentityPermission;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.Permissions.UIPermission;
import system.Security.Permissions.UIPermissionClipboard;
import system.Security.Permissions.UIPermissionWindow;
import system.Security.Permissions.UrlIdentityPermission;
import system.Security.Policy.AllMembershipCondition;
import system.Security.Policy.ApplicationDirectory;
import system.Security.Policy.ApplicationDirectoryMembershipCondition;
import system.Security.Policy.CodeGroup;
import system.Security.Policy.Evidence;
import system.Security.Policy.FirstMatchCodeGroup;
import system.Security.Policy.Hash;
import system.Security.Policy.PolicyLevel;
import system.Security.Policy.PolicyStatement;
import system.Security.Policy.Site;
import system.Security.Policy.SiteMembershipCondition;
import system.Security.Policy.StrongName;
import system.Security.Policy.StrongNameMembershipCondition;
import system.Security.Policy.UnionCodeGroup;
import system.Security.Policy.Url;
import system.Security.Policy.Zone;
import system.Security.Principal.GenericIdentity;
import system.Security.Principal.GenericPrincipal;
import system.Security.Util.Parser;
import system.Type;
import system.Uri;
import system.Version;

import org.junit.Test;

/** Permissions, a policy level from the home folder's security.config, principals. */
public class CodeAccessSecurityTest {
	/**
	 * Read on a path lies inside AllAccess on the same path, but AllAccess does not lie inside
	 * Read.
	 */
	@Test
	public void fileIOPermissionSetAlgebraAndXml() {
		FileIOPermission read = new FileIOPermission(FileIOPermissionAccess.Read, "/data/a");
		FileIOPermission all = new FileIOPermission(FileIOPermissionAccess.AllAccess, "/data/a");
		assertTrue(read.IsSubsetOf(all));
		assertFalse(all.IsSubsetOf(read));
		// Two permissions count as equal here when each is a subset of the other, so the
		// intersection must match the narrower Read grant exactly.
		FileIOPermission common = (FileIOPermission) read.Intersect(all);
		assertTrue(common.IsSubsetOf(read) && read.IsSubsetOf(common));

		// The union holds Read on /data/a and Write on /data/b, and ToXml writes one attribute for
		// each access kind with its paths.
		FileIOPermission union = (FileIOPermission) read.Union(new FileIOPermission(FileIOPermissionAccess.Write, "/data/b"));
		SecurityElement xml = union.ToXml();
		String text = xml.ToString();
		assertTrue(text, text.contains("Read=\"/data/a\""));
		assertTrue(text, text.contains("Write=\"/data/b\""));
		// FromXml starts from an empty permission and must rebuild both grants; the Write on
		// /data/b keeps it from fitting inside read.
		FileIOPermission back = new FileIOPermission(PermissionState.None);
		back.FromXml(xml);
		assertTrue(back.IsSubsetOf(union) && union.IsSubsetOf(back));
		assertFalse(back.IsSubsetOf(read));
	}

	/** A folder covers its own files, not a sibling sharing its first letters; each field of a grant counts. */
	@Test
	public void permissionsImplyOnlyWhatTheyHold() {
		// The paths are compared as folders, not as text, so "/database" is not covered even
		// though it begins with "/data".
		FileIOPermission data = new FileIOPermission(FileIOPermissionAccess.Read, "/data");
		assertFalse(data.implies(new FileIOPermission(FileIOPermissionAccess.Read, "/database")));
		// The permission holds two paths after AddPathList, and the folder covers it only because
		// each of those paths lies under /data.
		FileIOPermission twoFiles = new FileIOPermission(FileIOPermissionAccess.Read, "/data/x");
		twoFiles.AddPathList(FileIOPermissionAccess.Read, "/data/y");
		assertTrue(data.implies(twoFiles));

		// AllClipboard covers OwnClipboard, but NoWindows does not cover SafeTopLevelWindows, and
		// one uncovered field is enough to deny the whole request.
		UIPermission clipboardOnly = new UIPermission(UIPermissionWindow.NoWindows, UIPermissionClipboard.AllClipboard);
		assertFalse(clipboardOnly.implies(new UIPermission(UIPermissionWindow.SafeTopLevelWindows, UIPermissionClipboard.OwnClipboard)));
		// A request that names only a window level is covered by AllWindows.
		assertTrue(new UIPermission(UIPermissionWindow.AllWindows, UIPermissionClipboard.OwnClipboard).implies(new UIPermission(UIPermissionWindow.SafeTopLevelWindows)));

		ReflectionPermission typeInfo = new ReflectionPermission(ReflectionPermissionFlag.TypeInformation);
		// The flag is built from the raw value 3L; the two asserts show it covers TypeInformation
		// but is not covered by it.
		ReflectionPermission typeAndMembers = new ReflectionPermission(new ReflectionPermissionFlag(3L));
		assertFalse(typeInfo.implies(typeAndMembers));
		assertTrue(typeAndMembers.implies(typeInfo));

		// A permission tied to a named user and role is not unrestricted, and a different user and
		// role is not inside it.
		PrincipalPermission bobAdmin = new PrincipalPermission("bob", "admin");
		assertFalse(bobAdmin.IsUnrestricted());
		assertFalse(new PrincipalPermission("amy", "user").IsSubsetOf(bobAdmin));
	}

	/**
	 * Both sets hold equal UI permissions, but Read on /data/a is not inside Read on /data/b, so
	 * the set check fails on that one permission.
	 */
	@Test
	public void permissionSetSubsetChecksEachPermission() {
		PermissionSet a = new PermissionSet(PermissionState.None);
		a.AddPermission(new UIPermission(UIPermissionWindow.SafeTopLevelWindows));
		a.AddPermission(new FileIOPermission(FileIOPermissionAccess.Read, "/data/a"));
		PermissionSet b = new PermissionSet(PermissionState.None);
		b.AddPermission(new UIPermission(UIPermissionWindow.SafeTopLevelWindows));
		b.AddPermission(new FileIOPermission(FileIOPermissionAccess.Read, "/data/b"));
		assertFalse(a.IsSubsetOf(b));
		assertTrue(a.IsSubsetOf(a));
	}

	@Test
	public void aCopyOfAPermissionSetOwnsItsPermissions() {
		// Adding to the copy leaves the original at one permission, so Copy gives a set with its
		// own storage.
		PermissionSet set = new PermissionSet(PermissionState.None);
		set.AddPermission(new FileIOPermission(FileIOPermissionAccess.Read, "/data/a"));
		set.Copy().AddPermission(new EnvironmentPermission(EnvironmentPermissionAccess.Read, "PATH"));
		assertEquals(1, set.get_Count());
		NamedPermissionSet named = new NamedPermissionSet("Shop", PermissionState.None);
		named.AddPermission(new FileIOPermission(FileIOPermissionAccess.Read, "/data/a"));
		// The named copy takes a new name and behaves the same way: the original keeps its count.
		named.Copy("Shop_Copy").AddPermission(new EnvironmentPermission(EnvironmentPermissionAccess.Read, "PATH"));
		assertEquals(1, named.get_Count());
	}

	@Test
	public void permissionSetFromXmlReadsUrlAndUIElements() {
		// The first %s takes the permission class name and the second takes its attributes. Each
		// formatted string becomes one IPermission child of the PermissionSet element.
		String perm = "<IPermission class=\"system.Security.Permissions.%s, mscorlib\" version=\"1\" %s/>";
		PermissionSet set = new PermissionSet(PermissionState.None);
		set.FromXml(new Parser("<PermissionSet class=\"system.Security.PermissionSet, mscorlib\" version=\"1\">"
				+ String.format(perm, "UIPermission", "Window=\"SafeTopLevelWindows\" Clipboard=\"OwnClipboard\"")
				+ String.format(perm, "UrlIdentityPermission", "Url=\"http://www.example.com/app/*\"")
				+ "</PermissionSet>").GetTopElement());
		// The two-way subset check shows that FromXml built exactly these two permissions, with
		// the UI window and clipboard levels read from the attributes.
		PermissionSet expected = new PermissionSet(PermissionState.None);
		expected.AddPermission(new UIPermission(UIPermissionWindow.SafeTopLevelWindows, UIPermissionClipboard.OwnClipboard));
		expected.AddPermission(new UrlIdentityPermission("http://www.example.com/app/*"));
		assertEquals(2, set.get_Count());
		assertTrue(set.IsSubsetOf(expected) && expected.IsSubsetOf(set));
	}

	@Test
	public void identityPermissionsMatchWildcards() {
		// The leading "*." wildcard matches any host in example.com, so www is inside it, but the
		// wildcard is not inside www and example.org is not matched.
		SiteIdentityPermission www = new SiteIdentityPermission("www.example.com");
		SiteIdentityPermission any = new SiteIdentityPermission("*.example.com");
		assertTrue(www.IsSubsetOf(any));
		assertFalse(any.IsSubsetOf(www));
		assertFalse(new SiteIdentityPermission("www.example.org").IsSubsetOf(any));

		UrlIdentityPermission page = new UrlIdentityPermission("http://www.example.com/app/page.aspx");
		UrlIdentityPermission app = new UrlIdentityPermission("http://WWW.example.com/app/*");
		assertTrue(page.IsSubsetOf(app));
		assertFalse(app.IsSubsetOf(page));
		assertFalse(new UrlIdentityPermission("https://www.example.com/app/page.aspx").IsSubsetOf(app));
		// Intersecting the single page with the wildcard keeps the narrower URL, the page's own.
		assertEquals(page.get_Url(), ((UrlIdentityPermission) page.Intersect(app)).get_Url());

		// A SiteMembershipCondition checks the Site carried in the host evidence.
		Evidence evidence = new Evidence();
		evidence.AddHost(new Site("www.example.com"));
		assertTrue(new SiteMembershipCondition("www.example.com").Check(evidence));
		assertFalse(new SiteMembershipCondition("www.example.org").Check(evidence));

		// An ApplicationDirectoryMembershipCondition needs both an ApplicationDirectory and a Url
		// in the evidence. It matches only when the Url lies under the directory, so
		// /other/tool.exe fails and /apps/shop/bin/app.exe passes.
		Evidence outside = new Evidence();
		outside.AddHost(new ApplicationDirectory("/apps/shop"));
		outside.AddHost(new Url("file:///other/tool.exe"));
		assertFalse(new ApplicationDirectoryMembershipCondition().Check(outside));
		Evidence inside = new Evidence();
		inside.AddHost(new ApplicationDirectory("/apps/shop"));
		inside.AddHost(new Url("file:///apps/shop/bin/app.exe"));
		assertTrue(new ApplicationDirectoryMembershipCondition().Check(inside));
	}

	/** Hash evidence is taken over the assembly's metadata file, not over its name. */
	@Test
	public void hashEvidenceCoversTheAssemblyFile() throws Exception {
		// Takes the assembly that holds Uri and reads its metadata file from the class path as
		// "<getMDFileName()>.md". That resource must be on the test class path, or the stream is
		// null.
		Assembly system = Type.GetType(Uri.class).get_Assembly();
		byte[] file = getClass().getClassLoader().getResourceAsStream(system.getMDFileName() + ".md").readAllBytes();
		assertArrayEquals(SHA1.Create_SHA1().ComputeHash_U0(file), new Hash(system).get_SHA1());
	}

	/** A key pair blob hands out its public key alone: the strong-name header and the blob up to the modulus. */
	@Test
	public void strongNameKeyPairHandsOutOnlyThePublicKey() {
		// head is 20 bytes, and pair adds 8 bytes of 0x11 and 36 bytes of 0x77, for 64 bytes in
		// all.
		byte[] head = { 7, 2, 0, 0, 0, 0x24, 0, 0, 'R', 'S', 'A', '2', 64, 0, 0, 0, 1, 0, 1, 0 };
		byte[] pair = java.util.Arrays.copyOf(head, head.length + 8 + 36);
		java.util.Arrays.fill(pair, head.length, head.length + 8, (byte) 0x11);
		java.util.Arrays.fill(pair, head.length + 8, pair.length, (byte) 0x77);
		// expected is 40 bytes: a 12-byte prefix, then head with byte 0 changed from 7 to 6 and
		// byte 11 from '2' to '1', then the eight 0x11 bytes. None of the 0x77 bytes may appear in
		// the public key.
		byte[] expected = { 0, 0x24, 0, 0, 4, (byte) 0x80, 0, 0, 28, 0, 0, 0, 6, 2, 0, 0, 0, 0x24, 0, 0, 'R', 'S', 'A', '1', 64, 0, 0, 0, 1, 0, 1, 0,
				0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11, 0x11 };
		assertArrayEquals(expected, new StrongNameKeyPair(pair).get_PublicKey());
	}

	@Test
	public void policyLevelFromHomeConfig() {
		// Loads the file as the Machine level. It must define three named permission sets and a
		// root group named All_Code.
		PolicyLevel level = securityManager.LoadPolicyLevelFromFile(
				System.getProperty("iNET_HOME") + "/config/security.config", PolicyLevelType.Machine);
		assertEquals(3, level.get_NamedPermissionSets().get_Count_ICollection());
		assertEquals("All_Code", level.get_RootCodeGroup().get_Name());
		// Even empty evidence resolves to an unrestricted grant, both through the root group alone
		// and through the whole ResolvePolicy hierarchy.
		PolicyStatement granted = level.get_RootCodeGroup().Resolve(new Evidence());
		assertNotNull(granted);
		assertTrue(granted.get_PermissionSet().IsUnrestricted());
		assertTrue(securityManager.ResolvePolicy(new Evidence()).IsUnrestricted());

		// PolicyHierarchy must list the levels as Enterprise, then Machine, then User. The
		// trailing space in the expected text comes from appending one after each label.
		IEnumerator levels = securityManager.PolicyHierarchy();
		StringBuilder labels = new StringBuilder();
		while (levels.MoveNext_IEnumerator())
			labels.append(((PolicyLevel) levels.get_Current_IEnumerator()).get_Label()).append(' ');
		assertEquals("Enterprise Machine User ", labels.toString());
	}

	/** Listed flags add up, each permission is written with its set, full-trust keys are hex and a cleared statement grants nothing. */
	@Test
	public void policyLevelReadsFlagListsAndFullTrustKeys() {
		// Each formatted string is a named set holding a single permission, whose class and
		// attributes fill the second and third %s.
		String set = "<PermissionSet class=\"NamedPermissionSet\" version=\"1\" Name=\"%s\"><IPermission class=\"%s\" version=\"1\" %s/></PermissionSet>";
		PolicyLevel level = securityManager.LoadPolicyLevelFromString("<configuration><mscorlib><security><policy><PolicyLevel version=\"1\"><NamedPermissionSets>"
				+ String.format(set, "Run", "SecurityPermission", "Flags=\"Execution, Assertion\"")
				+ String.format(set, "Store", "IsolatedStorageFilePermission", "Allowed=\"AssemblyIsolationByUser\"")
				+ String.format(set, "Registry", "RegistryPermission", "Unrestricted=\"true\"")
				+ "</NamedPermissionSets><CodeGroup class=\"UnionCodeGroup\" version=\"1\" PermissionSetName=\"Run\" Name=\"Root\">"
				+ "<IMembershipCondition class=\"AllMembershipCondition\" version=\"1\"/></CodeGroup><FullTrustAssemblies>"
				+ "<IMembershipCondition class=\"StrongNameMembershipCondition\" version=\"1\" PublicKeyBlob=\"0024AB\" Name=\"Tools\" AssemblyVersion=\"2.1.0.0\"/>"
				+ "</FullTrustAssemblies></PolicyLevel></policy></security></mscorlib></configuration>", PolicyLevelType.Machine);
		// The root group's AllMembershipCondition matches empty evidence, so the grant is the Run
		// set. Its flags, listed as "Execution, Assertion", are written back as "Assertion,
		// Execution".
		String granted = level.Resolve(new Evidence()).get_PermissionSet().ToString();
		assertTrue(granted, granted.contains("Flags=\"Assertion, Execution\""));
		String store = level.GetNamedPermissionSet("Store").ToString();
		assertTrue(store, store.contains("Allowed=\"AssemblyIsolationByUser\""));
		// The config names RegistryPermission by its short class name, but ToString writes the
		// full System.Security.Permissions name with the assembly.
		String registry = level.GetNamedPermissionSet("Registry").ToString();
		assertTrue(registry, registry.contains("System.Security.Permissions.RegistryPermission, mscorlib"));

		// The PublicKeyBlob text "0024AB" is read as hex, so it matches the key bytes 00, 24, AB
		// when the name and version match too.
		Evidence tools = new Evidence();
		tools.AddHost(new StrongName(new StrongNamePublicKeyBlob(new byte[] { 0x00, 0x24, (byte) 0xAB }), "Tools", new Version("2.1.0.0")));
		assertTrue(((StrongNameMembershipCondition) level.get_FullTrustAssemblies().get_Item_IList(0)).Check(tools));

		// After the set is cleared to null, get_PermissionSet still returns a set rather than
		// failing, and that set is not unrestricted.
		PolicyStatement cleared = new PolicyStatement(new PermissionSet(PermissionState.None));
		cleared.set_PermissionSet(null);
		assertFalse(cleared.get_PermissionSet().IsUnrestricted());
	}

	/** A restricted root set and nested Zone groups: the grant is the union of the matching groups. */
	@Test
	public void nestedZoneGroupsResolveToRestrictedGrants() {
		// The template opens a CodeGroup but leaves it unclosed, so the caller appends
		// "</CodeGroup>" where each group ends. This lets the two Zone groups nest inside
		// Shop_Root, whose own closing tag comes last.
		String group = "<CodeGroup class=\"UnionCodeGroup\" version=\"1\" PermissionSetName=\"%s\" Name=\"%s\">"
				+ "<IMembershipCondition class=\"%sMembershipCondition\" version=\"1\" Zone=\"%s\"/>";
		String set = "<PermissionSet class=\"NamedPermissionSet\" version=\"1\" Name=\"%s\"><IPermission class=\"%s\" version=\"1\" %s/></PermissionSet>";
		// The LocalRead set is defined, but no group refers to it.
		PolicyLevel level = securityManager.LoadPolicyLevelFromString("<configuration><mscorlib><security><policy><PolicyLevel version=\"1\"><NamedPermissionSets>"
				+ String.format(set, "EnvRead", "EnvironmentPermission", "Read=\"PATH\"")
				+ String.format(set, "Dialogs", "FileDialogPermission", "Access=\"Open\"")
				+ String.format(set, "Sites", "SiteIdentityPermission", "Site=\"shop.example.com\"")
				+ String.format(set, "LocalRead", "FileIOPermission", "AllLocalFiles=\"Read\"")
				+ "</NamedPermissionSets>" + String.format(group, "EnvRead", "Shop_Root", "All", "")
				+ String.format(group, "Dialogs", "Shop_Internet", "Zone", "Internet") + "</CodeGroup>"
				+ String.format(group, "Sites", "Shop_Intranet", "Zone", "Intranet") + "</CodeGroup>"
				+ "</CodeGroup></PolicyLevel></policy></security></mscorlib></configuration>", PolicyLevelType.Machine);
		CodeGroup root = level.get_RootCodeGroup();
		// The children keep the order of the XML: Shop_Internet is at index 0 and Shop_Intranet at
		// index 1.
		assertEquals(2, root.get_Children().get_Count_ICollection());
		CodeGroup intranet = (CodeGroup) root.get_Children().get_Item_IList(1);
		assertEquals("Shop_Intranet", intranet.get_Name());
		assertEquals("Sites", intranet.get_PermissionSetName());

		// Empty evidence matches only the root's All condition, so the grant is the single EnvRead
		// permission: Read of PATH.
		PermissionSet none = level.Resolve(new Evidence()).get_PermissionSet();
		assertFalse(none.IsUnrestricted());
		assertEquals(1, none.get_Count());
		assertTrue(none.ToString(), none.ToString().contains("Read=\"PATH\""));

		// Internet zone evidence matches the root and Shop_Internet. Their union holds two
		// permissions, EnvRead and Dialogs, and leaves out the Intranet group's site permission.
		Evidence internet = new Evidence();
		internet.AddHost(new Zone(SecurityZone.Internet));
		PermissionSet granted = level.Resolve(internet).get_PermissionSet();
		assertFalse(granted.IsUnrestricted());
		assertEquals(2, granted.get_Count());
		assertTrue(granted.ToString(), granted.ToString().contains("Access=\"Open\""));
		assertFalse(granted.ToString(), granted.ToString().contains("shop.example.com"));

		// ResolveMatchingCodeGroups returns the matching root with only its matching children:
		// here just Shop_Internet.
		CodeGroup matched = root.ResolveMatchingCodeGroups(internet);
		assertEquals(1, matched.get_Children().get_Count_ICollection());
		assertEquals("Shop_Internet", ((CodeGroup) matched.get_Children().get_Item_IList(0)).get_Name());
	}

	@Test
	public void firstMatchGroupKeepsOnlyTheFirstMatchingChild() {
		// Both children match any evidence. A first-match root keeps only the first one, so the
		// second child's unrestricted grant is dropped.
		FirstMatchCodeGroup root = new FirstMatchCodeGroup(new AllMembershipCondition(), new PolicyStatement(new PermissionSet(PermissionState.None)));
		UnionCodeGroup first = new UnionCodeGroup(new AllMembershipCondition(), new PolicyStatement(new PermissionSet(PermissionState.None)));
		first.set_Name("first");
		root.AddChild(first);
		root.AddChild(new UnionCodeGroup(new AllMembershipCondition(), new PolicyStatement(new PermissionSet(PermissionState.Unrestricted))));
		CodeGroup matched = root.ResolveMatchingCodeGroups(new Evidence());
		assertEquals(1, matched.get_Children().get_Count_ICollection());
		assertEquals("first", ((CodeGroup) matched.get_Children().get_Item_IList(0)).get_Name());
	}

	@Test
	public void genericPrincipalRoles() {
		// IsInRole looks only in the roles given to the constructor, so "guest" is not found.
		GenericPrincipal p = new GenericPrincipal(new GenericIdentity("bob"), new String[] { "admin" });
		assertTrue(p.IsInRole("admin"));
		assertFalse(p.IsInRole("guest"));
		assertEquals("bob", p.get_Identity().get_Name_IIdentity());
	}
}
