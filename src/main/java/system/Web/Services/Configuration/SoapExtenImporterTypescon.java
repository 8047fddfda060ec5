/*
 * Configuration field backed by the get_/set_SoapExtensionImporterTypes properties. A written
 * array value is copied into a fresh Type[] of the same length, so the configuration never holds
 * the caller's array object.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

import system.Type;

public class SoapExtenImporterTypescon extends ConfigField
{
public final static String AN_iNET = "system.web.services";
	SoapExtenImporterTypescon(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_SoapExtensionImporterTypes();
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		Type[] importerTypes = new Type[len];
		System.arraycopy(value, 0, importerTypes, 0, len);
		configuration.set_SoapExtensionImporterTypes(importerTypes);
	}
}
