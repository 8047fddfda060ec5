/*
 * Writes a DataSet as an XML diffgram: a diffgr:diffgram root holding the current row data, then a
 * diffgr:before section with the original values of changed rows, then a diffgr:errors section
 * with row and column errors. The constructor fills rowsOrder with each row's index inside its own
 * table; Save hands that map to the current-data writer, and GenerateRow writes it as
 * msdata:rowOrder. Save drives the whole output. GenerateRow opens the before section lazily
 * through fBefore, and GenerateTableErrors opens the errors section lazily through fErrors. Save
 * closes each section only if its flag was set.
 */
package system.Data;

import system.Collections.hashtable;
import system.DBNull;
import system.Int32;
import system.Objectpeer;
import system.Run;
import system.Xml.XmlDocument;
import system.Xml.XmlWriter;
import system.string;

public class NewDiffgramGen extends Objectpeer {
    public XmlDocument _doc; 
    public DataSet _ds;
    public XmlWriter _xmlw;
    /**
     * Set to true once the diffgr:before or diffgr:errors element has been opened, so each section
     * is started at most once and Save knows whether it must close it.
     */
    public boolean fBefore = false, fErrors = false;
    /**
     * Maps each DataRow to a boxed Int32 giving its position in its own table's row collection.
     */
    public hashtable rowsOrder = null;
    public static final String AN_iNET = "system.data";
    /**
     * Counting all rows first sizes the map for every entry; e.g. tables of 2 and 3 rows give
     * capacity 5 and entries 0,1 and 0,1,2.
     */
    public NewDiffgramGen(DataSet ds) { 
        int dtcount = 0; DataTable dt = null; DataRowCollection dRowCollection = null;
        this.fBefore = this.fErrors = false; this.rowsOrder = null;
        _ds = ds;
        _doc = new XmlDocument();
        for(int count = 0; count < ds.get_Tables().get_Count(); count++) dtcount += ds.get_Tables().get_Item(count).get_Rows().get_Count();
        this.rowsOrder = new hashtable(dtcount);
        // each row is mapped to its position within its own table
        for (int i = 0; i < ds.get_Tables().get_Count(); i++) {
            dt = ds.get_Tables().get_Item(i);
            DataRowCollection dRowCol = dRowCollection = dt.get_Rows(); dtcount = dRowCol.get_Count();
            for (int j = 0; j < dtcount; j++) { this.rowsOrder.set_Item(dRowCol.get_Item(j), new Int32(j)); }
        }
    }
    /**
     * Returns true when no table has a row, including when the set has no tables at all; Save then
     * writes only the root element.
     */
    public boolean EmptyDataSet(DataSet ds) { 
        for (int i = 0; i < ds.get_Tables().get_Count(); i++) { if (ds.get_Tables().get_Item(i).get_Rows().get_Count() > 0) return false; }
        return true;
    }
    /**
     * Passing a null table makes Save cover every table in the set.
     */
    public void Save(XmlWriter xmlw) { this.Save(xmlw, (DataTable)null); }
    public void Save(XmlWriter xmlw, DataTable table) { 
        _xmlw = xmlw;
        // The root is written before any emptiness check, so an empty data set still yields a
        // diffgram element with the msdata namespace declared.
        _xmlw.WriteStartElement("diffgr", "diffgram", "urn:schemas-microsoft-com:xml-diffgram-v1");
        _xmlw.WriteAttributeString("xmlns", "msdata", (String)null, "urn:schemas-microsoft-com:xml-msdata");                
        if (!this.EmptyDataSet(_ds)) {
            // Current values are written first through XmlDataTreeWriter, which receives
            // rowsOrder; the before and errors sections follow in that order, all inside the root.
            XmlDataTreeWriter myCollectValues = new XmlDataTreeWriter(_ds, table); myCollectValues.SaveDiffgramData(_xmlw, this.rowsOrder);
            if (table == null) { for (int i = 0; i < _ds.get_Tables().get_Count(); i++) this.GenerateTable(_ds.get_Tables().get_Item(i)); }
            else { this.GenerateTable(table); }
            // fBefore is set only if some row was Modified or Deleted, so a set of only unchanged
            // or added rows has no before element to close.
            if (fBefore) { _xmlw.WriteEndElement(); }
            if (table == null) { for (int j = 0; j < _ds.get_Tables().get_Count(); j++) this.GenerateTableErrors(_ds.get_Tables().get_Item(j)); }
            else { this.GenerateTableErrors(table); }
            // fErrors is set only if some row or column error text was non-empty.
            if (fErrors) { _xmlw.WriteEndElement(); }
        }
        // The root is closed last and the writer is then flushed so all buffered output is pushed
        // out.
        _xmlw.WriteEndElement(); _xmlw.Flush();
    }
    public void GenerateTable(DataTable table) { 
        int trCount = 0; trCount = table.get_Rows().get_Count();
        // A table without rows adds nothing to the before section.
        if (trCount <= 0) return;
        for (int i = 0; i < trCount; i++) { this.GenerateRow(table.get_Rows().get_Item(i)); }
    }
    /**
     * For each row, writes an element under diffgr:errors when the row error text or any column
     * error text is non-empty; the element carries diffgr:id, plus diffgr:Error for a row error,
     * and one child per failing column with its own diffgr:Error.
     */
    public void GenerateTableErrors(DataTable table) { 
        String rowPrefix = null; String colPrefix = null;
        int tbRowCount = 0; int tbColCount = 0;
        boolean rowOpened = false; DataRow drow = null; String tbPre = "";
        String getColErr = ""; String colPre = ""; DataColumn dcolumn = null;
        tbRowCount = table.get_Rows().get_Count(); tbColCount = table.get_Columns().get_Count();
        if (tbRowCount <= 0) return;
        for (int i = 0; i < tbRowCount; i++) {
            rowOpened = false; drow = table.get_Rows().get_Item(i);
            Run.run(string.Concat(table.get_TableName(), Int32.ToString(drow.rowID)));
            // An empty table namespace gives an empty prefix; otherwise the table's own prefix is
            // used.
            rowPrefix = !string.op_Inequality_Boolean(table.get_Namespace(), "") ? "" : table.get_Prefix(); tbPre = rowPrefix;
            if (drow.get_HasErrors() && string.get_Length(drow.get_RowError()) > 0) { 
                if (!fErrors) { _xmlw.WriteStartElement("diffgr", "errors", "urn:schemas-microsoft-com:xml-diffgram-v1"); fErrors = true; }
                _xmlw.WriteStartElement(tbPre, drow.get_Table().get_EncodedTableName(), drow.get_Table().get_Namespace());
                // The id is the table name followed by rowID, e.g. table Orders with rowID 5 gives
                // Orders5, the same form GenerateRow writes.
                _xmlw.WriteAttributeString("diffgr", "id", "urn:schemas-microsoft-com:xml-diffgram-v1", string.Concat(drow.get_Table().get_TableName(), Int32.ToString(drow.rowID)));
                _xmlw.WriteAttributeString("diffgr", "Error", "urn:schemas-microsoft-com:xml-diffgram-v1", drow.get_RowError());
                rowOpened = true; 
            }
            if (tbColCount > 0) { 
                for (int j = 0; j < tbColCount; j++) { 
                    dcolumn = table.get_Columns().get_Item(j); getColErr = drow.GetColumnError(dcolumn);
                    colPrefix = !string.op_Inequality_Boolean(dcolumn.get_Namespace(), "") ? "" : dcolumn.get_Prefix(); colPre = colPrefix;
                    // Null and empty column errors are both skipped.
                    if (getColErr != null && string.get_Length(getColErr) != 0) { 
                        // rowOpened records whether this row's element is already open. A row with only
                        // column errors gets an element without an Error attribute.
                        if (!rowOpened) { 
                            if (!fErrors) { _xmlw.WriteStartElement("diffgr", "errors", "urn:schemas-microsoft-com:xml-diffgram-v1"); fErrors = true; }
                            _xmlw.WriteStartElement(tbPre, drow.get_Table().get_EncodedTableName(), drow.get_Table().get_Namespace());
                            _xmlw.WriteAttributeString("diffgr", "id", "urn:schemas-microsoft-com:xml-diffgram-v1", string.Concat(drow.get_Table().get_TableName(), Int32.ToString(drow.rowID)));
                            rowOpened = true; 
                        }
                        _xmlw.WriteStartElement(colPre, dcolumn.get_EncodedColumnName(), dcolumn.get_Namespace());
                        _xmlw.WriteAttributeString("diffgr", "Error", "urn:schemas-microsoft-com:xml-diffgram-v1", getColErr);
                        // Each column error element is closed at once, so the row element is again
                        // the innermost open element for the next column.
                        _xmlw.WriteEndElement();
                    }
                }
                // Closes the row element only if a row or column error opened one.
                if (rowOpened) { _xmlw.WriteEndElement(); }
            }
        }
    }
    /**
     * Writes one child of diffgr:before holding the Original values of a Modified or Deleted row,
     * tagged with its diffgr:id, optional hasErrors and parentId, and msdata:rowOrder.
     */
    public void GenerateRow(DataRow row) { 
        String prefix = null; DataRowState drState = null; DataTable dt = null;
        int dtcolcount = 0; String rowId = ""; String parentId = ""; String rowPrefix = ""; DataRow dr = null;
        drState = row.get_RowState();
        // rows in state 2 or 4 get no "before" entry
        if (drState.value__ == DataRowState.Unchanged.value__ || drState.value__ == DataRowState.Added.value__) return;
        // The first qualifying row opens the before section; later rows reuse it and Save closes
        // it.
        if (!fBefore) { _xmlw.WriteStartElement("diffgr", "before", "urn:schemas-microsoft-com:xml-diffgram-v1"); fBefore = true; }
        dt = row.get_Table(); dtcolcount = dt.get_Columns().get_Count(); rowId = string.Concat(dt.get_TableName(), Int32.ToString(row.rowID));
        parentId = null;
        // A parent id is looked up, using the Original version, only for Deleted rows whose table has a
        // nested parent relation.
        if (drState.value__ == DataRowState.Deleted.value__ && row.get_Table().get_nestedParentRelation() != null) { 
            dr = row.GetParentRow(row.get_Table().get_nestedParentRelation(), new DataRowVersion(256L));
            // If no original parent row is found, parentId stays null and no parentId attribute is
            // written.
            if (dr != null) { parentId = string.Concat(dr.get_Table().get_TableName(), Int32.ToString(dr.rowID)); }
        }
        prefix = (!string.op_Inequality_Boolean(dt.get_Namespace(), "")) ? "" : dt.get_Prefix(); rowPrefix = prefix;
        if (dt.get_XmlText() != null) row.get_Item(dt.get_XmlText(), new DataRowVersion(256L));
        else Run.run(DBNull.Value);                 
        _xmlw.WriteStartElement(rowPrefix, row.get_Table().get_EncodedTableName(), row.get_Table().get_Namespace());
        _xmlw.WriteAttributeString("diffgr", "id", "urn:schemas-microsoft-com:xml-diffgram-v1", rowId);
        // Only Deleted rows get the hasErrors flag here, and only when
        // XmlDataTreeWriter.RowHasErrors reports an error.
        if (drState.value__ == DataRowState.Deleted.value__ && XmlDataTreeWriter.RowHasErrors(row)) { 
            _xmlw.WriteAttributeString("diffgr", "hasErrors", "urn:schemas-microsoft-com:xml-diffgram-v1", "true");
        }

        if (parentId != null) { _xmlw.WriteAttributeString("diffgr", "parentId", "urn:schemas-microsoft-com:xml-diffgram-v1", parentId); }
        // The row's index from the map built in the constructor; the third row of its table writes
        // rowOrder 2.
        _xmlw.WriteAttributeString("msdata", "rowOrder", "urn:schemas-microsoft-com:xml-msdata", Objectpeer.ToString(this.rowsOrder.get_Item(row))); 
        // attribute-like columns (mapping 2 and 4) first, then element-like ones (mapping 1 and 3)
        for (int i = 0; i < dtcolcount; i++) { if (row.get_Table().get_Columns().get_Item(i).get_ColumnMapping().value__ == MappingType.Attribute.value__ || row.get_Table().get_Columns().get_Item(i).get_ColumnMapping().value__ == MappingType.Hidden.value__) { this.GenerateColumn(row, row.get_Table().get_Columns().get_Item(i), DataRowVersion.Original); } }
        for (int j = 0; j < dtcolcount; j++) { if (row.get_Table().get_Columns().get_Item(j).get_ColumnMapping().value__ == MappingType.Element.value__ || row.get_Table().get_Columns().get_Item(j).get_ColumnMapping().value__ == MappingType.SimpleContent.value__) { this.GenerateColumn(row, row.get_Table().get_Columns().get_Item(j), DataRowVersion.Original); } }
        // Closes the row element opened above.
        _xmlw.WriteEndElement();
    }
    /**
     * Writes one column's value, taken for the given version, into the element currently open; a
     * null value is omitted except for the content column kind, which writes xsi:nil instead.
     */
    public void GenerateColumn(DataRow row, DataColumn col, DataRowVersion version) { 
        String prefix = null; String value = ""; String strPre = ""; MappingType maptype = null;
        value = (String)null;
        value = col.GetColumnValueAsString(row, new DataRowVersion(version.value__));
        if (value == null) {
            if (col.get_ColumnMapping().value__ != MappingType.SimpleContent.value__) return; 
            _xmlw.WriteAttributeString("xsi", "nil", "http://www.w3.org/2001/XMLSchema-instance", "true");
            return; 
        }
        // Same prefix rule as for tables: an empty column namespace gives an empty prefix.
        prefix = !string.op_Inequality_Boolean(col.get_Namespace(), "") ? "" : col.get_Prefix(); strPre = prefix;
        maptype = col.get_ColumnMapping();
        // Mapping value 1 writes a child element, 2 a plain attribute, 3 bare text in the row
        // element, and 4 an msdata attribute named hidden plus the encoded column name; any other
        // value writes nothing.
        switch ((int) maptype.value__) {
            default: break;
            case 1:            
                _xmlw.WriteStartElement(strPre, col.get_EncodedColumnName(), col.get_Namespace());

                _xmlw.WriteString(value); _xmlw.WriteEndElement(); break;
            case 2:
                _xmlw.WriteAttributeString(strPre, col.get_EncodedColumnName(), col.get_Namespace(), value);
                break;
            case 3:
                    _xmlw.WriteString(value);
                break;
            case 4:
                    _xmlw.WriteAttributeString("msdata", string.Concat("hidden", col.get_EncodedColumnName()), "urn:schemas-microsoft-com:xml-msdata", value);
                break;
        }
    }
    /**
     * Joins prefix and name with a colon, e.g. p and Id give p:Id; a null prefix returns the name
     * alone.
     */
    public static String QualifiedName(String prefix, String name) { if (prefix == null) { return name; } return string.Concat(prefix, ":", name); }	

    /**
     * Builds no row map, so _ds and rowsOrder stay null until assigned.
     */
    public NewDiffgramGen() {}
}
