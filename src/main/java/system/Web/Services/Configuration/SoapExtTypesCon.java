/*
 * Configuration field for the extension type list. Reads return get_SoapExtensionTypes(). Writes
 * copy the array value element by element into a new SoapExtensionType[] for
 * set_SoapExtensionTypes.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

public class SoapExtTypesCon extends ConfigField
{
public final static String AN_iNET = "system.web.services";
	SoapExtTypesCon(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_SoapExtensionTypes();
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		SoapExtensionType[] soapExtensionTypes = new SoapExtensionType[len];
		// Any element that is not a SoapExtensionType makes arraycopy throw ArrayStoreException
		// before the configuration is touched.
		System.arraycopy(value, 0, soapExtensionTypes, 0, len);
		configuration.set_SoapExtensionTypes(soapExtensionTypes);
	}
}
