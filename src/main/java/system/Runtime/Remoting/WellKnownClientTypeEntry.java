/*
 * Holds one client-side registration: a type name and its well-known object URL, both fixed at
 * construction, plus an application URL that can be set later.
 */
package system.Runtime.Remoting;

import system.Objectpeer;

/** A type the client reaches as a well-known object at a URL. */
public class WellKnownClientTypeEntry extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    private final String _typeName;
    private final String _objectUrl;
    /**
     * Null until set_ApplicationUrl is called, and the only field that can change.
     */
    private String _appUrl;

    public WellKnownClientTypeEntry(String typeName, String objectUrl)
    {
        _typeName = typeName;
        _objectUrl = objectUrl;
    }

    public String get_TypeName()
    {
        return _typeName;
    }

    public String get_ObjectUrl()
    {
        return _objectUrl;
    }

    public String get_ApplicationUrl()
    {
        return _appUrl;
    }

    public void set_ApplicationUrl(String value)
    {
        _appUrl = value;
    }
}
