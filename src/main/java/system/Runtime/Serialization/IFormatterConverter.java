package system.Runtime.Serialization;

import system.DateTime;
import system.Decimal;
import system.Type;
import system.TypeCode;

// This interface defines a Formatter Converter.  This interface
// is used by the Formatter to convert each of the serialized parts
// of the ISerializable object into the desired data type.
//
public interface IFormatterConverter
{
    String AN_iNET = "mscorlib";

    public Object Convert_IFormatterConverter(Object value, Type type);
    public Object Convert_IFormatterConverter(Object value, TypeCode typeCode);

    public boolean ToBoolean_IFormatterConverter(Object value);
    public char ToChar_IFormatterConverter(Object value);
    /**
     * Signed and unsigned variants share one Java type each: ToSByte and ToByte both return byte,
     * ToUInt16 returns short, ToUInt32 int, ToUInt64 long. A UInt16 of 65535 comes back as short
     * -1, so callers must read the bits as unsigned.
     */
    public byte ToSByte_IFormatterConverter(Object value);
    public byte ToByte_IFormatterConverter(Object value);
    public short ToInt16_IFormatterConverter(Object value);
    public short ToUInt16_IFormatterConverter(Object value);
    public int ToInt32_IFormatterConverter(Object value);
    public int ToUInt32_IFormatterConverter(Object value);
    public long ToInt64_IFormatterConverter(Object value);
    public long ToUInt64_IFormatterConverter(Object value);
    public float ToSingle_IFormatterConverter(Object value);
    public double ToDouble_IFormatterConverter(Object value);
    public Decimal ToDecimal_IFormatterConverter(Object value);
    public DateTime ToDateTime_IFormatterConverter(Object value);
    public String ToString_IFormatterConverter(Object value);
}
