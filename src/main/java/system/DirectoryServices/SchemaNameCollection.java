/*
 * Presents schema names through the IList, ICollection and IEnumerable contracts, and defines
 * delegate types for reading and writing a property of type Object. VariantPropGetter and
 * VariantPropSetter wrap a target and a MethodInfo, and forward Invoke through DynamicInvoke.
 * Their BeginInvoke looks up the delegate's own Invoke by reflection and hands it to
 * DelegateHelper, and EndInvoke collects the outcome. FilterDelegateWrapper builds such delegates
 * bound to its GetFilter and SetFilter methods. The static objectClass field is shared by the
 * nested classes and caches the Class of java.lang.Object once classForName has loaded it.
 */
package system.DirectoryServices;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.array;

/**
 * Some interface-suffixed members simply call their plain counterparts: get_Count_ICollection,
 * Clear_IList, GetEnumerator_IEnumerable and RemoveAt_IList. A change to a plain method therefore
 * carries over to its interface form.
 */
public class SchemaNameCollection extends Objectpeer implements IList, ICollection, IEnumerable {

	public static final String AN_iNET = "system.directoryservices";
	
	// constructors
	public SchemaNameCollection() {
		
	}
	
	public SchemaNameCollection(SchemaNameCollection.VariantPropGetter getter, SchemaNameCollection.VariantPropSetter setter) {
		
	}


	// methods 
	public int get_Count() {
		Object[] value0 = GetValue();
		return value0.length;
	}

	public int get_Count_ICollection() {
		return get_Count();
	}

    public  String get_Item(int i) {
        Object[] value0 = GetValue();
        return (String) value0[i];
    }

    public  void set_Item(int i, String s) {
        Object[] value0 = GetValue();
        value0[i] = s;
    }

    private  Object[] GetValue( ) {
    	return null;
    }

    public  int Add(String s) {
        return 0;
    }

    public  void AddRange(SchemaNameCollection s) {
    }

    public  void AddRange(String[] as) {
    }

    public  void Clear() {
    }

    public  void Clear_IList() {
        Clear();
    }

    public  boolean Contains(String s) {
        return false;
    }

    public  void CopyTo(String[] as, int i) {
    }

    public  IEnumerator GetEnumerator() {
        return null;
    }

    public  IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    public  void CopyTo_ICollection(array array0, int i) {
    }

    public  boolean get_IsSynchronized_ICollection() {
        return false;
    }

    public  Object get_SyncRoot_ICollection() {
        return null;
    }

    public  int Add_IList(Object obj) {
        return 1;
    }

    public  boolean Contains_IList(Object obj) {
        return false;
    }

    public  int IndexOf_IList( Object obj) {
        return 0;
    }

    public  void Insert_IList(int i, Object obj) {
    }

    public  void Remove_IList(Object obj) {
    }

    public  Object get_Item_IList(int i) {
        return null;
    }

    public  void set_Item_IList(int i, Object obj) {
    }

    public  boolean get_IsReadOnly_IList() {
        return false;
    }

    public  boolean get_IsFixedSize_IList() {
        return false;
    }

    public  int IndexOf(String s) {
        return 0;
    }

    public  void Insert(int i, String s) {
    }

    public  void Remove(String s) {
    }

    public  void RemoveAt(int i) {
    }

    public  void RemoveAt_IList(int i) {
        RemoveAt(i);
    }
    
    /**
     * Cached Class for java.lang.Object. It is filled on first need by
     * VariantPropSetter.BeginInvoke or FilterDelegateWrapper.get_Setter, and reused afterwards
     * instead of being reloaded.
     */
    static  Class objectClass = null;
    
