/*
 * Contract for a proxy: it holds credentials, maps a destination URI to the proxy URI, and says
 * which hosts skip the proxy.
 */
package system.Net;

import system.Uri;

public interface IWebProxy
{
	public static final String AN_iNET = "system";

	public ICredentials get_Credentials_IWebProxy();

	public void set_Credentials_IWebProxy(ICredentials credentials);

	public Uri GetProxy_IWebProxy(Uri destination);

    public boolean IsBypassed_IWebProxy(Uri host);

}
