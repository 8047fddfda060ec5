/*
 * Records access to named environment variables as a table from each name to a single access
 * value, and also keeps a flag for whether the permission is unrestricted. Every path-list entry
 * point checks its inputs and then splits the list into the shared table, so a later call for the
 * same name replaces its earlier access value. GetPathList, ToXml, equals, implies and hashCode
 * all read this same table, while the unrestricted flag decides equality and containment before
 * any table entries are compared.
 */
package system.Security.Permissions;

import java.security.Permission;
import java.util.Enumeration;
import java.util.Hashtable;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;

public final class EnvironmentPermission extends CodeAccessPermission implements IUnrestrictedPermission {
	
    /**
     * Passed to addClassAttribute as the assembly name when ToXml writes the class attribute.
     */
    public static final String AN_iNET = "mscorlib";
    
	public boolean s_unrestricted;
	
	/**
	 * Keys are variable names and values are EnvironmentPermissionAccess constants; each name
	 * holds one value.
	 */
	public Hashtable s_parsedEnvTable;
	
	/**
	 * Stays null after the flag-and-list constructor; Copy treats null as None.
	 */
	public PermissionState s_state;
	
	public EnvironmentPermission(){
		super("EnvironmentPermission");
		s_parsedEnvTable = new Hashtable();
		s_unrestricted = false;
		s_state = PermissionState.None;
	}
	
	public EnvironmentPermission(PermissionState state){
		super("EnvironmentPermission");
		// Only None and Unrestricted are accepted; any other value throws before a field is set.
		if(state.value__ == PermissionState.None.value__){
			s_unrestricted = false;
		}else if(state.value__ == PermissionState.Unrestricted.value__){
			s_unrestricted = true;
		}else{
			throw new ArgumentException("Wrong type bad PermissionState.");
		}
		s_state = state;
		s_parsedEnvTable = new Hashtable();
	}
	
	/**
	 * Leaves s_state null and s_unrestricted false, so the result is always restricted.
	 */
	public EnvironmentPermission(EnvironmentPermissionAccess flag, String pathList) {
        super("EnvironmentPermission");
		if(pathList == null)
			throw new ArgumentNullException("pathList");
		verifyFlag(flag);
		
		s_parsedEnvTable = new Hashtable();
		
		parseEnviromentList(flag, pathList);
	}
	
	public void AddPathList(EnvironmentPermissionAccess flag, String pathList){
		if(pathList == null)
			throw new ArgumentNullException("pathList");	
		verifyFlag(flag);
		
		parseEnviromentList(flag, pathList);
	}
	
	public IPermission Copy(){
		EnvironmentPermission evp = null;
		// The copy gets its unrestricted flag from the state, then receives the same
		// name-to-access pairs.
		if(s_state != null)
			evp = new EnvironmentPermission(s_state);
		else
			evp = new EnvironmentPermission(PermissionState.None);
		evp.s_parsedEnvTable.putAll(s_parsedEnvTable);
		return evp;
	}

	public void FromXml(SecurityElement esd) {
		validElement(esd, this);
	}
	
	/**
	 * Only names whose stored value equals the flag exactly are returned, so a name stored as
	 * AllAccess is not listed for Read. With no match the result is the empty string.
	 */
	public String GetPathList(EnvironmentPermissionAccess flag){
		verifyFlag(flag);
		
		Enumeration keys = s_parsedEnvTable.keys();
		String s = "";
		// Sized to the whole table because the number of matches is not known in advance.
		String[] tmp = new String[s_parsedEnvTable.size()];
		int index = 0;
		while(keys.hasMoreElements()){
			String path = (String)keys.nextElement();
			EnvironmentPermissionAccess epa = (EnvironmentPermissionAccess)s_parsedEnvTable.get(path);
			if(epa.value__ == flag.value__){
				tmp[index] = path;
				index++;		
			}	
		}
		
		// Joins the matches in reverse of Hashtable enumeration order, which Hashtable does not
		// define; for matches A then B the result is "B;A;", and the last separator is then
		// removed to give "B;A".
		for(int i = index- 1; i >= 0; i--){
			s += tmp[i] + ";";
		}
		
		if(s.endsWith(";"))
			s = s.substring(0, s.lastIndexOf(";"));
		return s;
	}
	
	public IPermission Intersect(IPermission target){
		//ignoring the intersect operation
		return null;
	}

	/**
	 * Only the unrestricted flags are consulted: an unrestricted permission is a subset only of
	 * another unrestricted one, any permission is a subset of an unrestricted target, and two
	 * restricted permissions give false whatever their entries.
	 */
	public boolean IsSubsetOf(IPermission target) {
		if(target == null)
			throw new ArgumentNullException("target");
		if(!(target instanceof EnvironmentPermission))
			throw new ArgumentException("Wrong Type.");
		
		EnvironmentPermission otherEvp = (EnvironmentPermission) target;
		
		if(IsUnrestricted()){
			return otherEvp.IsUnrestricted();
		}
		else if(otherEvp.IsUnrestricted()){
			return true;
		}
		//ignoring other operations
		return false;
	}

	/* (non-Javadoc)
	 * @see system.Security.Permissions.IUnrestrictedPermission#IsUnrestricted()
	 */
	public boolean IsUnrestricted() {
		return s_unrestricted;
	}

