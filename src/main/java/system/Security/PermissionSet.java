/*
 * Holds a mutable pool of permission objects plus an unrestricted flag, and runs the stack-walk
 * operations (Demand, Assert, Deny, PermitOnly) on each pooled element in turn. AddPermission,
 * SetPermission and FromXml add to the pool; RemovePermission, SetPermission and GetPermission
 * find entries by exact runtime class. When state is Unrestricted, get_Count and therefore
 * enumeration report no elements, while Demand, IsEmpty, IsSubsetOf and GetPermission test the
 * unrestricted flag instead. FromXml reads a SecurityElement tree, loads each child's class by
 * name and passes it to a per-class Resolve method that appends the decoded permissions; ToXml
 * builds a tree in the same shape.
 */
package system.Security;

import java.util.Enumeration;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Net.DnsPermission;
import system.Objectpeer;
import system.Runtime.Serialization.IDeserializationCallback;
import system.Security.Permissions.EnvironmentPermission;
import system.Security.Permissions.EnvironmentPermissionAccess;
import system.Security.Permissions.FileDialogPermission;
import system.Security.Permissions.FileDialogPermissionAccess;
import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.PrincipalPermission;
import system.Security.Permissions.ReflectionPermission;
import system.Security.Permissions.ReflectionPermissionFlag;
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
import system.Security.Util.Hex;
import system.Type;
import system.Version;
import system.array;

public class PermissionSet extends Objectpeer implements ISecurityEncodable,ICollection,IEnumerable,IStackWalk,IDeserializationCallback{

	public static final String AN_iNET="mscorlib";
	
	/**
	 * Checked by IsUnrestricted, AddPermission, Intersect and ToXml; set by the PermissionState
	 * constructor and by FromXml, and FromXml does not change state when it sets it.
	 */
	public boolean unrestricted;
	
	/**
	 * Tested by get_Count: a null or Unrestricted state makes the count 0, so GetEnumerator,
	 * GetPermission, RemovePermission, SetPermission and PermitOnly see an empty pool even when it
	 * holds elements.
	 */
	public PermissionState state;
	
	/**
	 * Ordered pool of IPermission objects; AddPermission and the Resolve methods never check for
	 * an existing entry, so several entries may share one class.
	 */
	public Vector permissionPool;
	
	/**
	 * Lazily filled class caches: each is loaded through loadClass on first use and reused for
	 * later class comparisons in ParsePermissionClass and GetPermission.
	 */
	static Class printingPermissionClass;
	static Class dnsPermissionClass;
	static Class codeAccessPermissionClass;
	static Class environmentPermissionClass;
	static Class fileDialogPermissionClass;
	static Class fileIOPermissionClass;
	static Class isolatedStorageFilePermissionClass;
	static Class isolatedStoragePermissionClass;
	static Class principalPermissionClass;
	static Class publisherIdentityPermissionClass;
	static Class reflectionPermissionClass;
	static Class registryPermissionClass;
	static Class siteIdentityPermissionClass;
	static Class strongNameIdentityPermissionClass;
	static Class uiPermissionClass;
	static Class urlIdentityPermissionClass;
	static Class zoneIdentityPermissionClass;
	static Class securityPermissionClass;
	
	public PermissionSet() {
		super();
		this.unrestricted=false;
		this.state=PermissionState.None;
		this.permissionPool=new Vector();
	}
	
	/**
	 * Copies the flag, the state and a new Vector holding the same element references, so later
	 * adds or removes on either set leave the other alone, but the permission objects themselves
	 * are shared. A null argument yields an empty restricted set.
	 */
	public PermissionSet(PermissionSet permSet) {
		super();
		if(permSet!=null){
			if(!(permSet instanceof PermissionSet))
				throw new ArgumentException("PermissionSet");
			this.unrestricted=permSet.unrestricted;
			this.state=permSet.state;
			this.permissionPool=new Vector(permSet.permissionPool);
		}
		else{
			this.unrestricted=false;
			this.state=PermissionState.None;
			this.permissionPool=new Vector();			
		}
	}
	
