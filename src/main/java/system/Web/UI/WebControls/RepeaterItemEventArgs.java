/*
 * Carries the repeater item that an item event concerns; the constructor sets it and get_Item
 * returns it.
 */
package system.Web.UI.WebControls;

import system.EventArgs;

/**
 * Repeater 控件的事件数据。
 * 
 */
public final class RepeaterItemEventArgs extends EventArgs {

	public RepeaterItem repeaterItem;

	public static final String AN_iNET = "system.web";

	public RepeaterItemEventArgs() {

	}

	public RepeaterItemEventArgs(RepeaterItem repeaterItem) {
		this.repeaterItem = repeaterItem;
	}

	/**
	 * 获取触发事件的 RepeaterItem 对象。
	 */
	public RepeaterItem get_Item() {
		return repeaterItem;
	}

}
