/*
 * Renders an image input that posts back its click coordinates and turns them into Click and
 * Command events. On pre-render it registers with the page for postback data. LoadPostData then
 * reads the UniqueID.x and UniqueID.y form values into x_axis and y_axis and asks the page to
 * raise its postback event. RaisePostBackEvent validates when CausesValidation is set, then raises
 * Click with the stored coordinates and Command with CommandName and CommandArgument. Handlers
 * live in the inherited Events list under two static key objects, and the command and validation
 * settings are kept in ViewState.
 */
package system.Web.UI.WebControls;

import system.Collections.Specialized.NameValueCollection;
import system.EventArgs;
import system.Int32;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.ImageClickEventArgs;
import system.Web.UI.ImageClickEventHandler;
import system.Web.UI.Page;
import system.Web.UI.Util;

/**
 * ImageButton class implements a button control. ImageButton raises a click
 * event when clicked.
 */
public class ImageButton extends Image implements IPostBackDataHandler,
        IPostBackEventHandler {
    /**
     * click event of ImageButton
     */
    private static Object clickEvent;
    /**
     *  command event of ImageButton
     */
    private static Object commandEvent;

    /**
     * static field definition
     */
    static {
        // Each key is a distinct Object used only for its identity, so Click and Command handlers
        // are stored under separate entries of the Events list.
        ImageButton.clickEvent = new Object();
        ImageButton.commandEvent = new Object();
    }

    /**
     * x_axis field stores value of x-axis co-ordinate
     */
    public int x_axis;
    /**
     * y_axis field stores value of y-axis co-ordinate
     */
    public int y_axis;

    /**
     * AN_iNET used to describe about assembly
     */

    public static final String AN_iNET = "system.web";
    

       @Override
    public void AddAttributesToRender(HtmlTextWriter wr) {
        // This control's own attributes are written before the base Image attributes. The UniqueID
        // written here is the prefix LoadPostData uses for the posted .x and .y keys.
        wr.AddAttribute(new HtmlTextWriterAttribute(35L), "image");
        wr.AddAttribute(new HtmlTextWriterAttribute(20L), super
                .get_UniqueID());
        // Client validation script is attached only when a page exists, CausesValidation is true
        // and the page has at least one validator. With zero validators nothing is added.
        if ((super.get_Page() != null) && this.get_CausesValidation()
                && super.get_Page().get_Validators().get_Count() > 0) {
            wr.AddAttribute(new HtmlTextWriterAttribute(23L), Util
                    .GetClientValidateEvent(super.get_Page()));
            wr.AddAttribute("language", "javascript");
        }
        super.AddAttributesToRender(wr);
    }

    protected void OnClick(ImageClickEventArgs eventClk) {

        ImageClickEventHandler imgClickEvent = (ImageClickEventHandler) super
                .get_Events().get_Item(ImageButton.clickEvent);
        if (imgClickEvent != null) {
            imgClickEvent.Invoke(this, eventClk);
        }

    }

    protected void OnCommand(CommandEventArgs eventCmd) {

        CommandEventHandler cmdClickEvent = (CommandEventHandler) super
                .get_Events().get_Item(ImageButton.commandEvent);
        if (cmdClickEvent != null) {
            cmdClickEvent.Invoke(this, eventCmd);
        }
        // Command handlers run first, then the same arguments are passed on through
        // RaiseBubbleEvent, which happens even when no handler is attached.
        super.RaiseBubbleEvent(this, eventCmd);

    }

       @Override
    public void OnPreRender(EventArgs arg) {
        super.OnPreRender(arg);
        Page page = get_Page();
        // A control with no page skips registration, which LoadPostData relies on to receive the
        // posted coordinates.
        if (page != null) {
            page.RegisterRequiresPostBack(this);
        }
    }

    public boolean LoadPostData_IPostBackDataHandler(String dataPostKey,
            NameValueCollection postCollection) {

        String uniqueId = super.get_UniqueID();
        // Coordinates arrive as two form values keyed by UniqueID plus .x and .y. For example,
        // UniqueID btn with btn.x=12 and btn.y=34 stores x_axis 12 and y_axis 34.
        String xaxis = postCollection.get_Item(uniqueId + ".x");
        String yaxis = postCollection.get_Item(uniqueId + ".y");
        // Both values must be present and non-empty. Otherwise the previous coordinates stay
        // unchanged and no postback event is requested.
        if ((xaxis != null) && (yaxis != null) && (xaxis.length() > 0)
                && (yaxis.length() > 0)) {
            this.x_axis = Int32.Parse(xaxis);
            this.y_axis = Int32.Parse(yaxis);
            super.get_Page().RegisterRequiresRaiseEvent(this);
        }

        // Always returns false, reporting no data change; the click is delivered through
        // RegisterRequiresRaiseEvent instead, so RaisePostDataChangedEvent has nothing to do.
        return false;
    }

    public final void RaisePostBackEvent_IPostBackEventHandler(String eventArg) {
        // Validation runs before either event is raised, so both handlers execute after the page
        // has validated.
        if (this.get_CausesValidation()) {
            super.get_Page().Validate();
        }
        this.OnClick(new ImageClickEventArgs(this.x_axis, this.y_axis));
        this.OnCommand(new CommandEventArgs(this.get_CommandName(), this
                .get_CommandArgument()));
    }

    public void RaisePostDataChangedEvent_IPostBackDataHandler() {
    }

    public void add_Click(ImageClickEventHandler clkEvent) {
        super.get_Events().AddHandler(ImageButton.clickEvent, clkEvent);
    }

    public void add_Command(CommandEventHandler cmdEventhandler) {
        super.get_Events().AddHandler(ImageButton.commandEvent, cmdEventhandler);
    }

    public boolean get_CausesValidation() {
        Object isValid = super.get_ViewState().get_Item("CausesValidation");
        if (isValid != null) {
            return (Boolean) isValid;
        }
        // An unset value means true, so validation is on by default.
        return true;
    }

    public void set_CausesValidation(boolean valid) {
        super.get_ViewState().set_Item("CausesValidation", new Boolean(valid));
    }

    public String get_CommandArgument() {
        String cmdArgument = (String) super.get_ViewState().get_Item(
                "CommandArgument");
        if (cmdArgument != null) {
            return cmdArgument;
        }
        // A missing value reads as an empty string, never null; the same holds for CommandName.
        return "";
    }

    public void set_CommandArgument(String cmdArgument) {
        super.get_ViewState().set_Item("CommandArgument", cmdArgument);
    }

    public String get_CommandName() {
        String cmdName = (String) super.get_ViewState()
                .get_Item("CommandName");
        if (cmdName != null) {
            return cmdName;
        }
        return "";
    }

    public void set_CommandName(String cmdName) {
        super.get_ViewState().set_Item("CommandName", cmdName);
    }

       @Override
    public HtmlTextWriterTag get_TagKey() {
        return new HtmlTextWriterTag(47L);
    }

    public void remove_Click(ImageClickEventHandler clkEvent) {
        super.get_Events().RemoveHandler(ImageButton.clickEvent, clkEvent);
    }

    public void remove_Command(CommandEventHandler cmdEvent) {
        super.get_Events().RemoveHandler(ImageButton.commandEvent, cmdEvent);
    }
}
