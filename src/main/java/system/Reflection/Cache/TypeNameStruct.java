/*
 * Value-type pair of an int hash key and a type name, used as the element of TypeNameCache.m_data.
 */
package system.Reflection.Cache;

import system.ValueType;

public class TypeNameStruct extends ValueType {
    
    public static final String AN_iNET = "mscorlib";
    private int HashKey;
    private String TypeName;

    TypeNameStruct() {
    }
    
}
