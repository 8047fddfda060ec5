/*
 * Holds a remote application's name and URI, both set once in the constructor and read through two
 * getters; either may be null.
 */
package system.Runtime.Remoting;

import system.Objectpeer;

public class RemoteAppEntry extends Objectpeer 
{
	public static final String AN_iNET="mscorlib";
	private String _remoteAppName;
	private String _remoteAppURI;


	public RemoteAppEntry(String appName, String appURI)
	{
		_remoteAppName = appName;
		_remoteAppURI = appURI;
	}


	public String GetAppName()
	{
		return _remoteAppName;
	}


	public String GetAppURI()
	{
		return _remoteAppURI;
	}
}
