/*
 * Walks a data reader one row at a time and exposes each row as a detached DbDataRecord through
 * the IEnumerator contract. The first MoveNext builds column metadata from the reader: a schema
 * array, a name lookup and read-only column property descriptors. Every later record shares those
 * three objects but gets its own value array. Descriptor names are made unique ignoring case by a
 * two-pass scan plus a suffix generator, and at the end of the rows the reader is optionally
 * closed.
 */
package system.Data.Common;

import system.ArgumentNullException;
import system.Attribute;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.Convert;
import system.Data.IDataReader;
import system.Data.IDataRecord;
import system.Globalization.CultureInfo;
import system.Int32;
import system.NotSupportedException;
import system.Objectpeer;
import system.Run;
import system.Type;
import system.math;
import system.string;

import utils.ByrefPtr;

/** 
 * Implements interfaces: 
 *   System.Collections.IEnumerator
 */
public class DbEnumerator extends Objectpeer implements IEnumerator{
    public IDataReader _reader;
    public IDataRecord _current;
    public SchemaInfo[] _schemaInfo;
    public PropertyDescriptorCollection _descriptors;
    public FieldNameLookup _fieldNameLookup;
    /**
     * When true, MoveNext closes the reader once Read reports no more rows; the one-argument
     * constructor leaves it false.
     */
    public boolean closeReader;
    public static final String AN_iNET = "system.data";

    public DbEnumerator() {
    }

    public DbEnumerator(IDataReader reader) {
        if(reader == null) {
            throw new ArgumentNullException("reader");
        } else {
            _reader = reader;
            return;
        }
    }

    public DbEnumerator(IDataReader reader, boolean closeReader) {
        if(reader == null) {
            throw new ArgumentNullException("reader");
        } else {
            _reader = reader;
            this.closeReader = closeReader;
            return;
        }
    }

    public final Object get_Current() {
        return _current;
    }

    public final Object get_Current_IEnumerator() {
        return get_Current();
    }

    /**
     * Schema is built lazily on the first call, and _current is cleared before reading so Current
     * returns null once the rows run out.
     */
    public final boolean MoveNext() {
        Object[] obj = null;

        if(_schemaInfo == null)
        {
            BuildSchemaInfo();
        }

        _current = null;

        if (_reader.Read_IDataReader())
        {
            // A fresh array per row is needed because each DbDataRecord keeps its array by
            // reference; reusing one would change earlier records.
            obj = new Object[math.checkUInt32(_schemaInfo.length)];
            Run.run(_reader.GetValues_IDataRecord(obj));
            _current = new DbDataRecord(_schemaInfo, obj, _descriptors, _fieldNameLookup);
            return true;
        }
        else
        {
            // With closeReader set, the reader is closed each time this end branch is reached.
            if (!closeReader) 
            {
                return false;
            }
            else
            {
                _reader.Close_IDataReader();
                return false;
            }   
        }   
        
    }

    public final boolean MoveNext_IEnumerator() {
        return MoveNext();
    }

    public final void Reset() {
        throw new NotSupportedException();
    }

    public final void Reset_IEnumerator() {
        Reset();
    }

    /**
     * Descriptor names come from a uniquified copy of the column names, but SchemaInfo.name keeps
     * the reader's raw name, so DbDataRecord.GetName can return empty or repeated names that the
     * descriptors do not.
     */
    public void BuildSchemaInfo() {
        int fieldCount = 0;
        int count = 0;
        int len = 0;
        String[] str = null;
        SchemaInfo[] schemaInfo = null;
        PropertyDescriptor[] propertyDes = null;
        SchemaInfo schemaIn = null;

        fieldCount = _reader.get_FieldCount_IDataRecord();
        str = new String[math.checkUInt32(fieldCount)];
        for (count = 0; count < fieldCount; count++)
        {
            str[count] = _reader.GetName_IDataRecord(count);
        }
        BuildSchemaTableInfoTableNames(str);

        schemaInfo = new SchemaInfo[math.checkUInt32(fieldCount)];

        propertyDes = new PropertyDescriptor[math.checkUInt32((_reader.get_FieldCount_IDataRecord()))];

        for (len = 0; len < schemaInfo.length; len++)
        {
            schemaIn = new SchemaInfo();
            schemaIn.name = _reader.GetName_IDataRecord(len);
            schemaIn.type = _reader.GetFieldType_IDataRecord(len);
            schemaIn.typeName = _reader.GetDataTypeName_IDataRecord(len);
            propertyDes[len] = new DbColumnDescriptor(len, str[len], schemaIn.type);
            schemaInfo[len] = schemaIn;
        }

        _schemaInfo = schemaInfo;
        _fieldNameLookup = new FieldNameLookup(_reader, -1);
        _descriptors = new PropertyDescriptorCollection(propertyDes);
    }
  
