/*
 * Turns a selection range into the year, month, start and end settings of the inherited picker
 * panel, then repaints it.
 */
package system.Windows.Forms;

import system.DateTime;

/**
 * The peer of a MonthCalendar: the month panel that DateTimePicker shows in its drop-down,
 * standing on the form by itself, with a selection range set in one call.
 */
class MonthCalendarBase extends DateTimePickerBase
{
	public MonthCalendarBase(MonthCalendar monthCalendar)
	{
	}

	void set_SelectionRange(SelectionRange range)
	{
		SetSelectionRange(range.get_Start(), range.get_End());
	}

	/**
	 * Shows the month of date2 with date1 as the start and date2 as the picked day.
	 */
	void SetSelectionRange(DateTime date1, DateTime date2)
	{
		setYear(date2.get_Year());
		// setMonth is passed one less than get_Month returns, so 1 for a date in February.
		setMonth(date2.get_Month() - 1);
		set_SelectionStart(date1);
		set_SelectionEnd(date2);
		// Repaints once, after all four settings are in place.
		RepaintJL();
	}
}
