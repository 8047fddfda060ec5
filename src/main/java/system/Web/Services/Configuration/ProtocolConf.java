/*
 * Configuration field for the protocol list. Reads go to configuration.get_Protocols(). Writes
 * copy the array value into a new String[] before handing it to set_Protocols.
 */
package system.Web.Services.Configuration;

import java.lang.reflect.Array;

public class ProtocolConf extends ConfigField
{
	public final static String AN_iNET = "system.web.services";
	ProtocolConf(String elementName, ConfigKind kind)
	{
		super(elementName, kind);
	}
	
	Object GetValue(WebServicesConfiguration configuration)
	{
		return configuration.get_Protocols();
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		int len = 0;
		len = Array.getLength(value);
		String[] tmp = new String[len];
		// Array.getLength rejects a non-array value with IllegalArgumentException, and arraycopy
		// throws ArrayStoreException for an element that is not a String.
		System.arraycopy(value, 0, tmp, 0, len);
		configuration.set_Protocols(tmp);
	}
}
