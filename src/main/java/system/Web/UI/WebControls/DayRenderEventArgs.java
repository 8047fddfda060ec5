/*
 * Data passed when a calendar day is rendered: the table cell being produced and the CalendarDay
 * it shows. It extends Objectpeer rather than EventArgs.
 */
package system.Web.UI.WebControls;

import system.Objectpeer;

public class DayRenderEventArgs extends Objectpeer
{
	public TableCell tabCell;
	public CalendarDay calDay;
	public static final String AN_iNET="system.web";

	public DayRenderEventArgs()
	{
	}

	public DayRenderEventArgs(TableCell cell, CalendarDay day)
	{
		super();
		tabCell = cell;
		calDay = day;
	}

	public TableCell get_Cell()
	{
		return tabCell;
	}

	public CalendarDay get_Day()
	{
		return calDay;
	}
} // end of DayRenderEventArgs
