/*
 * Writes one xs:schema element that holds the DataSet element, whose xs:choice lists one element
 * per table, followed by the constraints. Each public Save overload gathers the tables and calls
 * the private Save. That method stores the writer in a field shared by WriteTable, WriteColumn and
 * WriteConstraints. Constraint names are fixed for all tables before any constraint is written,
 * because a keyref must give the name of the key it refers to, which may belong to a later table.
 * Column types go through the XsdTypes table in both directions, so XSDSchema gets them back.
 */
package system.Data;

import system.Objectpeer;
import system.Type;
import system.Xml.XmlWriter;

/**
 * Writes the XML schema (XSD) of a DataSet or of one table: one element per table inside the
 * DataSet element, one element or attribute per column, a unique constraint per key and a keyref
 * per foreign key. XSDSchema reads the same form back.
 */
public class XmlTreeGen extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public static final String XSD = "http://www.w3.org/2001/XMLSchema";
	public static final String MSDATA = "urn:schemas-microsoft-com:xml-msdata";

	/**
	 * Pairs of full type name and XSD name; XsdType looks up by the first and ColumnType by the
	 * second.
	 */
	private static final String[][] XsdTypes = {
		{"System.String", "string"}, {"System.Int32", "int"}, {"System.Int64", "long"},
		{"System.Int16", "short"}, {"System.Byte", "unsignedByte"}, {"System.SByte", "byte"},
		{"System.Boolean", "boolean"}, {"System.Decimal", "decimal"}, {"System.Double", "double"},
		{"System.Single", "float"}, {"System.DateTime", "dateTime"}, {"System.TimeSpan", "duration"},
		{"System.UInt16", "unsignedShort"}, {"System.UInt32", "unsignedInt"}, {"System.UInt64", "unsignedLong"},
		{"System.Byte[]", "base64Binary"}, {"System.Object", "anyType"}};

	public SchemaFormat schFormat;
	private XmlWriter writer;
	/**
	 * Schema name of each constraint, keyed by identity so that equal constraints of different
	 * tables keep separate entries.
	 */
	private final java.util.IdentityHashMap<Constraint, String> names = new java.util.IdentityHashMap<Constraint, String>();

	public XmlTreeGen(SchemaFormat format)
	{
		schFormat = format;
	}

	/**
	 * The XSD name of a column type; a type with none is written as a string with its type name
	 * in msdata:DataType.
	 */
	public static String XsdType(Type type)
	{
		// A null type is treated as string.
		String name = (type == null) ? "System.String" : type.get_FullName();
		for (int i = 0; i < XsdTypes.length; i++)
			if (XsdTypes[i][0].equals(name))
				return XsdTypes[i][1];
		return null;
	}

	/**
	 * The column type of an XSD type name, or null.
	 */
	public static Type ColumnType(String xsdType)
	{
		for (int i = 0; i < XsdTypes.length; i++)
			if (XsdTypes[i][1].equals(xsdType))
				return Type.GetType(XsdTypes[i][0], "mscorlib");
		return null;
	}

	public void Save(DataSet ds, XmlWriter xw)
	{
		DataTable[] tables = new DataTable[ds.get_Tables().get_Count()];
		for (int i = 0; i < tables.length; i++)
			tables[i] = ds.get_Tables().get_Item(i);
		Save(ds.get_DataSetName(), ds.get_Namespace(), tables, xw);
	}

	public void Save(DataTable table, XmlWriter xw)
	{
		// A table outside a DataSet is wrapped in a DataSet element called NewDataSet.
		String name = (table.get_DataSet() != null) ? table.get_DataSet().get_DataSetName() : "NewDataSet";
		Save(name, table.get_Namespace(), new DataTable[] {table}, xw);
	}

	private void Save(String dataSetName, String ns, DataTable[] tables, XmlWriter xw)
	{
		writer = xw;
		xw.WriteStartElement("xs", "schema", XSD);
		xw.WriteAttributeString("id", system.Xml.XmlConvert.EncodeLocalName(dataSetName));
		// With a target namespace, it is also made the default namespace and elements are
		// qualified, so table elements must be in it.
		if (ns != null && ns.length() != 0)
		{
			xw.WriteAttributeString("targetNamespace", ns);
			xw.WriteAttributeString("xmlns", ns);
			xw.WriteAttributeString("elementFormDefault", "qualified");
		}
		xw.WriteAttributeString("xmlns", "msdata", null, MSDATA);
		xw.WriteStartElement("xs", "element", XSD);
		xw.WriteAttributeString("name", system.Xml.XmlConvert.EncodeLocalName(dataSetName));
		xw.WriteAttributeString("msdata", "IsDataSet", MSDATA, "true");
		xw.WriteStartElement("xs", "complexType", XSD);
		xw.WriteStartElement("xs", "choice", XSD);
		// Allows any number of rows from any table, in any order.
		xw.WriteAttributeString("minOccurs", "0");
		xw.WriteAttributeString("maxOccurs", "unbounded");
		for (int i = 0; i < tables.length; i++)
			WriteTable(tables[i]);
		// Closes the choice and the complexType; the DataSet element stays open because the
		// identity constraints must be its children, after its type.
		xw.WriteEndElement();
		xw.WriteEndElement();
		// All names are fixed before any constraint is written, so a keyref can name a key of a
		// table that comes later.
		for (int i = 0; i < tables.length; i++)
			NameConstraints(tables[i]);
		for (int i = 0; i < tables.length; i++)
			WriteConstraints(tables[i], tables);
		xw.WriteEndElement();
		xw.WriteEndElement();
		xw.Flush();
	}

	private void WriteTable(DataTable table)
	{
		writer.WriteStartElement("xs", "element", XSD);
		writer.WriteAttributeString("name", table.get_EncodedTableName());
		writer.WriteStartElement("xs", "complexType", XSD);
		writer.WriteStartElement("xs", "sequence", XSD);
		DataColumnCollection columns = table.get_Columns();
		// Element columns go in the sequence; every other mapping is written as an attribute after
		// it, since attributes follow the content model.
		for (int i = 0; i < columns.get_Count(); i++)
			if (columns.get_Item(i).get_ColumnMapping().value__ == MappingType.Element.value__)
				WriteColumn(columns.get_Item(i), "element");
		writer.WriteEndElement();
		for (int i = 0; i < columns.get_Count(); i++)
			if (columns.get_Item(i).get_ColumnMapping().value__ != MappingType.Element.value__)
				WriteColumn(columns.get_Item(i), "attribute");
		writer.WriteEndElement();
		writer.WriteEndElement();
	}

	private void WriteColumn(DataColumn column, String kind)
	{
		writer.WriteStartElement("xs", kind, XSD);
		writer.WriteAttributeString("name", column.get_EncodedColumnName());
		String xsdType = XsdType(column.get_DataType());
		// A type with no XSD name keeps its full name in msdata:DataType and is written as string;
		// XSDSchema reads DataType first.
		if (xsdType == null)
		{
			writer.WriteAttributeString("msdata", "DataType", MSDATA, column.get_DataType().get_FullName());
			xsdType = "string";
		}
		// For computed columns only the expression is written, not ReadOnly.
		if (column.get_ReadOnly() && !column.get_Computed())
			writer.WriteAttributeString("msdata", "ReadOnly", MSDATA, "true");
		if (column.get_Computed())
			writer.WriteAttributeString("msdata", "Expression", MSDATA, column.get_Expression());
		if (column.get_AutoIncrement())
		{
			writer.WriteAttributeString("msdata", "AutoIncrement", MSDATA, "true");
			writer.WriteAttributeString("msdata", "AutoIncrementSeed", MSDATA, String.valueOf(column.get_AutoIncrementSeed()));
			writer.WriteAttributeString("msdata", "AutoIncrementStep", MSDATA, String.valueOf(column.get_AutoIncrementStep()));
		}
		// A caption equal to the column name is left out.
		if (column.get_Caption() != null && !column.get_Caption().equals(column.get_ColumnName()))
			writer.WriteAttributeString("msdata", "Caption", MSDATA, column.get_Caption());
		writer.WriteAttributeString("type", "xs:" + xsdType);
		// DBNull as the default means there is none; any other default is written in the XML form
		// given by the column's storage.
		if (column.get_DefaultValue() != system.DBNull.Value)
			writer.WriteAttributeString("default", column.get_Storage().ConvertObjectToXml(column.get_DefaultValue()));
		if (kind.equals("element"))
		{
			// Nullable elements get minOccurs 0 and non-nullable attributes get use required;
			// XSDSchema reads both back the same way.
			if (column.get_AllowDBNull())
				writer.WriteAttributeString("minOccurs", "0");
		}
		else if (!column.get_AllowDBNull())
			writer.WriteAttributeString("use", "required");
		writer.WriteEndElement();
	}

	/**
	 * Each constraint's name in the schema, unique in the DataSet: a name that another table's
	 * constraint has taken gets its own table's name before it.
	 */
	private void NameConstraints(DataTable table)
	{
		ConstraintCollection constraints = table.get_Constraints();
		for (int i = 0; i < constraints.get_Count(); i++)
		{
			String name = constraints.get_Item(i).get_ConstraintName();
			// Names already taken are all values in the map, including this table's own. For
			// example, if two tables each have a constraint named Constraint1, the later table,
			// Orders, writes Orders_Constraint1.
			names.put(constraints.get_Item(i), new java.util.HashSet<String>(names.values()).contains(name) ? table.get_TableName() + "_" + name : name);
		}
	}

	/**
	 * The constraint's schema name, and its own name in msdata:ConstraintName where they differ.
	 */
	private void WriteName(Constraint constraint)
	{
		String name = names.get(constraint);
		writer.WriteAttributeString("name", system.Xml.XmlConvert.EncodeLocalName(name));
		// Where the schema name was prefixed, the constraint's own name goes in
		// msdata:ConstraintName so that XSDSchema restores it.
		if (!name.equals(constraint.get_ConstraintName()))
			writer.WriteAttributeString("msdata", "ConstraintName", MSDATA, constraint.get_ConstraintName());
	}

	/**
	 * Unique constraints of the table, then its foreign keys whose parent table is written too.
	 */
	private void WriteConstraints(DataTable table, DataTable[] tables)
	{
		ConstraintCollection constraints = table.get_Constraints();
		for (int i = 0; i < constraints.get_Count(); i++)
		{
			if (!(constraints.get_Item(i) instanceof UniqueConstraint))
				continue;
			UniqueConstraint unique = (UniqueConstraint) constraints.get_Item(i);
			writer.WriteStartElement("xs", "unique", XSD);
			WriteName(unique);
			// XSDSchema also sets the table's primary key from this mark.
			if (unique.get_IsPrimaryKey())
				writer.WriteAttributeString("msdata", "PrimaryKey", MSDATA, "true");
			WriteSelector(table, unique.get_Columns());
			writer.WriteEndElement();
		}
		for (int i = 0; i < constraints.get_Count(); i++)
		{
			if (!(constraints.get_Item(i) instanceof ForeignKeyConstraint))
				continue;
			ForeignKeyConstraint fk = (ForeignKeyConstraint) constraints.get_Item(i);
			boolean written = false;
			// A foreign key is written only when its parent table is among the tables written and
			// that table has a unique constraint on the related columns to refer to.
			for (int j = 0; j < tables.length; j++)
				written |= tables[j] == fk.get_RelatedTable();
			UniqueConstraint key = fk.get_RelatedTable().get_Constraints().FindKeyConstraint(fk.get_RelatedColumns());
			if (!written || key == null)
				continue;
			writer.WriteStartElement("xs", "keyref", XSD);
			WriteName(fk);
			// refer uses the key's schema name from the names map, which is why NameConstraints
			// ran for every table first.
			writer.WriteAttributeString("refer", system.Xml.XmlConvert.EncodeLocalName(names.get(key)));
			WriteSelector(table, fk.get_Columns());
			writer.WriteEndElement();
		}
	}

	private void WriteSelector(DataTable table, DataColumn[] columns)
	{
		writer.WriteStartElement("xs", "selector", XSD);
		// The selector matches the table element anywhere below the DataSet element; XSDSchema
		// uses only its last step.
		writer.WriteAttributeString("xpath", ".//" + table.get_EncodedTableName());
		writer.WriteEndElement();
		for (int i = 0; i < columns.length; i++)
		{
			writer.WriteStartElement("xs", "field", XSD);
			// Element columns are plain field paths, and all other mappings are prefixed with @ as
			// attributes.
			String prefix = (columns[i].get_ColumnMapping().value__ == MappingType.Element.value__) ? "" : "@";
			writer.WriteAttributeString("xpath", prefix + columns[i].get_EncodedColumnName());
			writer.WriteEndElement();
		}
	}
}
