/*
 * Describes one SOAP extension by its type, attribute and non-negative priority, and turns that
 * description into live objects. The GetInitializer overloads create a fresh instance only to
 * compute an initializer, either per method (passing the attribute) or per service type. The
 * static GetInitializers build one initializer per extension, in array order. CreateInstance then
 * makes the working instance and hands it its initializer, and CompareTo orders entries by
 * ascending priority.
 */
package system.Web.Services.Protocols;

import system.IComparable;
import system.Objectpeer;
import system.Type;
import system.activator;
import system.exception;

public class SoapReflectedExtension extends Objectpeer implements IComparable{
	
	
	public static final String AN_iNET = "system.web.services";


	
	
	public SoapExtensionAttribute attribute = null;
    public int priority;

    

    public Type type = null;
	
	
    public SoapReflectedExtension() {
    	
    }
    
    public SoapReflectedExtension(Type type, SoapExtensionAttribute attribute) {
        // Takes the priority from the attribute, so the negative check in the three-argument
        // constructor applies to it too.
        this(type, attribute, attribute.get_Priority());
    }

    
    public SoapReflectedExtension(Type type, SoapExtensionAttribute attribute, int priority) {
        if (priority < 0) {
            throw  new exception("priority has error!");
        }

        this.type = type;
        this.attribute = attribute;
        this.priority = priority;
    }
    
    
    public final int CompareTo(Object other) {
        // Subtraction gives ascending order: priority 2 against 5 yields -3, so the lower number
        // sorts first; the argument must be a SoapReflectedExtension or the cast throws.
        return priority - ((SoapReflectedExtension)other).priority;
    }
    
    @Override
    public final int CompareTo_IComparable(Object other) {
        return CompareTo(other);
    }
    
    /**
     * The type must create an object that is a SoapExtension; it is initialized before being
     * returned.
     */
    public SoapExtension  CreateInstance(Object initializer) {
        Object instance = activator.CreateInstance(type);
        ((SoapExtension)instance).Initialize(initializer);
        return  (SoapExtension)instance;
    }

    
    /**
     * The instance created here serves only to produce the initializer and is not kept.
     */
    public Object  GetInitializer(LogicalMethodInfo methodInfo) {
        Object instance = activator.CreateInstance(type);
        return  ((SoapExtension)instance).GetInitializer(methodInfo, attribute);
    }

    public Object  GetInitializer(Type serviceType) {
    	SoapExtension exten = null;
    	exten = (SoapExtension)activator.CreateInstance(type);
        return exten.GetInitializer(serviceType);
    }

    
    /**
     * The result lines up index by index with extensions, which is the pairing
     * SoapMessage.InitializeExtensions uses.
     */
    public static Object[]  GetInitializers(Type serviceType, SoapReflectedExtension[] extensions) {
        Object[] objArr = new Object[extensions.length];
        for (int i = 0; i < objArr.length; i++) {
            objArr[i] = extensions[i].GetInitializer(serviceType);
        }
	    return  objArr;
	}
    
    public   static Object[]  GetInitializers(LogicalMethodInfo methodInfo, SoapReflectedExtension[] extensions) {
        int len = extensions.length;
        Object[] objArr = new Object[len];
        for (int i = 0; i < len; i++) {
            Object initializer = extensions[i].GetInitializer(methodInfo);
            objArr[i] = initializer;
        }
        return  objArr;
    }

	
}
