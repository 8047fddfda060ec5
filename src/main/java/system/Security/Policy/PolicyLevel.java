/*
 * Loads a security policy level from an XML configuration, given as a file path or a TextReader.
 * It builds named permission sets, full-trust strong-name membership conditions and a tree of code
 * groups, and mirrors each part into SecurityElement children that ToXml joins under a PolicyLevel
 * element. Construction runs initData, which finds the policy node and reads security classes,
 * permission sets, code groups and full-trust assemblies in that order, so code groups can look up
 * permission sets by name. Snapshots taken after loading mark the loaded sets as reserved against
 * the name-based change and remove methods, and Reset restores the working lists from them.
 */
package system.Security.Policy;

import java.util.regex.Pattern;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.Collections.arrayList;
import system.Drawing.Printing.PrintingPermission;
import system.Drawing.Printing.PrintingPermissionLevel;
import system.IO.TextReader;
import system.Messaging.MessageQueuePermission;
import system.Net.DnsPermission;
import system.Net.NetworkAccess;
import system.Net.SocketPermission;
import system.Net.WebPermission;
import system.Objectpeer;
import system.Security.NamedPermissionSet;
import system.Security.PermissionSet;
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
import system.Security.Permissions.ReflectionPermissionFlag;
import system.Security.Permissions.RegistryPermission;
import system.Security.Permissions.SecurityPermissionFlag;
import system.Security.Permissions.SiteIdentityPermission;
import system.Security.Permissions.StrongNameIdentityPermission;
import system.Security.Permissions.StrongNamePublicKeyBlob;
import system.Security.Permissions.UIPermission;
import system.Security.Permissions.UIPermissionClipboard;
import system.Security.Permissions.UIPermissionWindow;
import system.Security.Permissions.UrlIdentityPermission;
import system.Security.Permissions.ZoneIdentityPermission;
import system.Security.Permissions.securityPermission;
import system.Security.PolicyLevelType;
import system.Security.SecurityElement;
import system.Security.SecurityZone;
import system.Security.Util.Hex;
import system.Type;
import system.Version;
import system.Xml.XPath.XPathDocument;
import system.Xml.XPath.XPathNavigator;
import system.Xml.XPath.XPathNodeIterator;

import utils.sysinfo;

