/*
 * Delegate that decides whether a MemberInfo matches some filter criteria and returns a boolean.
 * Every call path goes through instanceForType. A filter made from a field name gets a delegate
 * bound to a new __Filters and to its method with that name taking (MemberInfo, Object). Any other
 * filter invokes itself. Results come back boxed as BOolean and are unwrapped.
 */
package system.Reflection;

import system.AsyncCallback;
import system.BOolean;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Type;

public final class MemberFilter extends MulticastDelegate {
	public static final String AN_iNET="mscorlib";
	
	public boolean isTypeField   =false;
	public String  fieldName     =null;
	public MemberFilter mbFilter =null;

	public MemberFilter() { }
	public MemberFilter(String fdName) {
		fieldName = fdName;
		isTypeField = true;
	}
	
	public MemberFilter(Object target, MethodInfo method) {
		super(target, method);
	}
	public MemberFilter(Object target, String method, Type[] params) {
		super(target, method, params);
	}

	/**
	 * Queues the Invoke method asynchronously on the resolved delegate; passing the returned
	 * result to EndInvoke yields the boolean.
	 */
	public IAsyncResult BeginInvoke(MemberInfo m,Object filterCriteria,AsyncCallback callback,Object object) {
		Object[] params = { m,filterCriteria,callback,object };
		return DelegateHelper.BeginInvoke(instanceForType(),"Invoke",params);
	}

	public boolean EndInvoke(IAsyncResult result) {
		BOolean obj = (BOolean) DelegateHelper.EndInvoke(instanceForType(), result);
		return obj.value;
	}
	
	/**
	 * Packs both arguments into an array for DynamicInvoke on the resolved delegate.
	 */
	public boolean Invoke(MemberInfo m,Object filterCriteria) {
		Object[] params = { m, filterCriteria };
		BOolean obj = (BOolean)instanceForType().DynamicInvoke(params);
		return obj.value;
	}

	// A filter built from a field name delegates to the matching static method of __Filters.
	private MemberFilter instanceForType() {
		// Resolved once and cached, so later changes to the public fieldName have no effect.
		if(mbFilter==null) {
			
			if(isTypeField) {
				__Filters filter = new __Filters();
				Class[] cls = { 
						memberInfoClass==null ? (memberInfoClass=loadClass("system.Reflection.MemberInfo")) :memberInfoClass,
						objectClass==null ? (objectClass= loadClass("java.lang.Object")) :objectClass
				};
				mbFilter = new MemberFilter(filter, MethodInfo.GetMethodInfo(
						filtersClass==null ? (filtersClass=loadClass("system.Reflection.__Filters")) :filtersClass
				,fieldName,cls) );
			}
			else {
				mbFilter = this;
			}
		}
		return mbFilter;
	}
	
static Class objectClass;
static Class memberInfoClass;
static Class filtersClass;

/**
 * Turns a missing class into NoClassDefFoundError; callers cache the loaded classes in the static
 * fields above.
 */
static Class loadClass(String className) {
	try {
		return Class.forName(className);
	}
	catch(ClassNotFoundException e) {
		throw new NoClassDefFoundError(e.getMessage()); 
	}	
}
}
