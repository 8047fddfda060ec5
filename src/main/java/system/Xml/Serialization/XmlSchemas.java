/*
 * Ordered collection of XmlSchema objects backed by the CollectionBase list, with a hashtable that
 * maps each target namespace to its schema. The OnInsert, OnRemove, OnSet and OnClear hooks keep
 * that index in step with changes to the list. A null target namespace is indexed under the empty
 * string, and AddName rejects a second schema with the same key. Lookup by namespace and Find read
 * the index, while lookup by position, Contains, IndexOf and CopyTo read the list.
 */
package system.Xml.Serialization;

import system.Collections.CollectionBase;
import system.Collections.IEnumerator;
import system.Collections.hashtable;
import system.InvalidOperationException;
import system.Type;
import system.Xml.Res;
import system.Xml.Schema.XmlSchema;
import system.Xml.Schema.XmlSchemaElement;
import system.Xml.Schema.XmlSchemaObject;
import system.Xml.Schema.XmlSchemaObjectEnumerator;
import system.Xml.XmlAttribute;
import system.Xml.XmlQualifiedName;
import system.array;
import system.string;

public class XmlSchemas extends CollectionBase {
    public static final String AN_iNET = "system.xml";

	public XmlSchema get_Item(int i) {
		return (XmlSchema) get_List().get_Item_IList(i);
	}

	/**
	 * A null namespace is looked up under the empty-string key, which matches how AddName stores
	 * schemas that have no target namespace.
	 */
	public XmlSchema get_Item(String ns) {
		if (ns == null) {
			return (XmlSchema) namespaces.get_Item("");
		}
		return (XmlSchema) namespaces.get_Item(ns);
	}
	
    public void set_Item(int index, XmlSchema schema)
    {
        get_List().set_Item_IList(index, schema);
    }

    /**
     * Adds each schema of the given collection, in enumeration order, through Add(XmlSchema).
     */
    public void Add(XmlSchemas schemas)
    {
        for (IEnumerator enumerator = schemas.GetEnumerator(); enumerator.MoveNext_IEnumerator();)
        {
            XmlSchema schemaitem = (XmlSchema)enumerator.get_Current_IEnumerator();
            Add(schemaitem);
        }

    }

    public int Add(XmlSchema schema)
    {
        return get_List().Add_IList(schema);
    }
    /**
     * Keys the schema by its target namespace, with null becoming the empty string. It throws
     * InvalidOperationException when that key is already taken, for example by two schemas that
     * both lack a target namespace.
     */
    private void AddName(XmlSchema schema)
    {
        String s = schema.get_TargetNamespace();
        if (s == null)
        {
            s = "";
        }
        if (namespaces.get_Item(s) != null)
        {
            throw new InvalidOperationException(Res.GetString("XmlSchemaDuplicateNamespace"));
        } else
        {
            namespaces.Add(s, schema);
            return;
        }
    }

    public boolean Contains(XmlSchema xmlschema)
    {
        return get_List().Contains_IList(xmlschema);
    }

    public void CopyTo(XmlSchema axmlschema[], int i)
    {
    	get_List().CopyTo_ICollection(new array(axmlschema), i);
    }

    /**
     * Finds the schema for the name's namespace, compiles it on every call, then chooses the table
     * that matches the requested type's full name; simple and complex types both use SchemaTypes.
     * It returns null when no schema has that namespace, when the type has no full name, or when
     * the full name matches none of the listed types.
     */
    public Object Find(XmlQualifiedName xmlqualifiedname, Type type)
    {
        XmlSchema schema = null;
        Object obj = null;
        String typefullname = type.get_FullName();
        schema = (XmlSchema)namespaces.get_Item(xmlqualifiedname.get_Namespace());
        if (schema == null ||  typefullname == null)
            return null;
        
        schema.Compile(null);
        if (typefullname.equals("System.Xml.Schema.XmlSchemaSimpleType")) {
        	obj = schema.get_SchemaTypes().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaComplexType")) {
        	obj = schema.get_SchemaTypes().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaGroup")) {
        	obj = schema.get_Groups().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaAttributeGroup")) {
        	obj = schema.get_AttributeGroups().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaElement")) {
        	obj = schema.get_Elements().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaAttribute")) {
        	obj = schema.get_Attributes().get_Item(xmlqualifiedname);
        } else if (typefullname.equals("System.Xml.Schema.XmlSchemaNotation")) {
        	obj = schema.get_Notations().get_Item(xmlqualifiedname);
        }
        
        return obj;
    }

