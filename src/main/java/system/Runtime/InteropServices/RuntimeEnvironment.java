/*
 * Reports runtime facts and locations. Most lookups return null, false or an empty string, while
 * the runtime directory and configuration file paths are built from the home path and checked with
 * a FileIOPermission demand before being returned.
 */
package system.Runtime.InteropServices;

import system.Security.Permissions.FileIOPermission;
import system.Security.Permissions.FileIOPermissionAccess;

public class RuntimeEnvironment extends system.Objectpeer{

public RuntimeEnvironment(){

}

public static String GetModuleFileName(){
return null;
}

public static String GetDeveloperPath(){
return null;
}

public static String GetHostBindingFile(){
return null;
}

public static boolean FromGlobalAccessCache(system.Reflection.Assembly a){
return false;
}

public static String GetSystemVersion(){
	system.Text.StringBuilder sb = null;
	int index = 0;
				// Nothing is appended, so the result is an empty string.
				sb = new system.Text.StringBuilder(256);
	return sb.ToString();
}

public static String GetRuntimeDirectory(){
	String directory = "";
		directory = GetRuntimeDirectoryImpl();
		FileIOPermission fileIOPermission = new FileIOPermission(new FileIOPermissionAccess(8L),directory);
		// A failed demand throws, so the caller never receives the path.
		fileIOPermission.Demand();
				return directory;
}

public static String GetRuntimeDirectoryImpl(){
return new java.io.File(utils.sysinfo.getHomePath()).getAbsolutePath() + java.io.File.separator;
}

public static String get_SystemConfigurationFile(){
	system.Text.StringBuilder sb = null;
	String path = "";
				sb = new system.Text.StringBuilder(260);
		sb.Append(GetRuntimeDirectory());
		// For a home path of /opt/rt with separator /, this yields /opt/rt/config/machine.config.
		// The directory was already demanded in GetRuntimeDirectory, and the full file path is
		// demanded below.
		sb.Append("config" + java.io.File.separator + "machine.config");
					path = sb.ToString();
			FileIOPermission fileIOPermission = new FileIOPermission(new FileIOPermissionAccess(8L),path);
			fileIOPermission.Demand();
				return path;
}

public static final String AN_iNET = "mscorlib";
}
