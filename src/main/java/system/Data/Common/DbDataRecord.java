/*
 * Holds one row already read from a data reader as two parallel arrays, column schema entries and
 * values, and answers IDataRecord calls by indexing into them. Ordinal getters read _values[i]
 * directly and either return it, cast it or pass it through Convert for a typed result. Name-based
 * access first resolves an ordinal through the shared FieldNameLookup. GetBytes_U2 and GetChars
 * copy a slice of a byte array or string into a caller's buffer and, if the copy throws, work out
 * which argument was out of range. The ICustomTypeDescriptor side exposes only the property
 * descriptors handed in at construction, and each _IDataRecord or _ICustomTypeDescriptor method
 * forwards to its plain counterpart.
 */
package system.Data.Common;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Attribute;
import system.ComponentModel.AttributeCollection;
import system.ComponentModel.EventDescriptor;
import system.ComponentModel.EventDescriptorCollection;
import system.ComponentModel.ICustomTypeDescriptor;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeConverter;
import system.Convert;
import system.Data.IDataReader;
import system.Data.IDataRecord;
import system.DateTime;
import system.Decimal;
import system.Guid;
import system.IndexOutOfRangeException;
import system.NotSupportedException;
import system.Objectpeer;
import system.Type;
import system.array;
import system.exception;
import system.string;

/** 
 * Implements .NET interfaces:
 *   System.Data.IDataRecord
 *   System.ComponentModel.ICustomTypeDescriptor
 */
public class DbDataRecord extends Objectpeer implements IDataRecord, ICustomTypeDescriptor{
    /**
     * One entry per column; its length is the field count, and each entry supplies the name, type
     * and type name returned by the ordinal getters.
     */
    public SchemaInfo[] _schemaInfo;
    /**
     * Column values in ordinal order, returned as-is by GetValue and converted on demand by the
     * typed getters; indexed with the same ordinals as _schemaInfo.
     */
    public Object[] _values;

    /**
     * Resolves column names to ordinals for GetOrdinal and the string indexer; DbEnumerator passes
     * the same instance to every record it builds.
     */
    public FieldNameLookup _fieldNameLookup;
    public static final String AN_iNET = "system.data";
    /**
     * Descriptor set returned by GetProperties_ICustomTypeDescriptor; when null it is replaced by
     * an empty collection on the first request.
     */
    public PropertyDescriptorCollection _propertyDescriptors;


    public DbDataRecord() {
    }

    /**
     * Stores the four references as given, without copying or checking them, so the record sees
     * any later change made to these arrays by whoever built it.
     */
    public DbDataRecord(system.Data.Common.SchemaInfo[] schemaInfo, Object[] values, PropertyDescriptorCollection descriptors, system.Data.Common.FieldNameLookup fieldNameLookup)
    {
        _schemaInfo = schemaInfo;
        _values = values;
        _propertyDescriptors = descriptors;
        _fieldNameLookup = fieldNameLookup;
    }

    /**
     * The count comes from the schema array, not from _values, so both arrays are expected to have
     * one slot per column.
     */
    public final int get_FieldCount() {
        return _schemaInfo.length;
    }

    public final /*override*/ int get_FieldCount_IDataRecord() {
        return get_FieldCount();
    }

    /**
     * Copies as many values as both the caller's array and the schema allow and returns that
     * count; for example, a 3-slot array against a 5-column record receives values 0 to 2 and the
     * result is 3, while a larger array keeps its extra slots untouched.
     */
    public final /*override*/ int GetValues(Object[] values) {
        int objlength = 0;
        int len = 0;
        int _temp0 = 0;

        if (values == null)
        {
            throw new ArgumentNullException("values");
        }

        if (values.length >= _schemaInfo.length)
        {
            _temp0 = _schemaInfo.length;
        }
        else
        {
            _temp0 = values.length;
        }

        objlength = _temp0;
        for (len = 0; len < objlength; len++)
        {
            values[len] = _values[len];
        }

        return objlength;
    }

    public final /*override*/ int GetValues_IDataRecord(Object[] values) {
        return GetValues(values);
    }

    public final String GetName(int i) {
        return _schemaInfo[i].name;
    }

