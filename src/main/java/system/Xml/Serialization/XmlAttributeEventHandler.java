/*
 * Delegate type for handlers taking a sender and an XmlAttributeEventArgs. Invoke runs the bound
 * method synchronously through DynamicInvoke, while BeginInvoke and EndInvoke hand an asynchronous
 * call to DelegateHelper, which needs the reflected Invoke method to call later.
 */
package system.Xml.Serialization;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.Reflection.MethodInfo;

public class XmlAttributeEventHandler extends system.MulticastDelegate {

	public XmlAttributeEventHandler(Object object, MethodInfo method) {
		super(object, method);
	}

	public void Invoke(Object sender, XmlAttributeEventArgs e) {
		// Argument order matches the handler signature (sender, then event args), which
		// DynamicInvoke passes on positionally.
		Object[] params = { sender, e };
		DynamicInvoke(params);
	}

	public IAsyncResult BeginInvoke(Object sender, XmlAttributeEventArgs e, AsyncCallback callback, Object object) {
		java.lang.Object[] params = { sender, e, callback, object };
		java.lang.reflect.Method med = null;
		try{
			// Finds this class's own Invoke(Object, XmlAttributeEventArgs) by reflection. The two
			// Class objects are loaded once on first use and cached in the static fields below.
			med = getClass().getMethod("Invoke", new java.lang.Class[]{objectClass!=null?objectClass:(objectClass = classForName("java.lang.Object")), xmlAttributeEventArgsClass!=null?xmlAttributeEventArgsClass:(xmlAttributeEventArgsClass = classForName("system.Xml.Serialization.XmlAttributeEventArgs"))});
		}catch(java.lang.Exception e_2_){}
		return DelegateHelper.BeginInvoke(this, new MethodInfo(med), params);
	}

	public void EndInvoke(IAsyncResult result) {
		DelegateHelper.EndInvoke(this, result);
	}

	// Class mapping helpers 
	static java.lang.Class classForName(java.lang.String s) {
		try {
			return java.lang.Class.forName(s);
		} catch (java.lang.ClassNotFoundException e) {
			// Turns the checked ClassNotFoundException into an Error, so classForName can be used
			// inside field-caching expressions without a throws clause.
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}

	static java.lang.Class objectClass;
	static java.lang.Class xmlAttributeEventArgsClass;
	public final static String AN_iNET = "system.xml";

}
