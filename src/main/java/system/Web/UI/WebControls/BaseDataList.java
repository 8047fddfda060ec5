/*
 * Abstract base for list controls that build their child controls from a data source. Binding runs
 * from DataBind into OnDataBinding, which clears the children and their saved state and calls the
 * subclass's CreateControlHierarchy with true. On a request without binding, CreateChildControls
 * rebuilds by calling it with false, but only when the item count key is present in view state.
 * Render calls PrepareControlHierarchy before writing the contents. Table layout properties go
 * through the control style cast to TableStyle, while the data key field, data member and key list
 * are kept in view state.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Collections.IEnumerable;
import system.Collections.arrayList;
import system.ComponentModel.IListSource;
import system.EventArgs;
import system.Type;
import system.Web.UI.ControlCollection;
import system.Web.UI.HtmlTextWriter;
import system.eventHandler;

public abstract class BaseDataList extends WebControl {

    /**
     * Shared key object under which SelectedIndexChanged handlers are stored in the event list;
     * being static, one key serves every instance.
     */
    private static Object selectedIndexChangedEvent = new Object();
    /**
     * CreateChildControls checks the same literal rather than this field, so the two must stay
     * equal.
     */
    public static String ItemCountViewStateKey = "_!ItemCount";

    public void AddParsedSubObject(Object obj) {

    }

    public void CreateChildControls() {
        // Children are always cleared first; if the item count key is absent nothing is rebuilt
        // and the list stays empty.
        get_Controls().Clear();
        if (super.get_ViewState().get_Item("_!ItemCount") != null) {
            // false asks the subclass to rebuild from saved state instead of the data source; the
            // child view state is cleared after the rebuild.
            CreateControlHierarchy(false);
            super.ClearChildViewState();
        }
    }

    public abstract void CreateControlHierarchy(boolean usingDataSource);

    public void DataBind() {
        OnDataBinding(EventArgs.Empty);
    }

    /**
     * Returns true for primitive types and for the String, DateTime and Decimal types looked up by
     * name, and false for every other type; for example an int type passes at the first test and a
     * DateTime type at the third comparison.
     */
    public static boolean IsBindableType(Type type) {
        Type stringType = null;
        if (!type.get_IsPrimitive()) {
            stringType = Type.GetType("System.String,mscorlib", null);
            if (!stringType.Equals(type)) {
                stringType = Type.GetType("System.String,mscorlib", null);
                if (!stringType.Equals(type)) {
                    stringType = Type.GetType("System.DateTime,mscorlib", null);
                    if (!stringType.Equals(type)) {
                        stringType = Type.GetType("System.Decimal,mscorlib", null);
                        if (!stringType.Equals(type)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    public void OnDataBinding(EventArgs e) {
        super.OnDataBinding(e);
        // Old children and their saved state are dropped before the subclass builds from the data
        // source; marking children as created afterwards keeps a later EnsureChildControls from
        // rebuilding them, and view state tracking then restarts.
        get_Controls().Clear();
        ClearChildViewState();
        CreateControlHierarchy(true);
        super.set_ChildControlsCreated(true);
        TrackViewState();
    }

    public void OnSelectedIndexChanged(EventArgs e) {
        // Handlers are looked up by the shared key; with no subscribers nothing is called.
        eventHandler selectedIndexChangedHandler = (eventHandler) super.get_Events().get_Item(BaseDataList.selectedIndexChangedEvent);
        if (selectedIndexChangedHandler != null) {
            selectedIndexChangedHandler.Invoke(this, e);
        }
    }

    public abstract void PrepareControlHierarchy();

    public void Render(HtmlTextWriter writer) {
        PrepareControlHierarchy();
        RenderContents(writer);
    }

    public void add_SelectedIndexChanged(eventHandler handler) {
        super.get_Events().AddHandler(BaseDataList.selectedIndexChangedEvent, handler);
    }

    public void remove_SelectedIndexChanged(eventHandler handler) {
        super.get_Events().RemoveHandler(BaseDataList.selectedIndexChangedEvent, handler);
    }

    /**
     * Returns -1 without creating a style when none exists yet; the setter casts the style to
     * TableStyle, so a subclass whose control style is not a TableStyle fails there with a cast
     * error.
     */
    public int get_CellPadding() {
        if (!super.get_ControlStyleCreated()) {
            return -1;
        } else {
            return ((TableStyle) this.get_ControlStyle()).get_CellPadding();
        }
    }

    public void set_CellPadding(int val) {
        ((TableStyle) super.get_ControlStyle()).set_CellPadding(val);
    }

    public int get_CellSpacing() {
        // Defaults to 0 until a style exists, again without creating one.
        if (!super.get_ControlStyleCreated()) {
            return 0;
        } else {
            return ((TableStyle) this.get_ControlStyle()).get_CellSpacing();
        }
    }

    public void set_CellSpacing(int val) {
        ((TableStyle) super.get_ControlStyle()).set_CellSpacing(val);
    }

    /**
     * A missing entry reads as the empty string, never null.
     */
    public String get_DataKeyField() {
        Object dataKeyField = super.get_ViewState().get_Item("DataKeyField");
        if (dataKeyField != null) {
            return (String) dataKeyField;
        } else {
            return "";
        }
    }

    public void set_DataKeyField(String val) {
        super.get_ViewState().set_Item("DataKeyField", val);
    }
    
    public DataKeyCollection collectionOfdataKeys;

    /**
     * Created on the first call and reused afterwards for the life of this object.
     */
    public DataKeyCollection get_DataKeys() {
        if (collectionOfdataKeys == null) {
            collectionOfdataKeys = new DataKeyCollection(get_DataKeysArray());
        }
        return collectionOfdataKeys;
    }

    /**
     * Stores a new empty list in view state on first access, so every later caller gets and fills
     * that same list.
     */
    public arrayList get_DataKeysArray() {
        Object temp = null;
        temp = super.get_ViewState().get_Item("DataKeys");
        if (temp == null) {
            temp = new arrayList();
            super.get_ViewState().set_Item("DataKeys", temp);
        }
        return (arrayList) temp;
    }

    public String get_DataMember() {
        Object temp = null;
        temp = super.get_ViewState().get_Item("DataMember");
        if (temp == null) {
            return "";
        } else {
            return (String) temp;
        }
    }

    public void set_DataMember(String val) {
        super.get_ViewState().set_Item("DataMember", val);
    }
    public Object sourceOfData;

    public Object get_DataSource() {
        return sourceOfData;
    }

    public void set_DataSource(Object value) {
        // Accepts null, an IListSource, an IEnumerable or any Java array; anything else throws
        // ArgumentException, whose message appends the control ID when one is set, e.g. an Integer
        // value on a control with ID list1 gives "Invalid_DataSource_Type of list1".
        if (!(value == null || value instanceof IListSource) && !(value instanceof IEnumerable) && !value.getClass().isArray()) {
            String strValue = super.get_ID();
            if (strValue != null) {
                strValue = "Invalid_DataSource_Type of ".concat(String.valueOf(String.valueOf(strValue)));
            } else {
                strValue = "Invalid_DataSource_Type";
            }
            throw new ArgumentException(strValue);
        }
        sourceOfData = value;
    }

    public GridLines get_GridLines() {
        // Fixed defaults are returned until a style is created, so reading GridLines or
        // HorizontalAlign never creates the style.
        if (!super.get_ControlStyleCreated()) {
            return new GridLines(3L);
        }
        return ((TableStyle) super.get_ControlStyle()).get_GridLines();
    }

    public void set_GridLines(GridLines value) {
        ((TableStyle) super.get_ControlStyle()).set_GridLines(value);
    }

    public HorizontalAlign get_HorizontalAlign() {
        if (!super.get_ControlStyleCreated()) {
            return new HorizontalAlign(0L);
        }
        return ((TableStyle) super.get_ControlStyle()).get_HorizontalAlign();
    }

    public void set_HorizontalAlign(HorizontalAlign val) {
        ((TableStyle) super.get_ControlStyle()).set_HorizontalAlign(val);
    }

    /**
     * Ensures child controls first, so any read of Controls may run CreateChildControls and
     * rebuild the hierarchy from view state.
     */
    public ControlCollection get_Controls() {
        super.EnsureChildControls();
        return super.get_Controls();
    }
    public static final String AN_iNET = "system.web";
}
