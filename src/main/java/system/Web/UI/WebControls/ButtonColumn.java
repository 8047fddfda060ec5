/*
 * Describes a grid column whose data cells each hold a link button or a push button carrying the
 * column's Text and CommandName. Column settings are kept in view state, and every setter calls
 * OnColumnChanged so the owner learns of the change. When DataTextField is set, InitializeCell
 * hooks each button's DataBinding event to OnDataBindColumn. That method reads the field from the
 * row's data item, formats it with FormatDataTextValue and replaces the button text. The property
 * descriptor found on the first binding is cached in descOfTextField until Initialize clears it.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.TypeDescriptor;
import system.DBNull;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.SR;
import system.Web.HttpException;
import system.Web.UI.Control;
import system.eventHandler;
import system.object;
import system.string;

public class ButtonColumn extends DataGridColumn {
	/**
	 * Caches the lookup of DataTextField on the data item. Null means the field has not been
	 * resolved yet, or was not found in design mode, in which case the lookup is repeated on each
	 * binding.
	 */
	public PropertyDescriptor descOfTextField;
	public static final String AN_iNET="system.web";
	public ButtonColumnType get_ButtonType(){
        Object buttonType = get_ViewState().get_Item("ButtonType");
        if(buttonType != null){
            return (ButtonColumnType) buttonType;
        }
        // Defaults to value 0, which is LinkButton.
        return new ButtonColumnType(0L);
    }
    public void set_ButtonType(ButtonColumnType value) {
        // Only 0 (LinkButton) and 1 (PushButton) are accepted. Any other value throws before view
        // state changes.
        if((value.value__ < 0) || (value.value__ > 1)){
            throw new ArgumentException();
        }
        get_ViewState().set_Item("ButtonType", value);
        OnColumnChanged();
    }	
	public String get_CommandName() {
        Object cmdName = get_ViewState().get_Item("CommandName");
        if(cmdName == null){
            return "";
        }
        return (String) cmdName;
    }
    public void set_CommandName(String value) {
        get_ViewState().set_Item("CommandName", value);
        OnColumnChanged();
    }
	public String get_DataTextField(){
        Object dataTxtField = get_ViewState().get_Item("DataTextField");
        if(dataTxtField != null){
           return (String) dataTxtField;
        }
        return "";
    }	
    public void set_DataTextField(String value) {
        get_ViewState().set_Item("DataTextField", value);
        OnColumnChanged();
    }
	public String get_DataTextFormatString() {
        Object txtFormatString = get_ViewState().get_Item("DataTextFormatString");
        if(txtFormatString == null){
           return "";
        }
        return (String) txtFormatString;
    }
    public void set_DataTextFormatString(String value) {
        get_ViewState().set_Item("DataTextFormatString", value);
        OnColumnChanged();
    }
	public String get_Text(){
        Object text = get_ViewState().get_Item("Text");
        if(text != null){
            return (String) text;
        }
        return "";
    }
    public void set_Text(String value) {
        get_ViewState().set_Item("Text", value);
        OnColumnChanged();
    }	
	public String FormatDataTextValue(Object dataTextValue){
        String toStringValue = "";
        String formatString = "";
        // Null and DBNull both yield empty text, so missing data shows as a blank button.
        if((dataTextValue == null) || (dataTextValue == DBNull.Value)){
            return toStringValue;
        }
        formatString = get_DataTextFormatString();
        // With no format string, the value's own ToString is used. Otherwise the value is the
        // single argument to the format string.
        if(string.get_Length(formatString) == 0){
            toStringValue = ((object) dataTextValue).ToString();
        }
        else {
            toStringValue = string.Format(formatString,dataTextValue);
        }
        return toStringValue;
    }	
	public void Initialize() {
        super.Initialize();
        // Clearing the cache forces the next binding to look up DataTextField again, for example
        // after the field or the data source changed.
        this.descOfTextField = null;
    }	
	public void InitializeCell(TableCell cell,int columnIndex,ListItemType itemType) {
        super.InitializeCell(cell, columnIndex, itemType);
        // Header and footer cells keep only what the base class added. Every other non-null item
        // type gets one button.
        if ((itemType != null) && (itemType.value__ != ListItemType.Header.value__) && (itemType.value__ != ListItemType.Footer.value__)) {
            WebControl webCtrl = null;
            if (get_ButtonType().value__ == ButtonColumnType.LinkButton.value__){
                LinkButton linkButton = new DataGridLinkButton();
                linkButton.set_Text(get_Text());
                linkButton.set_CommandName(get_CommandName());
                // Column buttons are created with validation off, so clicking one does not
                // validate the page.
                linkButton.set_CausesValidation(false);
                webCtrl = linkButton;
            }
            else {
                Button button = new Button();
                button.set_Text(get_Text());
                button.set_CommandName(get_CommandName());
                button.set_CausesValidation(false);
                webCtrl = button;
            }
            if(string.get_Length( get_DataTextField())!= 0){
            	 // Reflection finds OnDataBindColumn(Object, EventArgs) on the runtime class. The
            	 // two Class objects are loaded once and kept in static fields.
            	 Class[] parameterTypes={objectClass == null ? (objectClass = loadClass("java.lang.Object")) : objectClass,eventArgsClass == null ? (eventArgsClass = loadClass("system.EventArgs")) : eventArgsClass};
                webCtrl.add_DataBinding(new eventHandler(this,MethodInfo.GetMethodInfo(getClass(),"OnDataBindColumn",parameterTypes)));
            }
            cell.get_Controls().Add(webCtrl);
        }
    }	
	public void OnDataBindColumn(Object sender,EventArgs e){
        String textFieldValue = "";
        String formatedTextValue = "";
        Control ctrl = (Control) sender;
        // The button's naming container must be the DataGridItem whose DataItem supplies the
        // value; any other container fails the cast.
        DataGridItem dataGridItem = (DataGridItem) ctrl.get_NamingContainer();
        Object dataItem = dataGridItem.get_DataItem();
        if (descOfTextField == null) {
            textFieldValue = get_DataTextField();
            descOfTextField = TypeDescriptor.GetProperties(dataItem).Find(textFieldValue, true);
            // Outside design mode, a missing field is an HttpException. In design mode, the sample
            // text is shown instead.
            if ((descOfTextField == null) && !get_DesignMode()){
                throw new HttpException("Field_Not_Found " + String.valueOf(textFieldValue));
            }
        }
        if (descOfTextField != null) {
            Object dataItemValue = descOfTextField.GetValue(dataItem);
            formatedTextValue = FormatDataTextValue(dataItemValue);
        }
        else {
            formatedTextValue = SR.GetString("Sample_Databound_Text");
        }
        // The control is first treated as a LinkButton. If that cast throws, the text is set on it
        // as a Button.
        try {
            LinkButton lk=(LinkButton) ctrl;
            lk.set_Text(formatedTextValue);
        }
        catch(Exception ex) {          
            Button bt=(Button)ctrl;
            bt.set_Text(formatedTextValue);
        }
    }
   static Class objectClass;
   static Class eventArgsClass;
   /**
    * Wraps ClassNotFoundException in NoClassDefFoundError so callers need not handle a checked
    * exception.
    */
   static Class loadClass(String className){
      try {
        return Class.forName(className);
      }
      catch (ClassNotFoundException e) {
        throw new NoClassDefFoundError(e.getMessage());
      }
    }
}
