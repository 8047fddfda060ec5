/*
 * Represents one entry of a list control: its text, value, selected flag and attributes (created
 * on first use), with its own view-state tracking. The BitArray holds four flags. The setters
 * record text or value changes only after TrackViewState, and SaveViewState emits only the changed
 * parts, which ListItemCollection then stores for each item. Text and value fall back on each
 * other, so an item built with only one of them reports it for both.
 */
package system.Web.UI.WebControls;

import system.Collections.BitArray;
import system.Objectpeer;
import system.Web.HttpException;
import system.Web.UI.AttributeCollection;
import system.Web.UI.DataBoundLiteralControl;
import system.Web.UI.IAttributeAccessor;
import system.Web.UI.IParserAccessor;
import system.Web.UI.IStateManager;
import system.Web.UI.LiteralControl;
import system.Web.UI.Pair;
import system.Web.UI.StateBag;
import system.object;
import system.string;

public class ListItem extends Objectpeer implements IStateManager, IParserAccessor, IAttributeAccessor
{

    public String listItemText;

    public String listItemValue;

    /**
     * Four flags, indexed 0 to 3, whose meanings are marked at each use.
     */
    public BitArray bitarr;

    public AttributeCollection attribCollection;

    public static final String AN_iNET = "system.web";

     public ListItem()
     {
         this(null, null);
     }

    public ListItem(String listItemText)
    {
        this(listItemText, null);
    }

    public ListItem(String listItemText, String listItemValue)
    {
        this.listItemValue = listItemValue;
        this.listItemText = listItemText;
        bitarr = new BitArray(4);
    }

    /**
     * Two items are equal when the other object is a ListItem with the same effective value and
     * text. A non-ListItem fails the cast, and it and null compare unequal.
     */
    public boolean Equals(Object obj)
    {
        ListItem lstItem;
        try {
            lstItem = (ListItem) obj;
        }
        catch (Exception e) {
            lstItem = null;
        }
        if ((lstItem != null) && string.Equals(get_Value(), lstItem.get_Value())) {
            return string.Equals(get_Text(), lstItem.get_Text());
        }
        return false;
    }

    public static ListItem FromString(String text)
    {
        return new ListItem(text);
    }

    public int GetHashCode()
    {
        return super.GetHashCode();
    }

    /**
     * Reads the shapes SaveViewState writes. For a Pair, a null First leaves the text alone and
     * Second always sets the value; a plain string sets only the text.
     */
    public final void LoadViewState(Object state)
    {
        if (state != null) {
            if (state instanceof Pair) {
                Pair pair = (Pair) state;
                if (pair.First != null) {
                    set_Text((String) pair.First);
                }
                set_Value((String) pair.Second);
            } else {
                set_Text((String) state);
            }
        }
    }

    public final void LoadViewState_IStateManager(Object state)
    {
        LoadViewState(state);
    }

    /**
     * Saves only what changed after tracking began. Both changed gives Pair(text, value), text
     * alone gives the text string, value alone gives Pair(null, value), and no change gives null.
     * The saved values are the effective ones, so an unset field is written with the other field's
     * content.
     */
    public final Object SaveViewState()
    {
        if (/* hasChanged */ bitarr.Get(2) && /* hasValueChanged */ bitarr.Get(3)) {
            return new Pair(get_Text(), get_Value());
        } else if (/* hasChanged */ bitarr.Get(2)) {
            return get_Text();
        } else if (/* hasValueChanged */ bitarr.Get(3)) {
            return new Pair(null, get_Value());
        }
        return null;
    }

    public final Object SaveViewState_IStateManager()
    {
        return SaveViewState();
    }

    public final String GetAttribute_IAttributeAccessor(String name)
    {
        return get_Attributes().get_Item(name);
    }

    public final void SetAttribute_IAttributeAccessor(String name, String listItemValue)
    {
        get_Attributes().set_Item(name,listItemValue);
    }

    /**
     * Parsed markup may supply only literal text, which becomes Text. A data-bound literal or any
     * other child type throws HttpException, and for other types the message names the child type.
     */
    public final void AddParsedSubObject_IParserAccessor(Object obj)
    {
        if (obj instanceof LiteralControl) {
            set_Text(((LiteralControl) obj).get_Text());
        } else {
            String strMess = null;
            if (obj instanceof DataBoundLiteralControl) {
                strMess = "Control_Cannot_Databind ";
                throw new HttpException(strMess + " ListItem");
            }
            strMess = string.ToString(((object) obj).GetType().get_Name());
            if (strMess != null) {
                strMess = "Cannot_Have_Children_Of_Type ListItem of " + strMess;
            } else {
                strMess = "Cannot_Have_Children_Of_Type ListItem";
            }
            throw new HttpException(strMess);
        }
    }

    public final boolean get_IsTrackingViewState_IStateManager()
    {
        return /* marked */ bitarr.Get(1);
    }

    public String ToString()
    {
        return get_Text();
    }

    public final void TrackViewState()
    {
        /* marked */
        bitarr.Set(1, true);
    }

    public final void TrackViewState_IStateManager()
    {
        TrackViewState();
    }

    /**
     * Created on first access and backed by a new StateBag.
     */
    public AttributeCollection get_Attributes()
    {
        if (attribCollection == null) {
            attribCollection = new AttributeCollection(new StateBag(true));
        }
        return attribCollection;
    }

    /**
     * True when either the text or the value change flag is set.
     */
    public boolean get_Dirty()
    {
        if (!/* hasChanged */ bitarr.Get(2)) {
            return /* hasValueChanged */ bitarr.Get(3);
        }
        return true;
    }

    public boolean get_Selected()
    {
        return /* selected */ bitarr.Get(0);
    }

    /**
     * Falls back to the value and then to an empty string, so it never returns null.
     */
    public String get_Text()
    {
        if (listItemText != null) {
            return listItemText;
        } else if (listItemValue != null) {
            return listItemValue;
        } else {
            return "";
        }
    }

    public String get_Value()
    {
        if (listItemValue != null) {
            return listItemValue;
        } else if (listItemText != null) {
            return listItemText;
        } else {
            return "";
        }
    }

    /**
     * Sets or clears both change flags together. ListItemCollection sets them for items added
     * while tracking, so those items are saved.
     */
    public void set_Dirty(boolean val)
    {
        /* hasChanged */
        bitarr.Set(2, val);
        /* hasValueChanged */
        bitarr.Set(3, val);
    }

    public void set_Selected(boolean val)
    {
        /* selected */
        bitarr.Set(0, val);
    }

    /**
     * The change flag is set only while tracking, so text given before TrackViewState is not
     * written by SaveViewState.
     */
    public void set_Text(String val)
    {
        listItemText = val;
        if (get_IsTrackingViewState_IStateManager()) {
            /* hasChanged */
            bitarr.Set(2, true);
        }
    }

    public void set_Value(String val)
    {
        listItemValue = val;
        if (get_IsTrackingViewState_IStateManager()) {
            /* hasValueChanged */
            bitarr.Set(3, true);
        }
    }

    /**
     * This lowercase toString returns a fixed type name, whereas ToString returns the item's text.
     */
    public String toString(){
        return "system.Web.UI.WebControls.ListItem";
    }
}
