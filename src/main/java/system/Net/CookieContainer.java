/*
 * Stores cookies in a Hashtable keyed by the lower-cased string form of a Uri, with each key
 * mapping to a CookieCollection. The Add overloads turn a cookie's domain and path, or a caller's
 * Uri, into that Uri. All of them end in innerAddCookie, which skips duplicates, applies the
 * per-domain limit and then calls adjustCookieSize to trim the whole table back to maxCookies.
 * SetCookies parses a comma-separated "name=value" header straight into the collection for one
 * Uri. GetCookies and GetCookieHeader read back only the collection stored under exactly the same
 * key, with no prefix or domain matching.
 */
package system.Net;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.regex.Pattern;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.Uri;

/**
 *    <para>Container class for information acquired from a set of <see cref='System.Net.HttpWebRequest'/>
 *       / <see cref='System.Net.HttpWebResponse'/> transactions over the HTTP protocol. This class acquires Cookie data from HttpWebResponse objects using <see cref='System.Net.CookieCollection'/> object, and supply this Cookie information to new HttpWebRequests.</para>
 *
 */
public class CookieContainer extends Objectpeer
{
    public final static String AN_iNET = "system";

    /**
     * These defaults seed the three limit fields below. They are instance fields, not static, so
     * each container carries its own copy.
     */
    public final int DefaultCookieLengthLimit = 4096;
    public final int DefaultCookieLimit = 300;
    public final int DefaultPerDomainCookieLimit = 20;

    /**
     * Maps lower-cased Uri strings to CookieCollection instances; get_Count and adjustCookieSize
     * walk it in Hashtable key order.
     */
    public Hashtable cookieTable = null;
    /**
     * Working buffer that GetCookieHeader replaces on every call; it carries nothing from one call
     * to the next.
     */
    public StringBuffer headers = null;
    /**
     * Upper bound on the total cookie count across all keys, enforced after each innerAddCookie by
     * adjustCookieSize.
     */
    public int maxCookies = DefaultCookieLimit;
    /**
     * Upper bound on the length of a cookie's value string, checked only by Add(Cookie).
     */
    public int maxCookieSize = DefaultCookieLengthLimit;
    /**
     * innerAddCookie compares this against the size of the whole collection for one Uri key, once
     * that collection already holds a cookie of the same domain.
     */
    public int maxCookiesPerDomain = DefaultPerDomainCookieLimit;

    public CookieContainer()
    {
        this.cookieTable = new Hashtable();
    }

    public CookieContainer(int capacity)
    {
        // Chaining to the no-argument constructor creates the table before the capacity is
        // validated.
        this();
        // Zero or negative capacity is rejected; the per-domain limit keeps its default here and
        // is not compared with the new capacity.
        if (capacity <= 0) throw new ArgumentException("capacity");
        this.maxCookies = capacity;
    }


    /**
     *
     * @param capacity        The maximum number of Cookies that the container can hold, must be
     *                          greater than 0 (zero).
     * @param perDomainCapacity The maximum number of Cookies that the container can hold per
     *                          domain, must be greater than 0, less than/equal to capacity or
     *                          Integer.MAX_VALUE.
     * @param maxCkSize       The maximum allowed length of an individual Cookie.
     */
    public CookieContainer(int capacity,
                           int perDomainCapacity,
                           int maxCkSize)
    {
        // Capacity is validated and stored first so the per-domain check below can compare against
        // it.
        this(capacity);

        // Integer.MAX_VALUE is accepted as meaning no per-domain limit, whatever the capacity; any
        // other value must lie in 1..capacity, e.g. capacity 50 allows 1 to 50.
        if ((perDomainCapacity != Integer.MAX_VALUE) && (perDomainCapacity <= 0 || perDomainCapacity > capacity))
            throw new ArgumentException("PerDomainCapacity");

        this.maxCookiesPerDomain = perDomainCapacity;

        // The size is checked after the per-domain value is stored, but a bad size still throws
        // before the object reaches the caller.
        if (maxCkSize <= 0) throw new ArgumentException("MaxCookieSize");
        this.maxCookieSize = maxCkSize;
    }


    /**
     *
     *   Retrieves the current Capacity of the CookieContainer.
     */
    public int get_Capacity()
    {
        return this.maxCookies;
    }


    /**
     * Shrinking the capacity does not drop cookies at once; adjustCookieSize only runs from
     * innerAddCookie, so the table is trimmed on the next add.
     */
    public void set_Capacity(int value)
    {
        // A capacity below the per-domain limit is refused unless that limit is Integer.MAX_VALUE,
        // keeping per-domain <= capacity; e.g. with per-domain 20, value 10 throws.
        if (value <= 0 || (value < this.maxCookiesPerDomain) && (this.maxCookiesPerDomain != Integer.MAX_VALUE))
        {
            throw new ArgumentOutOfRangeException("value");
        }
        else if (value < this.maxCookies)
        {
            // Both branches store the value the same way; the split only separates shrinking from
            // growing.
            this.maxCookies = value;
        }
        else
        {
            this.maxCookies = value;
        }
    }


