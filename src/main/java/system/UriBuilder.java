/*
 * Holds the parts of a URI as separate strings that callers edit through the get_ and set_
 * methods, and joins them into one URI string in ToString. Each constructor starts from fixed
 * defaults. It then either copies in a parsed Uri through Init, or applies the given parts through
 * the setters and setExtra. Each public setter sets m_changed, and get_Uri rebuilds m_uri from
 * ToString only while that flag is set, then reads the parsed parts back into the fields. Query
 * and fragment are kept with their '?' and '#' prefixes, and setting either one through its setter
 * clears the other.
 */
package system;

import utils.ByrefPtr;

/**
 * Helper for building and modifying URIs piece by piece.
 * 
 */
public class UriBuilder extends system.Objectpeer {

	public java.lang.String m_fragment;
	public java.lang.String m_host;
	public java.lang.String m_password;
	public java.lang.String m_path;
	/**
	 * -1 means no port, and ToString then leaves out ':port'. set_Port accepts only 0 and above,
	 * so the setter cannot put -1 back.
	 */
	public int m_port;
	public java.lang.String m_query;
	public java.lang.String m_scheme;
	public java.lang.String m_username;
	public system.Uri m_uri;
	public java.lang.String m_schemeDelimiter;
	/**
	 * True while any field differs from what m_uri was built from. It starts true so the first
	 * get_Uri call builds m_uri.
	 */
	public boolean m_changed;

	public UriBuilder()  {
		this.m_changed = true;
		this.m_fragment = "";
		this.m_host = "loopback";
		this.m_password = "";
		this.m_path = "/";
		this.m_port = - 1;
		this.m_query = "";
		this.m_scheme = "http";
		this.m_username = "";
		this.m_schemeDelimiter = "://";
	}

	public UriBuilder(java.lang.String uriString)  {
		this.m_changed = true;
		this.m_fragment = "";
		this.m_host = "loopback";
		this.m_password = "";
		this.m_path = "/";
		this.m_port = - 1;
		this.m_query = "";
		this.m_scheme = "http";
		this.m_username = "";
		this.m_schemeDelimiter = "://";
		int index = 0;
		index = uriString.indexOf(":");
		// prepend the default http scheme when none is given
		if(index == - 1)
		{
			uriString = Uri.UriSchemeHttp + Uri.SchemeDelimiter + uriString;
		}
		else
		{
			// A colon after at least one character means the text before it is taken as a scheme.
			// If Uri.SchemeHasSlashes accepts that scheme but Uri.SchemeDelimiter is missing, the
			// same HTTP prefix is added; otherwise the text goes on unchanged. A colon at index 0
			// skips both checks.
			if(index > 0)
			{
				java.lang.String scheme = uriString.substring (0, index);
				if(Uri.SchemeHasSlashes (scheme))
				{
					index = uriString.indexOf(Uri.SchemeDelimiter);
					if(index == - 1)
					{
						uriString = Uri.UriSchemeHttp + Uri.SchemeDelimiter + uriString;
					}}}}
		UriBuilder.this.Init (new Uri(uriString));
		return;
}

	public static final java.lang.String AN_iNET = "system";

	public UriBuilder(system.Uri uri)  {
		this.m_changed = true;
		this.m_fragment = "";
		this.m_host = "loopback";
		this.m_password = "";
		this.m_path = "/";
		this.m_port = - 1;
		this.m_query = "";
		this.m_scheme = "http";
		this.m_username = "";
		this.m_schemeDelimiter = "://";
		UriBuilder.this.Init (uri);
		return;
}

	public UriBuilder(java.lang.String schemeName,
		java.lang.String hostName)  {
		this.m_changed = true;
		this.m_fragment = "";
		this.m_host = "loopback";
		this.m_password = "";
		this.m_path = "/";
		this.m_port = - 1;
		this.m_query = "";
		this.m_scheme = "http";
		this.m_username = "";
		this.m_schemeDelimiter = "://";
		UriBuilder.this.set_Scheme (schemeName);
		UriBuilder.this.set_Host (hostName);
		return;
}

	public UriBuilder(java.lang.String scheme,
		java.lang.String host,
		int portNumber)  {
		this(scheme, host);
		// Checked here so the exception names portNumber; set_Port would reject the same values
		// under the name "value".
		if(portNumber < 0)
		{
			throw new ArgumentOutOfRangeException("portNumber");
		}
		UriBuilder.this.set_Port (portNumber);
		return;
}

