/*
 * Describes an imported MIME return: the type name it is read as, and the reader type that reads
 * it. MimeAnyImporter fills both fields.
 */
package system.Web.Services.Description;

import system.Objectpeer;
import system.Type;

//
//Represents the MIME returned from a transmission.
//
public class MimeReturn extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";

	private Type readerType;
	private String typeName;

	

	
	/**
	 * Null when never set.
	 */
	public Type get_ReaderType() 
	{
		return readerType;
	}

	
	public String get_TypeName() 
	{
		// A null type name is reported as "".
		if (typeName == null) 
		{
			return "";
		}
		else 
		{
			return typeName;
		}
	}

	public void set_ReaderType(Type value) 
	{
		readerType = value;
	}

	public void set_TypeName(String value) 
	{
		typeName = value;
	}

}
