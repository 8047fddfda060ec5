package system.Security.Permissions;

import java.io.File;
import java.security.Permission;
import java.security.PermissionCollection;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Objects;
import java.util.Vector;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.SecurityElement;

/**
 * Paths are kept per single access flag in s_filePathTable. The key is the flag's decimal value as
 * a string, so Read's paths sit under "1". AllAccess is never a key because interAddPathList
 * splits it into its four flags.
 */
public final class FileIOPermission extends CodeAccessPermission implements IUnrestrictedPermission 
{
public static final String AN_iNET = "mscorlib";
public boolean s_unrestricted;
public FileIOPermissionAccess s_allLocalFileAccess;
public FileIOPermissionAccess s_allFileAccess;
public Hashtable s_filePathTable;

    public FileIOPermission ()
    {
		super("FileIOPermission");
		this.s_filePathTable = new Hashtable();
    }

    public FileIOPermission (FileIOPermissionAccess access, String path)
    {
		super("FileIOPermission");
	        verifyAccess(access);
		this.s_filePathTable = new Hashtable();
		this.s_allFileAccess = FileIOPermissionAccess.NoAccess;
		this.s_allLocalFileAccess = FileIOPermissionAccess.NoAccess;
		// An empty path skips path validation and storage after the access check has passed.
		if (!"".equals(path)) {
		    String[] temp = new String[1];
		    temp[0] = path;
		    verifyAbsolutedPath(temp);
		    interAddPathList(access, temp);
		}
    }

    /**
     * Access and paths are checked before the table is created, so a null list or a relative entry
     * throws before any state is set.
     */
    public FileIOPermission (FileIOPermissionAccess access, String[] pathList)
    {
		super("FileIOPermission");
		verifyAccess(access);
	        verifyAbsolutedPath(pathList);

		this.s_filePathTable = new Hashtable();
		this.s_allFileAccess = FileIOPermissionAccess.NoAccess;
		this.s_allLocalFileAccess = FileIOPermissionAccess.NoAccess;

		interAddPathList(access, pathList);
    }

    /**
     * Only Unrestricted and None are accepted; any other state value throws before the table is
     * built.
     */
    public FileIOPermission (PermissionState state)
    {
		super("FileIOPermission");
		
		if (state.value__ == PermissionState.Unrestricted.value__) {
		    this.s_unrestricted = true;
		}
		else if (state.value__ == PermissionState.None.value__) {
		    this.s_unrestricted = false;
		}
		else {
		    throw new ArgumentException ("Invalid PermissionState");
		}
		
		this.s_filePathTable = new Hashtable();
		this.s_allFileAccess = FileIOPermissionAccess.NoAccess;
		this.s_allLocalFileAccess = FileIOPermissionAccess.NoAccess;
    }

    public FileIOPermissionAccess get_AllFiles ()
    {
		return this.s_allFileAccess;
    }

    public void set_AllFiles (FileIOPermissionAccess access)
    {
		this.s_allFileAccess = access;
    }

    public FileIOPermissionAccess get_AllLocalFiles ()
    {
		return this.s_allLocalFileAccess;
    }

    public void set_AllLocalFiles (FileIOPermissionAccess access)
    {
		this.s_allLocalFileAccess = access;
    }

    public void AddPathList (FileIOPermissionAccess access, String path)
    {
		verifyAccess(access);
		// An empty path is ignored after the access check.
		if (!"".equals(path)) {
		    String[] ss = new String[1];
		    ss[0] = path;
		    AddPathList(access, ss);
		}
    }

    /**
     * Every path must be absolute; one relative entry rejects the whole list before anything is
     * stored.
     */
    public void AddPathList (FileIOPermissionAccess access, String[] pathList)
    {
		verifyAccess(access);
	        verifyAbsolutedPath(pathList);
		interAddPathList(access, pathList);
    }

    public IPermission Copy ()
    {
		FileIOPermission copy = new FileIOPermission(this.s_unrestricted ? PermissionState.Unrestricted : PermissionState.None);
		copy.s_allFileAccess = this.s_allFileAccess;
		copy.s_allLocalFileAccess = this.s_allLocalFileAccess;
		copy.addAll(this);
		return copy;
    }

