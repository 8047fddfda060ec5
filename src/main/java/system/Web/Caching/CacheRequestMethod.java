/*
 * Enum-style constants for request methods: Invalid, Head, Get and Post are built once in the
 * static block with the values 0 to 3 and passed to the system.Enum constructor that takes a long.
 */
package system.Web.Caching;

public  class CacheRequestMethod extends system.Enum
{

    public  CacheRequestMethod()
     {
    }

    public  CacheRequestMethod(long dummy)
    {
        super(dummy);
    }

    public static CacheRequestMethod Invalid;

    public static CacheRequestMethod Head;

    public static CacheRequestMethod Get;

    public static CacheRequestMethod Post;

    static 
    {
        Invalid = new CacheRequestMethod(0);
        Head = new CacheRequestMethod(1);
        Get = new CacheRequestMethod(2);
        Post = new CacheRequestMethod(3);
    }

    public static final String AN_iNET = "system.web";
}