public final class PolicyLevel extends Objectpeer{

/**
 * Assembly name appended to enum type names when they are resolved through Type.GetType, and the
 * element name under configuration in the XPath that locates the PolicyLevel node.
 */
public static final String AN_iNET="mscorlib";	
/**
 * Written only by get_Label from ptype, so it stays null until that is called.
 */
public String label;
/**
 * Path of the loaded file; it stays null for AppDomain levels and for levels read from a
 * TextReader.
 */
public String location;
public PolicyLevelType ptype;
/**
 * initData creates these elements and the init steps fill the four children; ToXml hangs the
 * children under a fresh level element.
 */
public SecurityElement level,se_SecurityClasses,se_NamedPermissionset,
                         se_CodeGroups, se_FullTrustAssembly;
/**
 * After initData it points at the PolicyLevel element when one exists, otherwise at the document
 * root; every XPath select in the init steps is relative to it.
 */
public XPathNavigator navigator;
public CodeGroup rootCodeGroup;
/**
 * The first two are the working lists edited by the Add, Change and Remove methods; the buffered
 * pair is filled once by initBuffer with the objects loaded from the file, and Reset copies them
 * back.
 */
public arrayList namedPermissionsets,fulltrustAssemblies,bufferedNamedPermissionsets,
                  bufferedFulltrustAssemblies;
/**
 * Leaves every list and element null, so the list-based methods need an instance built by one of
 * the loading constructors.
 */
public PolicyLevel(){}
/**
 * ptype is assigned before initData because initData reads it to decide whether the path is kept
 * as location.
 */
public PolicyLevel(String path,PolicyLevelType type){
	ptype=type;
	initData(path);
}
/**
 * Same loading steps as the path constructor, with the XML read from reader, so location is never
 * set.
 */
public PolicyLevel(TextReader reader,PolicyLevelType type){
	ptype=type;
        initData(reader);
}

/**
 * Returns the working list field itself, so edits through it change this level directly.
 */
public IList get_FullTrustAssemblies(){
	return fulltrustAssemblies;
}
/**
 * Recomputes label from ptype on every call by comparing value__ codes; if ptype matches none of
 * the four types, the previously stored label is returned, null on a first call.
 */
public String get_Label(){
	
	if(ptype.value__==system.Security.PolicyLevelType.User.value__){
		label="User";
	}else if(ptype.value__==system.Security.PolicyLevelType.Machine.value__){
		label="Machine";

	}else if(ptype.value__==system.Security.PolicyLevelType.Enterprise.value__){
	        label="Enterprise";
	}else if(ptype.value__==system.Security.PolicyLevelType.AppDomain.value__){
		label="AppDomain";
	}
	return label;
}
public IList get_NamedPermissionSets(){
	return namedPermissionsets;
}
public CodeGroup get_RootCodeGroup(){
	return rootCodeGroup;
}
public void set_RootCodeGroup(CodeGroup value){
	rootCodeGroup=value;
}
public String get_StoreLocation(){
	return location;
}
/**
 * Wraps the strong name's public key, name and version in a membership condition and appends it; a
 * null name raises ArgumentNullException before anything is read.
 */
public void AddFullTrustAssembly(StrongName sn){
	if(sn==null){
		throw new system.ArgumentNullException("StrongName");
	}
	StrongNameMembershipCondition snmemb=
		new StrongNameMembershipCondition(sn.get_PublicKey(),
		sn.get_Name(),sn.get_Version());
	fulltrustAssemblies.Add(snmemb);
}
public void AddFullTrustAssembly(StrongNameMembershipCondition snMC){
	if(snMC==null){
		throw new system.ArgumentNullException("StrongNameMembershipCondition");
	}
	fulltrustAssemblies.Add(snMC);
}
/**
 * Appends without checking for an existing set of the same name, so a later name lookup finds
 * whichever set comes first.
 */
public void AddNamedPermissionSet(NamedPermissionSet permSet){
	if(permSet==null){
		throw new system.ArgumentNullException("permSet");
	}
	namedPermissionsets.Add(permSet);
}
/**
 * Sets loaded from the file are reserved: a case-insensitive name match in the snapshot raises
 * ArgumentException. Otherwise the first working set whose name matches is replaced by a new set
 * carrying pSet's permissions, and the old set is returned. Example: a user-added set stored as
 * "MySet" and a call with "myset" gives a replacement still named "MySet". A null return means no
 * set had the name, and nothing is added in that case.
 */
public NamedPermissionSet ChangeNamedPermissionSet(String name,PermissionSet pSet){
	if(name==null){
		throw new  system.ArgumentNullException("name");
	}else if(pSet==null){
		throw new system.ArgumentNullException("pSet");
	}
	/*check whether permission set is reserved
	 * and if so raise exception.
	 * */
	int size=bufferedNamedPermissionsets.get_Count();
	NamedPermissionSet ps=null;
	for(int i=0;i<size;i++){
		ps=(NamedPermissionSet)bufferedNamedPermissionsets.get_Item(i);
		if(ps.get_Name().equalsIgnoreCase(name)){
			throw new system.ArgumentException("Can not set the resolved permission set "+name);
		}
	}
	/*
	 * Search the permission set with the given name and replace it
	 * */
	int cnt=namedPermissionsets.get_Count();
	for(int j=0;j<cnt;j++){
		ps=(NamedPermissionSet)namedPermissionsets.get_Item(j);
		if(ps.get_Name().equalsIgnoreCase(name)){
			// The replacement takes the stored name, not the argument, so the original casing
			// survives the change.
			namedPermissionsets.set_Item(j,new NamedPermissionSet(ps.get_Name(),pSet));
			return ps;
		}
	}
	return null;
}
/**
 * Builds the file path from the iNET_HOME system property with the platform's separator. For
 * example, "/opt/inet" becomes "/opt/inet/config/enterprisesec.config" on non-Windows systems. An
 * unset property is joined into the path as the text "null". Because the level type is AppDomain,
 * initData does not record the path as location.
 */
public static PolicyLevel CreateAppDomainLevel(){
String inethome=System.getProperty("iNET_HOME");
String s="";
if(sysinfo.isWindows()){
	s+=inethome+"\\config\\enterprisesec.config";
}else{
	s+=inethome+"/config/enterprisesec.config";
}
	PolicyLevel pl=new PolicyLevel(s,PolicyLevelType.AppDomain);
  return pl;

}
public void FromXml(SecurityElement e){
	if(e==null){
		throw new system.ArgumentNullException("SecurityElement");
	}
	return;

}
/**
 * Walks the working list with its enumerator and returns the first set whose name matches
 * case-insensitively, or null. Reserved sets are found too, because they are also in the working
 * list.
 */
public NamedPermissionSet GetNamedPermissionSet(String name){
	if(name==null){
		throw new system.ArgumentNullException("name");
	}
	IEnumerator nps=get_NamedPermissionSets().GetEnumerator_IEnumerable();
	while(nps.MoveNext_IEnumerator()){

		NamedPermissionSet pset=(NamedPermissionSet)nps.get_Current_IEnumerator();
		if(pset.get_Name().equalsIgnoreCase(name)){
			return pset;
		}
	}
	return null;
}

public void Recover(){

}
/**
 * Builds a condition equal in key, name and version to sn and delegates, so removal depends on
 * StrongNameMembershipCondition.Equals matching the stored condition. A null argument raises
 * ArgumentException.
 */
public void RemoveFullTrustAssembly(StrongName sn){
	if(sn==null){
		throw new system.ArgumentException("sn");
	}
	StrongNameMembershipCondition snMC=new StrongNameMembershipCondition(sn.get_PublicKey(),
			sn.get_Name(),sn.get_Version());
	RemoveFullTrustAssembly(snMC);

}
/**
 * Removes only the first equal condition and returns at once, so the loop never reads past the
 * shortened list. With no match the list is left as it was. This method does not consult the
 * buffered snapshot.
 */
public void RemoveFullTrustAssembly(StrongNameMembershipCondition snMC){
	if(snMC==null){
		throw new system.ArgumentException("snMC");
	}
	int size=fulltrustAssemblies.get_Count();
	StrongNameMembershipCondition snmemb=null;
	for(int i=0;i<size;i++){
		snmemb=(StrongNameMembershipCondition)fulltrustAssemblies.get_Item(i);
		if(snMC.Equals(snmemb)){
			/*Remove item from fulltrustassemblies*/
			fulltrustAssemblies.RemoveAt(i);
			return;
		}
	}
}
/**
 * Matches by Equals, not by name. A set equal to one in the reserved snapshot raises
 * ArgumentException. Otherwise the first equal working set is removed and returned, or null comes
 * back when none matches.
 */
public NamedPermissionSet RemoveNamedPermissionSet(NamedPermissionSet permSet){
if(permSet==null){
	throw new system.ArgumentException("permSet");
}
int size=bufferedNamedPermissionsets.get_Count();
NamedPermissionSet ps=null;
/*Permission sets loaded from the policy file are reserved
 * and can be neither removed nor modified */ 
for(int i=0;i<size;i++){
 ps=(NamedPermissionSet)bufferedNamedPermissionsets.get_Item(i);
 if(ps.Equals(permSet)){
	 throw new system.ArgumentException("Cannot remove or modify reserved permissions set "+permSet.get_Name());
 }
}
int cnt=namedPermissionsets.get_Count();
/*remove permissionset*/
    for(int j=0;j<cnt;j++){
    	ps=(NamedPermissionSet)namedPermissionsets.get_Item(j);
    	if(ps.Equals(permSet)){
    	namedPermissionsets.RemoveAt(j);
    	return ps;
    	}

    }
	return null;

}

/**
 * Same reserved check and removal as the overload above, but the name is compared
 * case-insensitively. A name such as "everything" therefore blocks removal of a loaded set called
 * "Everything".
 */
public NamedPermissionSet RemoveNamedPermissionSet(String name){
	if(name==null){
		throw new system.ArgumentException("name");
	}
	int size=bufferedNamedPermissionsets.get_Count();
	NamedPermissionSet ps=null;
	
for(int i=0;i<size;i++){
	 ps=(NamedPermissionSet)bufferedNamedPermissionsets.get_Item(i);
	 if(name.equalsIgnoreCase(ps.get_Name())){
		 throw new system.ArgumentException(
				 "Cannot remove or modify reserved permissions set "+name);
	 }
}
int cnt=namedPermissionsets.get_Count();

for(int i=0;i<cnt;i++){
	ps=(NamedPermissionSet)namedPermissionsets.get_Item(i);
	if(name.equalsIgnoreCase(ps.get_Name())){
		//remove permission sets
		namedPermissionsets.RemoveAt(i);
	  return ps;
	}
}
return null;
}
/**
 * Replaces both working lists with lists built from the load-time snapshots, discarding every set
 * or assembly added, replaced or removed since loading.
 */
public void Reset(){
	namedPermissionsets=new arrayList(bufferedNamedPermissionsets);
	fulltrustAssemblies=new arrayList(bufferedFulltrustAssemblies);
}

/**
 * Delegates the whole evaluation to the root code group, which needs to be set first by loading or
 * by set_RootCodeGroup.
 */
public PolicyStatement Resolve(Evidence evidence){
return rootCodeGroup.Resolve(evidence);
}

public CodeGroup ResolveMatchingCodeGroups(Evidence evidence){
	IEnumerator assemEvd=evidence.GetAssemblyEnumerator();
	if(assemEvd==null)return null;
	Object obj=null;
	while(assemEvd.MoveNext_IEnumerator()){
		obj=assemEvd.get_Current_IEnumerator();
		if(obj instanceof system.Security.Policy.Zone){	
			
		}else if(obj instanceof system.Security.Policy.Zone){	
			
		}else if(obj instanceof system.Security.Policy.Zone){	
			
		}else if(obj instanceof system.Security.Policy.Zone){	
			
		}else{	
			
		}
    }
	return null;
}
/**
 * Builds a new PolicyLevel element on each call, with version 1, from the four child elements
 * filled during loading. Sets or assemblies added, changed or removed later through the list
 * methods do not appear in its output.
 */
public SecurityElement ToXml(){
	level=new SecurityElement("PolicyLevel");
	level.AddAttribute("version","1");
	level.AddChild(se_SecurityClasses);
	level.AddChild(se_NamedPermissionset);
	level.AddChild(se_CodeGroups);
	level.AddChild(se_FullTrustAssembly);
	return level;

}
/**
 * Parses names case-insensitively with system.Enum.Parse against type. Text with no comma yields
 * one trimmed name. Otherwise the text is split on a comma followed by one space, so "Read, Write"
 * yields two values that the callers then fold into one number.
 */
private static system.Enum[] parseEnumValue(system.Type type,String value)
{
	/* value is either a single enum name or a
	 * comma separated list of flag names.
	 * */
	
final String s=value.trim();
/*check for a list of flags*/
if(value.indexOf(",")==-1){
	/* single enum name
	 * */
	system.Enum e=(system.Enum) system.Enum.Parse(type, s, true);
	return new system.Enum[] {e};
}
/*more than one flags*/
String[] ss=Pattern.compile(", ").split(value);
int len=ss.length;
system.Enum[]objs=new system.Enum[len];
for(int i=0;i<len;i++){
	objs[i]=(system.Enum) system.Enum.Parse(type, ss[i], true);
}
	return objs;
}
/**
 * Chooses a setter from the IPermission element's class attribute, compared case-insensitively. A
 * class name not listed, and MessageQueuePermission, adds nothing to ps. The data-provider and
 * printing names are tested first, and the remaining names in the inner chain.
 */
private void parsePermissionSet(XPathNavigator nav,NamedPermissionSet ps){
final 	String classname=nav.GetAttribute("class","");
	if(classname.equalsIgnoreCase("OdbcPermission")){
		setOdbcPermission(nav,ps);
	}
	else if(classname.equalsIgnoreCase("OleDbPermission")){
		setOleDbPermission(nav,ps);
	}
	else if(classname.equalsIgnoreCase("SqlClientPermission")){
		setSqlClientPermission(nav,ps);
	}
	else if(classname.equalsIgnoreCase("OraclePermission")){
		setOraclePermission(nav,ps);
	}
	else if(classname.equalsIgnoreCase("PrintingPermission")){
		setPrintingPermission(nav,ps);
	}
	else if(classname.equalsIgnoreCase("MessageQueuePermission")){
		/*MessageQueuePermission entries are ignored*/
	}
	else{
		if(classname.equalsIgnoreCase("DnsPermission")){
			setDnsPermission(nav,ps);
		}else if(classname.equalsIgnoreCase("SocketPermission")){
			setSocketPermission(nav,ps);	
		}else if(classname.equalsIgnoreCase("WebPermission")){
			setWebPermission(nav,ps);	
		}else if(classname.equalsIgnoreCase("SiteIdentityPermission")){
			setSiteIdentityPermission(nav,ps);		
		}else if(classname.equalsIgnoreCase("EnvironmentPermission")){
			setEnvironmentHostingPermission(nav,ps);
		}else if(classname.equalsIgnoreCase("FileDialogPermission")){
			setFileDialogPermission(nav,ps);
		}else if(classname.equalsIgnoreCase("FileIOPermission")){
			setFileIOPermission(nav,ps);
		}else if(classname.equalsIgnoreCase("IsolatedStorageFilePermission")){
			setIsolatedStorageFilePermission(nav,ps);
		}else if(classname.equalsIgnoreCase("PublisherIdentityPermission")){
			setPublisherIdentityPermission(nav,ps);
		}
		else if(classname.equalsIgnoreCase("RegistryPermission")){
			setRegistryPermission(nav,ps);	
		}
		else if(classname.equalsIgnoreCase("ReflectionPermission")){
			setReflectionPermission(nav,ps);	
		}
		else if(classname.equalsIgnoreCase("ResourcePermissionBase")){
			setResourcePermissionBase(nav,ps);	
		}
		else if(classname.equalsIgnoreCase("SecurityPermission")){
			setSecurityPermission(nav,ps);
		}
		else if(classname.equalsIgnoreCase("SiteIdentityPermission")){
			setSiteIdentityPermission(nav,ps);	
		}
		else if(classname.equalsIgnoreCase("StrongNameIdentityPermission")){
			setStrongNameIdentityPermission(nav,ps);		
		}
		else if(classname.equalsIgnoreCase("UIPermission")){
			setUIPermission(nav,ps);		
		}
		else if(classname.equalsIgnoreCase("UrlIdentityPermission")){
			setUrlIdentityPermission(nav,ps);		
		}
		else if(classname.equalsIgnoreCase("ZoneIdentityPermission")){
			setZoneIdentityPermission(nav,ps);		
		}
		else if(classname.equalsIgnoreCase("AspNetHostingPermission")){
			setAspNetHostingPermission(nav,ps);		
		}

	}

}
private void setAspNetHostingPermission(XPathNavigator nav,PermissionSet ps){
	
}
/**
 * An Unrestricted value of "true", in any case, adds an unrestricted permission and stops.
 * Otherwise a non-blank SecurityZone attribute adds a permission for its first listed zone. With
 * neither attribute, nothing is added.
 */
private void setZoneIdentityPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	ZoneIdentityPermission znperm=new ZoneIdentityPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		znperm=new ZoneIdentityPermission(PermissionState.Unrestricted);
		ps.AddPermission(znperm);
		return;
	}
	final String szflag=nav.GetAttribute("SecurityZone","");
	if(szflag!=null && szflag.trim().length()>0){
	// Resolves the enum type by its name qualified with the mscorlib assembly string, so
	// parseEnumValue can turn the attribute text into values.
	final Type type=Type.GetType("System.Security.Permissions.SecurityZone,"+AN_iNET,null);
	system.Enum[] objs =parseEnumValue(type, szflag);
	final long v=objs[0].value__;
	/* only the first zone is used, zones are not
	 * combined as flags
	 * */
	SecurityZone sz=new SecurityZone(v);
	znperm.set_SecurityZone(sz);
	ps.AddPermission(znperm);
	}
}
/**
 * Same unrestricted shortcut as the other setters; otherwise the permission is added only when the
 * Url attribute has non-blank text, which is stored as given.
 */
