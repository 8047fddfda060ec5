/*
 * Applies the diffgram blocks that follow the current data to rows that XmlDataLoader already
 * loaded, matching them by the diffgram id kept in the DataSet's row-id map. LoadDiffGram reads
 * each diffgram-namespace element into a node and sends each of its child elements to LoadBefore
 * or LoadErrors, depending on whether the block is "before". LoadBefore builds a detached row from
 * the old values. If a row has the same id, the new row's record becomes that row's original
 * version; if not, the new row is added and then deleted. The ids must therefore be registered
 * before this runs.
 */
package system.Data;

import system.Objectpeer;
import system.Xml.XmlAttribute;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.Xml.XmlReader;

/**
 * Reads the before and errors blocks of a diffgram. A row in the before block gets those values
 * as its original version; one whose id no current row has was deleted. The errors block sets
 * row and column errors.
 */
public class XMLDiffLoader extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public XMLDiffLoader()
	{
	}

	public void LoadDiffGram(DataSet ds, XmlReader reader)
	{
		XmlDocument document = new XmlDocument();
		// The loop continues only while the reader stands on a diffgram-namespace element; any
		// other element ends the load, with the reader left on it.
		while (!reader.get_EOF() && reader.get_NodeType().value__ == XmlNodeType.Element.value__
				&& XmlDataTreeWriter.DIFFGRAM.equals(reader.get_NamespaceURI()))
		{
			boolean before = reader.get_LocalName().equals("before");
			// The block's children are walked from the node tree, and the loop below steps the
			// reader on from wherever ReadNode left it.
			XmlNode block = document.ReadNode(reader);
			for (XmlNode child = block.get_FirstChild(); child != null; child = child.get_NextSibling())
				if (child instanceof XmlElement)
				{
					if (before)
						LoadBefore(ds, (XmlElement) child);
					else
						LoadErrors(ds, (XmlElement) child);
				}
			// Skips whitespace and other non-element nodes between blocks; an end tag also stops
			// it, and that end tag then ends the outer loop as well.
			while (!reader.get_EOF() && reader.get_NodeType().value__ != XmlNodeType.Element.value__
					&& reader.get_NodeType().value__ != XmlNodeType.EndElement.value__)
				reader.Read();
		}
	}

	private void LoadBefore(DataSet ds, XmlElement element)
	{
		// Elements whose name matches no table are ignored.
		DataTable table = ds.get_Tables().get_Item(element.get_LocalName());
		if (table == null)
			return;
		String id = element.GetAttribute("id", XmlDataTreeWriter.DIFFGRAM);
		// Null when no current row carries this id, which is the case of a deleted row.
		DataRow row = (DataRow) ds.get_RowDiffId().get_Item(id);
		// NewRow gives a detached row whose values sit in a temporary record; that record becomes
		// the original version below.
		DataRow original = table.NewRow();
		XmlAttributeCollection attributes = element.get_Attributes();
		for (int i = 0; attributes != null && i < attributes.get_Count(); i++)
		{
			XmlAttribute attribute = attributes.get_ItemOf(i);
			String ns = attribute.get_NamespaceURI();
			String name = attribute.get_LocalName();
			// Hidden columns arrive as msdata attributes named hidden plus the column name, so
			// cutting six characters turns hiddenCode into Code; any other namespaced attribute,
			// such as the diffgram id, is skipped.
			if (XmlTreeGen.MSDATA.equals(ns) && name.startsWith("hidden"))
				name = name.substring(6);
			else if (ns != null && ns.length() != 0)
				continue;
			DataColumn column = table.get_Columns().get_Item(system.Xml.XmlConvert.DecodeName(name));
			if (column != null)
				XmlDataLoader.SetValue(original, column, attribute.get_Value());
		}
		for (XmlNode child = element.get_FirstChild(); child != null; child = child.get_NextSibling())
		{
			if (!(child instanceof XmlElement))
				continue;
			DataColumn column = table.get_Columns().get_Item(system.Xml.XmlConvert.DecodeName(child.get_LocalName()));
			if (column != null)
				XmlDataLoader.SetValue(original, column, child.get_InnerText());
		}
		// Adding, accepting and then deleting the row leaves it with only an original version and
		// the state Deleted.
		if (row == null)
		{
			table.get_Rows().Add(original);
			original.AcceptChanges();
			original.Delete();
			return;
		}
		// The temporary record is taken from the detached row so that it is not reused with that
		// row, and the record manager is pointed at the existing row instead.
		int record = original.tempRecord;
		original.tempRecord = -1;
		table.recordManager.set_Item(record, row);
		// The old original record is freed only when it is separate from the current record; when
		// both are the same record, the current version still uses it and it must stay.
		if (row.oldRecord != -1 && row.oldRecord != row.newRecord)
			table.FreeRecord(row.oldRecord);
		row.oldRecord = record;
		table.RecordChanged(record);
	}

	private void LoadErrors(DataSet ds, XmlElement element)
	{
		DataTable table = ds.get_Tables().get_Item(element.get_LocalName());
		if (table == null)
			return;
		// Error entries for unknown tables or unknown ids are ignored.
		DataRow row = (DataRow) ds.get_RowDiffId().get_Item(element.GetAttribute("id", XmlDataTreeWriter.DIFFGRAM));
		if (row == null)
			return;
		String error = element.GetAttribute("Error", XmlDataTreeWriter.DIFFGRAM);
		if (error != null && error.length() != 0)
			row.set_RowError(error);
		for (XmlNode child = element.get_FirstChild(); child != null; child = child.get_NextSibling())
		{
			if (!(child instanceof XmlElement))
				continue;
			DataColumn column = table.get_Columns().get_Item(system.Xml.XmlConvert.DecodeName(child.get_LocalName()));
			// Each child element names a column, and its diffgram Error attribute becomes that
			// column's error.
			if (column != null)
				row.SetColumnError(column, ((XmlElement) child).GetAttribute("Error", XmlDataTreeWriter.DIFFGRAM));
		}
	}
}
