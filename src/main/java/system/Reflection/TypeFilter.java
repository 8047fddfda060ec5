/*
 * Delegate for type-filter callbacks that take a Type and a criteria object and return a boolean.
 * It is either bound directly to a target method or built from a method name alone. In the name
 * case, the first call resolves the name to a __Filters method with parameters (Type, Object) and
 * binds a new delegate to a fresh __Filters. Invoke, BeginInvoke and EndInvoke all go through
 * instanceForModule, which keeps the chosen delegate in tyFilter. Invoke converts the dynamic
 * call's result to a boolean through its string form.
 */
package system.Reflection;

import system.AsyncCallback;
import system.BOolean;
import system.Convert;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Type;

public class TypeFilter extends MulticastDelegate {
    
    public static final String AN_iNET = "mscorlib";
    /**
     * The delegate actually called. It is null until first use, then either this delegate or the
     * one bound to __Filters.
     */
    public TypeFilter tyFilter = null;
    public boolean isModuleField = false;
    public String fieldName = null;
    static Class objectClass;
    static Class filtersClass;
    static Class typeClass;
    
    public TypeFilter() {}

    /**
     * Records only the __Filters method name; the method is looked up and bound on the first
     * invoke.
     */
    public TypeFilter(String fdName) {
        isModuleField = true;
        fieldName = fdName;
    }
    
    public TypeFilter(Object target, MethodInfo method) {
        super(target, method);
    }
    
    public IAsyncResult BeginInvoke(Type m, Object filterCriteria, AsyncCallback callback, Object obj) {
        Object[] params = new Object[4];
        params[0] = m;
        params[1] = filterCriteria;
        params[2] = callback;
        params[3] = obj;
        return DelegateHelper.BeginInvoke(instanceForModule(), "Invoke", params);
    }
    
    public boolean EndInvoke(IAsyncResult result) {
        // Expects the asynchronous result to be a BOolean wrapper and unboxes its value field.
        return ((BOolean)DelegateHelper.EndInvoke(instanceForModule(), result)).value;
    }

    public boolean Invoke(Type m, Object filterCriteria) {
        Object[] args = new Object[2];
        args[0] = m;
        args[1] = filterCriteria;
        Object ob = instanceForModule().DynamicInvoke(args);
        return Convert.ToBoolean(ob.toString());
    }
    
    // For a named filter, binds a delegate to the matching method of __Filters; otherwise uses this delegate.
    private TypeFilter instanceForModule() {
        if (tyFilter==null) {
            if (isModuleField) {
                __Filters filter = new __Filters();
                Class[] cls = new Class[2];
                cls[0] = typeClass==null ? typeClass = classForName("system.Type") : typeClass;
                cls[1] = objectClass==null ? objectClass = classForName("java.lang.Object") : objectClass;
                tyFilter = new TypeFilter(filter,
                    MethodInfo.GetMethodInfo(filtersClass==null ? filtersClass = classForName("system.Reflection.__Filters") : filtersClass, fieldName, cls));
            } else
                tyFilter = this;
        }
        return tyFilter;
     
    }
    
    static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            // Turns a missing class into an unchecked error, so callers need no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
