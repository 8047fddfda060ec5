/*
 * Configuration field backed by the get_/set_ServiceDescriptionFormatExtensionTypes properties.
 * Writes copy any array value into a fresh Type[]. Unlike its sibling fields, its SetValue is
 * public.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

import system.Type;

public class ServiceDescriptionFormatExtenTypescon extends ConfigField
{
public final static String AN_iNET = "system.web.services";
	ServiceDescriptionFormatExtenTypescon(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_ServiceDescriptionFormatExtensionTypes();
	}
	
	public void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		Type[] extensionTypes = new Type[len];
		// Example: an Object[] holding two Type objects becomes a new Type[2]; the array is new,
		// but the elements are the same references.
		System.arraycopy(value, 0, extensionTypes, 0, len);
		configuration.set_ServiceDescriptionFormatExtensionTypes(extensionTypes);
	}
}
