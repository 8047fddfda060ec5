/*
 * Declares GetTypeCode plus sixteen conversions, each taking an IFormatProvider, into Java
 * primitives, DateTime, Decimal, string or a requested Type.
 */
package system;

public interface IConvertible
{
	public static final String AN_iNET = "mscorlib";

	public abstract TypeCode GetTypeCode_IConvertible();

	public abstract boolean ToBoolean_IConvertible(IFormatProvider arg0);

	public abstract byte ToByte_IConvertible(IFormatProvider arg0);

	public abstract char ToChar_IConvertible(IFormatProvider arg0);

	public abstract DateTime ToDateTime_IConvertible(IFormatProvider arg0);

	public abstract Decimal ToDecimal_IConvertible(IFormatProvider arg0);

	public abstract double ToDouble_IConvertible(IFormatProvider arg0);

	public abstract short ToInt16_IConvertible(IFormatProvider arg0);

	public abstract int ToInt32_IConvertible(IFormatProvider arg0);

	public abstract long ToInt64_IConvertible(IFormatProvider arg0);

	public abstract byte ToSByte_IConvertible(IFormatProvider arg0);

	public abstract float ToSingle_IConvertible(IFormatProvider arg0);

	public abstract java.lang.String ToString_IConvertible(IFormatProvider arg0);

	public abstract Object ToType_IConvertible(Type arg0, IFormatProvider arg1);

	/**
	 * ToUInt16, ToUInt32 and ToUInt64 return the same Java types as ToInt16, ToInt32 and ToInt64,
	 * and ToByte and ToSByte both return byte. These pairs cannot be told apart by return type.
	 */
	public abstract short ToUInt16_IConvertible(IFormatProvider arg0);

	public abstract int ToUInt32_IConvertible(IFormatProvider arg0);

	public abstract long ToUInt64_IConvertible(IFormatProvider arg0);
}
