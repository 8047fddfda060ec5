/*
 * Holds static settings for hosting under IIS. Initialize runs inside a current HTTP request,
 * finds the application's metabase entry and records whether it requires SSL. The application URL
 * is a plain static value that starts null and is set and read by callers.
 */
package system.Runtime.Remoting.Channels;

import system.BOolean;
import system.DirectoryServices.DirectoryEntry;
import system.Objectpeer;
import system.Web.HttpContext;
import system.Web.HttpRequest;
import system.exception;
import system.string;

import utils.sysinfo;

public class IisHelper extends Objectpeer
{
	public static final String AN_iNET="system.runtime.remoting";
	public static boolean _bIsSslRequired=false;
	public static String _iisAppUrl=null;
	public static void Initialize()
	{
		HttpRequest httpRequest=null;
		String text="";
		boolean sslRequired=false;
		DirectoryEntry directoryEntry=null;
		try
		{
			httpRequest=HttpContext.get_Current().get_Request();
			text=httpRequest.get_ServerVariables().get_Item("APPL_MD_PATH");
			sslRequired=false;
			if(string.StartsWith(text, "/LM/"))
			{
				text=string.Concat("IIS://localhost/", string.Substring(text, 4));
				directoryEntry=new DirectoryEntry(text);
				sslRequired=((BOolean)sysinfo.unbox("System.Boolean", directoryEntry.get_Properties().get_Item("AccessSSL").get_Item(0))).value;
			}
			// A path without the "/LM/" prefix records false.
			_bIsSslRequired=sslRequired;
		}
		catch(Exception ex)
		{
			// Any failure is wrapped in an exception object that is then dropped, so
			// _bIsSslRequired keeps its previous value.
			new exception(ex);
		}
	}
	public static boolean get_IsSslRequired()
	{
		return _bIsSslRequired;
	}
	public static String get_ApplicationUrl()
	{
		return _iisAppUrl;
	}
	public static void set_ApplicationUrl(String value)
	{
		_iisAppUrl=value;
	}
}
