/*
 * Event data for a month change. It carries the date of the newly shown month and the one shown
 * before it, both set by the two-argument constructor.
 */
package system.Web.UI.WebControls;

import system.DateTime;
import system.Objectpeer;

public class MonthChangedEventArgs extends Objectpeer
{
	public DateTime newMonthDate;
	public DateTime previousMonthDate;
	
	/**
	 * Leaves both dates null.
	 */
	public MonthChangedEventArgs()
	{
	}
	
	public MonthChangedEventArgs(DateTime newDate, DateTime previousDate)
	{
		this.newMonthDate = newDate;
		this.previousMonthDate = previousDate;
	}
	
	public DateTime get_NewDate()
	{
		return newMonthDate;
	}
	
	public DateTime get_PreviousDate()
	{
		return previousMonthDate;
	}
	
	public static final String AN_iNET = "system.web";
}
