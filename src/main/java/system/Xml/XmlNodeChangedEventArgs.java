package system.Xml;

import system.EventArgs;

public class XmlNodeChangedEventArgs extends EventArgs {
	public static final String AN_iNET = "system.xml";
	XmlNodeChangedAction action;
	XmlNode node;
	XmlNode oldParent;
	XmlNode newParent;

	public XmlNodeChangedEventArgs(XmlNode node, XmlNode oldParent, XmlNode newParent, XmlNodeChangedAction action) {
		this.node = node;
		this.oldParent = oldParent;
		this.newParent = newParent;
		this.action = action;
	}

	public XmlNodeChangedAction get_Action() { return action; }
	public XmlNode get_Node() { return node; }
	public XmlNode get_OldParent() { return oldParent; }
	public XmlNode get_NewParent() { return newParent; }
}
