/*
 * Renders a select list with one option per item and maps posted values back to item selection.
 * AddAttributesToRender writes UniqueID, the row count, the multiple flag and optional
 * auto-postback script, and RenderContents writes the options. On postback, LoadPostData turns
 * posted values into item indexes through FindByValueInternal, updates the selection, and returns
 * true on a change. RaisePostDataChangedEvent then raises SelectedIndexChanged. Rows and
 * SelectionMode are stored in ViewState, with range checks in their setters.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.Specialized.NameValueCollection;
import system.Collections.arrayList;
import system.Drawing.color;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Web.HttpUtility;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.IPostBackDataHandler;

/**
 * A ListBox control, used to represent an HTML select element. A
 * ListBox is a list control used to display items and enables single or
 * multiple selection.
 */
public class ListBox extends ListControl implements IPostBackDataHandler {
    /**
     * AN_iNET - used to identify Assembly
     */
    public static final String AN_iNET = "system.web";

  /**
     * AddAttributesToRender adds the list box attributes to the rendered element.
     */
public void AddAttributesToRender(HtmlTextWriter wr) {
        // UniqueID is written before the base attributes. Rows follows, formatted with invariant
        // culture so the number does not depend on the server locale.
        wr.AddAttribute(new HtmlTextWriterAttribute(20L), super
                .get_UniqueID());
        super.AddAttributesToRender(wr);
        int numRows = this.get_Rows();
        wr.AddAttribute(new HtmlTextWriterAttribute(29L), Int32.ToString(
                numRows, NumberFormatInfo.get_InvariantInfo()));
        // Only Multiple mode adds the multiple attribute. Auto-postback script is attached only
        // when AutoPostBack is set and a page exists.
        if (this.get_SelectionMode().value__ == ListSelectionMode.Multiple.value__) {
            wr.AddAttribute(new HtmlTextWriterAttribute(19L), "multiple");
        }
        if (this.get_AutoPostBack() && (this.get_Page() != null)) {
            wr.AddAttribute(new HtmlTextWriterAttribute(22L), this.get_Page()
                    .GetPostBackClientEvent(this, ""));
            wr.AddAttribute("language", "javascript");
        }
    }

    public final boolean LoadPostData_IPostBackDataHandler(String postDataKey,
            NameValueCollection postCollection) {
        // GetValues returns every value posted under the key, one per selected option, and null
        // means nothing was posted for the list.
        String[] postValuesCollection = postCollection
                .GetValues(postDataKey);
        boolean isSelectedIndex = false;
        if (postValuesCollection != null) {
            // Single mode uses only the first posted value. The selection changes, and true is
            // returned, only when that value's index differs from the current SelectedIndex.
            if (get_SelectionMode().value__ == ListSelectionMode.Single.value__) {
                int selectedIndexNum = super.get_Items()
                        .FindByValueInternal(postValuesCollection[0]);
                if (super.get_SelectedIndex() != selectedIndexNum) {
                    super.set_SelectedIndex(selectedIndexNum);
                    isSelectedIndex = true;
                }
            } else {
                int len = postValuesCollection.length;
                arrayList selIndicesInternalList = super
                        .get_SelectedIndicesInternal();
                // Each posted value is mapped to its item index in posting order; for example,
                // values b and d posted for items a, b, c, d give [1,3].
                arrayList arrLst = new arrayList(len);
                for (int index = 0; index < len; index++) {
                    arrLst.Add(new Integer(super.get_Items()
                            .FindByValueInternal(postValuesCollection[index])));
                }
                int count = 0;
                if (selIndicesInternalList != null) {
                    count = selIndicesInternalList.get_Count();
                }
                // Change detection compares position by position. Previous [1,3] against new [1,3]
                // reports no change, while [3,1] reports one. A different count, such as [1]
                // against [1,3], is a change without comparing.
                if (count == len) {
                    for (int ind = 0; ind < len; ind++) {
                        if (new Integer(arrLst.get_Item(ind)
                                .toString()).intValue() != new Integer(
                                selIndicesInternalList.get_Item(ind)
                                        .toString()).intValue()) {
                            isSelectedIndex = true;
                            break;
                        }
                    }
                } else {
                    isSelectedIndex = true;
                }
                if (isSelectedIndex) {
                    // The new index list is applied only when a change was detected.
                    super.SelectInternal(arrLst);
                }
            }
        } else if (super.get_SelectedIndex() != -1) {
            // With no posted values, an existing selection is cleared to -1 and counted as a
            // change. If nothing was selected, nothing happens and false is returned.
            super.set_SelectedIndex(-1);
            isSelectedIndex = true;
        }
        return isSelectedIndex;
    }

