/*
 * Turns XML into rows of tables the DataSet already has, matching element and attribute names to
 * table and column names after XmlConvert.DecodeName. LoadData reads either a whole document or,
 * from a reader, one element at a time into a node tree, and passes each element to LoadElement,
 * which finds its table and calls LoadRow. LoadRow fills a new row from attributes, child elements
 * and text, and links it to its parent row through the nested relation. It then adds the row and
 * recurses into children that name other tables. InferSchema is a separate pass that creates the
 * tables and columns LoadData needs.
 */
package system.Data;

import system.DBNull;
import system.Objectpeer;
import system.Type;
import system.Xml.XmlAttribute;
import system.Xml.XmlAttributeCollection;
import system.Xml.XmlDocument;
import system.Xml.XmlElement;
import system.Xml.XmlNode;
import system.Xml.XmlNodeType;
import system.Xml.XmlReader;

/**
 * Loads XML rows into the tables of a DataSet: an element named like a table is a row, its
 * child elements and attributes named like columns are the values, and a child element named
 * like another table is a nested row. InferSchema first makes the tables and string columns that
 * a document implies. In a diffgram the rows keep their ids and insert marks for XMLDiffLoader.
 */
public class XmlDataLoader extends Objectpeer
{
	public static final String AN_iNET = "system.data";

	public DataSet dataSet;
	public boolean fIsXdr;
	public XmlElement topNode;
	/**
	 * Set for diffgram data: rows then keep their inserted state and register their diffgram ids.
	 */
	public boolean isDiffgram = false;
	/**
	 * Owner document for the nodes read from a reader.
	 */
	private XmlDocument document = new XmlDocument();

	public XmlDataLoader(DataSet dataset, boolean IsXdr)
	{
		this(dataset, IsXdr, null);
	}

	public XmlDataLoader(DataSet dataset, boolean IsXdr, XmlElement topNode)
	{
		this.dataSet = dataset;
		this.fIsXdr = IsXdr;
		this.topNode = topNode;
	}

	/**
	 * Reads the element the reader stands on; in a diffgram, all its sibling row elements.
	 */
	public void LoadData(XmlReader reader)
	{
		// The starting depth bounds the loop: it stops once the reader leaves that level or
		// reaches an end tag, such as the close of the enclosing element.
		int depth = reader.get_Depth();
		do
		{
			if (reader.get_NodeType().value__ != XmlNodeType.Element.value__)
			{
				// Non-element nodes such as whitespace are skipped, and running out of input ends
				// the load.
				if (!reader.Read())
					return;
				continue;
			}
			// The element and its subtree become nodes, and the loop condition then tests the node
			// the reader is left on.
			XmlNode node = document.ReadNode(reader);
			if (node instanceof XmlElement)
				LoadElement((XmlElement) node, null);
			// Outside a diffgram, only one element is read per call.
			if (!isDiffgram)
				return;
		}
		while (!reader.get_EOF() && reader.get_Depth() >= depth && reader.get_NodeType().value__ != XmlNodeType.EndElement.value__);
	}

	/**
	 * Loads the rows below the document element, which stands for the DataSet.
	 */
	public void LoadData(XmlDocument xdoc)
	{
		XmlElement root = xdoc.get_DocumentElement();
		if (root == null)
			return;
		String rootName = system.Xml.XmlConvert.DecodeName(root.get_LocalName());
		// The root is itself a row when it names a table other than the DataSet; otherwise each of
		// its child elements is a row.
		if (dataSet.get_Tables().get_Item(rootName) != null && !rootName.equals(dataSet.get_DataSetName()))
		{
			LoadElement(root, null);
			return;
		}
		for (XmlNode child = root.get_FirstChild(); child != null; child = child.get_NextSibling())
			if (child instanceof XmlElement)
				LoadElement((XmlElement) child, null);
	}

	private void LoadElement(XmlElement element, DataRow parentRow)
	{
		// An element that names no table is skipped along with its whole subtree.
		DataTable table = dataSet.get_Tables().get_Item(system.Xml.XmlConvert.DecodeName(element.get_LocalName()));
		if (table == null)
			return;
		LoadRow(table, element, parentRow);
	}

