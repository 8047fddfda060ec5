/*
 * Static security facade. A class initializer builds the enterprise, machine and user policy file
 * paths under the iNET_HOME system property. Other methods load a policy level from a file or a
 * string, list the three levels in a fixed order, and resolve a grant for evidence by intersecting
 * what each level grants. The loaded level, its path and its type live in shared static fields.
 */
package system.Security;

import java.io.File;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IO.StringReader;
import system.Security.Policy.Evidence;
import system.Security.Policy.PolicyLevel;
import system.Security.Policy.PolicyStatement;
import system.Security.Permissions.PermissionState;

import utils.sysinfo;

public class securityManager {
	public static final String AN_iNET="mscorlib";
	
	
	private static boolean enabled=false;
	private static boolean executed=false;
	private static String userConfig;
	private static String machineConfig;
	private static String enterpriseConfig;
	/**
	 * LoadPolicyLevelFromFile sets these three, SavePolicyLevel also replaces specifiedLevel, and
	 * LoadPolicyLevelFromString updates only pltype.
	 */
	private static String specifiedConfig;
	private static PolicyLevelType pltype;
	private static PolicyLevel specifiedLevel;
	
	static
	{
		
		init();
	}
	
	private securityManager(){
	}
	
	public static boolean get_CheckExecutionRights(){
		return executed;
	}
	
	public static void set_CheckExecutionRights(boolean value){
		executed=value;
	}
	
	public static boolean get_SecurityEnabled(){
		return enabled;
	}
	
	public static void Set_SecurityEnabled(boolean value){
		enabled=value;
	}
	
	public static boolean IsGranted(IPermission perm){
		return false;
	}
	
	/**
	 * Checks that the file exists before constructing anything, so a missing path fails with
	 * ArgumentException rather than inside PolicyLevel. The path, the type and the new level are
	 * kept in the static fields.
	 */
	public static PolicyLevel LoadPolicyLevelFromFile(String path, PolicyLevelType type)
	{
		if( path == null )
			throw new ArgumentNullException("path");
		File file = new File(path);
		if(!file.exists()){
			throw new ArgumentException("The file not exist!");
		}
		pltype=type;
		specifiedConfig=path;
		specifiedLevel=new PolicyLevel(specifiedConfig,pltype);
		return specifiedLevel;
	}
	
	/**
	 * Parses the policy from the string through a StringReader. Unlike the file form, it records
	 * only the type and does not keep the level.
	 */
	public static PolicyLevel LoadPolicyLevelFromString(final String str,final PolicyLevelType type){
		if(str==null){
			throw new ArgumentNullException("str");
		}
		pltype=type;
		
		return new PolicyLevel(new StringReader(str),pltype);
	}
	
	/**
	 * Builds new PolicyLevel objects from the configured paths on every call, always in
	 * enterprise, machine, user order.
	 */
	public static IEnumerator PolicyHierarchy(){
		arrayList lst = new arrayList();
		lst.Add(new PolicyLevel(enterpriseConfig,PolicyLevelType.Enterprise));
		lst.Add(new PolicyLevel(machineConfig,PolicyLevelType.Machine));
		lst.Add(new PolicyLevel(userConfig,PolicyLevelType.User));
		return lst.GetEnumerator();
	}
	
	/**
	 * The grant is what every level of the hierarchy grants; a level whose root group does not
	 * match, or an empty intersection, grants nothing.
	 */
	public static PermissionSet ResolvePolicy(final Evidence evidence){
		PermissionSet granted=null;
		IEnumerator levels=PolicyHierarchy();
		// The first level's set is taken as is, and each later one is intersected with the result
		// so far. For example, enterprise {A,B}, machine {B,C} and user {B} give {A,B}, then {B},
		// then {B}.
		while(levels.MoveNext_IEnumerator()){
			PolicyStatement ps=((PolicyLevel)levels.get_Current_IEnumerator()).Resolve(evidence);
			PermissionSet pset=ps==null?null:ps.get_PermissionSet();
			granted=granted==null?pset:granted.Intersect(pset);
			// Returns at once, so the remaining levels are not resolved.
			if(granted==null)
				return new PermissionSet(PermissionState.None);
		}
		return granted;
	}
	
	public static PermissionSet ResolvePolicy(final Evidence evidence,final PermissionSet reqdPset,final PermissionSet optPset,final PermissionSet denyPset,PermissionSet denied){
		return null;
	}
	
	public static IEnumerator ResolvePolicyGroups(final Evidence evidence){
		return null;
	}
	
	public static void SavePolicy(){
		//blank
	}
	
	/**
	 * Only records a non-null level as the specified one; nothing is written out here.
	 */
	public static void SavePolicyLevel(final PolicyLevel level){
		if(level!=null)
			specifiedLevel=level;
	}
	
	/**
	 * If iNET_HOME is unset, String.valueOf turns null into the text "null", so every path starts
	 * with that word. The separator depends on sysinfo.isWindows().
	 */
	private static void init()
	{
		String ROOT_DIR = System.getProperty("iNET_HOME");
		if ( sysinfo.isWindows() ) {
			enterpriseConfig=String.valueOf(String.valueOf(ROOT_DIR)).concat("\\config\\enterprisesec.config");
			machineConfig = String.valueOf(String.valueOf(ROOT_DIR)).concat("\\config\\security.config");
			userConfig=String.valueOf(String.valueOf(ROOT_DIR)).concat("\\config\\usersec.config");
		} else {
			enterpriseConfig=String.valueOf(String.valueOf(ROOT_DIR)).concat("/config/enterprisesec.config");
			machineConfig = String.valueOf(String.valueOf(ROOT_DIR)).concat("/config/security.config");
			userConfig=String.valueOf(String.valueOf(ROOT_DIR)).concat("/config/usersec.config");
		}
	}

}