    /**
     * Wraps the checked ClassNotFoundException in NoClassDefFoundError, which is unchecked. This
     * lets the call sit inside the conditional expressions that fill objectClass, with no try
     * block at those sites.
     */
    static  Class classForName(String clsname) {
        try
        {
            return Class.forName(clsname);
        }
        catch(ClassNotFoundException e)
        {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    
/**
 * Delegate for a method that takes no arguments and returns Object. The constructor passes its
 * target and MethodInfo to MulticastDelegate.
 */
public static class VariantPropGetter extends MulticastDelegate {

	public static final String AN_iNET = "system.directoryservices";

    public VariantPropGetter(Object ob, MethodInfo mi) {
    	super(ob, mi);
    }

    /**
     * Passes an empty argument array, matching a bound method with no parameters, and returns
     * whatever DynamicInvoke yields.
     */
    public  Object Invoke() {
        Object obj0 = null;
        Object[] obj1 = 
        {
            
        };
        obj0 = DynamicInvoke(obj1);
        return obj0;
    }

    /**
     * The callback and state object form the argument array sent with the method. Reflection
     * resolves the public no-argument Invoke on the runtime class, and a failed lookup becomes
     * MissingMethodException.
     */
    public  IAsyncResult BeginInvoke( AsyncCallback callback, Object obj) {
        IAsyncResult res = null;
        Object[] obj1 = 
        {
            callback , obj         
        };
        try {             
        	Method med =  getClass().getMethod("Invoke") ;
            MethodInfo method = new MethodInfo(med);
            res = DelegateHelper.BeginInvoke(this, method, obj1);
        }
        catch(NoSuchMethodException ee)
        {
            throw new MissingMethodException("There is no such method.");
        }                
        return res;
    }

    /**
     * Passes the async result back to DelegateHelper and returns the object it yields as the
     * invocation's result.
     */
    public  Object EndInvoke( IAsyncResult result) {
        Object obj0 = null;
        obj0 = DelegateHelper.EndInvoke(this, result);
        return obj0;
    }
}

/**
 * Delegate for a void method taking one Object argument, used to write a property value.
 */
public static class VariantPropSetter extends MulticastDelegate {
	public static final String AN_iNET = "system.directoryservices";
	
    public VariantPropSetter(Object ob, MethodInfo mi) {
    	super(ob, mi);
    }

    public  void Invoke(Object v) {
        Object[] obj0 = 
        {
            v
        };
        DynamicInvoke(obj0);
    }

    /**
     * The argument array holds the value first, then the callback and the state object.
     */
    public  IAsyncResult BeginInvoke(Object v, AsyncCallback callback, Object obj) {

        IAsyncResult res = null;
        Object[] obj1 = 
        {	
        	v,
            callback , obj         
        };

        try {             
        	// Object must be given as the parameter type because Invoke is declared as
        	// Invoke(Object). Any other type would fail the lookup and raise
        	// MissingMethodException.
        	Method med =  getClass().getMethod("Invoke", objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass) ;
            MethodInfo method = new MethodInfo(med);
            res = DelegateHelper.BeginInvoke(this, method, obj1);
        }
        catch(NoSuchMethodException ee)
        {
            throw new MissingMethodException("There is no such method.");
        }                
        return res;
    }

    public  void EndInvoke( IAsyncResult result) {
    	DelegateHelper.EndInvoke(this, result);
    }
}

/**
 * Exposes its own GetFilter and SetFilter as delegates. Each accessor call builds a new delegate
 * bound to this instance.
 */
public static class FilterDelegateWrapper extends Objectpeer {
	public static final String AN_iNET = "system.directoryservices";

    public  VariantPropGetter get_Getter() {
        // The empty parameter list selects the no-argument GetFilter, matching what
        // VariantPropGetter.Invoke passes.
        Class[] cl ={  };
        return new VariantPropGetter(this, MethodInfo.GetMethodInfo(getClass(), "GetFilter", cl));
    }

    public  VariantPropSetter get_Setter() {
        // The single Object parameter type selects SetFilter(Object), matching the one value that
        // VariantPropSetter.Invoke passes.
        Class[] cl = { objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass };
        return new VariantPropSetter(this, MethodInfo.GetMethodInfo(getClass(), "SetFilter", cl));
    }

    public  Object GetFilter() {
        return null;
    }

    public  void SetFilter( Object v) {
    }
}

}
