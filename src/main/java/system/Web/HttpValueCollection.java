/*
 * Holds name/value pairs parsed from query-string-shaped text or from a cookie collection, and
 * writes them back out as that kind of text. The constructors fill the collection first and apply
 * the read-only flag afterwards, so parsing runs while the collection is still writable.
 * FillFromString scans characters and FillFromEncodedBytes_U0 scans raw bytes, using the same
 * split rules: each pair ends at '&', the first '=' in a pair divides name from value, and a pair
 * with no '=' gets a null name. ToString(boolean) reverses the process and repeats a key once for
 * each value stored under it.
 */
package system.Web;

import system.Collections.Specialized.NameValueCollection;
import system.Collections.arrayList;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Text.Encoding;

public class HttpValueCollection extends NameValueCollection
{

    public HttpValueCollection()
    {
    }

    public HttpValueCollection(String str)
    {
        this(str, false, false, Encoding.get_UTF8());
    }

    public HttpValueCollection(String str, boolean readOnly)
    {
        this(str, readOnly, false, Encoding.get_UTF8());
    }

    /**
     * A null or empty str skips parsing entirely. The read-only flag is applied only after
     * filling, so the parsed pairs are in place before the collection can be locked.
     */
    public HttpValueCollection(String str, boolean readOnly, boolean urlencoded, Encoding encoding)
    {
        if(str != null && str.length() > 0)
            FillFromString(str, urlencoded, encoding);
        super.set_IsReadOnly(readOnly);
    }

    public HttpValueCollection(int capacity)
    {
        super(capacity);
    }

    public HttpValueCollection(int capacity, String str)
    {
        this(capacity, str, false, false, Encoding.get_UTF8());
    }

    public HttpValueCollection(int capacity, String str, boolean readOnly)
    {
        this(capacity, str, readOnly, false, Encoding.get_UTF8());
    }

    public HttpValueCollection(int capacity, String str, boolean readOnly, boolean urlencoded, Encoding encoding)
    {
        super(capacity);
        if(str != null && str.length() > 0)
            FillFromString(str, urlencoded, encoding);
        super.set_IsReadOnly(readOnly);
    }

    public HttpValueCollection(SerializationInfo serializationinfo, StreamingContext streamingcontext)
    {
        super(serializationinfo, streamingcontext);
    }

    /**
     * Copies each cookie's name and value in index order through the base Add.
     */
    public void Add(HttpCookieCollection httpcookiecollection)
    {
        int count = httpcookiecollection.get_Count();
        for(int n = 0; n < count; n++)
        {
            HttpCookie httpcookie = httpcookiecollection.Get(n);
            super.Add(httpcookie.get_Name(), httpcookie.get_Value());
        }

    }

    /**
     * Splits raw bytes on the ASCII codes for '=' (61) and '&' (38), comparing each byte as
     * unsigned, then decodes each slice with HttpUtility.UrlDecode_U0 in the given encoding. For
     * example, "a=1&b" yields ("a","1") and (null,"b"). A null array counts as empty and adds
     * nothing.
     */
    public void FillFromEncodedBytes_U0(byte bytes[], Encoding encoding)
    {
        int count = bytes != null ? bytes.length : 0;
        int pos = 0;
        while(pos < count) 
        {
            int start = pos;
            int eq = -1;
            do
            {
                if(pos < count)
                {
                    byte b = bytes[pos];
                    if((b & 0xff) == 61)
                    {
                        // Only the first '=' is recorded, so "a=b=c" gives name "a" and value
                        // "b=c".
                        if(eq < 0)
                            eq = pos;
                    } else
                    if((b & 0xff) == 38)
                        break;
                    pos++;
                    continue;
                }
                break;
            } while(true);
            String name = null;
            String value = null;
            if(eq >= 0)
            {
                name = HttpUtility.UrlDecode_U0(bytes, start, eq - start, encoding);
                value = HttpUtility.UrlDecode_U0(bytes, eq + 1, pos - eq - 1, encoding);
            } else
            {
                value = HttpUtility.UrlDecode_U0(bytes, start, pos - start, encoding);
            }
            super.Add(name, value);
            // After the scan, pos sits on the '&' or at count. If that '&' is the last byte, the
            // input ended with a separator, so an unnamed empty entry records it: "a=1&" yields
            // ("a","1") and (null,"").
            boolean atLast = pos == count - 1;
            if(atLast && ((bytes[pos] & 0xff) == 38))
                super.Add(null, "");
            // Steps past the '&' so the next pair starts after it.
            pos++;
        }
    }

