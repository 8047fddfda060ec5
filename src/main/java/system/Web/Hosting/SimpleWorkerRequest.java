/*
 * Serves a request built from a page, a query string and a TextWriter rather than a network
 * connection. URL, path and client questions are answered from fixed values and from the paths
 * stored at construction. The three-argument constructor takes the app paths and install directory
 * from the current domain's data and enables runtime info. The five-argument constructor takes
 * them as arguments, is refused when the domain already has an app path, and disables runtime
 * info, so MapPath, the install directory and the machine config path then return null. Only body
 * bytes reach the writer; status, headers, file sends and flushes are discarded.
 */
package system.Web.Hosting;

import system.IO.TextWriter;
import system.IntPtr;
import system.Text.Encoding;
import system.Threading.thread;
import system.Web.Configuration.HttpConfigurationSystemBase;
import system.Web.HttpException;
import system.Web.HttpRuntime;
import system.Web.HttpWorkerRequest;

public class SimpleWorkerRequest extends HttpWorkerRequest {
	
	public SimpleWorkerRequest()
	{
	}
	
	 public SimpleWorkerRequest(String page, String query, TextWriter output)
	 {
	      _queryString = query;
	      _output = output;
	      _page = page;
	      ExtractPagePathInfo();
	      // Each value is read with toString, so the domain must already hold all three keys for
	      // this constructor to succeed.
	      _appPhysPath = thread.GetDomain().GetData(".appPath").toString();
	      _appVirtPath = thread.GetDomain().GetData(".hostingVirtualPath").toString();
	      _installDir = thread.GetDomain().GetData(".hostingInstallDir").toString();
	      _hasRuntimeInfo = true;
	 }

	 public SimpleWorkerRequest(String appVirtualDir, String appPhysicalDir, 
	      String page, String query, TextWriter output)
	 {
	     // Refused when the domain already holds an app path; that case is served by the
	     // three-argument constructor.
	     if ((thread.GetDomain().GetData(".appPath")) != null){
	    	 throw new HttpException(HttpRuntime.FormatResourceString("Wrong_SimpleWorkerRequest"));
	     }

	     _appVirtPath = appVirtualDir;
	     _appPhysPath = appPhysicalDir;
	     _queryString = query;
	     _output = output;
	     _page = page;
	     ExtractPagePathInfo();

	     // Forces a trailing backslash so GetFilePathTranslated can append the page directly, e.g.
	     // C:\site becomes C:\site\.
	     if (!_appPhysPath.endsWith("\\"))
	          _appPhysPath = _appPhysPath+("\\");

	     _hasRuntimeInfo = false;

	 }
	    
    public String get_MachineConfigPath()
    {
         if (!_hasRuntimeInfo)
              return null;
         return HttpConfigurationSystemBase.get_MachineConfigurationFilePath();
    }

    public String get_MachineInstallDirectory()
    {
         if(!_hasRuntimeInfo)
              return null;
         return _installDir;
    }

    private void ExtractPagePathInfo()
    {
         // Splits at the first slash: "default.aspx/extra" gives page "default.aspx" and path info
         // "/extra"; with no slash, path info stays null.
         int index = _page.indexOf('/');
         if (index >= 0)
         {
              _pathInfo = _page.substring(index);
              _page = _page.substring(0, index);
         }
    }

 
    private String GetPathInternal(boolean includePathInfo)
    {
         // The root app avoids a double slash: app "/" gives "/default.aspx", while app "/shop"
         // gives "/shop/default.aspx".
         String path = _appVirtPath.equals("/")
              ? "/" + _page
              : _appVirtPath + "/" + _page;

         return (includePathInfo && (_pathInfo != null))
              ? path + _pathInfo : path;
    }

    public String GetUriPath()
    {
         return GetPathInternal(true);
    }

    public String GetQueryString()
    {
         return _queryString;
    }

    public String GetRawUrl()
    {
     	String qs = GetQueryString();
	    // A null or empty query yields just the path; otherwise "?" and the query are appended,
	    // e.g. "/shop/a.aspx?id=3".
	    return (qs == null || qs.length() == 0)     ? GetPathInternal(true)
	                    : GetPathInternal(true) + "?" + qs;
    }
 
    public String GetHttpVerbName()
    {
         return "GET";
    }

    public String GetHttpVersion()
    {
         return "HTTP/1.0";
    }

    public String GetRemoteAddress()
    {
         return "127.0.0.1";
    }

    public int GetRemotePort(){  return 0; }

    public String GetLocalAddress(){  return "127.0.0.1"; }

    public int GetLocalPort(){  return 80; }

    public IntPtr GetUserToken()
    {
         return IntPtr.Zero;
    }

    public String GetFilePath()
    { 
         return GetPathInternal(false); 
    }
 
    public String GetFilePathTranslated()
    {
         // Page slashes become backslashes under the physical root.
         return _appPhysPath + _page.replace('/','\\'); 
    }

    public String GetPathInfo()
    { 
         return (_pathInfo != null) ? _pathInfo : ""; 
     }

    public String GetAppPath()
    {
         return _appVirtPath; 
    }

    public String GetAppPathTranslated()
    { 
    	return _appPhysPath;
    }

    public String GetServerVariable(String name)
    { 
    	return "";
    }

    public String MapPath(String path){
         if (!_hasRuntimeInfo){
        	 return null;   
         }
         String ret = null;
         // Drops the last character of the physical root before appending the mapped remainder.
         // Example: root C:\site\, app "/shop" and path "/shop/img/a.gif" give C:\site\img\a.gif.
         // A path outside the app path returns null unless the trimmed root is empty or "/".
         String base = _appPhysPath.substring(0, _appPhysPath.length() - 1);
         if (base == null ||	base.length() == 0 || base.equals( "/"))
              ret = base;
         if (path.startsWith(_appVirtPath))
              ret = base + path.substring(_appVirtPath.length()).replace('/','\\');
         return ret;
    }

    public void SendStatus(int statusCode, String statusDescription)
    { 
    }
 
    public void SendKnownResponseHeader(int index, String value)
    { 
    }
 
    public void SendUnknownResponseHeader(String name, String value)
    { 
    }

    public void SendResponseFromMemory_U0(byte[] data, int length)
    {
    	// Decodes the first length bytes with the default encoding and writes the characters to
    	// the output writer.
    	_output.Write(Encoding.get_Default().GetChars_U0(data, 0, length));
    }

    public void SendResponseFromFile(String filename, long offset, long length)
    { 
    }

    public void SendResponseFromFile(IntPtr handle, long offset, long length)
    { 
    }

    public void FlushResponse(boolean finalFlush)
    {
    }

    public void EndOfRequest()
    {
    }

	 private boolean _hasRuntimeInfo; 
	 private String _appVirtPath;
	 private String _appPhysPath;
	 private String _page;
	 private String _pathInfo;
	 private String _queryString;
	 private TextWriter _output;
	 private String _installDir;
	 
	 public static final String AN_iNET = "system.web";
}
