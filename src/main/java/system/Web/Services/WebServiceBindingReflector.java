/*
 * Looks up WebServiceBindingAttribute instances on service types. One overload finds the attribute
 * with a given binding name on a method's declaring type. The other walks a type and its base
 * types and returns the first attribute it meets.
 */
package system.Web.Services;

import system.Objectpeer;
import system.Type;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.exception;

public class WebServiceBindingReflector extends Objectpeer
{
// Fields
	public final static String AN_iNET = "system.web.services";
	public WebServiceBindingReflector(){}

	/**
	 * Returns null for a null or empty binding name. Otherwise it looks only at attributes on the
	 * method's declaring type, returns the first whose name equals binding, and throws when none
	 * matches. Because get_Name turns a null name into an empty string, an unnamed attribute never
	 * matches a non-empty binding.
	 */
	public static WebServiceBindingAttribute GetAttribute(LogicalMethodInfo methodInfo, String binding)
	{
		Type type = null;
		Type attType = null;
        Object[] objArys = null;
        String name = null;
		if (binding == null || binding.length() == 0)
		{
			return null;
		}
		type = methodInfo.get_DeclaringType();
		attType = Type.GetType("System.Web.Services.WebServiceBindingAttribute,system.web.services",null);

		objArys = type.GetCustomAttributes(attType, false);
		
		for (int i = 0; i < objArys.length; i = i  + 1)
		{
			 name = ((WebServiceBindingAttribute)objArys[i]).get_Name();
			if (binding.equals(name))
			{
				return (WebServiceBindingAttribute)objArys[i];
			}
		}
		
		throw new exception("binding attribute has error!");
	}
	
	// Gets the web service binding of the reflected type or one of its base types,
	// or null if no attribute is found.
	public static WebServiceBindingAttribute GetAttribute(Type type)
	{
		 Object[] objArys = null;
		 Type attType = null;
		 int len = 0;
		try
		{
			// Nearest type first: an attribute on the type itself hides any on its base types, and
			// finding more than one on the same type throws.
			for (; type != null; type = type.get_BaseType())
			{
				attType = Type.GetType("System.Web.Services.WebServiceBindingAttribute,system.web.services",null);


				objArys = type.GetCustomAttributes(attType, false);
				len = objArys.length;
				if (len > 0)
				{
					if (len > 1)
					{
						throw new exception("OnlyOneWebServiceBindingAttributeMayBeSpecified1");
					}
					return (WebServiceBindingAttribute)objArys[0];
				}
			}
			
			return null;
		}
		catch (Exception e)
		{
			// Any Exception raised during the walk is printed and then rethrown wrapped in
			// exception.
			e.printStackTrace();
			throw new exception(e);
		}
	}

}
