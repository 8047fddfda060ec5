/*
 * Renders an IRepeatInfoUser's header, repeated items, separators and footer into an
 * HtmlTextWriter, arranging the items in rows. RenderRepeater uses repDirection to choose
 * horizontal or vertical order. Both paths open a wrapper control that takes its ID, base
 * attributes and style from the base control. They then ask the user for each part's style and
 * content by ListItemType and index. In table layout each row is a 90 tag and each part an 84 tag;
 * in flow layout parts are written inline, with "br" between rows. The fields are set through the
 * accessors and read on every render call.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Objectpeer;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;

public class RepeatInfo extends Objectpeer
{
	/**
	 * Selects the order used by RenderRepeater: 1 takes the vertical path and any other value the
	 * horizontal one; the constructor starts it at 1.
	 */
	public RepeatDirection repDirection;
	/**
	 * Defaults to value 0, the RepeatLayout.Table constant, which makes both render paths build a
	 * Table wrapper and emit row and cell tags.
	 */
	public RepeatLayout repLayout = new RepeatLayout(0L);
	/**
	 * Items per row on the horizontal path, columns on the vertical path; 0 puts all items in one
	 * row horizontally and in a single column vertically.
	 */
	public int repColumns;
	/**
	 * Only the vertical path reads this; when true it builds no wrapper and no row or cell tags,
	 * and it skips the breaks after the header and between rows.
	 */
	public boolean isOuterTableImplied;
    public static final String AN_iNET="system.web";
	public RepeatInfo()
	{
		repDirection = new RepeatDirection(1L);
		isOuterTableImplied = false;
		repColumns = 0;
	}

	public boolean get_OuterTableImplied()
	{
		return isOuterTableImplied;
	}

	public void set_OuterTableImplied(boolean value)
	{
		isOuterTableImplied = value;
	}

	public int get_RepeatColumns()
	{
		return repColumns;
	}

	public void set_RepeatColumns(int value)
	{
		repColumns = value;
	}

	public RepeatDirection get_RepeatDirection()
	{
		return repDirection;
	}

	public void set_RepeatDirection(RepeatDirection value)
	{
		// Only values 0 and 1 pass; anything else throws ArgumentException and leaves the current
		// direction unchanged.
		if ((value.value__ < 0) || (value.value__ > 1))
		{
			throw new ArgumentException();
		}
		repDirection = value;
	}

	public RepeatLayout get_RepeatLayout()
	{
		return repLayout;
	}

	public void set_RepeatLayout(RepeatLayout value)
	{
		// Same 0 to 1 range check as the direction setter, matching the two RepeatLayout
		// constants.
		if ((value.value__ < 0) || (value.value__ > 1))
		{
			throw new ArgumentException();
		}
		repLayout = value;
	}

	public void RenderRepeater(HtmlTextWriter writer, IRepeatInfoUser user, Style controlStyle, WebControl baseControl)
	{
		if (repDirection.value__ == 1)
		{
			this.RenderVerticalRepeater(writer, user, controlStyle, baseControl);
		}
		else
		{
			this.RenderHorizontalRepeater(writer, user, controlStyle, baseControl);
		}
	}

	private void RenderHorizontalRepeater(HtmlTextWriter writer, IRepeatInfoUser user, Style controlStyle, WebControl baseControl)
	{
		// count is the number of items per row; with repColumns 0 the whole list forms one row, so
		// 5 items give a count of 5.
		int repItemCount = user.get_RepeatedItemCount_IRepeatInfoUser();
		int count = this.repColumns;
		if (count == 0)
		{
			count = repItemCount;
		}
		WebControl webCtrl = null;
		boolean isTable = false;
		// Layout 0 builds a Table and turns on the row and cell tags below; layout 1 builds a
		// plain WebControl whose content is written inline.
		switch ((int) this.repLayout.value__)
		{
			case 0:
			{
				webCtrl = new Table();
				isTable = true;
				break;
			}
			case 1:
			{
				webCtrl = new WebControl(new HtmlTextWriterTag(76L));
				break;
			}
		}
		boolean isSeparator = user.get_HasSeparators_IRepeatInfoUser();
		webCtrl.set_ID(baseControl.get_ClientID());
		webCtrl.CopyBaseAttributes(baseControl);
		webCtrl.ApplyStyle(controlStyle);
		webCtrl.RenderBeginTag(writer);
		if (user.get_HasHeader_IRepeatInfoUser())
		{
			if (isTable)
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
				// Attribute 12 on the header row is the number of 84 tags a full item row holds:
				// count, or twice count when a separator cell follows each item. Count 3 with
				// separators gives 6. It is left off only for one column without separators.
				if (count == 1)
				{
					if (isSeparator)
					{
						int val = count;
						if (isSeparator)
						{
							val = (val + count);
						}
						writer.AddAttribute(new HtmlTextWriterAttribute(12L), (new Int32(val).ToString(NumberFormatInfo.get_InvariantInfo())));
					}
				}
				else
				{
					int val = count;
					if (isSeparator)
					{
						val = (val + count);
					}
					writer.AddAttribute(new HtmlTextWriterAttribute(12L), (new Int32(val).ToString(NumberFormatInfo.get_InvariantInfo())));
				}
				// Header style and content are requested with type 0 and index -1, because the
				// header belongs to no item.
				Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(0L), -1);
				if (itemStyle != null)
				{
					itemStyle.AddAttributesToRender(writer);
				}
				writer.RenderBeginTag(new HtmlTextWriterTag(84L));
			}
			user.RenderItem_IRepeatInfoUser(new ListItemType(0L), -1, this, writer);
			if (isTable)
			{

				writer.RenderEndTag();
				writer.RenderEndTag();
			}
			else if (count < repItemCount)
			{
				// In flow layout a break follows the header only when the items span more than one
				// row, that is when count is below the item count.
				writer.WriteFullBeginTag("br");
			}
		}
		// index counts the items placed in the current row and is reset to 0 whenever that row is
		// closed.
		int index = 0;
		for (int next = 0; next < repItemCount; ++next)
		{
			if ((isTable) && (index == 0))
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
			}
			if (isTable)
			{
				Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(2L), next);
				if (itemStyle != null)
				{
					itemStyle.AddAttributesToRender(writer);
				}
				writer.RenderBeginTag(new HtmlTextWriterTag(84L));
			}
			user.RenderItem_IRepeatInfoUser(new ListItemType(2L), next, this, writer);
			if (isTable)
			{
				writer.RenderEndTag();
			}
			// A separator follows every item except the last and is requested with the index of
			// the item before it.
			if ((isSeparator) && (next != repItemCount - 1))
			{
				if (isTable)
				{
					Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(6L), next);
					if (itemStyle != null)
					{
						itemStyle.AddAttributesToRender(writer);
					}
					writer.RenderBeginTag(new HtmlTextWriterTag(84L));
				}
				user.RenderItem_IRepeatInfoUser(new ListItemType(6L), next, this, writer);
				if (isTable)
				{
					writer.RenderEndTag();
				}
			};
			++index;
			// A row closes once it holds count items or the last item has been written: 5 items in
			// 2 columns close rows after items 1, 3 and 4.
			if ((index != count) && (next != repItemCount - 1))
			{
				continue;
			}
			if (isTable)
			{
				writer.RenderEndTag();
			}
			else if (count < repItemCount)
			{
				// Flow layout breaks only when there is more than one row, and then also after the
				// last row.
				writer.WriteFullBeginTag("br");
			}
			index = 0;
		}
		if (user.get_HasFooter_IRepeatInfoUser())
		{
			if (isTable)
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
				// Same attribute rule as the header row: omitted only for a single column without
				// separators.
				if ((count != 1) || (isSeparator))
				{
					int val1 = count;
					if (isSeparator)
					{
						val1 = val1 + count;
					}
					writer.AddAttribute(new HtmlTextWriterAttribute(12L), (new Int32(val1).ToString(NumberFormatInfo.get_InvariantInfo())));
				}
				Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(1L), -1);
				if (itemStyle != null)
				{
					itemStyle.AddAttributesToRender(writer);
				}
				writer.RenderBeginTag(new HtmlTextWriterTag(84L));
			}
			user.RenderItem_IRepeatInfoUser(new ListItemType(1L), -1, this, writer);
			if (isTable)
			{
				writer.RenderEndTag();
				writer.RenderEndTag();
			}
		}
		webCtrl.RenderEndTag(writer);
	}

	public void RenderVerticalRepeater(HtmlTextWriter writer, IRepeatInfoUser user, Style controlStyle, WebControl baseControl)
	{
		int itemCount = user.get_RepeatedItemCount_IRepeatInfoUser();
		int count;
		int totalRows;
		// Here count is the number of columns. Values 0 and 1 give one column with one row per
		// item. Otherwise the rows are the items divided by the columns, rounded up: 7 items in 3
		// columns give (7 + 2) / 3 = 3 rows.
		if (this.repColumns == 0 || this.repColumns == 1)
		{
			count = 1;
			totalRows = itemCount;
		}
		else
		{
			count = this.repColumns;
			totalRows = (itemCount + this.repColumns - 1) / this.repColumns;
			if (totalRows != 0 && itemCount == 0)
			{
				totalRows = 1;
				count = itemCount;
			}
		}
		WebControl webCtrl = null;
		boolean isTable = false;
		// With an implied outer table no wrapper is built and isTable stays false, so items are
		// written straight into the surrounding markup.
		if (!(this.isOuterTableImplied))
		{
			switch ((int) this.repLayout.value__)
			{
				case 0:
					{
						webCtrl = new Table();
						isTable = true;
					}
				break;

				case 1:
					{
						webCtrl = new WebControl(new HtmlTextWriterTag(76L));
					}
				break;
			}
		}
		boolean isSeparator = user.get_HasSeparators_IRepeatInfoUser();
		if (webCtrl != null)
		{
			webCtrl.set_ID(baseControl.get_ClientID());
			webCtrl.CopyBaseAttributes(baseControl);
			webCtrl.ApplyStyle(controlStyle);
			webCtrl.RenderBeginTag(writer);
		}
		if (user.get_HasHeader_IRepeatInfoUser())
		{
			if (isTable)
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
				// Unlike the horizontal path, the attribute is skipped whenever count is 1, even
				// with separators, because a single column puts each separator on its own row.
				if (count != 1)
				{
					int val = count;
					if (isSeparator)
					{
						val = val + count;
					}
					writer.AddAttribute(new HtmlTextWriterAttribute(12L), new Int32(val).ToString(NumberFormatInfo.get_InvariantInfo()));
				}
				Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(0L), -1);
				if (itemStyle != null)
				{
					itemStyle.AddAttributesToRender(writer);
				}
				writer.RenderBeginTag(new HtmlTextWriterTag(84L));
			}
			user.RenderItem_IRepeatInfoUser(new ListItemType(0L), -1, this, writer);
			if (isTable)
			{
				writer.RenderEndTag();
				writer.RenderEndTag();
			}
			else if (!(this.isOuterTableImplied))
			{
				writer.WriteFullBeginTag("br");
			}
		}
		// Each pass writes one row and visits one position per column.
		for (int next = 0; next < totalRows; ++next)
		{
			if (isTable)
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
			}
			for (int ind = 0; ind < count; ++ind)
			{
				// items fill each column top to bottom before moving to the next column
				int calculatedVal = ind * totalRows + next;
				// Positions past the end are skipped, so the last rows can be short: with 7 items
				// in 3 rows, row 1 gets items 1 and 4, and position 7 is dropped.
				if (calculatedVal < itemCount)
				{
					if (isTable)
					{
						Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(2L), calculatedVal);
						if (itemStyle != null)
						{
							itemStyle.AddAttributesToRender(writer);
						}
						writer.RenderBeginTag(new HtmlTextWriterTag(84L));
					}
					user.RenderItem_IRepeatInfoUser(new ListItemType(2L), calculatedVal, this, writer);
					if (isTable)
					{
						writer.RenderEndTag();
					};
					// No separator is written after the last item, or at all when the user has
					// none.
					if (!(isSeparator && calculatedVal != itemCount - 1))
					{
						continue;
					}
					// With one column the separator starts its own row, or follows a break in flow
					// layout, so each row keeps one entry; with several columns it takes the next
					// cell beside its item.
					if (count == 1)
					{
						if (isTable)
						{
							writer.RenderEndTag();
							writer.RenderBeginTag(new HtmlTextWriterTag(90L));
						}
						else
						{
							writer.WriteFullBeginTag("br");
						}
					}
					if (isTable)
					{
						Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(6L), calculatedVal);
						if (itemStyle != null)
						{
							itemStyle.AddAttributesToRender(writer);
						}
						writer.RenderBeginTag(new HtmlTextWriterTag(84L));
					}
					if (calculatedVal < itemCount)
					{
						user.RenderItem_IRepeatInfoUser(new ListItemType(6L), calculatedVal, this, writer);
					}
					if (!(isTable))
					{
						continue;
					}
					writer.RenderEndTag();
				}
			}
			if (isTable)
			{
				writer.RenderEndTag();
			}
			else if ((next != totalRows - 1) || (user.get_HasFooter_IRepeatInfoUser()))
			{
				// Flow layout breaks after every row except the last, and after the last as well
				// when a footer follows; an implied outer table suppresses these breaks.
				if (!(this.isOuterTableImplied))
				{
				writer.WriteFullBeginTag("br");
				}
			}
		}
		if (user.get_HasFooter_IRepeatInfoUser())
		{
			if (isTable)
			{
				writer.RenderBeginTag(new HtmlTextWriterTag(90L));
				if (count != 1)
				{
					int tagValue = count;
					if (isSeparator)
					{
						tagValue = tagValue + count;
					}
					writer.AddAttribute(new HtmlTextWriterAttribute(12L), new Int32(tagValue).ToString(NumberFormatInfo.get_InvariantInfo()));
				}
				Style itemStyle = user.GetItemStyle_IRepeatInfoUser(new ListItemType(1L), -1);
				if (itemStyle != null)
				{
					itemStyle.AddAttributesToRender(writer);
				}
				writer.RenderBeginTag(new HtmlTextWriterTag(84L));
			}
			user.RenderItem_IRepeatInfoUser(new ListItemType(1L), -1, this, writer);
			if (isTable)
			{
				writer.RenderEndTag();
				writer.RenderEndTag();
			}
		}
		// webCtrl is null when the outer table is implied, so there is no wrapper end tag to
		// write.
		if (webCtrl == null)
		{
			return;
		}
		webCtrl.RenderEndTag(writer);
	}
}
