/*
 * Null and Empty are shared instances holding null and the empty string. The instance CompareTo
 * and Equals always give a definite answer, treating two Nulls as equal, while the static Equals
 * and LessThan never compare a Null. Every method reads the public _value directly.
 */
package system.Data.OracleClient;

import system.ArgumentException;
import system.Data.SqlTypes.INullable;
import system.IComparable;
import system.ValueType;

/**
 * Nullable string value, where a null _value means Null. Comparison operators return
 * OracleBoolean.Null when either side is Null.
 */
public class OracleString extends ValueType implements IComparable, INullable
{
	public String _value;
	public static OracleString Null = new OracleString();
	public static OracleString Empty = new OracleString("");
	public static final String AN_iNET = "system.data.oracleclient";

	public OracleString()
	{
	}

	public OracleString(String s)
	{
		_value = s;
	}

	public boolean get_IsNull()
	{
		return _value == null;
	}

	public boolean get_IsNull_INullable()
	{
		return get_IsNull();
	}

	/**
	 * Null sorts before any value; values compare by ordinal order of their characters.
	 */
	public int CompareTo(Object obj)
	{
		if (!(obj instanceof OracleString))
			throw new ArgumentException("Object must be of type OracleString.");
		OracleString other = (OracleString) obj;
		if (get_IsNull() || other.get_IsNull())
			return (get_IsNull() == other.get_IsNull()) ? 0 : (get_IsNull() ? -1 : 1);
		// signum reduces String.compareTo to -1, 0 or 1; "ab" against "b" gives -1.
		return Integer.signum(_value.compareTo(other._value));
	}

	public int CompareTo_IComparable(Object obj)
	{
		return CompareTo(obj);
	}

	public boolean Equals(Object value)
	{
		return (value instanceof OracleString) && CompareTo(value) == 0;
	}

	public int GetHashCode()
	{
		// Null hashes to 0, consistent with all Nulls being equal under Equals.
		return get_IsNull() ? 0 : _value.hashCode();
	}

	public String ToString()
	{
		// Null prints as the word Null; Empty prints as an empty string.
		return get_IsNull() ? "Null" : _value;
	}

	public static OracleBoolean Equals(OracleString x, OracleString y)
	{
		return (x.get_IsNull() || y.get_IsNull()) ? OracleBoolean.Null : new OracleBoolean(x.CompareTo(y) == 0);
	}

	public static OracleBoolean LessThan(OracleString x, OracleString y)
	{
		return (x.get_IsNull() || y.get_IsNull()) ? OracleBoolean.Null : new OracleBoolean(x.CompareTo(y) < 0);
	}
}
