/*
 * Builds a java.security Permissions collection for an assembly by matching its evidence against
 * policy read from a security.config XML file. On the first GetPermissionCollection call, init
 * positions a navigator on the PolicyLevel element. readNamedPermissionSets then turns IPermission
 * elements into permission objects kept in static internet and intranet vectors. readCodeGroups
 * and readFulltrustAssembly fill static code-group vectors with Zone, Site, Url and StrongName
 * objects. Each evidence item of the loaded assembly is matched by exact class against those
 * vectors, and a match adds AllPermission or a whole category's permission list to the instance
 * field perms, which is then cached per jar path.
 */
package system.Security.Util;

import java.io.File;
import java.security.AllPermission;
import java.security.Permission;
import java.security.PermissionCollection;
import java.security.Permissions;
import java.util.Hashtable;
import java.util.Vector;
import java.util.regex.Pattern;

import system.Collections.IEnumerator;
import system.Drawing.Printing.PrintingPermission;
import system.Drawing.Printing.PrintingPermissionLevel;
import system.Messaging.MessageQueuePermission;
import system.Net.DnsPermission;
import system.Net.NetworkAccess;
import system.Net.SocketPermission;
import system.Net.WebPermission;
import system.Reflection.Assembly;
import system.Security.Permissions.EnvironmentPermission;
import system.Security.Permissions.EnvironmentPermissionAccess;
import system.Security.Permissions.FileDialogPermission;
import system.Security.Permissions.FileDialogPermissionAccess;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;
import system.Security.Permissions.IsolatedStorageContainment;
import system.Security.Permissions.IsolatedStorageFilePermission;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.PublisherIdentityPermission;
import system.Security.Permissions.ReflectionPermission;
import system.Security.Permissions.RegistryPermission;
import system.Security.Permissions.SecurityPermissionFlag;
import system.Security.Permissions.SiteIdentityPermission;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.Permissions.UIPermission;
import system.Security.Permissions.UIPermissionClipboard;
import system.Security.Permissions.UIPermissionWindow;
import system.Security.Permissions.UrlIdentityPermission;
import system.Security.Permissions.ZoneIdentityPermission;
import system.Security.Permissions.securityPermission;
import system.Security.Policy.Site;
import system.Security.Policy.StrongName;
import system.Security.Policy.Url;
import system.Security.Policy.Zone;
import system.Security.SecurityZone;
import system.Type;
import system.Version;
import system.Xml.XPath.XPathDocument;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeIterator;

/**
 * SecurityConfigParser.java
 * This class is a in charge of parsing security.configuration file.
 * It will load permissions from security.configuration according to assembly's
 * Evidence information
 */
public final class SecurityConfigParser {
	public  static final  String AN_iNET = "mscorlib";
	/**
	 * Category codes passed as typeFlag through parsePermission into each parse helper. The
	 * helpers store results only for INTERNET and LOCALINTRANET, so with FULLTRUST a permission
	 * may be built but goes into no vector.
	 */
	private static final int FULLTRUST = 0;
	private static final int LOCALINTRANET = 1;
	private static final int INTERNET = 2;

	/**
	 * Permissions from the "Internet" named permission set. All of them are added to perms when
	 * Internet or Trusted zone, Site or Url evidence matches an entry in internetCodeGroup.
	 */
	private static Vector internetPermissions = new Vector();
	/**
	 * Permissions from the "LocalIntranet" named permission set, added to perms only when Intranet
	 * zone evidence matches a Zone entry in intranetCodeGroup.
	 */
	private static Vector intranetPermissions = new Vector();
	/**
	 * StrongName and Zone objects from FullTrust code groups and from FullTrustAssemblies.
	 * parseStrongNameEvidence looks only at the StrongName entries, so Zone entries here grant
	 * nothing.
	 */
	private static Vector fullTrustCodeGroup = new Vector();
	/**
	 * Membership objects from code groups whose PermissionSetName is Internet: Zone, Site and Url
	 * instances that the evidence handlers compare against.
	 */
	private static Vector internetCodeGroup = new Vector();
	/**
	 * Zone objects from LocalIntranet code groups; parseZoneEvidence compares their numeric zone
	 * value with Intranet evidence.
	 */
	private static Vector intranetCodeGroup = new Vector();
	/**
	 * Cache from jar path string to the Permissions built for it. It is static, so all instances
	 * share it, and repeat calls hand back the same collection object.
	 */
	private static Hashtable permsBuffer = new Hashtable();

	/**
	 * Set by init and used as the base for the relative XPath selects in the read methods, so init
	 * has to run before any of them.
	 */
	private static XPathNavigator navigator;
	/**
	 * Static guard for the one-time read sequence. The constructor sets it back to false, so a new
	 * instance runs the read sequence again on its first GetPermissionCollection call.
	 */
	private static boolean inited;
	/**
	 * Collection being filled for the jar currently being evaluated; the parse*Evidence instance
	 * methods add to it directly.
	 */
	private Permissions perms;
	/*the following field is declared to remove class loading overhead ,
	  will be assigned by Class.forName("...") on the first time invoke  */
	static Class zoneClass;
	static Class siteClass;
	static Class urlClass;
	static Class strongNameClass;