	public UriBuilder(java.lang.String scheme,
		java.lang.String host,
		int port,
		java.lang.String pathValue)  {
		this(scheme, host, port);
		UriBuilder.this.set_Path (Uri.EscapeString (UriBuilder.this.ConvertSlashes (pathValue), false, false, new ByrefPtr(0)));
		return;
}

	public UriBuilder(java.lang.String scheme,
		java.lang.String host,
		int port,
		java.lang.String path,
		java.lang.String extraValue)  {
		this(scheme, host, port, path);
		// Any exception from setExtra, including its ArgumentException for a first character other
		// than '#' or '?', is reported under the name extraValue.
		try
		{
			UriBuilder.this.setExtra (extraValue);
		}
		catch(java.lang.Exception e)
		{
			throw new ArgumentException("extraValue");
		}
		return;
}

	/**
	 * Splits extra text into fragment and query. "#f" sets only the fragment and clears the query,
	 * "?a=1#f" gives fragment "#f" and query "?a=1", and null or empty clears both.
	 */
	private void setExtra (java.lang.String value) {
		int index = 0;
		if(value != null && value.length () > 0)
		{
			if(value.charAt (0) == '#')
			{
				UriBuilder.this.set_Fragment (value.substring (1));
			}
			else {
				if(value.charAt (0) == '?')
				{
					// The query runs from '?' up to the first '#' or to the end. The index > 1
					// test requires at least one character after '?', so "?" alone or "?#f" leaves
					// the query empty.
					index = value.indexOf('#');
					if(index == - 1)
					{
						index	=  value.length ();
					}
					else {
						UriBuilder.this.set_Fragment (value.substring (index + 1));
					}
					// set_Query would clear the fragment just set
					UriBuilder.this.m_query = index > 1 ? value.substring (0, index) : "";
				}
				else {
					throw new ArgumentException("value");
				}}}
		else
		{
			UriBuilder.this.set_Fragment ("");
			UriBuilder.this.set_Query ("");
		}
	}

	public java.lang.String get_Fragment()  {
		return this.m_fragment;
}

	public void set_Fragment(java.lang.String fragment)  {
		// The argument is given without '#', which is added here: "top" is stored as "#top", and
		// "#top" would become "##top".
		this.m_fragment = fragment == null || fragment.length () == 0 ? "" : "#" + fragment;
		this.m_query = "";
		this.m_changed = true;
		return;
}

	public java.lang.String get_Host()  {
		return this.m_host;
}

	public void set_Host(java.lang.String host)  {
		// Null becomes empty. ToString treats an empty host as none and then also drops the port
		// and the '/' it would add before the path.
		this.m_host = host == null ? "" : host;
		// IPv6 addresses are wrapped in brackets
		if(this.m_host.indexOf(':') >= 0 && this.m_host.charAt (0) != '[')
		{
			this.m_host = "[" + this.m_host + "]";
		}
		this.m_changed = true;
		return;
}

	public java.lang.String get_Password()  {
		return this.m_password;
}

	public void set_Password(java.lang.String password)  {
		this.m_password = password == null ? "" : password;
		this.m_changed = true;
		return;
}

	public java.lang.String get_Path()  {
		return this.m_path;
}

	public void set_Path(java.lang.String path)  {
		// Null or empty resets the path to "/". Otherwise backslashes become '/' and the result is
		// escaped by Uri.EscapeString.
		this.m_path = path != null && path.length () != 0 ? Uri.EscapeString (UriBuilder.this.ConvertSlashes (path), false, false, new ByrefPtr(0)) : "/";
		this.m_changed = true;
		return;
}

	public int get_Port()  {
		return this.m_port;
}

	public void set_Port(int port)  {
		if(port < 0)
		{
			throw new ArgumentOutOfRangeException("value");
		}
		this.m_port = port;
		this.m_changed = true;
		return;
}

	public java.lang.String get_Query()  {
		return this.m_query;
}

	public void set_Query(java.lang.String query)  {
		this.m_query = query != null && query.length () != 0 ? "?" + query : "";
		this.m_fragment = "";
		this.m_changed = true;
		return;
}

	public java.lang.String get_Scheme()  {
		return this.m_scheme;
}

	public void set_Scheme(java.lang.String scheme)  {
		int index = 0;
		if(scheme == null)
		{
			scheme = "";
		}
		// Anything from the first ':' on is dropped and the rest is lowercased, so "HTTPS:"
		// becomes "https". The delimiter is chosen from the text before lowercasing.
		index = scheme.indexOf(':');
		if(index != - 1)
		{
			scheme = scheme.substring (0, index);
		}
		this.m_scheme = scheme.toLowerCase();
		this.m_schemeDelimiter = Uri.SchemeHasSlashes (scheme) ? "://" : ":";
		this.m_changed = true;
		return;
}