    /**
     *
     *   <para>Retrieves the current number of Cookies stored in the CookieContainer.</para>
     */
    public int get_Count()
    {
        int count = 0;
        int cookieTableSize = this.cookieTable.size();

        if (cookieTableSize == 0)
        {
            return 0;
        }

        // Sums the collection sizes across all keys, so a cookie stored under two Uri keys is
        // counted twice.
        for (Enumeration domain = cookieTable.keys(); domain.hasMoreElements();)
        {
            CookieCollection tmp = (CookieCollection)cookieTable.get(domain.nextElement()) ;
            count += tmp.get_Count();
        }
        return count;
    }



    /**
     *
     *   <para>Retrieves or sets the maximum allowed length of an individual Cookie within the CookieContainer.</para>
     */
    public int get_MaxCookieSize()
    {
        return this.maxCookieSize;
    }


    public void set_MaxCookieSize(int value)
    {
        // Only the positive range is checked; cookies already stored are not re-measured against
        // the new size.
        if (value <= 0) throw new ArgumentOutOfRangeException("value");
        this.maxCookieSize = value;
    }


    /**
     *
     *   <para>Retrieves the PerDomainCapacity of the CookieContainer, the maximum number of Cookies that the container can hold per domain.</para>
     */
    public int get_PerDomainCapacity()
    {
        return this.maxCookiesPerDomain;
    }


    public void set_PerDomainCapacity(int value)
    {
        // Mirrors set_Capacity: a per-domain limit above the capacity is refused unless it is
        // Integer.MAX_VALUE, the value that means no per-domain limit.
        if (value <= 0 || (value > this.maxCookies) && (value != Integer.MAX_VALUE))
        {
            throw new ArgumentOutOfRangeException("value");
        }
        else if (value < this.maxCookiesPerDomain)
        {
            this.maxCookiesPerDomain = value;
        }
        else
        {
            this.maxCookiesPerDomain = value;
        }
    }


    /**
     *
     *   <para>Adds a Cookie to the CookieContainer.</para>
     */
    public void Add(Cookie cookie)
    {
        if (cookie == null) throw new ArgumentNullException("Cookie");

        String domain = cookie.get_Domain();

        // A domain is required here because the storage Uri is built from it.
        if (domain == null || domain == "") throw new ArgumentException("cookie.Domain");

        // Only the value's length is measured, not the name or attributes, and the message embeds
        // the full value.
        if (cookie.get_Value().length() > this.maxCookieSize)
        {
            String s = String.valueOf(String.valueOf((new StringBuffer("The value size of the Cookie = '")).append(
                cookie.get_Value()).append("' exceeds configured maximum = '").append(String.valueOf(this.maxCookieSize)).append("'")));
            throw new CookieException(s);
        }

        // Expired cookies are dropped silently, but only after validation, so an oversized expired
        // cookie still throws.
        if (cookie.get_Expired()) return ;  //Don't add expired cookie.

        Uri uri = null;
        String path = cookie.get_Path();

        // Both "local" and "localhost", in any case, are stored under a localhost Uri, with the
        // path appended when there is one.
        if (domain.equalsIgnoreCase("local") || domain.equalsIgnoreCase("localhost"))
        {
            if(path != null && path != "")
                uri = new Uri("http://localhost".concat(String.valueOf(String.valueOf(path))));
            else
                uri = new Uri("http://localhost");
        }
        else
        {
            if(path != null && path != "")
                uri = new Uri(String.valueOf(String.valueOf((new StringBuffer("http://").append(domain).append(path)))));
            else
                uri = new Uri("http://".concat(String.valueOf(String.valueOf(domain))));
        }

        // innerAddCookie applies the duplicate, per-domain and total limits.
        innerAddCookie(uri, cookie);
    }


    /**
     *
     *   <para>Adds a collection of Cookies to the CookieContainer.</para>
     */
    public void Add(CookieCollection cookies)
    {
        if (cookies == null) throw new ArgumentNullException("Cookies");

        for (system.Collections.IEnumerator ienum = cookies.GetEnumerator(); ienum.MoveNext_IEnumerator();)
        {
            Cookie ck = (Cookie) ienum.get_Current_IEnumerator();

            String domain = ck.get_Domain();
            String path = ck.get_Path();

            Uri uri = null;

            // Unlike Add(Cookie), a null or empty domain maps to localhost instead of throwing,
            // and neither value size nor expiry is checked before storing.
            if (domain == null || domain == "" || domain.equalsIgnoreCase("local") || domain.equalsIgnoreCase("localhost"))
            {
                if(path != null && path != "")
                    uri = new Uri("http://localhost".concat(String.valueOf(String.valueOf(path))));
                else
                uri = new Uri("http://localhost");
            }
            else
            {
                if(path != null && path != "")
                    uri = new Uri(String.valueOf(String.valueOf(new StringBuffer("http://").append(domain).append(path))));
                else
                     uri = new Uri("http://".concat(String.valueOf(String.valueOf(domain))));

            }

            innerAddCookie(uri, ck);
        }
    }


