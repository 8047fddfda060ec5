/*
 * Base configuration field that pairs an element name with a ConfigKind and reads or writes the
 * matching value on a WebServicesConfiguration. Lookup by name scans the table from
 * WebServicesConfiguration.get_Fields(). Subclasses in this package override GetValue and SetValue
 * to go through specific configuration properties instead of the PropertyInfo.
 */
package system.Web.Services.Configuration;

import system.Objectpeer;
import system.Reflection.PropertyInfo;

public class ConfigField extends Objectpeer
{
	public final static String AN_iNET = "system.web.services";
	
	// Field handler for the different kinds of configuration fields.

	private String elementName;
	private PropertyInfo field;
	private ConfigKind kind;
	
	ConfigField(String elementName, ConfigKind kind)
	{
		this.elementName = elementName;
		this.kind = kind;
	}

	/**
	 * Linear scan where the first entry whose element name equals the argument wins, so a
	 * duplicate name hides later entries. Null is returned when nothing matches.
	 */
	static ConfigField FindByElementName(String elementName)
	{
		
		ConfigField[] fields = WebServicesConfiguration.get_Fields();
		for (int i = 0; i < fields.length; i += 1)
		{
			if (fields[i].elementName.equals(elementName))
			{
				return fields[i];
			}
		}
		return null;
	}

	Object GetValue(WebServicesConfiguration configuration)
	{
		return this.field.GetValue(configuration, null);
	}
	
	void SetValue(WebServicesConfiguration configuration, Object value)
	{
		this.field.SetValue(configuration, value, null);
	}
	
	String get_ElementName()
	{
		return this.elementName;
	}

	ConfigKind get_Kind()
	{
		return this.kind;
	}
	
}
