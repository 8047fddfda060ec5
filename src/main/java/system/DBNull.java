/*
 * Models a database null as one shared instance that serializes through UnitySerializationHolder
 * and refuses direct deserialization. Through IConvertible it converts to false or zero for
 * booleans and numbers, throws InvalidCastException for char, DateTime and Decimal, and formats as
 * an empty string.
 */
package system;

import system.Runtime.Serialization.ISerializable;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;

/**
 * Each IConvertible method with the _IConvertible suffix either returns a fixed result or forwards
 * to the plain method of the same name.
 */
public class DBNull extends Objectpeer implements ISerializable ,IConvertible{
    public static final  String AN_iNET = "mscorlib";
    /**
     * Shared instance that callers compare against to detect a database null.
     */
    public static DBNull Value= new DBNull();
    public int value=0;

    public DBNull(){
    }

    /**
     * Deserialization constructor; always throws, so a serialized DBNull can only come back
     * through the holder written by GetObjectData.
     */
    public DBNull(SerializationInfo si, StreamingContext sc) {
        throw new NotSupportedException("NotSupported_DBNullSerial");
    }

    public TypeCode GetTypeCode(){
        return TypeCode.DBNull;
    }

    public TypeCode GetTypeCode_IConvertible(){
        return this.GetTypeCode();
    }

    /**
     * Writes holder data in place of this object's fields; the arguments passed are fixed, so
     * every instance serializes identically.
     */
    public void GetObjectData(SerializationInfo info, StreamingContext context){
        UnitySerializationHolder.GetUnitySerializationInfo(info, 2, null, null);
    }

    public void GetObjectData_ISerializable(SerializationInfo info, StreamingContext context){
        this.GetObjectData(info, context);
    }

    /**
     * Boolean and numeric conversions return false or zero instead of throwing.
     */
    public boolean ToBoolean_IConvertible(IFormatProvider provider){
        return false;
    }

    public byte ToByte_IConvertible(IFormatProvider provider){
        return 0;
    }

    /**
     * Char, DateTime and Decimal conversions have no zero form here and always throw.
     */
    public char ToChar_IConvertible(IFormatProvider provider){
        throw new InvalidCastException("InvalidCast_FromDBNull");
    }

    public DateTime ToDateTime_IConvertible(IFormatProvider provider){
        throw new InvalidCastException("InvalidCast_FromDBNull");
    }

    public Decimal ToDecimal_IConvertible(IFormatProvider provider){
        throw new InvalidCastException("InvalidCast_FromDBNull");
    }

    public double ToDouble_IConvertible(IFormatProvider provider){
        return 0;
    }

    public short ToInt16_IConvertible(IFormatProvider provider){
        return 0;
    }

    public int ToInt32_IConvertible(IFormatProvider provider){
        return 0;
    }

    public long ToInt64_IConvertible(IFormatProvider provider){
        return 0;
    }

    public byte ToSByte_IConvertible(IFormatProvider provider){
        return 0;
    }

    public float ToSingle_IConvertible(IFormatProvider provider){
        return 0;
    }

    /**
     * Both ToString overloads return an empty string; the provider is not consulted.
     */
    public String ToString(){
        return "";
    }

    public String ToString(IFormatProvider provider){
        return "";
    }

    public String ToString_IConvertible(IFormatProvider provider){
        return this.ToString(provider);
    }

    /**
     * Passes this instance itself as the source value to the generic conversion.
     */
    public Object ToType_IConvertible(Type type, IFormatProvider provider){
        return Convert.DefaultToType(this, type, provider);
    }

    public short ToUInt16_IConvertible(IFormatProvider provider){
        return 0;
    }

    public int ToUInt32_IConvertible(IFormatProvider provider){
        return 0;
    }

    public long ToUInt64_IConvertible(IFormatProvider provider){
        return 0;
    }


}
