/*
 * Represents one cookie whose value is held either as a single string or as a multi-value
 * HttpValueCollection. The first call to get_Values, get_HasKeys or the item accessors converts
 * the string into the collection and discards the string. From then on, get_Value and set_Value
 * work through the collection. GetSetCookieHeader serializes name, value, domain, expiry, path and
 * the secure flag into a Set-Cookie header.
 */
package system.Web;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.DateTime;
import system.Objectpeer;

public class HttpCookie extends Objectpeer
{
	public final static String AN_iNET="system.web";
	private String myName;
	/**
	 * Defaults to "/", so the header carries "; path=/" unless the path is set to null or empty.
	 */
	private String myPath = "/";
	private boolean mySecure;
	private String myDomain;
	private boolean myExpirationSet;
	private DateTime myExpires;
	private String myStringValue;
	private HttpValueCollection myMultiValue;

	public HttpCookie()
	{
	}

	public HttpCookie(String name)
	{
		this.myName = name;
	}

	public HttpCookie(String name, String value)
	{
		this.myName = name;
		this.myStringValue = value;
	}

	public String get_Name()
	{
		return this.myName;
	}

	public void set_Name(String value)
	{
		this.myName = value;
	}

	public String get_Path()
	{
		return this.myPath;
	}

	public void set_Path(String value)
	{
		this.myPath = value;
	}

	public boolean get_Secure()
	{
		return this.mySecure;
	}

	public void set_Secure(boolean value)
	{
		this.mySecure = value;
	}

	public String get_Domain()
	{
		return this.myDomain;
	}

	public void set_Domain(String value)
	{
		this.myDomain = value;
	}

	/**
	 * Returns DateTime.MinValue until set_Expires has been called.
	 */
	public DateTime get_Expires()
	{
		return this.myExpirationSet ? this.myExpires : DateTime.MinValue;
	}

	public void set_Expires(DateTime value)
	{
		this.myExpires = value;
		this.myExpirationSet = true;
	}

	// ///
	// / <devdoc>
	// / <para>Gets or redefines the current instance's value.</para>
	// / </devdoc>
	public String get_Value()
	{
		if (this.myMultiValue != null)
		{
			return this.myMultiValue.ToString(false);
		}
		return this.myStringValue;
	}

	/**
	 * Once the collection exists, a non-null value replaces all of its entries with one entry that
	 * has a null key.
	 */
	public void set_Value(String value)
	{
		if (this.myMultiValue != null && value != null)
		{
			this.myMultiValue.Reset();
			this.myMultiValue.Add((String) null, value);
			return;
		}
		this.myStringValue = value;
	}

	// ///
	// / <para>Gets a value indicating whether the cookie contains multiple
	// / key-value pairs.</para>
	// / </devdoc>
	public boolean get_HasKeys()
	{
		return this.get_Values().HasKeys();
	}

	/**
	 * The string is converted on first access: "abc" becomes one entry with a null key, while
	 * "a=1&b=2" is parsed by FillFromString into keys a and b. The string is then cleared, so the
	 * collection is the only value from here on.
	 */
	public NameValueCollection get_Values()
	{
		if (this.myMultiValue == null)
		{
			this.myMultiValue = new HttpValueCollection();
			if (this.myStringValue != null)
			{
				if (this.myStringValue.indexOf('&') < 0
						&& this.myStringValue.indexOf('=') < 0)
				{
					this.myMultiValue.Add((String) null, this.myStringValue);
				}
				else
				{
					this.myMultiValue.FillFromString(this.myStringValue);
				}
				this.myStringValue = null;
			}
		}
		return this.myMultiValue;
	}

	/**
	 * Even a read converts a string value into the multi-value collection.
	 */
	public String get_Item(String key)
	{
		if (key == null)
		{
			throw new ArgumentNullException();
		}
		return this.get_Values().get_Item(key);
	}

	public void set_Item(String key, String value)
	{
		if (key == null || value == null)
		{
			throw new ArgumentNullException();
		}
		this.get_Values().set_Item(key, value);
	}

	// ///
	// / <internalonly/>
	// / <devdoc>
	// / Builds the Set-Cookie response header for this cookie.
	// / </devdoc>
	public HttpResponseHeader GetSetCookieHeader()
	{
		StringBuffer buf = new StringBuffer();
		if (this.myName != null && this.myName.length() > 0)
		{
			buf.append(this.myName);
			buf.append('=');
		}
		int maxage = 0;
		String val = null;
		if (val != null)
		{
			buf.append(val);
		}
		else if (this.myMultiValue != null)
		{
			buf.append(this.myMultiValue.ToString(false));
		}
		else if (this.myStringValue != null)
		{
			buf.append(this.myStringValue);
		}
		if (this.myDomain != null && this.myDomain.length() > 0)
		{
			buf.append("; domain=");
			buf.append(this.myDomain);
		}
		// The expiry is written only when it was explicitly set to a non-zero tick count, so a
		// never-set or zero expiry produces a session cookie.
		if (this.myExpirationSet && this.myExpires.get_Ticks() != 0)
		{
			buf.append("; expires=");
			buf.append(HttpUtility.FormatHttpCookieDateTime(this.myExpires));
		}
		if (this.myPath != null && this.myPath.length() > 0)
		{
			buf.append("; path=");
			buf.append(this.myPath);
		}
		if (this.mySecure)
		{
			buf.append("; secure");
		}
		// 27 is the Set-Cookie header index
		return new HttpResponseHeader(27,
				buf.toString());
	}
}
