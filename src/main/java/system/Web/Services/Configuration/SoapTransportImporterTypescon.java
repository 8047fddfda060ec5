/*
 * Configuration field backed by the get_/set_SoapTransportImporterTypes properties. The setter
 * copies an array value into a new Type[], and an empty array yields an empty Type[] rather than
 * null.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

import system.Type;

public class SoapTransportImporterTypescon extends ConfigField
{
public final static String AN_iNET = "system.web.services";
	SoapTransportImporterTypescon(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_SoapTransportImporterTypes();
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		Type[] transportImporterTypes = new Type[len];
		System.arraycopy(value, 0, transportImporterTypes, 0, len);
		configuration.set_SoapTransportImporterTypes(transportImporterTypes);
	}
}
