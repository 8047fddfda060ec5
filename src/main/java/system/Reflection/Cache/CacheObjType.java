/*
 * Enumeration-style class on system.Enum whose constants carry values 0 to 9 and act as keys for
 * InternalCache entries: InternalCacheItem.Key, get_Item and set_Item all use this type.
 */
package system.Reflection.Cache;

public class CacheObjType extends system.Enum {
    
    public static final String AN_iNET = "mscorlib";
    
    public static final CacheObjType EmptyElement       = new CacheObjType(0);
    public static final CacheObjType ParameterInfo      = new CacheObjType(1);
    public static final CacheObjType TypeName           = new CacheObjType(2);
    public static final CacheObjType RemotingData       = new CacheObjType(3);
    public static final CacheObjType SerializableAttribute = new CacheObjType(4);
    public static final CacheObjType AssemblyName       = new CacheObjType(5);
    public static final CacheObjType ConstructorInfo    = new CacheObjType(6);
    public static final CacheObjType FieldType          = new CacheObjType(7);
    public static final CacheObjType FieldName          = new CacheObjType(8);
    public static final CacheObjType DefaultMember      = new CacheObjType(9);

    public CacheObjType() {type =3;}
    /**
     * Unlike CacheAction's constructors, these are public, so code outside this package can build
     * a value that is not one of the listed constants.
     */
    public CacheObjType(long value) {this.value__ = value; type =3;}
   
}
