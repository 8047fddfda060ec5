/*
 * Contract for types that serialize themselves: they supply their own schema and read and write
 * their XML content directly through the given reader and writer.
 */
package system.Xml.Serialization;

import system.Xml.Schema.XmlSchema;
import system.Xml.XmlReader;
import system.Xml.XmlWriter;

public interface IXmlSerializable{

    public static final String AN_iNET = "system.xml"; // iNET Assembly Name

    public abstract XmlSchema GetSchema_IXmlSerializable();
    public abstract void ReadXml_IXmlSerializable(XmlReader reader);
    public abstract void WriteXml_IXmlSerializable(XmlWriter writer);
    } // interface IXmlSerializable
