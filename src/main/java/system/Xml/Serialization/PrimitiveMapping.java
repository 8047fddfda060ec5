/*
 * Mapping for a primitive type, adding only the isList flag and its accessors to TypeMapping.
 */
package system.Xml.Serialization;

// System.Xml.Serialization.PrimitiveMapping
public class PrimitiveMapping extends TypeMapping{
    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public boolean isList;

    public boolean get_IsList() {return this.isList;}
    public void set_IsList(boolean value){this.isList=value;}
    }
