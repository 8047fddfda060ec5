package system.ComponentModel;

import system.Attribute;
import system.BOolean;
import system.BYte;
import system.Char;
import system.DOuble;
import system.Int16;
import system.Int32;
import system.Int64;
import system.Single;
import system.Type;

/** 
 * Attribute holding an ambient value.
*/ 
public final class AmbientValueAttribute    extends Attribute {

	public static final String AN_iNET = "system";
	private Object value;

	/**
	 * Creates a new AmbientValueAttribute with no value.
	 */
	public AmbientValueAttribute() {

	}

	/**
	 * Creates a new AmbientValueAttribute by converting objValue to type.
	 */ 
	public AmbientValueAttribute(Type type, String objValue) {
		// Conversion failures are swallowed and value stays null. The attribute then equals any
		// other one whose value is null.
		try {

			TypeConverter tc = TypeDescriptor.GetConverter(type);
			value = tc.ConvertFromInvariantString(objValue);
		}catch (Exception e) {

		};

	}

	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(char objValue)  { 
		value = new Char(objValue);
	}

	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(byte objValue)  { 
		value = new BYte(objValue);
	}

	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(short objValue) { 
		value = new Int16(objValue);
	}
	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(int objValue)   {
		value = new Int32(objValue);
	}
	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(long objValue) 
	{
		value = new Int64(objValue);
	}
	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(float objValue)
	{ 
		value = new Single(objValue);
	}

	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(double objValue) 
	{ 
		value = new DOuble(objValue);
	}
	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(boolean objValue) 
	{ 
		value = new BOolean(objValue);
	}

	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(String objValue) 
	{ 
		value = objValue;
	}
	/**
	 * Creates a new AmbientValueAttribute using obj.
	 */ 
	public AmbientValueAttribute(Object objValue)
	{
		value = objValue;
	}
	/**
	 * Compares the values of two AmbientValueAttributes.
	 */ 
	public boolean Equals(Object obj) 
	{
		// Equality delegates to the stored value's equals; two null values count as equal.
		if ((obj != null) && (obj instanceof AmbientValueAttribute)) {
			AmbientValueAttribute AmbientVal = (AmbientValueAttribute) obj;
			if (this.value != null) {
				return value.equals(AmbientVal.get_Value());
			}
			else {
				if ((AmbientVal.get_Value()) == null) {
					return true;
				}
			}
		}
		return false;
	}

	/**
	 * Overriden.
	 */ 
	public int GetHashCode() 
	{
		try {
			int objValue;
			// These branches test the java.lang wrapper types, which are final. Values stored as
			// Char, BOolean and the other system wrappers by the typed constructors fall through
			// to super.GetHashCode().
			if (value instanceof Boolean) {
				if ((Boolean) value)
					return 1;
				else
					return 0;
			}
			else if (value instanceof Character) {
				objValue = ((Character) value).charValue();
				// A char equal to either bound of Char hashes to -1.
				if (objValue >= Char.MaxValue || objValue <= Char.MinValue)
					objValue = -1;
				return objValue;
			}
			else if (value instanceof Byte) {
				objValue = ((Byte) value).byteValue();
				// The mask maps a signed byte to 0..255, e.g. (byte)-1 becomes 255.
				objValue &= 0x00FF;
				if (objValue > 255 || objValue <= 0)
					objValue = 0;
				return objValue;
			}
			else if (value instanceof Short) {
				objValue = ((Short) value).shortValue();
				// The mask maps a signed short to 0..65535, e.g. -1 becomes 65535.
				objValue &= 0x0000FFFF;
				return objValue;
			}
			else if (value instanceof Integer) {
				objValue = (int)(Integer) value;
				if (objValue >= Integer.MAX_VALUE) objValue = Integer.MAX_VALUE;
				else if (objValue <= Integer.MIN_VALUE) objValue = Integer.MIN_VALUE;
				return objValue;
			}
			else if (value instanceof Long) {
				// intValue keeps only the low 32 bits before the clamps, so 2^32 + 5 hashes to 5.
				// The clamps then only catch the two bounds exactly.
				long longValue = ((Long) value).intValue();
				if (longValue >= Integer.MAX_VALUE) objValue = Integer.MAX_VALUE;
				else if (longValue <= Integer.MIN_VALUE) objValue = Integer.MIN_VALUE;
				else objValue= (int)longValue;
				return objValue;
			}
			else if (value instanceof Float) {
				// The float is truncated to int first, e.g. 3.7f hashes to 3.
				float flValue = ((Float) value).intValue();
				if (flValue >= Integer.MAX_VALUE) objValue = Integer.MAX_VALUE;
				else if (flValue <= Integer.MIN_VALUE) objValue = Integer.MIN_VALUE;
				else objValue = (int)flValue;
				return objValue;
			}
			else if (value instanceof Double) {
				double dblValue = (Double) value;
				// Values at or beyond the DOuble bounds hash to -2147483647. Others truncate
				// toward zero, so 2.9 gives 2, and NaN gives 0.
				if (dblValue >= DOuble.MaxValue || dblValue <= DOuble.MinValue)
					objValue = -2147483647;
				else
					objValue = (int) dblValue;
				return objValue;
			}
			else if (value instanceof String) {
				// A numeric string hashes to its parsed value, e.g. "12" gives 12. A non-numeric
				// string throws, is caught, and falls through to the base hash.
				return Integer.valueOf((String) value);
			}
		}
		catch (Exception e) {
		}
		// Also reached for a null value and for any type not listed above.
		return super.GetHashCode();

	}

	/**
	 * Returns the ambient value.
	 */ 
	public Object get_Value() 
	{ 
		return value;
	}
	public String  ToString() { 
		return "System.ComponentModel.AmbientValueAttribute"; 

	}
}
