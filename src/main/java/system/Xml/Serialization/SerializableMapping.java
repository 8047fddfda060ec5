/*
 * Special mapping for a type that implements IXmlSerializable, storing the type together with the
 * schema that the type reports about itself.
 */
package system.Xml.Serialization;

import system.InvalidOperationException;
import system.Type;
import system.Xml.Schema.XmlSchema;
import system.string;

// System.Xml.Serialization.SerializableMapping
public class SerializableMapping extends SpecialMapping{

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name
    public XmlSchema schema;
    public Type type;

    public Type get_Type() {return type;}

    /**
     * Setting the type creates an instance through its no-argument constructor and asks that
     * instance for its schema, which replaces schema.
     */
    public void set_Type(Type value){
        type = value;
        IXmlSerializable ixmlser = null;
    	try
        {
            ixmlser = (IXmlSerializable)type.get_Class().newInstance();
        } catch(Exception e) {
        }
        schema = ixmlser.GetSchema_IXmlSerializable();
        // A null schema is accepted; a schema whose Id is null or empty makes the setter throw,
        // after type and schema have already been assigned.
        if (schema != null && (schema.get_Id() == null || string.get_Length(schema.get_Id()) == 0)) {
            Object[] args = new Object[1];
            args[0] = type.get_FullName();
            throw new InvalidOperationException("XmlSerializableNameMissing1");
            }
        } // set_Type(Type)

    public XmlSchema get_Schema() {return schema;}

    public void set_Schema(XmlSchema value){schema=value;}
    } // class SerializableMapping