	/**
	 * A fresh Permissions here is replaced again in GetPermissionCollection before evidence is
	 * read, so its contents never reach a caller.
	 */
	public SecurityConfigParser() {
		perms = new Permissions();
		inited=false;
	}

	/**
	 * This method will get PermissionCollection according to a assembly/jar and it's
	 * Evidence information
	 *
	 * @param jarpath String -- assembly path.
	 * @return PermissionCollection -- permission object for specified assembly.
	 */
	public PermissionCollection GetPermissionCollection(String jarpath) {
		// The order matters: init sets navigator, which the three read methods select from.
		// readCodeGroups and readFulltrustAssembly both append to fullTrustCodeGroup, so their
		// results accumulate in one vector.
		if(!inited){
			init();
			readNamedPermissionSets();
			readCodeGroups();
			readFulltrustAssembly();
			inited=true;
		}
		// The cache key is the exact path string, so two different spellings of the same file are
		// evaluated and cached separately.
		Object tmp = permsBuffer.get(jarpath);
		if(tmp != null) {
			return (PermissionCollection)tmp;
		}
		// A new collection is needed because the previous one is stored in permsBuffer and must
		// not receive this jar's permissions.
		perms = new Permissions();
		Assembly assem = Assembly.LoadFrom(jarpath);
		assem.get_Evidence();
		// Each evidence item goes to at most one handler; evidence of any other class is skipped,
		// and an assembly without matching evidence ends with an empty collection.
		IEnumerator evdlist = assem.get_Evidence().GetEnumerator();
		while (evdlist.MoveNext_IEnumerator()) {
			Object obj = evdlist.get_Current_IEnumerator();
			Class evdType = obj.getClass();
			/*Here asks Class.equals but not instanceof, so subclasses of Zone, Site,
			  Url or StrongName are not matched */
			if(evdType.equals(zoneClass==null ? (zoneClass=loadClass("system.Security.Policy.Zone")) : zoneClass)) {
				parseZoneEvidence((Zone)obj);
				continue;
			} else if(evdType.equals(siteClass==null ? (siteClass=loadClass("system.Security.Policy.Site")) : siteClass)) {
				parseSiteEvidence((Site)obj);
				continue;
			} else if(evdType.equals(urlClass==null ? (urlClass=loadClass("system.Security.Policy.Url")) : urlClass)) {
				parseUrlEvidence((Url)obj);
				continue;
			} else if(evdType.equals(strongNameClass==null ? (strongNameClass=loadClass("system.Security.Policy.StrongName")) : strongNameClass)) {
				parseStrongNameEvidence((StrongName)obj);
			}
		}
		// The collection is cached even when empty, so a jar that gained nothing is not
		// re-evaluated on later calls.
		permsBuffer.put(jarpath, perms);

		return perms;
	}

	/**
	 * This method will load the source document and position the navigator
	 * on the PolicyLevel element.
	 */
	private static void init() {
		// If iNET_HOME is not set, getProperty returns null and the replace call throws
		// NullPointerException, so this property is a precondition for any permission lookup.
		String home = System.getProperty("iNET_HOME");
		home = home.replace('/', '\\');
		// The path is built from the property value as read. For example, iNET_HOME=/opt/inet with
		// '/' as the separator gives /opt/inet/config/security.config.
		String path =
				String.valueOf(String.valueOf(new StringBuffer(String.valueOf(String.
				valueOf(System.getProperty("iNET_HOME")))).append(File.
				separator).append("config").append(File.separator).append(
				"security.config")));

		navigator = new XPathDocument(path).CreateNavigator();
		//set current Element to PolicyLevel
		XPathNodeIterator iter = navigator.Select(
				"/configuration/mscorlib/security/policy/PolicyLevel");
		// If no PolicyLevel element exists, navigator stays on the document root and the later
		// relative selects are evaluated from there.
		if (iter.MoveNext()) {
			navigator = iter.get_Current();
		}

	}