	public system.Uri get_Uri()  {
		// After any change, ToString (which may throw UriFormatException) is parsed into a new
		// Uri. The fields are then overwritten with the parsed parts, so getters afterward return
		// the Uri's values rather than the raw input.
		if(this.m_changed)
		{
			this.m_uri = new Uri(UriBuilder.this.ToString ());
			UriBuilder.this.SetFieldsFromUri (this.m_uri);
			this.m_changed = false;
		}
		return this.m_uri;
}

	public java.lang.String get_UserName()  {
		return this.m_username;
}

	public void set_UserName(java.lang.String userName)  {
		this.m_username = userName == null ? "" : userName;
		this.m_changed = true;
		return;
}

	/**
	 * User info is split at its first ':', so "u:p:q" gives user "u" and password "p:q". With
	 * empty user info, m_username and m_password keep their current values.
	 */
	private void Init (system.Uri uri) {
		this.m_fragment = uri.get_Fragment ();
		this.m_query = uri.get_Query ();
		this.m_host = uri.get_Host ();
		this.m_path = uri.get_AbsolutePath ();
		this.m_port = uri.get_Port ();
		this.m_scheme = uri.get_Scheme ();
		this.m_schemeDelimiter = Uri.SchemeHasSlashes (this.m_scheme) ? "://" : ":";
		java.lang.String userInfo = uri.get_UserInfo ();
		if(userInfo.length () > 0)
		{
			int index = userInfo.indexOf(':');
			if(index != - 1)
			{
				this.m_password = userInfo.substring (index + 1);
				this.m_username = userInfo.substring (0, index);
			}
			else {
				this.m_username = userInfo;
			}}
	}

	/**
	 * Same copy as Init, run by get_Uri after each rebuild so the fields match m_uri.
	 */
	private void SetFieldsFromUri (system.Uri uri) {
		this.m_fragment = uri.get_Fragment ();
		this.m_query = uri.get_Query ();
		this.m_host = uri.get_Host ();
		this.m_path = uri.get_AbsolutePath ();
		this.m_port = uri.get_Port ();
		this.m_scheme = uri.get_Scheme ();
		this.m_schemeDelimiter = Uri.SchemeHasSlashes (this.m_scheme) ? "://" : ":";
		java.lang.String userInfo = uri.get_UserInfo ();
		if(userInfo.length () > 0)
		{
			int index = userInfo.indexOf(':');
			if(index != - 1)
			{
				this.m_password = userInfo.substring (index + 1);
				this.m_username = userInfo.substring (0, index);
			}
			else {
				this.m_username = userInfo;
			}}
	}

	/**
	 * Replaces each backslash with '/' and keeps all other characters, so "a\b" gives "a/b". path
	 * must not be null, since its length is read first.
	 */
	private java.lang.String ConvertSlashes (java.lang.String path) {
		java.lang.StringBuffer buf = new java.lang.StringBuffer(path.length ());
		for(int i = 0; i < path.length (); 
			i++)
		{
			char ch = path.charAt (i);
			if(ch == '\\')
			{
				ch = '/';
			}
			buf.append (ch);
		}
		return buf.toString ();
	}

	/**
	 * The built Uri, which get_Uri may rebuild first, is compared by Uri.Equals with the text of
	 * obj.toString(). This lets obj be any object, not only a UriBuilder.
	 */
	public boolean Equals(java.lang.Object obj)  {
		if(obj == null)
		{
			return false;
		}
		return UriBuilder.this.get_Uri ().Equals (obj.toString ());
}

	public int GetHashCode()  {
		return UriBuilder.this.get_Uri ().GetHashCode ();
}

	public java.lang.String ToString()  {
		if(this.m_username.length () == 0 && this.m_password.length () > 0)
		{
			throw new UriFormatException(SR.GetString ("net_uri_BadUserPassword"));
		}
		return this.m_scheme + this.m_schemeDelimiter + this.m_username + (this.m_password.length () == 0 ? "" : ":" + this.m_password) + (this.m_username.length () == 0 ? "" : "@") + this.m_host + (this.m_port != - 1 && this.m_host.length () > 0 ? ":" + this.m_port : "") + (this.m_host.length () > 0 && this.m_path.length () > 0 && this.m_path.charAt (0) != '/' ? "/" : "") + this.m_path + this.m_query + this.m_fragment;
}

}
