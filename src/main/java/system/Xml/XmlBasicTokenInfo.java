/*
 * Base token for nodes reported by the text reader. It holds the scanner, namespace manager, node
 * type, depth and line position. Its name and value getters return empty strings and its setters
 * do nothing until a subclass overrides them.
 */
package system.Xml;

import system.Objectpeer;

/** One node as the text reader reports it: its type, depth and position. Subclasses add names and values. */
public class XmlBasicTokenInfo extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	public XmlScanner _Scanner;
	public XmlNamespaceManager _NsMgr;
	public XmlNodeType _NodeType;
	public int _Depth;
	public int _LineNum;
	public int _LinePos;
	public Object _SchemaType;
	public Object _TypedValue;

	public XmlBasicTokenInfo(XmlScanner scanner, XmlNamespaceManager nsMgr, XmlNodeType type, int depth) {
		_Scanner = scanner;
		_NsMgr = nsMgr;
		_NodeType = type;
		_Depth = depth;
	}

	public XmlNodeType get_NodeType() { return _NodeType; }
	public int get_Depth() { return _Depth; }
	public void set_Depth(int value) { _Depth = value; }
	public int get_LineNum() { return _LineNum; }
	public void set_LineNum(int value) { _LineNum = value; }
	public int get_LinePos() { return _LinePos; }
	public void set_LinePos(int value) { _LinePos = value; }
	public String get_Name() { return ""; }
	public void set_Name(String value) { }
	/**
	 * Defaults to the plain name, so a subclass that only overrides get_Name also gets a matching
	 * prefixed name.
	 */
	public String get_NameWPrefix() { return get_Name(); }
	public String get_Prefix() { return ""; }
	public String get_Namespaces() { return ""; }
	public String get_Value() { return ""; }
	public void set_Value(String value) { }
	public boolean get_IsEmpty() { return false; }
	public boolean get_IsDefault() { return false; }

	/**
	 * Does nothing at this level; subclasses that handle names can override it.
	 */
	public void FixNames() {
	}
}
