/*
 * Shows a ListControl's items as a group of radio buttons and maps the posted value back to a
 * selected index. Layout settings live in view state and are handed to a RepeatInfo in Render.
 * RepeatInfo then calls back through the IRepeatInfoUser methods, and RenderItem builds and
 * renders a temporary RadioButton for each item. Render saves the list's tab index in
 * tabIndexOfRadioButton for RenderItem to read. LoadPostData sets isCellIndexChanged for
 * RaisePostDataChangedEvent to read.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.INamingContainer;
import system.Web.UI.IPostBackDataHandler;
import system.string;

public class RadioButtonList extends ListControl implements IRepeatInfoUser,
  INamingContainer,
  IPostBackDataHandler {

  public static final String AN_iNET = "system.web";

  /**
   * Set by LoadPostData only when the posted value selects a different item; it decides whether
   * SelectedIndexChanged is raised.
   */
  public boolean isCellIndexChanged;
  /**
   * Holds the list's tab index for the length of Render, so each rendered button receives it.
   */
  public short tabIndexOfRadioButton;

  public RadioButtonList() {
    this.isCellIndexChanged = false;
  }

  /**
   * Returns -1 when no control style exists yet, so reading the value does not create one. The
   * setter does create it, and the cast relies on CreateControlStyle returning a TableStyle.
   */
  public int get_CellPadding() {
    if (!super.get_ControlStyleCreated()) {
      return -1;
    }
    return ( (TableStyle)super.get_ControlStyle()).get_CellPadding();
  }

  public void set_CellPadding(int value) {
    ( (TableStyle)super.get_ControlStyle()).set_CellPadding(value);
  }

  public int get_CellSpacing() {
    if (!super.get_ControlStyleCreated()) {
      return -1;
    }
    return ( (TableStyle)super.get_ControlStyle()).get_CellSpacing();
  }

  public void set_CellSpacing(int value) {
    ( (TableStyle)super.get_ControlStyle()).set_CellSpacing(value);
  }

  /**
   * Defaults to 0 when unset. The setter rejects negative values.
   */
  public int get_RepeatColumns() {
    Object repCols = super.get_ViewState().get_Item("RepeatColumns");
    if (repCols != null) {
      return ( (Integer)repCols).intValue();
    }
    return 0;
  }

  public void set_RepeatColumns(int value) {
    if (value < 0) {
      throw new ArgumentOutOfRangeException();
    }
    super.get_ViewState().set_Item("RepeatColumns", new Integer(value));
  }

  /**
   * Defaults to value 1, which is Vertical. The setter accepts only 0 or 1.
   */
  public RepeatDirection get_RepeatDirection() {
    Object repDirection = super.get_ViewState().get_Item("RepeatDirection");
    if (repDirection != null) {
      return ( (RepeatDirection)repDirection);
    }
    return new RepeatDirection(1L);
  }

  public void set_RepeatDirection(RepeatDirection value) {
    if (value.value__ < 0
        || value.value__ > 1) {
      throw new ArgumentException();
    }
    super.get_ViewState().set_Item("RepeatDirection", value);
  }

  public RepeatLayout get_RepeatLayout() {
    Object repLayOut = super.get_ViewState().get_Item("RepeatLayout");
    if (repLayOut != null) {
      return ( (RepeatLayout)repLayOut);
    }
    return new RepeatLayout(0L);
  }

  public void set_RepeatLayout(RepeatLayout value) {
    if (value.value__ < 0
        || value.value__ > 1) {
      throw new ArgumentException();
    }
    super.get_ViewState().set_Item("RepeatLayout", value);
  }

  /**
   * The setter accepts only values 1 and 2.
   */
  public TextAlign get_TextAlign() {
    Object txtAlign = super.get_ViewState().get_Item("TextAlign");
    if (txtAlign != null) {
      return ( (TextAlign)txtAlign);
    }
    return new TextAlign(2L);
  }

  public void set_TextAlign(TextAlign value) {
    if (value.value__ < 1
        || value.value__ > 2) {
      throw new ArgumentException();
    }
    super.get_ViewState().set_Item("TextAlign", value);
  }

  /**
   * Shares this control's view state, so cell padding and spacing are kept with the other
   * settings.
   */
  public Style CreateControlStyle() {
    return new TableStyle(super.get_ViewState());
  }

  /**
   * Matches the value posted under postDataKey against item values in order; the first equal value
   * wins. For example, with values "a","b","c", SelectedIndex 0 and a posted "c", the index
   * becomes 2, the flag is set and the result is true. A posted "a" returns true but leaves the
   * flag unset. Returns false when nothing matches.
   */
  public final boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
    String postItem = "";
    int selectedIndex = 0;
    int totalCount = 0;
    int index = 0;
    postItem = postCollection.get_Item(postDataKey);
    selectedIndex = super.get_SelectedIndex();
    totalCount = super.get_Items().get_Count();
    for (index = 0; index < totalCount; index++) {
      if (postItem == null) {
        if ( ( (ListItem)super.get_Items().get_Item_IList(index)).get_Value() == null) {
          return true;
        }
        return false;
      }
      if (postItem.equals( ( (ListItem)super.get_Items().get_Item_IList(index)).get_Value())) {
        if (index != selectedIndex) {
          isCellIndexChanged = true;
          super.set_SelectedIndex(index);
        }
        return true;
      }
    }
    return false;
  }

  public final void RaisePostDataChangedEvent_IPostBackDataHandler() {
    if (isCellIndexChanged) {
      super.OnSelectedIndexChanged(EventArgs.Empty);
    }
  }

  public void Render(HtmlTextWriter writer) {
    RepeatInfo   repInfo = new RepeatInfo();
    Style controlStyle_tmp = null;
    // A missing style stays null so rendering never creates one.
    if (!super.get_ControlStyleCreated()) {
      controlStyle_tmp = null;
    }
    else {
      controlStyle_tmp = super.get_ControlStyle();
    }
    Style controlStyle = controlStyle_tmp;
    boolean isSet = false;
    tabIndexOfRadioButton = super.get_TabIndex();
    // The tab index is moved from the list onto each radio button while rendering
    if (tabIndexOfRadioButton != 0) {
      // If TabIndex was clean before this temporary change, it is made clean again after the
      // restore below, so the change is not saved in view state.
      if (!super.get_ViewState().IsItemDirty("TabIndex")) {
        isSet = true;
      }
      super.set_TabIndex( (short) 0);
    }
    repInfo.set_RepeatColumns(get_RepeatColumns());
    repInfo.set_RepeatDirection(get_RepeatDirection());
    repInfo.set_RepeatLayout(get_RepeatLayout());
    // This control is passed both as the owner and as the IRepeatInfoUser that renders each item.
    repInfo.RenderRepeater(writer, this, controlStyle, this);
    if (tabIndexOfRadioButton != 0) {
      super.set_TabIndex(tabIndexOfRadioButton);
    }
    if (isSet) {
      super.get_ViewState().SetItemDirty("TabIndex", false);
    }
  }

  public final boolean get_HasFooter_IRepeatInfoUser() {
    return false;
  }

  public final boolean get_HasHeader_IRepeatInfoUser() {
    return false;
  }

  public final boolean get_HasSeparators_IRepeatInfoUser() {
    return false;
  }

  /**
   * One repeated item is produced for each ListItem.
   */
  public final int get_RepeatedItemCount_IRepeatInfoUser() {
    return super.get_Items().get_Count();
  }

  public final Style GetItemStyle_IRepeatInfoUser(ListItemType itemType, int repeatIndex) {
    return null;
  }

  public final void RenderItem_IRepeatInfoUser(ListItemType itemType,
      int repeatIndex,
      RepeatInfo    repeatInfo_parameter,
      HtmlTextWriter    writer) {

    // A new button is built for each item and rendered directly. Every button gets the list's
    // UniqueID as its group name, so the browser submits at most one of them. Its ID is ClientID,
    // "_" and the index, for example "list1_2". Its value, text and checked state come from the
    // item at repeatIndex.
    RadioButton radButton = new RadioButton();
    radButton.page = super.get_Page();
    radButton.set_GroupName(super.get_UniqueID());
    radButton.set_ID(string.Concat(super.get_ClientID(), "_", Int32.ToString(repeatIndex, NumberFormatInfo.get_InvariantInfo())));
    radButton.set_Text( ( (ListItem)super.get_Items().get_Item_IList(repeatIndex)).get_Text());
    radButton.get_Attributes().set_Item("value",
        ( (ListItem)super.get_Items().
         get_Item_IList(repeatIndex)).get_Value());
    radButton.set_Checked( ( (ListItem)super.get_Items().get_Item_IList(repeatIndex)).get_Selected());
    radButton.set_TextAlign(get_TextAlign());
    radButton.set_AutoPostBack(super.get_AutoPostBack());
    // Uses the tab index that Render saved before it zeroed the list's own.
    radButton.set_TabIndex(tabIndexOfRadioButton);
    radButton.RenderControl(writer);
  }

}