    /**
     * Rewrites the array in place so every entry is non-empty and unique ignoring case; for
     * example, id, ID and an empty name become id, ID1 and Column1. The backward pass maps each
     * lowercased name to its lowest index, and the forward pass starts at the first position that
     * may need a change.
     */
    public static void BuildSchemaTableInfoTableNames(String[] columnNameArray) {
        int len = 0;
        int minvalue = 0;
        int length = 0;
        int generateUnique = 0;
        int count = 0;
        hashtable hashcode = null;
        String str = "";
        String columname = "";

        len = columnNameArray.length;
        hashcode = new hashtable(len);
        minvalue = len;

        // Scanning from the end means the last write for each name is its smallest index, so the
        // first occurrence keeps its name.
        for (length = len - 1; 0 <= length; length--)
        {
            str = columnNameArray[length];
            if (str == null || 0 >= string.get_Length(str))
            {
                columnNameArray[length] = "";
                minvalue = length;
            }
            else 
            {
                str = string.ToLower(str, CultureInfo.get_InvariantCulture());
                if (hashcode.Contains(str))
                {
                    // The stored index is the next later occurrence of this name, so minvalue ends
                    // at or before the first repeat.
                    minvalue = math.Min(minvalue, Convert.ToInt32(hashcode.get_Item(str)));
                } 

                hashcode.set_Item(str, new Int32(length));
            }
            
        }

        // Carried across empty entries so each Column search resumes from the last suffix used.
        generateUnique = 1;

        for (count = minvalue; count < len; count++)
        {
            columname = columnNameArray[count];
            if (string.get_Length(columname) == 0)
            {
                columnNameArray[count] = "Column";
                ByrefPtr nameRef = new ByrefPtr(columnNameArray[count]);
                generateUnique = GenerateUniqueName(hashcode, columnNameArray[count], nameRef, count, generateUnique);
                columnNameArray[count] = (String)nameRef.obj;
            }
            else 
            {
                columname = string.ToLower(columname, CultureInfo.get_InvariantCulture());
                // The table holds each name's first index, so any other index with that name is a
                // repeat and gets a suffix starting at 1.
                if (count != Convert.ToInt32(hashcode.get_Item(columname)))
                {
                    ByrefPtr nameRef = new ByrefPtr(columnNameArray[count]);
                    GenerateUniqueName(hashcode, columnNameArray[count], nameRef, count, 1);
                    columnNameArray[count] = (String)nameRef.obj;
                }
            }
        }
        
    }

    /**
     * Appends increasing numbers until the lowercased result is absent from hash, registers it
     * under index so later calls skip it, writes the name through refObj and returns the suffix
     * used.
     */
    public static int GenerateUniqueName(hashtable hash, String columnName, ByrefPtr refObj, int index, int uniqueIndex) {
        String str = "";
        String strToLower = "";

        while(true)
        {
            str = string.Concat(columnName, Int32.ToString(uniqueIndex));
            strToLower = string.ToLower(str, CultureInfo.get_InvariantCulture());
            if (!hash.Contains(strToLower)) 
            { 
                columnName = str;
                break;
            }
            uniqueIndex++;
        }

        hash.Add(strToLower, new Int32(index));
        refObj.obj = columnName;
        return uniqueIndex;
    }


    /**
     * Read-only descriptor for one column: GetValue reads the component by ordinal through
     * IDataRecord, and ResetValue and SetValue reject every call.
     */
    public static class DbColumnDescriptor extends PropertyDescriptor {
        public Type _type;
        public int _ordinal;
        public static final String AN_iNET = "system.data";

        public DbColumnDescriptor() {
        }

        public DbColumnDescriptor(int ordinal, String name, Type type) {
            super(name, (Attribute[])null);
            _ordinal = ordinal;
            _type = type;
        }

        public Type get_ComponentType() {
            return Type.GetType("System.Data.IDataRecord", "system.data");
        }

        public boolean get_IsReadOnly() {
            return true;
        }

        public Type get_PropertyType() {
            return _type;
        }

        public boolean CanResetValue(Object component) {
            return false;
        }

        public Object GetValue(Object component) {
            return ((IDataRecord)component).get_Item_IDataRecord(_ordinal);
        }

        public void ResetValue(Object component) {
            throw new NotSupportedException();
        }
    
        public void SetValue(Object component, Object value) {
            throw new NotSupportedException();
        }

        public boolean ShouldSerializeValue(Object component) {
            return false;
        }
    }//end of DbColumnDescriptor

} //end of DbEnumerator
