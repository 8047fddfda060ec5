/*
 * Declares what a repeating control supplies for RepeatInfo-driven rendering: whether it has a
 * header, footer and separators, how many items repeat, and how to style and render each item by
 * type and index.
 */
package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriter;

public interface IRepeatInfoUser
{
	final static String AN_iNET = "system.web";
	
	boolean get_HasHeader_IRepeatInfoUser();
	boolean get_HasFooter_IRepeatInfoUser();
	boolean get_HasSeparators_IRepeatInfoUser();
	int get_RepeatedItemCount_IRepeatInfoUser();

	Style GetItemStyle_IRepeatInfoUser(ListItemType itemType, int repeatIndex);
	void RenderItem_IRepeatInfoUser(ListItemType itemType, int repeatIndex, RepeatInfo info, HtmlTextWriter writer);

}
