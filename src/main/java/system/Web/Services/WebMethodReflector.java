/*
 * Finds the web methods of a service type and reads their method attributes. GetMethods keeps the
 * methods from Type.GetMethods that carry a WebMethodAttribute and wraps them as synchronous
 * LogicalMethodInfo objects. GetAttribute reads that attribute back for one method. IncludeTypes
 * registers each method's declaring type and attribute provider with an XmlReflectionImporter.
 */
package system.Web.Services;

import java.util.Vector;

import system.Objectpeer;
import system.Reflection.MethodInfo;
import system.Type;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Web.Services.Protocols.LogicalMethodTypes;
import system.Xml.Serialization.XmlReflectionImporter;

public class WebMethodReflector extends Objectpeer
{
	public final static String AN_iNET = "system.web.services";
	public WebMethodReflector(){
		
	}
	/**
	 * Never returns null. A null method, or one without the attribute, gets a fresh default
	 * WebMethodAttribute. When several attributes are found, the first is used.
	 */
	public static WebMethodAttribute GetAttribute(LogicalMethodInfo method)
	{
		Type type = null;
		Object[] objArr = null;
		WebMethodAttribute meth = new WebMethodAttribute();
		if(method == null)
			return meth;
		// The attribute type is resolved from its assembly-qualified name string on every call.
		type = Type.GetType("System.Web.Services.WebMethodAttribute,system.web.services",null);
		objArr = method.GetCustomAttributes(type);
		int len =  objArr.length;
		if(len<=0)
			return meth;
		else
			return (WebMethodAttribute)objArr[0] ;
	}

	public static LogicalMethodInfo[] GetMethods(Type type)
	{
		MethodInfo[] methods = null;
		methods = type.GetMethods();
		int length = methods.length;
		
		Vector arr = new Vector();
		
		Type t = null;
		Object[] objArr = null;
		int len = 0;
		for (int i = 0; i < length; i++)
		{
			   t = Type.GetType("System.Web.Services.WebMethodAttribute,system.web.services", null);
			if (methods[i] !=null)
			{
				objArr = methods[i].GetCustomAttributes(t, false);
				// A null result from GetCustomAttributes is treated the same as finding no
				// attribute.
				if (objArr != null)
				len = objArr.length;
				else
				len = 0;
				if (len > 0)
				{
					arr.addElement(methods[i]);
				}
			}
		}
		// The Vector keeps the methods in the order GetMethods returned them. For example, if the
		// first and third of three methods are marked, the result is a two-element array in that
		// order.
		int size = arr.size();
		MethodInfo[] meth = new MethodInfo[size];
		arr.copyInto(meth);
		return LogicalMethodInfo.Create(meth, LogicalMethodTypes.Sync);
		
	}
	//<param name="methods">The methods</param>
	//<param name="importer">The importer</param>
	public static void IncludeTypes(LogicalMethodInfo[] methods, XmlReflectionImporter importer)
	{
		LogicalMethodInfo method = null;
		// Each method contributes both its declaring type and its attribute provider to the
		// importer.
		for (int i = 0; i < methods.length; i = i  + 1)
		{
			method = methods[i];
			importer.IncludeTypes(method.get_DeclaringType());
			importer.IncludeTypes(method.get_CustomAttributeProvider());
		}
	}

}
