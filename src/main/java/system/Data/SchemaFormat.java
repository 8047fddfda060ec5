/*
 * Enum-style class with three shared instances, Public, Remoting and WebService, holding values 1,
 * 2 and 3; no member holds zero.
 */
package system.Data;

public class SchemaFormat extends system.Enum
{
	public static SchemaFormat Public = new SchemaFormat(1);
	public static SchemaFormat Remoting = new SchemaFormat(2);
	public static SchemaFormat WebService = new SchemaFormat(3);
	
	public static final String AN_iNET = "system.data";

	public SchemaFormat()
	{
		;
	}

	public SchemaFormat(long val)
	{
		super(val);
	}
}
