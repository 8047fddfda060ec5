/*
 * Bundles the sender and four handler references in public fields, all null until assigned. Each
 * handler covers one kind of unexpected content: a node, an attribute, an element or an
 * unreferenced object.
 */
package system.Xml.Serialization;

import system.Objectpeer;

/** The handlers a deserializer calls for content it does not expect. */
public class XmlDeserializationEvents extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public Object sender;
	public XmlNodeEventHandler onUnknownNode;
	public XmlAttributeEventHandler onUnknownAttribute;
	public XmlElementEventHandler onUnknownElement;
	public UnreferencedObjectEventHandler onUnreferencedObject;

	public XmlDeserializationEvents() {
	}
}