	/**
	 * This method will read named permissionset elements from security.configuration
	 *
	 */
	private static void readNamedPermissionSets() {
		// Set names are compared ignoring case, and sets with any other name are skipped. Each of
		// the three branches sends every IPermission child to parsePermission with that set's
		// category code.
		XPathNodeIterator nodes = navigator.Select("NamedPermissionSets/PermissionSet");
		while (nodes.MoveNext()) {
			XPathNavigator nav = nodes.get_Current();
			String name = nav.GetAttribute("Name", "");
			if(name.equalsIgnoreCase("Internet")) {
				XPathNodeIterator iter = nav.Select("IPermission");
				while(iter.MoveNext()) {
					XPathNavigator item = iter.get_Current();
					// The class attribute decides which parse helper builds the permission; a
					// missing attribute would reach equalsIgnoreCase in parsePermission.
					parsePermission(item.GetAttribute("class", ""), item, INTERNET);
				}
			}else if(name.equalsIgnoreCase("LocalIntranet")) {
				XPathNodeIterator iter = nav.Select("IPermission");
				while(iter.MoveNext()) {
					XPathNavigator item = iter.get_Current();
					parsePermission(item.GetAttribute("class", ""), item, LOCALINTRANET);
				}
			}else if(name.equalsIgnoreCase("FullTrust")) {
				XPathNodeIterator iter = nav.Select("IPermission");
				while(iter.MoveNext()) {
					XPathNavigator item = iter.get_Current();
					parsePermission(item.GetAttribute("class", ""), item, FULLTRUST);
				}
			}
		}
	}