    public final String GetName_IDataRecord(int i) {
        return GetName(i);
    }

    public final Object GetValue(int i) {
        return _values[i];
    }

    public final Object GetValue_IDataRecord(int i) {
        return GetValue(i);
    }

    public final String GetDataTypeName(int i) {
        return _schemaInfo[i].typeName;
    }

    public final String GetDataTypeName_IDataRecord(int i) {
        return GetDataTypeName(i);
    }

    public final Type GetFieldType(int i) {
        return _schemaInfo[i].type;
    }

    public final Type GetFieldType_IDataRecord(int i) {
        return GetFieldType(i);
    }

    /**
     * Delegates entirely to the lookup, so the result for an unknown or differently cased name
     * depends on FieldNameLookup.
     */
    public final /*override*/ int GetOrdinal(String name) {
        return _fieldNameLookup.GetOrdinal(name);
    }

    public final /*override*/ int GetOrdinal_IDataRecord(String name) {
        return GetOrdinal(name);
    }

    public final /*override*/ Object get_Item(int i) {
        return GetValue(i);
    }

    public final Object get_Item_IDataRecord(int i) {
        return get_Item(i);
    }

    /**
     * Resolves the name to an ordinal first and then reads the value by position.
     */
    public final /*override*/ Object get_Item(String name) {
        return GetValue(GetOrdinal(name));
    }

    public final Object get_Item_IDataRecord(String name) {
        return get_Item(name);
    }

    /**
     * Typed getters like this one pass the stored object through Convert, so a value of a
     * compatible type is converted rather than rejected.
     */
    public final boolean GetBoolean(int i) {
        return Convert.ToBoolean(_values[i]);
    }

    public final boolean GetBoolean_IDataRecord(int i) {
        return GetBoolean(i);
    }

    public final byte GetByte(int i) {
        return Convert.ToByte(_values[i]);
    }

    public final byte GetByte_IDataRecord(int i) {
        return GetByte(i);
    }
 
    /**
     * Copies bytes from the byte array stored at column i, starting at dataIndex, into buffer at
     * bufferIndex and returns the count copied; with a null buffer it copies nothing and returns
     * the total byte length, so a caller can size a buffer first.
     */
    public final long GetBytes_U2(int i, long dataIndex, byte[] buffer, int bufferIndex, int length) {
        int bytelen = 0;
        int dtindex = 0;
        byte[] bytearray = null;
        system.exception ex = null;

        bytelen = 0;
        bytearray = (byte[])_values[i];
        bytelen = bytearray.length;
        // Offsets above the largest int cannot be narrowed to the int used for the copy, so they
        // are rejected before the cast.
        if (dataIndex > 2147483647L)
        {
            throw new ArgumentOutOfRangeException(new StringBuffer().append("Invalid source buffer (size of ").append(bytelen).append(") offset: ").append(dataIndex).toString());
        }

        dtindex = (int)dataIndex;
        if (buffer == null)
        {
            return (long)bytelen;
        }

        try 
        {
            // The count is clipped to what remains after the offset: with 10 bytes, dataIndex 4
            // and length 8 the sum 12 exceeds 10, so 6 bytes are copied; with length 3 exactly 3
            // are copied. When the offset is at or past the end, the count stays at the full array
            // length.
            if (dtindex < bytelen)
            {
                if (dtindex + length > bytelen)
                {
                    bytelen = bytelen - dtindex;
                }
                else
                {
                    bytelen = length;
                }
            }
            array.Copy(new array(bytearray), dtindex, new array(buffer), bufferIndex, bytelen);
        }
        catch(Exception e) {
            ex = system.exception.GetException(e); 
            bytelen = bytearray.length;
            // A negative length passes the clipping step unchanged and becomes the copy count, so
            // it is reported first, before the offset checks.
            if (length < 0)
                throw new IndexOutOfRangeException(
                    new StringBuffer().append("Data length '").append(length)
                    .append("' is less than 0.").toString());

            if (bufferIndex < 0 || bufferIndex >= buffer.length)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Invalid destination buffer (size of ").append(buffer.length)
                    .append(") offset: ").append(bufferIndex).toString());

            if (dataIndex < 0 || dataIndex >= bytelen)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Invalid source buffer (size of ").append(bytelen)
                    .append(") offset: ").append(dataIndex).toString());
                                                        
            // Compares bufferIndex plus the full source length, not the clipped count, against the
            // buffer size.
            if ((bufferIndex + bytelen) > buffer.length)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Buffer offset '").append(bufferIndex)
                    .append("' plus the bytes available '").append(bytelen)
                    .append("' is greater than the length of the passed in buffer.").toString());
            throw ex;
        }

