/*
 * Declares the database parameter types as system.Enum instances, each a public static field built
 * from a distinct long running from 0 to 23 in declaration order.
 */
package system.Data;

public class DbType extends system.Enum
{
	public DbType() 
	{
	
	}

	/**
	 * Passes the numeric value to the system.Enum constructor; each named field below is built
	 * through this constructor, from AnsiString at 0 to StringFixedLength at 23.
	 */
	public DbType(long l) {
		super(l);
	}

	public static DbType AnsiString = new DbType(0);

	public static DbType Binary = new DbType(1);

	public static DbType Byte = new DbType(2);

	public static DbType Boolean = new DbType(3);

	public static DbType Currency = new DbType(4);

	public static DbType Date = new DbType(5);

	public static DbType DateTime = new DbType(6);

	public static DbType Decimal = new DbType(7);

	public static DbType Double = new DbType(8);

	public static DbType Guid = new DbType(9);

	public static DbType Int16 = new DbType(10);

	public static DbType Int32 = new DbType(11);

	public static DbType Int64 = new DbType(12);

	public static DbType Object = new DbType(13);

	public static DbType SByte = new DbType(14);

	public static DbType Single = new DbType(15);

	public static DbType String = new DbType(16);

	public static DbType Time = new DbType(17);

	public static DbType UInt16 = new DbType(18);

	public static DbType UInt32 = new DbType(19);

	public static DbType UInt64 = new DbType(20);

	public static DbType VarNumeric = new DbType(21);

	public static DbType AnsiStringFixedLength = new DbType(22);

	public static DbType StringFixedLength = new DbType(23);
	
	public static final String AN_iNET = "system.data";

}
