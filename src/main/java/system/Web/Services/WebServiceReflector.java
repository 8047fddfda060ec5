/*
 * Finds the WebServiceAttribute that describes a service, from either a type or a set of its
 * methods. When none is declared, it falls back to a default attribute. For a set of methods, the
 * type it inspects is the most derived declaring type among them.
 */
package system.Web.Services;

import system.Objectpeer;
import system.Type;
import system.Web.Services.Protocols.LogicalMethodInfo;

public class WebServiceReflector extends Objectpeer
{
// Fields
	public final static String AN_iNET = "system.web.services";
	public WebServiceReflector(){}
	public static WebServiceAttribute GetAttribute(LogicalMethodInfo[] methodInfos)
	{
		Type type = null;
		int len = 0;
		 len = methodInfos.length;
		// An empty array yields a default attribute without inspecting any type.
		if ((len == 0)) 
		{
			return new WebServiceAttribute();
		}
		type = GetMostDerivedType(methodInfos);
		return GetAttribute(type);
	}
	
	public static WebServiceAttribute GetAttribute(Type type)
	{
		Type attrType = null;
		Object[] objArys = null;
		attrType = Type.GetType("System.Web.Services.WebServiceAttribute,system.web.services",null);
		objArys = type.GetCustomAttributes(attrType, false);
		// Only the first attribute found is used; a null or empty result gives a new default
		// attribute.
		if (objArys != null)
		{
			if (objArys.length > 0)
			{
				return (WebServiceAttribute)objArys[0];
			}
		}
		WebServiceAttribute wattr = new WebServiceAttribute();
		return  wattr;
	}

	/**
	 * Starts from the first method's declaring type and switches to a later one only when that
	 * type is a subclass of the current choice. For example, declaring types Base, Derived, Base
	 * give Derived, and an unrelated type never replaces the current one. The array must contain
	 * at least one element.
	 */
	public static Type GetMostDerivedType(LogicalMethodInfo[] methodInfos)
	{
		boolean sub = false;
		Type type = methodInfos[0].get_DeclaringType();
		int len = 0;
		len = methodInfos.length;
		for (int j = 1; j < len; j += 1)
		{
			Type type2 = methodInfos[j].get_DeclaringType();
			sub = false;
			sub = type2.IsSubclassOf(type);
			if (sub)
			{
				type = type2;
			}
		}
		
		return type;
	}

}
