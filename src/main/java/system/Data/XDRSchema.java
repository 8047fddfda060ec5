/*
 * Reads an XDR schema element and adds tables and columns to a DataSet. LoadSchema first indexes
 * every XDR-namespace child of the root by its name attribute in the shared types map. It then
 * builds a table through LoadTable from each ElementType that has element or attribute children.
 * LoadTable and ColumnType resolve references through that map, so the indexing pass must finish
 * before any table is built.
 */
package system.Data;

import java.util.HashMap;

import system.Objectpeer;
import system.Type;
import system.Xml.XmlConvert;
import system.Xml.XmlElement;
import system.Xml.XmlNode;

/**
 * Builds tables from an XDR schema: an ElementType with element or attribute children is a
 * table, and each child it names is a column whose type is the dt:type of that ElementType or
 * AttributeType.
 */
public class XDRSchema extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public static final String XDR = "urn:schemas-microsoft-com:xml-data";
	public static final String DATATYPES = "urn:schemas-microsoft-com:datatypes";

	private static final String[][] DataTypes = {
		{"int", "System.Int32"}, {"i4", "System.Int32"}, {"i8", "System.Int64"}, {"i2", "System.Int16"},
		{"i1", "System.SByte"}, {"ui1", "System.Byte"}, {"boolean", "System.Boolean"}, {"number", "System.Decimal"},
		{"fixed.14.4", "System.Decimal"}, {"r8", "System.Double"}, {"float", "System.Double"}, {"r4", "System.Single"},
		{"dateTime", "System.DateTime"}, {"date", "System.DateTime"}, {"char", "System.Char"}};

	public DataSet ds;
	public boolean fInline;
	/**
	 * Keyed by the raw name attribute; a later declaration with the same name replaces an earlier
	 * one, and all XDR element kinds share one key space.
	 */
	private final HashMap<String, XmlElement> types = new HashMap<String, XmlElement>();

	public XDRSchema(DataSet ds, boolean fInline)
	{
		this.ds = ds;
		this.fInline = fInline;
	}

	public void LoadSchema(XmlElement schemaRoot, DataSet ds)
	{
		this.ds = ds;
		for (XmlNode node = schemaRoot.get_FirstChild(); node != null; node = node.get_NextSibling())
			if (node instanceof XmlElement && XDR.equals(node.get_NamespaceURI()))
				types.put(((XmlElement) node).GetAttribute("name"), (XmlElement) node);
		// HashMap order is unspecified, so tables are added to the DataSet in no fixed order.
		for (XmlElement type : types.values())
			if (type.get_LocalName().equals("ElementType") && HasColumns(type))
				LoadTable(type);
	}

	private static boolean HasColumns(XmlElement type)
	{
		for (XmlNode node = type.get_FirstChild(); node != null; node = node.get_NextSibling())
			if (node instanceof XmlElement && (node.get_LocalName().equals("element") || node.get_LocalName().equals("attribute")))
				return true;
		return false;
	}

	private void LoadTable(XmlElement type)
	{
		String name = XmlConvert.DecodeName(type.GetAttribute("name"));
		// Reuses a table already in the DataSet under the decoded name, so a second load adds
		// columns to it instead of adding another table.
		DataTable table = ds.get_Tables().get_Item(name);
		if (table == null)
		{
			table = new DataTable(name);
			ds.get_Tables().Add(table);
		}
		for (XmlNode node = type.get_FirstChild(); node != null; node = node.get_NextSibling())
		{
			if (!(node instanceof XmlElement))
				continue;
			XmlElement reference = (XmlElement) node;
			boolean attribute = reference.get_LocalName().equals("attribute");
			if (!attribute && !reference.get_LocalName().equals("element"))
				continue;
			XmlElement columnType = types.get(reference.GetAttribute("type"));
			// A reference to a type that itself has element or attribute children names a nested
			// table, not a column, so it is skipped here.
			if (columnType != null && HasColumns(columnType))
				continue;
			String columnName = XmlConvert.DecodeName(reference.GetAttribute("type"));
			// The first reference to a column name wins; later duplicates are skipped.
			if (table.get_Columns().get_Item(columnName) != null)
				continue;
			DataColumn column = new DataColumn(columnName, ColumnType(columnType));
			if (attribute)
				column.set_ColumnMapping(MappingType.Attribute);
			// An attribute is nullable unless required is "yes"; an element is nullable only when
			// minOccurs is exactly "0", so a missing or different minOccurs gives a required
			// column.
			column.set_AllowDBNull(attribute ? !"yes".equals(reference.GetAttribute("required")) : "0".equals(reference.GetAttribute("minOccurs")));
			table.get_Columns().Add(column);
		}
	}

	private static Type ColumnType(XmlElement type)
	{
		// An undeclared referenced type or a missing dt:type falls back to System.String; matching
		// is exact and case-sensitive, so "i8" gives System.Int64 but "I8" gives System.String.
		String dataType = (type == null) ? null : type.GetAttribute("type", DATATYPES);
		for (int i = 0; dataType != null && i < DataTypes.length; i++)
			if (DataTypes[i][0].equals(dataType))
				return Type.GetType(DataTypes[i][1], "mscorlib");
		return Type.GetType("System.String", "mscorlib");
	}
}
