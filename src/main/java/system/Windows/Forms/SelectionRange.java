/*
 * Holds a start and end date for a selection. Each constructor first defaults them to the date
 * parts of DateTime.MinValue and MaxValue, then overwrites them from its arguments.
 */
package system.Windows.Forms;

import system.DateTime;
import system.Objectpeer;
import system.string;

public class SelectionRange extends Objectpeer
{
	public static final String							AN_iNET		= "system.windows.forms";

	/**
	 * The start date.
	 * 開始日付です。
	 */
	public DateTime												start ;

	/**
	 * The end date.
	 * 終了日付です。
	 */
	public DateTime												end ;

	public SelectionRange()
	{
		super();

		DateTime dt = null;
		dt = DateTime.MinValue;
		this.start = dt.get_Date();

		dt = DateTime.MaxValue;
		this.end = dt.get_Date();
	}

	/**
	 * Orders the bounds so start is never after end. If lower precedes upper they are kept as
	 * given, otherwise they are swapped, and both are cut to their date parts.
	 */
	public SelectionRange(DateTime lower, DateTime upper)
	{
		super();

		DateTime dt = null;
		dt = DateTime.MinValue;
		this.start = dt.get_Date();
		dt = DateTime.MaxValue;
		this.end = dt.get_Date();
		if (DateTime.op_LessThan_Boolean(lower, upper))
		{
			this.start = lower.get_Date();
			this.end = upper.get_Date();
			return;
		}
		this.start = upper.get_Date();
		this.end = lower.get_Date();
	}

	/**
	 * Copies the other range's DateTime references as they are, without taking date parts.
	 */
	public SelectionRange(final SelectionRange range)
	{
		super();

		DateTime dt = null;
		dt = DateTime.MinValue;
		this.start = dt.get_Date();
		dt = DateTime.MaxValue;
		this.end = dt.get_Date();
		this.start = range.start;
		this.end = range.end;
	}

	public DateTime get_End()
	{
		return this.end;
	}

	public void set_End(DateTime value)
	{
		this.end = value.get_Date();
	}

	public DateTime get_Start()
	{
		return this.start;
	}

	/**
	 * Setters keep only the date part and do not reorder, so start can end up after end.
	 */
	public void set_Start(DateTime value)
	{
		this.start = value.get_Date();
	}

	public String ToString()
	{
		return string.Concat("SelectionRange: Start: ", this.start.ToString(), ", End: ", this.end.ToString());
	}
}
