/*
 * Proxy that sends every request direct: GetProxy hands back the same Uri, and IsBypassed answers
 * true for any Uri. Each _IWebProxy method forwards to its plain counterpart, and the credentials
 * are only stored and returned.
 */
package system.Net;

import system.Objectpeer;
import system.Uri;

public final class EmptyWebProxy extends Objectpeer
        implements
            IWebProxy
{
    /**
     * Null until set_Credentials is called.
     */
    public ICredentials m_credentials;
    public static final String AN_iNET = "system";

    public final Uri GetProxy(Uri uri)
    {
        return uri;
    }

    public final Uri GetProxy_IWebProxy(Uri uri)
    {
        return GetProxy(uri);
    }

    public final boolean IsBypassed(Uri uri)
    {
        return true;
    }

    public final boolean IsBypassed_IWebProxy(Uri uri)
    {
        return IsBypassed(uri);
    }

    public final ICredentials get_Credentials()
    {
        return m_credentials;
    }

    public final ICredentials get_Credentials_IWebProxy()
    {
        return get_Credentials();
    }

    public final void set_Credentials(ICredentials value)
    {
        m_credentials = value;
    }

    public final void set_Credentials_IWebProxy(ICredentials value)
    {
        set_Credentials(value);
    }
}
