/*
 * Serializes rows through an XmlWriter kept in fields set by Save or SaveDiffgramData. Those two
 * must be the entry points, because WriteTables and WriteRow read the fields. Tables are written
 * in collection order and rows in their collection order. Each row writes its attribute and hidden
 * columns first, while its start tag is open, and then its text and element columns. The diffgram
 * id is the table name plus the row's rowID, which is the key XMLDiffLoader looks rows up by once
 * XmlDataLoader has registered it.
 */
package system.Data;

import system.Objectpeer;
import system.Collections.hashtable;
import system.Xml.XmlWriter;

/**
 * Writes the current rows of a DataSet (or of one of its tables) as XML: the DataSet element,
 * optionally its schema, then one element per row with a child element or attribute per column.
 * In a diffgram each row also carries its id, its position and whether it was inserted or
 * modified.
 */
public class XmlDataTreeWriter extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	/**
	 * Namespace of the diffgram attributes and blocks, shared with the loaders.
	 */
	public static final String DIFFGRAM = "urn:schemas-microsoft-com:xml-diffgram-v1";

	private DataSet ds;
	/**
	 * When set, only this table's rows are written.
	 */
	private DataTable onlyTable;
	private XmlWriter xmlw;
	/**
	 * Optional map from a row to its written row order; rows missing from it use their position.
	 */
	private hashtable rowsOrder;
	private boolean isDiffgram;

	public XmlDataTreeWriter(DataSet ds)
	{
		this(ds, null);
	}

	public XmlDataTreeWriter(DataSet ds, DataTable table)
	{
		this.ds = ds;
		this.onlyTable = table;
	}

	public static boolean RowHasErrors(DataRow row)
	{
		return row.get_HasErrors();
	}

	public void Save(XmlWriter xw, boolean writeSchema)
	{
		xmlw = xw;
		// Reset so that a writer used earlier for a diffgram writes plain data here.
		isDiffgram = false;
		xw.WriteStartElement(ds.get_Prefix(), system.Xml.XmlConvert.EncodeLocalName(ds.get_DataSetName()), ds.get_Namespace());
		if (writeSchema)
		{
			if (onlyTable == null)
				new XmlTreeGen(SchemaFormat.Public).Save(ds, xw);
			else
				new XmlTreeGen(SchemaFormat.Public).Save(onlyTable, xw);
		}
		WriteTables();
		xw.WriteEndElement();
		xw.Flush();
	}

	/**
	 * The current data part of a diffgram; deleted rows are left to the before block.
	 */
	public void SaveDiffgramData(XmlWriter xw, hashtable rowsOrder)
	{
		xmlw = xw;
		this.rowsOrder = rowsOrder;
		isDiffgram = true;
		// No schema and no flush here, since the caller writes the rest of the diffgram around
		// this element.
		xw.WriteStartElement(ds.get_Prefix(), system.Xml.XmlConvert.EncodeLocalName(ds.get_DataSetName()), ds.get_Namespace());
		WriteTables();
		xw.WriteEndElement();
	}

	private void WriteTables()
	{
		for (int i = 0; i < ds.get_Tables().get_Count(); i++)
		{
			DataTable table = ds.get_Tables().get_Item(i);
			if (onlyTable != null && table != onlyTable)
				continue;
			for (int j = 0; j < table.get_Rows().get_Count(); j++)
			{
				DataRow row = table.get_Rows().get_Item(j);
				// Rows whose newRecord is -1 have no current version, as with deleted rows, and
				// are skipped.
				if (row.newRecord != -1)
					WriteRow(row, j);
			}
		}
	}

	private void WriteRow(DataRow row, int position)
	{
		DataTable table = row.get_Table();
		// A table without a namespace is written without a prefix, even if it has one.
		String prefix = (table.get_Namespace().length() == 0) ? "" : table.get_Prefix();
		xmlw.WriteStartElement(prefix, table.get_EncodedTableName(), table.get_Namespace());
		if (isDiffgram)
		{
			// For table Orders and rowID 3, the id is Orders3.
			xmlw.WriteAttributeString("diffgr", "id", DIFFGRAM, table.get_TableName() + row.rowID);
			Object order = (rowsOrder != null) ? rowsOrder.get_Item(row) : null;
			// A value from the order map takes precedence over the row's position in its table.
			xmlw.WriteAttributeString("msdata", "rowOrder", XmlTreeGen.MSDATA, String.valueOf(order != null ? order : position));
			// Unchanged rows carry no hasChanges mark; only Added and Modified are marked.
			long state = row.get_RowState().value__;
			if (state == DataRowState.Added.value__)
				xmlw.WriteAttributeString("diffgr", "hasChanges", DIFFGRAM, "inserted");
			else if (state == DataRowState.Modified.value__)
				xmlw.WriteAttributeString("diffgr", "hasChanges", DIFFGRAM, "modified");
			if (RowHasErrors(row))
				xmlw.WriteAttributeString("diffgr", "hasErrors", DIFFGRAM, "true");
		}
		DataColumnCollection columns = table.get_Columns();
		for (int i = 0; i < columns.get_Count(); i++)
		{
			DataColumn column = columns.get_Item(i);
			long mapping = column.get_ColumnMapping().value__;
			// First pass: attribute and hidden columns, which must be written while the start tag
			// is still open.
			if (mapping != MappingType.Attribute.value__ && mapping != MappingType.Hidden.value__)
				continue;
			String value = column.GetColumnValueAsString(row, DataRowVersion.Current);
			// A null string value writes nothing for the column.
			if (value == null)
				continue;
			if (mapping == MappingType.Attribute.value__)
				xmlw.WriteAttributeString("", column.get_EncodedColumnName(), "", value);
			else if (isDiffgram)
				xmlw.WriteAttributeString("msdata", "hidden" + column.get_EncodedColumnName(), XmlTreeGen.MSDATA, value);
		}
		for (int i = 0; i < columns.get_Count(); i++)
		{
			DataColumn column = columns.get_Item(i);
			String value = column.GetColumnValueAsString(row, DataRowVersion.Current);
			if (value == null)
				continue;
			// Second pass: a SimpleContent value is text of the row element itself and Element
			// columns become child elements; attribute and hidden columns are ignored here.
			if (column.get_ColumnMapping().value__ == MappingType.SimpleContent.value__)
				xmlw.WriteString(value);
			else if (column.get_ColumnMapping().value__ == MappingType.Element.value__)
			{
				String columnPrefix = (column.get_Namespace().length() == 0) ? "" : column.get_Prefix();
				xmlw.WriteStartElement(columnPrefix, column.get_EncodedColumnName(), column.get_Namespace());
				xmlw.WriteString(value);
				xmlw.WriteEndElement();
			}
		}
		xmlw.WriteEndElement();
	}
}
