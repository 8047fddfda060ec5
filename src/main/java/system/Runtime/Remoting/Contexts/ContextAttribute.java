/*
 * Context attribute that also serves as the context property it names. A context is acceptable
 * when it already holds a property that equals this one by name; otherwise the attribute adds
 * itself to the construction message's property list for the new context. Each _IContext* method
 * forwards to its plain counterpart, so overriding the plain method changes both paths.
 */
package system.Runtime.Remoting.Contexts;

import system.ArgumentNullException;
import system.Runtime.Remoting.Activation.IConstructionCallMessage;
import system.string;

public class ContextAttribute
    extends system.Attribute
    implements IContextAttribute, IContextProperty
{
    public static final String AN_iNET = "mscorlib";

    public String AttributeName;

    public ContextAttribute() 
    {
    } 
    
    public ContextAttribute(String name) 
    {
        AttributeName = name;
    }
    
    public String get_Name()
    {
        return AttributeName;
    }

    //IContextProperty
    public String get_Name_IContextProperty()
    {
        return get_Name();
    }

    /**
     * Accepts every new context; a subclass can override this to reject some.
     */
    public boolean IsNewContextOK(Context newCtx)
    {
        return true;
    }

    public boolean IsNewContextOK_IContextProperty(Context newCtx)
    {
        return IsNewContextOK(newCtx);
    }

    /**
     * Does nothing here, so freezing a context leaves this property untouched.
     */
    public void Freeze(Context newContext)
    {
    }

   public void Freeze_IContextProperty(Context newContext)
   {
       Freeze(newContext);
   }
    
    public boolean Equals(Object o)
    {
        IContextProperty ICtxPropy = null;
        
        ICtxPropy = (o instanceof IContextProperty)?(IContextProperty) o:null;
        
        if (ICtxPropy == null)
            return false;
        
        // Equality depends only on the name, so any IContextProperty with the same name counts as
        // equal; GetHashCode also hashes only the name, which keeps the two consistent.
        return AttributeName.equals(ICtxPropy.get_Name_IContextProperty());
    }
    
    public int GetHashCode()
    {
        return string.GetHashCode(AttributeName);
    }

    //IContextAttribute
    public boolean IsContextOK(Context ctx, IConstructionCallMessage ctorMsg)
    {
       
        Object ob = null;

        if (ctx == null)
            throw new ArgumentNullException("ctx");
        if (ctorMsg == null)
            throw new ArgumentNullException("ctorMsg");

        // Types that are not contextful accept any context, so the property lookup is skipped for
        // them.
        if (!ctorMsg.get_ActivationType_IConstructionCallMessage().get_IsContextful())
            return true;
        
        // The property is looked up by this attribute's name and then passed through Equals, which
        // also requires it to be an IContextProperty.
        ob = ctx.GetProperty(AttributeName);
        if (ob != null && Equals(ob))
            return true;

        return false;
    }

    public boolean IsContextOK_IContextAttribute(Context ctx, IConstructionCallMessage ctorMsg)
    {
        return IsContextOK(ctx, ctorMsg);
    }

    public void GetPropertiesForNewContext(IConstructionCallMessage ctorMsg)
    {
               
        if (ctorMsg == null)
            throw new ArgumentNullException("ctorMsg");

        // The attribute adds itself as the property, which is why the class implements
        // IContextProperty.
        ctorMsg.get_ContextProperties_IConstructionCallMessage().Add_IList(this);
    }

    public void GetPropertiesForNewContext_IContextAttribute(IConstructionCallMessage ctorMsg)
    {
        GetPropertiesForNewContext(ctorMsg);
    }
}