	private void LoadRow(DataTable table, XmlElement element, DataRow parentRow)
	{
		DataRow row = table.NewRow();
		String diffId = null;
		String changes = null;
		XmlAttributeCollection attributes = element.get_Attributes();
		for (int i = 0; attributes != null && i < attributes.get_Count(); i++)
		{
			XmlAttribute attribute = attributes.get_ItemOf(i);
			String ns = attribute.get_NamespaceURI();
			// Diffgram attributes are not columns: id and hasChanges are kept for after the row is
			// added, and any other diffgram attribute is dropped.
			if (XmlDataTreeWriter.DIFFGRAM.equals(ns))
			{
				if (attribute.get_LocalName().equals("id"))
					diffId = attribute.get_Value();
				else if (attribute.get_LocalName().equals("hasChanges"))
					changes = attribute.get_Value();
				continue;
			}
			String name = attribute.get_LocalName();
			// Same hidden-column rule as XMLDiffLoader: msdata:hiddenX fills column X, and other
			// namespaced attributes are ignored.
			if (XmlTreeGen.MSDATA.equals(ns) && name.startsWith("hidden"))
				name = name.substring(6);
			else if (ns != null && ns.length() != 0)
				continue;
			DataColumn column = table.get_Columns().get_Item(system.Xml.XmlConvert.DecodeName(name));
			if (column != null)
				SetValue(row, column, attribute.get_Value());
		}
		// Collects the row element's own text and CDATA, which becomes the value of the table's
		// XmlText column.
		StringBuilder text = new StringBuilder();
		for (XmlNode child = element.get_FirstChild(); child != null; child = child.get_NextSibling())
		{
			if (!(child instanceof XmlElement))
			{
				if (child.get_NodeType().value__ == XmlNodeType.Text.value__ || child.get_NodeType().value__ == XmlNodeType.CDATA.value__)
					text.append(child.get_InnerText());
				continue;
			}
			XmlElement childElement = (XmlElement) child;
			DataColumn column = table.get_Columns().get_Item(system.Xml.XmlConvert.DecodeName(childElement.get_LocalName()));
			// Only Element-mapped columns take child element text, so an element that shares an
			// attribute column's name does not overwrite it.
			if (column != null && column.get_ColumnMapping().value__ == MappingType.Element.value__)
			{
				// An element marked xsi:nil true is not set, so the column keeps its new-row
				// value.
				if (!"true".equals(childElement.GetAttribute("nil", "http://www.w3.org/2001/XMLSchema-instance")))
					SetValue(row, column, childElement.get_InnerText());
			}
		}
		DataColumn textColumn = table.get_XmlText();
		// Empty text leaves the text column unset.
		if (textColumn != null && text.length() != 0)
			SetValue(row, textColumn, text.toString());
		DataRelation nested = table.get_nestedParentRelation();
		// The row is linked only when the parent row belongs to the nested relation's parent
		// table; a row nested under an unrelated row stays unlinked.
		if (parentRow != null && nested != null && nested.get_ParentTable() == parentRow.get_Table())
			row.SetParentRow(parentRow, nested);
		table.get_Rows().Add(row);
		// Rows become Unchanged unless the diffgram marks them inserted, in which case they stay
		// Added; modified rows are accepted here, and XMLDiffLoader later gives them their
		// original values.
		if (!isDiffgram || !"inserted".equals(changes))
			row.AcceptChanges();
		// Registering the id lets XMLDiffLoader find this row from the before and errors blocks.
		if (isDiffgram && diffId != null)
			dataSet.get_RowDiffId().set_Item(diffId, row);
		// Nested rows are loaded after this row is added, so their parent is already in its table
		// when they link to it.
		for (XmlNode child = element.get_FirstChild(); child != null; child = child.get_NextSibling())
			if (child instanceof XmlElement)
			{
				String childName = system.Xml.XmlConvert.DecodeName(child.get_LocalName());
				DataTable childTable = dataSet.get_Tables().get_Item(childName);
				// A child that names both a table and a column of this table was already used as a
				// column value, so it is not also loaded as a row.
				if (childTable != null && table.get_Columns().get_Item(childName) == null)
					LoadRow(childTable, (XmlElement) child, row);
			}
	}