private void setUrlIdentityPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	UrlIdentityPermission urlperm=new UrlIdentityPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		urlperm=new UrlIdentityPermission(PermissionState.Unrestricted);
		ps.AddPermission(urlperm);
		return;
	}
	final String urlflag=nav.GetAttribute("Url","");
	if(urlflag!=null && urlflag.trim().length()>0){
		urlperm.set_Url(urlflag);
		ps.AddPermission(urlperm);
	}
}
/**
 * Window and Clipboard are parsed independently, each folding its listed names into one value. The
 * flag b records whether either was present, so a UIPermission with neither attribute is not
 * added.
 */
private void setUIPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	UIPermission uiperm=new UIPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		uiperm=new UIPermission(PermissionState.Unrestricted);
		ps.AddPermission(uiperm);
		return;
	}	
	/*UiPermissionWindow permission*/
	final String window=nav.GetAttribute("Window","");
	boolean b=false;
	if(window!=null && window.trim().length()>0){
		b=true;
	final Type type=Type.GetType("System.Security.Permissions.UIPermissionWindow,"+AN_iNET,null);
	system.Enum[] objs =parseEnumValue(type, window);
	long v=objs[0].value__;
	if(objs.length>1){
	for(int i=1;i<objs.length;i++){
		v&=objs[i].value__;
	}
	}
	final UIPermissionWindow uiwindow=new UIPermissionWindow(v);
	uiperm.set_Window(uiwindow);	
	}
	/*UiPermissionClipboard permission*/
	final String clip=nav.GetAttribute("Clipboard","");
	if(clip!=null && clip.trim().length()>0){
		b=true;
		final Type type=Type.GetType("System.Security.Permissions.UIPermissionClipboard,"+AN_iNET,null);
	system.Enum[] objs =parseEnumValue(type, clip);
	long v=objs[0].value__;
	if(objs.length>1){
	for(int i=1;i<objs.length;i++){
		v&=objs[i].value__;
	}
	}
	final UIPermissionClipboard uiclip=new UIPermissionClipboard(v);
	uiperm.set_Clipboard(uiclip);	
	}
	if(b){
		ps.AddPermission(uiperm);
	}

}
/**
 * Adds a permission only when Unrestricted is "true"; no other attribute of the element is read.
 */
