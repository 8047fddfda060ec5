/*
 * Checks the arguments of a debug request and builds the name of a named object from the operating
 * system version and the debuggee process id. The handle locals start at IntPtr.Zero, and the
 * static security constants are not assigned anywhere in this code. The method returns true once
 * the name has been built, and false for any argument that fails a check.
 */
package system.Data.SqlClient;

import system.Int32;
import system.IntPtr;
import system.Objectpeer;
import system.PlatformID;
import system.Text.Encoding;
import system.environment;
import system.string;

import utils.ByrefPtr;

public class SQLDebugging extends Objectpeer  implements ISQLDebug
{
	public static int STANDARD_RIGHTS_REQUIRED;
	public static int DELETE;
	public static int READ_CONTROL;
	public static int WRITE_DAC;
	public static int WRITE_OWNER;
	public static int SYNCHRONIZE;
	public static int FILE_ALL_ACCESS;
	public static int GENERIC_READ;
	public static int GENERIC_WRITE;
	public static int GENERIC_EXECUTE;
	public static int GENERIC_ALL;
	public static int SECURITY_DESCRIPTOR_REVISION;
	public static int ACL_REVISION;
	public static int SECURITY_AUTHENTICATED_USER_RID;
	public static int SECURITY_LOCAL_SYSTEM_RID;
	public static int SECURITY_BUILTIN_DOMAIN_RID;
	public static int SECURITY_WORLD_RID;
	public static byte SECURITY_NT_AUTHORITY;
	public static int DOMAIN_GROUP_RID_ADMINS;
	public static int DOMAIN_ALIAS_RID_ADMINS;

public static int sizeofSECURITY_ATTRIBUTES;

public static int sizeofSECURITY_DESCRIPTOR;

public	static int sizeofACCESS_ALLOWED_ACE;

public static int sizeofACCESS_DENIED_ACE;

public static int sizeofSID_IDENTIFIER_AUTHORITY;

public static int sizeofACL;

	public final static String AN_iNET="system.data";

  /**
   * Returns false when either name is null, the machine name is over 32 characters, the DLL name
   * is over 16, or a non-null rgbData comes with cbData above 255. Example: names of 10 and 8
   * characters with a non-null rgbData and cbData 300 give false, while the same call with cbData
   * 200 gives true.
   */
  public final boolean SQLDebug_ISQLDebug_U6(
            final int dwpidDebugger,
            final int dwpidDebuggee,
            final String pszMachineName,
            final String pszSDIDLLName,
            final int dwOption,
            int cbData,
            byte []rgbData
        )
  {
      boolean fReturn=false;
      IntPtr hMemory=null,hFileMap=null,hStartupEvent=null,hStartupMutex=null, hwndDebugger=null;
      Encoding encoding=null;
      byte[] bytes=null,baDllName=null;
      String _namedObject="";
      int _platformValue=0;
      /*
      * Invalidate handles
      */
      fReturn = false;
      hMemory = IntPtr.Zero;
      hFileMap = IntPtr.Zero;
      hStartupEvent = IntPtr.Zero;
      hStartupMutex = IntPtr.Zero;
      hwndDebugger = IntPtr.Zero;
      /*
      * Validate input parameters
      */
      if ((null == pszMachineName) ||
          (null == pszSDIDLLName))
      {
          return false;                       
      }
      if ((string.get_Length(pszMachineName) <= 32) &&
          (string.get_Length(pszSDIDLLName) <= 16))
      {
                  // Code page 1252 is a single-byte encoding, so each byte array is as long as its
                  // string.
                  encoding = Encoding.GetEncoding(1252);
                  bytes = encoding.GetBytes(pszMachineName);
                  baDllName = encoding.GetBytes(pszSDIDLLName);
                  // The size limit applies only when data is supplied; with a null rgbData any
                  // cbData passes.
                  if ((rgbData!=null)&& (cbData>255))
                  {
                          return false;
                  }
                  // Windows NT 5.0 or later uses the global object namespace
                  if (environment.get_OSVersion().get_Platform().value__ == 2L && environment.get_OSVersion().get_Version().get_Major() >= 5)
                  {
                      _namedObject = "Global\\SqlClientSSDebug";
                  }
                  else
                  {
                      _namedObject = "SqlClientSSDebug";
                  }
                  // The debuggee id is appended as decimal text, so debuggee 1234 on such a system
                  // gives "Global\SqlClientSSDebug1234".
                  _namedObject = string.Concat(_namedObject, Int32.ToString(dwpidDebuggee));
                  new ByrefPtr(hwndDebugger);
                  return true;
      }
      // Reached only when a name is over its length limit.
      return false;
  }
}
