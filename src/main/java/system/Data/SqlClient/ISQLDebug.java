/*
 * Declares a single debug hook taking debugger and debuggee process ids, two names, an option and
 * a data buffer.
 */
package system.Data.SqlClient;

public interface ISQLDebug 
{
	public final static String AN_iNET="system.data";

	public boolean SQLDebug_ISQLDebug_U6(int dwpidDebugger, int dwpidDebuggee, String pszMachineName, String pszSDIDLLName, int dwOption, int cbData, byte[] rgbData);

};
