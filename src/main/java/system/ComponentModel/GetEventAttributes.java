/*
 * Maps an event name on a component type to a fixed array of attribute objects. getAttributes
 * lowercases the type's full name and picks one of three dispatchers by namespace prefix. That
 * dispatcher picks a per-type helper by the exact value of get_Name, and the helper compares the
 * event name against literal lists. The result has one of three shapes. It is null when a listed
 * type does not know the event, an empty array when the event is known with no attributes, and
 * otherwise a newly built array. Nothing is kept between calls except one constant, so calls can
 * come in any order.
 */
package system.ComponentModel;

import system.Attribute;
import system.Type;

/**
 * Has no instance fields, so any instance answers every lookup the same way. getAttributes is the
 * only public entry point; everything else is a private table reached through it.
 */
public class GetEventAttributes {
    /**
     * Lowercase root from which all three namespace prefixes are built. The full type name is
     * lowercased before it is compared, so if this value had any upper-case letter, no prefix
     * could ever match and every lookup would return an empty array.
     */
    public static final String AN_iNET = "system";
    
    /**
     * Prefixes are tested in order and the first match wins. compType must be non-null because
     * get_FullName is called on it at once. methodName is read only inside the per-type helpers,
     * so a type outside all three prefixes returns an empty array even when methodName is null.
     * Example: System.Windows.Forms.Button lowercases to system.windows.forms.button, matches the
     * first prefix and goes to getWindowsFormsAttributes.
     */
    public Attribute[] getAttributes(String methodName, Type compType){
        
        //it's a System.Windows.Form Class?
        if (compType.get_FullName().toLowerCase()
                .startsWith(AN_iNET + ".windows.forms"))
        	return getWindowsFormsAttributes(methodName, compType);
        
        //it's a  System.Web.UI.WebControls Class?
        if (compType.get_FullName().toLowerCase()
                .startsWith(AN_iNET + ".web.ui.webcontrols")){
        	// This test must stay ahead of the plain web.ui test below.
        	// system.web.ui.webcontrols.button also starts with system.web.ui, so swapping the two
        	// would send every WebControls type to getWebUIAttributes, where only Control has a
        	// table.
        	return getWebUIWebControlsAttributes(methodName, compType);
        }
        
        //it's a  System.Web.UI Class? at least
        if (compType.get_FullName().toLowerCase()
                .startsWith(AN_iNET + ".web.ui")){
        	// Reached only for names under system.web.ui that did not match the webcontrols
        	// prefix, for example system.web.ui.control.
        	return getWebUIAttributes(methodName, compType);
        }
        
        //it's an unknown class, return a empty array of attributes
        return new Attribute[0];
    }
    
    /**
     * Unlike the prefix test, this name test is exact and case-sensitive: Button matches, but
     * button or ButtonBase does not. An unlisted name gives an empty array, not null. So null can
     * reach the caller only from a helper that knows the type but not the event, never from a type
     * missing from this chain.
     */
    private Attribute[] getWindowsFormsAttributes(String methodName, Type compType){    
        
        // Button, CheckBox, DataGrid, TextBox and Control also appear in the web dispatchers. The
        // prefix chosen in getAttributes keeps the two sets of tables apart, so the same short
        // name can give different answers.
        if (compType.get_Name().equals("Button")){
        	return buttonAttributes(methodName);
        }
        if (compType.get_Name().equals("Control")){
        	return controlAttributes(methodName);
        }
        if (compType.get_Name().equals("CheckBox")){
        	return checkBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("CheckedListBox")){
        	return checkedListBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("ComboBox")){
        	return comboBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("DataGrid")){
        	return dataGridAttributes(methodName);
        }
        if (compType.get_Name().equals("Form")){
        	return formAttributes(methodName);
        }
        if (compType.get_Name().equals("GroupBox")){
        	return groupBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("ListBox")){
        	return listBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("Label")){
        	return labelAttributes(methodName);
        }
        if (compType.get_Name().equals("ListControl")){
        	return listControlAttributes(methodName);
        }
        if (compType.get_Name().equals("ListView")){
        	return listViewAttributes(methodName);
        }
        if (compType.get_Name().equals("MenuItem")){
        	return menuItemAttributes(methodName);
        }
        if (compType.get_Name().equals("MonthCalendar")){
        	return monthCalendarAttributes(methodName);
        }
        if (compType.get_Name().equals("NotifyIcon")){
        	return notifyIconAttributes(methodName);
        }
        if (compType.get_Name().equals("Panel")){
        	return panelAttributes(methodName);
        }
        if (compType.get_Name().equals("PictureBox")){
        	return pictureBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("ProgressBar")){
        	return progressBarAttributes(methodName);
        }
        if (compType.get_Name().equals("RadioButton")){
        	return radioButtonAttributes(methodName);
        }
        if (compType.get_Name().equals("RichTextBox")){
        	return richTextBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("ScrollBar")){
        	return scrollBarAttributes(methodName);
        }
        if (compType.get_Name().equals("Splitter")){
        	return splitterAttributes(methodName);
        }
        if (compType.get_Name().equals("StatusBar")){
        	return statusBarAttributes(methodName);
        }
        if (compType.get_Name().equals("TabControl")){
        	return tabControlAttributes(methodName);
        }
        // TextBoxBase and TextBox are separate entries, and neither falls back to the other. For
        // Click, textBoxBaseAttributes returns two attributes, while textBoxAttributes returns
        // null because it lists only TextAlignChanged.
        if (compType.get_Name().equals("TextBoxBase")){
        	return textBoxBaseAttributes(methodName);
        }
        if (compType.get_Name().equals("TextBox")){
        	return textBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("ToolBar")){
        	return toolBarAttributes(methodName);
        }
        if (compType.get_Name().equals("TrackBar")){
        	return trackBarAttributes(methodName);
        }
        if (compType.get_Name().equals("TreeView")){
        	return treeViewAttributes(methodName);
        }

        //Attributes should be a empty array to say that no attributes 
        //were found for the given method.
        return new Attribute[0];
    }
    
