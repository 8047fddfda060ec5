/*
 * Models a three-valued Oracle boolean in a single byte: 0 for null, 1 for true and 2 for false.
 * It supports comparison, equality, parsing and SQL-style three-valued logic. Constructors map a
 * boolean or int to that byte, and the getters and operators read it back through & 0xFF. The
 * named static methods such as And, Or and Xor pass MemberwiseClone copies to the matching op_
 * methods. Results are either the shared True, False and Null instances or new instances.
 */
package system.Data.OracleClient;

import system.ArgumentException;
import system.BOolean;
import system.BYte;
import system.Decimal;
import system.Globalization.CultureInfo;
import system.IComparable;
import system.Int32;
import system.InvalidOperationException;
import system.ValueType;
import system.exception;

public class OracleBoolean extends ValueType implements IComparable
{
	public static byte x_Null;
	public static byte x_True;
	public static byte x_False;
	public byte _value;
	/**
	 * These start as default-constructed instances whose byte is 0 (null); the static block then
	 * replaces each with its real value.
	 */
	public static OracleBoolean False = new OracleBoolean();
	public static OracleBoolean Null = new OracleBoolean();
	public static OracleBoolean One = new OracleBoolean();
	public static OracleBoolean True = new OracleBoolean();
	public static OracleBoolean Zero = new OracleBoolean();
	public static final String AN_iNET = "system.data.oracleclient";

	static {
		static_inet();
	}
	
	static void static_inet() {
		 
		False = new OracleBoolean(false);
		Null = new OracleBoolean(0, true);
		One = new OracleBoolean(1);
		True = new OracleBoolean(true);
		Zero = new OracleBoolean(0);
	}

	/**
	 * False is stored as 2 and true as 1, so the default byte 0 stays reserved for null.
	 */
	public OracleBoolean(boolean value)
	{
		int temp = 0;
		if(!value)
			temp = 2;
		else
			temp = 1;
		
		_value = (byte)temp;
	}

	public OracleBoolean(int value)
	{
		this(value, false);
	}

	/**
	 * isNull wins over value, so (5, true) gives null. Otherwise any nonzero int, negatives
	 * included, is true: -3 gives byte 1 and 0 gives byte 2.
	 */
	public OracleBoolean(int value, boolean isNull)
	{
		int temp = 0;
		if(isNull)
		{
			_value = 0;
			return;
		}
		if(value == 0)
			temp = 2;
		else
			temp = 1;
		
		_value = (byte)temp;
	}

	public byte get_ByteValue()
	{
		return _value;
	}

	public boolean get_IsFalse()
	{
		return (_value & 0xFF) == 2;
	}

	public boolean get_IsNull()
	{
		return (_value & 0xFF) == 0;
	}

	public boolean get_IsTrue()
	{
		return (_value & 0xFF) == 1;
	}

	/**
	 * Only bytes 1 and 2 map to a boolean; null (0) throws InvalidOperationException, so check
	 * get_IsNull first.
	 */
	public boolean get_Value()
	{	 
		byte by = 0;
		by = _value;
		switch(by & 0xFF)
		{
		case 1: // '\001'
			return true;

		case 2: // '\002'
			return false;
		}
		throw new InvalidOperationException("The value is Null.");
	}
	
	/**
	 * Orders null before every non-null value and then compares raw bytes, so true (1) sorts
	 * before false (2): True.CompareTo(False) gives -1. A null or non-OracleBoolean argument
	 * throws ArgumentException.
	 */
	public int CompareTo(Object obj)
	{
		OracleBoolean OBoolean = new OracleBoolean();
		if((obj instanceof OracleBoolean ? (OracleBoolean)obj : null) == null)
			throw new ArgumentException();
		else
		{
			OBoolean = (OracleBoolean)obj;
			if(get_IsNull())
			{
				if(!OBoolean.get_IsNull())
					return -1;
				else
					return 0;
			}
			if(OBoolean.get_IsNull())
				return 1;
			if((get_ByteValue() & 0xff) < (OBoolean.get_ByteValue() & 0xFF))
				return -1;
			return (get_ByteValue() & 0xff) <= (OBoolean.get_ByteValue() & 0xFF) ? 0 : 1	;
			
		}
	}
	//interface def
	public  int CompareTo_IComparable(Object obj)
	{
		return CompareTo(obj);
	}
	/**
	 * Unlike op_Equality, two nulls are equal here and a null never equals a non-null. For two
	 * non-nulls, the three-valued equality result is unwrapped with get_Value, which cannot throw
	 * because neither side is null. Non-OracleBoolean arguments give false.
	 */
	public boolean Equals(Object value)
	{
		OracleBoolean xOBoolean = new OracleBoolean();
		OracleBoolean yOBoolean = new OracleBoolean();
		if((value instanceof OracleBoolean ? (OracleBoolean)value : null) == null)
			return false;
		xOBoolean = (OracleBoolean)value;
		if(!xOBoolean.get_IsNull() && !get_IsNull())
		{
			yOBoolean = (OracleBoolean)op_Equality_OracleBoolean((OracleBoolean)MemberwiseClone(), (OracleBoolean)xOBoolean.MemberwiseClone()).MemberwiseClone();
			return yOBoolean.get_Value();
		}
		if(xOBoolean.get_IsNull())
			return get_IsNull();
		else
			return false;
	}

	/**
	 * Null hashes to 0, so all null instances, which Equals treats as equal, share one hash.
	 */
	public int GetHashCode()
	{
		if(get_IsNull())
			return 0;
		else
			return BYte.GetHashCode(_value);
	}

