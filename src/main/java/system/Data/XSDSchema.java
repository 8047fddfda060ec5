/*
 * Reads a schema into a DataSet in a fixed order. First it maps every top-level xs:element by name
 * and picks the DataSet element, which is the one marked msdata:IsDataSet or else the only one. It
 * then creates tables and columns, then unique and key constraints, then keyrefs, and last the
 * column expressions. The order matters because keyrefs look up keys in the keys map filled just
 * before them, and expressions are set only once every column exists. The fields hold this state
 * for one load, and a public LoadSchema must set ds before any private helper runs.
 */
package system.Data;

import java.util.ArrayList;
import java.util.HashMap;

import system.Objectpeer;
import system.Type;
import system.IO.StringWriter;
import system.Xml.XmlConvert;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlTextWriter;
import system.Xml.Schema.XmlSchema;

/**
 * Builds the tables of a DataSet from an XML schema in the form XmlTreeGen writes: the DataSet
 * element holds one element per table; a table's elements and attributes are its columns;
 * xs:unique and xs:key make unique constraints (msdata:PrimaryKey or xs:key the primary key)
 * and xs:keyref makes a relation with its foreign key.
 */
public class XSDSchema extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	private DataSet ds;
	/**
	 * Top-level schema elements by their name attribute, used to resolve ref attributes.
	 */
	private final HashMap<String, XmlElement> topElements = new HashMap<String, XmlElement>();
	/**
	 * Unique constraints under their schema name; LoadUnique fills this map and LoadKeyref reads
	 * it through the refer attribute.
	 */
	private final HashMap<String, UniqueConstraint> keys = new HashMap<String, UniqueConstraint>();
	/**
	 * Pairs of column and expression text, applied only after all tables exist.
	 */
	private final ArrayList<Object[]> expressions = new ArrayList<Object[]>();

	public XSDSchema()
	{
	}

	public void LoadSchema(XmlSchema schema, DataSet ds)
	{
		// The schema object is written out as text and parsed again, so that the element-based
		// overload below does the work.
		StringWriter text = new StringWriter();
		XmlTextWriter writer = new XmlTextWriter(text);
		schema.Write(writer);
		writer.Flush();
		XmlDocument document = new XmlDocument();
		document.LoadXml(text.ToString());
		LoadSchema(document.get_DocumentElement(), ds);
	}

	public void LoadSchema(XmlElement schemaRoot, DataSet ds)
	{
		this.ds = ds;
		String targetNamespace = schemaRoot.GetAttribute("targetNamespace");
		// An absent or empty targetNamespace leaves the DataSet's namespace unchanged.
		if (targetNamespace != null && targetNamespace.length() != 0)
			ds.set_Namespace(targetNamespace);
		XmlElement dataSetElement = null;
		for (XmlElement element : Children(schemaRoot, "element"))
		{
			topElements.put(element.GetAttribute("name"), element);
			if ("true".equalsIgnoreCase(element.GetAttribute("IsDataSet", XmlTreeGen.MSDATA)))
				dataSetElement = element;
		}
		// With no IsDataSet mark, a single top-level element is taken as the DataSet; with several
		// unmarked ones, each is loaded as a table and no constraints are read.
		if (dataSetElement == null && topElements.size() == 1)
			dataSetElement = topElements.values().iterator().next();
		if (dataSetElement == null)
		{
			for (XmlElement element : topElements.values())
				LoadTable(element);
			return;
		}
		ds.set_DataSetName(XmlConvert.DecodeName(dataSetElement.GetAttribute("name")));
		// The DataSet's complexType holds a group such as xs:choice, whose elements are the
		// tables, given either inline or as a ref; the ref's prefix is dropped, so ref ds:Orders
		// finds Orders.
		XmlElement type = Child(dataSetElement, "complexType");
		if (type != null)
			for (XmlElement group : Children(type, null))
				for (XmlElement element : Children(group, "element"))
				{
					String ref = element.GetAttribute("ref");
					LoadTable((ref != null && ref.length() != 0) ? topElements.get(LocalName(ref)) : element);
				}
		// Constraints are read after all tables so that every selector can find its table.
		for (XmlElement constraint : Children(dataSetElement, null))
			if (constraint.get_LocalName().equals("unique") || constraint.get_LocalName().equals("key"))
				LoadUnique(constraint);
		for (XmlElement constraint : Children(dataSetElement, "keyref"))
			LoadKeyref(constraint);
		// Set last, so that an expression can name columns that were loaded after its own.
		for (Object[] expression : expressions)
			((DataColumn) expression[0]).set_Expression((String) expression[1]);
	}

	private static String LocalName(String qualifiedName)
	{
		// Keeps what follows the first colon, so xs:string gives string; a name without a colon is
		// returned whole.
		int colon = qualifiedName.indexOf(':');
		return (colon < 0) ? qualifiedName : qualifiedName.substring(colon + 1);
	}

	private static ArrayList<XmlElement> Children(XmlNode parent, String localName)
	{
		ArrayList<XmlElement> children = new ArrayList<XmlElement>();
		// Only elements in the XSD namespace are collected, and a null localName takes all of
		// them.
		for (XmlNode child = parent.get_FirstChild(); child != null; child = child.get_NextSibling())
			if (child instanceof XmlElement && XmlTreeGen.XSD.equals(child.get_NamespaceURI())
					&& (localName == null || localName.equals(child.get_LocalName())))
				children.add((XmlElement) child);
		return children;
	}

	private static XmlElement Child(XmlNode parent, String localName)
	{
		ArrayList<XmlElement> children = Children(parent, localName);
		return children.isEmpty() ? null : children.get(0);
	}

	private void LoadTable(XmlElement element)
	{
		// A ref that matched no top-level element arrives here as null.
		if (element == null)
			return;
		String name = XmlConvert.DecodeName(element.GetAttribute("name"));
		// An existing table of the same name is reused, so loading into a DataSet that already has
		// it adds only the missing columns.
		DataTable table = ds.get_Tables().get_Item(name);
		if (table == null)
		{
			table = new DataTable(name);
			ds.get_Tables().Add(table);
		}
		XmlElement type = Child(element, "complexType");
		// An element without a complexType still yields an empty table.
		if (type == null)
			return;
		// Attributes directly under the complexType are attribute columns; any other part, such as
		// a sequence, holds element columns.
		for (XmlElement part : Children(type, null))
		{
			if (part.get_LocalName().equals("attribute"))
				LoadColumn(table, part, MappingType.Attribute);
			else
				for (XmlElement column : Children(part, "element"))
				{
					// An element with its own complexType is a nested table and is loaded
					// recursively; no relation to the parent table is made here.
					if (Child(column, "complexType") != null)
						LoadTable(column);
					else
						LoadColumn(table, column, MappingType.Element);
				}
		}
	}

	private void LoadColumn(DataTable table, XmlElement element, MappingType mapping)
	{
		String name = XmlConvert.DecodeName(element.GetAttribute("name"));
		// An existing column of that name is kept as it is.
		if (table.get_Columns().get_Item(name) != null)
			return;
		// msdata:DataType, the full type name written for types with no XSD match, is tried first;
		// otherwise the xs type is mapped, and an absent type counts as string.
		String typeName = element.GetAttribute("DataType", XmlTreeGen.MSDATA);
		Type type = (typeName != null && typeName.length() != 0) ? Type.GetType(typeName, "mscorlib") : null;
		if (type == null)
		{
			String xsdType = element.GetAttribute("type");
			type = XmlTreeGen.ColumnType(LocalName(xsdType == null || xsdType.length() == 0 ? "string" : xsdType));
		}
		// A type that maps to nothing, such as an unknown XSD type, falls back to string.
		DataColumn column = new DataColumn(name, (type != null) ? type : Type.GetType("System.String", "mscorlib"));
		column.set_ColumnMapping(mapping);
		// Element columns allow nulls only when minOccurs is exactly 0, and attribute columns
		// unless use is required, which matches how XmlTreeGen writes them.
		if (mapping.value__ == MappingType.Element.value__)
			column.set_AllowDBNull("0".equals(element.GetAttribute("minOccurs")));
		else
			column.set_AllowDBNull(!"required".equals(element.GetAttribute("use")));
		column.set_ReadOnly("true".equalsIgnoreCase(element.GetAttribute("ReadOnly", XmlTreeGen.MSDATA)));
		String caption = element.GetAttribute("Caption", XmlTreeGen.MSDATA);
		if (caption != null && caption.length() != 0)
			column.set_Caption(caption);
		if ("true".equalsIgnoreCase(element.GetAttribute("AutoIncrement", XmlTreeGen.MSDATA)))
		{
			String seed = element.GetAttribute("AutoIncrementSeed", XmlTreeGen.MSDATA);
			String step = element.GetAttribute("AutoIncrementStep", XmlTreeGen.MSDATA);
			// A missing seed is 0 and a missing step is 1; a non-numeric value throws
			// NumberFormatException.
			column.set_AutoIncrementSeed((seed == null || seed.length() == 0) ? 0 : Long.parseLong(seed));
			column.set_AutoIncrementStep((step == null || step.length() == 0) ? 1 : Long.parseLong(step));
			column.set_AutoIncrement(true);
		}
		table.get_Columns().Add(column);
		String defaultValue = element.GetAttribute("default");
		if (defaultValue != null && defaultValue.length() != 0)
			column.set_DefaultValue(column.get_Storage().ConvertXmlToObject(defaultValue));
		String expression = element.GetAttribute("Expression", XmlTreeGen.MSDATA);
		if (expression != null && expression.length() != 0)
			expressions.add(new Object[] {column, expression});
	}

	/**
	 * The table of a selector such as ".//Orders" and the columns of its fields.
	 */
	private DataColumn[] SelectColumns(XmlElement constraint, DataTable[] tableOut)
	{
		XmlElement selector = Child(constraint, "selector");
		String path = (selector == null) ? "" : selector.GetAttribute("xpath");
		// Only the last step of the selector path names the table: for .//Orders the slash is at
		// index 2 and the name is Orders. A missing selector gives an empty path and so no table.
		int slash = path.lastIndexOf('/');
		DataTable table = ds.get_Tables().get_Item(XmlConvert.DecodeName(LocalName(path.substring(slash + 1))));
		if (table == null)
			return null;
		// The table goes back through the one-element array, because the method's result is the
		// columns.
		tableOut[0] = table;
		ArrayList<XmlElement> fields = Children(constraint, "field");
		DataColumn[] columns = new DataColumn[fields.size()];
		for (int i = 0; i < columns.length; i++)
		{
			String field = fields.get(i).GetAttribute("xpath");
			// Attribute fields are written as @Name and element fields as Name, and both name the
			// column.
			if (field.startsWith("@"))
				field = field.substring(1);
			columns[i] = table.get_Columns().get_Item(XmlConvert.DecodeName(LocalName(field)));
			// A single unknown field drops the whole constraint.
			if (columns[i] == null)
				return null;
		}
		return columns;
	}

	private void LoadUnique(XmlElement constraint)
	{
		DataTable[] table = new DataTable[1];
		DataColumn[] columns = SelectColumns(constraint, table);
		if (columns == null)
			return;
		// The schema name is what keyrefs refer to; msdata:ConstraintName, when present, is the
		// constraint's own name, which XmlTreeGen writes where the two differ.
		String name = XmlConvert.DecodeName(constraint.GetAttribute("name"));
		String ownName = constraint.GetAttribute("ConstraintName", XmlTreeGen.MSDATA);
		boolean primaryKey = constraint.get_LocalName().equals("key")
				|| "true".equalsIgnoreCase(constraint.GetAttribute("PrimaryKey", XmlTreeGen.MSDATA));
		// An existing constraint on the same columns is reused rather than added twice.
		UniqueConstraint unique = table[0].get_Constraints().FindKeyConstraint(columns);
		if (unique == null)
		{
			unique = new UniqueConstraint((ownName == null || ownName.length() == 0) ? name : ownName, columns);
			table[0].get_Constraints().Add(unique);
		}
		if (primaryKey)
			table[0].set_PrimaryKey(columns);
		// Registered under the schema name even when reused, so that a keyref's refer finds it.
		keys.put(name, unique);
	}

	private void LoadKeyref(XmlElement constraint)
	{
		DataTable[] table = new DataTable[1];
		DataColumn[] columns = SelectColumns(constraint, table);
		// refer is looked up without its prefix; only keys from unique or key elements loaded
		// before this are known.
		UniqueConstraint key = keys.get(XmlConvert.DecodeName(LocalName(constraint.GetAttribute("refer"))));
		if (columns == null || key == null)
			return;
		String name = constraint.GetAttribute("ConstraintName", XmlTreeGen.MSDATA);
		if (name == null || name.length() == 0)
			name = XmlConvert.DecodeName(constraint.GetAttribute("name"));
		// The referenced key's columns become the parent columns and the selector's columns the
		// child columns; the last argument asks for constraints to be created.
		ds.get_Relations().Add(new DataRelation(name, key.get_Columns(), columns, true));
	}
}
