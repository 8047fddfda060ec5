/*
 * Configuration field backed by the get_/set_SoapExtensionReflectorTypes properties. The setter
 * accepts any array, copies its elements into a new Type[], and fails in arraycopy if an element
 * is not a Type.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

import system.Type;

public class SoapExtenReflectorTypescon extends ConfigField
{
public final static String AN_iNET = "system.web.services";
	SoapExtenReflectorTypescon(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_SoapExtensionReflectorTypes();
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		Type[] extensionTypes = new Type[len];
		System.arraycopy(value, 0, extensionTypes, 0, len);
		configuration.set_SoapExtensionReflectorTypes(extensionTypes);
	}
}