   /**
     * OnPreRender() virtual method is used to perform processing prior to
     * rendering a control on ListBox.
     */
public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        if (this.get_Page() != null) {
            // Only an enabled multiple-selection list registers with the page for postback data.
            if ((this.get_SelectionMode().value__ == ListSelectionMode.Multiple.value__) && this.get_Enabled()) {
                this.get_Page().RegisterRequiresPostBack(this);
            }
        }
    }

    public final void RaisePostDataChangedEvent_IPostBackDataHandler() {
        // Raises SelectedIndexChanged with EventArgs.Empty and does not itself recheck whether the
        // selection changed.
        this.OnSelectedIndexChanged(EventArgs.Empty);
    }

    public void RenderContents(HtmlTextWriter wr) {

        ListItem lstItem;
        int count = 0;
        int index = 0;
        ListItemCollection lstItemCollection = get_Items();
        count = lstItemCollection.get_Count();
        // An empty list writes no options.
        if (count > 0) {
            for (index = 0; index < count; index++) {
                lstItem = (ListItem) lstItemCollection.get_Item_IList(index);
                wr.WriteBeginTag("option");
                // Each item becomes an option tag, one per line. The tag gets a selected attribute
                // when the item is selected, its value attribute-encoded, and its text
                // HTML-encoded between the tags.
                if (lstItem.get_Selected()) {
                    wr.WriteAttribute("selected", "selected");
                }

                wr.WriteAttribute("value", lstItem.get_Value(), true);

                wr.Write('>');
                HttpUtility.HtmlEncode(lstItem.get_Text(), wr);
                wr.WriteEndTag("option");
                wr.WriteLine();
            }

        }
    }

    public color get_BorderColor() {
        // The border properties only delegate to the base control, unchanged.
        return super.get_BorderColor();
    }

    public void set_BorderColor(color val) {
        super.set_BorderColor(val);
    }

    public BorderStyle get_BorderStyle() {
        return super.get_BorderStyle();
    }

    public void set_BorderStyle(BorderStyle val) {
        super.set_BorderStyle(val);
    }

    public Unit get_BorderWidth() {
        return super.get_BorderWidth();
    }

    public void set_BorderWidth(Unit val) {
        super.set_BorderWidth(val);
    }

    public int get_Rows() {
        Object rows = super.get_ViewState().get_Item("Rows");
        if (rows != null) {
            return (Integer) rows;
        }
        // An unset Rows reads as 4.
        return 4;
    }

    public void set_Rows(int val) {
        // The accepted range is 1 to 2000 inclusive. Values such as 0 or 2001 throw
        // ArgumentOutOfRangeException and leave the stored value unchanged.
        if ((val < 1) || (val > 2000)) {
            throw new ArgumentOutOfRangeException();
        }
        super.get_ViewState().set_Item("Rows", new Integer(val));
    }

    public ListSelectionMode get_SelectionMode() {
        Object selectMode = super.get_ViewState().get_Item("SelectionMode");
        if (selectMode != null) {
            return (ListSelectionMode) selectMode;
        }
        // An unset mode reads as a new ListSelectionMode with underlying value 0.
        return new ListSelectionMode(0L);
    }

    public void set_SelectionMode(ListSelectionMode val) {
        // Only underlying values 0 and 1 are accepted. Anything else throws ArgumentException
        // before storing.
        if ((val.value__ < 0) || (val.value__ > 1)) {
            throw new ArgumentException();
        }
        super.get_ViewState().set_Item("SelectionMode", val);
    }

    public String get_ToolTip() {
        return "";
    }

    public void set_ToolTip(String val) {
    }

    public String toString() {
        // Returns the fixed class name, not the items or the selection.
        return "system.Web.UI.WebControls.ListBox";
    }
}
