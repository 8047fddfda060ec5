/*
 * Maps qualified names to schema objects in a LinkedHashMap, so lookups go by the name's equals
 * and hashCode and iteration follows insertion order. Adding a name that is already present
 * replaces its object but keeps its first position. get_Values and get_Names copy the current
 * contents into new lists, so later changes to the table do not show in them.
 */
package system.Xml.Schema;

/** Schema objects by qualified name, in the order they were added. */
public class XmlSchemaObjectTable extends system.Objectpeer {
	public static final String AN_iNET = "system.xml";
	java.util.LinkedHashMap<system.Xml.XmlQualifiedName, XmlSchemaObject> table = new java.util.LinkedHashMap<system.Xml.XmlQualifiedName, XmlSchemaObject>();

	public int get_Count() { return table.size(); }
	public XmlSchemaObject get_Item(system.Xml.XmlQualifiedName name) { return table.get(name); }
	public boolean Contains(system.Xml.XmlQualifiedName name) { return table.containsKey(name); }
	public void Add(system.Xml.XmlQualifiedName name, XmlSchemaObject value) { table.put(name, value); }
	public void Clear() { table.clear(); }

	public system.Collections.ICollection get_Values() {
		system.Collections.arrayList list = new system.Collections.arrayList();
		for (XmlSchemaObject o : table.values())
			list.Add(o);
		return list;
	}

	public system.Collections.ICollection get_Names() {
		system.Collections.arrayList list = new system.Collections.arrayList();
		for (system.Xml.XmlQualifiedName n : table.keySet())
			list.Add(n);
		return list;
	}
}