        return (long)bytelen;
    }

    public final long GetBytes_IDataRecord_U2(int i, long dataIndex, byte[] buffer, int bufferIndex, int length) {
        return GetBytes_U2(i, dataIndex, buffer, bufferIndex, length);
    }

    /**
     * Takes the first character of the stored string; the value must be a String, and an empty one
     * has no index 0, so the array access throws.
     */
    public final char GetChar(int i) {
        String str = "";
        char[] ch = null;

        str = (String)_values[i];
        ch = string.ToCharArray(str);
        return ch[0];
    }

    public final char GetChar_IDataRecord(int i) {
        return GetChar(i);
    }
 
    /**
     * Works like GetBytes_U2 but on the characters of the stored string: a null buffer returns the
     * string length, and otherwise the count is clipped to the characters left after dataIndex, so
     * a 5-character string read from offset 2 with length 10 copies 3.
     */
    public final long GetChars(int i, long dataIndex, char[] buffer, int bufferIndex, int length) {
        int chlength = 0;
        int dtindex = 0;
        String str = "";
        char[] ch = null;
        system.exception ex = null;

        chlength = 0;
        str = (String)_values[i];
        ch = string.ToCharArray(str);
        chlength = ch.length;
        if (dataIndex > 2147483647L)
        {
            throw new ArgumentOutOfRangeException(new StringBuffer().append("Invalid source buffer (size of ").append(chlength).append(") offset: ").append(dataIndex).toString());
        }

        dtindex = (int)dataIndex;
        if (buffer == null)
        {
            return (long)chlength;
        }

        try 
        {
            if (dtindex < chlength)
            {
                if (dtindex + length > chlength)
                {
                    chlength = chlength - dtindex;
                }
                else
                {
                    chlength = length;
                }
            }
            array.Copy(new array(ch), dtindex, new array(buffer), bufferIndex, chlength);
        }
        catch(Exception e) {
            ex = system.exception.GetException(e); 
            chlength = ch.length;
            if (length < 0)
                throw new IndexOutOfRangeException(
                    new StringBuffer().append("Data length '").append(length)
                    .append("' is less than 0.").toString());

            if (bufferIndex < 0 || bufferIndex >= buffer.length)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Invalid destination buffer (size of ").append(buffer.length)
                    .append(") offset: ").append(bufferIndex).toString());

            // Unlike the byte version, this source-offset check uses the int-narrowed dtindex,
            // while the message still shows the original dataIndex.
            if (dtindex < 0 || dtindex >= chlength)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Invalid source buffer (size of ").append(chlength)
                    .append(") offset: ").append(dataIndex).toString());
                                                        
            if ((bufferIndex + chlength) > buffer.length)
                throw new ArgumentOutOfRangeException(
                    new StringBuffer().append("Buffer offset '").append(bufferIndex)
                    .append("' plus the bytes available '").append(chlength)
                    .append("' is greater than the length of the passed in buffer.").toString());
            throw ex;
        }

        return (long)chlength;
    }

    public final long GetChars_IDataRecord(int i, long dataIndex, char[] buffer, int bufferIndex, int length) {
        return GetChars(i, dataIndex, buffer, bufferIndex, length);
    }

    /**
     * Guid and String values are cast, not converted, so a stored value of another type raises a
     * ClassCastException.
     */
    public final Guid GetGuid(int i) {
        return (Guid)_values[i];
    }

    public final Guid GetGuid_IDataRecord(int i) {
        return GetGuid(i);
    }

    public final short GetInt16(int i) {
        return Convert.ToInt16(_values[i]);
    }

    public final short GetInt16_IDataRecord(int i) {
        return GetInt16(i);
    }

    public final int GetInt32(int i) {
        return Convert.ToInt32(_values[i]);
    }

    public final int GetInt32_IDataRecord(int i) {
        return GetInt32(i);
    }

    public final long GetInt64(int i) {
        return Convert.ToInt64(_values[i]);
    }

    public final long GetInt64_IDataRecord(int i) {
        return GetInt64(i);
    }

    public final float GetFloat(int i) {
        return Convert.ToSingle(_values[i]);
    }

    public final float GetFloat_IDataRecord(int i) {
        return GetFloat(i);
    }

    public final double GetDouble(int i) {
        return Convert.ToDouble(_values[i]);
    }

    public final double GetDouble_IDataRecord(int i) {
        return GetDouble(i);
    }

    public final String GetString(int i) {
        return (String)_values[i];
    }

    public final String GetString_IDataRecord(int i) {
        return GetString(i);
    }

    public final Decimal GetDecimal(int i) {
        return Convert.ToDecimal(_values[i]);
    }

    public final Decimal GetDecimal_IDataRecord(int i) {
        return GetDecimal(i);
    }

    public final DateTime GetDateTime(int i) {
        return Convert.ToDateTime(_values[i]);
    }

    public final DateTime GetDateTime_IDataRecord(int i) {
        return GetDateTime(i);
    }

    /**
     * Nested readers are not supported for any column.
     */
    public final IDataReader GetData(int i) {
        throw new NotSupportedException();
    }

    public final IDataReader GetData_IDataRecord(int i) {
        return GetData(i);
    }
 
    /**
     * A Java null in the value array counts as a database null, in addition to whatever
     * Convert.IsDBNull recognises.
     */
    public final boolean IsDBNull(int i) {
        Object value = null;

        value = _values[i];
        if(value == null) return true;
        return Convert.IsDBNull(value);
    }

    public final boolean IsDBNull_IDataRecord(int i) {
        return IsDBNull(i);
    }

    /**
     * The descriptor methods report no attributes, events, converter, editor or default members;
     * only the GetProperties methods return real content.
     */
    public final AttributeCollection GetAttributes_ICustomTypeDescriptor() {
        return new AttributeCollection(null);
    }

    public final String GetClassName_ICustomTypeDescriptor() {
        return null;
    }

    public final String GetComponentName_ICustomTypeDescriptor() {
        return null;
    }

    public final TypeConverter GetConverter_ICustomTypeDescriptor() {
        return null;
    }

    public final EventDescriptor GetDefaultEvent_ICustomTypeDescriptor() {
        return null;
    }

    public final PropertyDescriptor GetDefaultProperty_ICustomTypeDescriptor() {
        return null;
    }

    public final Object GetEditor_ICustomTypeDescriptor(Type editorBaseType) {
        return null;
    }

    public final EventDescriptorCollection GetEvents_ICustomTypeDescriptor() {
        return new EventDescriptorCollection((EventDescriptor []) null);
    }

    public final EventDescriptorCollection GetEvents_ICustomTypeDescriptor(Attribute[] attributes) {
        return new EventDescriptorCollection((EventDescriptor []) null);
    }

    public final PropertyDescriptorCollection GetProperties_ICustomTypeDescriptor() {
        return GetProperties_ICustomTypeDescriptor((Attribute[]) null);
    }

    /**
     * The attributes filter is ignored: every call returns the same cached collection, which
     * DbEnumerator shares across all of its records; if none was supplied, an empty collection is
     * created once and reused.
     */
    public final PropertyDescriptorCollection GetProperties_ICustomTypeDescriptor(Attribute[] attributes) {
        if (_propertyDescriptors != null)
        {
            return _propertyDescriptors;
        }

        _propertyDescriptors = new PropertyDescriptorCollection((PropertyDescriptor[])null);
        return _propertyDescriptors;
    }

    /**
     * Returning the record itself means a property descriptor's GetValue receives this record as
     * its component, which is how DbColumnDescriptor reads a column.
     */
    public final Object GetPropertyOwner_ICustomTypeDescriptor(PropertyDescriptor pd) {
        return this;
    }

}// end of DbDataRecord