    /**
     * Only the name Control has a table in this namespace. Every other type under the prefix
     * yields an empty array.
     */
    private Attribute[] getWebUIAttributes(String methodName, Type compType){    
        
        // Uses wuControlAttributes rather than controlAttributes. For Click, a Windows Forms
        // Control gives an empty array, while a web Control gives null because its table does not
        // list Click.
        if (compType.get_Name().equals("Control")){
        	return wuControlAttributes(methodName);
        }

        //Attributes should be a empty array to say that no attributes 
        //were found for the given method.
        return new Attribute[0];
    }
    
    /**
     * Button, CheckBox, DataGrid and TextBox go to the wu-prefixed helpers, not to the Windows
     * Forms helpers of the same name. The other seven names have helpers used only from here.
     */
    private Attribute[] getWebUIWebControlsAttributes(String methodName, Type compType){    
        
        if (compType.get_Name().equals("AdRotator")){
        	return adRotatorAttributes(methodName);
        }
        if (compType.get_Name().equals("BaseDataList")){
        	return baseDataListAttributes(methodName);
        }
        if (compType.get_Name().equals("Button")){
        	return wuButtonAttributes(methodName);
        }
        if (compType.get_Name().equals("Calendar")){
        	return calendarAttributes(methodName);
        }
        if (compType.get_Name().equals("CheckBox")){
        	return wuCheckBoxAttributes(methodName);
        }
        if (compType.get_Name().equals("DataGrid")){
        	return wuDataGridAttributes(methodName);
        }
        if (compType.get_Name().equals("DataList")){
        	return dataListAttributes(methodName);
        }
        if (compType.get_Name().equals("ImageButton")){
        	return imageButtonAttributes(methodName);
        }
        if (compType.get_Name().equals("LinkButton")){
        	return linkButtonAttributes(methodName);
        }
        if (compType.get_Name().equals("Repeater")){
        	return repeaterAttributes(methodName);
        }
        if (compType.get_Name().equals("TextBox")){
        	return wuTextBoxAttributes(methodName);
        }

        //Attributes should be a empty array to say that no attributes 
        //were found for the given method.
        return new Attribute[0];
    }
    