private void setStrongNameIdentityPermission(XPathNavigator nav,PermissionSet ps){
  
  StrongNameIdentityPermission snperm=new StrongNameIdentityPermission();
  final 	String unres=nav.GetAttribute("Unrestricted","");
  if(unres!=null&&unres.equalsIgnoreCase("true")){
	  snperm=new StrongNameIdentityPermission(PermissionState.Unrestricted);
	  ps.AddPermission(snperm);
	  return;
  }
  
}
/**
 * Listed flag names are ORed together. For example, a two-name list gives a value with both flags'
 * bits set. The permission added to ps is a new securityPermission built from that combined flag.
 */
private void setSecurityPermission(XPathNavigator nav,PermissionSet ps){
	securityPermission secperm=new securityPermission();
	final 	String unres=nav.GetAttribute("Unrestricted","");
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		secperm=new securityPermission(PermissionState.Unrestricted);
		ps.AddPermission(secperm);
		return;
	}
	/*No unrestricted settings*/
	final String flags=nav.GetAttribute("Flags","");
	if(flags!=null&&flags.trim().length()>0){
		final Type type=Type.GetType("System.Security.Permissions.SecurityPermissionFlag,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, flags);
		long v=objs[0].value__;
		if(objs.length>1){
		for(int i=1;i<objs.length;i++){
			v|=objs[i].value__;
		}
		}
		SecurityPermissionFlag sflag=new SecurityPermissionFlag(v);
		secperm.set_Flags(sflag);
		ps.AddPermission(new securityPermission(sflag));
	}
}
/**
 * Unrestricted returns early. Otherwise Allowed and UserQuota are optional and independent, and
 * the permission is added only if at least one of them is present.
 */
