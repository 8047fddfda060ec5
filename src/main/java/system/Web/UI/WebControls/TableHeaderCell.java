/*
 * TableCell that passes a different tag key to the TableCell constructor.
 */
package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriterTag;

public class TableHeaderCell  extends TableCell
{
	public static final String AN_iNET = "system.web";

	public TableHeaderCell()
	{
		super(new HtmlTextWriterTag(87L));
	}
}
