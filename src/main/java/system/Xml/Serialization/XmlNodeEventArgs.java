/*
 * Event data for one XML node, carrying its line number, line position and an arbitrary object
 * that is exposed as ObjectBeingDeserialized. The node getters delegate to the stored XmlNode on
 * each call, and Text returns the node's Value.
 */
package system.Xml.Serialization;

import system.EventArgs;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;

public class XmlNodeEventArgs extends EventArgs
{
    public static final String AN_iNET = "system.xml";

    public XmlNodeEventArgs(XmlNode xmlNode, int lineNumber, int linePosition, Object o)
    {
        this.o = o;
        this.xmlNode = xmlNode;
        this.lineNumber = lineNumber;
        this.linePosition = linePosition;
    }

    protected XmlNode get_XmlNode()
    {
        return xmlNode;
    }

    public Object get_ObjectBeingDeserialized()
    {
        return o;
    }

    public XmlNodeType get_NodeType()
    {
        // None of the node getters checks for a null node, so a null XmlNode makes them throw
        // NullPointerException.
        return xmlNode.get_NodeType();
    }

    public String get_Name()
    {
        return xmlNode.get_Name();
    }

    public String get_LocalName()
    {
        return xmlNode.get_LocalName();
    }

    public String get_NamespaceURI()
    {
        return xmlNode.get_NamespaceURI();
    }

    public String get_Text()
    {
        return xmlNode.get_Value();
    }

    public int get_LineNumber()
    {
        return lineNumber;
    }

    public int get_LinePosition()
    {
        return linePosition;
    }

    Object o;
    XmlNode xmlNode;
    int lineNumber;
    int linePosition;
}