    public int IndexOf(XmlSchema xmlschema)
    {
    	return get_List().IndexOf_IList(xmlschema);
    }

    public void Insert(int i, XmlSchema xmlschema)
    {
    	get_List().Insert_IList(i, xmlschema);
    }

    /**
     * Scans the schema's top-level items for an element that carries an unhandled IsDataSet
     * attribute in the namespace named in the condition. Only the values True, true and 1 count,
     * so IsDataSet="TRUE" is not a match; the first match returns true.
     */
    public static boolean IsDataSet(XmlSchema schema) {
        XmlSchemaObject schemawrittenobject = null;
        XmlSchemaElement wrappedelem = null;
        XmlAttribute xMlAttribute = null;
        XmlSchemaObjectEnumerator xmlschemaobjectenumerator = null;
        XmlAttribute axmlattribute[] = null;
        xmlschemaobjectenumerator = schema.get_Items().GetEnumerator_XmlSchemaObjectCollection();
        while (xmlschemaobjectenumerator.MoveNext_IEnumerator()) {
            schemawrittenobject = (XmlSchemaObject) xmlschemaobjectenumerator.get_Current_IEnumerator();
            if ((schemawrittenobject instanceof XmlSchemaElement? (XmlSchemaElement) schemawrittenobject : null) != null) {
                wrappedelem = (XmlSchemaElement) schemawrittenobject;
                if (wrappedelem.get_UnhandledAttributes() != null) {
                    axmlattribute = wrappedelem.get_UnhandledAttributes();
                    int i=0;
                    while (i < axmlattribute.length) {
                        xMlAttribute = axmlattribute[i];
                        // The doubled negation means the local name equals IsDataSet and the
                        // namespace URI equals the given one, and the value must also be one of
                        // the three accepted spellings.
                        if (!(!string.op_Equality_Boolean(xMlAttribute.get_LocalName(), "IsDataSet") || !string.op_Equality_Boolean(xMlAttribute.get_NamespaceURI(), "urn:schemas-microsoft-com:xml-msdata"))
                                && (string.op_Equality_Boolean(xMlAttribute.get_Value(), "True") || string.op_Equality_Boolean(xMlAttribute.get_Value(), "true") || string.op_Equality_Boolean(xMlAttribute.get_Value(), "1"))) {
                            return true;
                        }
                        ++i;
                    }
                }
            }
        }
        return false;
    }

    public void OnClear()
    {
    	namespaces.Clear();
    }

    public void OnInsert(int i, Object obj)
    {
        AddName((XmlSchema)obj);
    }

    public void OnRemove(int i, Object obj)
    {
        RemoveName((XmlSchema)obj);
    }

    /**
     * Removing the old name first lets a schema be replaced by another with the same target
     * namespace without triggering the duplicate check in AddName.
     */
    public void OnSet(int i, Object oldValue, Object newValue)
    {
        RemoveName((XmlSchema)oldValue);
        AddName((XmlSchema)newValue);
    }

    public void Remove(XmlSchema xmlschema)
    {
    	get_List().Remove_IList(xmlschema);
    }

    /**
     * Removes whatever schema is indexed under this schema's target namespace, using the empty
     * string when that namespace is null.
     */
    private void RemoveName(XmlSchema schema)
    {
        String s = schema.get_TargetNamespace();
        if (s == null)
        {
            s = "";
        }
        namespaces.Remove(s);
    }

    public XmlSchemas()
    {
        namespaces = new hashtable();
    }

    public hashtable namespaces;
}