	/**
	 * Only None and Unrestricted are accepted, compared by their value__ field; any other value
	 * throws ArgumentException. The pool starts empty in both cases.
	 */
	public PermissionSet(PermissionState st) {
		super();
		this.permissionPool=new Vector();
		if(st.value__==PermissionState.Unrestricted.value__){
			this.state=PermissionState.Unrestricted;
			SetUnrestricted(true);
		}
		else{
			if(st.value__==PermissionState.None.value__){
				this.state=PermissionState.None;
				SetUnrestricted(false);
			}
			else
				throw new ArgumentException("Invalid PermissionState value.");
		}
	}

	/**
	 * Example: a restricted set with three pooled permissions returns 3; the same pool under an
	 * Unrestricted state returns 0.
	 */
	public int get_Count(){
		if(this.state==null||this.state.value__==PermissionState.Unrestricted.value__)
			return 0;
		return this.permissionPool.size();
	}
	
	public int get_Count_ICollection(){
		return get_Count();
	}
	
	public boolean get_IsReadOnly(){
		return false;
	}
	
	public boolean get_IsSynchronized(){
		return false;
	}
	
	public boolean get_IsSynchronized_ICollection(){
		return get_IsSynchronized();
	}
	
	public Object get_SyncRoot(){
		return this;
	}
	
	public Object get_SyncRoot_ICollection(){
		return get_SyncRoot();
	}
	
	/**
	 * Returns perm even when the set is unrestricted, in which case nothing is stored. Unlike
	 * SetPermission, no search for an entry of the same class is made, so a second permission of
	 * one class is appended beside the first.
	 */
	public IPermission AddPermission(IPermission perm){
		if(perm==null)
			return null;
		if (!(perm instanceof IPermission)){
			throw new ArgumentException("perm");
		}
		if(this.unrestricted==false)
			this.permissionPool.addElement(perm);
		return perm;
	}
	
	/**
	 * Every pooled element must be a CodeAccessPermission, or the cast throws ClassCastException
	 * partway through, after the earlier elements have already been asserted. Runs whatever the
	 * unrestricted flag or state says.
	 */
	public void Assert(){
		int size=this.permissionPool.size();
		if(size>0){
			for(int i=0;i<size;i++){
				CodeAccessPermission cap=(CodeAccessPermission)this.permissionPool.elementAt(i);
				cap.Assert();
			}
		}
	}
	
	public void Assert_IStackWalk(){
		Assert();
	}
	
	/**
	 * Returns true at the first element that is not a CodeAccessPermission, for example a
	 * PrincipalPermission; an unrestricted set answers false without looking at the pool.
	 */
	public boolean ContainsNonCodeAccessPermissions(){
		if(IsUnrestricted())
			return false;
		IEnumerator ienum=GetEnumerator();
		while(ienum.MoveNext_IEnumerator()){
			Object obj=ienum.get_Current_IEnumerator();
			if(!(obj instanceof CodeAccessPermission))
				return true;
		}
		return false;
	}
	
	public static byte[] ConvertPermissionSet_U1(String inFormat,byte[] inData,String outFormat){
		return null;
	}
	
	public PermissionSet Copy(){
		return new PermissionSet(this);
	}
	
	/**
	 * Writes the pool elements into consecutive slots from index onward, in pool order. It reads
	 * the Vector directly rather than going through get_Count, so the pool is copied even under an
	 * Unrestricted state.
	 */
	public void CopyTo(array arrObj,int index){
		if(arrObj==null)
			throw new ArgumentNullException("array");
		for(Enumeration perms=this.permissionPool.elements();perms.hasMoreElements();){
			arrObj.SetValue(perms.nextElement(), index++);
		}
	}
	
	public void CopyTo_ICollection(array arrObj,int index){
		CopyTo(arrObj, index);
	}
	