    /**
     * Every name except TextAlignChanged gives null, so almost all TextBox lookups reach the
     * caller as null rather than as an empty array.
     */
    private Attribute[] textBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("TextAlignChanged")){
        	attr = new Attribute[0];
        }
        
        return attr;
    }
    
    /**
     * The first list gives an empty array and the second gives the two-attribute pair. The two
     * lists share no name, so testing them in the other order would give the same results. Any
     * unlisted name, Click for instance, leaves attr null.
     */
    private Attribute[] richTextBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("ContentsResized")||
           methodName.equals("HScroll")||
           methodName.equals("ImeChange")||
           methodName.equals("LinkClicked")||
           methodName.equals("Protected")||
           methodName.equals("SelectionChanged")||
           methodName.equals("VScroll")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("DoubleClick")||
            	methodName.equals("DragDrop")||
            	methodName.equals("DragEnter")||
            	methodName.equals("DragLeave")||
            	methodName.equals("DragOver")||
            	methodName.equals("GiveFeedback")||
            	methodName.equals("QueryContinueDrag")){
            	
                	// Slot order matters to callers that read by index. The
                	// EditorBrowsableAttribute, built from an EditorBrowsableState of 0L, goes in
                	// slot 0, and BrowsableAttribute(false) goes in slot 1. Most helpers in this
                	// class use this order.
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * The six change events give an empty array. Click, Paint and ReadOnlyChanged give the
     * two-attribute pair, and every other name gives null. Example: ReadOnlyChanged skips the
     * first list, matches the second and returns length 2.
     */
    private Attribute[] textBoxBaseAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AcceptsTabChanged")||
           methodName.equals("AutoSizeChanged")||
           methodName.equals("BorderStyleChanged")||
           methodName.equals("HideSelectionChanged")||
           methodName.equals("ModifiedChanged")||
           methodName.equals("MultilineChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Click")||
            	methodName.equals("Paint")||
            	methodName.equals("ReadOnlyChanged")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * Only DoubleClick is listed. Here the slots are filled in the opposite order from most
     * helpers: BrowsableAttribute(false) in slot 0 and EditorBrowsableAttribute in slot 1. Code
     * that indexes into the array therefore finds different types for Button.
     */
    private Attribute[] buttonAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DoubleClick")){
            attr = new Attribute[2];
        	attr[0] = new BrowsableAttribute(false);
        	attr[1] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
        };

        return attr;
    }
    
    /**
     * The largest table has three groups. The first list gives an empty array, the second gives
     * the two-attribute pair, and ImeModeChanged, tested last, gives an empty array again. No name
     * appears in more than one group, so the order of the checks decides no result. Names in none
     * of the groups, such as Disposed, return null.
     */
    private Attribute[] controlAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("BackColorChanged")||
           methodName.equals("BackgroundImageChanged")||
           methodName.equals("BindingContextChanged")||
           methodName.equals("CausesValidationChanged")||
           methodName.equals("ChangeUICues")||
           methodName.equals("Click")||
           methodName.equals("ContextMenuChanged")||
           methodName.equals("CursorChanged")||
           methodName.equals("DockChanged")||
           methodName.equals("DoubleClick")||
           methodName.equals("DragDrop")||
           methodName.equals("DragEnter")||
           methodName.equals("DragLeave")||
           methodName.equals("DragOver")||
           methodName.equals("EnabledChanged")||
           methodName.equals("Enter")||
           methodName.equals("FontChanged")||
           methodName.equals("ForeColorChanged")||
           methodName.equals("GiveFeedback")||
           methodName.equals("HelpRequested")||
           methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")||
           methodName.equals("Layout")||
           methodName.equals("Leave")||
           methodName.equals("LocationChanged")||
           methodName.equals("MouseDown")||
           methodName.equals("MouseEnter")||
           methodName.equals("MouseHover")||
           methodName.equals("MouseLeave")||
           methodName.equals("MouseMove")||
           methodName.equals("MouseUp")||
           methodName.equals("Move")||
           methodName.equals("Paint")||
           methodName.equals("ParentChanged")||
           methodName.equals("QueryAccessibilityHelp")||
           methodName.equals("QueryContinueDrag")||
           methodName.equals("Resize")||
           methodName.equals("RightToLeftChanged")||
           methodName.equals("SizeChanged")||
           methodName.equals("StyleChanged")||
           methodName.equals("SystemColorsChanged")||
           methodName.equals("TabIndexChanged")||
           methodName.equals("TabStopChanged")||
           methodName.equals("TextChanged")||
           methodName.equals("Validated")||
           methodName.equals("Validating")||
           methodName.equals("VisibleChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            // Members of this list get the same two-attribute pair as the other helpers, with
            // EditorBrowsableAttribute first. They are reached only when the long first list
            // failed.
            if(methodName.equals("ControlAdded")||
            	methodName.equals("ControlRemoved")||
            	methodName.equals("GotFocus")||
            	methodName.equals("HandleCreated")||
            	methodName.equals("HandleDestroyed")||
            	methodName.equals("")||
            	methodName.equals("Invalidated")||
            	methodName.equals("LostFocus")||
            	methodName.equals("MouseWheel")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
            else
            {
                // ImeModeChanged gets the same empty array as the first group. Placing it in its
                // own branch does not change the value returned.
                if(methodName.equals("ImeModeChanged")){
                	attr = new Attribute[0];
                }
            }
        }

        return attr;
    }
    
    /**
     * Both branches assign an empty array. AppearanceChanged, CheckStateChanged and CheckedChanged
     * therefore all return length 0, and any other name returns null.
     */
    private Attribute[] checkBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AppearanceChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("CheckStateChanged")||
            	methodName.equals("CheckedChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Click, DrawItem and MeasureItem get the two-attribute pair, and ItemCheck gets an empty
     * array. Control's table is not consulted, so for example KeyDown returns null for
     * CheckedListBox even though controlAttributes lists it.
     */
    private Attribute[] checkedListBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("DrawItem")||
           methodName.equals("MeasureItem")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("ItemCheck")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Paint alone gets the two-attribute pair, and the six combo events get an empty array.
     * Example: SelectedIndexChanged fails the Paint test, matches the second list and returns
     * length 0.
     */
    private Attribute[] comboBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Paint")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("DrawItem")||
            	methodName.equals("DropDown")||
            	methodName.equals("DropDownStyleChanged")||
            	methodName.equals("MeasureItem")||
            	methodName.equals("SelectionChangeCommitted")||
            	methodName.equals("SelectedIndexChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Paint and Click get the two-attribute pair, while DrawItem, MeasureItem and
     * SelectedIndexChanged get an empty array. ListControl's entries are not consulted, so
     * DataSourceChanged returns null for ListBox.
     */
    private Attribute[] listBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Paint")||
           methodName.equals("Click")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("DrawItem")||
            	methodName.equals("MeasureItem")||
            	methodName.equals("SelectedIndexChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Lists only the four data and value change events, each with an empty array. No name here
     * returns the two-attribute pair.
     */
    private Attribute[] listControlAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DataSourceChanged")||
           methodName.equals("DisplayMemberChanged")||
           methodName.equals("SelectedValueChanged")||
           methodName.equals("ValueMemberChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Paint gets the two-attribute pair, and the seven listed item and label events get an empty
     * array. All other names give null.
     */
    private Attribute[] listViewAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Paint")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("AfterLabelEdit")||
            	methodName.equals("BeforeLabelEdit")||
            	methodName.equals("ColumnClick")||
            	methodName.equals("ItemActivate")||
            	methodName.equals("ItemCheck")||
            	methodName.equals("ItemDrag")||
            	methodName.equals("SelectedIndexChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Both branches assign an empty array, so the five listed names behave alike and the helper
     * never returns a non-empty array.
     */
    private Attribute[] menuItemAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("Popup")||
           methodName.equals("Select")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("DrawItem")||
            	methodName.equals("MeasureItem")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Click, Paint and DoubleClick get the two-attribute pair, and DateChanged and DateSelected
     * get an empty array.
     */
    private Attribute[] monthCalendarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("Paint")||
           methodName.equals("DoubleClick")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("DateChanged")||
            	methodName.equals("DateSelected")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * The only helper that returns a one-element array. Click and DoubleClick each get one
     * CategoryAttribute built with no arguments, and the three mouse events get an empty array.
     */
    private Attribute[] notifyIconAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("DoubleClick")){
            attr = new Attribute[1];
        	attr[0] = new CategoryAttribute();
        }
        else
        {
            if(methodName.equals("MouseDown")||
            	methodName.equals("MouseMove")||
            	methodName.equals("MouseUp")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Only the three key events are listed, each with the two-attribute pair. Every other name,
     * Paint included, returns null.
     */
    private Attribute[] panelAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")){
            attr = new Attribute[2];
        	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
        	attr[1] = new BrowsableAttribute(false);
        };

        return attr;
    }
    
    /**
     * The key, Enter and Leave events get the two-attribute pair, and SizeModeChanged gets an
     * empty array.
     */
    private Attribute[] pictureBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")||
           methodName.equals("Leave")||
           methodName.equals("Enter")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("SizeModeChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Hides seven names with the two-attribute pair. Like pictureBoxAttributes, it lists
     * SizeModeChanged with an empty array.
     */
    private Attribute[] progressBarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")||
           methodName.equals("Leave")||
           methodName.equals("Enter")||
           methodName.equals("DoubleClick")||
           methodName.equals("Paint")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("SizeModeChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Both branches assign an empty array, so AppearanceChanged and CheckedChanged give the same
     * result.
     */
    private Attribute[] radioButtonAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AppearanceChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("CheckedChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Scroll and ValueChanged give an empty array, and the click, mouse and Paint names get the
     * two-attribute pair. trackBarAttributes below shares the first pair of names, but its second
     * list is shorter.
     */
    private Attribute[] scrollBarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Scroll")||
           methodName.equals("ValueChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Click")||
            	methodName.equals("DoubleClick")||
            	methodName.equals("MouseDown")||
            	methodName.equals("Paint")||
            	methodName.equals("MouseMove")||
            	methodName.equals("MouseUp")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * SplitterMoved and SplitterMoving give an empty array. The key, Enter and Leave events get
     * the two-attribute pair.
     */
    private Attribute[] splitterAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("SplitterMoved")||
           methodName.equals("SplitterMoving")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("KeyDown")||
            	methodName.equals("KeyPress")||
            	methodName.equals("KeyUp")||
            	methodName.equals("Leave")||
            	methodName.equals("Enter")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * DrawItem and PanelClick give an empty array, and Paint alone gets the two-attribute pair.
     */
    private Attribute[] statusBarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DrawItem")||
           methodName.equals("PanelClick")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Paint")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * DrawItem and SelectedIndexChanged give an empty array, and Paint alone gets the
     * two-attribute pair.
     */
    private Attribute[] tabControlAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DrawItem")||
           methodName.equals("SelectedIndexChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Paint")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * ButtonClick and ButtonDropDown give an empty array, and Paint alone gets the two-attribute
     * pair.
     */
    private Attribute[] toolBarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("ButtonClick")||
           methodName.equals("ButtonDropDown")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Paint")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * Scroll and ValueChanged give an empty array. Paint, Click and DoubleClick get the
     * two-attribute pair; unlike scrollBarAttributes, the mouse events are not listed, so they
     * return null.
     */
    private Attribute[] trackBarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Scroll")||
           methodName.equals("ValueChanged")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Paint")||
            	methodName.equals("Click")||
            	methodName.equals("DoubleClick")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * The ten Before/After events and ItemDrag give an empty array, and Paint alone gets the
     * two-attribute pair.
     */
    private Attribute[] treeViewAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AfterCheck")||
           methodName.equals("AfterCollapse")||
           methodName.equals("AfterExpand")||
           methodName.equals("AfterLabelEdit")||
           methodName.equals("AfterSelect")||
           methodName.equals("BeforeCheck")||
           methodName.equals("BeforeCollapse")||
           methodName.equals("BeforeExpand")||
           methodName.equals("BeforeLabelEdit")||
           methodName.equals("BeforeSelect")||
           methodName.equals("ItemDrag")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Paint")){
            	
                	attr = new Attribute[2];
                	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
                	attr[1] = new BrowsableAttribute(false);
                
            }
        }

        return attr;
    }
    
    /**
     * Returns only an empty array or null, because no DataGrid event here gets the two-attribute
     * pair. Example: Navigate returns length 0, and Paint returns null.
     */
    private Attribute[] dataGridAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AllowNavigationChanged")||
           methodName.equals("BackButtonClick")||
           methodName.equals("BackgroundColorChanged")||
           methodName.equals("BorderStyleChanged")||
           methodName.equals("CaptionVisibleChanged")||
           methodName.equals("CurrentCellChanged")||
           methodName.equals("DataSourceChanged")||
           methodName.equals("FlatModeChanged")||
           methodName.equals("Navigate")||
           methodName.equals("NodeClick")||
           methodName.equals("ParentRowsLabelStyleChanged")||
           methodName.equals("ParentRowsVisibleChanged")||
           methodName.equals("ReadOnlyChanged")||
           methodName.equals("Scroll")||
           methodName.equals("ShowParentDetailsButtonClick")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Returns only an empty array or null, covering the form activation, closing, menu,
     * input-language and size-bound events.
     */
    private Attribute[] formAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Activated")||
           methodName.equals("Closed")||
           methodName.equals("Closing")||
           methodName.equals("Deactivate")||
           methodName.equals("InputLanguageChanged")||
           methodName.equals("InputLanguageChanging")||
           methodName.equals("Load")||
           methodName.equals("MaximizedBoundsChanged")||
           methodName.equals("MaximumSizeChanged")||
           methodName.equals("MdiChildActivate")||
           methodName.equals("MenuComplete")||
           methodName.equals("MenuStart")||
           methodName.equals("MinimumSizeChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Returns only the two-attribute pair or null, because no name maps to an empty array. The ten
     * click, key and mouse names share the same hidden pair.
     */
    private Attribute[] groupBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("DoubleClick")||
           methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")||
           methodName.equals("MouseDown")||
           methodName.equals("MouseEnter")||
           methodName.equals("MouseLeave")||
           methodName.equals("MouseMove")||
           methodName.equals("MouseUp")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }

        return attr;
    }
    
    /**
     * The three key events get the two-attribute pair, and AutoSizeChanged and TextAlignChanged
     * get an empty array.
     */
    private Attribute[] labelAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("KeyDown")||
           methodName.equals("KeyPress")||
           methodName.equals("KeyUp")){
        	
            	attr = new Attribute[2];
            	attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(0L));
            	attr[1] = new BrowsableAttribute(false);
            
        }
        else
        {
            if(methodName.equals("AutoSizeChanged")||
            	methodName.equals("TextAlignChanged")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * DataBinding and the five lifecycle names all give an empty array. Splitting them into two
     * branches does not change the value returned.
     */
    private Attribute[] wuControlAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DataBinding")){
        	attr = new Attribute[0];
        }
        else
        {
            if(methodName.equals("Disposed")||
            	methodName.equals("Init")||
            	methodName.equals("Load")||
            	methodName.equals("PreRender")||
            	methodName.equals("Unload")){
            	attr = new Attribute[0];
            }
        }

        return attr;
    }
    
    /**
     * Nine command and item events give an empty array. dataListAttributes lists seven of them but
     * not PageIndexChanged or SortCommand, which return null for a DataList.
     */
    private Attribute[] wuDataGridAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("CancelCommand")||
           methodName.equals("DeleteCommand")||
           methodName.equals("EditCommand")||
           methodName.equals("ItemCommand")||
           methodName.equals("ItemCreated")||
           methodName.equals("ItemDataBound")||
           methodName.equals("PageIndexChanged")||
           methodName.equals("SortCommand")||
           methodName.equals("UpdateCommand")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Only SelectedIndexChanged is listed. The DataGrid and DataList lookups do not reach this
     * table, because they are dispatched by their own exact names.
     */
    private Attribute[] baseDataListAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("SelectedIndexChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Click and Command give an empty array. linkButtonAttributes and imageButtonAttributes below
     * list the same two names with the same result.
     */
    private Attribute[] wuButtonAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("Command")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * DayRender, SelectionChanged and VisibleMonthChanged give an empty array, and every other
     * name gives null.
     */
    private Attribute[] calendarAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("DayRender")||
           methodName.equals("SelectionChanged")||
           methodName.equals("VisibleMonthChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Only CheckedChanged is listed. The Windows Forms checkBoxAttributes also accepts
     * AppearanceChanged and CheckStateChanged, which return null here.
     */
    private Attribute[] wuCheckBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("CheckedChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Same command and item names as wuDataGridAttributes minus the paging and sort events, all
     * giving an empty array.
     */
    private Attribute[] dataListAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("CancelCommand")||
           methodName.equals("DeleteCommand")||
           methodName.equals("EditCommand")||
           methodName.equals("ItemCommand")||
           methodName.equals("ItemCreated")||
           methodName.equals("ItemDataBound")||
           methodName.equals("UpdateCommand")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Same two names and result as wuButtonAttributes. Changing one table does not change the
     * other, because each helper keeps its own list.
     */
    private Attribute[] linkButtonAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("Command")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Only the three item events are listed. Repeater has no command events such as EditCommand,
     * which return null.
     */
    private Attribute[] repeaterAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("ItemCommand")||
           methodName.equals("ItemCreated")||
           methodName.equals("ItemDataBound")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Only TextChanged is listed. The Windows Forms textBoxAttributes lists only TextAlignChanged,
     * so the two TextBox tables share no name.
     */
    private Attribute[] wuTextBoxAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("TextChanged")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * AdCreated is the only name that returns an empty array; every other name returns null.
     */
    private Attribute[] adRotatorAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("AdCreated")){
        	attr = new Attribute[0];
        }

        return attr;
    }
    
    /**
     * Same two names and result as wuButtonAttributes and linkButtonAttributes. The helpers are
     * separate, so each list must be edited on its own.
     */
    private Attribute[] imageButtonAttributes(String methodName){
        Attribute[] attr = null;
        
        if(methodName.equals("Click")||
           methodName.equals("Command")){
        	attr = new Attribute[0];
        }

        return attr;
    }
}