    public void Add(Uri uri, Cookie cookie)
    {
        if (uri == null) throw new ArgumentNullException("uri");
        if (cookie == null) throw new ArgumentNullException("cookie");

        String d = cookie.get_Domain();
        String p = cookie.get_Path();

        // A missing domain and path are filled from the Uri's host and path-and-query by setting
        // them on the caller's Cookie object.
        if (d == null || d == "") cookie.set_Domain(uri.get_Host());
        if (p == null || p == "") cookie.set_Path(uri.get_PathAndQuery());

        //The expired cookie can not be added.
        if (!cookie.get_Expired())
        {
            // The cookie is stored under the caller's Uri, not under a Uri built from its domain
            // and path.
            innerAddCookie(uri, cookie);
        }
    }


    public void Add(Uri uri, CookieCollection cookies)
    {
        // Each cookie goes through Add(Uri, Cookie), so each gets the same defaulting and expiry
        // check.
        for (system.Collections.IEnumerator ienum = cookies.GetEnumerator(); ienum.MoveNext_IEnumerator();)
        {
            Cookie ck = (Cookie)ienum.get_Current_IEnumerator();

            Add(uri, ck);
        }
    }


    /**
     *
     *   <para>Gets a HTTP cookie header that represents the System.Net.Cookie instances which are associated with a specific
     *       URI.</para>
     */
    public String GetCookieHeader(Uri uri)
    {
        if (uri == null) throw new ArgumentNullException("uri");

        headers = new StringBuffer("");
        // Lookup is by the exact lower-cased Uri string; no parent path or domain entries are
        // consulted.
        Object obj = this.cookieTable.get(uri.ToString().toLowerCase());

        if (obj != null)
        {
            CookieCollection cookies = (CookieCollection)obj;
            system.Collections.IEnumerator ienum = cookies.GetEnumerator();
            String tmpheaders = null;

            // With capacity 1 the header is built in this first loop. firstSemicolon <
            // lastSemicolon holds only when at least two cookies were written: "a=1; b=2; "
            // returns "a=1; b=2", while "a=1; " falls through.
            if (this.maxCookies == 1)
            {
                for (; ienum.MoveNext_IEnumerator();)
                {
                    Cookie ck = (Cookie)ienum.get_Current_IEnumerator();

                    headers.append(ck.get_Name());
                    headers.append("=");
                    headers.append(ck.get_Value());
                    headers.append("; ");
                }

                tmpheaders = headers.toString();

                int firstSemicolon = tmpheaders.indexOf(";");
                int lastSemicolon = tmpheaders.lastIndexOf(";");

                if (lastSemicolon != - 1  && firstSemicolon != -1 && firstSemicolon < lastSemicolon)
                {
                    return tmpheaders.substring(0, lastSemicolon);
                }
            }

            // Joins cookies as "name=value; " and cuts at the last semicolon, so "a=1; b=2; "
            // becomes "a=1; b=2"; an empty collection leaves no semicolon and falls through to
            // null.
            for (; ienum.MoveNext_IEnumerator();)
            {
                Cookie ck = (Cookie)ienum.get_Current_IEnumerator();

                headers.append(ck.get_Name());
                headers.append("=");
                headers.append(ck.get_Value());
                headers.append("; ");
            }

            tmpheaders = headers.toString();
            int i = tmpheaders.lastIndexOf(";");

            if (i != -1)
                return  tmpheaders.substring(0, i);
        }

        // Null, not an empty string, when nothing is stored for the Uri.
        return null;
    }


    /**
     *
     *   Obtains a CookieCollection containing the Cookie instances that are associated with a specific URI.
     */
    public CookieCollection GetCookies(Uri uri)
    {
        if (uri == null) throw new ArgumentNullException("uri");

        // Uses the same exact-key lookup as GetCookieHeader.
        Object obj = this.cookieTable.get(uri.ToString().toLowerCase());

        if (obj != null)
        {
            CookieCollection cookies = new  CookieCollection();
            CookieCollection cookies2 = (CookieCollection)obj;
            int n = cookies2.get_Count();
            for (int i = 0; i < n; i++)
            {
                Cookie tmp = cookies2.get_Item(i);
                // Each cookie's Expired flag is cleared before it is placed in the result.
                tmp.set_Expired(false);
                cookies.Add(tmp);
            }
            return cookies;
        }
        // A missing key yields an empty collection rather than null.
        return new CookieCollection();
    }


