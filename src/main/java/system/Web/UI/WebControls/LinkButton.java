/*
 * Renders a hyperlink whose target posts back to this control, and turns that postback into Click
 * and Command events. When enabled and on a page, AddAttributesToRender points the link at client
 * script, using a validating postback when validation applies. OnPreRender registers the page's
 * postback script under the same conditions. RaisePostBackEvent validates when CausesValidation is
 * set, then raises Click and Command, and Command is also bubbled. Text, command settings and the
 * validation flag live in ViewState, while handlers live in the Events list under two static keys.
 */
package system.Web.UI.WebControls;

import system.EventArgs;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.LiteralControl;
import system.Web.UI.Util;
import system.eventHandler;

/**
 * LinkButton control is an HTML anchor(hyperlink that does not leave the
 * currently displayed page). The click method performs the postback, passing
 * client side information to the server-side functionality.
 */
public class LinkButton extends WebControl implements IPostBackEventHandler {
    /**
     * Key of the click event handlers of the LinkButton
     */
    private static Object eventOfClick;
    /**
     * Key of the command event handlers of the LinkButton
     */
    private static Object eventOfCommand;

    static {
        // These distinct Object instances serve only as identity keys for the Click and Command
        // entries in the Events list.
        LinkButton.eventOfClick = new Object();
        LinkButton.eventOfCommand = new Object();
    }

    /**
     * AN_iNET - to identify Assembly
     */
    public static final String AN_iNET = "system.web";

    /**
     * LinkButton constructor calls WebControl and initializes HtmlTextWriterTag
     * to anchor.
     */
    public LinkButton() {
        super(new HtmlTextWriterTag(1L));
    }

    public void AddAttributesToRender(HtmlTextWriter wr) {
        super.AddAttributesToRender(wr);
        // A disabled control, or one with no page, gets no link target at all, so the rendered
        // link does not post back.
        if (super.get_Enabled() && (super.get_Page() != null)) {
            if (this.get_CausesValidation()) {
                // With CausesValidation true and at least one validator, the target is the
                // validating postback script and the method returns early. Otherwise, including
                // when there are zero validators, the plain postback hyperlink is used.
                if (super.get_Page().get_Validators().get_Count() > 0) {
                    wr.AddAttribute(new HtmlTextWriterAttribute(16L),
                            "javascript:" + Util
                                    .GetClientValidatedPostback(this));
                    return;
                }
            }
            wr.AddAttribute(new HtmlTextWriterAttribute(16L), super
                    .get_Page().GetPostBackClientHyperlink(this, ""));
        }
    }

    /**
     * Parsing follows the same rules as Label. With no children, a LiteralControl becomes Text.
     * Any other object first moves non-empty Text into a LiteralControl child, and Text is cleared
     * before that add so set_Text cannot remove the child.
     */
    public void AddParsedSubObject(Object obj) {
        if (super.HasControls()) {
            super.AddParsedSubObject(obj);
        } else if (obj instanceof LiteralControl) {
            set_Text(((LiteralControl) obj).get_Text());
        } else {
            String text = get_Text();
            if (text.length() > 0) {
                set_Text("");
                super.AddParsedSubObject(new LiteralControl(text));
            }
            super.AddParsedSubObject(obj);
        }
    }

    public void LoadViewState(Object savedState) {
        String text = "";
        // Only non-null state is loaded. A stored Text is re-applied through set_Text, which
        // clears child controls.
        if (savedState != null) {
            super.LoadViewState(savedState);
            text = (String) super.get_ViewState().get_Item("Text");
            if (text != null) {
                set_Text(text);
            }
        }
    }

    public void OnClick(EventArgs evArgs) {
        eventHandler eHandler = (eventHandler) this.get_Events().get_Item(
                LinkButton.eventOfClick);
        if (eHandler != null) {
            eHandler.Invoke(this, evArgs);
        }
    }

    public void OnCommand(CommandEventArgs evArgs) {
        CommandEventHandler cmdHandler = (CommandEventHandler) this
                .get_Events().get_Item(LinkButton.eventOfCommand);
        if (cmdHandler != null) {
            cmdHandler.Invoke(this, evArgs);
        }
        // Bubbling happens after the Command handlers run, and also when none are attached.
        super.RaiseBubbleEvent(this, evArgs);
    }

    public final void RaisePostBackEvent_IPostBackEventHandler(
            String eventArgument) {
        // Validation precedes both events. Click then gets a plain EventArgs with no position
        // data, and Command gets the current CommandName and CommandArgument.
        if (this.get_CausesValidation()) {
            super.get_Page().Validate();
        }
        this.OnClick(new EventArgs());
        this.OnCommand(new CommandEventArgs(this.get_CommandName(), this
                .get_CommandArgument()));
    }

    public void RenderContents(HtmlTextWriter wr) {
        // Child controls, when present, take precedence over Text.
        if (super.HasControls()) {
            super.RenderContents(wr);
        } else {
            wr.Write(this.get_Text());
        }
    }

    public void OnPreRender(EventArgs evArgs) {
        super.OnPreRender(evArgs);
        // The script is registered under the same conditions in which AddAttributesToRender emits
        // a postback link: a page exists and the control is enabled.
        if ((super.get_Page() != null) && super.get_Enabled()) {
            super.get_Page().RegisterPostBackScript();
        }
    }

    public String get_CommandName() {
        String tmdName = "";
        tmdName = (String) this.get_ViewState().get_Item("CommandName");
        if (tmdName != null) {
            return tmdName;
        }
        return "";
    }

    public void set_CommandName(String val) {
        this.get_ViewState().set_Item("CommandName", val);
    }

    public String get_CommandArgument() {
        
        String cmdArgs = "";
        cmdArgs = (String) super.get_ViewState().get_Item("CommandArgument");
        if (cmdArgs != null) {
            return cmdArgs;
        }
        return "";
    }

    public void set_CommandArgument(String val) {
        super.get_ViewState().set_Item("CommandArgument", val);
    }

    public boolean get_CausesValidation() {
        Object causeValidation = super.get_ViewState().get_Item(
                "CausesValidation");
        if (causeValidation != null) {
            return (Boolean) causeValidation;
        }
        // An unset value means true, so validation is on by default.
        return true;
    }

    public void set_CausesValidation(boolean val) {
        super.get_ViewState().set_Item("CausesValidation", new Boolean(val));
    }

    /** Get property returns the text of the LinkButton */
    public String get_Text() {
        Object text = super.get_ViewState().get_Item("Text");
        if (text != null) {
            return (String) text;
        }
        return "";
    }

    /** Set property sets the text of the LinkButton */
    public void set_Text(String val) {
        // Text and children replace each other, so setting Text discards any child controls.
        if (this.HasControls()) {
            super.get_Controls().Clear();
        }
        super.get_ViewState().set_Item("Text", val);
    }

    public void add_Click(eventHandler val) {
        super.get_Events().AddHandler(LinkButton.eventOfClick, val);
    }

    public void remove_Click(eventHandler val) {
        super.get_Events().RemoveHandler(LinkButton.eventOfClick, val);
    }

    public void add_Command(CommandEventHandler val) {
        super.get_Events().AddHandler(LinkButton.eventOfCommand, val);
    }

    public void remove_Command(CommandEventHandler val) {
        super.get_Events().RemoveHandler(LinkButton.eventOfCommand, val);
    }
}