	public boolean IsUnrestricted_IUnrestrictedPermission() {
		return IsUnrestricted();
	}

	public void SetPathList(EnvironmentPermissionAccess flag, String pathList){
		if(pathList == null)
			throw new ArgumentNullException("PathList");
		verifyFlag(flag);
		
		parseEnviromentList(flag, pathList);
	}

	public SecurityElement ToXml(){
		SecurityElement root = new SecurityElement("IPermission");
		addClassAttribute("System.Security.Permissions.EnvironmentPermission", AN_iNET, root);
		// Each name goes into the string for its access value; names stored as NoAccess match no
		// branch and are left out of the element.
		Enumeration keys = s_parsedEnvTable.keys();

		String strRead = "";
		String strWrite = "";
		String strAll = "";
		
		while(keys.hasMoreElements()){
			String key = (String)keys.nextElement();
			EnvironmentPermissionAccess flag = (EnvironmentPermissionAccess)s_parsedEnvTable.get(key);
			if(flag.value__ == EnvironmentPermissionAccess.Read.value__){
				strRead += key + ";";
			}else if(flag.value__ == EnvironmentPermissionAccess.Write.value__){
				strWrite += key + ";";
			}else if(flag.value__ == EnvironmentPermissionAccess.AllAccess.value__){
				strAll += key + ";";
			}
		}
		// Each list ends with ';', so cutting at the last one removes only that final separator.
		if(strRead.length() > 0){
			root.AddAttribute("Read", strRead.substring(0, strRead.lastIndexOf(";")));
		}
		if(strWrite.length() > 0){
			root.AddAttribute("Write", strWrite.substring(0, strWrite.lastIndexOf(";")));
		}
		if(strAll.length() > 0){
			root.AddAttribute("All", strAll.substring(0, strAll.lastIndexOf(";")));
		}
		return root;
	}
	
	public String ToString(){
		return ToXml().ToString();
	}

	public IPermission Union(IPermission other){
		// A null target yields a plain copy of this permission.
		if(other == null)
			return Copy();
		if(!(other instanceof EnvironmentPermission))
			throw new ArgumentException("Wrong Type.");
		return null;
	}

	private void verifyFlag(EnvironmentPermissionAccess flag) {
		if(flag == null)
			throw new ArgumentNullException("flag");
		// Accepts exactly the four defined values, 0 through 3.
		if(flag.value__ != EnvironmentPermissionAccess.AllAccess.value__ && 
		flag.value__ != EnvironmentPermissionAccess.NoAccess.value__ &&
		flag.value__ != EnvironmentPermissionAccess.Read.value__ && 
		flag.value__ != EnvironmentPermissionAccess.Write.value__){
			throw new ArgumentException("Wrong type EnvironmentPermissionAccess value.");
		}
	}
	
	private void parseEnviromentList(EnvironmentPermissionAccess flag, String pathList){
		// String.split drops trailing empty pieces, so "A;B;" gives A and B; when every piece is
		// empty, as for ";", the array is empty and the whole string is stored as one key.
		String[] ss = pathList.split(";");
		if(ss == null || ss.length <= 0)
			s_parsedEnvTable.put(pathList, flag);
		else{
			int size = ss.length;
			for (int i = 0; i < size; i++) {
				s_parsedEnvTable.put(ss[i], flag);
			}
		}
	}
	
	public String getActions() {
		//ignoring actions
		return null;
	}
	
	public boolean equals(Object obj) {
		if(obj == null) {
			return false;
		}
		
		if(obj instanceof EnvironmentPermission){
			if (obj == this) {
				return true;
			}else{
				EnvironmentPermission evp = (EnvironmentPermission) obj;
				// An unrestricted permission equals only another unrestricted one; for two
				// restricted ones both the names and their access values must match.
				if(IsUnrestricted()){
					return evp.IsUnrestricted();
				}
				else if(evp.IsUnrestricted()){
					return false;
				}
				else{
					return s_parsedEnvTable.equals(evp.s_parsedEnvTable);
				}
			}
		}
		return false;
	}
	
	public boolean implies(Permission perm){
		if(perm == null)
			return false;
		if (perm == this) {
			return true;
		}
		if(perm instanceof EnvironmentPermission){
			EnvironmentPermission evp = (EnvironmentPermission)perm;
			
			// Unrestricted implies any EnvironmentPermission, and a restricted one never implies
			// an unrestricted one.
			if(IsUnrestricted()){
				return true;
			}
			else if(evp.IsUnrestricted()){
				return false;
			}
			
			int size1 = s_parsedEnvTable.size();
			int size2 = evp.s_parsedEnvTable.size();
			
			// A smaller table cannot hold every name of a larger one, so this returns false early.
			if(size1 < size2)
				return false;
			else if(s_parsedEnvTable.equals(evp.s_parsedEnvTable))
				return true;
			else{
				// Containment here is by name only; the access values stored under each name are
				// not compared.
				Enumeration thatKeys = evp.s_parsedEnvTable.keys();
				while(thatKeys.hasMoreElements()){
					Object key = thatKeys.nextElement();

					if(!s_parsedEnvTable.containsKey(key))
						return false;
				}
				return true;
			}
		}
		return false;
	}
	
	public int hashCode() {
		// Uses the table's hash, which matches equals for restricted permissions because equals
		// compares the same table.
		return s_parsedEnvTable.hashCode();
	}

}
