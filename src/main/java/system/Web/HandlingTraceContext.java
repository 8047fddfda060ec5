/*
 * Builds HtmlTable controls and a CSS block that render trace data held in DataTable objects as
 * HTML. Each public builder starts with a full-width title row and, except for the details table,
 * a "subhead" header row, then adds one row per data row. Rows and cells are appended in call
 * order through the private AddRow, AddHeaderCell and AddCell helpers. Data rows switch between no
 * class and the "alt" class. The rules from get_StyleSheet give "alt", "subhead" and the other
 * classes their look inside a span of class tracecontent.
 */
package system.Web;

import java.util.Hashtable;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Convert;
import system.DBNull;
import system.Data.DataColumn;
import system.Data.DataRow;
import system.Data.DataTable;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Objectpeer;
import system.Web.UI.HtmlControls.HtmlTable;
import system.Web.UI.HtmlControls.HtmlTableCell;
import system.Web.UI.HtmlControls.HtmlTableRow;
import system.object;

public class HandlingTraceContext extends Objectpeer {

	public static final String AN_iNET = "system.web";
	/**
	 * Appends a "td" cell to the end of the row, with the text set as raw inner HTML, so callers
	 * must encode any text that should not be read as markup. The cell is returned so that callers
	 * can set attributes on it.
	 */
	private static HtmlTableCell AddCell(HtmlTableRow trow, String text) {
		HtmlTableCell cell = new HtmlTableCell("td");
		cell.set_InnerHtml(text);
		trow.get_Cells().Add(cell); 
		return cell;
	}
	/**
	 * Works like AddCell but creates a "th" header cell.
	 */
	private static HtmlTableCell AddHeaderCell(HtmlTableRow trow, String text) {
		HtmlTableCell cell = new HtmlTableCell("th");
		cell.set_InnerHtml(text);
		trow.get_Cells().Add(cell); 
		return cell;
	}
		
	/**
	 * A null table is rejected before any row is created. Otherwise the new empty row goes at the
	 * end, so rows appear in the order of the calls.
	 */
	private static HtmlTableRow AddRow(HtmlTable t) {
		if(t==null)
			throw new ArgumentNullException();
		HtmlTableRow row = new HtmlTableRow();
		t.get_Rows().Add(row);
		return row;
		}

	/*
		This method creates an html table from a given data table and returns a system.Web.UI.HtmlControls.HtmlTable. 
		This method is used to render the control tree, indenting each control under its parent.
	*/
		public static HtmlTable CreateControlTable(DataTable datatable) {
		//Contruct a HtmlTable
		HtmlTable htmlTable = new HtmlTable();
		HtmlTableRow htmlTableRow;
		HtmlTableCell htmlTableCell;
		int j=0;
		// Maps each control id to its nesting depth. A row reads its parent's depth and stores its
		// own id at that depth plus one, so its children can look it up.
		Hashtable hashTable = new Hashtable();
		boolean tricolor = false;
		
		htmlTable.set_Width("100%");
		htmlTable.set_CellPadding(0);
		htmlTable.set_CellSpacing(0);
		
		//Add title row to the table
		htmlTableRow = AddRow(htmlTable);

		//Title row holds a single cell with the table name
		htmlTableCell = AddHeaderCell(htmlTableRow, "<h3><b>"+datatable.get_TableName()+"</b></h3>");
		htmlTableCell.get_Attributes().set_Item("class", "alt");
		// The title spans the four header columns that are added next.
		htmlTableCell.set_ColSpan(4);
		htmlTableCell.set_Align("left");
		
		htmlTableRow = AddRow(htmlTable);
		htmlTableRow.get_Attributes().set_Item("class", "subhead");
		htmlTableRow.set_Align("left");
		//Render header of control table
		htmlTableCell = AddHeaderCell(htmlTableRow, "Control_Id");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Type");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Render Size Bytes (including children)");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Viewstate Size Bytes (excluding children)");