	public static void SetValue(DataRow row, DataColumn column, String text)
	{
		// Computed columns take their value from their expression, so XML values for them are
		// dropped.
		if (column.get_Computed())
			return;
		// A null text stores DBNull; any other text is parsed by the column's storage from the XML
		// form of its type.
		row.set_Item(column, (text == null) ? DBNull.Value : column.get_Storage().ConvertXmlToObject(text));
	}

	/**
	 * Makes the tables and columns the document implies: each child of the root is a row of a
	 * table of its name; its attributes and text-only children are string columns, and children
	 * with children of their own are rows of nested tables.
	 */
	public void InferSchema(XmlDocument xdoc, String[] excludedNamespaces)
	{
		XmlElement root = xdoc.get_DocumentElement();
		if (root == null)
			return;
		// The DataSet takes the root's name only when it has no tables yet, so inferring into a
		// filled DataSet keeps its name.
		if (dataSet.get_Tables().get_Count() == 0)
			dataSet.set_DataSetName(system.Xml.XmlConvert.DecodeName(root.get_LocalName()));
		for (XmlNode child = root.get_FirstChild(); child != null; child = child.get_NextSibling())
			if (child instanceof XmlElement && !IsExcluded(child.get_NamespaceURI(), excludedNamespaces))
				InferTable((XmlElement) child, null, excludedNamespaces);
	}

	private static boolean IsExcluded(String ns, String[] excludedNamespaces)
	{
		// Schema, diffgram and msdata content is never taken for data.
		if (XmlDataTreeWriter.DIFFGRAM.equals(ns) || XmlTreeGen.MSDATA.equals(ns) || XmlTreeGen.XSD.equals(ns))
			return true;
		for (int i = 0; excludedNamespaces != null && i < excludedNamespaces.length; i++)
			if (excludedNamespaces[i].equals(ns))
				return true;
		return false;
	}

	private static boolean HasChildElements(XmlNode node)
	{
		for (XmlNode child = node.get_FirstChild(); child != null; child = child.get_NextSibling())
			if (child instanceof XmlElement)
				return true;
		return false;
	}

	private void InferTable(XmlElement element, DataTable parent, String[] excludedNamespaces)
	{
		String name = system.Xml.XmlConvert.DecodeName(element.get_LocalName());
		DataTable table = dataSet.get_Tables().get_Item(name);
		if (table == null)
		{
			table = new DataTable(name);
			dataSet.get_Tables().Add(table);
		}
		// Every inferred column is a string; no types are guessed from values.
		Type stringType = Type.GetType("System.String", "mscorlib");
		XmlAttributeCollection attributes = element.get_Attributes();
		for (int i = 0; attributes != null && i < attributes.get_Count(); i++)
		{
			XmlAttribute attribute = attributes.get_ItemOf(i);
			String ns = attribute.get_NamespaceURI();
			// Namespaced attributes and namespace declarations are not columns.
			if ((ns != null && ns.length() != 0) || attribute.get_Name().startsWith("xmlns"))
				continue;
			String columnName = system.Xml.XmlConvert.DecodeName(attribute.get_LocalName());
			if (table.get_Columns().get_Item(columnName) == null)
			{
				DataColumn column = new DataColumn(columnName, stringType);
				column.set_ColumnMapping(MappingType.Attribute);
				table.get_Columns().Add(column);
			}
		}
		for (XmlNode child = element.get_FirstChild(); child != null; child = child.get_NextSibling())
		{
			if (!(child instanceof XmlElement) || IsExcluded(child.get_NamespaceURI(), excludedNamespaces))
				continue;
			// An element with child elements becomes a table of its own and is inferred
			// recursively; a text-only child becomes a string column.
			if (HasChildElements(child))
				InferTable((XmlElement) child, table, excludedNamespaces);
			else
			{
				String columnName = system.Xml.XmlConvert.DecodeName(child.get_LocalName());
				// Skipped when the name is already a column or a table, so an element inferred as
				// a table elsewhere does not also become a column.
				if (table.get_Columns().get_Item(columnName) == null && dataSet.get_Tables().get_Item(columnName) == null)
					table.get_Columns().Add(columnName, stringType);
			}
		}
	}
}
