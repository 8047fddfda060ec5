/*
 * Wraps a float with a separate not-null flag, so an instance is either null or a finite value.
 * The constructors enforce finiteness, and every accessor and comparison checks the flag before
 * touching the float. Conversions from SqlDecimal and SqlMoney go through their double value and
 * map null to the shared Null instance.
 */
package system.Data.SqlTypes;

import system.ArgumentException;
import system.IComparable;
import system.OverflowException;
import system.ValueType;

/**
 * Nullable float. An instance is null while flagForNotNull is false; a non-null instance holds a
 * finite value.
 */
public class SqlSingle extends ValueType implements INullable, IComparable
{
	public static SqlSingle Null = new SqlSingle(false);

	private float currentValue;
	private boolean flagForNotNull;
	public static final String AN_iNET = "system.data";

	/**
	 * The flag defaults to false, so this constructor yields a null instance.
	 */
	public SqlSingle()
	{
	}

	/**
	 * Infinity and NaN are rejected with OverflowException.
	 */
	public SqlSingle(float value)
	{
		if (Float.isInfinite(value) || Float.isNaN(value))
			throw new OverflowException(SQLResource.ArithOverflowMessage);
		this.currentValue = value;
		this.flagForNotNull = true;
	}

	/**
	 * Narrowing happens before the finiteness check, so a double beyond float range such as 1e39
	 * becomes Infinity and is rejected with OverflowException.
	 */
	public SqlSingle(double value)
	{
		this((float) value);
	}

	private SqlSingle(boolean fNull)
	{
		this.flagForNotNull = fNull;
	}

	public boolean get_IsNull()
	{
		return !this.flagForNotNull;
	}

	public boolean get_IsNull_INullable()
	{
		return get_IsNull();
	}

	/**
	 * Reading a null instance throws SqlNullValueException.
	 */
	public float get_Value()
	{
		if (this.flagForNotNull)
			return this.currentValue;
		throw new SqlNullValueException();
	}

	public static SqlSingle Parse(String s)
	{
		// Surrounding whitespace is trimmed first; a null string throws NullPointerException,
		// unparseable text throws NumberFormatException, and "NaN" parses but is then rejected by
		// the constructor.
		return new SqlSingle(Float.parseFloat(s.trim()));
	}

	public static SqlSingle op_Implicit_SqlSingle(SqlDecimal x)
	{
		return x.get_IsNull() ? Null : new SqlSingle(x.ToDouble());
	}

	public static SqlSingle op_Implicit_SqlSingle(SqlMoney x)
	{
		return x.get_IsNull() ? Null : new SqlSingle(x.ToDouble());
	}

	/**
	 * A null instance sorts before any non-null one, and two nulls compare as 0.
	 */
	public int CompareTo(Object value)
	{
		if (!(value instanceof SqlSingle))
			throw new ArgumentException();
		SqlSingle other = (SqlSingle) value;
		if (get_IsNull() || other.get_IsNull())
			return (get_IsNull() == other.get_IsNull()) ? 0 : (get_IsNull() ? -1 : 1);
		return Float.compare(currentValue, other.currentValue);
	}

	public int CompareTo_IComparable(Object value)
	{
		return CompareTo(value);
	}

	public boolean Equals(Object value)
	{
		// Two nulls are equal, a null and a non-null are not, and two non-null values compare with
		// float ==.
		return (value instanceof SqlSingle) && ((get_IsNull() || ((SqlSingle) value).get_IsNull())
				? get_IsNull() == ((SqlSingle) value).get_IsNull() : currentValue == ((SqlSingle) value).currentValue);
	}

	public int GetHashCode()
	{
		return get_IsNull() ? 0 : Float.hashCode(currentValue);
	}

	public String ToString()
	{
		return get_IsNull() ? SQLResource.NullString : Float.toString(currentValue);
	}
}
