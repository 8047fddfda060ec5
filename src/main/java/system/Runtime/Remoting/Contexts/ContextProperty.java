package system.Runtime.Remoting.Contexts;

/**
 *
 ContextProperty provides a means to expose a single named context property.
 */

public class ContextProperty 
	extends system.Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public String      _name;
    public Object      _property;

    public String get_Name()
    {
        return _name;
    }

    public Object get_Property()
    {
        return _property;
    }

    /**
     * Both values are stored as given; neither is checked for null.
     */
    public ContextProperty(String name, Object prop)
    {
        _name      = name;
        _property  = prop;
    }
}
