/*
 * Enum-style class with two shared instances, Source and Mapped, holding values 1 and 2.
 */
package system.Data;

public class SchemaType extends system.Enum
{
	public static SchemaType Source = new SchemaType(1);
	public static SchemaType Mapped = new SchemaType(2);
	
	public static final String AN_iNET = "system.data";

	public SchemaType()
	{
		;
	}

	public SchemaType(long val)
	{
		super(val);
	}
}
