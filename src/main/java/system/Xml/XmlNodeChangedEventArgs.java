/*
 * Carries the affected node and the kind of change to node-changed event handlers; the constructor
 * sets both once and two getters read them back.
 */
package system.Xml;

import system.EventArgs;

public class XmlNodeChangedEventArgs extends EventArgs {
	public static final String AN_iNET = "system.xml";
	XmlNodeChangedAction action;
	XmlNode node;

	public XmlNodeChangedEventArgs(XmlNode node, XmlNode oldParent, XmlNode newParent, XmlNodeChangedAction action) {
		this.node = node;
		this.action = action;
	}

	public XmlNodeChangedAction get_Action() { return action; }
	public XmlNode get_Node() { return node; }
}
