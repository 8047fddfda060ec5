/*
 * Renders a checkbox input with an optional label and keeps its Checked state in step with posted
 * form data. On each request, OnPreRender registers an enabled box for post data. LoadPostData
 * then reads the posted value, stores it as Checked and returns whether it changed. A true return
 * is the IPostBackDataHandler signal for RaisePostDataChangedEvent, which fires the CheckedChanged
 * handlers. When nothing needs the old Checked value, OnPreRender keeps it out of saved view
 * state.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.BOolean;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Globalization.NumberFormatInfo;
import system.Int32;
import system.Type;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.HtmlTextWriterAttribute;
import system.Web.UI.HtmlTextWriterTag;
import system.Web.UI.IPostBackDataHandler;
import system.eventHandler;
import system.string;

public class CheckBox extends WebControl implements IPostBackDataHandler {
	private static Object checkedChangedEvent = new Object();
	public static final String AN_iNET="system.web";
	public CheckBox() {
        super(new HtmlTextWriterTag(47L));
	}	
	/**
	 * Returns true when a CheckedChanged handler is registered or the box is disabled. It also
	 * returns true when the runtime type is neither CheckBox nor RadioButton, so subclasses always
	 * keep Checked in view state.
	 */
	private boolean CheckedViewStateIsEnabled(){
        if(Delegate.op_Inequality_Boolean(get_Events().get_Item(checkedChangedEvent),null) || !get_Enabled()){
            return true;
        }
        Type controlType = this.GetType();
        if(!controlType.Equals(Type.GetType("System.Web.UI.WebControls.CheckBox,system.web",(null)))
                && !controlType.Equals(Type.GetType("System.Web.UI.WebControls.RadioButton,system.web",(null)))){
           return true;
        }
        return false;
    }	
	public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection){
            String postData = "";
            boolean hasValue;
            postData = postCollection.get_Item(postDataKey);
            // An absent key and an empty value both count as unchecked. Any non-empty value,
            // whatever it says, counts as checked.
            if(postData != null){
                hasValue = string.get_Length(postData) > 0;
            }
            else {
                hasValue = false;
            }
            // Example: Checked was true and the key is absent, so hasValue is false and changed is
            // true.
            boolean changed = (hasValue == this.get_Checked()) == false;
            this.set_Checked(hasValue);
            return changed;
     }	
	public void OnCheckedChanged(EventArgs eventArgs){
        eventHandler handler = (eventHandler) get_Events().get_Item(checkedChangedEvent);
        if (handler != null) {
            handler.Invoke(this,eventArgs);
        }
    }	
	public void OnPreRender(EventArgs eventArgs){
        super.OnPreRender(eventArgs);
        // Registering makes LoadPostData run even when the form lacks this box's key, which is how
        // an uncheck is detected. Disabled boxes are not registered, so they keep their state.
        if (get_Page() != null) {
            if(get_Enabled()){
               get_Page().RegisterRequiresPostBack(this);
            }
        }
        // Checked is rebuilt from post data on each request, so when no handler or special case
        // needs the previous value, it is not saved.
        if(!CheckedViewStateIsEnabled()){
            get_ViewState().SetItemDirty("Checked", false);
        }
    }	
	public void RaisePostDataChangedEvent_IPostBackDataHandler() {
        this.OnCheckedChanged(EventArgs.Empty);
	}
	public void Render(HtmlTextWriter wr){
            String toolTip = "";
            String text = "";
            String clientId = "";
            boolean hasWrapper = false;
            // The style is read only if one was already created, and it counts only when it is not
            // empty.
            if (get_ControlStyleCreated()){
                    Style controlStyle = get_ControlStyle();
                    if(!controlStyle.get_IsEmpty()){
                      controlStyle.AddAttributesToRender(wr, this);
                      hasWrapper = true;
                    }
            }
            if(!get_Enabled()){
                wr.AddAttribute(new HtmlTextWriterAttribute(13L), "disabled");
                hasWrapper = true;
            }
            toolTip = this.get_ToolTip();
            if(string.get_Length(toolTip) > 0){
                wr.AddAttribute(new HtmlTextWriterAttribute(34L), toolTip);
                hasWrapper = true;
            }
            if(get_Attributes().get_Count() != 0){
                get_Attributes().AddAttributes(wr);
                hasWrapper = true;
            }
            // The attributes gathered above are added before this tag begins, so they land on the
            // wrapper rather than on the input.
            if(hasWrapper){
                wr.RenderBeginTag(new HtmlTextWriterTag(76L));
            }
            text = get_Text();
            clientId = get_ClientID();
            if(string.get_Length(text) != 0){
                // TextAlign value 1 writes the label before the input. Any other value, including
                // the default 2, writes it after. Either way, the label refers to the input
                // through the client ID.
                if(get_TextAlign().value__ == 1) {
                    wr.AddAttribute(new HtmlTextWriterAttribute(14L), clientId);
                    wr.RenderBeginTag(new HtmlTextWriterTag(51L));
                    wr.Write(text);
                    wr.RenderEndTag();
                    this.RenderInputTag(wr, clientId);
                }
                else {
                    this.RenderInputTag(wr, clientId);
                    wr.AddAttribute(new HtmlTextWriterAttribute(14L), clientId);
                    wr.RenderBeginTag(new HtmlTextWriterTag(51L));
                    wr.Write(text);
                    wr.RenderEndTag();
                }
            }
            else {
                this.RenderInputTag(wr, clientId);
            }
            if(hasWrapper){
                wr.RenderEndTag();
            }
  }
	public void RenderInputTag(HtmlTextWriter wr,String clientID){
            String accessKey = "";
            // Every attribute must be added before RenderBeginTag, which applies the pending
            // attributes to the tag it opens.
            wr.AddAttribute(new HtmlTextWriterAttribute(17L), clientID);
            wr.AddAttribute(new HtmlTextWriterAttribute(35L), "checkbox");
            wr.AddAttribute(new HtmlTextWriterAttribute(20L), get_UniqueID());
            if(this.get_Checked()){
               wr.AddAttribute(new HtmlTextWriterAttribute(9L), "checked");
            }
            // AutoPostBack attaches the page's postback script for this control.
            if(this.get_AutoPostBack()){
               wr.AddAttribute(new HtmlTextWriterAttribute(23L), get_Page().GetPostBackClientEvent(this, ""));
               wr.AddAttribute("language", "javascript");
            }
            accessKey = get_AccessKey();
            if(string.get_Length(accessKey) > 0){
               wr.AddAttribute(new HtmlTextWriterAttribute(0L), accessKey);
            }
            int tabIndex = this.get_TabIndex();
            // A zero tab index is omitted. Other values are written with invariant formatting so
            // the culture cannot change the digits.
            if(tabIndex != 0){
             wr.AddAttribute(new HtmlTextWriterAttribute(32L),Int32.ToString(tabIndex, NumberFormatInfo.get_InvariantInfo()));
            }
            wr.RenderBeginTag(new HtmlTextWriterTag(47L));
            wr.RenderEndTag();
	}	
	public boolean get_AutoPostBack() {
            Object stateValue = get_ViewState().get_Item("AutoPostBack");
            if (stateValue != null) {
                return ((Boolean) stateValue).booleanValue();
            }
            return false;
    }
    public void set_AutoPostBack(boolean value) {
            get_ViewState().set_Item("AutoPostBack",new Boolean(value));
    }
	public boolean get_Checked(){
            Object stateValue = get_ViewState().get_Item("Checked");
            if (stateValue != null){
                // The stored value is parsed from its string form, so a Boolean written by
                // set_Checked reads back unchanged.
                return BOolean.Parse(stateValue.toString());
            }
            return false;
    }	
    public void set_Checked(boolean value){
        get_ViewState().set_Item("Checked", new Boolean(value));
    }	
    public String get_Text() {
        String text = "";
        text = (String) get_ViewState().get_Item("Text");
        if(text != null){
            return text;
        }
        return "";
    }
    public void set_Text(String val) {
        get_ViewState().set_Item("Text", val);
    }
    public TextAlign get_TextAlign(){
        Object stateValue = get_ViewState().get_Item("TextAlign");
        if(stateValue != null){
            return (TextAlign) stateValue;
        }
        // An unset alignment defaults to value 2, which places the text after the box.
        return new TextAlign(2L);
    }	
	public void set_TextAlign(TextAlign val) {
            // Only 1 and 2 are accepted. Other values throw and leave view state unchanged.
            if((val.value__ < 1) || (val.value__ > 2)){
                throw new ArgumentException();
            }
            get_ViewState().set_Item("TextAlign",val);
    }
    public void add_CheckedChanged(eventHandler val) {
        get_Events().AddHandler(checkedChangedEvent, val);
    } 
    public void remove_CheckedChanged(eventHandler val) {
        get_Events().RemoveHandler(checkedChangedEvent, val);
    }
}
