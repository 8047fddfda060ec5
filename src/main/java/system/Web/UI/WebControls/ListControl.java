/*
 * Base class for list-style web controls. It keeps a ListItemCollection that is created on first
 * use, fills it from a data source during data binding, and tracks which items are selected.
 * Selection lives only in each ListItem's selected flag, so the index, item and value accessors
 * scan the collection instead of storing a position. View state is saved as a Triplet of base
 * state, item state and, in some cases, the selected indices, and it is restored in that same
 * order. A selected index set before any items exist is held in selectedIndexOfCache and applied
 * after the next data bind fills the list.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.ComponentModel.IListSource;
import system.Delegate;
import system.EventArgs;
import system.Objectpeer;
import system.Type;
import system.Web.HttpRuntime;
import system.Web.UI.DataBinder;
import system.Web.UI.DataSourceHelper;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.Triplet;
import system.eventHandler;
import system.string;

public abstract class ListControl extends WebControl
{
    /**
     * Shared key under which SelectedIndexChanged handlers are stored in the control's event list.
     * add_SelectedIndexChanged, remove_SelectedIndexChanged and OnSelectedIndexChanged all use
     * this one object.
     */
    private static Object selectedIndexChangedEvent = new Object();

    /**
     * Raw data source. set_DataSource checks its type, and OnDataBinding resolves it together with
     * DataMember into an enumerable.
     */
    public Object dataSrc ;
    
    /**
     * Pending selected index, or -1 when there is none. Only set_SelectedIndex sets it, while
     * Items is empty, and OnDataBinding consumes it once.
     */
    public int selectedIndexOfCache = (-1);

    /**
     * Backing field for Items; it stays null until get_Items first runs.
     */
    public ListItemCollection listItems;

    public static final String AN_iNET = "system.web";

    public ListControl()
    {
        super(new HtmlTextWriterTag(/* Select */ 74L));
    }

    /**
     * Unselects every item but keeps the items. The selection setters call this first, so they end
     * with at most one selected item.
     */
    public void ClearSelection()
    {
        int index = 0;
        for (index  = 0; index < get_Items().get_Count(); index++)
        {
            ((ListItem)  get_Items().get_Item_IList(index)).set_Selected(false);
        }
    }

    public void LoadViewState(Object savedState)
    {
        // Null means SaveViewState had nothing to store, so nothing is restored.
        if (savedState != null) {
            // The Triplet order matches SaveViewState: base state, item state, then selected
            // indices.
            Triplet triplet = (Triplet) savedState;
            super.LoadViewState(triplet.First);
            get_Items().LoadViewState(triplet.Second);
            Object obj = triplet.Third;
            // The selected indices are absent when no item was selected or when
            // isSaveSelectedIndicesViewState returned false; in that case the selection is left as
            // it is.
            if (obj != null) {
                SelectInternal((arrayList) obj);
            }
        }
    }

    public void OnPreRender(EventArgs evArgs)
    {
        super.OnPreRender(evArgs);
        // The postback script is registered only when the control sits on a page, is enabled and
        // has AutoPostBack set.
        if ((super.get_Page() != null) && super.get_Enabled() && get_AutoPostBack())
        {
            super.get_Page().RegisterPostBackScript();
        }
    }

    public void TrackViewState()
    {
        super.TrackViewState();
        // Item tracking starts together with the control's own tracking, so item changes made from
        // here on are marked and written by SaveViewState.
        get_Items().TrackViewState();
    }

    public void OnDataBinding(EventArgs evArgs)
    {
        String dataTextField = "";
        String dataValueField = "";
        String dataTextFormat = "";
        super.OnDataBinding(evArgs);
        // Resolved from DataSource and DataMember; a null result leaves Items untouched.
        IEnumerable iEnumable = DataSourceHelper.GetResolvedDataSource(get_DataSource(), get_DataMember());
       
        if (iEnumable != null) {
            ICollection iCollection = null;
            boolean isValue = false;
            boolean isText = false;

            dataTextField = get_DataTextField();
            dataValueField = get_DataValueField();
            
            dataTextFormat = get_DataTextFormatString();
            // Old items are dropped so the list reflects only the current source. While tracking,
            // clearing also makes the collection save a full snapshot.
            get_Items().Clear();
            // The cast fails for sources that are only enumerable. The exception is swallowed and
            // iCollection stays null, so the capacity is simply not preset.
            try {
               iCollection = (ICollection) iEnumable;
            }
            catch (Exception e) {
            }
            if (iCollection != null) {
                get_Items().set_Capacity(iCollection.get_Count_ICollection());
            }
            // Field mode applies when either field name is non-empty. In that mode the format
            // string is used only for the text field.
            if (((dataTextField != null) && (dataTextField.length() > 0)) || ((dataValueField != null) && (dataValueField.length() > 0))) {
                isValue = true;
            }
            // Format mode applies when no field names are set but a format string is.
            if ((dataTextFormat != null) && (dataTextFormat.length() != 0)) {
                isText = true;
            }

            IEnumerator iEnumrator = iEnumable.GetEnumerator_IEnumerable();

	    // Example: a source of the strings "a" and "b" with no fields and no format yields two
	    // items, whose text and value are "a" and "b" in turn, both set through
	    // Objectpeer.ToString.
	    while (iEnumrator.MoveNext_IEnumerator()) {
                Object currentObj = iEnumrator.get_Current_IEnumerator();
                ListItem lstItem = new ListItem();
                if (isValue) {
                    if (dataTextField.length() > 0) {
                        lstItem.set_Text(DataBinder.GetPropertyValue(currentObj, dataTextField,dataTextFormat));
                    }
                    // If the value field is empty, Value stays null, and ListItem.get_Value then
                    // reports the item's text as its value.
                    if (string.get_Length(dataValueField) > 0) {
                        lstItem.set_Value(DataBinder.GetPropertyValue(currentObj, dataValueField,(String) null));
                    }
                } else {
                    if (isText) {
                        lstItem.set_Text(string.Format(dataTextFormat, currentObj));
                    } else {
                        lstItem.set_Text(Objectpeer.ToString(currentObj));
                    }
                    lstItem.set_Value(Objectpeer.ToString(currentObj));
                }
                get_Items().Add(lstItem);
            }
            // A selection requested before items existed is applied now. set_SelectedIndex throws
            // if the cached index is beyond the bound items; otherwise the cache is reset so it
            // applies only once.
            if (selectedIndexOfCache != -1) {
                set_SelectedIndex(selectedIndexOfCache);
                selectedIndexOfCache = -1;
            }
        }
    }

    public void OnSelectedIndexChanged(EventArgs evArgs)
    {
        // Handlers registered through add_SelectedIndexChanged are looked up by the shared key;
        // when none are registered, nothing is called.
        eventHandler evHandler = (eventHandler) get_Events().get_Item(selectedIndexChangedEvent);
        if (evHandler != null) {
            evHandler.Invoke(this, evArgs);
        }
    }

    public  Object SaveViewState()
    {
        Object baseState = super.SaveViewState();
        Object itemsState = get_Items().SaveViewState();
        Object selectedState = null; 
        // Selected indices are stored only when isSaveSelectedIndicesViewState allows it, and they
        // come back null when no item is selected.
        if (isSaveSelectedIndicesViewState()) {
            selectedState = get_SelectedIndicesInternal();
        }
        // Returning null when all three parts are empty lets LoadViewState skip restoring
        // altogether.
        if ((selectedState == null) && (itemsState == null) && (baseState == null)) {
            return null;
        }
        return new Triplet(baseState, itemsState, selectedState);
    }

    /**
     * Applies a saved index list: it clears the selection, then selects each listed index that
     * falls within Items. Example: indices [0, 5] with three items select only item 0, and the 5
     * is ignored.
     */
    public void SelectInternal(arrayList selectedIndices)
    {
        int index = 0;
        int value = 0;
        ClearSelection();
        index = 0;
        
        long count = selectedIndices.get_Count();
        
        for (; index < count; index++) {
            value = ((Integer) selectedIndices.get_Item(index)).intValue();
            if ((value >= 0) && (value < get_Items().get_Count())) {
                ((ListItem) get_Items().get_Item_IList(value)).set_Selected(true);
            }
        }
    }

    /**
     * Returns false when the value was never set in view state.
     */
    public boolean get_AutoPostBack()
    {
        Object autoPostBack = get_ViewState().get_Item("AutoPostBack");
        if (autoPostBack != null) {
            return ((Boolean) autoPostBack).booleanValue();
        }
        return false;
    }

    public void set_AutoPostBack(boolean val)
    {
        get_ViewState().set_Item("AutoPostBack", new Boolean(val));
    }
    /**
     * DataMember, DataTextField, DataTextFormatString and DataValueField all live in view state
     * and read back as an empty string when unset.
     */
    public String get_DataMember()
    {
        Object dataMember = get_ViewState().get_Item("DataMember");
        
        if (dataMember != null)
            return (String) dataMember;
        return "";
    }

    public void set_DataMember(String val)
    {
        get_ViewState().set_Item("DataMember", val);
    }

    public Object get_DataSource()
    {
        return dataSrc;
    }

    /**
     * Accepts null, an IListSource, an IEnumerable, a String or any Java array. Any other type
     * throws ArgumentException, with the control ID in the message when one is set, and the old
     * source is kept.
     */
    public void set_DataSource(Object val)
    {
	if ((val != null) && (!(val instanceof IListSource)) && (!(val instanceof IEnumerable)) && (!(val instanceof String)) &&
	    !(val.getClass().isArray()))
	{
	    String strMess = get_ID();
	    if (strMess != null) {			
		strMess = "Invalid_DataSource_Type of " + strMess;
	    } else {
		strMess = "Invalid_DataSource_Type";
	    }
	    throw new ArgumentException(HttpRuntime.FormatResourceString(strMess));
	}
	dataSrc = val;
    }

    public String get_DataTextField()
    {
        Object dataTextField = get_ViewState().get_Item("DataTextField");
        if (dataTextField != null)
            return  (String) dataTextField;
        return "";
    }

    public void set_DataTextField(String val)
    {
        get_ViewState().set_Item("DataTextField", val);
    }

    public String get_DataTextFormatString()
    {
        Object dataTextFormat = get_ViewState().get_Item("DataTextFormatString");
        if (dataTextFormat != null)
            return (String)dataTextFormat;
        return "";
    }

    public void set_DataTextFormatString(String val)
    {
        get_ViewState().set_Item("DataTextFormatString", val);
    }

    public String get_DataValueField()
    {
        Object dataValueField = get_ViewState().get_Item("DataValueField");
        if (dataValueField != null)
            return  (String) dataValueField;
        return "";
    }

    public void set_DataValueField(String val)
    {
        get_ViewState().set_Item("DataValueField", val);
    }

    /**
     * Created on first use. If the control is already tracking view state, the new collection
     * starts tracking too, so later additions are recorded.
     */
    public ListItemCollection get_Items()
    {
        if (listItems == null) {
            listItems = new ListItemCollection();
            if (get_IsTrackingViewState()) {
                listItems.TrackViewState();
            }
        }
        return listItems;
    }

    /**
     * Returns false, which leaves the selected indices out of view state, only when no
     * SelectedIndexChanged handler is registered, the control is enabled and visible, and its
     * runtime type equals one of the four list types resolved by name below. Every other case
     * returns true.
     */
    private boolean isSaveSelectedIndicesViewState()
    {
        if (!Delegate.op_Inequality_Boolean(get_Events().get_Item(selectedIndexChangedEvent), null) && get_Enabled() && get_Visible()) {
            Type type = GetType();
            if (type != null && (type.Equals(Type.GetType("System.Web.UI.WebControls.DropDownList,"+AN_iNET,null)) || type.Equals(Type.GetType("System.Web.UI.WebControls.ListBox,"+AN_iNET,null)) ||
                type.Equals(Type.GetType("System.Web.UI.WebControls.CheckBoxList,"+AN_iNET,null)) || type.Equals(Type.GetType("System.Web.UI.WebControls.RadioButtonList,"+AN_iNET,null)))) {
                return false;
            }
            return true;
        }
        return true;
    }

    /**
     * The selection is derived, not stored: the first selected item wins, and -1 means nothing is
     * selected.
     */
    public int get_SelectedIndex()
    {
        for (int index = 0; index < get_Items().get_Count(); index++) {
            if (((ListItem)  get_Items().get_Item_IList(index)).get_Selected())
                return index;
        }
        return -1;
    }

    /**
     * With no items yet, the value is cached without a range check and applied later by
     * OnDataBinding. Otherwise -1 clears the selection and any other value must lie in 0..Count-1.
     * Example: with three items, 2 selects the last item and 3 throws.
     */
    public void set_SelectedIndex(int val)
    {
        if (get_Items().get_Count() == 0) {
            selectedIndexOfCache = val;
            return;
        }
        if ((val < -1) || (val >= get_Items().get_Count())) {
            throw new  ArgumentOutOfRangeException();
        }
        ClearSelection();
        if (val >= 0) {
            ((ListItem)  get_Items().get_Item_IList(val)).set_Selected(true);
        }
    }

    /**
     * Lists every selected index in ascending order. It returns null, not an empty list, when
     * nothing is selected, and SaveViewState relies on that to leave the part out.
     */
    public arrayList get_SelectedIndicesInternal()
    {
        arrayList arrLst = null;
        for (int index=0; index < get_Items().get_Count(); index++) {
            if (((ListItem)  get_Items().get_Item_IList(index)).get_Selected()) {
                if (arrLst == null) {
                    arrLst = new arrayList(3);
                }
                arrLst.Add(new Integer(index));
            }
        }
        return arrLst;
    }

    public ListItem get_SelectedItem()
    {
        int index = 0;
        index = get_SelectedIndex();
        if (index >= 0) {
            return (ListItem)  get_Items().get_Item_IList(index);
        }
        return null;
    }

    public void add_SelectedIndexChanged(eventHandler val)
    {
        get_Events().AddHandler(selectedIndexChangedEvent, val);
    }

    public void remove_SelectedIndexChanged(eventHandler val)
    {
        get_Events().RemoveHandler(selectedIndexChangedEvent, val);
    }

    /**
     * Returns the Value of the first selected item, or an empty string when nothing is selected.
     */
    public String get_SelectedValue()
    {
        int index = 0;
       
        index = get_SelectedIndex();
        
        if ((index >= 0) && (index < get_Items().get_Count())) {
            return ((ListItem)  get_Items().get_Item_IList(index)).get_Value();
        }
        
        return "";
    }

    /**
     * Null clears the selection. An unknown value throws before anything is cleared, so the old
     * selection stays. Matching uses ListItem.get_Value, which falls back to the text.
     */
    public void set_SelectedValue(String value)
    {
	
        if (value == null) {
            ClearSelection();
            return;
        }
        ListItem listItem = get_Items().FindByValue(value);
       
        if (listItem == null) {
            throw new  ArgumentOutOfRangeException();
        }
        ClearSelection();
        listItem.set_Selected(true);
    }

}