private void setIsolatedStorageFilePermission(XPathNavigator nav,PermissionSet ps){

	IsolatedStorageFilePermission isoperm=
     new IsolatedStorageFilePermission(PermissionState.None);
final 	String unres=nav.GetAttribute("Unrestricted","");
	if(unres!=null&&unres.equalsIgnoreCase("true")){	
		isoperm=new IsolatedStorageFilePermission(PermissionState.Unrestricted);
		ps.AddPermission(isoperm);
		return;
	}
	/*No unrestricted settings*/
	boolean b=false;
	final String allowed=nav.GetAttribute("Allowed","");
	if(allowed!=null&&allowed.trim().length()>0){
		b=true;
         final Type type=Type.GetType("System.Security.Permissions.IsolatedStorageContainment,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, allowed);
		long v=objs[0].value__;
		for(int i=1;i<objs.length;i++){
			v&=objs[i].value__;
		}
		IsolatedStorageContainment isocon=
			new IsolatedStorageContainment(v);
		isoperm.set_UsageAllowed(isocon);
	}

	final String userQuota=nav.GetAttribute("UserQuota","");
	if(userQuota!=null && userQuota.length()>0){
		b=true;
		// Long.parseLong throws NumberFormatException on text that is not a plain integer,
		// including padded or blank-only values.
		isoperm.set_UserQuota(Long.parseLong(userQuota));
	}
	if(b){
		ps.AddPermission(isoperm);
	}

}
private void setPublisherIdentityPermission(XPathNavigator nav,PermissionSet ps){
final 	String unres=nav.GetAttribute("Unrestricted","");
	PublisherIdentityPermission pubperm=
	                   new PublisherIdentityPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){	
		pubperm=new PublisherIdentityPermission(PermissionState.Unrestricted);
		ps.AddPermission(pubperm);
		return;
	}

}
/**
 * Adds a permission only in the Unrestricted case; path attributes are not read.
 */
private void setRegistryPermission(XPathNavigator nav,PermissionSet ps){
	final 	String unres=nav.GetAttribute("Unrestricted","");
	RegistryPermission regperm=new RegistryPermission();
		if(unres!=null&&unres.equalsIgnoreCase("true")){	
			regperm=new RegistryPermission(PermissionState.Unrestricted);
			ps.AddPermission(regperm);
			return;
		}
}
private void setResourcePermissionBase(XPathNavigator nav,PermissionSet ps){}
/**
 * Listed Flags names are ORed into one ReflectionPermissionFlag. The permission is added only when
 * Flags has non-blank text or Unrestricted is "true".
 */
private void setReflectionPermission(XPathNavigator nav,PermissionSet ps){
ReflectionPermission refperm=new ReflectionPermission();
final 	String unres=nav.GetAttribute("Unrestricted","");
	if(unres!=null&&unres.equalsIgnoreCase("true")){	
		refperm=new ReflectionPermission(PermissionState.Unrestricted);
		ps.AddPermission(refperm);
		return;
	}
	/*No unrestricted settings*/
	final String flag=nav.GetAttribute("Flags","");
	if(flag!=null&&flag.trim().length()>0){
		final Type type=Type.GetType("System.Security.Permissions.ReflectionPermissionFlag,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, flag);
		long v=objs[0].value__;
		if(objs.length>1){
			for(int i=1;i<objs.length;i++){
				v|=objs[i].value__;
			}
		}
		ReflectionPermissionFlag rflag=new ReflectionPermissionFlag(v);
        refperm.set_Flags(rflag);
     ps.AddPermission(refperm);		
	}
}
/**
 * AllFiles and AllLocalFiles are each optional. AllFiles is set from system.Enum.Parse applied to
 * the raw attribute text. AllLocalFiles is built from the ORed values returned by parseEnumValue.
 * The permission is added only if at least one of the two was present.
 */
private void setFileIOPermission(XPathNavigator nav,PermissionSet ps){
	
	FileIOPermission fioperm=new FileIOPermission();
final 	String unres=nav.GetAttribute("Unrestricted","");
	if(unres!=null&&unres.equalsIgnoreCase("true")){	
		fioperm=new FileIOPermission(PermissionState.Unrestricted);
		ps.AddPermission(fioperm);
		return;
	}
	/*No unrestricted settings*/
	boolean b=false;

	final String af=nav.GetAttribute("AllFiles","");
	if(af!=null&&af.trim().length()>0){
		b=true;
      final Type type=Type.GetType("System.Security.Permissions.FileIOPermissionAccess,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, af);
		long v=objs[0].value__;
		if(objs.length>1){
			for(int i=1;i<objs.length;i++){
				v&=objs[i].value__;
			}
		}
		FileIOPermissionAccess fioacc=
		(FileIOPermissionAccess)system.Enum.Parse(type, af);
		fioperm.set_AllFiles(fioacc);
	}
	final String alf=nav.GetAttribute("AllLocalFiles","");
	if(alf!=null&&alf.trim().length()>0){
		b=true;
      final Type type=Type.GetType("System.Security.Permissions.FileIOPermissionAccess,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, alf);
		long v=objs[0].value__;
		if(objs.length>1){
			for(int i=1;i<objs.length;i++){
				v|=objs[i].value__;
			}
		}
		FileIOPermissionAccess fioacc=new FileIOPermissionAccess(v);
		fioperm.set_AllLocalFiles(fioacc);
	}	
	if(b){
		ps.AddPermission(fioperm);
	}
}
/**
 * Access names are ORed into one FileDialogPermissionAccess. Nothing is added when Access is blank
 * and Unrestricted is not "true".
 */
private void setFileDialogPermission(XPathNavigator nav,PermissionSet ps){
	FileDialogPermission fdperm=new FileDialogPermission();
	final 	String unres=nav.GetAttribute("Unrestricted","");
		if(unres!=null&&unres.equalsIgnoreCase("true")){	
			fdperm=new FileDialogPermission(PermissionState.Unrestricted);
			ps.AddPermission(fdperm);
			return;
		}
	final String access=nav.GetAttribute("Access","");
	if(access!=null&&access.trim().length()>0){
	final Type type=Type.GetType("System.Security.Permissions.FileDialogPermissionAccess,"+AN_iNET,null);
		system.Enum[] objs =parseEnumValue(type, access);
		long v=objs[0].value__;
		if(objs.length>1){
			for(int i=1;i<objs.length;i++){
				v|=objs[i].value__;
			}
		}
	FileDialogPermissionAccess fdpacc=
		new FileDialogPermissionAccess(v);
		fdperm.set_Access(fdpacc);
		ps.AddPermission(fdperm);
	}
	
}
/**
 * A non-blank All attribute sets the all-access variable list, and Read and Write are then not
 * read. Otherwise Read and Write set their own lists. Unlike most setters here, the permission is
 * added even when no attribute is present.
 */
private void setEnvironmentHostingPermission(XPathNavigator nav,PermissionSet ps){

	EnvironmentPermission envperm=new EnvironmentPermission();
	final String unres=nav.GetAttribute("Unrestricted","");
	if(unres!=null&&unres.equalsIgnoreCase("true")){	
		envperm=new EnvironmentPermission(PermissionState.Unrestricted);
		ps.AddPermission(envperm);
		return;
	}
	/**No unrestricted settings*/
	
	final String all=nav.GetAttribute("All","");
	if(all!=null && all.trim().length()>0){
	envperm.SetPathList(EnvironmentPermissionAccess.AllAccess,all);
	}else{
	final String read=nav.GetAttribute("Read","");
		if(read!=null && read.trim().length()>0){
		envperm.SetPathList(EnvironmentPermissionAccess.Read,read);
		}
	final String write=nav.GetAttribute("Write","");
		if(write!=null && write.trim().length()>0){
		envperm.SetPathList(EnvironmentPermissionAccess.Write,write);
	}
	}
	ps.AddPermission(envperm);
}
/**
 * Adds a site permission whenever the Site attribute is non-null, without the blank-text check
 * that the other setters apply.
 */
private void setSiteIdentityPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	SiteIdentityPermission siteperm=null;
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		siteperm=new SiteIdentityPermission(PermissionState.Unrestricted);
		ps.AddPermission(siteperm);
		return;
	}
	/**No unrestricted settings*/
	final  String site=nav.GetAttribute("Site","");
    if(site!=null){
    	siteperm=new SiteIdentityPermission(PermissionState.None);
    	siteperm.set_Site(site);
    	ps.AddPermission(siteperm);
    
    }	
}
/**
 * Accept and Connect each add a URI entry for their access kind. b ensures the WebPermission is
 * added only if at least one entry was set.
 */
private void setWebPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	WebPermission webperm=new WebPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		webperm=new WebPermission(PermissionState.Unrestricted);
		ps.AddPermission(webperm);
		return;
	}
	/**No unrestricted settings*/
	boolean b=false;
	final String accept=nav.GetAttribute("Accept","");
	if(accept!=null && accept.trim().length()>0){
		b=true;
		webperm.AddPermission(NetworkAccess.Accept,accept);
	}
	final String connect=nav.GetAttribute("Connect","");
	if(connect!=null && connect.trim().length()>0){
		b=true;
		webperm.AddPermission(NetworkAccess.Connect,connect);
	}
	if(b){
		ps.AddPermission(webperm);
	}	
}
/**
 * Adds a permission only when Unrestricted is "true"; no endpoint attributes are read.
 */