    /**
     * Reads what ToXml writes: an Unrestricted attribute, or ';'-separated paths under Read,
     * Write, Append and PathDiscovery. The paths read replace those held before.
     */
    public void FromXml (SecurityElement esd)
    {
		if (esd == null) {
		    throw new ArgumentNullException ("esd");
		}
		this.s_filePathTable = new Hashtable();
		this.s_unrestricted = "true".equalsIgnoreCase(esd.Attribute("Unrestricted"));
		FileIOPermissionAccess[] flags = singleFlags();
		String[] names = { "Read", "Write", "Append", "PathDiscovery" };
		for (int i=0; i<flags.length; i++) {
		    String paths = esd.Attribute(names[i]);
		    if (paths != null && paths.length() > 0)
		        AddPathList(flags[i], paths.split(";"));
		}
    }

    /**
     * Returns a new array holding the paths stored under exactly this flag value, or null if none
     * were stored. AllAccess is never a key, so it always gives null. A combined value such as
     * Read|Write (3) also finds nothing.
     */
    public String[] GetPathList (FileIOPermissionAccess access)
    {
		verifyAccess(access);
		// The key must match the format used by putPathData, the decimal flag value, e.g. Read ->
		// "1".
		String pathType = String.valueOf(access.value__);
		
		if (access.value__ != FileIOPermissionAccess.AllAccess.value__) {
		    Object obj = s_filePathTable.get(pathType);
		    if (obj != null) {
				Vector vec = (Vector)obj;
				int len = vec.size();
				String[] ss = new String[len];
				for (int i=0; i<len; i++) {
					ss[i] = (String)vec.elementAt(i);
				}
				return ss;
		    }
		    else {
				return null;
		    }
		}
		else {
		    return null;
		}
    }

    public IPermission Intersect (IPermission target)
    {
		if (target == null) {
	  	    throw new ArgumentNullException ("target");
		}

		if (!(target instanceof FileIOPermission)) {
	    	    throw new ArgumentException ("Wrong Type Permission.");
		}

		FileIOPermission fiop = (FileIOPermission)target;
		if (fiop.IsUnrestricted())
		    return Copy();
		if (this.IsUnrestricted())
		    return fiop.Copy();
		// A path is common when the other side holds it or a folder above it.
		FileIOPermission result = new FileIOPermission(PermissionState.None);
		FileIOPermissionAccess[] flags = singleFlags();
		for (int i=0; i<flags.length; i++) {
		    String[] mine = GetPathList(flags[i]);
		    String[] theirs = fiop.GetPathList(flags[i]);
		    for (int j=0; mine != null && j<mine.length; j++)
		        if (covered(mine[j], theirs))
		            result.interAddPathList(flags[i], new String[] { mine[j] });
		    for (int j=0; theirs != null && j<theirs.length; j++)
		        if (covered(theirs[j], mine))
		            result.interAddPathList(flags[i], new String[] { theirs[j] });
		}
		return result.s_filePathTable.isEmpty() ? null : result;
    }

    /**
     * Every path held under each access flag must be held by the target under the same flag,
     * itself or through a folder above it. A null target holds nothing.
     */
    public boolean IsSubsetOf (IPermission target)
    {
		if (target == null)
		    return !this.s_unrestricted && this.s_filePathTable.isEmpty();
		if (!(target instanceof FileIOPermission)) {
		    throw new ArgumentException ("Wrong Type Permission.");
		}
		FileIOPermission fiop = (FileIOPermission)target;
		if (fiop.IsUnrestricted())
		    return true;
		if (this.IsUnrestricted())
		    return false;
		FileIOPermissionAccess[] flags = singleFlags();
		for (int i=0; i<flags.length; i++) {
		    String[] mine = GetPathList(flags[i]);
		    for (int j=0; mine != null && j<mine.length; j++)
		        if (!covered(mine[j], fiop.GetPathList(flags[i])))
		            return false;
		}
		return true;
    }

    private static FileIOPermissionAccess[] singleFlags()
    {
		return new FileIOPermissionAccess[] { FileIOPermissionAccess.Read, FileIOPermissionAccess.Write,
		        FileIOPermissionAccess.Append, FileIOPermissionAccess.PathDiscovery };
    }

    /**
     * True when path equals one of the list or lies in a folder the list names.
     */
    private static boolean covered(String path, String[] list)
    {
		for (int i=0; list != null && i<list.length; i++) {
		    String q = list[i];
		    if (path.equals(q) || (path.startsWith(q) && (q.endsWith(File.separator)
		            || path.charAt(q.length()) == File.separatorChar)))
		        return true;
		}
		return false;
    }