	/**
	 * Calls Demand_IPermission on each element in pool order; the first one that throws ends the
	 * loop and its exception propagates. An unrestricted set demands nothing.
	 */
	public void Demand(){
		if(!IsUnrestricted()){
			int size=this.permissionPool.size();
			if(size>0){
				for(int i=0;i<size;i++)
					((IPermission)this.permissionPool.elementAt(i)).Demand_IPermission();
			}
		}
	}
	
	public void Demand_IStackWalk(){
		Demand();
	}
	
	/**
	 * The same cast rule as Assert applies: each element's Deny is called in pool order, and a
	 * non-CodeAccessPermission element throws ClassCastException.
	 */
	public void Deny(){
		int size=this.permissionPool.size();
		if(size>0){
			for(int i=0;i<size;i++){
				CodeAccessPermission cap=(CodeAccessPermission)this.permissionPool.elementAt(i);
				cap.Deny();
			}
		}
	}
	
	public void Deny_IStackWalk(){
		Deny();
	}
	
	/**
	 * Parsing adds to the existing pool without clearing it. An Unrestricted attribute equal to
	 * true in any letter case only sets the flag, leaves state untouched and ignores the children.
	 */
	public void FromXml(SecurityElement se){
		if(se==null)
			throw new ArgumentNullException("SecurityElement");
		if(!(se instanceof SecurityElement))
			throw new ArgumentException("Invalid SecurityElement");
		String us=se.Attribute("Unrestricted");
		if(us!=null && us.toLowerCase().equals("true"))
			SetUnrestricted(true);
		else{
			arrayList lst=se.get_Children();
			if(lst!=null&&lst.get_Count()>0){
				int size=lst.get_Count();
				for(int i=0;i<size;i++){
					SecurityElement item=(SecurityElement)lst.get_Item(i);
					String classInfo=item.Attribute("class");
					Class c;
					try {
						// Only the part of the class attribute before the first comma is loaded;
						// for example "system.Security.Permissions.UIPermission, mscorlib" loads
						// system.Security.Permissions.UIPermission. A missing comma, a null
						// attribute or an unknown class throws inside the try, and that child is
						// skipped after its stack trace is printed.
						c = Class.forName(classInfo.substring(0, classInfo.indexOf(",")));
						ParsePermissionClass(c, item);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}
	}
	
	public void FromXml_ISecurityEncodable(SecurityElement se){
		FromXml(se);
	}
	
	/**
	 * Copies the first get_Count elements into a new arrayList, so adding or removing pool entries
	 * afterwards does not change what the returned enumerator yields. An Unrestricted state gives
	 * an empty enumeration.
	 */
	public IEnumerator GetEnumerator(){
		int size=get_Count();
		arrayList lst=new arrayList(size);
		for(int i=0;i<size;i++){
			lst.Add(this.permissionPool.elementAt(i));
		}
		return lst.GetEnumerator();
	}
	
	public IEnumerator GetEnumerator_IEnumerable(){
		return GetEnumerator();
	}
	
	/**
	 * An unrestricted set returns null rather than a permission of the requested class.
	 */
	public IPermission GetPermission(Type permClass){
		if(IsUnrestricted())
			return null;
		int size=get_Count();
		for(int i=0;i<size;i++){
			// Matching uses the exact runtime class. A copy is returned when the match is a
			// CodeAccessPermission or PrincipalPermission; for any other class the method
			// returns null.
			if(this.permissionPool.elementAt(i).getClass().equals(permClass.get_Class())){
				IPermission item=(IPermission)this.permissionPool.elementAt(i);				
				if((codeAccessPermissionClass==null?(codeAccessPermissionClass=loadClass("system.Security.CodeAccessPermission")):codeAccessPermissionClass).isInstance(item)){
					CodeAccessPermission cap=(CodeAccessPermission)item;
					return cap.Copy();
				}
				else if((principalPermissionClass==null?(principalPermissionClass=loadClass("system.Security.Permissions.PrincipalPermission")):principalPermissionClass).isInstance(item)){
					PrincipalPermission pcp=(PrincipalPermission)item;
					return pcp.Copy();
				}
			}
		}
		return null;
	}
	
	/**
	 * Only cases involving an unrestricted set produce a set. Example: this is unrestricted and
	 * other is restricted with two entries, so a copy of other is returned; with zero entries the
	 * result is null. When neither set is unrestricted the method returns null.
	 */
	public PermissionSet Intersect(PermissionSet other){
		if(other==null)
			return null;
		if(this.unrestricted){
			if(other.unrestricted)
				return Copy();
			if(other.get_Count()==0)
				return null;
			return other.Copy();
		}
		if(other.unrestricted){
			if(get_Count()==0)
				return null;
			return Copy();
		}
		return null;		
	}
	
	public boolean IsEmpty(){
		if(IsUnrestricted())
			return false;
		return this.permissionPool.size()==0?true:false;
	}
	
	/**
	 * Example: this holds one FileIOPermission and target holds a FileIOPermission and a
	 * UIPermission. The counts 1 and 2 pass the size check; then each target element is compared
	 * through IsSubsetOf_IPermission with every element of this that has the same exact class, and
	 * the first failed comparison returns false.
	 */
	public boolean IsSubsetOf(PermissionSet target){
		if(target==null)
			return false;
		if(IsUnrestricted())
			return target.IsUnrestricted();
		// An unrestricted target contains everything. An unrestricted source is a subset only of an
		// unrestricted target, which the check above decides.
		if(target.IsUnrestricted())
			return true;
		// A larger count is rejected before any element is compared; get_Count is used, so state
		// rather than the flag decides the numbers.
		if(get_Count()>target.get_Count())
			return false;
		IEnumerator targetEnum=target.GetEnumerator();
		while(targetEnum.MoveNext_IEnumerator()){
			IPermission targetPerm=(IPermission)targetEnum.get_Current_IEnumerator();
			IEnumerator thisEnum=this.GetEnumerator();
			while(thisEnum.MoveNext_IEnumerator()){
				IPermission thisPerm=(IPermission)thisEnum.get_Current_IEnumerator();
				if(thisPerm.getClass().equals(targetPerm.getClass()))
					if(!thisPerm.IsSubsetOf_IPermission(targetPerm))
						return false;
			}
		}
		return true;
	}
	
	public boolean IsUnrestricted() {
		return unrestricted;
	}
	
	public void OnDeserialization_IDeserializationCallback(Object sender){
	}
	
	/**
	 * Unlike Assert and Deny, elements that are not CodeAccessPermission are skipped. The loop is
	 * bounded by get_Count, so an Unrestricted state skips every element.
	 */
	public void PermitOnly(){
		int size=get_Count();
		if(size==0)
			return;
		for(int i=0;i<size;i++){
			if(this.permissionPool.elementAt(i) instanceof CodeAccessPermission){
				((CodeAccessPermission)this.permissionPool.elementAt(i)).PermitOnly();
			}
		}
	}
	
	public void PermitOnly_IStackWalk(){
		PermitOnly();
	}
	
	/**
	 * Removes only the first element whose runtime class equals permClass exactly; subclasses and
	 * later entries of that class stay. Returns the removed object, or null when nothing matches
	 * or the count is 0.
	 */
	public IPermission RemovePermission(Type permClass){
		if(permClass==null)
			return null;
		int size=get_Count();
		if(size>0){
			for(int i=0;i<size;i++){
				Object obj=this.permissionPool.elementAt(i);
				if(obj.getClass().equals(permClass.get_Class())){
					this.permissionPool.removeElementAt(i);
					return (IPermission)obj;
				}
			}
		}
		return null;
	}
	
	/**
	 * Replaces the first element of the same exact class in place, keeping its position, and
	 * returns the replaced object; otherwise it appends perm and returns it. The unrestricted flag
	 * is not checked, and when get_Count is 0 the search is skipped and perm is appended.
	 */
	public IPermission SetPermission(IPermission perm){
		if(perm==null)
			return null;
		int size=get_Count();
		if(size>0){
			for(int i=0;i<size;i++){
				Object obj=this.permissionPool.elementAt(i);
				if(obj.getClass().equals(perm.getClass())){
					this.permissionPool.setElementAt(perm, i);
					return (IPermission)obj;
				}
			}
		}
		this.permissionPool.addElement(perm);
		return perm;		
	}
	
	public String ToString(){
		return ToXml().ToString();
	}
	
	/**
	 * Builds one of three shapes: an unrestricted set gets class, version and Unrestricted=true
	 * attributes; an empty restricted set gets class and version only; a non-empty set gets one
	 * child per element from that element's ToXml_ISecurityEncodable and no attributes. FromXml
	 * reads back the Unrestricted attribute and the children.
	 */
	public SecurityElement ToXml(){
		SecurityElement root=new SecurityElement("PermissionSet");
		if(this.unrestricted){
			root.AddAttribute("class","system.Security.PermissionSet");
			root.AddAttribute("version", "1");
			root.AddAttribute("Unrestricted","true");
		}
		else{
			if(get_Count()==0){
				root.AddAttribute("class","system.Security.PermissionSet");
				root.AddAttribute("version", "1");
			}
			else{
				IEnumerator ienum=GetEnumerator();
				while(ienum.MoveNext_IEnumerator()){
					IPermission item=(IPermission)ienum.get_Current_IEnumerator();
					root.AddChild(item.ToXml_ISecurityEncodable());
				}
			}
		}
		return root;
	}
	
	public SecurityElement ToXml_ISecurityEncodable(){
		return ToXml();
	}
	
	/**
	 * A null other or an unrestricted this returns a copy of this; otherwise an unrestricted other
	 * returns a copy of other.
	 */
	public PermissionSet Union(PermissionSet other){
		if(other==null)
			return this.Copy();
		if(IsUnrestricted())
			return this.Copy();
		if(other.IsUnrestricted())
			return other.Copy();
		// Two restricted sets: the result holds the permissions of both.
		PermissionSet ps=new PermissionSet(PermissionState.None);
		// Entries are appended without merging, so permissions of the same class from both sets
		// appear twice, and the element objects are shared with both source sets.
		ps.permissionPool.addAll(this.permissionPool);
		ps.permissionPool.addAll(other.permissionPool);
		return ps;
	}
	
	/**
	 * Writes only the flag; state is left as it is, so a caller that needs both to agree sets
	 * state itself, as the PermissionState constructor does.
	 */
	private void SetUnrestricted(boolean value){
		this.unrestricted=value;
	}
	
	/**
	 * Compares the loaded class with each known permission class in turn, loading and caching each
	 * reference class on first use. The checks are independent ifs, so every cached class is
	 * loaded on the first call, even after a match. A reference class that cannot be loaded raises
	 * NoClassDefFoundError, an Error that the catch of Exception in FromXml does not intercept. A
	 * RegistryPermission element matches but adds nothing.
	 */
	protected void ParsePermissionClass(Class type,SecurityElement se){
		if(type.equals(dnsPermissionClass==null?(dnsPermissionClass=loadClass("system.Net.DnsPermission")):dnsPermissionClass)){ResolveDnsPermission(se);}
		if(type.equals(environmentPermissionClass==null?(environmentPermissionClass=loadClass("system.Security.Permissions.EnvironmentPermission")):environmentPermissionClass)){ResolveEnvironmentPermission(se);}
		if(type.equals(fileDialogPermissionClass==null?(fileDialogPermissionClass=loadClass("system.Security.Permissions.FileDialogPermission")):fileDialogPermissionClass)){ResolveFileDialogPermission(se);}
		if(type.equals(fileIOPermissionClass==null?(fileIOPermissionClass=loadClass("system.Security.Permissions.FileIOPermission")):fileIOPermissionClass)){ResolveFileIOPermission(se);}
		if(type.equals(isolatedStoragePermissionClass==null?(isolatedStoragePermissionClass=loadClass("system.Security.Permissions.IsolatedStoragePermission")):isolatedStoragePermissionClass)){ResolveIsolatedStoragePermission(se);}
		if(type.equals(isolatedStorageFilePermissionClass==null?(isolatedStorageFilePermissionClass=loadClass("system.Security.Permissions.IsolatedStorageFilePermission")):isolatedStorageFilePermissionClass)){ResolveIsolatedStorageFilePermission(se);}
		
		if(type.equals(printingPermissionClass==null?(printingPermissionClass=loadClass("system.Drawing.Printing.PrintingPermission")):printingPermissionClass)){ResolvePrintingPermission(se);}
		if(type.equals(publisherIdentityPermissionClass==null?(publisherIdentityPermissionClass=loadClass("system.Security.Permissions.PublisherIdentityPermission")):publisherIdentityPermissionClass)){ResolvePublisherPermission(se);}
		if(type.equals(reflectionPermissionClass==null?(reflectionPermissionClass=loadClass("system.Security.Permissions.ReflectionPermission")):reflectionPermissionClass)){ResolveReflectionPermission(se);}
		if(type.equals(registryPermissionClass==null?(registryPermissionClass=loadClass("system.Security.Permissions.RegistryPermission")):registryPermissionClass)){}
		if(type.equals(securityPermissionClass==null?(securityPermissionClass=loadClass("system.Security.Permissions.securityPermission")):securityPermissionClass)){ResolveSecurityPermission(se);}
		if(type.equals(siteIdentityPermissionClass==null?(siteIdentityPermissionClass=loadClass("system.Security.Permissions.SiteIdentityPermission")):siteIdentityPermissionClass)){ResolveSitePermission(se);}
		if(type.equals(strongNameIdentityPermissionClass==null?(strongNameIdentityPermissionClass=loadClass("system.Security.Permissions.StrongNameIdentityPermission")):strongNameIdentityPermissionClass)){ResolveStrongNamePermission(se);}
		if(type.equals(uiPermissionClass==null?(uiPermissionClass=loadClass("system.Security.Permissions.UIPermission")):uiPermissionClass)){ResolveUIPermission(se);}
		if(type.equals(urlIdentityPermissionClass==null?(urlIdentityPermissionClass=loadClass("system.Security.Permissions.UrlIdentityPermission")):urlIdentityPermissionClass)){ResolveUrlPermission(se);}
		if(type.equals(zoneIdentityPermissionClass==null?(zoneIdentityPermissionClass=loadClass("system.Security.Permissions.ZoneIdentityPermission")):zoneIdentityPermissionClass)){ResolveZonePermission(se);}		
	}
	protected void ResolveDBDataPermission(SecurityElement se){}
	/**
	 * Only an Unrestricted attribute whose lowercase value ends with true adds an unrestricted
	 * DnsPermission; any other element adds nothing.
	 */
	protected void ResolveDnsPermission(SecurityElement se){
		String us=se.Attribute("Unrestricted");
		if(us!=null&&us.toLowerCase().endsWith("true"))
			this.permissionPool.addElement(new DnsPermission(PermissionState.Unrestricted));
	}
	/**
	 * Read and Write each add their own EnvironmentPermission carrying the attribute text
	 * unchanged, so an element with both attributes yields two pool entries.
	 */
	protected void ResolveEnvironmentPermission(SecurityElement se){
		String s_read=se.Attribute("Read");
		if(s_read!=null)
			this.permissionPool.addElement(new EnvironmentPermission(EnvironmentPermissionAccess.Read, s_read));
		String s_write=se.Attribute("Write");
		if(s_write!=null)
			this.permissionPool.addElement(new EnvironmentPermission(EnvironmentPermissionAccess.Write, s_write));
	}
	/**
	 * Unrestricted=true adds an OpenSave permission, and an Access value of open or save, in any
	 * letter case, adds a further entry; other Access values add nothing.
	 */
	protected void ResolveFileDialogPermission(SecurityElement se){
		String us=se.Attribute("Unrestricted");
		if(us!=null&&us.toLowerCase().equals("true")){
			this.permissionPool.addElement(new FileDialogPermission(FileDialogPermissionAccess.OpenSave));
		}
		String acc=se.Attribute("Access");
		if(acc!=null){
			if(acc.toLowerCase().equals("open"))
				this.permissionPool.addElement(new FileDialogPermission(FileDialogPermissionAccess.Open));
			if(acc.toLowerCase().equals("save"))
				this.permissionPool.addElement(new FileDialogPermission(FileDialogPermissionAccess.Save));
		}
	}
	/**
	 * Each of the four access attributes is split by FileIOPermission.TakeOutSinglePath and, when
	 * that returns a non-null array, becomes a separate FileIOPermission; an element with Read and
	 * Write gives two entries.
	 */
	protected void ResolveFileIOPermission(SecurityElement se){		
		String s_read=se.Attribute("Read");
		if(s_read!=null){
			String[] readLst=FileIOPermission.TakeOutSinglePath(s_read);
			if(readLst!=null)
				this.permissionPool.addElement(new FileIOPermission(FileIOPermissionAccess.Read, readLst));
		}
		String s_write=se.Attribute("Write");
		if(s_write!=null){
			String[] writeLst=FileIOPermission.TakeOutSinglePath(s_write);
			if(writeLst!=null)
				this.permissionPool.addElement(new FileIOPermission(FileIOPermissionAccess.Write, writeLst));
		}
		String s_append=se.Attribute("Append");
		if(s_append!=null){
			String[] appendLst=FileIOPermission.TakeOutSinglePath(s_append);
			if(appendLst!=null)
				this.permissionPool.addElement(new FileIOPermission(FileIOPermissionAccess.Append, appendLst));
		}
		String s_pathDiscovery=se.Attribute("PathDiscovery");
		if(s_pathDiscovery!=null){
			String[] pathDiscoveryLst=FileIOPermission.TakeOutSinglePath(s_pathDiscovery);
			if(pathDiscoveryLst!=null)
				this.permissionPool.addElement(new FileIOPermission(FileIOPermissionAccess.PathDiscovery, pathDiscoveryLst));
		}		
	}
	/**
	 * Leaves the pool unchanged, so an element routed here adds no permission.
	 */
	protected void ResolveIsolatedStoragePermission(SecurityElement se){}
	protected void ResolveIsolatedStorageFilePermission(SecurityElement se){}
	protected void ResolveMessageQueuePermission(SecurityElement se){}
	protected void ResolvePrintingPermission(SecurityElement se){}
	protected void ResolvePublisherPermission(SecurityElement se){}
	/**
	 * Unrestricted=true adds AllFlags and returns before Flags is read. Otherwise the Flags text
	 * is parsed by system.Enum.Parse against the ReflectionPermissionFlag type, which is looked up
	 * by name, and the result builds one permission.
	 */
	protected void ResolveReflectionPermission(SecurityElement se){
		String us=se.Attribute("Unrestricted");
		if(us!=null&&us.toLowerCase().equals("true")){
			this.permissionPool.addElement(new ReflectionPermission(ReflectionPermissionFlag.AllFlags));
			return;
		}
		String flags=se.Attribute("Flags");
		if(flags!=null){
			ReflectionPermissionFlag rflag=(ReflectionPermissionFlag)system.Enum.Parse(Type.GetType("System.Security.Permissions.ReflectionPermissionFlag,mscorlib", null), flags);
			this.permissionPool.addElement(new ReflectionPermission(rflag));
		}
	}
	/**
	 * Follows the same steps as ResolveReflectionPermission, using SecurityPermissionFlag and
	 * securityPermission.
	 */
	protected void ResolveSecurityPermission(SecurityElement se){
		String us=se.Attribute("Unrestricted");		
		if(us!=null&&us.toLowerCase().equals("true")){
			this.permissionPool.addElement(new securityPermission(SecurityPermissionFlag.AllFlags));
			return;
		}
		String flags=se.Attribute("Flags");
		if(flags!=null){
			SecurityPermissionFlag sflag=(SecurityPermissionFlag)system.Enum.Parse(Type.GetType("System.Security.Permissions.SecurityPermissionFlag,mscorlib", null), flags);
			this.permissionPool.addElement(new securityPermission(sflag));
		}
	}
	protected void ResolveSitePermission(SecurityElement se){
		String s_site=se.Attribute("Site");
		if(s_site!=null)
			this.permissionPool.addElement(new SiteIdentityPermission(s_site));
	}
	protected void ResolveSocketPermissionPermission(SecurityElement se){}
	/**
	 * All three attributes are required; if any is missing nothing is added. The key blob is
	 * hex-decoded with Hex.DecodeHexString, and the version text is parsed by Version.
	 */
	protected void ResolveStrongNamePermission(SecurityElement se){	
		String s_blob=se.Attribute("PublicKeyBlob");
		String s_name=se.Attribute("Name");
		String s_version=se.Attribute("AssemblyVersion");
		if(s_blob!=null&&s_name!=null&&s_version!=null){
			StrongNameIdentityPermission sip=new StrongNameIdentityPermission(new StrongNamePublicKeyBlob(Hex.DecodeHexString(s_blob)), s_name, new Version(s_version));
			this.permissionPool.addElement(sip);
		}
	}
	protected void ResolveUrlPermission(SecurityElement se){
		String s_url=se.Attribute("Url");
		if(s_url!=null)
			this.permissionPool.addElement(new UrlIdentityPermission(s_url));
	}
	/**
	 * Window and Clipboard combine into one permission: Window creates it and adds it to the pool,
	 * and Clipboard is then set on that same pooled object; a Clipboard without a Window creates
	 * its own entry. Unrestricted=true adds AllWindows with AllClipboard and returns.
	 */
	protected void ResolveUIPermission(SecurityElement se){
		String us=se.Attribute("Unrestricted");
		if(us!=null&&us.toLowerCase().equals("true")){
			this.permissionPool.addElement(new UIPermission(UIPermissionWindow.AllWindows, UIPermissionClipboard.AllClipboard));
			return;
		}
		UIPermission uip=null;
		String s_window=se.Attribute("Window");
		if(s_window!=null){
			UIPermissionWindow uiw=(UIPermissionWindow)system.Enum.Parse(Type.GetType("System.Security.Permissions.UIPermissionWindow,mscorlib", null), s_window);
			this.permissionPool.addElement(uip=new UIPermission(uiw));
		}
		String s_clip=se.Attribute("Clipboard");
		if(s_clip!=null){
			UIPermissionClipboard uic=(UIPermissionClipboard)system.Enum.Parse(Type.GetType("System.Security.Permissions.UIPermissionClipboard,mscorlib", null), s_clip);
			if(uip!=null)
				uip.set_Clipboard(uic);
			else
				this.permissionPool.addElement(new UIPermission(uic));
		}
	}
	/**
	 * The Zone text is parsed by name into a SecurityZone through system.Enum.Parse and yields one
	 * ZoneIdentityPermission; without a Zone attribute nothing is added.
	 */
	protected void ResolveZonePermission(SecurityElement se){
		String s_zone=se.Attribute("Zone");
		if(s_zone!=null){
			SecurityZone _zone=(SecurityZone)system.Enum.Parse(Type.GetType("System.Security.SecurityZone,mscorlib", null), s_zone);
			this.permissionPool.addElement(new ZoneIdentityPermission(_zone));
		}
	}
	protected void ResolveWebPermission(SecurityElement se){}
	// Loads a class by name for the lazily cached class fields above.
    static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage()) ;
		}
	}
}
