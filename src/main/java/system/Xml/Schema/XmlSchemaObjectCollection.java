/*
 * Keeps schema objects in the list that CollectionBase provides and exposes typed accessors that
 * cast items on the way out, while every add, insert, search and removal goes through the base
 * class's IList members. The optional parent object is only stored by the constructor. Enumeration
 * wraps the base enumerator in XmlSchemaObjectEnumerator so items come back already typed.
 */
package system.Xml.Schema;

/** An ordered list of schema objects. */
public class XmlSchemaObjectCollection extends system.Collections.CollectionBase {
	public static final String AN_iNET = "system.xml";
	XmlSchemaObject parent;

	public XmlSchemaObjectCollection() {
	}

	public XmlSchemaObjectCollection(XmlSchemaObject parent) {
		this.parent = parent;
	}

	public XmlSchemaObject get_Item(int index) { return (XmlSchemaObject) list.get_Item(index); }
	public void set_Item(int index, XmlSchemaObject value) { list.set_Item(index, value); }
	public int Add(XmlSchemaObject item) { return Add_IList(item); }
	public void Insert(int index, XmlSchemaObject item) { Insert_IList(index, item); }
	public int IndexOf(XmlSchemaObject item) { return IndexOf_IList(item); }
	public boolean Contains(XmlSchemaObject item) { return Contains_IList(item); }
	public void Remove(XmlSchemaObject item) { Remove_IList(item); }

	/**
	 * Each call makes a new wrapper around whatever GetEnumerator returns.
	 */
	public XmlSchemaObjectEnumerator GetEnumerator_XmlSchemaObjectCollection() {
		return new XmlSchemaObjectEnumerator(GetEnumerator());
	}
}