    private void addAll(FileIOPermission other)
    {
		FileIOPermissionAccess[] flags = singleFlags();
		for (int i=0; i<flags.length; i++) {
		    String[] paths = other.GetPathList(flags[i]);
		    if (paths != null)
		        interAddPathList(flags[i], paths);
		}
    }

    public boolean IsUnrestricted ()
    {
		return this.s_unrestricted;
    }

    public boolean IsUnrestricted_IUnrestrictedPermission()
    {
		return IsUnrestricted();
    }

    public void SetPathList (FileIOPermissionAccess access, String path)
    {
	// A null or empty path is ignored without checking access.
	if (path != null && path.length() > 0) {
	    String[] ss = new String[1];
	    ss[0] = path;
	    SetPathList(access, ss);
	}
    }

    /**
     * The list replaces the paths held under each flag that access names.
     */
    public void SetPathList (FileIOPermissionAccess access, String[] pathList)
    {
	verifyAccess(access);
	verifyAbsolutedPath(pathList);
	FileIOPermissionAccess[] flags = singleFlags();
	for (int i=0; i<flags.length; i++)
	    if ((access.value__ & flags[i].value__) != 0)
	        s_filePathTable.remove(String.valueOf(flags[i].value__));
	interAddPathList(access, pathList);
    }

    public SecurityElement ToXml ()
    {
		SecurityElement root = new SecurityElement("IPermission");
		CodeAccessPermission.addClassAttribute("System.Security.Permissions.FileIOPermission", "mscorlib", root);
		if (this.s_unrestricted)
		    root.AddAttribute("Unrestricted", "true");

		// Add attributes
		String sread = "";
		String swrite = "";
		String sappend = "";
		String spathDiscovery = "";
		String[] ss;
		// Each stored flag becomes one attribute whose paths are joined with ';'. For example,
		// Read paths /a and /b give Read="/a;/b". The order of attributes follows the Hashtable's
		// key order.
		Enumeration keys = s_filePathTable.keys();
		while (keys.hasMoreElements()) {

		    String pathType = String.valueOf(keys.nextElement());
		    // Keys are the strings written by putPathData, so parsing one gives back the flag
		    // value.
		    long fiopa = Long.parseLong(pathType);
		    int len = ((Vector)s_filePathTable.get(pathType)).size();
		    ss = GetPathList(new FileIOPermissionAccess(fiopa));
		    if (fiopa == FileIOPermissionAccess.Read.value__) {
			for (int i=0; i<len; i++) {
			    sread += (String.valueOf(ss[i]) + ";");
			}
			// Drops the trailing ';' added after the last path.
			sread = sread.substring(0, sread.lastIndexOf(";"));
			root.AddAttribute("Read", sread);
		    }
		    else if (fiopa == FileIOPermissionAccess.Write.value__) {
			for (int i=0; i<len; i++) {
			    swrite += (String.valueOf(ss[i]) + ";");
			}
			swrite = swrite.substring(0, swrite.lastIndexOf(";"));
			root.AddAttribute("Write", swrite);
		    }
		    else if (fiopa == FileIOPermissionAccess.Append.value__) {
			for (int i=0; i<len; i++) {
			    sappend += (String.valueOf(ss[i]) + ";");
			}
			sappend = sappend.substring(0, sappend.lastIndexOf(";"));
			root.AddAttribute("Append",  sappend);
		    }
		    else if (fiopa == FileIOPermissionAccess.PathDiscovery.value__) {
			for (int i=0; i<len; i++) {
			    spathDiscovery += (String.valueOf(ss[i]) + ";");
			}
			spathDiscovery = spathDiscovery.substring(0, spathDiscovery.lastIndexOf(";"));
	 	    	root.AddAttribute("PathDiscovery", spathDiscovery);
		    }
		}
		return root;
    }

    public IPermission Union (IPermission other)
    {
		if (other == null)
		    return Copy();
		if (!(other instanceof FileIOPermission)) {
		    throw new ArgumentException ("Wrong Type Permission.");
		}
		FileIOPermission fiop = (FileIOPermission)other;
		if (this.IsUnrestricted() || fiop.IsUnrestricted())
		    return new FileIOPermission(PermissionState.Unrestricted);
		FileIOPermission result = (FileIOPermission)Copy();
		result.addAll(fiop);
		return result;
    }

