/*
 * Keeps a parent node's named members, which may be attributes, in a list created on first use,
 * and finds them by qualified name or by local name plus namespace URI with linear scans. All
 * changes go through AddNode, InsertNodeAt or RemoveNodeAt. These ask the parent for change event
 * arguments, raise the before event, change the list, set or clear the node's parent and then
 * raise the after event. SetNamedItem replaces a node with the same local name and namespace at
 * its place, and appends otherwise.
 */
package system.Xml;

import system.ArgumentOutOfRangeException;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IndexOutOfRangeException;
import system.Objectpeer;
import system.string;

public class XmlNamedNodeMap extends Objectpeer implements IEnumerable {
	public static final String AN_iNET = "system.xml";
	/**
	 * Owner of the map; it becomes each stored node's parent and supplies the change events.
	 */
	public XmlNode       parent;

	/**
	 * Null until a node is added or get_Nodes is first called; get_Count reports 0 meanwhile
	 * without creating the list.
	 */
	public arrayList   nodes;

	public XmlNamedNodeMap(XmlNode parent) {
        this.parent = parent;
	    nodes = null;       // 可选的数组，以保存多个元素
	}

	public XmlNode GetNamedItem(String name) {
		int i = this.FindNodeOffset(name);
		if (i < 0) {
			return null;			
		}
		return  (XmlNode)get_Nodes().get_Item(i);
	}

	/**
	 * A null node is ignored. A node matching by local name and namespace is removed, the new node
	 * is put at the same index, and the removed node is returned. A new key is appended and null
	 * is returned.
	 */
	public XmlNode SetNamedItem(XmlNode node) {
		int i;
	    if (node == null) return null;
	    
	    i = FindNodeOffset(node.get_LocalName(), node.get_NamespaceURI());
	    if (i != -1) {
	        return ReplaceNodeAt(i, node);
	    }

	    AddNode(node);
	    return null;
	}

	public XmlNode RemoveNamedItem(String name) {
		int i = FindNodeOffset(name);
	    if (i < 0) return null;
	    return RemoveNodeAt(i);	
	}

	public int get_Count() {
		if (nodes == null) return 0;
	    return nodes.get_Count();
	}

	/**
	 * Indexes outside 0 to Count minus 1 give null rather than an exception; for example, Item(3)
	 * on a two-node map returns null.
	 */
	public XmlNode Item(int index) {
		if (index >= 0 && index < get_Nodes().get_Count()) {
	        try {
	            return (XmlNode) get_Nodes().get_Item(index);
	        }
	        catch (ArgumentOutOfRangeException e) {
	            throw new IndexOutOfRangeException(Res.GetString("Xdom_IndexOutOfRange"));
	        }
	    }
	    return null;
	}

	public XmlNode GetNamedItem(String localName, String namespaceURI) {
		int i = FindNodeOffset(localName, namespaceURI);
	    if (i < 0) return null;
	    return (XmlNode) get_Nodes().get_Item(i);
	}

	public XmlNode RemoveNamedItem(String localName, String namespaceURI) {
		int i = FindNodeOffset(localName, namespaceURI);
	    if (i < 0) return null;
	    return RemoveNodeAt(i);
	}

	public arrayList get_Nodes() { 
	    if (nodes != null) return nodes;
	    nodes = new arrayList();
	    return nodes;
	} 

	public  IEnumerator GetEnumerator() {
		return new XmlNodeEnumerator(get_Nodes());
	}

	public  IEnumerator GetEnumerator_IEnumerable() {
		return GetEnumerator();
	}

	/**
	 * Compares against each node's qualified name and returns the first match or -1, so "a:b" and
	 * "c:b" are different keys here even if both prefixes map to one namespace.
	 */
	public int FindNodeOffset(String name)  {
		int count = get_Count();
	    for (int i = 0; i < count; i++) {
	        XmlNode n = (XmlNode)get_Nodes().get_Item(i);
	        if ( string.op_Equality_Boolean( name , n.get_Name()) )
	            return i;
	    }
	    return -1;
	}

	public int FindNodeOffset(String localName, String namespaceURI) {
		int count = get_Count();
	    for (int i = 0; i < count; i++) {
	        XmlNode n = (XmlNode)get_Nodes().get_Item(i);
	        if (string.op_Equality_Boolean(n.get_LocalName(),localName)&&string.op_Equality_Boolean( n.get_NamespaceURI() ,  namespaceURI))
	            return i;
	    }
	    return -1;
	}

	/**
	 * For an attribute, the old parent passed to the event is its owner element, because
	 * attributes have no parent node. When GetEventArgs returns null, no events are raised, but
	 * the node is still added and reparented.
	 */
	public XmlNode AddNode(XmlNode node)  {
		XmlNode n = null;
		XmlNodeChangedEventArgs nodeArg = null;
	    // An attribute's old parent is its owner element rather than a parent node.
	    if ( XmlNodeType.Attribute.value__ == node.get_NodeType().value__ ) n = ((XmlAttribute)node).get_OwnerElement();
	    else          n = node.get_ParentNode();
	    
	    nodeArg = parent.GetEventArgs(node, n, parent, XmlNodeChangedAction.Insert);
	    if (nodeArg != null) {
	    	parent.BeforeEvent(nodeArg);
	    }
	    // The list add and SetParent both happen before the after event, so handlers see the node
	    // stored and attached.
	    get_Nodes().Add(node);
	    node.SetParent(parent);
	    if (nodeArg == null) return node;
	    
	    parent.AfterEvent(nodeArg);
	    return node;
	}

	public XmlNode RemoveNodeAt(int i)  {
	    // NOTE: require 0 <= i < nodes.Count 
	    XmlNode n = null;
	    XmlNodeChangedEventArgs nodeArg = null;
	    n = (XmlNode)get_Nodes().get_Item(i);
	    // The new parent in the event is null because the node is leaving the map.
	    nodeArg = parent.GetEventArgs(n, parent, null, XmlNodeChangedAction.Remove);
	    
	    if (nodeArg != null) {
	    	parent.BeforeEvent(nodeArg);
	    }
	    get_Nodes().RemoveAt(i);
	    n.SetParent(null);
	    if (nodeArg == null) return n;
	    
	    parent.AfterEvent(nodeArg);
	    return n;
	}

	/**
	 * Raises a remove event pair and then an insert pair rather than a single change event. The
	 * index stays right because the removal shifts later nodes down by one; for example, replacing
	 * at 1 in [x,y,z] gives [x,z] and then [x,w,z].
	 */
	public XmlNode ReplaceNodeAt(int i, XmlNode node)  {
		// NOTE: require 0 <= i < nodes.Count 
		XmlNode n = null;
		n = RemoveNodeAt(i);
		InsertNodeAt(i, node);
		return n;
	}

	public XmlNode InsertNodeAt(int i, XmlNode node) {
		XmlNode n = null;
		XmlNodeChangedEventArgs nodeArg = null;
	    // NOTE: require 0 <= i <= nodes.Count 
	    if ( XmlNodeType.Attribute.value__ == node.get_NodeType().value__ ) n = ((XmlAttribute)node).get_OwnerElement();
	    else    n = node.get_ParentNode();
	    
	    nodeArg = parent.GetEventArgs(node, n, parent, XmlNodeChangedAction.Insert);
	    if (nodeArg != null) {
	    	parent.BeforeEvent(nodeArg);
	    }
	    get_Nodes().Insert(i, node);
	    node.SetParent(parent);
	    if (nodeArg == null)  return node;
	    
	    parent.AfterEvent(nodeArg);
	    return node;
	}
}