    /**
     * Same split rules as the byte version, but applied to chars. Decoding happens only when
     * urlencoded is true, and then a null name from a pair without '=' is also passed to
     * UrlDecode.
     */
    public void FillFromString(String s, boolean urlencoded, Encoding encoding)
    {
        int count = s != null ? s.length() : 0;
        int pos = 0;
        while(pos < count) 
        {
            int start = pos;
            int eq = -1;
            do
            {
                if(pos < count)
                {
                    char ch = s.charAt(pos);
                    if(ch == '=')
                    {
                        if(eq < 0)
                            eq = pos;
                    } else
                    if(ch == '&')
                        break;
                    pos++;
                    continue;
                }
                break;
            } while(true);
            String name = null;
            String value = null;
            if(eq >= 0)
            {
                name = s.substring(start, eq);
                // The end expression reduces to pos, so the value runs from just after '=' up to
                // the separator. For "k=v&", eq is 1 and pos is 3, which gives "v".
                value = s.substring(eq + 1, (eq + 1 + pos) - (eq + 1));
            } else
            {
                value = s.substring(start, pos);
            }
            if(urlencoded)
                super.Add(HttpUtility.UrlDecode(name, encoding), HttpUtility.UrlDecode(value, encoding));
            else
                super.Add(name, value);
            if(pos == count - 1 && s.charAt(pos) == '&')
                super.Add(null, "");
            pos++;
        }
    }

    /**
     * Adds pairs exactly as written, without decoding; the null encoding is never used because
     * urlencoded is false.
     */
    public void FillFromString(String s)
    {
        FillFromString(s, false, null);
    }

    public void MakeReadOnly()
    {
        super.set_IsReadOnly(true);
    }

    public void MakeReadWrite()
    {
        super.set_IsReadOnly(false);
    }

    /**
     * Rebuilds query text. For keys a→["1","2"], b→["x"] and a null key →["y"], the result is
     * "a=1&a=2&b=x&y". Keys and values are encoded with UrlEncodeUnicode only when urlencoded is
     * true.
     */
    public String ToString(boolean urlencoded)
    {
        system.Text.StringBuilder stringbuilder = new system.Text.StringBuilder();
        int count = super.get_Count();
        for(int n = 0; n < count; n++)
        {
            String key = super.GetKey(n);
            if(urlencoded)
                key = HttpUtility.UrlEncodeUnicode(key);
            // A null or empty key gets no "name=" prefix, so an unnamed entry is written as its
            // bare value.
            String prefix = key != null && key.length() > 0 ? (new String("")).concat(String.valueOf(String.valueOf(key))).concat(String.valueOf("=")) : "";
            arrayList values = (arrayList)super.BaseGet(n);
            int valueCount = values != null ? values.get_Count() : 0;
            // The separator goes before every entry after the first. As a result, an entry with no
            // key and no values still adds an '&'.
            if(n > 0)
                stringbuilder.Append('&');
            if(valueCount == 1)
            {
                stringbuilder.Append(prefix);
                String value = (String)values.get_Item(0);
                if(urlencoded)
                    value = HttpUtility.UrlEncodeUnicode(value);
                stringbuilder.Append(value);
                continue;
            }
            // An entry with no values writes only its prefix, for example "a=".
            if(valueCount == 0)
            {
                stringbuilder.Append(prefix);
                continue;
            }
            for(int v = 0; v < valueCount; v++)
            {
                if(v > 0)
                    stringbuilder.Append('&');
                stringbuilder.Append(prefix);
                String value = (String)values.get_Item(v);
                if(urlencoded)
                    value = HttpUtility.UrlEncodeUnicode(value);
                stringbuilder.Append(value);
            }

        }

        return stringbuilder.ToString();
    }

    /**
     * The standard string form is the URL-encoded one.
     */
    public String toString()
    {
        return ToString(true);
    }

    /**
     * Removes all entries but leaves the read-only flag as it is.
     */
    public void Reset()
    {
        super.Clear();
    }

      public static final String AN_iNET = "system.web";
}