    public String ToString ()
    {
		return ToXml().ToString();
    }

/**
 * Utility method , not belong to Original .NET methods
 * verify if FileIOPermissionAccess value is permissible or not.
 */
    private static void verifyAccess (FileIOPermissionAccess access)
    {
		if (access == null) {
	    	    throw new ArgumentNullException ("access");
		}
	
		// AllAccess ^ -1 masks every bit outside 15. Values 0..15 pass, while 16 or any higher bit
		// throws.
		if ((access.value__ & (FileIOPermissionAccess.AllAccess.value__^(0-1))) != 0) {
	    	    throw new ArgumentException ("Illegal FileIOPermissionAccess value.");
		}
    }

/**
 * Check if a pathlist is valid and absoluted data, no string format 
 * verification is included at this stage.
 */
    private static void verifyAbsolutedPath (String[] pathList)
    {
		if (pathList == null) {
	   	    throw new ArgumentNullException ("Value cannot be null.");
		}
	
		int size = pathList.length;
		for (int i=0; i<size; i++) {
	    	    // Only absoluteness is tested, by the platform's File rules; the path is not
	    	    // normalised or checked for existence.
	    	    File fl = new File(pathList[i]);
	   	    if (!fl.isAbsolute()) {
		    	throw new ArgumentException ("Absolute path information is required.");
	        }
        }
    }

/**
 * AddPathList internal implementation methods
 */
    private void interAddPathList(FileIOPermissionAccess access, String[] plist)
    {
		// AllAccess is stored under each of its four single flags, so a later lookup by one flag
		// finds these paths.
		if (access.value__ != FileIOPermissionAccess.AllAccess.value__) {
		    putPathData(s_filePathTable, access, plist);
		}
		else {
		    putPathData(s_filePathTable,FileIOPermissionAccess.Read ,plist);
		    putPathData(s_filePathTable,FileIOPermissionAccess.Write ,plist);
		    putPathData(s_filePathTable,FileIOPermissionAccess.Append ,plist);
		    putPathData(s_filePathTable,FileIOPermissionAccess.PathDiscovery ,plist);
		}
    }

/**
 * Utility, store pathlist into container.
 */
    private void putPathData(Hashtable htable, FileIOPermissionAccess access, String[] plist)
    {
		int len = plist.length;
		String pathType = String.valueOf(access.value__);
		// Adding to an existing list skips paths already in it. A new list keeps plist exactly as
		// given, duplicates included.
		Object tmp = htable.get(pathType);
		if (tmp != null) {
		   Vector vec = (Vector)tmp;
		   for (int i=0; i<len; i++) {
		       if (!vec.contains(plist[i]))
		            vec.addElement(plist[i]);
		        }
		   htable.put(pathType, vec);
		}
		else {
		    Vector vec = new Vector(len);
		    for (int i=0; i<len; i++) {
		        vec.addElement(plist[i]);
		    }
		    htable.put(pathType, vec);
		}
    }

/**
 * Utility , take out single Absoluted path from pathlist string. 
 */
    public static String[] TakeOutSinglePath(String pathList)
    {
		Vector vec = new Vector();
		String buff = pathList;
		while (buff.indexOf(";") != -1) {
		    int i = buff.indexOf(";");
		    vec.addElement(buff.substring(0,i));
		    buff = buff.substring(i + 1);
		}
		int size = vec.size();
		if (size > 0) {
		    String[] paths = new String[size];
		    for (int k=0; k<size; k++) {
		        paths[k] = (String)vec.elementAt(k);
		    }
		    return paths;
		}
		else {
		    return null;
		}
    }

	/**
     * Checks two Permission objects for equality.
     *
     * @param obj	  the object to test for equality with this object.
     * @return true if obj is a Permission with the same name and actions as this FileIOPermission.
     *	      false otherwise.
     */
    public boolean equals(Object obj)
    {
		// Equal when name and actions match. getActions always returns null here, so any
		// Permission with the same name compares equal whatever its paths.
		if( obj == null ) return false;

		if (obj instanceof Permission)
		{
		    Permission perm = (Permission)obj;
		    if (perm.getName().equals(this.getName()) && Objects.equals(perm.getActions(), this.getActions()))
		    {
		        return true;
		    }
		    else	return false;
		}
		else
		{
		    return false;
		}
    }

	/**
     * Returns the "canonical string representation" of the actions.
     * In this class the actions are null, so this method returns null
     *
     * @return the actions mask.
     */
    public String getActions()
    {
		return null;
    }
	
