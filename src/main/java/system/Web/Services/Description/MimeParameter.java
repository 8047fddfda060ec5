/*
 * Describes a MIME parameter by name, type name and optional default value, and reports null
 * fields as empty strings.
 */
package system.Web.Services.Description;

import system.Objectpeer;

//
//Represents a MIME parameter.
//
public class MimeParameter extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";

	private String defaultValue;
	private String name;
	private String typeName;

	
	
	/**
	 * Reports null as "", the same as the name and type name getters below.
	 */
	public String get_Default() 
	{
		if (defaultValue == null) 
		{
			return "";
		}
		else 
		{
			return defaultValue;
		}
	}

	
	public boolean get_HasDefault() 
	{
		// An empty default counts as no default: set_Default("") gives get_Default() "" and
		// get_HasDefault() false.
		boolean isNull = defaultValue == null;
		if (isNull) 
		{
			return false;
		}
		else 
		{
			return defaultValue.length() > 0;
		}
	}

	
	public String get_Name() 
	{
		if (name == null) 
		{
			return "";
		}
		else 
		{
			return name;
		}
	}

	
	public String get_TypeName() 
	{
		if (typeName == null) 
		{
			return "";
		}
		else 
		{
			return typeName;
		}
	}

	public void set_Default(String value) 
	{
		defaultValue = value;
	}

	public void set_Name(String value) 
	{
		name = value;
	}

	public void set_TypeName(String value) 
	{
		typeName = value;
	}

}
