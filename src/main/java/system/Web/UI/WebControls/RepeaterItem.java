/*
 * Represents one repeater item as a naming container. It holds the item's position, item type and
 * data object, and turns command events bubbling up from child controls into repeater command
 * events that it raises further up.
 */
package system.Web.UI.WebControls;

import system.EventArgs;
import system.Web.UI.Control;
import system.Web.UI.INamingContainer;

public class RepeaterItem extends Control implements INamingContainer {

	public int indexOfItem;

	public ListItemType lstItemType;

	public Object itemOfData;

	public static final String AN_iNET = "system.web";

	public RepeaterItem() {
	}

	public RepeaterItem(int index, ListItemType itemType) {
		lstItemType = itemType;
		indexOfItem = index;
	}

	@Override
	public boolean OnBubbleEvent(Object source, EventArgs args) {
		RepeaterCommandEventArgs repeaterArgs;
		// If the args are not a CommandEventArgs, the cast fails, so the method returns false and
		// bubbles nothing.
		try {
			repeaterArgs = new RepeaterCommandEventArgs(
					this, source, (CommandEventArgs) args);
		} catch (Exception e) {
			return false;
		}
		RaiseBubbleEvent(this, repeaterArgs);
		return true;
	}

	public Object get_DataItem() {
		return itemOfData;
	}

	public void set_DataItem(Object value) {
		itemOfData = value;
	}

	public int get_ItemIndex() {
		return indexOfItem;
	}

	public ListItemType get_ItemType() {
		return lstItemType;
	}
}
