/*
 * Represents a processing-instruction node as a target and a data string, both read as empty when
 * null. Data, Value and InnerText are one field, and every write goes through set_Value, which
 * raises the change events around the assignment.
 */
package system.Xml;

import system.Xml.XPath.XPathNodeType;

public class XmlProcessingInstruction extends XmlLinkedNode {
	public static final String AN_iNET = "system.xml";
	String target;
	String data;

	public XmlProcessingInstruction() {
	}

	protected XmlProcessingInstruction(String target, String data, XmlDocument doc) {
		super(doc);
		this.target = target;
		this.data = data;
	}

	public String get_Name() { return target == null ? "" : target; }
	public String get_LocalName() { return get_Name(); }
	public String get_Target() { return get_Name(); }
	public String get_Data() { return data == null ? "" : data; }
	public void set_Data(String value) { set_Value(value); }
	public String get_Value() { return get_Data(); }
	public String get_InnerText() { return get_Data(); }
	public void set_InnerText(String value) { set_Value(value); }
	public XmlNodeType get_NodeType() { return XmlNodeType.ProcessingInstruction; }
	public XPathNodeType get_XPNodeType() { return XPathNodeType.ProcessingInstruction; }

	public void set_Value(String value) {
		XmlNode parent = get_ParentNode();
		// The change is reported with the same parent as both old and new. When GetEventArgs
		// returns null, no events fire and only the field is set.
		XmlNodeChangedEventArgs args = GetEventArgs(this, parent, parent, XmlNodeChangedAction.Change);
		if (args != null) BeforeEvent(args);
		data = value;
		if (args != null) AfterEvent(args);
	}

	/**
	 * The raw fields are passed on, so a null target or data reaches CreateProcessingInstruction
	 * as null rather than as an empty string.
	 */
	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateProcessingInstruction(target, data);
	}

	public void WriteTo(XmlWriter w) {
		w.WriteProcessingInstruction(target, data);
	}

	public void WriteContentTo(XmlWriter w) {
	}
}