	/**
     * Checks if this FileIOPermission object "implies" the specified permission.
     * 
     * @param perm the Permission object to compare.
     * @return true if this permission is unrestricted or the parameter perm represents a subset of
     * permissions as this, false otherwise.
     */
    public boolean implies(Permission perm)
    {			
		// An unrestricted this implies any FileIOPermission. An unrestricted argument is implied
		// only by an unrestricted this. Otherwise the path lists are compared flag by flag.
		if( !( perm instanceof FileIOPermission ))
				return false;
				
		FileIOPermission fiop = (FileIOPermission) perm;
				
		if (this.IsUnrestricted()) return true;
		else if (fiop.IsUnrestricted()) return false;
		else {
			return interImplies(fiop);
		}
	}
	
	/**
     * Returns the hash code for this object.
     * This method always returns 0
     * @return the hash code
     */
    public int hashCode()
    {
		// A constant hash stays consistent with equals, which looks only at name and actions.
		return 0;
    }
		
	/**
     * Returns a PermissionCollection object containing FileIOPermission objects.
	 * This method always returns null
     * @return the permission collection.
     */
    public PermissionCollection newPermissionCollection()
    {
		return null;
    }
	
	/**
     * This method always returns null.
     */
    public String toString()
    {
		return null;
    }

/**
 * Utility , check if one permission implies other permission
 */
    private boolean interImplies(FileIOPermission fiop)
    {

		    // For Implies, get all pathlist by access types.
		    String[] rssThis = this.GetPathList(FileIOPermissionAccess.Read);
			String[] wssThis = this.GetPathList(FileIOPermissionAccess.Write);
			String[] assThis = this.GetPathList(FileIOPermissionAccess.Append);
			String[] pssThis = this.GetPathList(FileIOPermissionAccess.PathDiscovery);

			String[] rss = fiop.GetPathList(FileIOPermissionAccess.Read);
			String[] wss = fiop.GetPathList(FileIOPermissionAccess.Write);
			String[] ass = fiop.GetPathList(FileIOPermissionAccess.Append);
			String[] pss = fiop.GetPathList(FileIOPermissionAccess.PathDiscovery);

			// To organize and sort rssThis into one-branch absoulted paths
			// prepare for layered-comparable.
			boolean rmatched = compare(organizeData(rssThis), rss);
			boolean wmatched = compare(organizeData(wssThis), wss);
			boolean amatched = compare(organizeData(assThis), ass);
			boolean pmatched = compare(organizeData(pssThis), pss);

			// All four flags must match; one failing flag makes the whole result false.
			return (rmatched && wmatched && amatched && pmatched);
    }

/**
 * Utility, sorts the paths and keeps one path per branch.
 */
    private String[] organizeData(String[] ss)
    {
		// Sorts ss in place; GetPathList hands over a new array each call. The loop stops early
		// only when its first pass makes no swap.
		if (ss == null)
		    return new String[0];
		int len = ss.length;
		boolean rflag = true;
		// First sort pathes
		for (int i=0; i<len; i++) {
		    for (int j=len-1; j>i; j--) {
		        if (ss[j].compareTo(ss[j-1]) < 0) {
				String tmp = ss[j];
			    ss[j] = ss[j-1];
				ss[j-1] = tmp;
				rflag = false;
		        }
		    }
		    if (rflag) break;
		}

		// Move same-branch pathes into one branch
		int rpos = 0;
		Vector vec = new Vector();
		vec.addElement(ss[0]);
		// Each path is dropped when it equals or lies in the folder just before it in sorted
		// order. For example, sorted /a, /a/b, /ab, /c gives [/a, /ab, /c].
		for (int i=rpos; i<len-1; i++) {
		    if (covered(ss[i+1], new String[] { ss[i] }))
		        continue;
		    else {
		        vec.addElement(ss[i+1]);
		        rpos = i+1;
		    }
		}

		int size = vec.size();
		String[] result = new String[size];
		for (int i=0; i<size; i++) {
		    result[i] = (String)vec.elementAt(i);
		}
		return result;
    }

/**
 * Utility, check if rs's branches are in ds branches.
 */
    private boolean compare(String[] rs, String[] ds)
    {
		// True only when every ds entry equals or lies in a folder named by rs. For example,
		// rs={/a,/c} and ds={/a/x,/c} give 2 == 2.
		int dlen = ds == null ? 0 : ds.length;
		int matchedCnt = 0;
		for (int j=0; j<dlen; j++) {
		    if (covered(ds[j], rs))
		        matchedCnt++;
		}
		if (matchedCnt == dlen) 
			return true;
		else return false;
    }
}
