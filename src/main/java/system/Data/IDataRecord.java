/*
 * Declares access to the fields of one record by int ordinal. GetName and GetOrdinal map between
 * ordinals and names, and a typed getter exists for each supported value type, along with a DBNull
 * check and a nested reader per field.
 */
package system.Data;

import system.DateTime;
import system.Decimal;
import system.Guid;
import system.Type;

public interface IDataRecord
{
	public static final String AN_iNET = "system.data";

    int get_FieldCount_IDataRecord();

    String GetName_IDataRecord(int i);
    String GetDataTypeName_IDataRecord(int i);
    Type   GetFieldType_IDataRecord(int i);
    Object GetValue_IDataRecord(int i);
    int    GetValues_IDataRecord(Object[] values);
    int    GetOrdinal_IDataRecord(String name);

	  /**
	   * Two overloads let a field be read either by position or by name, both returning Object.
	   */
	  Object get_Item_IDataRecord(int index);
  
	  Object get_Item_IDataRecord(String name);
    
    boolean GetBoolean_IDataRecord(int i);
    byte    GetByte_IDataRecord(int i);
    /**
     * Takes a long offset into the field and a separate int offset and length for the buffer, so a
     * large binary field can be read in pieces into a smaller array.
     */
    long    GetBytes_IDataRecord_U2(int i, long fieldOffset, byte[] buffer, int bufferoffset, int length);
    char   GetChar_IDataRecord(int i);
    /**
     * Mirrors the byte overload for character data, with the same field offset and buffer offset
     * split.
     */
    long   GetChars_IDataRecord(int i, long fieldOffset, char[] buffer, int bufferoffset, int length);

    
    Decimal GetDecimal_IDataRecord(int i);
    Guid    GetGuid_IDataRecord(int i);
    short   GetInt16_IDataRecord(int i);
    int   GetInt32_IDataRecord(int i);
    long    GetInt64_IDataRecord(int i);
    float   GetFloat_IDataRecord(int i);
    double  GetDouble_IDataRecord(int i);
    String  GetString_IDataRecord(int i);

    boolean IsDBNull_IDataRecord(int i);

	DateTime  GetDateTime_IDataRecord(int i);

	/**
	 * Returns an IDataReader for field i, so a field can itself be read as records.
	 */
	IDataReader GetData_IDataRecord(int i);
}