		String parentId;
		String controlId1;

		//Nesting depth of each control, keyed by control id
		hashTable.put("ROOT", new Int32(0));


		IEnumerator iEnum = datatable.get_Rows().GetEnumerator();
		// Render one row per control
		while (iEnum.MoveNext_IEnumerator()) {

			parentId = (String)((DataRow)iEnum.get_Current_IEnumerator()).get_Item("Parent_Id");
			// The control id is HTML-encoded once, and that encoded text is both displayed and
			// stored as the depth key.
			controlId1 = HttpUtility.HtmlEncode(Convert.ToString(((DataRow)iEnum.get_Current_IEnumerator()).get_Item("Control_Id")));

			// Example: a row whose parent is ROOT reads j = 0, gets no indent and stores its id
			// with 1. Its child reads 1 and is indented by four non-breaking spaces, and a
			// grandchild gets eight.
			j = ((Int32)hashTable.get(parentId)).value;

			hashTable.put(controlId1, new Int32(j+1));

			StringBuffer    strBuf = new StringBuffer();
			for(int i=0;i<j;i++)
				strBuf.append("&nbsp;&nbsp;&nbsp;&nbsp;"); //indent by nesting depth

			// An empty control id is displayed as "Trace_Page" after the indent.
			if (controlId1.length() == 0)
				strBuf.append("Trace_Page");
			else
				strBuf.append(controlId1);

			htmlTableRow = AddRow(htmlTable);
			htmlTableCell = AddCell(htmlTableRow, strBuf.toString());
			htmlTableCell = AddCell(htmlTableRow, Convert.ToString(((DataRow)iEnum.get_Current_IEnumerator()).get_Item("Type")));

			// A size column may hold null or DBNull, and then the cell shows "---". Otherwise the
			// value must be an Int32, and it is formatted with invariant culture so the text does
			// not depend on the locale.
			Object obj = ((DataRow)iEnum.get_Current_IEnumerator()).get_Item("Render_Size");
			if(obj!=null && !(obj instanceof DBNull)) {
				htmlTableCell = AddCell(htmlTableRow, Int32.ToString(((Int32)obj).value, NumberFormatInfo.get_InvariantInfo()));
			}
			else {
				htmlTableCell = AddCell(htmlTableRow, "---");
			}
			obj = ((DataRow)iEnum.get_Current_IEnumerator()).get_Item("Viewstate_Size");
			if(obj!=null && !(obj instanceof DBNull)) {
				htmlTableCell = AddCell(htmlTableRow, Int32.ToString(((Int32)obj).value, NumberFormatInfo.get_InvariantInfo()));
			}
			else {
				htmlTableCell = AddCell(htmlTableRow, "---");
			}
			// tricolor starts false, so the first data row has no class, the second gets "alt",
			// and so on in turn.
			if (tricolor)
				htmlTableRow.get_Attributes().set_Item("class", "alt");
			tricolor = !tricolor;
		}
		return htmlTable;
	}


	/**
	 * Builds a fixed request-details table from the first row only. The table must have at least
	 * one row and the columns Session_Id, Request_Type, Time_of_Request, Status_Code,
	 * Request_Encoding and Response_Encoding. Each of the three body rows pairs two label cells
	 * with two value cells.
	 */
	public static HtmlTable CreateDetailsTable(DataTable datatable) {
		//Contruct a HtmlTable
		HtmlTable htmlTable = new HtmlTable();
		HtmlTableRow htmlTableRow;
		HtmlTableCell htmlTableCell;
		
		htmlTable.set_Width("100%");
		htmlTable.set_CellPadding(0);
		htmlTable.set_CellSpacing(0);
		
		//Add title row to the table
		htmlTableRow = AddRow(htmlTable);
				
		//Title row holds a single cell
		htmlTableCell = AddHeaderCell(htmlTableRow, "<h3><b>Request_Details</b></h3>");
		htmlTableCell.set_ColSpan(10);
		htmlTableCell.get_Attributes().set_Item("class", "alt");
		htmlTableCell.set_Align("left");
		
		htmlTableRow = AddRow(htmlTable);
			htmlTableRow.set_Align("left");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Session_Id:");
		htmlTableCell = AddCell(htmlTableRow,Convert.ToString(datatable.get_Rows().get_Item(0).get_Item("Session_Id")));
		htmlTableCell = AddHeaderCell(htmlTableRow, "Request_Type:");
		// Request_Type and Time_of_Request are cast straight to String, so those columns must hold
		// strings. The other values go through Convert.ToString or ToString.
		htmlTableCell = AddCell(htmlTableRow,(String)datatable.get_Rows().get_Item(0).get_Item("Request_Type"));
		
		htmlTableRow = AddRow(htmlTable);
			htmlTableRow.set_Align("left");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Time_of_Request:");
		htmlTableCell = AddCell(htmlTableRow, (String)datatable.get_Rows().get_Item(0).get_Item("Time_of_Request"));
		htmlTableCell = AddHeaderCell(htmlTableRow, "Status_Code:");
		htmlTableCell = AddCell(htmlTableRow,((object)(datatable.get_Rows().get_Item(0).get_Item("Status_Code"))).ToString());
		
		htmlTableRow = AddRow(htmlTable);
			htmlTableRow.set_Align("left");
		htmlTableCell = AddHeaderCell(htmlTableRow,"Request_Encoding:");
		htmlTableCell = AddCell(htmlTableRow,Convert.ToString(datatable.get_Rows().get_Item(0).get_Item("Request_Encoding")));
		htmlTableCell = AddHeaderCell(htmlTableRow,"Response_Encoding:");
		htmlTableCell = AddCell(htmlTableRow,Convert.ToString(datatable.get_Rows().get_Item(0).get_Item("Response_Encoding")));
		
		return htmlTable;
	}

	/*
		This method creates an html table from a given data table and returns a system.Web.UI.HtmlControls.HtmlTable. 
	*/
	public static HtmlTable CreateTable(DataTable datatable) {
		Object[] objVar;
		boolean tricolor = false;

		if (datatable==null)
			throw new ArgumentNullException();

		if (datatable.get_Rows().get_Count() == 0)
			return null;
		
		//Construct a HtmlTable
		HtmlTable htmlTable = new HtmlTable();
		HtmlTableRow htmlTableRow;
		HtmlTableCell htmlTableCell;
		
		htmlTable.set_Width("100%");
		htmlTable.set_CellPadding(0);
		htmlTable.set_CellSpacing(0);
		
		//Add title row to the table
		htmlTableRow = AddRow(htmlTable);

		//Title row holds a single cell with the table name
		htmlTableCell = AddHeaderCell(htmlTableRow, "<h3><b>"+datatable.get_TableName()+"</b></h3>");
		htmlTableCell.get_Attributes().set_Item("class", "alt");
		// The title span stays 10 whatever the number of columns.
		htmlTableCell.set_ColSpan(10);
		htmlTableCell.set_Align("left");
		
		htmlTableRow = AddRow(htmlTable);
		htmlTableRow.get_Attributes().set_Item("class", "subhead");
		htmlTableRow.set_Align("left");
		//Render column names as header
		IEnumerator iEnum = datatable.get_Columns().GetEnumerator();
		while (iEnum.MoveNext_IEnumerator()) {
			htmlTableCell = AddHeaderCell(htmlTableRow, ((DataColumn)iEnum.get_Current_IEnumerator()).get_ColumnName());
		}

		
		iEnum = datatable.get_Rows().GetEnumerator();
		
		// Render one row per data row
		while (iEnum.MoveNext_IEnumerator()) {
			// get_ItemArray gives the row's values in column order, which matches the header cells
			// added above.
			objVar = ((DataRow)iEnum.get_Current_IEnumerator()).get_ItemArray();
				
			htmlTableRow = AddRow(htmlTable);
				
			// Each value is HTML-encoded before insertion. An empty result becomes "&nbsp;" so the
			// cell is never left empty.
			for(int i=0; i<objVar.length;i++) {
				String cellValue = HttpUtility.HtmlEncode(objVar[i].toString());
				if (cellValue.length()==0) {
					htmlTableCell = AddCell(htmlTableRow, "&nbsp;");
				}
				else {
					htmlTableCell = AddCell(htmlTableRow, cellValue);
				}
			}
			if (tricolor)
				htmlTableRow.get_Attributes().set_Item("class", "alt");
			tricolor = !tricolor;
		}
		return htmlTable;
	}


	/**
	 * Builds the trace message table, with the same null and empty-table handling as CreateTable.
	 * Each row must have the columns Category, Message, ErrorInfoMessage, ErrorInfoStack,
	 * From_First, From_Last and Warning. Rows are read by index in table order.
	 */
	public static HtmlTable CreateTraceTable(DataTable datatable) {
		DataRow dataRow;
		boolean tricolor = false;
		
		if (datatable == null)
			throw new ArgumentNullException();

		if (datatable.get_Rows().get_Count() == 0)
			return null;

		//contruct a HtmlTable
		HtmlTable htmlTable = new HtmlTable();
		HtmlTableRow htmlTableRow = null;
		HtmlTableCell htmlTableCell = null;

		htmlTable.set_Width("100%");
		htmlTable.set_CellPadding(0);
		htmlTable.set_CellSpacing(0);
		
		//Add title row to the table
		htmlTableRow = AddRow(htmlTable);
		
		//Title row holds a single cell with the table name
		htmlTableCell = AddHeaderCell(htmlTableRow, "<h3><b>"+datatable.get_TableName()+"</b></h3>");
		htmlTableCell.get_Attributes().set_Item("class", "alt");
		htmlTableCell.set_ColSpan(10);
		htmlTableCell.set_Align("left");

		htmlTableRow = AddRow(htmlTable);
		htmlTableRow.get_Attributes().set_Item("class", "subhead");
		htmlTableRow.set_Align("left");
		
		//Render header of trace table
		htmlTableCell = AddHeaderCell(htmlTableRow, "Category");
		htmlTableCell = AddHeaderCell(htmlTableRow, "Message");
		htmlTableCell = AddHeaderCell(htmlTableRow, "From_First(s)");
		htmlTableCell = AddHeaderCell(htmlTableRow,"From_Last(s)");

		datatable.get_DefaultView().GetEnumerator();

		for (int i = 0; i < datatable.get_Rows().get_Count(); i++) {
			htmlTableRow = AddRow(htmlTable);
			dataRow = datatable.get_Rows().get_Item(i);
			// Category and message text pass through FormatPlainTextAsHtml before they go into the
			// cell.
			htmlTableCell = AddCell(htmlTableRow, HttpUtility.FormatPlainTextAsHtml(Convert.ToString(dataRow.get_Item("Category"))));
			// Format the message body and append the error message and stack when present
			StringBuffer message = new StringBuffer(HttpUtility.FormatPlainTextAsHtml(Convert.ToString(dataRow.get_Item("Message"))));
			Object errorInfoMessage, errorInfoStack;
			errorInfoMessage = dataRow.get_Item("ErrorInfoMessage");
			errorInfoStack = dataRow.get_Item("ErrorInfoStack");
			// The error message and the stack are each appended only when they are not DBNull, so
			// a row without error info shows just its message.
			if (!(errorInfoMessage instanceof DBNull)) {
				message.append(HttpUtility.FormatPlainTextAsHtml(Convert.ToString(errorInfoMessage)));
			}
			if (!(errorInfoStack instanceof DBNull)) {
				message.append(HttpUtility.FormatPlainTextAsHtml(Convert.ToString(errorInfoStack)));
			}
			htmlTableCell = AddCell(htmlTableRow, message.toString());

			// The timing values are converted to text with Convert.ToString and inserted as they
			// are.
			htmlTableCell = AddCell(htmlTableRow, Convert.ToString(dataRow.get_Item("From_First")));
			htmlTableCell = AddCell(htmlTableRow,Convert.ToString(dataRow.get_Item("From_Last")));
			
			// A Warning value of "yes" in any letter case turns the row red through an inline
			// style. This is separate from the alternating "alt" class, so a warning row can carry
			// both.
			if(Convert.ToString(dataRow.get_Item("Warning")).equalsIgnoreCase("yes"))
				htmlTableRow.get_Attributes().set_Item("style", "color:red");

			if(tricolor) 
				htmlTableRow.get_Attributes().set_Item("class", "alt");

			tricolor = !tricolor;
		}
		return htmlTable;
	}
	
	/**
	 * Returns a style element whose rules are all scoped under span.tracecontent. The tr.alt,
	 * tr.subhead and th.alt rules match the classes set by the table builders, so the tables must
	 * sit inside such a span to be styled. Each rule line ends with CRLF.
	 */
	public static String get_StyleSheet() {
		StringBuffer s = new StringBuffer(1681);
		s.append("<style type=\"text/css\">\r\n");
		s.append("span.tracecontent { background-color:white; color:black;font: 10pt verdana, arial; }\r\n");
		s.append("span.tracecontent table { font: 10pt verdana, arial; cellspacing:0; cellpadding:0; margin-bottom:25}\r\n");
		s.append("span.tracecontent tr.subhead { background-color:cccccc;}\r\n");
		s.append("span.tracecontent th { padding:0,3,0,3 }\r\n");
		s.append("span.tracecontent th.alt { background-color:black; color:white; padding:3,3,2,3; }\r\n");
		s.append("span.tracecontent td { padding:0,3,0,3 }\r\n");
		s.append("span.tracecontent tr.alt { background-color:eeeeee }\r\n");
		s.append("span.tracecontent h1 { font: 24pt verdana, arial; margin:0,0,0,0}\r\n");
		s.append("span.tracecontent h2{ font: 18pt verdana, arial; margin:0,0,0,0}\r\n");
		s.append("span.tracecontent h3 { font: 12pt verdana, arial; margin:0,0,0,0}\r\n");
		s.append("span.tracecontent th a { color:darkblue; font: 8pt verdana, arial;}\r\n");
		s.append("span.tracecontent a { color:darkblue;text-decoration:none }\r\n");
		s.append("span.tracecontent a:hover { color:darkblue;text-decoration:underline; }\r\n");
		s.append("span.tracecontent div.outer { width:90%; margin:15,15,15,15}\r\n");
		s.append("span.tracecontent table.viewmenu td { background-color:006699; color:white; padding:0,5,0,5; }\r\n");
		s.append("span.tracecontent table.viewmenu td.end { padding:0,0,0,0; }\r\n");
		s.append("span.tracecontent table.viewmenu a {color:white; font: 8pt verdana, arial; }\r\n");
		s.append("span.tracecontent table.viewmenu a:hover {color:white; font: 8pt verdana, arial; }\r\n");
		s.append("span.tracecontent a.tinylink {color:darkblue; font: 8pt verdana, arial;text-decoration:underline;}\r\n");
		s.append("span.tracecontent a.link {color:darkblue; text-decoration:underline;}\r\n");
		s.append("span.tracecontent div.buffer {padding-top:7; padding-bottom:17;}\r\n");
		s.append("span.tracecontent .small { font: 8pt verdana, arial }\r\n");
		s.append("span.tracecontent table td { padding-right:20 }\r\n");
		s.append("span.tracecontent table td.nopad { padding-right:5 }\r\n");
		s.append("</style>\r\n");
		return s.toString();
	}
}
