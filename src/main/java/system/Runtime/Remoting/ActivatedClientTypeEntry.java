/*
 * An immutable pair of a type name and the URL of the application where instances of it are
 * created. Both values are stored as given.
 */
package system.Runtime.Remoting;

import system.Objectpeer;

/** A type the client creates in a remote application (client activation). */
public class ActivatedClientTypeEntry extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    private final String _typeName;
    private final String _appUrl;

    public ActivatedClientTypeEntry(String typeName, String appUrl)
    {
        _typeName = typeName;
        _appUrl = appUrl;
    }

    public String get_TypeName()
    {
        return _typeName;
    }

    public String get_ApplicationUrl()
    {
        return _appUrl;
    }
}
