/*
 * Renders a submit button and turns its postback into Click and Command events. Rendering writes
 * the submit marker, the UniqueID and the Text as attributes. It adds client validation script
 * when validation applies. When the page routes a postback here, validation runs first if
 * CausesValidation is on, then Click handlers, then Command handlers, and then the command is
 * bubbled to parent controls. Text, command name, command argument and the validation flag all
 * live in view state, so they persist across requests.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.EventHandlerList;
import system.EventArgs;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackEventHandler;
import system.Web.UI.Util;
import system.eventHandler;

public class Button extends WebControl implements IPostBackEventHandler {
	/**
	 * These are identity keys, shared by all instances, that look up this control's Click and
	 * Command handlers in its event list.
	 */
	private static Object clickEvent = new Object();
	private static Object commandEvent = new Object();
	public static final String AN_iNET="system.web";
	public Button() {
        super(new HtmlTextWriterTag(47L));
    }
	public void AddAttributesToRender(HtmlTextWriter wr) {
        wr.AddAttribute(new HtmlTextWriterAttribute(35L), "submit");
        wr.AddAttribute(new HtmlTextWriterAttribute(20L), super.get_UniqueID());
        wr.AddAttribute(new HtmlTextWriterAttribute(37L), get_Text());
        // The validation script is added only when there is a page, CausesValidation is true and
        // the page has at least one validator. Otherwise the button renders without client checks.
        if ((super.get_Page()!=null) && this.get_CausesValidation() && (super.get_Page().get_Validators().get_Count() > 0)) {
            wr.AddAttribute(new HtmlTextWriterAttribute(23L), Util.GetClientValidateEvent(super.get_Page()));
            wr.AddAttribute("language", "javascript");
        }
        // Base-class attributes are added after the button's own ones.
        super.AddAttributesToRender(wr);
    }	
	public void OnClick(EventArgs eventArgs) {
        EventHandlerList eventHandlerList = super.get_Events();
        eventHandler ehVar = (eventHandler) eventHandlerList.get_Item(clickEvent);
        if (ehVar != null) {
            ehVar.Invoke(this,eventArgs);
        }
	}
    public void OnCommand(CommandEventArgs cmdEventArgs) {
        EventHandlerList eventHandlers = super.get_Events();
        CommandEventHandler handler = (CommandEventHandler) eventHandlers.get_Item(commandEvent);
        if (handler != null) {
            handler.Invoke(this, cmdEventArgs);
        }
	// Bubbling happens whether or not a Command handler is registered, so parent controls can
	// react to the command.
	super.RaiseBubbleEvent(this,cmdEventArgs);
    }	
    public void RenderContents(HtmlTextWriter wr) {
	}	
	/**
	 * The order matters: the page is validated before either event fires, so handlers can check
	 * the validation result. Click handlers always run before Command handlers.
	 */
	public void RaisePostBackEvent_IPostBackEventHandler(String eventArgument){
        if (this.get_CausesValidation()) {
            super.get_Page().Validate();
        }
        this.OnClick(new EventArgs());
        this.OnCommand(new CommandEventArgs(this.get_CommandName(), this.get_CommandArgument()));
	}
    public void add_Click(eventHandler val) {
        super.get_Events().AddHandler(clickEvent, val);
    }
    public void add_Command(CommandEventHandler val) {
        super.get_Events().AddHandler(commandEvent, val);
    }
    /**
     * Defaults to true when it has never been set.
     */
    public boolean get_CausesValidation(){
        Object causeValidation = null;
        causeValidation = super.get_ViewState().get_Item("CausesValidation");
        if (causeValidation == null) {
            return true;
        }
        return ((Boolean) causeValidation).booleanValue();
    }	
    public void set_CausesValidation(boolean val) {
        super.get_ViewState().set_Item("CausesValidation",new Boolean(val));
    }	
    /**
     * An unset argument or name reads as an empty string rather than null, so CommandEventArgs is
     * always built from strings.
     */
    public String get_CommandArgument() {
        String cmdArg = null;
        cmdArg = (String) super.get_ViewState().get_Item("CommandArgument");
        if (cmdArg != null) {
            return cmdArg;
        }
        return "";
    }
    public void set_CommandArgument(String val) {
        super.get_ViewState().set_Item("CommandArgument", val);
    }	
	public String get_CommandName(){
        String commandName = "";
        commandName = (String) super.get_ViewState().get_Item("CommandName");
        if (commandName == null) {
            return "";
        }
        return commandName;
    }
    public void set_CommandName(String val) {
        super.get_ViewState().set_Item("CommandName", val);
    }
	public String get_Text() {
        String text = null;
        text = (String) super.get_ViewState().get_Item("Text");
        if (text != null) {
            return text;
        }
        return "";
    }	
    public void set_Text(String val) {
        super.get_ViewState().set_Item("Text",val);
    }	
    public void remove_Click(eventHandler val) {
        super.get_Events().RemoveHandler(clickEvent, val);
    }
    public void remove_Command(CommandEventHandler val) {
        super.get_Events().RemoveHandler(commandEvent, val);
    }
}
