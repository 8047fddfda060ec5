/*
 * Declares a getter and setter pair for field names and another for field types. Nothing in the
 * interface ties the lengths of the two arrays together.
 */
package system.Runtime.Serialization.Formatters;

import system.Type;

/**
 * Names and types of the fields of a serialized message.
 */
public interface IFieldInfo
{
    String AN_iNET = "mscorlib";

    abstract public String[] get_FieldNames_IFieldInfo();
    abstract public void set_FieldNames_IFieldInfo(String[] value);
    abstract public Type[] get_FieldTypes_IFieldInfo();
    abstract public void set_FieldTypes_IFieldInfo(Type[] value);
}
