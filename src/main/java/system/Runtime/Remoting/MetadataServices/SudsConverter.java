/*
 * Maps XsdVersion values to the XML Schema and schema-instance namespace URIs. It also maps
 * primitive and common types to xsd names, through a static table filled once when the class
 * loads.
 */
package system.Runtime.Remoting.MetadataServices;

import java.util.HashMap;

import system.Objectpeer;
import system.Type;

/** The XML Schema namespaces of each XsdVersion, and the xsd names of the primitive types. */
public class SudsConverter extends Objectpeer
{
    public static final String AN_iNET = "system.runtime.remoting";

    /**
     * Indexed by XsdVersion.value__, so both arrays must keep the order V1999, V2000, V2001.
     */
    private static final String[] Xsd = { "http://www.w3.org/1999/XMLSchema", "http://www.w3.org/2000/10/XMLSchema", "http://www.w3.org/2001/XMLSchema" };
    private static final String[] Xsi = { "http://www.w3.org/1999/XMLSchema-instance", "http://www.w3.org/2000/10/XMLSchema-instance", "http://www.w3.org/2001/XMLSchema-instance" };

    /**
     * Keys are Java canonical names or full type names, and values are bare xsd names without
     * prefix. The table is only read after the static block.
     */
    private static final HashMap s_xsdNames = new HashMap();

    static
    {
        // Java primitives, their boxed classes and the system types are all listed. Unsigned
        // system types get the unsigned xsd names.
        String[][] names = { { "boolean", "boolean" }, { "java.lang.Boolean", "boolean" }, { "system.BOolean", "boolean" },
                { "byte", "byte" }, { "java.lang.Byte", "byte" }, { "system.BYte", "unsignedByte" }, { "system.SByte", "byte" },
                { "short", "short" }, { "java.lang.Short", "short" }, { "system.Int16", "short" }, { "system.UInt16", "unsignedShort" },
                { "int", "int" }, { "java.lang.Integer", "int" }, { "system.Int32", "int" }, { "system.UInt32", "unsignedInt" },
                { "long", "long" }, { "java.lang.Long", "long" }, { "system.Int64", "long" }, { "system.UInt64", "unsignedLong" },
                { "float", "float" }, { "java.lang.Float", "float" }, { "system.Single", "float" },
                { "double", "double" }, { "java.lang.Double", "double" }, { "system.DOuble", "double" },
                { "system.Decimal", "decimal" }, { "char", "char" }, { "system.Char", "char" },
                { "java.lang.String", "string" }, { "system.string", "string" }, { "system.DateTime", "dateTime" },
                { "system.TimeSpan", "duration" }, { "byte[]", "base64Binary" }, { "system.Object", "anyType" },
                { "java.lang.Object", "anyType" } };
        for (int i = 0; i < names.length; i++)
            s_xsdNames.put(names[i][0], names[i][1]);
    }

    public static String GetXsdVersion(XsdVersion xsdVersion)
    {
        // A version value outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return Xsd[(int) xsdVersion.value__];
    }

    public static String GetXsiVersion(XsdVersion xsdVersion)
    {
        return Xsi[(int) xsdVersion.value__];
    }

    /** The xsd name ("xsd:int" and so on) of a primitive type, or null for any other type. */
    public static String MapClrTypeToXsdType(Type clrType)
    {
        Class c = clrType.get_Class();
        // A Type backed by a Java class is looked up by canonical name, so int.class finds "int"
        // and byte[].class finds "byte[]". Otherwise the Type's full name is the key.
        String name = (String) s_xsdNames.get(c == null ? clrType.get_FullName() : c.getCanonicalName());
        // For example, java.lang.Integer yields "xsd:int". An unmapped type gives null rather than
        // a prefixed name.
        return name == null ? null : "xsd:" + name;
    }
}