private void setSocketPermission(XPathNavigator nav,PermissionSet ps){

	final String unres=nav.GetAttribute("Unrestricted","");
	SocketPermission sckperm=new SocketPermission();
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		sckperm=new SocketPermission(PermissionState.Unrestricted);
		ps.AddPermission(sckperm);
		return;
	}

}
/**
 * Adds a permission only in the unrestricted case.
 */
private void setDnsPermission(XPathNavigator nav,PermissionSet ps){
	final String unres=nav.GetAttribute("Unrestricted","");
	DnsPermission dnsperm=new DnsPermission();
	if(unres.equalsIgnoreCase("true")){
		dnsperm=new DnsPermission(PermissionState.Unrestricted);
		ps.AddPermission(dnsperm);		
		return;
	}
}
private void setMessageQueuePermission(XPathNavigator nav,PermissionSet ps){

  final	String unres=nav.GetAttribute("Unrestricted","");
 	MessageQueuePermission msgperm=
                 new MessageQueuePermission(PermissionState.None);
 if(unres!=null&&unres.equalsIgnoreCase("true")){
	 msgperm=new MessageQueuePermission(PermissionState.Unrestricted);
	 ps.AddPermission(msgperm);
	 return;
	}

}
/**
 * The level enum is resolved from the system.drawing assembly rather than mscorlib. The permission
 * is added only when Level has non-blank text or Unrestricted is "true".
 */
private void setPrintingPermission(XPathNavigator nav,PermissionSet ps){

	final String unres=nav.GetAttribute("Unrestricted","");
	PrintingPermission printperm=
	                 new PrintingPermission(PermissionState.None);
	if(unres!=null&&unres.equalsIgnoreCase("true")){
		printperm=new PrintingPermission(PermissionState.Unrestricted);
		ps.AddPermission(printperm);
		return;
	}
	/**No unrestricted settings*/
	final String level=nav.GetAttribute("Level","");
	if(level!=null && level.trim().length()>0){
		final Type type=
		Type.GetType("System.Drawing.Printing.PrintingPermissionLevel,system.drawing",null);
		system.Enum[] objs =parseEnumValue(type, level);
		long v=objs[0].value__;
		if(objs.length>1){
			for(int i=1;i<objs.length-1;i++){
				v&=objs[i].value__;
			}
		}
		printperm.set_Level(new PrintingPermissionLevel(v));	
		ps.AddPermission(printperm);
}
}
private void setOraclePermission(XPathNavigator nav,PermissionSet ps){}
private void setSqlClientPermission(XPathNavigator nav,PermissionSet ps){}

