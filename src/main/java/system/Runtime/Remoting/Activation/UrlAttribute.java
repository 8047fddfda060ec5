/*
 * Context attribute that carries a call-site URL string; it never accepts an existing context for
 * activation and adds no properties to a new one. Two instances are equal when their URL strings
 * compare equal through string.Equals, and the hash is taken from the same string, so equality and
 * hashing agree.
 */
package system.Runtime.Remoting.Activation;

import system.ArgumentNullException;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.ContextAttribute;
import system.Runtime.Remoting.Contexts.IContextProperty;
import system.string;

public class UrlAttribute extends  ContextAttribute{
   public static final String AN_iNET = "mscorlib";
   public String url;
   
   public static String propertyName="UrlAttribute";
    // Constructor
    public UrlAttribute()
    {
    }

    /**
     * Registers under the shared property name, then rejects a null URL with ArgumentNullException
     * before storing it.
     */
    public UrlAttribute(String callsiteURL)
    {
        super(propertyName);
        if (callsiteURL == null)
            throw new ArgumentNullException("callsiteURL");
        url = callsiteURL;
    }

    // Called to determine if a context matches the desired ContextProperties for activations on the context
    public boolean IsContextOK(Context ctx, IConstructionCallMessage msg)
    {
        return false;
    }

    // Contributes no properties to the IConstructionCallMessage
    public void GetPropertiesForNewContext(IConstructionCallMessage ctorMsg)
    {
    }

     public boolean Equals(Object o)
    {
        // Both type checks must pass; any other object, including null, yields false.
        if (o instanceof IContextProperty && o instanceof UrlAttribute)
            return string.Equals(((UrlAttribute) o).get_UrlValue(), url);
        else
            return false;
    }


    public int GetHashCode()
    {
        return string.GetHashCode(url);
    }

    public String get_UrlValue()
    {
        return url;
    }
}
