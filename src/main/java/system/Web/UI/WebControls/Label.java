/*
 * Displays a text value, or parsed child controls in its place, inside a WebControl element. Text
 * is held in ViewState, and setting it clears child controls. RenderContents writes the children
 * when there are any and the text otherwise. AddParsedSubObject decides, for each parsed object,
 * whether it becomes Text or a child.
 */
package system.Web.UI.WebControls;

import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.LiteralControl;

/**
 * Label class implements a Label control. Label control displays text on
 * HTMLPages.
 */
public class Label extends WebControl {
    /**
     * AN_iNET - used to describe about Assembly
     */
    public static final String AN_iNET = "system.web";


    public Label(HtmlTextWriterTag tag) {
        super(tag);
    }

  /**
     * Label constructor calls the default WebControl constructor
     */
    public Label() {
        super();
    }

       @Override
    public void AddParsedSubObject(Object obj) {
        // Once children exist every parsed object is appended. A LiteralControl that arrives while
        // there are none becomes Text instead.
        if (super.HasControls()) {
            super.AddParsedSubObject(obj);
        } else if (obj instanceof LiteralControl) {
            this.set_Text(((LiteralControl) obj).get_Text());
        } else {
            // Existing text is first moved into a LiteralControl child so it stays ahead of the
            // new object. Text is cleared before that add because set_Text would wipe any children
            // added earlier.
            String text = this.get_Text();
            int textLength = text.length();
            if (textLength != 0) {
                this.set_Text("");
                super.AddParsedSubObject(new LiteralControl(text));
            }
            super.AddParsedSubObject(obj);
        }
    }

       @Override
    public void LoadViewState(Object savedState) {
        String text = null;
        // Null state leaves Text untouched. Otherwise the loaded Text is re-applied through
        // set_Text, which also drops any child controls.
        if (savedState != null) {
            super.LoadViewState(savedState);
            text = (String) super.get_ViewState().get_Item("Text");
            if (text != null) {
                this.set_Text(text);
            }
        }
    }

       @Override
    public void RenderContents(HtmlTextWriter wr) {
        if (super.HasControls()) {
            super.RenderContents(wr);
        } else {
            wr.Write(this.get_Text());
        }
    }


  /**
     * Gets Value of the text property
     */
    public String get_Text() {
        Object strText = null;
        strText = super.get_ViewState().get_Item("Text");
        if (strText != null) {
            return (String) strText;
        }
        return "";
    }

   /**
     * Sets Value of the text property
     */
    public void set_Text(String value) {
        if (super.HasControls()) {
            super.get_Controls().Clear();
        }
        super.get_ViewState().set_Item("Text", value);
    }

}