	/**
	 * Tries an integer first, so "0" gives false and "7" gives true. If Int32.Parse fails, the
	 * exception goes to exception.GetException and the text is handed to BOolean.Parse instead.
	 */
	public static OracleBoolean Parse(String s)
	{
		OracleBoolean OBoolean = new OracleBoolean();
		try
		{
			OBoolean = new OracleBoolean(Int32.Parse(s));
			return OBoolean;
		}
		catch(Exception ef)
		{
			exception.GetException(ef);
			OBoolean= new OracleBoolean(BOolean.Parse(s));
		}
		return OBoolean;
	}

	/**
	 * Null prints as "Null"; other values go through BOolean.ToString with the current culture.
	 */
	public String ToString()
	{
		
		if(get_IsNull())
			return "Null";
		boolean bol = false;
		bol = get_Value();
		return BOolean.ToString(bol, CultureInfo.get_CurrentCulture());
	}
	
	public static OracleBoolean And(OracleBoolean x, OracleBoolean y)
	{
		return op_BitwiseAnd_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone());
	}

	public static OracleBoolean Equals(OracleBoolean x, OracleBoolean y)
	{
		return op_Equality_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone());
	}

	public static OracleBoolean NotEquals(OracleBoolean x, OracleBoolean y)
	{
		return op_Inequality_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone());
	}

	public static OracleBoolean OnesComplement(OracleBoolean x)
	{
		return op_OnesComplement_OracleBoolean((OracleBoolean)x.MemberwiseClone());
	}

	public static OracleBoolean Or(OracleBoolean x, OracleBoolean y)
	{
		return op_BitwiseOr_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone());
	}

	public static OracleBoolean Xor(OracleBoolean x, OracleBoolean y)
	{
		return op_ExclusiveOr_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone());
	}

	public static OracleBoolean op_Implicit_OracleBoolean(boolean x)
	{
		 
		return new OracleBoolean(x);
	}

	public static OracleBoolean op_Explicit_OracleBoolean(String x)
	{
		
		return Parse(x);
	}

	/**
	 * A null number maps to Null; otherwise any value other than zero is true, so 0.5 gives True.
	 */
	public static OracleBoolean op_Explicit_OracleBoolean(OracleNumber x)
	{ 
		if(x.get_IsNull())
			return Null;
		else
			return new OracleBoolean(Decimal.op_Inequality_Boolean(x.get_Value(), new Decimal(0)));
	}

	public static boolean op_Explicit_Boolean(OracleBoolean x)
	{
	 
		return x.get_Value();
	}

	/**
	 * Null stays Null under negation; true and false swap.
	 */
	public static OracleBoolean op_LogicalNot_OracleBoolean(OracleBoolean x)
	{
		
		byte by = 0;
		by = x._value;
		switch(by & 0xFF)
		{
		case 1: // '\001'
			return False;

		case 2: // '\002'
			return True;
		}
		return Null;
	}

	public static OracleBoolean op_OnesComplement_OracleBoolean(OracleBoolean x)
	{
		
		return op_LogicalNot_OracleBoolean((OracleBoolean)x.MemberwiseClone());
	}

	public static boolean op_True_Boolean(OracleBoolean x)
	{
		return x.get_IsTrue();
	}

	public static boolean op_False_Boolean(OracleBoolean x)
	{
		return x.get_IsFalse();
	}

	/**
	 * False dominates: False AND Null is False, True AND True is True, and every other mix
	 * involving Null is Null.
	 */
	public static OracleBoolean op_BitwiseAnd_OracleBoolean(OracleBoolean x, OracleBoolean y)
	{
		if((x._value & 0xFF) == 2 || y._value == 2)
			return False;
		if(x._value == 1 && y._value == 1)
			return True;
		else
			return Null;
	}

	/**
	 * Any null operand gives Null rather than False; otherwise a new instance holds whether the
	 * two bytes match.
	 */
	public static OracleBoolean op_Equality_OracleBoolean(OracleBoolean x, OracleBoolean y)
	{
		if(x.get_IsNull() || y.get_IsNull())
			return Null;
		else
			return new OracleBoolean((x._value & 0xff) == (y._value & 0xFF));
	}

	public static OracleBoolean op_Inequality_OracleBoolean(OracleBoolean x, OracleBoolean y)
	{
		return op_LogicalNot_OracleBoolean(op_Equality_OracleBoolean((OracleBoolean)x.MemberwiseClone(), (OracleBoolean)y.MemberwiseClone()));
	}

	/**
	 * True dominates: True OR Null is True, False OR False is False, and any other mix involving
	 * Null is Null.
	 */
	public static OracleBoolean op_BitwiseOr_OracleBoolean(OracleBoolean x, OracleBoolean y)
	{
		
		if((x._value & 0xFF) == 1 || y._value == 1)
			return True;
		if(x._value == 2 && y._value == 2)
			return False;
		else
			return Null;
	}

	/**
	 * Null if either side is null; otherwise true exactly when the bytes differ, so True XOR False
	 * gives True.
	 */
	public static OracleBoolean op_ExclusiveOr_OracleBoolean(OracleBoolean x, OracleBoolean y)
	{
		
		if(x.get_IsNull() || y.get_IsNull())
			return Null;
		else
			return new OracleBoolean((x._value & 0xFF) == (y._value & 0xFF) == false);
	}


	
	/**
	 * Leaves _value at 0, so a default instance reads as null.
	 */
	public OracleBoolean()
	{   }
}