	/**
	 * This method will parse the permission class name in security.configuration
	 * it will invoke proper permission parse method to create and store into permission container
	 * 
	 * @param pname String -- permission class name
	 * @param nav XPathNavigator -- xpathnavigator to contrl parsing file
	 * @param typeFlag Integer -- determine permission is belong to which permission-category.such
	 * 							  as Fulltrust/intranet/internet
	 */
	private static void parsePermission(String pname, XPathNavigator nav, int typeFlag) {
		// Each test compares the whole class attribute ignoring case, so only a bare class name
		// such as "FileIOPermission" is recognised. The names are distinct, so at most one helper
		// runs even though the tests are not chained with else, and unknown names add nothing.
		if(pname.equalsIgnoreCase("DBDataPermission")) {
			parseDBDataPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("DnsPermission")) {
			parseDnsPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("EventLogPermission")) {
			parseEventLogPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("EnvironmentPermission")) {
			parseEnvironmentPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("FileDialogPermission")) {
			parseFileDialogPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("FileIOPermission")) {
			parseFileIOPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("IsolatedStorageFilePermission")) {
			parseIsolatedStorageFilePermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("MessageQueuePermission")) {
			parseMessageQueuePermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("PublisherIdentityPermission")) {
			parsePublisherIdentityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("ReflectionPermission")) {
			parseReflectionPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("RegistryPermission")) {
			parseRegistryPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("ResourcePermissionBase")) {
			parseResourcePermissionBase(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("SecurityPermission")) {
			parseSecurityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("SiteIdentityPermission")) {
			parseSiteIdentityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("StrongNameIdentityPermission")) {
			parseStrongNameIdentityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("UIPermission")) {
			parseUIPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("UrlIdentityPermission")) {
			parseUrlIdentityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("ZoneIdentityPermission")) {
			parseZoneIdentityPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("PrintingPermission")) {
			parsePrintingPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("SocketPermission")) {
			parseSocketPermission(nav, typeFlag);
			;
		}if(pname.equalsIgnoreCase("WebPermission")) {
			parseWebPermission(nav, typeFlag);
			;
		}
	}

	private static void parseDBDataPermission(XPathNavigator nav, int typeFlag){

	}
	/**
	 * Only Unrestricted="true" produces a DnsPermission; any other value returns before anything
	 * is stored.
	 */
	private static void parseDnsPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		DnsPermission dnsperm = null;
		if(unres.equalsIgnoreCase("true")){
			dnsperm = new DnsPermission(PermissionState.Unrestricted);
		}else{
			return;
		}
		if(typeFlag == LOCALINTRANET){
			intranetPermissions.addElement(dnsperm);
		}else if(typeFlag == INTERNET){
			internetPermissions.addElement(dnsperm);
		}
	}
	/**
	 * An unrestricted element yields one permission. Otherwise every Read, Write and AllAccess
	 * attribute that is not null yields its own EnvironmentPermission for that access kind, and
	 * these are collected in tempVec and then copied to the category vector.
	 */
	private static void parseEnvironmentPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		EnvironmentPermission envperm = null;
		if(unres.equalsIgnoreCase("true")){
			envperm = new EnvironmentPermission(PermissionState.Unrestricted);
		}else{
			Vector tempVec = new Vector();
			String read = nav.GetAttribute("Read", "");
			if(read != null){
				envperm = new EnvironmentPermission(EnvironmentPermissionAccess.Read, read);
				tempVec.addElement(envperm);
			}
			String write = nav.GetAttribute("Write", "");
			if(write != null){
				envperm = new EnvironmentPermission(EnvironmentPermissionAccess.Write, write);
				tempVec.addElement(envperm);
			}
			String all = nav.GetAttribute("AllAccess", "");
			if(all != null){
				envperm = new EnvironmentPermission(EnvironmentPermissionAccess.AllAccess, all);
				tempVec.addElement(envperm);
			}
			// The early return below keeps the restricted permissions from also reaching the
			// unrestricted add at the end.
			for(int i=0;i<tempVec.size();i++){
				if(typeFlag == LOCALINTRANET){
					intranetPermissions.addElement(tempVec.elementAt(i));
				}else if(typeFlag == INTERNET){
					internetPermissions.addElement(tempVec.elementAt(i));
				}
			}
			return;
		}
		if(typeFlag == LOCALINTRANET){
			intranetPermissions.addElement(envperm);
		}else if(typeFlag == INTERNET){
			internetPermissions.addElement(envperm);
		}
	}

	/**
	 * The null check on unres guards the case-insensitive comparison. The restricted branch maps
	 * Access values Open, Save and OpenSave, ignoring case, to the matching
	 * FileDialogPermissionAccess. Any other value leaves fdperm null, and the method returns
	 * without storing anything.
	 */
	private static void parseFileDialogPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		FileDialogPermission fdperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			fdperm = new FileDialogPermission(PermissionState.Unrestricted);
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(fdperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(fdperm);
			}
			return;
		}
		String access = nav.GetAttribute("Access", "");
		if(access != null){
			if(access.equalsIgnoreCase("Open")){
				fdperm = new FileDialogPermission(FileDialogPermissionAccess.Open);
			}
			else if(access.equalsIgnoreCase("Save")){
				fdperm = new FileDialogPermission(FileDialogPermissionAccess.Save);
			}
			else if(access.equalsIgnoreCase("OpenSave")){
				fdperm = new FileDialogPermission(FileDialogPermissionAccess.OpenSave);
			}
			if(fdperm == null){
				return;
			}
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(fdperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(fdperm);
			}
		}		
	}

	/**
	 * Only the Unrestricted="true" branch adds a FileIOPermission to a category vector.
	 */
	private static void parseFileIOPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		FileIOPermission fioperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			fioperm = new FileIOPermission(PermissionState.Unrestricted);
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(fioperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(fioperm);
			}
			return;
		}
		String allFiles = nav.GetAttribute("AllFiles", "");
		if(allFiles != null){
			fioperm = new FileIOPermission(PermissionState.None);
			fioperm.AddPathList(FileIOPermissionAccess.AllAccess, allFiles);
			return;
		}
		String allLocalFiles = nav.GetAttribute("AllLocalFiles", "");
		if(allLocalFiles != null){
			return;
		}
	}

	/**
	 * notNull becomes true only when UserQuota is present, so an element carrying only Allowed
	 * builds a permission that is not stored.
	 */
	private static void parseIsolatedStorageFilePermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		IsolatedStorageFilePermission isoperm =null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			isoperm = new IsolatedStorageFilePermission(PermissionState.Unrestricted);
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(isoperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(isoperm);
			}
			return;
		}
		boolean notNull=false;
		isoperm = new IsolatedStorageFilePermission(PermissionState.None);
		String allowed = nav.GetAttribute("Allowed", "");
		// Allowed may list several IsolatedStorageContainment names separated by ", ". Their
		// numeric values are combined with bitwise AND: for example, values 6 and 3 give 2.
		if(allowed != null && allowed.trim().length()>0){			
			Type type = Type.GetType("System.Security.Permissions.IsolatedStorageContainment,mscorlib", null);
			system.Enum[] objs = parseEnumValue(type,allowed);

			// parseEnumValue always returns at least one element, so reading objs[0] before the
			// length test cannot go out of bounds.
			long v = objs[0].value__;
			if(objs.length>0){
				for(int i=1;i< objs.length;i++){
					v=v&objs[i].value__;
				}
			}
			IsolatedStorageContainment isocon = new IsolatedStorageContainment(v);
			isoperm.set_UsageAllowed(isocon);
		}
		String userQuota = nav.GetAttribute("UserQuota", "");
		if(userQuota != null && userQuota.trim().length()>0){
			// Long.parseLong throws NumberFormatException for a non-numeric quota, and that aborts
			// the whole policy read.
			isoperm.set_UserQuota(Long.parseLong(userQuota));
			notNull = true;
		}
		if(notNull){
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(isoperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(isoperm);
			}
		}
	}

	/**
	 * Only the unrestricted form is recognised for message queue permissions; any other element
	 * adds nothing.
	 */
	private static void parseMessageQueuePermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		MessageQueuePermission msgperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			msgperm = new MessageQueuePermission(PermissionState.Unrestricted);
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(msgperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(msgperm);
			}
			return;
		}

	}

	/**
	 * Publisher identity is recognised only as Unrestricted="true"; other attributes on the
	 * element are not read.
	 */
	private static void parsePublisherIdentityPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		PublisherIdentityPermission publisherperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			publisherperm = new PublisherIdentityPermission(PermissionState.Unrestricted);
			if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(publisherperm);
			}else if(typeFlag == INTERNET){
				internetPermissions.addElement(publisherperm);
			}
			return;
		}
	}

	/**
	 * Reflection permission is stored only in its unrestricted form; any other value of
	 * Unrestricted adds nothing.
	 */
	private static void parseReflectionPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		ReflectionPermission refperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			refperm = new ReflectionPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(refperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(refperm);
			}
			return;
		}
	}

	/**
	 * Only Unrestricted="true" yields a RegistryPermission; restricted registry paths on the
	 * element are not read.
	 */
	private static void parseRegistryPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		RegistryPermission regperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			regperm = new RegistryPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(regperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(regperm);
			}
			return;
		}
	}

	/**
	 * Unrestricted wins; otherwise a non-blank Flags attribute is turned into a single
	 * securityPermission. An element without either attribute adds nothing.
	 */
	private static void parseSecurityPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		securityPermission secperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			secperm = new securityPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(secperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(secperm);
			}
			return;
		}
		String flag = nav.GetAttribute("Flags", "");
		if(flag != null && flag.trim().length()>0){			
			Type type = Type.GetType("System.Security.Permissions.SecurityPermissionFlag,mscorlib", null);
			system.Enum[] objs = parseEnumValue(type, flag);

			// Flag values are ORed. For example, names with values 1 and 8 give 9, so the
			// permission carries both flags.
			long v = objs[0].value__;
			if(objs.length>1){
				for(int i=1;i< objs.length;i++){
					// flags are combined
					v=v|objs[i].value__;
				}
			}
			secperm = new securityPermission(new SecurityPermissionFlag(v));
			if(typeFlag == INTERNET){
				internetPermissions.addElement(secperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(secperm);
			}
		}	
	}

	/**
	 * Without Unrestricted="true", a non-blank Site attribute gives an identity permission for
	 * that exact site string; a blank Site adds nothing.
	 */
	private static void parseSiteIdentityPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		SiteIdentityPermission siteperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			siteperm = new SiteIdentityPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(siteperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(siteperm);
			}
			return;
		}
		String site = nav.GetAttribute("Site", "");
		if(site != null && site.trim().length()>0){
			siteperm = new SiteIdentityPermission(site);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(siteperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(siteperm);
			}
		}
	}

	private static void parseStrongNameIdentityPermission(XPathNavigator nav, int typeFlag){

	}

	/**
	 * Unlike most helpers, the restricted branch always stores a permission, starting from
	 * PermissionState.None. With both Window and Clipboard blank, the stored permission grants
	 * neither.
	 */
	private static void parseUIPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		UIPermission uiperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			uiperm = new UIPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(uiperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(uiperm);
			}
			return;
		}
		uiperm = new UIPermission(PermissionState.None);
		// type holds the window enum type for the Window parse and is reassigned to the clipboard
		// enum type before the Clipboard parse, so the two blocks must keep this order.
		Type type = Type.GetType("System.Security.Permissions.UIPermissionWindow,mscorlib", null);
		String window = nav.GetAttribute("Window", "");
		if(window != null && window.trim().length()>0){
			system.Enum[] objs = parseEnumValue(type, window);

			// Several window names are combined with bitwise AND. For example, values 3 and 1 give
			// 1.
			long v = objs[0].value__;
			if(objs.length>1){
				for(int i=1;i< objs.length;i++){
					v=v&objs[i].value__;
				}
			}
			uiperm.set_Window(new UIPermissionWindow(v));
		}
		String clip = nav.GetAttribute("Clipboard", "");
		type = Type.GetType("System.Security.Permissions.UIPermissionClipboard,mscorlib", null);
		if(clip != null && clip.trim().length()>0){
			system.Enum[] objs = parseEnumValue(type, clip);

			// Clipboard names follow the same AND combination as the window names above.
			long v = objs[0].value__;
			if(objs.length>1){
				for(int i=1;i< objs.length;i++){
					v=v&objs[i].value__;
				}
			}
			uiperm.set_Clipboard(new UIPermissionClipboard(v));
		}

		if(typeFlag == INTERNET){
			internetPermissions.addElement(uiperm);
		}else if(typeFlag == LOCALINTRANET){
			intranetPermissions.addElement(uiperm);
		}
	}

	/**
	 * A non-blank Url attribute becomes a UrlIdentityPermission for that string; a blank or
	 * missing Url adds nothing unless the element is unrestricted.
	 */
	private static void parseUrlIdentityPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		UrlIdentityPermission urlperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			urlperm = new UrlIdentityPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(urlperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(urlperm);
			}
			return;
		}
		String url = nav.GetAttribute("Url", "");
		if(url != null && url.trim().length()>0){
			urlperm = new UrlIdentityPermission(url);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(urlperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(urlperm);
			}
		}
	}

	/**
	 * Zone identity is recognised only in its unrestricted form; a Zone attribute on the element
	 * is not read.
	 */
	private static void parseZoneIdentityPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		ZoneIdentityPermission znperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			znperm = new ZoneIdentityPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(znperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(znperm);
			}
			return;
		}
	}

	/**
	 * The restricted form needs a non-blank Level. Its names are resolved against the printing
	 * enum type from system.drawing and ANDed into one PrintingPermissionLevel.
	 */
	private static void parsePrintingPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		PrintingPermission printperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			printperm = new PrintingPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(printperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(printperm);
			}
			return;
		}
		String level = nav.GetAttribute("Level", "");
		if(level != null && level.trim().length()>0){			
			Type type = Type.GetType("System.Drawing.Printing.PrintingPermissionLevel,system.drawing", null);
			system.Enum[] objs = parseEnumValue(type,level);

			long v = objs[0].value__;
			if(objs.length>1){
				for(int i=1;i< objs.length;i++){
					v=v&objs[i].value__;
				}
			}
			printperm = new PrintingPermission(new PrintingPermissionLevel(v));
			if(typeFlag == INTERNET){
				internetPermissions.addElement(printperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(printperm);
			}
		}
	}

	/**
	 * Only unrestricted socket access is recognised; per-endpoint attributes are not parsed.
	 */
	private static void parseSocketPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		SocketPermission socketperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			socketperm = new SocketPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(socketperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(socketperm);
			}
			return;
		}
	}

	/**
	 * The restricted branch always stores a WebPermission built from None. Non-blank Accept and
	 * Connect attributes each add one URI string for that access kind.
	 */
	private static void parseWebPermission(XPathNavigator nav, int typeFlag){
		String unres = nav.GetAttribute("Unrestricted", "");
		WebPermission webperm = null;
		if(unres != null && unres.equalsIgnoreCase("true")){
			webperm = new WebPermission(PermissionState.Unrestricted);
			if(typeFlag == INTERNET){
				internetPermissions.addElement(webperm);
			}else if(typeFlag == LOCALINTRANET){
				intranetPermissions.addElement(webperm);
			}
			return;
		}
		webperm = new WebPermission(PermissionState.None);
		String accept = nav.GetAttribute("Accept", "");
		if(accept != null && accept.trim().length()>0){
			webperm.AddPermission(NetworkAccess.Accept, accept);
		}
		String connect = nav.GetAttribute("Connect", "");
		if(connect != null && connect.trim().length()>0){
			webperm.AddPermission(NetworkAccess.Connect, connect);
		}

		if(typeFlag == INTERNET){
			internetPermissions.addElement(webperm);
		}else if(typeFlag == LOCALINTRANET){
			intranetPermissions.addElement(webperm);
		}
	}

	private static void parseResourcePermissionBase(XPathNavigator nav, int typeFlag){

	}

	private static void parseEventLogPermission(XPathNavigator nav, int typeFlag){

	}
	//Read CodeGroup-elements from security.config configuration file
	private static void readCodeGroups() {
		// The path selects only the direct CodeGroup children of the top-level CodeGroup. Groups
		// nested deeper are reached through SelectDescendants inside each reader, so their
		// conditions count toward their ancestor's permission set.
		XPathNodeIterator nodes = navigator.Select("CodeGroup/CodeGroup");
		while (nodes.MoveNext()) {
			XPathNavigator nav = nodes.get_Current();
			String psName = nav.GetAttribute("PermissionSetName", "");
			// The comparison ignores case, and groups naming any other permission set are skipped.
			if(psName.equalsIgnoreCase("FullTrust")) {
				readFullTrustCodeGroup(nav);
			}else if(psName.equalsIgnoreCase("LocalIntranet")) {
				readLocalIntranetCodeGroup(nav);
			}else if(psName.equalsIgnoreCase("Internet")){
				readInternetCodeGroup(nav);
			}
		}
	}

	private static void  readFullTrustCodeGroup(XPathNavigator nav){
		String groupName = nav.GetAttribute("Name", "");
		// With matchSelf false, every IMembershipCondition below this group is visited, including
		// those inside nested CodeGroup elements.
		XPathNodeIterator iter = nav.SelectDescendants("IMembershipCondition", "", false);
		String pname = nav.GetAttribute("Name", "");
		Type type = Type.GetType("System.Security.SecurityZone,mscorlib", null);
		while(iter.MoveNext()){
			XPathNavigator item = iter.get_Current();
			String mcname = item.GetAttribute("class", "");
			if(mcname.equalsIgnoreCase("StrongNameMembershipCondition")){
				String ver = item.GetAttribute("version", "");
				if(ver.trim().equalsIgnoreCase("1")){
					ver="1.0.0.0";
				}
				StrongName sn = new StrongName(new StrongNamePublicKeyBlob(Hex.DecodeHexString(item.GetAttribute("PublicKeyBlob", ""))), item.GetAttribute("Name", ""), new Version(ver));
				fullTrustCodeGroup.addElement(sn);

			}
			else if(mcname.equalsIgnoreCase("ZoneMembershipCondition")){
				// Zone names are resolved against SecurityZone, and the resulting Zone object is
				// appended next to the strong names.
				system.Enum[] objs = parseEnumValue(type,item.GetAttribute("Zone", ""));
				long v=0;
				for(int i=0;i<objs.length-1;i++){
					v=objs[i].value__&objs[i+1].value__;
				}
				Zone zn = new Zone(new SecurityZone(v));
				fullTrustCodeGroup.addElement(zn);
			}

		}
	}

	private static void  readInternetCodeGroup (XPathNavigator nav){
		// Only Zone, Site and Url conditions add entries to internetCodeGroup, each only when its
		// attribute is non-blank. Other condition classes are matched but add nothing.
		XPathNodeIterator imemb = nav.SelectDescendants("IMembershipCondition", "", false);
		Type type = Type.GetType("System.Security.SecurityZone,mscorlib", null);
		while(imemb.MoveNext()){
			XPathNavigator subnav = imemb.get_Current();
			String cname = subnav.GetAttribute("class", "");
			if(cname != null && cname.equalsIgnoreCase("ZoneMembershipCondition")){
				String zname = subnav.GetAttribute("Zone", "");
				if(zname != null && zname.trim().length()>0){			
					system.Enum[] objs = parseEnumValue(type,zname);

					// Several zone names are ANDed into one value. For example, values 3 and 1
					// give 1.
					long v = objs[0].value__;
					if(objs.length>1){
						for(int i=1;i< objs.length;i++){
							v=v&objs[i].value__;
						}
					}
					internetCodeGroup.addElement(new Zone(new SecurityZone(v)));
				}
			} 
			else if(cname != null && cname.equalsIgnoreCase("SiteMembershipCondition")){	
				String site = subnav.GetAttribute("Site", "");
				if(site != null && site.trim().length()>0){
					// The Site string is stored as given and later compared ignoring case with
					// site evidence.
					internetCodeGroup.addElement(new Site(site));
				}
			} 
			else if(cname != null && cname.equalsIgnoreCase("UrlMembershipCondition")){	
				String url = subnav.GetAttribute("Url", "");
				if(url != null && url.trim().length()>0){
					// The Url string is stored as given and later compared with url evidence as a
					// whole string, ignoring case.
					internetCodeGroup.addElement(new Url(url));
				}
			} 
			else if(cname != null && cname.equalsIgnoreCase("AllMembershipCondition")){	

			}
			else if(cname != null && cname.equalsIgnoreCase("StrongNameMembershipCondition")){	

			}
			else if(cname != null && cname.equalsIgnoreCase("PublisherMembershipCondition")){	

			}
		}
	}

	private static void  readLocalIntranetCodeGroup (XPathNavigator nav){
		// Only ZoneMembershipCondition entries are used; every other condition class below the
		// group is skipped.
		XPathNodeIterator iter = nav.SelectDescendants("IMembershipCondition", "", false);
		while(iter.MoveNext()){
			XPathNavigator subnav = iter.get_Current();
			String cname = subnav.GetAttribute("class", "");
			if(cname != null && cname.equalsIgnoreCase("ZoneMembershipCondition")){
				String zone = subnav.GetAttribute("Zone", "");
				Type type = Type.GetType("System.Security.SecurityZone,mscorlib", null);
				system.Enum[] objs = parseEnumValue(type,zone);

				// Multiple zone names are ANDed, the same way readInternetCodeGroup combines them.
				long v = objs[0].value__;
				if(objs.length>1){
					for(int i=1;i< objs.length;i++){
						v=v&objs[i].value__;
					}
				}
				intranetCodeGroup.addElement(new Zone(new SecurityZone(v)));
			}
		}

	}

	private static void readFulltrustAssembly(){
		// Each condition listed under FullTrustAssemblies becomes a StrongName whose public key
		// and version can later grant AllPermission through parseStrongNameEvidence.
		XPathNodeIterator nodes = navigator.Select("FullTrustAssemblies/IMembershipCondition");
		while (nodes.MoveNext()) {
			XPathNavigator nav = nodes.get_Current();
			String name = nav.GetAttribute("Name", "");
			// The prefix test is case-sensitive, so only names that begin exactly with "System."
			// are skipped.
			if(name != null && !name.startsWith("System.")){
				String ver = nav.GetAttribute("version", "");
				if(ver.trim().equalsIgnoreCase("1")){
					ver="1.0.0.0";
				}
				StrongName sn = new StrongName(new StrongNamePublicKeyBlob(Hex.DecodeHexString(nav.GetAttribute("PublicKeyBlob", ""))), name, new Version(ver));
				fullTrustCodeGroup.addElement(sn);
			}
		}
	}

	private void parseZoneEvidence(Zone zone) {
		SecurityZone sz = zone.get_SecurityZone();
		// MyComputer evidence grants AllPermission directly, without consulting any code group.
		if(sz.value__ == SecurityZone.MyComputer.value__) {
			perms.add(new AllPermission());
			return;
		}  else if(sz.value__ == SecurityZone.Internet.value__
				|| sz.value__ == SecurityZone.Trusted.value__) {
			boolean matched = false;
			Object item;
			for(int i=0,len=internetCodeGroup.size(); i<len; i++) {
				item = internetCodeGroup.elementAt(i);
				if(item.getClass().equals(zoneClass==null 
						? (zoneClass=loadClass("system.Security.Policy.Zone")) : zoneClass)
						&& ((Zone)item).get_SecurityZone().value__ == sz.value__) {
					matched = true;
					break;
				}
			}
			if(matched) {
				for(int i=0,size=internetPermissions.size(); i<size; i++) {
					// The same permission instances are added to every matching jar's collection,
					// because the vectors hold one object per parsed element.
					perms.add((Permission)internetPermissions.elementAt(i));
				}
			}
			return;
		} else if(sz.value__ == SecurityZone.Intranet.value__) {
			boolean matched = false;
			Object item;
			for(int i=0,len=intranetCodeGroup.size(); i<len; i++) {
				item = intranetCodeGroup.elementAt(i);
				if(item.getClass().equals(zoneClass==null 
						? (zoneClass=loadClass("system.Security.Policy.Zone")) : zoneClass)
						&& ((Zone)item).get_SecurityZone().value__ == sz.value__) {
					matched = true;
					break;
				}
			}
			if(matched) {
				for(int i=0,size=intranetPermissions.size(); i<size; i++) {
					perms.add((Permission)intranetPermissions.elementAt(i));
				}
			}
			return;
		}
	}

	/**
	 * The site name is compared with each Site entry ignoring case, so "Example.com" matches
	 * "example.com". The first match adds the whole internet permission set once.
	 */
	private void parseSiteEvidence(Site site) {
		String name = site.get_Name();
		Object item;
		boolean matched = false;
		for(int i=0,len=internetCodeGroup.size(); i<len; i++) {
			item = internetCodeGroup.elementAt(i);
			if(item.getClass().equals(siteClass==null 
					? (siteClass=loadClass("system.Security.Policy.Site")) : siteClass)
					&& ((Site)item).get_Name().equalsIgnoreCase(name)) {
				matched = true;
				break;
			}
		}
		if(matched) {
			for(int j=0,size=internetPermissions.size(); j<size; j++) {
				perms.add((Permission)internetPermissions.elementAt(j));
			}
		}
	}

	private void parseUrlEvidence(Url urlObj) {
		String url = urlObj.get_Value();		
		Object item;
		boolean matched = false;
		for(int i=0,len=internetCodeGroup.size(); i<len; i++) {
			item = internetCodeGroup.elementAt(i);
			if(item.getClass().equals(urlClass==null 
					? (urlClass=loadClass("system.Security.Policy.Url")) : urlClass)
					&& ((Url)item).get_Value().equalsIgnoreCase(url)) {
				matched = true;
				break;
			}
		}
		if(matched) {
			for(int j=0,size=internetPermissions.size(); j<size; j++) {
				perms.add((Permission)internetPermissions.elementAt(j));
			}
		}
		return;
	}

	/**
	 * Only StrongName entries of fullTrustCodeGroup are checked, and a match needs equal public
	 * key and equal version. The name is not compared, so any assembly with that key and version
	 * gains AllPermission.
	 */
	private void parseStrongNameEvidence(StrongName sn) {
		Object item ;
		boolean matched = false;
		for(int i=0,size=fullTrustCodeGroup.size(); i<size; i++) {
			item = fullTrustCodeGroup.elementAt(i);
			if(item.getClass().equals(strongNameClass==null 
					? (strongNameClass=loadClass("system.Security.Policy.StrongName")) : strongNameClass)) {
				StrongName snobj = (StrongName)item;
				if(sn.get_PublicKey().equals(snobj.get_PublicKey())
						&& sn.get_Version().equals(snobj.get_Version())) {
					matched = true;
					break;
				}
			}
		}
		if(matched) {
			perms.add(new AllPermission());
		}
	}

	/**
	 * Resolves one or more names of the given enum type, ignoring case, and returns at least one
	 * element. A value with no comma is trimmed and parsed whole.
	 */
	private static system.Enum[] parseEnumValue(Type type ,String value){
		String s=value.trim();
		system.Enum[] objs = null;

		system.Enum e = null;
		if(value.indexOf(",")==-1){
			e = (system.Enum) system.Enum.Parse(type, s, true);
			objs= new system.Enum[]{e};
		}else{
			// The split uses ", " exactly, and the pieces come from the untrimmed value and are
			// not trimmed. "Read, Write" gives ["Read", "Write"], while " Read, Write" keeps the
			// leading space on "Read".
			String[] ss =Pattern.compile(", ").split(value);
			int len=ss.length;
			objs=new system.Enum[len];

			for(int i=0;i<len;i++){
				objs[i] = (system.Enum) system.Enum.Parse(type, ss[i], true);
			}
		}
		return objs;

	}

	/**
	 * Turns the checked ClassNotFoundException into NoClassDefFoundError so that lookups can sit
	 * inside the conditional expressions that fill the static Class fields on first use.
	 */
	static Class loadClass(String className)
	{
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
