/*
 * Input control whose settings all live in the view-state bag, each read back with a default when
 * absent. The text mode drives rendering: multi-line boxes use a different tag and write their
 * HTML-encoded text as element content, single-line boxes put the text in an attribute, and
 * password boxes never emit it. On postback, LoadPostData compares the posted value with the
 * stored text. When they differ it reports a change, so the TextChanged handlers run later through
 * RaisePostDataChangedEvent. OnPreRender decides whether the text is kept out of saved view state.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.BOolean;
import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Objectpeer;
import system.Type;
import system.Web.HttpException;
import system.Web.HttpUtility;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.LiteralControl;
import system.eventHandler;
import system.string;

public class TextBox extends WebControl implements IPostBackDataHandler {

    /**
     * Shared key object under which TextChanged handlers are stored in the events list.
     */
    public static Object EventTextChanged = new Object();

public static final String AN_iNET = "system.web";

    public TextBox() {
        super(new HtmlTextWriterTag(47L));
    }

    /**
     * The unique ID attribute comes first so the posted value can be matched to this control.
     * Which other attributes follow depends on the text mode.
     */
    public void AddAttributesToRender(HtmlTextWriter writer) {
        int value = 0;
        String text = null;

        writer.AddAttribute(new HtmlTextWriterAttribute(20L), super.get_UniqueID());
        TextBoxMode txtMode = get_TextMode();
        // Rows, columns and the wrap flag apply only to multi-line boxes. Wrapping adds an
        // attribute only when it is turned off, since true is the default.
        if (txtMode.value__ == TextBoxMode.MultiLine.value__) {
            value = get_Rows();
            if (value > 0) {
                writer.AddAttribute(new HtmlTextWriterAttribute(25L), (new Int32(value)).ToString(NumberFormatInfo.get_InvariantInfo()));
            }
            value = get_Columns();
            if (value > 0) {
                writer.AddAttribute(new HtmlTextWriterAttribute(11L), (new Int32(value)).ToString(NumberFormatInfo.get_InvariantInfo()));
            }
            if (!get_Wrap()) {
                writer.AddAttribute(new HtmlTextWriterAttribute(39L), "off");
            }
        }
        else if (txtMode.value__ == TextBoxMode.SingleLine.value__) {
            writer.AddAttribute(new HtmlTextWriterAttribute(35L), "text");
            // Single-line text goes out as an attribute only when it is non-empty. Multi-line text
            // is written by Render instead.
            text = get_Text();
            if (text.length() > 0) {
                writer.AddAttribute(new HtmlTextWriterAttribute(37L), text);
            }
        }
        else if (txtMode.value__ == TextBoxMode.Password.value__) {
            writer.AddAttribute(new HtmlTextWriterAttribute(35L), "password");
        }
        
        // Zero means no limit, so only positive lengths and column counts are written, formatted
        // with invariant culture digits.
        value = get_MaxLength();
        if (value > 0) {
            writer.AddAttribute(new HtmlTextWriterAttribute(18L), (new Int32(value)).ToString(NumberFormatInfo.get_InvariantInfo()));
        }
        if ((value = get_Columns()) > 0) {
            writer.AddAttribute(new HtmlTextWriterAttribute(29L), (new Int32(value)).ToString(NumberFormatInfo.get_InvariantInfo()));
        }
        if (get_ReadOnly()) {
            writer.AddAttribute(new HtmlTextWriterAttribute(24L), "readonly");
        }
        super.AddAttributesToRender(writer);
        // The client postback script is attached only when AutoPostBack is on and a page is
        // present to produce it.
        if (get_AutoPostBack() && super.get_Page() != null) {
            writer.AddAttribute(new HtmlTextWriterAttribute(22L), super.get_Page().GetPostBackClientEvent(this, ""));
            writer.AddAttribute("language", "javascript");
        }
    }

    /**
     * Only literal text may appear inside the tag, and it becomes the Text value. Any other child
     * fails the cast and is reported as an HttpException naming its type.
     */
    public void AddParsedSubObject(Object obj) {
        try {
            set_Text(((LiteralControl)obj).get_Text());
        }
        catch (Exception e) {
            Objectpeer objp = (Objectpeer)obj;
            String strMess = string.ToString(objp.GetType().get_Name());
            if (strMess != null)
                strMess = "Cannot_Have_Children_Of_Type TextBox " + strMess;
            else
                strMess = "Cannot_Have_Children_Of_Type TextBox";
            throw new HttpException(strMess);
        }
    }

    public void OnPreRender(EventArgs e) {
        super.OnPreRender(e);
        // Marking Text as not dirty keeps it out of the saved view state. This always happens for
        // password boxes, and otherwise whenever get_SaveTextViewState returns false.
        if (!get_SaveTextViewState() || get_TextMode().value__ == TextBoxMode.Password.value__) {
            super.get_ViewState().SetItemDirty("Text", false);
        }
    }

    public void OnTextChanged(EventArgs e) {
        eventHandler evhd = (eventHandler)super.get_Events().get_Item(EventTextChanged);
        if (evhd != null) {
            evhd.Invoke(this, e);
        }
    }

    /**
     * Only multi-line boxes write content between the tags, and that content is HTML-encoded. The
     * other modes render an empty element body.
     */
    public void Render(HtmlTextWriter writer) {
        super.RenderBeginTag(writer);
        if (get_TextMode().value__ == TextBoxMode.MultiLine.value__) {
            HttpUtility.HtmlEncode(get_Text(), writer);
        }
        super.RenderEndTag(writer);
    }

    /**
     * Returns true only when the posted value differs from the stored text. For example, stored
     * "a" and posted "b" stores "b" and returns true. A missing posted value also counts as
     * different and is stored as null, which get_Text then reports as "".
     */
    public final boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) {
        String text = get_Text();
        String postText = postCollection.get_Item(postDataKey);
        if (!text.equals(postText)){
            set_Text(postText);
            return true; 
        }
        return false;
    }

    /**
     * Runs after LoadPostData has returned true, and raises TextChanged with empty event data.
     */
    public final void RaisePostDataChangedEvent_IPostBackDataHandler() {
        OnTextChanged(EventArgs.Empty);
    }

    public void add_TextChanged(eventHandler handler) {
        super.get_Events().AddHandler(EventTextChanged, handler);
    }

    public boolean get_AutoPostBack() {
        Object viewState = super.get_ViewState().get_Item("AutoPostBack");
        if (viewState != null)
            return ((Boolean)viewState).booleanValue();
        else
            return false;
    }

    public int get_Columns() {
        Object viewState = super.get_ViewState().get_Item("Columns");
        if (viewState != null)
            return ((Integer)viewState).intValue();
        else
            return 0;
    }

    public int get_MaxLength() {
        Object viewState = super.get_ViewState().get_Item("MaxLength");
        if (viewState != null)
            return ((Integer)viewState).intValue();
        else
            return 0;
    }

    /**
     * set_ReadOnly stores the value as a BOolean, so the getter and setter must keep using the
     * same wrapper type or the cast here fails.
     */
    public boolean get_ReadOnly() {
        Object viewState = super.get_ViewState().get_Item("ReadOnly");
        if (viewState != null)
            return ((BOolean)viewState).value;
        else
            return false;
    }

    public int get_Rows() {
        Object viewState = super.get_ViewState().get_Item("Rows");
        if (viewState != null)
            return ((Integer)viewState).intValue();
        else
            return 0;
    }

    /**
     * Returns false only when no TextChanged handler is attached, the control is enabled and
     * visible, and its runtime type equals the one looked up by name. In every other case it
     * returns true.
     */
    private boolean get_SaveTextViewState() {
        if (super.get_Events().get_Item(EventTextChanged) == null && super.get_Enabled() && super.get_Visible()) {
            if (!this.GetType().Equals(Type.GetType("System.Web.UI.WebControls.TextBox,system.web", null)))
                return true;
            else
                return false;
        }
        return true;
    }

    /**
     * Multi-line mode uses its own element tag. The other two modes share the tag passed to the
     * constructor.
     */
    public HtmlTextWriterTag get_TagKey() {
        if (get_TextMode().value__ == TextBoxMode.MultiLine.value__) {
            return new HtmlTextWriterTag(85L);
        }
        else {
            return new HtmlTextWriterTag(47L);
        }
    }

    public String get_Text() {
        String text = (String)super.get_ViewState().get_Item("Text");
        if (text != null)
            return text;
        else
            return "";
    }

    public TextBoxMode get_TextMode() {
        Object viewState = super.get_ViewState().get_Item("Mode");
        if (viewState != null)
            return (TextBoxMode)viewState;
        else
            return new TextBoxMode(0L);
    }

    public boolean get_Wrap() {
        Object viewState = super.get_ViewState().get_Item("Wrap");
        if (viewState != null)
            return ((Boolean)viewState).booleanValue();
        else
            return true;
    }

    public synchronized void remove_TextChanged(eventHandler handler) {
        this.get_Events().RemoveHandler(TextBox.EventTextChanged, handler);
    }

    public void set_AutoPostBack(boolean value) {
        super.get_ViewState().set_Item("AutoPostBack", new Boolean(value));
    }

    public void set_Columns(int value) {
        super.get_ViewState().set_Item("Columns", new Integer(value));
    }

    public void set_MaxLength(int value) {
        super.get_ViewState().set_Item("MaxLength", new Integer(value));
    }

    public void set_ReadOnly(boolean value) {
        super.get_ViewState().set_Item("ReadOnly", new BOolean(value));
    }

    public void set_Rows(int value) {
        super.get_ViewState().set_Item("Rows", new Integer(value));
    }

    public void set_Text(String value) {
        super.get_ViewState().set_Item("Text", value);
    }

    /**
     * Accepts 0 to 2 only, matching the three TextBoxMode values. Anything else throws
     * ArgumentException without changing the stored mode.
     */
    public void set_TextMode(TextBoxMode value) {
        if (value.value__ >= 0 && value.value__ <= 2) {
            super.get_ViewState().set_Item("Mode", value);
        }
        else {
            throw new ArgumentException();
        }
    }

    public void set_Wrap(boolean b) {
        super.get_ViewState().set_Item("Wrap", new Boolean(b));
    }

}