private void setOleDbPermission(XPathNavigator nav,PermissionSet ps){}
private void setOdbcPermission(XPathNavigator nav,PermissionSet ps){}
	/**
	 * Loads the policy level from a TextReader or from a file path.
	 */
	private void initData(Object input){
		/*initialize all the variables*/
		namedPermissionsets=new arrayList();
		// Each list is created empty before parsing, so the init steps can append to it.
		fulltrustAssemblies=new arrayList();
		bufferedFulltrustAssemblies=new arrayList();
		bufferedNamedPermissionsets=new arrayList();
		/*SecurityElement associated with Named Permission Set,CodeGroup and Full trust
		 * assembly.
		 */
		level=new SecurityElement("PolicyLevel");
		level.AddAttribute("version","1");
		se_CodeGroups=new SecurityElement("CodeGroup");
		
		se_SecurityClasses=new SecurityElement("SecurityClasses");
		se_NamedPermissionset=new SecurityElement("NamedPermissionSets");
	    se_FullTrustAssembly=new SecurityElement("FullTrustAssemblies");
		// A TextReader is parsed directly. Any other input is cast to a String path, so another
		// type raises ClassCastException.
		if(input instanceof TextReader)
		{		
			navigator =new XPathDocument(((TextReader) input)).CreateNavigator();
		}else{
		String s=(String) input;
		// AppDomain levels never report a store location.
		if (ptype.value__ != PolicyLevelType.AppDomain.value__) {
			location = s;
		}
		navigator =new XPathDocument(s).CreateNavigator();
		}
		// Selects the PolicyLevel element under configuration/mscorlib/security/policy. If it is
		// absent, the navigator stays at the document root and the relative selects below run from
		// there.
		XPathNodeIterator iter = navigator.Select("/configuration/" + AN_iNET
				+ "/security/policy/PolicyLevel");
		if (iter.MoveNext()) {
			// The init steps below must keep their order. initNamedPermissionSet fills
			// namedPermissionsets before initRootCodeGroup looks up each group's set by name, and
			// initBuffer runs last so the snapshots hold everything loaded.
			navigator = iter.get_Current();
		}
               /*Adding SecurityClasses*/
		initSecurityClass();
		/*Adding NamedPermissionsets*/
		initNamedPermissionSet();
		/*Adding RootCodeGroup*/
		initRootCodeGroup();
		/*Adding FullTrustAssemblies*/
		initFullTrustAssembly();
		/*Initialize fulltrustassemblies and permissionsets*/
	    initBuffer();
	}
	/**
	 * Copies each SecurityClass element's Name and Description into se_SecurityClasses. Only the
	 * element tree keeps them; no list is built from them.
	 */
	private void initSecurityClass(){
		XPathNodeIterator sclIter=navigator.Select("SecurityClasses/SecurityClass");
		XPathNavigator nav;
		SecurityElement se;
		String name,desc;
		while(sclIter.MoveNext()){
			nav=sclIter.get_Current();
			se=new SecurityElement("SecurityClass");
			name=nav.GetAttribute("Name","");
			desc=nav.GetAttribute("Description","");			
			se.AddAttribute("Name",name);
			se.AddAttribute("Description",desc);
			se_SecurityClasses.AddChild(se);
		}
	}
	/**
	 * For each PermissionSet element, an Unrestricted value of "true" marks the set unrestricted
	 * and skips its IPermission children; otherwise each child goes through parsePermissionSet.
	 * Every set is appended to the working list, and its ToXml output is appended to
	 * se_NamedPermissionset.
	 */
	private void initNamedPermissionSet(){
		XPathNodeIterator npsIter=navigator.Select("NamedPermissionSets/PermissionSet");
		XPathNavigator nav;
		String name,desc,unres;
		NamedPermissionSet ps;
		while(npsIter.MoveNext()){
			nav=npsIter.get_Current();
			name=nav.GetAttribute("Name","");
			unres=nav.GetAttribute("Unrestricted","");
			desc=nav.GetAttribute("Description","");
			ps=new NamedPermissionSet();
			ps.set_Name(name);
			ps.set_Description(desc);
			if(unres!=""&&unres.equalsIgnoreCase("true")){
				ps.unrestricted=true;
			}else{
				XPathNodeIterator ipiter=nav.Select("IPermission");
				while(ipiter.MoveNext()){
					parsePermissionSet(ipiter.get_Current(),ps);
				}
			}
            namedPermissionsets.Add(ps);
			se_NamedPermissionset.AddChild(ps.ToXml());
		}
	}
	/**
	 * Each IMembershipCondition element becomes a StrongNameMembershipCondition. The condition is
	 * built from PublicKeyBlob passed through Hex.DecodeHexString, from Name, and from
	 * AssemblyVersion. A blank version defaults to 1.0.0.0.
	 */
	private void initFullTrustAssembly(){
		XPathNodeIterator assemIter=navigator.Select("FullTrustAssemblies/IMembershipCondition");
		XPathNavigator nav;
		String cls,name,pkb,asmver;
		SecurityElement se;
		while(assemIter.MoveNext()){
			nav=assemIter.get_Current();
			cls=nav.GetAttribute("class","");
			name=nav.GetAttribute("Name","");
			pkb=nav.GetAttribute("PublicKeyBlob","");
			asmver=nav.GetAttribute("AssemblyVersion","");	
			/*Add FullTrustAssemblies */
			StrongNameMembershipCondition snmemb=new StrongNameMembershipCondition(
					new StrongNamePublicKeyBlob(Hex.DecodeHexString(pkb.trim())),name,
					(asmver!=null&&asmver.trim().length()>0)?new Version(asmver.trim()):new Version("1.0.0.0"));
			fulltrustAssemblies.Add(snmemb);
					
			se=new SecurityElement("IMembershipCondition");
			se.AddAttribute("class",cls);
			se.AddAttribute("version","1");
			se.AddAttribute("PublicKeyBlob",pkb);
			se.AddAttribute("Name",name);
			// The copied element carries AssemblyVersion only when the source gave one, even
			// though the condition itself then holds the default version.
			if(asmver!=null&&asmver.trim().length()>0){
				se.AddAttribute("AssemblyVersion",asmver);
			}
			se_FullTrustAssembly.AddChild(se);
		}
	}
	/**
	 * Copies references one by one into separate lists, so later Add and Remove calls on the
	 * working lists leave the snapshots unchanged until Reset copies them back.
	 */
	private void initBuffer(){
		/*Initialize Fulltrust assemblies to buffered full
		 * trust assemblies, to be restored
		 * when reset it called.*/
		int sizeA=fulltrustAssemblies.get_Count();
		for(int i=0;i<sizeA;i++){
			bufferedFulltrustAssemblies.Add(fulltrustAssemblies.get_Item(i));
		}
		/*
		 * Initialize Permission Sets to buffered
		 * permission sets,  to be restored
		 * when reset is called. */
		int sizeB=namedPermissionsets.get_Count();
		for(int j=0;j<sizeB;j++){
			bufferedNamedPermissionsets.Add(
					namedPermissionsets.get_Item(j));
		}
	}
	/**
	 * Only the first CodeGroup child is read, and the root is always a UnionCodeGroup, whatever
	 * its class attribute says.
	 */
	private void initRootCodeGroup(){
		XPathNodeIterator cdIter=navigator.Select("CodeGroup");
		XPathNavigator nav=null;
		if(cdIter.MoveNext()){
			nav=cdIter.get_Current();
		}
		// se_CodeGroups itself receives the root group's attributes and children; no extra wrapper
		// element is created.
		rootCodeGroup=initCodeGroup(nav,se_CodeGroups);
	}
	/**
	 * Builds a UnionCodeGroup, and its element, from a CodeGroup node and its nested groups.
	 * s_perms stays unset when no loaded set matches PermissionSetName.
	 */
	private CodeGroup initCodeGroup(XPathNavigator nav,SecurityElement value){
		// Attributes are copied onto value exactly as read, before the group object is built, so
		// the element tree keeps the class and version text even though the group is always a
		// UnionCodeGroup.
		final 	String cls=nav.GetAttribute("class","");
		final String ver=nav.GetAttribute("version","");
		final String psname=nav.GetAttribute("PermissionSetName","");
		final String name=nav.GetAttribute("Name","");
		final String desc=nav.GetAttribute("Description","");
		
		value.AddAttribute("class",cls);
		value.AddAttribute("version",ver);
		value.AddAttribute("PermissionSetName",psname);
		value.AddAttribute("Name",name);
		value.AddAttribute("Description",desc);
		CodeGroup group=new UnionCodeGroup();
		group.set_Name(name);
		group.set_Description(desc);
		group.s_psName=psname;
         // Only sets loaded before code groups are searched. Example: PermissionSetName
         // "fulltrust" links to a set loaded as "FullTrust", because the first case-insensitive
         // match wins.
         int cnt=namedPermissionsets.get_Count();
		NamedPermissionSet tmp;
		for(int i=0;i<cnt;i++){
        	 tmp=(NamedPermissionSet)namedPermissionsets.
        	 get_Item(i);
        	 if(psname.equalsIgnoreCase(tmp.get_Name())){
        		 group.s_perms=tmp;
        		 break;
        	 }
         }
		/*
		 * Initialize SubCodeGroups*/
		initSubCodeGroup(nav,value,group);
		// The returned group already holds its membership condition and every nested child group.
		return group;
	}
	/**
	 * Processes membership conditions first and then nested groups, recursing through
	 * initCodeGroup, so the element tree mirrors the XML nesting depth-first.
	 */
	private void initSubCodeGroup(XPathNavigator nav,
			SecurityElement value,CodeGroup group){
		         XPathNodeIterator membiter=nav.Select("IMembershipCondition");
				// Each recognised condition element replaces the group's membership condition, so
				// when several are present the last recognised one is kept.
				while(membiter.MoveNext()){
					XPathNavigator tmp=membiter.get_Current();
					/*Adding MembershipCondition element to SecurityElement*/
					parseIMembershipCondition(value,group,tmp);
				}
				 /*Now recursively go for SubCodeGroups if any*/
				XPathNodeIterator cgiter=nav.Select("CodeGroup");
				      // Each nested CodeGroup element becomes a child group of its own, built
				      // before it is added because AddChild stores a copy.
				      while(cgiter.MoveNext()){
				      SecurityElement se=new SecurityElement("CodeGroup");
				      group.AddChild(initCodeGroup(cgiter.get_Current(),se));
				      value.AddChild(se);
				      }
				}
	/**
	 * Matches the trimmed class attribute case-insensitively. Recognised classes that carry data
	 * also copy their one data attribute (Directory, Site, Url, Zone or PublicKeyBlob) onto the
	 * new element. The element is added to se even for an unrecognised class, but then the group's
	 * condition is left unchanged.
	 */
	private void parseIMembershipCondition(SecurityElement se,
			CodeGroup group,XPathNavigator nav){
		/*Base SecurityElement*/
	SecurityElement imemse=
		new SecurityElement("IMembershipCondition");
	final String cls=nav.GetAttribute("class","");
	final String ver=nav.GetAttribute("version","");
	imemse.AddAttribute("class",cls);
	imemse.AddAttribute("version",ver);
	IMembershipCondition imemb=null;
	String dir,site,zn,url,pkb;
	if(cls!=null && cls.trim().equalsIgnoreCase("AllMembershipCondition")){
		imemb=new AllMembershipCondition();
	}else if(cls!=null && cls.trim().equalsIgnoreCase("ApplicationDirectoryMembershipCondition")){
		imemb=new ApplicationDirectoryMembershipCondition();
		dir=nav.GetAttribute("Directory","");
		imemse.AddAttribute("Directory",dir);

	}else if(cls!=null && cls.trim().equalsIgnoreCase("HashMembershipCondition")){
		imemb=new HashMembershipCondition();
	}else if(cls!=null && cls.trim().equalsIgnoreCase("PublisherMembershipCondition")){
		imemb=new  PublisherMembershipCondition();
	}else if(cls!=null && cls.trim().equalsIgnoreCase("SiteMembershipCondition")){
		imemb=new SiteMembershipCondition();
		site=nav.GetAttribute("Site","");
		imemse.AddAttribute("Site",site);

	}else if(cls!=null && cls.trim().equalsIgnoreCase("StrongNameMembershipCondition")){
		// Without non-blank PublicKeyBlob text the default-constructed condition is kept. With it,
		// a condition is built from the text's bytes as returned by getBytes, with the fixed name
		// ECMA_Strong_Name and version 1.0.0.0.
		imemb=new StrongNameMembershipCondition();
		pkb=nav.GetAttribute("PublicKeyBlob","");
		if(pkb!=null && pkb.trim().length()>0){
			StrongNamePublicKeyBlob snpkb=new StrongNamePublicKeyBlob(pkb.getBytes());
				imemb = new StrongNameMembershipCondition(snpkb,"ECMA_Strong_Name",
						new Version("1.0.0.0"));
					imemse.AddAttribute("PublicKeyBlob",pkb);
		}
	}else if(cls!=null && cls.trim().equalsIgnoreCase("UrlMembershipCondition")){
		imemb=new UrlMembershipCondition();
		url=nav.GetAttribute("Url","");
		imemse.AddAttribute("Url",url);

	}else if(cls!=null && cls.trim().equalsIgnoreCase("ZoneMembershipCondition")){
		imemb=new ZoneMembershipCondition();
		zn=nav.GetAttribute("Zone","");
		imemse.AddAttribute("Zone",zn);

	}
	se.AddChild(imemse);
	/*Set the membership condition created from the class attribute*/
	if(imemb!=null){
	 // The condition is then configured from the element just built, so the attributes copied
	 // above are what it reads.
	 imemb.FromXml_ISecurityEncodable(imemse);
	 group.set_MembershipCondition(imemb);
	}
	}
}
