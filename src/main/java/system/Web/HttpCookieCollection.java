/*
 * Stores cookies keyed by name. When bound to a response, each Add, Set and Remove notifies the
 * response before and after the change. On such a collection, Get by name creates a missing
 * cookie. Every mutation drops the cached myAll and myAllKeys arrays, so they are rebuilt from
 * current contents on next use.
 */
package system.Web;

import system.Collections.Specialized.NameObjectCollectionBase;
import system.array;

public class HttpCookieCollection extends NameObjectCollectionBase
{
	public HttpCookieCollection()
	{

	}

	public final static String AN_iNET = "system.web";
	public HttpResponse myResponse;
	public HttpCookie[] myAll;
	public String[] myAllKeys;

	/**
	 * Appends even when a cookie with the same name exists, so duplicates are allowed, and reports
	 * the specific cookie through OnCookieAdd.
	 */
	public void Add(HttpCookie cookie)
	{
		if (this.myResponse != null)
		{
			this.myResponse.BeforeCookieCollectionChange();
		}
		this.AddCookie(cookie, true);
		if (this.myResponse != null)
		{
			this.myResponse.OnCookieAdd(cookie);
		}
	}

	/**
	 * Builds the cached cookie array if needed, then writes it starting at index, so dest needs
	 * room for index plus the cookie count.
	 */
	public void CopyTo(array dest, int index)
	{
		if (this.myAll == null)
		{
			int cookieCount = this.get_Count();
			this.myAll = new HttpCookie[cookieCount];
			for (int i = 0; i < cookieCount; i++)
			{
				this.myAll[i] = this.Get(i);
			}
		}
		for (int i = 0; i < this.myAll.length; i++)
		{
			dest.SetValue(this.myAll[i], index + i);
		}
	}

	public void CopyTo_ICollection(array dest, int index)
	{
		this.CopyTo(dest, index);
	}

	/**
	 * Replaces an existing cookie of the same name instead of appending.
	 */
	public void Set(HttpCookie cookie)
	{
		if (this.myResponse != null)
		{
			this.myResponse.BeforeCookieCollectionChange();
		}
		this.AddCookie(cookie, false);
		if (this.myResponse != null)
		{
			this.myResponse.OnCookieCollectionChange();
		}
	}

	// ///
	// / <devdoc>
	// / <para>Removes the cookie from the collection.</para>
	// / </devdoc>
	public void Remove(String name)
	{
		if (this.myResponse != null)
		{
			this.myResponse.BeforeCookieCollectionChange();
		}
		this.RemoveCookie(name);
		if (this.myResponse != null)
		{
			this.myResponse.OnCookieCollectionChange();
		}
	}

	// ///
	// / <devdoc>
	// / <para>Removes all cookies from the collection.</para>
	// / </devdoc>
	public void Clear()
	{
		this.Reset_HttpCookieCollection();
	}

	/**
	 * On a response-bound collection, reading a missing name adds an empty cookie with that name,
	 * so the lookup itself changes the response's cookies; without a response it returns null.
	 */
	public HttpCookie Get(String name)
	{
		HttpCookie cookie = (HttpCookie) this.BaseGet(name);
		if (cookie == null && this.myResponse != null)
		{
			cookie = new HttpCookie(name);
			this.AddCookie(cookie, true);
		}
		return cookie;
	}

	public HttpCookie get_Item(String name)
	{
		return this.Get(name);
	}

	public String GetKey(int index)
	{
		return this.BaseGetKey(index);
	}

	public HttpCookie get_Item(int index)
	{
		return this.Get(index);
	}

	/**
	 * Cached until the next mutation resets myAllKeys.
	 */
	public String[] get_AllKeys()
	{
		if (this.myAllKeys == null)
		{
			this.myAllKeys = this.BaseGetAllKeys();
		}
		return this.myAllKeys;
	}

	public String toString()
	{
		return "system.Web.HttpCookieCollection";
	}

	public HttpCookieCollection(HttpResponse response, boolean readOnly)
	{
		this.myResponse = response;
		this.set_IsReadOnly(readOnly);
	}

	public void AddCookie(HttpCookie cookie, boolean append)
	{
		this.myAll = null;
		this.myAllKeys = null;
		if (append)
		{
			this.BaseAdd(cookie.get_Name(), cookie);
			return;
		}
		this.BaseSet(cookie.get_Name(), cookie);
	}

	public void RemoveCookie(String name)
	{
		this.myAll = null;
		this.myAllKeys = null;
		this.BaseRemove(name);
	}

	public void Reset_HttpCookieCollection()
	{
		this.myAll = null;
		this.myAllKeys = null;
		this.BaseClear();
	}

	public HttpCookie Get(int index)
	{
		return (HttpCookie) this.BaseGet(index);
	}
}
