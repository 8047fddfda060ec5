/*
 * Static checks on machine names and paths; each one rejects null or blank input before its own
 * test.
 */
package system.ComponentModel;

import system.IO.Path;
import system.Objectpeer;

public class SyntaxCheck extends Objectpeer {
	
	static public final String AN_iNET = "system";
	
    public static boolean CheckMachineName(String value) {
        if (value == null || value.trim().equals(""))
            return false;
        // Any backslash fails the name, so "host1" passes and "dom\host" does not.
        int index = value.indexOf("\\");
        return (index == -1);
    }

    public static boolean CheckPath(String value) {
        if (value == null || value.trim().equals(""))
            return false;
        // Only values starting with two backslashes pass.
        if (value.startsWith("\\\\"))
            return true;
        else
           return false;
    }

    public static boolean CheckRootedPath(String value) {
        if (value == null || value.trim().equals(""))
            return false;
        // Whether the path is rooted is decided by Path.IsPathRooted.
        return Path.IsPathRooted(value);
    }

   public String ToString() {
      return "System.ComponentModel.SyntaxCheck";
   }
   
}
