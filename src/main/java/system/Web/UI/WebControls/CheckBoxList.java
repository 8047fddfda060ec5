package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.UI.Control;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.INamingContainer;
import system.Web.UI.IPostBackDataHandler;

/*******************************************************************************
 * System.Web.UI.WebControls public class CheckBoxList. Shows a checkbox list in
 * the UI.
 ******************************************************************************/
public class CheckBoxList extends ListControl implements IRepeatInfoUser,
		INamingContainer, IPostBackDataHandler {
	/**
	 * One CheckBox is reused to render every item. Its ID, text, alignment and checked state are
	 * reset from the matching ListItem before each item is rendered.
	 */
	public CheckBox ctrlToRepeat = new CheckBox();
	public boolean isNotifiedOfChange;
	public static final String AN_iNET = "system.web";

	/***************************************************************************
	 * Constructor
	 **************************************************************************/
	public CheckBoxList() {
		// The shared checkbox starts with ID "0" and joins this list's Controls, so its unique id
		// is built under this naming container. View state is off because its state is rebuilt
		// from Items on every render.
		ctrlToRepeat.set_ID("0");
		ctrlToRepeat.set_EnableViewState(false);
		super.get_Controls().Add(ctrlToRepeat);
		isNotifiedOfChange = false;
	}

	/***************************************************************************
	 * Gets the cellpadding of the checkboxlist.
	 * 
	 * @return int - The number of padding pixels present in the individual
	 *         checkbox cells.
	 **************************************************************************/
	public int get_CellPadding() {
		// Returns -1 while no control style exists, so reading the value never creates a style.
		if (!super.get_ControlStyleCreated()) {
			return -1;
		}
		// The cast holds because CreateControlStyle always builds a TableStyle.
		return ((TableStyle) super.get_ControlStyle()).get_CellPadding();
	}
	/***************************************************************************
	 * Sets the cellpadding of the checkboxlist.
	 * 
	 * @param value
	 *            int - The number of padding pixels present in the individual
	 *            checkbox cells.
	 **************************************************************************/
	public void set_CellPadding(int value) {
		((TableStyle) super.get_ControlStyle()).set_CellPadding(value);
	}
	/***************************************************************************
	 * Gets the cellspacing of the checkboxlist.
	 * 
	 * @return int - The number of spaced pixels present in the individual
	 *         checkbox cells.
	 **************************************************************************/
	public int get_CellSpacing() {
		if (!super.get_ControlStyleCreated()) {
			return -1;
		}
		return ((TableStyle) super.get_ControlStyle()).get_CellSpacing();
	}
	/***************************************************************************
	 * Sets the cellspacing of the checkboxlist.
	 * 
	 * @param value
	 *            int - The number of spaced pixels present in the individual
	 *            checkbox cells.
	 **************************************************************************/
	public void set_CellSpacing(int value) {
		((TableStyle) super.get_ControlStyle()).set_CellSpacing(value);
	}
	/***************************************************************************
	 * Gets the number of columns present in the checkboxlist.
	 * 
	 * @return int - The number of columns present in the checkboxlist.
	 **************************************************************************/
	public int get_RepeatColumns() {
		Object repCols = super.get_ViewState().get_Item("RepeatColumns");
		if (repCols != null)
			return (Integer) repCols;
		return 0;
	}
	/***************************************************************************
	 * Sets the number of repeat columns for the layout of the checkbox list.
	 * 
	 * @param value
	 *            int - The number of columns present in the checkboxlist.
	 * @return void
	 **************************************************************************/
	public void set_RepeatColumns(int value) {
		// Negative counts are rejected. 0 is also the getter's default when nothing is stored.
		if (value < 0)
			throw new ArgumentOutOfRangeException();
		super.get_ViewState().set_Item("RepeatColumns", new Integer(value));
	}
	/***************************************************************************
	 * Gets the direction property of repeat columns for the layout of the
	 * checkbox list.
	 * 
	 * @return RepeatDirection - The repeat direction can be either horizontal
	 *         or vertical.
	 **************************************************************************/
	public RepeatDirection get_RepeatDirection() {
		Object repDirection = super.get_ViewState().get_Item("RepeatDirection");
		if (repDirection != null) {
			return (RepeatDirection) repDirection;
		}
		// When nothing is stored, the default is the enum value 1. The setter accepts only 0 and
		// 1.
		return new RepeatDirection(1L);
	}
	/***************************************************************************
	 * Sets the direction property of repeat columns for the layout of the
	 * checkbox list.
	 * 
	 * @param value
	 *            RepeatDirection - The repeat direction can be either horizontal
	 *            or vertical.
	 **************************************************************************/
	public void set_RepeatDirection(RepeatDirection value) {
		// Only values 0 and 1 are accepted. A null value fails on the field access before anything
		// is stored.
		if (value.value__ < 0
				|| value.value__ > 1)
			throw new ArgumentException();
		super.get_ViewState().set_Item("RepeatDirection", value);
	}
	/***************************************************************************
	 * Gets the layout specified for the checkboxlist.
	 * 
	 * @return RepeatLayout - The layout may be flow or table.
	 **************************************************************************/
	public RepeatLayout get_RepeatLayout() {
		Object repLayout = super.get_ViewState().get_Item("RepeatLayout");
		if (repLayout != null) {
			return (RepeatLayout) repLayout;
		}
		// When nothing is stored, the default is the enum value 0.
		return new RepeatLayout(0L);
	}
	/***************************************************************************
	 * Sets the layout specified for the checkboxlist.
	 * 
	 * @param value
	 *            RepeatLayout - The layout may be flow or table.
	 **************************************************************************/
	public void set_RepeatLayout(RepeatLayout value) {
		// Only values 0 and 1 are accepted.
		if (value.value__ < 0
				|| value.value__ > 1)
			throw new ArgumentException();
		super.get_ViewState().set_Item("RepeatLayout", value);

	}
	/***************************************************************************
	 * Gets the text alignment some as left or right, for the text present in
	 * the checkbox(s).
	 * 
	 * @return TextAlign - The text alignment for the text present in the
	 *         checkbox(s).
	 **************************************************************************/
	public TextAlign get_TextAlign() {
		Object txtAlign = super.get_ViewState().get_Item("TextAlign");
		if (txtAlign != null) {
			return (TextAlign) txtAlign;
		}
		// The default is 2, which is inside the 1 to 2 range the setter allows. The setter rejects
		// 0.
		return new TextAlign(2L);
	}
	/***************************************************************************
	 * Sets the text alignment some as left or right, for the text present in
	 * the checkbox(s).
	 * 
	 * @param value
	 *            TextAlign - The text alignment for the text present in the
	 *            checkbox(s).
	 **************************************************************************/
	public void set_TextAlign(TextAlign value) {
		if (value.value__ < 1
				|| value.value__ > 2)
			throw new ArgumentException();
		super.get_ViewState().set_Item("TextAlign", value);
	}
	/***************************************************************************
	 * Creates the styles for the control.
	 * 
	 * @return Style - Returns a style depending upon the viewstate of the
	 *         system.
	 **************************************************************************/
	public Style CreateControlStyle() {
		// The style shares this control's view state, so cell padding and spacing are saved with
		// the list.
		return new TableStyle(super.get_ViewState());
	}
	/***************************************************************************
	 * Returns this control for any given id.
	 * 
	 * @param id
	 *            String - HTML ID attribute.
	 * @param pathOffset
	 *            int - integer offset for the control
	 * @return Control - This checkbox list.
	 **************************************************************************/
	public Control FindControl(String id, int pathOffset) {
		// Any id resolves to the list itself, so post data keyed by a child checkbox's unique id
		// is handled by this list's LoadPostData.
		return this;
	}
	/***************************************************************************
	 * Updates the selection of the checkbox named by the post data key.
	 * 
	 * @param postDataKey
	 *            String - Peeks to the collection to get the data.
	 * @param postCollection
	 *            NameValueCollection - Peeks to the collection to get the data.
	 * @return bool - True the first time a posted checkbox changes its selection.
	 **************************************************************************/
	public final boolean LoadPostData_IPostBackDataHandler(String postDataKey,
			NameValueCollection postCollection) {
		int value = 0;
		boolean isCreated = false;
		// The key is UniqueID, then one separator character, then the item index. For a UniqueID
		// of length 5, the index is parsed from position 6 on.
		value = Int32.Parse(postDataKey.substring(super.get_UniqueID().length() + 1));
		// An index outside the Items range is ignored, and the method reports no change.
		if ((value >= 0) && (value < super.get_Items().get_Count())) {
			// A checked box posts its key and an unchecked box posts nothing, so a missing key
			// means the item is not selected.
			isCreated = postCollection.get_Item(postDataKey) != null;
			if (((ListItem) super.get_Items().get_Item_IList(value))
					.get_Selected() != isCreated) {
				((ListItem) super.get_Items().get_Item_IList(value))
						.set_Selected(isCreated);
				// The flag is set only here and in the constructor. So true is returned at most
				// once per instance, and only when a selection actually changed.
				if (!isNotifiedOfChange) {
					isNotifiedOfChange = true;
					return true;
				}
			}
		}
		return false;
	}
	/***************************************************************************
	 * Renderer prior to rendering.
	 * 
	 * @param e
	 *            EventArgs - Event argument for the events.
	 *            <p>
	 *            Registers the selected checkboxes to require post back.
	 **************************************************************************/
	public void OnPreRender(EventArgs e) {
		super.OnPreRender(e);
		// The list's AutoPostBack is copied onto the shared checkbox before any item renders.
		ctrlToRepeat.set_AutoPostBack(super.get_AutoPostBack());
		if (super.get_Page() != null) {
			for (int index = 0; index < super.get_Items().get_Count(); index++) {
				if (((ListItem) super.get_Items().get_Item_IList(index))
						.get_Selected()) {
					// Each selected item registers the shared checkbox under that item's index ID.
					// When the user clears such a box it posts nothing, and this registration
					// still routes the item to LoadPostData so it can be deselected.
					ctrlToRepeat
							.set_ID(Int32.ToString(index, NumberFormatInfo
									.get_InvariantInfo()));
					super.get_Page().RegisterRequiresPostBack(ctrlToRepeat);
				}
			}
		}
	}
	/***************************************************************************
	 * Raises the post data changed event to the delegates for the checkbox
	 * control.
	 **************************************************************************/
	public final void RaisePostDataChangedEvent_IPostBackDataHandler() {
		// One SelectedIndexChanged event is raised for all checkbox changes posted in a request.
		super.OnSelectedIndexChanged(EventArgs.Empty);
	}
	/***************************************************************************
	 * Renders the full checkbox list.
	 * 
	 * @param writer
	 *            HtmlTextWriter - Writer accepts the ouput stream and renders
	 *            it to the document.
	 * @return void
	 **************************************************************************/
	public void Render(HtmlTextWriter writer) {
		RepeatInfo repInfo = null;
		short tabIndex = 0;
		boolean istabIndex = false;
		Style ctrlStyle = null;

		repInfo = new RepeatInfo();
		tabIndex = 0;
		// When no style was created, null is passed on, so rendering does not create one.
		if (!super.get_ControlStyleCreated())
			ctrlStyle = null;
		else
			ctrlStyle = super.get_ControlStyle();
		tabIndex = super.get_TabIndex();
		// Each checkbox carries the list's tab index. The list's own tab index is set to 0 while
		// rendering so the outer element does not repeat it, and it is restored afterwards.
		ctrlToRepeat.set_TabIndex(tabIndex);
		if (tabIndex != 0) {
			// If TabIndex was not dirty before, the temporary set and restore would mark it dirty.
			// It is cleared again afterwards so rendering adds nothing to view state.
			if (super.get_ViewState().IsItemDirty("TabIndex") == false) {
				istabIndex = true;
			}
			super.set_TabIndex((short) 0);
		}
		repInfo.set_RepeatColumns(this.get_RepeatColumns());
		repInfo.set_RepeatDirection(this.get_RepeatDirection());
		repInfo.set_RepeatLayout(this.get_RepeatLayout());
		// This list is passed both as the control and as the IRepeatInfoUser that renders each
		// item.
		repInfo.RenderRepeater(writer, this, ctrlStyle, this);
		if (tabIndex != 0)
			super.set_TabIndex(tabIndex);
		if (istabIndex)
			super.get_ViewState().SetItemDirty("TabIndex", false);
	}
	/***************************************************************************
	 * Returns the footer information from the data checkboxlist.
	 * 
	 * @return bool - Has footer info from the checkboxlist or not.
	 **************************************************************************/
	public final boolean get_HasFooter_IRepeatInfoUser() {
		// The list never has a header, footer or separators.
		return false;
	}
	/***************************************************************************
	 * Returns the header information from the data checkboxlist.
	 * 
	 * @return bool - Has header info from the checkboxlist or not.
	 **************************************************************************/
	public final boolean get_HasHeader_IRepeatInfoUser() {
		return false;
	}
	/***************************************************************************
	 * Returns the separators for the data itemlists.
	 * 
	 * @return bool - Has separators or not.
	 **************************************************************************/
	public final boolean get_HasSeparators_IRepeatInfoUser() {
		return false;
	}
	/***************************************************************************
	 * Returns the number of items within the data itemlists.
	 * 
	 * @return int - Returns the number of items for listing purpose.
	 **************************************************************************/
	public final int get_RepeatedItemCount_IRepeatInfoUser() {
		// There is one repeated item per ListItem.
		return super.get_Items().get_Count();
	}
	/***************************************************************************
	 * Returns the styles applicable to the data itemlists.
	 * 
	 * @param itemType
	 *            ListItemType - list item type for the item.
	 * @param repeatIndex
	 *            int - list item index.
	 * @return Style - Always null.
	 **************************************************************************/
	public final Style GetItemStyle_IRepeatInfoUser(ListItemType itemType,
			int repeatIndex) {
		// Items get no per-item style.
		return null;
	}
	/***************************************************************************
	 * Renders the data itemlists to the document.
	 * 
	 * @param itemType
	 *            ListItemType - list item type for the item.
	 * @param repeatIndex
	 *            int - list item index.
	 * @param repeatInfo
	 *            RepeatInfo - Repeat of the info to the user as default.
	 * @param writer
	 *            HtmlTextWriter - Writer accepts the ouput stream and renders
	 *            it to the document.
	 * @return void
	 **************************************************************************/
	public final void RenderItem_IRepeatInfoUser(ListItemType itemType,
			int repeatIndex, RepeatInfo repeatInfo, HtmlTextWriter writer) {
		// The ID is the index formatted with the invariant culture, so the posted key parses back
		// to the same index in LoadPostData.
		ctrlToRepeat
				.set_ID(Int32.ToString(repeatIndex, NumberFormatInfo
						.get_InvariantInfo()));
		ctrlToRepeat.set_Text(((ListItem) super.get_Items().get_Item_IList(
				repeatIndex)).get_Text());
		ctrlToRepeat.set_TextAlign(this.get_TextAlign());
		ctrlToRepeat
				.set_Checked(((ListItem) super.get_Items().get_Item_IList(
						repeatIndex)).get_Selected());
		// Rendering happens immediately, before the next item overwrites the shared checkbox.
		ctrlToRepeat.RenderControl(writer);
	}
}