    /**
     *
     *   <para>Adds cookies associated with a URI specified in an HTTP cookie header.</para>
     */
    public void SetCookies(Uri uri, String cookieHeader)
    {
        if (uri == null) throw new ArgumentNullException("uri");
        if (cookieHeader == null) throw new ArgumentNullException("cookieHeader");

        int index = 0;
        // Parsed cookies merge into any collection already stored under this Uri's key.
        CookieCollection cookies = (CookieCollection)this.cookieTable.get(uri.ToString().toLowerCase());
        if (cookies == null) cookies = new CookieCollection();

        // The header is split on every comma, so a value containing a comma is cut in two.
        Pattern pattern = Pattern.compile(",");
        String [] item = pattern.split(cookieHeader);

        if (item != null)
        {
            int size = item.length;
            for (int i = 0; i < item.length; i++)
            {
                String name = null;
                String value = null;
                // Name is the text before the first '=' and value the rest, both trimmed: " a = 1"
                // gives name "a" and value "1". An item with no '=' makes indexOf return -1 and
                // substring throw.
                index = item[i].indexOf("=");
                name = item[i].substring(0, index).trim();
                value = item[i].substring(index + "=".length()).trim();
                Cookie ck = new Cookie(name, value);

                // A cookie whose name already exists replaces the stored one in place; others are
                // appended.
                if (cookies.get_Item(name) != null)
                {
                    cookies.setInnerItem(name, ck);
                }
                else
                {
                    cookies.Add(ck);
                }
            }
            // The collection is stored directly rather than through innerAddCookie, so no
            // duplicate, per-domain or total limit check runs for header-set cookies.
            this.cookieTable.put(uri.ToString().toLowerCase(), cookies);
        }
    }


    private void innerAddCookie(Uri uri, Cookie cookie)
    {
        // The key is the lower-cased Uri string; a new collection is created when the key is
        // absent.
        String uriFullPath = uri.ToString().toLowerCase();
        CookieCollection cookies = (CookieCollection)this.cookieTable.get(uriFullPath);
        if (cookies == null) cookies = new CookieCollection();

        int perDomainCount = cookies.get_Count();

        if (perDomainCount != 0)
        {
            boolean isExisted = false;

            for (int i = 0; i< perDomainCount; i++)
            {
                Cookie tmp = cookies.get_Item(i);

                // The per-domain test uses the whole collection size, not a count of matching
                // domains: with limit 20 and 20 cookies under the key, a new cookie is refused
                // once any stored cookie shares its domain.
                if (tmp.get_Domain().equals(cookie.get_Domain()))
                {
                    if (perDomainCount >= this.maxCookiesPerDomain)
                    {
                        isExisted = true;
                    }
                }

                // A cookie equal to a stored one by Cookie.Equals is never stored twice.
                if (tmp.Equals(cookie))
                {
                    isExisted = true;
                    break;
                }
            }

            if (!isExisted)
            {
                cookies.Add(cookie);
            }
        }
        else
        {
            cookies.Add(cookie);
        }

        // For a new key this is where the collection enters the table; for an existing one it
        // re-stores the same collection.
        this.cookieTable.put(uriFullPath, cookies);
        // Trimming runs after every add, using the updated table.
        adjustCookieSize();
    }

    /**
     *    Adjust the size of the CookieContainer.
     */
    private void adjustCookieSize()
    {
        int count = get_Count();
        // Reaching the capacity exactly is allowed; only counts above maxCookies trigger removal.
        if (count < this.maxCookies)
        {
            return;
        }

        // leave is the surplus to drop, e.g. 302 stored with capacity 300 gives 2.
        int leave = count - this.maxCookies;
        Enumeration  keys = this.cookieTable.keys();

        if (leave > 0)
        {
            // Collections are consumed in Hashtable key order. A whole collection no larger than
            // the surplus is removed; the first larger one loses only its first leave items. With
            // leave 2, a key holding 1 cookie is removed (leave 1), then a key holding 5 keeps its
            // items 1 to 4.
            for ( ; keys.hasMoreElements();)
            {
                String  uri = (String)keys.nextElement();
                CookieCollection cookies = (CookieCollection)this.cookieTable.get(uri);
                int cookiesSize = cookies.get_Count();

                if (leave < cookiesSize)
                {
                    CookieCollection newCookies = new CookieCollection();
                    for (int idx = leave; idx < cookiesSize; idx++)
                    {
                        newCookies.Add(cookies.get_Item(idx));
                    }
                    // The trimmed copy replaces the collection and the method returns, because the
                    // surplus is then gone.
                    this.cookieTable.put(uri, newCookies);
                    return;
                }
                else
                {
                    this.cookieTable.remove(uri);
                    leave -= cookiesSize;
                }
            }
         }
    }
}
