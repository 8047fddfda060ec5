/*
 * Maps a component type and one of its property names to an array of Attribute objects.
 * getAttributes picks a namespace group from the lower-cased prefix of the type's full name. The
 * group method then picks a per-type table method from the short name, and that table builds a
 * fresh array from a chain of property-name tests. Types outside the four listed prefixes are
 * answered by reading the named property's custom attributes from the type itself. With
 * clsComplient set, the tables and that reflection path put one CLSCompliantAttribute last, while
 * a prefix match with an unlisted type name returns an empty array.
 */
package system.ComponentModel;

import system.Attribute;
import system.CLSCompliantAttribute;
import system.Type;
import system.Web.UI.PersistenceModeAttribute;
import system.Web.UI.TemplateContainerAttribute;

/**
 * Every method below works only from its arguments and allocates a new array and new attribute
 * objects on each call. Because of that, calls in any order or from several callers do not see
 * each other's results, and a caller may change a returned array without affecting later lookups.
 */
public class GetPropertyAttributes
{	
	Object infoObj = null;	
	
	public static final String AN_iNET = "system";
	
	public GetPropertyAttributes()
	{		
	}
	
	/**
	 * The first matching namespace prefix wins, and its group method's answer is returned as is,
	 * with no reflection fallback even when that answer is empty. Only when none of the four
	 * prefixes matches does it ask the type for the named property's custom attributes. The
	 * clsComplient flag is passed to whichever path runs and only decides whether a trailing
	 * CLSCompliantAttribute slot is added. compType must be non-null, since get_FullName is called
	 * on it before any other check.
	 */
	public Attribute[] getAttributes(String methodName, 
		Type compType, boolean clsComplient)
	{			
		// The full name is lower-cased before each prefix test, so
		// "System.ComponentModel.Component" and "system.componentmodel.Component" route the same
		// way. The later tests on get_Name apply their own case rules, which differ from table to
		// table.
		if(compType.get_FullName().toLowerCase().startsWith("system.componentmodel"))
		{			
			return getComponentModelAttributes(methodName, compType,
				clsComplient);	
		}	

		if(compType.get_FullName().toLowerCase().startsWith("system.windows.forms"))
		{			
			return getWindowsFormsAttributes(methodName, compType,
				clsComplient);	
		}
					
		// This test must stay ahead of the plain "system.web.ui" test below, because every name
		// under "system.web.ui.webcontrols" also starts with "system.web.ui". For example,
		// "System.Web.UI.WebControls.Button" passes both tests. In this order it reaches the
		// web-controls table; reversed, it would reach getWebUIAttributes, which only knows
		// "Control", and get an empty array.
		if(compType.get_FullName().toLowerCase().startsWith(
			"system.web.ui.webcontrols"))
		{			
			return getWebUIWebControlsAttributes(methodName, compType,
				clsComplient);	
		}		

		// Reached by full names under system.web.ui that are outside the webcontrols
		// sub-namespace, such as "System.Web.UI.Control".
		if(compType.get_FullName().toLowerCase().startsWith("system.web.ui"))
		{			
			return getWebUIAttributes(methodName, compType,
				clsComplient);	
		}
				
		// Generic path for types outside the four namespaces: fetch the property by name and read
		// its custom attributes, with true asking for inherited ones too. An exception from the
		// lookup, from reading the attributes or from a cast abandons this path, so the caller
		// gets the default array below and never a half-filled one.
		try
		{
			Object objArray[] = compType.GetProperty(methodName).GetCustomAttributes(
				true);
	
			// The array gets one extra slot when clsComplient is set, so the marker can sit after
			// all reflected attributes. Three reflected attributes give length 4 with the marker
			// at index 3, or length 3 with no marker.
			Attribute attArray[] = null;		
			if(clsComplient)
				attArray = new Attribute[objArray.length + 1];
			else
				attArray = new Attribute[objArray.length];
			// Each element is cast to Attribute. An element of another type throws
			// ClassCastException inside the try, and the method then returns the default result
			// instead of this array.
			for(int i = 0; i < objArray.length; i++)
				attArray[i] = (Attribute)objArray[i];		
			// Index objArray.length is the extra slot reserved above; without that reservation
			// this store would throw ArrayIndexOutOfBoundsException.
			if(clsComplient)
				attArray[objArray.length] = new CLSCompliantAttribute();
			
			return attArray;
		}
		catch(Exception e)
		{
			// property not readable: fall back to the default attributes
		}
		// Result after the reflection path failed: a one-element array holding just the marker
		// when the flag is set, otherwise an empty array. Neither outcome is null, so callers can
		// always read length.
		if(clsComplient)
		{
			Attribute attArray[] = new Attribute[1];
			attArray[0] = new CLSCompliantAttribute();
			return attArray;					
		}
		return new Attribute[0];				
	}
	
	/**
	 * Only a short name equal to "component", compared ignoring case, has a table in this
	 * namespace. Any other type under system.componentmodel gets an empty array, without the
	 * CLSCompliantAttribute even when clsComplient is true, because the flag is only applied
	 * inside the table methods.
	 */
	private Attribute[] getComponentModelAttributes(String methodName, 
		Type compType, boolean clsComplient)
	{
		if(compType.get_Name().equalsIgnoreCase("component"))
		{
			return componentAttributes(methodName, clsComplient);
		}
		return new Attribute[0];
	}
	
	/**
	 * Tests the short type name against a fixed list in order and returns the first table that
	 * matches. "button", "Label" and "Panel" are compared ignoring case; the rest need exact case.
	 * So "BUTTON" still reaches buttonAttributes, while "textbox" matches nothing. With no match
	 * the result is an empty array whatever clsComplient says.
	 */
	private Attribute[] getWindowsFormsAttributes(String methodName, 
		Type compType, boolean clsComplient)
	{	
		// "button" is tested before "ButtonBase", but the names differ in length, so this
		// case-insensitive test cannot catch "ButtonBase" and both types keep separate tables.
		if(compType.get_Name().equalsIgnoreCase("button"))
		{						return buttonAttributes(methodName, clsComplient);		}
		// From here on most comparisons use equals, so the short name must match this
		// capitalisation exactly; "buttonbase" would fall through to the empty result.
		if(compType.get_Name().equals("ButtonBase"))
		{						return buttonBaseAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("Control"))
		{						return wfControlAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TextBoxBase"))
		{						return textBoxBaseAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TextBox"))
		{						return textBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("CheckBox"))
		{						return checkBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("CheckedListBox"))
		{						return checkedListBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ComboBox"))
		{						return comboBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("DataGrid"))
		{						return dataGridAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("Form"))
		{						return formAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("GroupBox"))
		{						return groupBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ListBox"))
		{						return listBoxAttributes(methodName, clsComplient);		}
		// Like "button" above, "Label" and "Panel" below are compared ignoring case, so "label" or
		// "LABEL" also select labelAttributes.
		if(compType.get_Name().equalsIgnoreCase("Label"))
		{
			return labelAttributes(methodName, clsComplient);		
		}
		if(compType.get_Name().equals("ListControl"))
		{						return listControlAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ListView"))
		{						return listViewAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("MenuItem"))
		{						return menuItemAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("MonthCalendar"))
		{						return monthCalendarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("NotifyIcon"))
		{						return notifyIconAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equalsIgnoreCase("Panel"))
		{
			return panelAttributes(methodName, clsComplient);		
		}
		if(compType.get_Name().equals("PictureBox"))
		{						return pictureBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ProgressBar"))
		{						return progressBarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("RadioButton"))
		{						return radioButtonAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("RichTextBox"))
		{						return richTextBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ScrollBar"))
		{						return scrollBarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("Splitter"))
		{						return splitterAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("StatusBar"))
		{						return statusBarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TabControl"))
		{						return tabControlAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ToolBar"))
		{						return toolBarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TrackBar"))
		{						return trackBarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TreeView"))
		{						return treeViewAttributes(methodName, clsComplient);		}		

		// Reached for short names with no table, such as "DateTimePicker" under
		// system.windows.forms. The result is a zero-length array even when clsComplient is true.
		return new Attribute[0];
	}

	/**
	 * Only "Control", matched with exact case, has a table under the plain system.web.ui prefix;
	 * every other short name there returns an empty array.
	 */
	private Attribute[] getWebUIAttributes(String methodName, 
		Type compType, boolean clsComplient)
	{	
		if(compType.get_Name().equals("Control"))
		{						return wuControlAttributes(methodName, clsComplient);		}
		return new Attribute[0];
	}
	
	/**
	 * Same first-match, exact-case scheme for system.web.ui.webcontrols. "Button", "CheckBox",
	 * "DataGrid" and "TextBox" also appear in the forms group, but the prefix test in
	 * getAttributes decides which group runs. Each of them therefore gets its own table here
	 * (wuButtonAttributes, wuCheckBoxAttributes and so on) and never the forms one.
	 */
	private Attribute[] getWebUIWebControlsAttributes(String methodName, 
		Type compType, boolean clsComplient)
	{	
		if(compType.get_Name().equals("AdRotator"))
		{						return adRotatorAttributes(methodName, clsComplient);		}		
		if(compType.get_Name().equals("BaseDataList"))
		{						return baseDataListAttributes(methodName, clsComplient);		}
		// Unlike the forms group, "Button" is compared here with exact case, so "button" under
		// this namespace returns an empty array.
		if(compType.get_Name().equals("Button"))
		{						return wuButtonAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("Calendar"))
		{						return calendarAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("CheckBox"))
		{						return wuCheckBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("DataGrid"))
		{						return wuDataGridAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("DataList"))
		{						return dataListAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("ImageButton"))
		{						return imageButtonAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("LinkButton"))
		{						return linkButtonAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("Repeater"))
		{						return repeaterAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("TextBox"))
		{						return wuTextBoxAttributes(methodName, clsComplient);		}
		if(compType.get_Name().equals("WebControl"))
		{						return webControlAttributes(methodName, clsComplient);		}
		return new Attribute[0];
	}

	
	/**
	 * Sets the template that every table method below repeats. len is 1 when the marker is wanted.
	 * Each recognised property name allocates its own count plus len and fills the leading slots,
	 * and a final step stores a CLSCompliantAttribute in the last slot. Here "Site", "Container"
	 * and "DesignMode" get a Hidden DesignerSerializationVisibilityAttribute followed by
	 * BrowsableAttribute(false); any other name gets only the optional marker.
	 */
	private Attribute[] componentAttributes(String methodName, boolean clsComplient)
	{	
		// len is the number of trailing slots kept for the marker, 0 or 1. It is added to every
		// allocation so the marker never overwrites a property attribute.
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Site") || methodName.equals("Container") ||
			methodName.equals("DesignMode"))
		{
			// With clsComplient true this array has length 3. Slots 0 and 1 hold the two
			// attributes, and slot 2 stays null until the marker is written after the branch
			// chain.
			attr = new Attribute[2 + len];
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Hidden);
			attr[1] = new BrowsableAttribute(false);		
		}				
		else
		{
			// Unrecognised names get an array of just len slots: empty when clsComplient is false,
			// one slot for the marker when it is true.
			attr = new Attribute[len];
		}						
								
		// This guard matters as much as the sizing. With clsComplient false, an unrecognised name
		// yields a zero-length array, and attr.length - 1 would be -1, throwing
		// ArrayIndexOutOfBoundsException. Writing to attr.length - 1 rather than a fixed index
		// lets every branch, whatever its count, share this one step.
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;				
	}	
			
			
	/**
	 * Table for the forms short name "TextBox". "AcceptsReturn" gets DefaultValueAttribute(false),
	 * "CharacterCasing" a no-argument DefaultValueAttribute, and "ScrollBars", "TextAlign" and
	 * "PasswordChar" a no-argument default followed by LocalizableAttribute(true). Example:
	 * "PasswordChar" with clsComplient true returns three elements: default, localizable, marker.
	 * Only the names listed here are covered; the TextBoxBase entries are never merged in.
	 */
	private Attribute[] textBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		// Name tests use case-sensitive equals and run top to bottom, so "acceptsreturn" falls to
		// the else branch and gets only the optional marker.
		if(methodName.equals("AcceptsReturn"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("CharacterCasing"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("ScrollBars") || 
		methodName.equals("TextAlign"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();		
			attr[1] = new LocalizableAttribute(true);
		}				
		else if(methodName.equals("PasswordChar"))
		{
			// Builds the same two attributes, in the same slot order, as the
			// "ScrollBars"/"TextAlign" branch above, so callers cannot tell these names apart by
			// their result.
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();		
			attr[1] = new LocalizableAttribute(true);
		}				
		else
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;				
	}	
	
	
	/**
	 * Table for the forms short name "TextBoxBase". The dispatcher sends only that exact name
	 * here, so a type named "TextBox" gets textBoxAttributes and none of these entries. Many
	 * branches write their slots out of textual order, but within each branch every index below
	 * the marker slot gets a value, so the returned array has no null holes.
	 */
	private Attribute[] textBoxBaseAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AcceptsTab"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("AutoSize"))
		{
			// For "AutoSize", slot 2 is written before slot 1. The final order is
			// DefaultValue(true), RefreshProperties, Localizable(true), with index 3 left for the
			// marker when clsComplient is set. Anyone adding a slot must fill every index below
			// the marker, or a null will sit in the returned array.
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute(true);		
			attr[2] = new LocalizableAttribute(true);
			// The RefreshPropertiesAttribute wraps a RefreshProperties built from the long value
			// 0; the same construction recurs in many tables below.
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("BackColor") ||
			methodName.equals("ForeColor"))
		{
			// "BackColor" and "ForeColor" claim an array with no property attributes of their own,
			// so they return what an unrecognised name returns: empty, or the marker alone.
			attr = new Attribute[0 + len];
		}
		else if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);		
			// The EditorBrowsableAttribute wraps an EditorBrowsableState built from the long value
			// 0, the construction used for every EditorBrowsableAttribute in this file.
			attr[1] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));					
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("CanUndo"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}
		else if(methodName.equals("HideSelection"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);		
		}
		else if(methodName.equals("Lines"))
		{
			// For "Lines", the final array order is LocalizableAttribute(true), then Content
			// serialization visibility, then EditorAttribute, though the statements are written in
			// reverse. Callers reading by index see the array order, not the order of assignment.
			attr = new Attribute[3 + len];
			attr[2] = new EditorAttribute();		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
			attr[0] = new LocalizableAttribute(true);	
		}
		else if(methodName.equals("MaxLength"))
		{
			// For "MaxLength", slot 0 ends up holding LocalizableAttribute(true) and slot 1 the
			// no-argument default, the opposite of the "WordWrap" branch further down.
			attr = new Attribute[2 + len];
			attr[1] = new DefaultValueAttribute();		
			attr[0] = new LocalizableAttribute(true);	
		}
		else if(methodName.equals("Modified"))
		{
			// "Modified" ends as Content visibility at 0 and BrowsableAttribute(false) at 1, the
			// reverse of the "CanUndo" branch's order.
			attr = new Attribute[2 + len];
			attr[1] = new BrowsableAttribute(false);		
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
		}
		else if(methodName.equals("Multiline"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute(false);
			attr[2] = new LocalizableAttribute(true);
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("PreferredHeight"))
		{
			// "PreferredHeight" is the only entry in this table that combines
			// BrowsableAttribute(false), Content visibility and EditorBrowsableAttribute, giving
			// length 4 when the marker is added.
			attr = new Attribute[3 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
		}
		else if(methodName.equals("ReadOnly"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("SelectedText"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}
		else if(methodName.equals("SelectionLength"))
		{
			attr = new Attribute[2 + len];
			attr[1] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);				
		}
		else if(methodName.equals("SelectionStart"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}		
		else if(methodName.equals("Text"))
		{
			// "Text" gets only LocalizableAttribute(true), so with clsComplient true the result is
			// [Localizable, marker] with length 2.
			attr = new Attribute[1 + len];
			attr[0] = new LocalizableAttribute(true);		
		}
		else if(methodName.equals("TextLength"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new BrowsableAttribute(false);		
		}
		else if(methodName.equals("WordWrap"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute(true);		
			attr[1] = new LocalizableAttribute(true);
		}
		else
		{	
			attr = new Attribute[len];
		}
		
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;		
	}
	
	
	/**
	 * Table for the forms short name "button" in any case. "DialogResult" gets one no-argument
	 * DefaultValueAttribute. "Site", "Container" and "DesignMode" get the same Hidden visibility
	 * and BrowsableAttribute(false) pair that componentAttributes builds, so a button reports them
	 * like a component would. Any other name, "Text" included, gets only the optional marker; the
	 * "Text" entry with description and category lives in buttonBaseAttributes, reached only for
	 * "ButtonBase".
	 */
	private Attribute[] buttonAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("DialogResult"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Site") || methodName.equals("Container") ||
			methodName.equals("DesignMode"))
		{
			// Duplicates componentAttributes' branch for the same three names; a change to one of
			// them is not picked up by the other.
			attr = new Attribute[2 + len];
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Hidden);
			attr[1] = new BrowsableAttribute(false);		
		}				
		else
		{
			attr = new Attribute[len];
		}						
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;						
	}			
				
	/**
	 * Table for the forms short name "ButtonBase". "FlatStyle", "Image", "ImageAlign" and
	 * "TextAlign" share one branch, with LocalizableAttribute(true) at index 0 and the no-argument
	 * default at index 1, because slot 1 is written first. "ImageIndex" carries four attributes,
	 * so with the marker its array has length 5.
	 */
	private Attribute[] buttonBaseAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("FlatStyle") || methodName.equals("Image") ||
			methodName.equals("ImageAlign") ||
			methodName.equals("TextAlign"))
		{
			attr = new Attribute[2 + len];
			attr[1] = new DefaultValueAttribute();
			attr[0] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("ImageIndex"))
		{
			// Default, localizable, editor and type-converter attributes, in that order;
			// labelAttributes builds the identical four for its own "ImageIndex".
			attr = new Attribute[4 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
			attr[2] = new EditorAttribute();
			attr[3] = new TypeConverterAttribute();
		}
		else if(methodName.equals("ImageList"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
		}
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];
			// "Text" is the only entry in this file whose DescriptionAttribute holds literal text,
			// and it also gets a CategoryAttribute naming "Appearance". Both strings are fixed
			// here and reach the caller unchanged.
			attr[0] = new DescriptionAttribute(
				"The text contained in the control.");		
			attr[1] = new CategoryAttribute("Appearance");
			attr[2] = new LocalizableAttribute(true);
		}
		else
		{
			attr = new Attribute[len];
		}
						
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;								
	}
		
	/**
	 * Table for the forms short name "CheckBox". "CheckAlign", "CheckState" and "Checked" each end
	 * with BindableAttribute(true) at index 2. "Checked" and "ThreeState" carry
	 * DefaultValueAttribute(false), while "AutoCheck" carries true. Example: "Checked" with the
	 * marker gives [DefaultValue(false), RefreshProperties, Bindable(true), CLSCompliant], length
	 * 4.
	 */
	private Attribute[] checkBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Appearance"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("AutoCheck"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("ThreeState"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("CheckAlign"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
			attr[2] = new BindableAttribute(true);
		}
		else if(methodName.equals("CheckState"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
			attr[2] = new BindableAttribute(true);
		}
		else if(methodName.equals("Checked"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute(false);
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
			attr[2] = new BindableAttribute(true);
		}
		else if(methodName.equals("TextAlign"))
		{
			// "TextAlign" builds the same default-then-localizable pair as "Appearance" at the top
			// of this chain.
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}				
		else
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;										
	}		


	/**
	 * Table for the forms short name "CheckedListBox". Two boolean options default to false. The
	 * checked collections are hidden with Content visibility. "DrawMode" and "ItemHeight" get
	 * EditorBrowsable, BrowsableAttribute(false) and Content visibility, and "Items" gets editor,
	 * localizable and Content visibility. Other names get only the optional marker.
	 */
	private Attribute[] checkedListBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CheckOnClick") || 
			methodName.equals("ThreeDCheckBoxes"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("CheckedIndices") || 
			methodName.equals("CheckedItems"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
																				
		}
		else if(methodName.equals("DrawMode") ||
			methodName.equals("ItemHeight"))
		{
			// Three attributes for two names, in the order EditorBrowsable, Browsable(false),
			// Content visibility; with clsComplient the marker lands at index 3.
			attr = new Attribute[3 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}		
		else if(methodName.equals("Items"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new EditorAttribute();
			attr[1] = new LocalizableAttribute(true);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}				
		else
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;										
	}		


	/**
	 * Table for the forms short name "ComboBox". Each property name is matched by exactly one
	 * branch, checked top to bottom, and the first equal name decides the result. Example:
	 * "SelectedIndex" reaches the five-name branch and returns [Browsable(false), Content
	 * visibility] plus the optional marker.
	 */
	private Attribute[] comboBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CheckOnClick"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("DrawMode") ||
			methodName.equals("DropDownStyle"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("DroppedDown"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}					
		else if(methodName.equals("DropDownWidth"))
		{
			// "DropDownWidth" yields no attributes of its own, only the optional marker.
			attr = new Attribute[0 + len];		
		}								
		else if(methodName.equals("IntegralHeight"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute(true);
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("MaxDropDownItems") ||
			methodName.equals("MaxLength"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}		
		else if(methodName.equals("ItemHeight"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Items"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new EditorAttribute();
		}				
		else if(methodName.equals("PreferredHeight") ||
		methodName.equals("SelectedIndex") ||
			methodName.equals("SelectedText") ||
			methodName.equals("SelectionLength") ||
			methodName.equals("SelectionStart"))
		{
			// The five names in this branch share one result shape: BrowsableAttribute(false) at 0
			// and Content visibility at 1.
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}		
		else if(methodName.equals("SelectedItem"))
		{
			// "SelectedItem" writes slot 2 first. The final order is Browsable(false), Content
			// visibility, Bindable(true), with the marker, when present, at index 3.
			attr = new Attribute[3 + len];
			attr[2] = new BindableAttribute(true);
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}		
		else if(methodName.equals("Sorted"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("Text"))
		{
			// "Text" pairs LocalizableAttribute(true) with BindableAttribute(true); the Control
			// table uses the same two attributes for its own "Text".
			attr = new Attribute[2 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new BindableAttribute(true);
		}		
		else
		{
			attr = new Attribute[len];
		}						
							
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;							
	}
	
	/**
	 * Table for the forms short name "DataGrid", a long chain of name groups. Six display switches
	 * default to true. Sixteen colour, font and row-height names yield only the optional marker.
	 * The remaining names get combinations of default, type-converter, refresh, localizable,
	 * editor and visibility attributes, and "Text" carries the most, four.
	 */
	private Attribute[] dataGridAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowNavigation") ||
			methodName.equals("AllowSorting") ||
			methodName.equals("CaptionVisible") ||
			methodName.equals("ColumnHeadersVisible") ||
			methodName.equals("ParentRowsVisible") ||
			methodName.equals("RowHeadersVisible"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(true);
		}		
		else if(methodName.equals("AlternatingBackColor") ||
			methodName.equals("BackColor") ||
			methodName.equals("BackgroundColor") ||
			methodName.equals("CaptionBackColor") ||
			methodName.equals("CaptionForeColor") ||
			methodName.equals("ForeColor") ||
			methodName.equals("GridLineColor") ||
			methodName.equals("HeaderBackColor") ||
			methodName.equals("HeaderFont") ||
			methodName.equals("HeaderForeColor") ||
			methodName.equals("LinkColor") ||
			methodName.equals("ParentRowsBackColor") ||
			methodName.equals("ParentRowsForeColor") ||
			methodName.equals("PreferredRowHeight") ||
			methodName.equals("SelectionBackColor") ||
			methodName.equals("SelectionForeColor"))
		{
			// These sixteen names get no property attributes, so each returns the same array as an
			// unrecognised name.
			attr = new Attribute[0 + len];		
		}
		else if(methodName.equals("BackgroundImage") ||
			methodName.equals("Cursor"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();			
		}		
		else if(methodName.equals("HorizScrollBar"))
		{
			attr = new Attribute[0 + len];		
		}		
		else if(methodName.equals("DataSource"))
		{
			// "DataSource" gets default, type converter, then RefreshProperties, the same three in
			// the same order as listControlAttributes gives its "DataSource".
			attr = new Attribute[3 + len];		
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new TypeConverterAttribute();			
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));								
		}		
		else if(methodName.equals("PreferredColumnWidth"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new TypeConverterAttribute();						
		}
		else if(methodName.equals("CaptionFont"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);
			// AmbientValueAttribute is built with no argument here, as it is in the form and
			// control tables.
			attr[1] = new AmbientValueAttribute();									
		}	
		else if(methodName.equals("CaptionText"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DefaultValueAttribute();									
		}
		else if(methodName.equals("TableStyles"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);					
		}
		else if(methodName.equals("FlatMode") ||			
			methodName.equals("ReadOnly"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);			
		}								
		else if(methodName.equals("GridLineStyle") ||
			methodName.equals("RowHeaderWidth"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();			
		}
		else if(methodName.equals("DataMember"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new EditorAttribute();			
		}
		else if(methodName.equals("ParentRowsLabelStyle"))
		{
			// "ParentRowsLabelStyle" writes slot 1 first and ends as [Default, Content visibility]
			// plus the optional marker.
			attr = new Attribute[2 + len];		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);								
			attr[0] = new DefaultValueAttribute();								
		}				
		else if(methodName.equals("CurrentCell") || 
			methodName.equals("CurrentRowIndex"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("FirstVisibleColumn") || 
			methodName.equals("VisibleColumnCount") ||
			methodName.equals("VisibleRowCount"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("LinkHoverColor"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("ListManager") || 
			methodName.equals("VertScrollBar"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);								
		}					
		else if(methodName.equals("Text"))
		{
			// For "Text" the assignments run 1, 3, 2, 0. The array ends as [EditorBrowsable,
			// Content visibility, Bindable(false), Browsable(false)], and with clsComplient the
			// marker sits at index 4.
			attr = new Attribute[4 + len];		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[3] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(false);
			attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState((long)0));					
		}
		else
		{
			attr = new Attribute[len];
		}						
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;								
	}		
	
	
	/**
	 * Table for the forms short name "Form". Window options are split by their boolean default,
	 * true for the five boxes and scaling switches and false for HelpButton, IsMdiContainer and
	 * TopMost. Runtime-only MDI and ownership properties share a hidden Content-visibility pair.
	 * Size-related names mix localizable, refresh and visibility attributes. Other names get only
	 * the optional marker.
	 */
	private Attribute[] formAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AcceptButton") ||
			methodName.equals("CancelButton"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}		
		else if(methodName.equals("AutoScale") ||
			methodName.equals("ControlBox") ||
			methodName.equals("MaximizeBox") ||
			methodName.equals("MinimizeBox") ||
			methodName.equals("ShowInTaskbar"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(true);		
		}		
		else if(methodName.equals("HelpButton") ||
		methodName.equals("IsMdiContainer") ||
		methodName.equals("TopMost"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);		
		}		
		else if(methodName.equals("TransparencyKey"))
		{
			// "TransparencyKey" returns only the optional marker.
			attr = new Attribute[0 + len];		
		}		
		else if(methodName.equals("Menu"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}		
		else if(methodName.equals("SizeGripStyle") ||
			methodName.equals("WindowState"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("StartPosition"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();	
			attr[1] = new LocalizableAttribute(true);	
		}		
		else if(methodName.equals("Opacity"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new TypeConverterAttribute();		
		}		
		else if(methodName.equals("KeyPreview"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);		
		}		
		else if(methodName.equals("ActiveMdiChild") || 
			methodName.equals("AllowTransparency"))
		{
			// "ActiveMdiChild" and "AllowTransparency" get exactly the pair the nine-name branch
			// below gives, Browsable(false) then Content visibility.
			attr = new Attribute[2 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}		
		else if(
			methodName.equals("DesktopBounds") ||
			methodName.equals("DesktopLocation") ||
			methodName.equals("DialogResult") ||
			methodName.equals("IsMdiChild") ||
			methodName.equals("MdiChildren") ||
			methodName.equals("MdiParent") || methodName.equals("Modal") ||
			methodName.equals("OwnedForms") || 
			methodName.equals("Owner"))
		{
			// Nine names share this pair: DesktopBounds, DesktopLocation, DialogResult,
			// IsMdiChild, MdiChildren, MdiParent, Modal, OwnedForms and Owner.
			attr = new Attribute[2 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}		
		else if(methodName.equals("AutoScaleBaseSize"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new LocalizableAttribute(true);		
			attr[2] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
		}		
		else if(methodName.equals("IsRestrictedWindow"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
		}
		else if(methodName.equals("MergedMenu"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);										
			attr[2] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
		}
		else if(methodName.equals("TabIndex") || methodName.equals("TopLevel"))
		{
			// "TabIndex" and "TopLevel" get the same three attributes, in the same order, as
			// "MergedMenu" just above.
			attr = new Attribute[3 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);										
			attr[2] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
		}
		else if(methodName.equals("ClientSize"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);					
		}
		else if(methodName.equals("Size"))
		{
			attr = new Attribute[2 + len];		
			// "Size" is the only entry in this table given LocalizableAttribute(false);
			// "ClientSize" just above has the same shape with true.
			attr[0] = new LocalizableAttribute(false);		
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);					
		}
		else if(methodName.equals("AutoScroll"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);		
		}
		else if(methodName.equals("Icon"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new AmbientValueAttribute();					
		}
		else if(methodName.equals("MaximumSize") ||
			methodName.equals("MinimumSize"))
		{
			// "MaximumSize" and "MinimumSize" add RefreshProperties after
			// LocalizableAttribute(true), giving length 3 with the marker.
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));					
		}
		else if(methodName.equals("FormBorderStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else
		{
			attr = new Attribute[len];
		}																			
		
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;								
	}
	
	/**
	 * Table for the forms short name "GroupBox". "AllowDrop" and "TabStop" get EditorBrowsable
	 * then BrowsableAttribute(false). "FlatStyle" gets a no-argument default, and "Text" gets
	 * LocalizableAttribute(true). Example: "TabStop" without the marker returns two elements; with
	 * it, three. Other names get only the optional marker.
	 */
	private Attribute[] groupBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowDrop") ||
			methodName.equals("TabStop"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));		
			attr[1] = new BrowsableAttribute(false);
		}		
		else if(methodName.equals("FlatStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);		
		}		
		else
		{
			attr = new Attribute[len];
		}						
									
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;								
	}
		
	/**
	 * Table for the forms short name "Label", matched in any case. Its "AutoSize" carries
	 * DefaultValueAttribute(false), the opposite of the textBoxBaseAttributes entry of the same
	 * name, and places LocalizableAttribute(true) first. "ImageIndex" has four attributes, so its
	 * array reaches length 5 with the marker.
	 */
	private Attribute[] labelAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AutoSize"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DefaultValueAttribute(false);
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}	
		else if(methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("TabStop"))
		{
			// "TabStop" extends the "ImeMode" pair with DefaultValueAttribute(false) at index 2.
			attr = new Attribute[3 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);			
			attr[2] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("BackgroundImage") || 
			methodName.equals("PreferredHeight") || 
			methodName.equals("PreferredWidth"))
		{
			// Three names share EditorBrowsable, Browsable(false) and Content visibility, so
			// "PreferredWidth" and "PreferredHeight" return the same result.
			attr = new Attribute[3 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}				
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}				
		else if(methodName.equals("FlatStyle") ||
			methodName.equals("ImageList"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}				
		else if(methodName.equals("UseMnemonic"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);
		}				
		else if(methodName.equals("Image") ||
			methodName.equals("ImageAlign") ||
			methodName.equals("TextAlign"))
		{
			// "Image", "ImageAlign" and "TextAlign" give a no-argument default at 0 and
			// LocalizableAttribute(true) at 1, the reverse of buttonBaseAttributes' slot order for
			// the same names.
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("ImageIndex"))
		{
			attr = new Attribute[4 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
			attr[2] = new EditorAttribute();
			attr[3] = new TypeConverterAttribute();
		}
		else
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;										
	}
	
	/**
	 * Table for the forms short name "ListBox". Layout switches are grouped by their boolean
	 * default. Size names combine LocalizableAttribute(true) with defaults and refresh attributes.
	 * Selection state is hidden with Content visibility, and "Text" gets four attributes. Example:
	 * "IntegralHeight" with the marker gives [Localizable(true), DefaultValue(false),
	 * RefreshProperties, CLSCompliant].
	 */
	private Attribute[] listBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));		
			attr[1] = new BrowsableAttribute(false);		
		}		
		else if(methodName.equals("PreferredHeight"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}		
		else if(methodName.equals("UseTabStops"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(true);		
		}		
		else if(methodName.equals("MultiColumn") ||
			methodName.equals("Sorted"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);		
		}		
		else if(methodName.equals("SelectionMode"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("ColumnWidth") ||
			methodName.equals("HorizontalExtent"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("HorizontalScrollbar") ||
			methodName.equals("ScrollAlwaysVisible"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("IntegralHeight"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute(false);		
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));												
		}
		else if(methodName.equals("ItemHeight"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute();		
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));												
		}
		else if(methodName.equals("DrawMode"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));												
			attr[1] = new DefaultValueAttribute();							
		}				
		else if(methodName.equals("Items"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new EditorAttribute();
		}				
		else if(methodName.equals("SelectedIndex") || 
			methodName.equals("SelectedItem"))
		{
			// "SelectedIndex" and "SelectedItem" put BindableAttribute(true) first, unlike the
			// three-name branch below, which has no bindable entry.
			attr = new Attribute[3 + len];
			attr[0] = new BindableAttribute(true);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("SelectedItems") ||
			methodName.equals("SelectedIndices") ||
			methodName.equals("TopIndex"))
		{
			// Slot 1 is written before slot 0, so the final order is Browsable(false), then
			// Content visibility.
			attr = new Attribute[2 + len];
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[0] = new BrowsableAttribute(false);
		}		
		else if(methodName.equals("Text"))
		{
			// Same four attributes, in the same final order, as the "Text" entry of
			// dataGridAttributes: EditorBrowsable, Content visibility, Bindable(false),
			// Browsable(false).
			attr = new Attribute[4 + len];
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[3] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(false);
			attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState((long)0));					
		}
		else
		{
			attr = new Attribute[len];
		}						
							
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
		
	/**
	 * Table for the forms short name "ListControl" only; types named "ListBox" or "ComboBox" get
	 * their own tables and none of these entries. "DataSource", "DisplayMember" and "ValueMember"
	 * start with a no-argument default. "SelectedValue" carries four attributes, so with
	 * clsComplient it returns five elements with the marker at index 4.
	 */
	private Attribute[] listControlAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("DataSource"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new TypeConverterAttribute();
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}		
		else if(methodName.equals("DisplayMember"))
		{			
			attr = new Attribute[3 + len];		
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new TypeConverterAttribute();		
			attr[2] = new EditorAttribute();		
		}
		else if(methodName.equals("ValueMember"))
		{			
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();						
			attr[1] = new EditorAttribute();		
		}
		else if(methodName.equals("SelectedValue"))
		{			
			// Default, Browsable(false), Bindable(true) and Content visibility, in that order;
			// with the marker present, the array length is 5.
			attr = new Attribute[4 + len];		
			attr[0] = new DefaultValueAttribute();					
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(true);
			attr[3] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}											
		else 
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the forms short name "ListView". Most names fall into groups: a no-argument
	 * default, a boolean default of false or true, hidden Content-visibility pairs for runtime
	 * collections, and localizable collection entries that are also non-mergeable. Other names get
	 * only the optional marker.
	 */
	private Attribute[] listViewAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Activation") ||
			methodName.equals("HeaderStyle") ||
			methodName.equals("LargeImageList") || 
			methodName.equals("SmallImageList") ||
			methodName.equals("Sorting") ||
			methodName.equals("StateImageList") ||
			methodName.equals("View"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("AllowColumnReorder") ||
			methodName.equals("CheckBoxes") ||
			methodName.equals("FullRowSelect") ||
			methodName.equals("GridLines") ||
			methodName.equals("HoverSelection") ||
			methodName.equals("LabelEdit"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("AutoArrange") || methodName.equals("HideSelection") ||
			methodName.equals("MultiSelect") || methodName.equals("Scrollable"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(true);		
		}
		else if(methodName.equals("Alignment"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();	
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("LabelWrap"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute(true);	
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
		}						
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(false);					
		}		
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}		
		else if(methodName.equals("CheckedIndices") ||
			methodName.equals("CheckedItems") || 
			methodName.equals("SelectedIndices"))
		{
			// The three-name branch here and the four-name branch after it build identical arrays,
			// Browsable(false) then Content visibility.
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("FocusedItem") ||
			methodName.equals("ListViewItemSorter") ||
			methodName.equals("SelectedItems") ||
			methodName.equals("TopItem"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("Columns"))
		{
			// "Columns" and "Items" use the same three attributes in the same order;
			// MergablePropertyAttribute(false) sits in the middle at index 1.
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new MergablePropertyAttribute(false);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);							
		}	
		else if(methodName.equals("Items"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new MergablePropertyAttribute(false);
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);							
		}		
		else
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the forms short name "MenuItem". "BarBreak" and "Break" carry
	 * BrowsableAttribute(false) and DefaultValueAttribute(false). Display switches such as
	 * "Enabled" default to true and are localizable, while "Index", "IsParent", "Mnemonic" and
	 * "Parent" carry only BrowsableAttribute(false). Other names get only the optional marker.
	 */
	private Attribute[] menuItemAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BarBreak") || methodName.equals("Break"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new BrowsableAttribute(false);		
			attr[1] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("Mnemonic") || methodName.equals("Parent"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new BrowsableAttribute(false);		
		}
		else if(methodName.equals("Checked") || 
			methodName.equals("DefaultItem") || methodName.equals("MdiList") ||
			methodName.equals("RadioCheck"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("OwnerDraw"))
		{
			// "OwnerDraw" has its own branch but builds the same single
			// DefaultValueAttribute(false) as the four-name branch above it.
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("MergeOrder") || methodName.equals("MergeType"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();				
		}
		else if(methodName.equals("Enabled") || methodName.equals("ShowShortcut") ||
			methodName.equals("Visible"))
		{
			// "Enabled", "ShowShortcut" and "Visible" get DefaultValueAttribute(true) and
			// LocalizableAttribute(true); "Shortcut" below keeps the same shape with a no-argument
			// default.
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute(true);				
			attr[1] = new LocalizableAttribute(true);	
		}				
		else if(methodName.equals("Shortcut"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();				
			attr[1] = new LocalizableAttribute(true);	
		}						
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);	
		}
		else if(methodName.equals("Index") || methodName.equals("IsParent"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new BrowsableAttribute(false);	
		}
		
		else
		{
			attr = new Attribute[len];
		}							
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;										
	}		
	
	/**
	 * Table for the forms short name "MonthCalendar". Date collections and "CalendarDimensions"
	 * are localizable only. Seven date and colour names, and "BackColor"/"ForeColor", return just
	 * the optional marker. Selection and size state is hidden, and "Text" gets four attributes.
	 */
	private Attribute[] monthCalendarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AnnuallyBoldedDates") ||
			methodName.equals("MonthlyBoldedDates") )
		{
			// "AnnuallyBoldedDates", "MonthlyBoldedDates" and, further down, "BoldedDates" each
			// get only LocalizableAttribute(true).
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);		
		}
		else if(methodName.equals("CalendarDimensions"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);		
		}		
		else if(methodName.equals("MaxDate") || methodName.equals("MinDate") ||
		methodName.equals("SelectionRange") || methodName.equals("TitleBackColor") ||
			methodName.equals("TitleForeColor") || methodName.equals("TodayDate") ||
			methodName.equals("TrailingForeColor"))
		{
			// Seven names return no property attributes, only the optional marker.
			attr = new Attribute[0 + len];		
		}		
		else if(methodName.equals("FirstDayOfWeek"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);	
			attr[1] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("ShowWeekNumbers"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);	
			attr[1] = new DefaultValueAttribute(false);		
		}
		else if(methodName.equals("MaxSelectionCount") || methodName.equals("ScrollChange"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("ShowToday") || methodName.equals("ShowTodayCircle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(true);		
		}
		else if(methodName.equals("BackColor") || methodName.equals("ForeColor"))
		{
			attr = new Attribute[0 + len];		
		}
		else if(methodName.equals("BackgroundImage") || methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
		}
		else if(methodName.equals("SelectionEnd") || methodName.equals("SelectionStart") ||
			methodName.equals("SingleMonthSize") || methodName.equals("TodayDateSet"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("Text"))
		{
			// "Text" ends as EditorBrowsable, Browsable(false), Bindable(false), Content
			// visibility, written in index order; with the marker, the length is 5.
			attr = new Attribute[4 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(false);
			attr[3] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);									
		}
		else if(methodName.equals("BoldedDates"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);		
		}
		else
		{
			attr = new Attribute[len];
		}							
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	
	/**
	 * Table for the forms short name "NotifyIcon". "ContextMenu" gets a no-argument default.
	 * "Icon" and "Visible" pair a default with LocalizableAttribute(true), the Visible default
	 * being false. "Text" gets only LocalizableAttribute(true). Example: "Visible" with the marker
	 * returns [DefaultValue(false), Localizable(true), CLSCompliant].
	 */
	private Attribute[] notifyIconAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("ContextMenu"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Icon"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Visible"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute(false);			
			attr[1] = new LocalizableAttribute(true);
		}		
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new LocalizableAttribute(true);
		}
		else
		{
			attr = new Attribute[len];
		}								
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;										
	}
	
	/**
	 * Table for the forms short name "Panel", matched in any case. "BorderStyle" gets a
	 * no-argument default, and "TabStop" gets DefaultValueAttribute(false). "Text" gets
	 * EditorBrowsable, BrowsableAttribute(false) and BindableAttribute(false), so with the marker
	 * its array has four elements. Other names get only the marker.
	 */
	private Attribute[] panelAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("TabStop"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute(false);
		}								
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
			attr[2] = new BindableAttribute(false);
		}
		else
		{
			attr = new Attribute[len];										
		}							
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	/**
	 * Table for the forms short name "PictureBox". Eight inherited input and appearance names
	 * share the EditorBrowsable and BrowsableAttribute(false) pair. "Image" and "SizeMode" start
	 * with LocalizableAttribute(true), and "SizeMode" adds RefreshProperties. "Text" gets the same
	 * three attributes as panelAttributes' "Text".
	 */
	private Attribute[] pictureBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowDrop") ||
			methodName.equals("CausesValidation") || methodName.equals("Font") ||
			methodName.equals("ForeColor") || methodName.equals("ImeMode") ||
			methodName.equals("RightToLeft") || methodName.equals("TabIndex") ||
			methodName.equals("TabStop"))
		{
			// AllowDrop, CausesValidation, Font, ForeColor, ImeMode, RightToLeft, TabIndex and
			// TabStop all return this pair.
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Image"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute();		
		}							
		else if(methodName.equals("SizeMode"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new LocalizableAttribute(true);		
			attr[1] = new DefaultValueAttribute();		
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));		
		}
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
			attr[2] = new BindableAttribute(false);
		}
		else
		{
			attr = new Attribute[len];										
		}								
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	/**
	 * Table for the forms short name "ProgressBar". Nine inherited names share the EditorBrowsable
	 * and BrowsableAttribute(false) pair. "Maximum" and "Minimum" pair a no-argument default with
	 * RefreshProperties, "Step" has only the default, and "Value" adds BindableAttribute(true).
	 * Example: "Minimum" with the marker returns three elements.
	 */
	private Attribute[] progressBarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowDrop") ||
			methodName.equals("BackColor") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("CausesValidation") ||
			methodName.equals("Font") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode") ||
			methodName.equals("RightToLeft") ||
			methodName.equals("TabStop"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("Maximum") || 
			methodName.equals("Minimum"))
		{
			attr = new Attribute[2 + len];										
			attr[0] = new DefaultValueAttribute();								
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("Step"))
		{
			attr = new Attribute[1 + len];										
			attr[0] = new DefaultValueAttribute();								
		}
		else if(methodName.equals("Value"))
		{
			attr = new Attribute[2 + len];										
			attr[0] = new DefaultValueAttribute();								
			attr[1] = new BindableAttribute(true);		
		}						
		else if(methodName.equals("Text"))
		{
			// Same three attributes, in the same order, as the "Text" entries of panelAttributes
			// and pictureBoxAttributes.
			attr = new Attribute[3 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);		
			attr[2] = new BindableAttribute(false);
		}
		else
		{
			attr = new Attribute[len];										
		}														
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the forms short name "RadioButton". "Appearance", "TextAlign" and "CheckAlign" put
	 * LocalizableAttribute(true) first. "AutoCheck" defaults to true, while "Checked" and
	 * "TabStop" default to false. Other names, including "CheckState", get only the optional
	 * marker.
	 */
	private Attribute[] radioButtonAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Appearance"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new LocalizableAttribute(true);												
			attr[1] = new DefaultValueAttribute();						
		}
		else if(methodName.equals("TextAlign"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new LocalizableAttribute(true);												
			attr[1] = new DefaultValueAttribute();														
		}
		else if(methodName.equals("CheckAlign"))
		{
			// Slot 2 is written before slot 1, and the final order is Localizable(true), Default,
			// Bindable(true); checkBoxAttributes puts the default first for the same name.
			attr = new Attribute[3 + len];
			attr[0] = new LocalizableAttribute(true);												
			attr[2] = new BindableAttribute(true);			
			attr[1] = new DefaultValueAttribute();			
		}
		else if(methodName.equals("AutoCheck"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);												
		}
		else if(methodName.equals("Checked"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);												
		}
		else if(methodName.equals("TabStop"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);												
		}		
		else 
		{
			attr = new Attribute[len];
		}						
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the forms short name "RichTextBox". Its own "Multiline" defaults to true, and its
	 * "AutoSize" defaults to false. Selection and undo state is hidden through Content visibility
	 * plus BrowsableAttribute(false), and some selection names add a default as the third
	 * attribute. Example: "SelectionBullet" with the marker returns [Content, Browsable(false),
	 * DefaultValue(false), CLSCompliant].
	 */
	private Attribute[] richTextBoxAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AutoSize"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new LocalizableAttribute(true);							
			attr[1] = new DefaultValueAttribute(false);														
		}
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new LocalizableAttribute(true);															
		}
		else if(methodName.equals("AutoWordSelection") ||
			methodName.equals("ShowSelectionMargin"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute(false);						
		}		
		else if(methodName.equals("BulletIndent") || 
		methodName.equals("RightMargin") || methodName.equals("ScrollBars") ||
			methodName.equals("ZoomFactor"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new LocalizableAttribute(true);							
			attr[1] = new DefaultValueAttribute();							
		}
		else if(methodName.equals("MaxLength"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Multiline"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("DetectUrls"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("TextLength"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("CanRedo") || methodName.equals("SelectionColor") ||
			methodName.equals("SelectionFont") || methodName.equals("SelectionTabs"))
		{
			// Four names get Content visibility then BrowsableAttribute(false); the four-name
			// branch at the end of the chain builds the same pair.
			attr = new Attribute[2 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("Rtf") || methodName.equals("SelectedRtf") ||
			methodName.equals("SelectedText") || methodName.equals("SelectionAlignment") ||
			methodName.equals("SelectionCharOffset") || methodName.equals("SelectionHangingIndent") ||
			methodName.equals("SelectionIndent") || methodName.equals("SelectionRightIndent"))
		{
			// Eight names share three attributes, with a no-argument default as the third;
			// "SelectionBullet" and "SelectionProtected" below differ only by using
			// DefaultValueAttribute(false).
			attr = new Attribute[3 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
			attr[1] = new BrowsableAttribute(false);					
			attr[2] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("SelectionBullet") || methodName.equals("SelectionProtected"))
		{
			attr = new Attribute[3 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
			attr[1] = new BrowsableAttribute(false);					
			attr[2] = new DefaultValueAttribute(false);							
		}
		else if(methodName.equals("RedoActionName") || 
			methodName.equals("SelectionLength") || methodName.equals("SelectionType") ||
			methodName.equals("UndoActionName"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);		
			attr[1] = new BrowsableAttribute(false);					
		}
		else
		{
			attr = new Attribute[len];										
		}							
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	/**
	 * Table for the forms short name "ScrollBar". Five appearance names share the EditorBrowsable
	 * and BrowsableAttribute(false) pair. Range names pair a no-argument default with
	 * RefreshProperties, "Value" adds BindableAttribute(true), and "TabStop" defaults to false.
	 * "Text" carries four attributes.
	 */
	private Attribute[] scrollBarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BackColor") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("Font") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("LargeChange") || methodName.equals("Maximum") ||
			methodName.equals("Minimum"))
		{
			attr = new Attribute[2 + len];																				
			attr[0] = new DefaultValueAttribute();		
			attr[1] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("SmallChange"))
		{
			attr = new Attribute[1 + len];																				
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Value"))
		{
			// Slot 1 is written first, but the final order is Default at 0 and Bindable(true) at
			// 1.
			attr = new Attribute[2 + len];																				
			attr[1] = new BindableAttribute(true);		
			attr[0] = new DefaultValueAttribute();		
		}
		else if(methodName.equals("Text"))
		{
			// Slots are written 0, 3, 2, 1, so the array ends as [EditorBrowsable,
			// Browsable(false), Bindable(false), Content visibility]. That is not the order the
			// dataGrid and listBox "Text" entries use, so code must not find attributes here by a
			// shared index.
			attr = new Attribute[4 + len];																				
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[3] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
			attr[2] = new BindableAttribute(false);
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("TabStop"))
		{
			attr = new Attribute[1 + len];																				
			attr[0] = new DefaultValueAttribute(false);		
		}
		else
		{
			attr = new Attribute[len];										
		}						
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
		
	/**
	 * Table for the forms short name "Splitter". Six inherited names get the EditorBrowsable and
	 * BrowsableAttribute(false) pair. "Anchor" adds a no-argument default as a third element, and
	 * "SplitPosition" is hidden with Content visibility. "Dock", "MinExtra" and "MinSize" pair
	 * LocalizableAttribute(true) with a default.
	 */
	private Attribute[] splitterAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowDrop") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("Font") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode") ||
			methodName.equals("TabStop"))
		{
			attr = new Attribute[2 + len];														
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);							
		}
		else if(methodName.equals("Anchor"))
		{
			attr = new Attribute[3 + len];														
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new DefaultValueAttribute();
		}
		else if(methodName.equals("SplitPosition"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new BrowsableAttribute(false);
				
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Dock"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new LocalizableAttribute(true);							
			attr[1] = new DefaultValueAttribute();
		}
		else if(methodName.equals("MinExtra") || methodName.equals("MinSize"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new LocalizableAttribute(true);							
			attr[1] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Text"))
		{
			// Same write order, and so the same final order, as the "Text" branch in
			// scrollBarAttributes.
			attr = new Attribute[4 + len];																			
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[3] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
			attr[2] = new BindableAttribute(false);
			attr[1] = new BrowsableAttribute(false);					
		}
		else
		{
			attr = new Attribute[len];										
		}									
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}			
		
	/**
	 * Table for the forms short name "StatusBar". Four appearance names get EditorBrowsable and
	 * BrowsableAttribute(false). "Dock" is localizable with a default, and "ShowPanels", "TabStop"
	 * and "SizingGrip" carry boolean defaults. "Font" and "Text" are localizable only, and
	 * "Panels" is localizable, Content-serialized and non-mergeable.
	 */
	private Attribute[] statusBarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BackColor") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];														
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);							
		}
		else if(methodName.equals("Dock"))
		{
			attr = new Attribute[2 + len];														
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}		
		else if(methodName.equals("ShowPanels"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("TabStop"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("SizingGrip"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("Font") || methodName.equals("Text"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new LocalizableAttribute(true);			
		}
		else if(methodName.equals("Panels"))
		{
			// "Panels" ends with MergablePropertyAttribute(false) at index 2 and the marker, if
			// requested, at index 3.
			attr = new Attribute[3 + len];														
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new MergablePropertyAttribute(false);
		}		
		else
		{
			attr = new Attribute[len];										
		}
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	/**
	 * Table for the forms short name "TabControl". "Alignment" carries three attributes and
	 * "SizeMode" two. Runtime counters and the selection are hidden. "TabPages" is
	 * Content-serialized, defaulted and non-mergeable. Example: "SelectedIndex" returns [Default,
	 * Browsable(false)], with the marker at index 2 when requested.
	 */
	private Attribute[] tabControlAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Alignment"))
		{
			attr = new Attribute[3 + len];														
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DefaultValueAttribute();
			attr[2] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("SizeMode"))
		{
			// "SizeMode" writes slot 1 first and ends with RefreshProperties at 0 and the default
			// at 1, the reverse of the "Alignment" branch's order for those two.
			attr = new Attribute[2 + len];		
			attr[1] = new DefaultValueAttribute();		
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));		
		}
		else if(methodName.equals("ShowToolTips"))
		{
			attr = new Attribute[2 + len];														
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("BackColor") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("RowCount") ||
			methodName.equals("SelectedTab") ||
			methodName.equals("TabCount"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new BrowsableAttribute(false);					
		}
		else if(methodName.equals("SelectedIndex"))
		{
			attr = new Attribute[2 + len];		
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BrowsableAttribute(false);					
		}		
		else if(methodName.equals("TabPages"))
		{
			// Content visibility, a no-argument default, then MergablePropertyAttribute(false); no
			// other branch of this table combines those three.
			attr = new Attribute[3 + len];														
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new DefaultValueAttribute();
			attr[2] = new MergablePropertyAttribute(false);
		}		
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];																			
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new BindableAttribute(false);								
		}
		else if(methodName.equals("Appearance"))
		{
			attr = new Attribute[2 + len];						
			attr[0] = new LocalizableAttribute(true);			
			attr[1] = new DefaultValueAttribute();
		}
		else if(methodName.equals("ItemSize") || methodName.equals("Padding"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new LocalizableAttribute(true);			
		}
		else if(methodName.equals("DrawMode") || methodName.equals("ImageList"))
		{
			attr = new Attribute[1 + len];			
			attr[0] = new DefaultValueAttribute();			
		}
		else if(methodName.equals("HotTrack") || methodName.equals("Multiline"))
		{
			attr = new Attribute[1 + len];			
			attr[0] = new DefaultValueAttribute(false);			
		}
		else
		{
			attr = new Attribute[len];										
		}
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}		
	
	/**
	 * Table for the forms short name "ToolBar". Layout switches pair a boolean or no-argument
	 * default with LocalizableAttribute(true). Appearance names inherited from controls get
	 * EditorBrowsable and BrowsableAttribute(false). "Buttons" is Content-serialized, localizable
	 * and non-mergeable, and "Text" carries four attributes.
	 */
	private Attribute[] toolBarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Appearance") || methodName.equals("TextAlign"))
		{
			attr = new Attribute[2 + len];														
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("AutoSize") || methodName.equals("Wrappable"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new DefaultValueAttribute(true);
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("ImageList"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new DefaultValueAttribute();			
		}		
		else if(methodName.equals("DropDownArrows") || methodName.equals("ShowToolTips"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute(false);
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Dock"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("TabStop"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("Divider"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);			
		}
		else if(methodName.equals("BackColor") ||
			methodName.equals("BackgroundImage") ||
			methodName.equals("ForeColor") ||
			methodName.equals("ImeMode") || methodName.equals("RightToLeft"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("ImageSize"))
		{
			// "ImageSize" is written 0, 2, 1 and ends as Content visibility, Browsable(false),
			// EditorBrowsable.
			attr = new Attribute[3 + len];
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
		}
		else if(methodName.equals("Text"))
		{
			// "Text" ends as [Content visibility, Browsable(false), EditorBrowsable,
			// Bindable(false)] after writes to 0, 2, 1, 3; with the marker, the length is 5.
			attr = new Attribute[4 + len];
			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
			attr[3] = new BindableAttribute(false);		
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];
			
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Buttons"))
		{
			attr = new Attribute[3 + len];
			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new MergablePropertyAttribute(false);
			attr[1] = new LocalizableAttribute(true);		
		}
		else if(methodName.equals("ButtonSize"))
		{
			attr = new Attribute[2 + len];			
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
			attr[1] = new LocalizableAttribute(true);		
		}
		else
		{
			attr = new Attribute[len];										
		}
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	

	/**
	 * Table for the forms short name "TrackBar". "AutoSize" defaults to true. Step and tick names
	 * carry a no-argument default, "Orientation" adds LocalizableAttribute(true), "Value" adds
	 * BindableAttribute(true), and "Maximum"/"Minimum" put RefreshProperties before the default.
	 * Inherited appearance names are hidden, and "Text" gets three attributes.
	 */
	private Attribute[] trackBarAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AutoSize"))
		{
			attr = new Attribute[1 + len];														
			attr[0] = new DefaultValueAttribute(true);			
		}
		else if(methodName.equals("LargeChange") || methodName.equals("SmallChange") ||
			methodName.equals("TickFrequency") || methodName.equals("TickStyle"))
		{
			attr = new Attribute[1 + len];																			
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Orientation"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}				
		else if(methodName.equals("Value"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BindableAttribute(true);
		}		
		else if(methodName.equals("Maximum") || methodName.equals("Minimum"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
			attr[1] = new DefaultValueAttribute();
		}		
		else if(methodName.equals("BackgroundImage") || methodName.equals("Font") ||
			methodName.equals("ForeColor") || methodName.equals("ImeMode"))
		{
			attr = new Attribute[2 + len];			
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);
		}		
		else if(methodName.equals("Text"))
		{
			// For "Text" the final order is Bindable(false), Browsable(false), EditorBrowsable,
			// the reverse of the panel and progress-bar "Text" entries.
			attr = new Attribute[3 + len];
			
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
			attr[0] = new BindableAttribute(false);		
		}
		else
		{
			attr = new Attribute[len];										
		}									
								
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
		
	/**
	 * Table for the forms short name "TreeView". Boolean options are split between false and true
	 * defaults. The two image-index names carry four attributes, while "Nodes" is
	 * Content-serialized, localizable and non-mergeable. Selection and visible-count state is
	 * hidden. Example: "ShowLines" without the marker returns just DefaultValueAttribute(true).
	 */
	private Attribute[] treeViewAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
			attr[1] = new BrowsableAttribute(false);								
		}
		else if(methodName.equals("BorderStyle"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("ImageList") || methodName.equals("PathSeparator"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("CheckBoxes") || methodName.equals("FullRowSelect") ||
			methodName.equals("HotTracking") || methodName.equals("LabelEdit") ||
			methodName.equals("Sorted"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("HideSelection") || methodName.equals("Scrollable") ||
			methodName.equals("ShowLines") || methodName.equals("ShowPlusMinus") ||
			methodName.equals("ShowRootLines"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("ImageIndex") || methodName.equals("SelectedImageIndex"))
		{
			// Default, localizable, type converter, then editor; buttonBaseAttributes and
			// labelAttributes put the editor before the converter for their "ImageIndex".
			attr = new Attribute[4 + len];
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(true);
			attr[2] = new TypeConverterAttribute();
			attr[3] = new EditorAttribute();
		}		
		else if(methodName.equals("Indent") || methodName.equals("ItemHeight"))
		{
			attr = new Attribute[1 + len];
			
			attr[0] = new LocalizableAttribute(true);
		}		
		else if(methodName.equals("Nodes"))
		{
			// Slot 2 is written before slot 1, and the final order is Content visibility,
			// Localizable(true), MergablePropertyAttribute(false).
			attr = new Attribute[3 + len];
			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new MergablePropertyAttribute(false);
			attr[1] = new LocalizableAttribute(true);							
		}
		else if(methodName.equals("SelectedNode") ||
			methodName.equals("TopNode") || methodName.equals("VisibleCount"))
		{
			attr = new Attribute[2 + len];
			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new BrowsableAttribute(false);							
		}
		else if(methodName.equals("Text"))
		{
			attr = new Attribute[3 + len];
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));		
			attr[1] = new BrowsableAttribute(false);
			attr[0] = new BindableAttribute(false);		
		}
		else
		{
			attr = new Attribute[len];										
		}									
							
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();

		return attr;											
	}	
	
	/**
	 * Table for the forms short name "Control", the longest chain here. Twelve runtime-state names
	 * and eighteen layout and handle names each get Content visibility, EditorBrowsable and
	 * BrowsableAttribute(false). Accessibility names carry defaults and localization, and "Tag"
	 * and "CompanyName" have four attributes each. The branches are tested in order, so a name
	 * listed in an earlier group is answered there.
	 */
	private Attribute[] wfControlAttributes(String methodName, boolean clsComplient)
	{			
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AccessibilityObject"))
		{
			// "AccessibilityObject" ends as EditorBrowsable, Content visibility, Browsable(false);
			// the next branch writes the same three with the first two swapped.
			attr = new Attribute[3 + len];						
			attr[0] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));					
			attr[2] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);					
		}
		else if(methodName.equals("AccessibleDefaultActionDescription"))
		{
			attr = new Attribute[3 + len];		
			
			attr[1] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));					
			attr[2] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);					
		}
		else if(methodName.equals("AccessibleDescription"))
		{
			attr = new Attribute[2 + len];		
			
			attr[1] = new DefaultValueAttribute();					
			attr[0] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("AccessibleName"))
		{
			attr = new Attribute[2 + len];		
			
			attr[0] = new DefaultValueAttribute();					
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("AccessibleRole"))
		{
			attr = new Attribute[1 + len];		
			
			attr[0] = new DefaultValueAttribute();					
		}
		else if(methodName.equals("AllowDrop"))			
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("Anchor") || methodName.equals("Dock"))			
		{
			// "Anchor" and "Dock" end as RefreshProperties, Localizable(true), Default after
			// writes to 2, 1, 0.
			attr = new Attribute[3 + len];								
			attr[2] = new DefaultValueAttribute();	
			attr[1] = new LocalizableAttribute(true);
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));
		}
		else if(methodName.equals("BackColor") || 
			methodName.equals("ForeColor"))
		{
			// "BackColor", "ForeColor" and, further down, "ResizeRedraw" yield only the optional
			// marker.
			attr = new Attribute[0 + len];								
		}		
				
		else if(methodName.equals("BackgroundImage"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new DefaultValueAttribute();	
			attr[1] = new LocalizableAttribute(true);
		}		
		else if(methodName.equals("BindingContext") || methodName.equals("ContainsFocus")
			|| methodName.equals("Created") || methodName.equals("DisplayRectangle")
			|| methodName.equals("Disposing") || methodName.equals("Focused") 
			|| methodName.equals("HasChildren") || methodName.equals("InvokeRequired") ||
			methodName.equals("IsDisposed") || methodName.equals("IsHandleCreated") ||
			methodName.equals("ProductName") || methodName.equals("ProductVersion"))
		{
			// Twelve runtime-state names end as [Content visibility, EditorBrowsable,
			// Browsable(false)], the same array as the eighteen-name branch below.
			attr = new Attribute[3 + len];									
			attr[1] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));			
			attr[2] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}
		else if(methodName.equals("Bottom") || methodName.equals("Bounds")
			|| methodName.equals("CanFocus") || methodName.equals("CanSelect") 
			|| methodName.equals("Capture") || methodName.equals("ClientRectangle") 
			|| methodName.equals("ClientSize") || methodName.equals("Height") 
			|| methodName.equals("IsAccessible") || methodName.equals("Left")
			|| methodName.equals("Parent") || methodName.equals("RecreatingHandle") 
			|| methodName.equals("Region") || methodName.equals("Right") 
			|| methodName.equals("Top") || methodName.equals("TopLevelControl")
			|| methodName.equals("Width") || methodName.equals("WindowTarget"))
		{
			attr = new Attribute[3 + len];											
			attr[1] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));			
			attr[2] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("CausesValidation"))
		{
			attr = new Attribute[1 + len];
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("CompanyName"))
		{
			// "CompanyName" adds a no-argument DescriptionAttribute at index 3 to the hidden trio,
			// so with clsComplient the marker lands at index 4.
			attr = new Attribute[4 + len];				
			attr[1] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
			attr[2] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
				
			attr[3] = new DescriptionAttribute();
		}		
		else if(methodName.equals("ContextMenu")) 			
		{
			attr = new Attribute[1 + len];					
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Controls"))
		{
			attr = new Attribute[2 + len];
			attr[1] = new BrowsableAttribute(false);			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);											
		}
		else if(methodName.equals("Cursor"))
		{
			attr = new Attribute[1 + len];					
			attr[0] = new AmbientValueAttribute();
		}
		else if(methodName.equals("DataBindings"))
		{
			// "DataBindings" is the only entry in this table with
			// ParenthesizePropertyNameAttribute(true), placed between RefreshProperties and
			// Content visibility.
			attr = new Attribute[3 + len];										
			attr[0] = new RefreshPropertiesAttribute(new RefreshProperties(
				(long)0));		
			attr[1] = new ParenthesizePropertyNameAttribute(true);		
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);						
		}
		else if(methodName.equals("Enabled"))
		{
			attr = new Attribute[1 + len];					
			attr[0] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Font"))
		{
			attr = new Attribute[2 + len];					
			attr[0] = new AmbientValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Handle"))
		{
			attr = new Attribute[2 + len];		
			
			attr[1] = new BrowsableAttribute(false);					
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("ImeMode") || methodName.equals("RightToLeft"))			
		{
			attr = new Attribute[2 + len];								
			attr[0] = new AmbientValueAttribute();
			attr[1] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Location") || methodName.equals("Size") 
			|| methodName.equals("Visible"))
		{
			attr = new Attribute[1 + len];					
			attr[0] = new LocalizableAttribute(true);
		}
		else if(methodName.equals("Name"))
		{
			attr = new Attribute[2 + len];									
			attr[1] = new BrowsableAttribute(false);
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("ResizeRedraw"))
		{
			attr = new Attribute[0 + len];									
		}
		else if(methodName.equals("ShowFocusCues") ||
			methodName.equals("ShowKeyboardCues"))
		{
			attr = new Attribute[3 + len];									
			attr[2] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));							
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}
		else if(methodName.equals("Site"))
		{
			attr = new Attribute[1 + len];									
			attr[0] = new EditorBrowsableAttribute(new EditorBrowsableState(
				(long)0));					
		}
		else if(methodName.equals("TabIndex"))			
		{
			// "TabIndex" ends with MergablePropertyAttribute(false) at 0 and Localizable(true) at
			// 1.
			attr = new Attribute[2 + len];								
			attr[1] = new LocalizableAttribute(true);
			attr[0] = new MergablePropertyAttribute(false);
		}
		else if(methodName.equals("TabStop"))			
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(true);
		}	
		else if(methodName.equals("Tag"))			
		{
			// "Tag" fills four slots in index order, with LocalizableAttribute(false) at 1, so the
			// marker, when requested, is the fifth element.
			attr = new Attribute[4 + len];								
			attr[0] = new DefaultValueAttribute();
			attr[1] = new LocalizableAttribute(false);
			attr[2] = new BindableAttribute(true);
			attr[3] = new TypeConverterAttribute();
		}				
		else if(methodName.equals("Text"))			
		{
			attr = new Attribute[2 + len];								
			attr[0] = new LocalizableAttribute(true);
			attr[1] = new BindableAttribute(true);
		}
		else if(methodName.equals("AmbientBackColor") ||
			methodName.equals("AmbientFont") ||
			methodName.equals("AmbientForeColor") ||
			methodName.equals("EventsFrozen"))
		{
			attr = new Attribute[3 + len];											
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);														
		}
		else
		{
			attr = new Attribute[len];
		}							
					
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "Control" under the plain system.web.ui prefix. Identity and
	 * tree names are hidden through BrowsableAttribute(false) and Content visibility, in one of
	 * two slot orders. "EnableViewState" defaults to true, "ID" is parenthesized and
	 * non-mergeable, and "Visible" defaults to true and is bindable.
	 */
	private Attribute[] wuControlAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("BindingContainer"))
		{
			// "BindingContainer" ends as Browsable(false), Content visibility, EditorBrowsable,
			// the same array "Site" gets below.
			attr = new Attribute[3 + len];
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);														
		}
		else if(methodName.equals("ClientID") || methodName.equals("Controls") ||
			methodName.equals("NamingContainer") || methodName.equals("Page") ||
			methodName.equals("Parent") || methodName.equals("TemplateSourceDirectory") ||
			methodName.equals("UniqueID") || methodName.equals("ViewState"))
		{
			attr = new Attribute[2 + len];		
			
			attr[0] = new BrowsableAttribute(false);					
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("Context") || 
			methodName.equals("ViewStateIgnoresCase"))
		{
			// "Context" and "ViewStateIgnoresCase" store Content visibility at 0 and
			// Browsable(false) at 1, the reverse of the eight-name branch above.
			attr = new Attribute[2 + len];		
			
			attr[1] = new BrowsableAttribute(false);					
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("EnableViewState"))
		{
			attr = new Attribute[1 + len];										
			attr[0] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("ID"))
		{
			// ParenthesizePropertyNameAttribute(true) then MergablePropertyAttribute(false), plus
			// the optional marker at index 2.
			attr = new Attribute[2 + len];		
			
			attr[0] = new ParenthesizePropertyNameAttribute(true);
			attr[1] = new MergablePropertyAttribute(false);
		}
		else if(methodName.equals("Site"))
		{
			attr = new Attribute[3 + len];
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);														
		}
		else if(methodName.equals("Visible"))
		{
			attr = new Attribute[2 + len];							
			attr[0] = new DefaultValueAttribute(true);			
			attr[1] = new BindableAttribute(true);
		}
		else
		{
			attr = new Attribute[len];
		}									
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "WebControl". Most style and size names start with
	 * BindableAttribute(true) and add a default, and colour names also add a type converter.
	 * "Attributes", "ControlStyle", "Style", "TagKey" and "TagName" are hidden through the usual
	 * Browsable and Content pair. "Font" uses NotifyParentPropertyAttribute(true).
	 */
	private Attribute[] webControlAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AccessKey"))			
		{
			attr = new Attribute[2 + len];
			
			attr[1] = new BindableAttribute(true);
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Attributes") || methodName.equals("ControlStyle")
			|| methodName.equals("Style"))
		{
			attr = new Attribute[2 + len];							
			attr[0] = new BrowsableAttribute(false);			
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}		
		else if(methodName.equals("BackColor") || methodName.equals("BorderColor")
			|| methodName.equals("ControlStyleCreated") || methodName.equals("ForeColor"))
		{
			// "BackColor", "BorderColor", "ControlStyleCreated" and "ForeColor" get
			// Bindable(true), type converter, default; with the marker, the length is 4.
			attr = new Attribute[3 + len];								
			attr[0] = new BindableAttribute(true);			
			attr[1] = new TypeConverterAttribute();			
			attr[2] = new DefaultValueAttribute();						
		}
		else if(methodName.equals("BorderStyle") || methodName.equals("BorderWidth")
			|| methodName.equals("CssClass") || methodName.equals("Height") || 
			methodName.equals("Width"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();			
		}		
		else if(methodName.equals("Enabled"))			
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("Font"))
		{
			// "Font" is Content-serialized like the hidden names, but it carries no
			// BrowsableAttribute and adds NotifyParentPropertyAttribute(true) first.
			attr = new Attribute[3 + len];

			attr[0] = new NotifyParentPropertyAttribute(true);
			attr[1] = new DefaultValueAttribute();
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("TabIndex"))			
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("TagKey") || methodName.equals("TagName"))
		{
			attr = new Attribute[2 + len];							
			attr[0] = new BrowsableAttribute(false);			
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("ToolTip"))			
		{
			// "ToolTip" carries BindableAttribute(true) and DefaultValueAttribute(false).
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(false);
		}		
		else
		{
			attr = new Attribute[len];
		}							
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	/**
	 * Table for the web short name "AdRotator". "AdvertisementFile" is defaulted, bindable and
	 * editor-backed, "KeywordFilter" is bindable with a default, and "Target" starts with a type
	 * converter. "Font" is hidden with Browsable(false), Content visibility and EditorBrowsable.
	 * Example: "Target" with the marker returns four elements.
	 */
	private Attribute[] adRotatorAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AdvertisementFile"))
		{
			attr = new Attribute[3 + len];
			
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BindableAttribute(true);
			attr[2] = new EditorAttribute();
		}		
		else if(methodName.equals("Font"))
		{
			attr = new Attribute[3 + len];
			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new EditorBrowsableAttribute(
				new EditorBrowsableState((long)0));
		}		
		else if(methodName.equals("KeywordFilter"))
		{
			attr = new Attribute[2 + len];
			
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}			
		else if(methodName.equals("Target"))
		{
			attr = new Attribute[3 + len];
			attr[0] = new TypeConverterAttribute();			
			attr[1] = new DefaultValueAttribute();
			attr[2] = new BindableAttribute(true);
		}			
		else
		{
			attr = new Attribute[len];
		}							
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "BaseDataList". Layout names such as "CellPadding" are bindable
	 * with a default, and key and member names have only a default. "DataKeys" is hidden, and
	 * "DataSource" is defaulted, Content-serialized and bindable. "HorizontalAlign" is the only
	 * entry with a CategoryAttribute, built with no argument.
	 */
	private Attribute[] baseDataListAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CellPadding") || methodName.equals("CellSpacing"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}
		else if(methodName.equals("DataKeyField") 
			|| methodName.equals("DataMember"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();			
		}		
		else	if(methodName.equals("DataKeys"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BrowsableAttribute(false);			
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}	
		else	if(methodName.equals("DataSource"))
		{
			attr = new Attribute[3 + len];								
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
			attr[2] = new BindableAttribute(true);			
		}
		else if(methodName.equals("GridLines"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BindableAttribute(true);			
		}
		else if(methodName.equals("HorizontalAlign"))
		{
			// CategoryAttribute, BindableAttribute(true) and a no-argument default, in that order;
			// with the marker, the length is 4.
			attr = new Attribute[3 + len];								
			attr[0] = new CategoryAttribute();
			attr[1] = new BindableAttribute(true);			
			attr[2] = new DefaultValueAttribute();						
		}		
		else
		{
			attr = new Attribute[len];
		}																		
		
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "Button", exact case. "CausesValidation" pairs
	 * BindableAttribute(false) with DefaultValueAttribute(true). "CommandArgument" and "Text" put
	 * a default before BindableAttribute(true), and "CommandName" has only a default. Other names
	 * get only the optional marker.
	 */
	private Attribute[] wuButtonAttributes(String methodName, boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CausesValidation"))		
		{
			attr = new Attribute[2 + len];																										
			attr[0] = new BindableAttribute(false);
			attr[1] = new DefaultValueAttribute(true);
		}
		else if(methodName.equals("CommandArgument") ||
			methodName.equals("Text"))
		{
			attr = new Attribute[2 + len];																																			
			attr[0] = new DefaultValueAttribute();			
			attr[1] = new BindableAttribute(true);
		}
		else if(methodName.equals("CommandName"))		
		{
			attr = new Attribute[1 + len];																																			
			attr[0] = new DefaultValueAttribute();
		}
		else
		{
			attr = new Attribute[len];										
		}						
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "Calendar". Eleven text and format names, and the two date
	 * names, get BindableAttribute(true) then a no-argument default. The "Show" switches are
	 * bindable with boolean defaults. Style names are Content-serialized, notify the parent and
	 * carry a PersistenceModeAttribute, and four of them add a default as a fourth slot.
	 */
	private Attribute[] calendarAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CellPadding") || methodName.equals("CellSpacing")
			|| methodName.equals("DayNameFormat")
			|| methodName.equals("FirstDayOfWeek")
			|| methodName.equals("NextMonthText")
			|| methodName.equals("NextPrevFormat")
			|| methodName.equals("PrevMonthText")
			|| methodName.equals("SelectMonthText")
			|| methodName.equals("SelectWeekText")
			|| methodName.equals("SelectionMode")
			|| methodName.equals("TitleFormat"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}
		else if(methodName.equals("SelectedDate") ||
			methodName.equals("VisibleDate"))
		{
			// "SelectedDate" and "VisibleDate" build the same pair as the eleven-name branch
			// above.
			attr = new Attribute[2 + len];
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();						
		}
		else if(methodName.equals("ShowDayHeader") ||
			methodName.equals("ShowNextPrevMonth") ||
			methodName.equals("ShowTitle"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(true);						
		}
		else if(methodName.equals("ShowGridLines"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);			
			attr[1] = new DefaultValueAttribute(false);
		}		
		else	if(methodName.equals("DayHeaderStyle") ||
			methodName.equals("NextPrevStyle") ||
			methodName.equals("SelectorStyle") ||
			methodName.equals("TitleStyle") ||
			methodName.equals("WeekendDayStyle"))
		{
			// Five style names get three attributes; the four-name branch below has the same three
			// plus a no-argument default, so its array with the marker has length 5 rather than 4.
			attr = new Attribute[3 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
			attr[1] = new NotifyParentPropertyAttribute(true);
			attr[2] = new PersistenceModeAttribute();
		}	
		else	if(methodName.equals("DayStyle") ||
			methodName.equals("OtherMonthDayStyle") ||
			methodName.equals("SelectedDayStyle") ||
			methodName.equals("TodayDayStyle"))
		{
			attr = new Attribute[4 + len];																			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
			attr[1] = new NotifyParentPropertyAttribute(true);
			attr[2] = new PersistenceModeAttribute();
			attr[3] = new DefaultValueAttribute();
		}											
		else if(methodName.equals("SelectedDates"))
		{
			attr = new Attribute[2 + len];																			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
		}
		else if(methodName.equals("TodaysDate"))
		{
			// "TodaysDate" is hidden like "SelectedDates" but adds BindableAttribute(true) at
			// index 2.
			attr = new Attribute[3 + len];																			
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[2] = new BindableAttribute(true);
		}												
		else
		{
			attr = new Attribute[len];
		}	
											
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "CheckBox". "AutoPostBack" defaults to false, and "Checked" is
	 * bindable with DefaultValueAttribute(false). "Text" and "TextAlign" are bindable with a
	 * no-argument default. Example: "Checked" with clsComplient returns [Bindable(true),
	 * DefaultValue(false), CLSCompliant].
	 */
	private Attribute[] wuCheckBoxAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AutoPostBack"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("Checked"))			
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(false);
		}
		else if(methodName.equals("Text") ||
			methodName.equals("TextAlign"))				
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}
		else
		{
			attr = new Attribute[len];
		}							
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "DataGrid". Paging and sorting switches default to false, and
	 * "AutoGenerateColumns" defaults to true. Item style names are Content-serialized with a
	 * persistence mode, and footer and header styles add a default. "Columns" has four attributes,
	 * ending with MergablePropertyAttribute(false). Runtime counters are hidden.
	 */
	private Attribute[] wuDataGridAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AllowCustomPaging") ||
			methodName.equals("AllowPaging") ||
			methodName.equals("AllowSorting"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(false);						
		}
		else if(methodName.equals("AutoGenerateColumns"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(true);						
		}		
		else if(methodName.equals("EditItemIndex")
			|| methodName.equals("PageSize"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("AlternatingItemStyle") 
			|| methodName.equals("EditItemStyle")
			|| methodName.equals("ItemStyle") 
			|| methodName.equals("PagerStyle")
			|| methodName.equals("SelectedItemStyle"))
		{
			attr = new Attribute[3 + len];								
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new NotifyParentPropertyAttribute(true);
			attr[2] = new PersistenceModeAttribute();						
		}	
		else if(methodName.equals("FooterStyle") 
			|| methodName.equals("HeaderStyle"))
		{
			attr = new Attribute[4 + len];																											
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);	
			attr[1] = new NotifyParentPropertyAttribute(true);
			attr[2] = new PersistenceModeAttribute();						
			attr[3] = new DefaultValueAttribute();		
		}
		else	if(methodName.equals("BackImageUrl"))
		{
			attr = new Attribute[3 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();						
			attr[2] = new EditorAttribute();
		}		
		else if(methodName.equals("Columns"))
		{
			// "Columns" starts with PersistenceModeAttribute, then default, editor and
			// non-mergeable flags; with the marker the array has five elements.
			attr = new Attribute[4 + len];																												
			attr[0] = new PersistenceModeAttribute();
			attr[1] = new DefaultValueAttribute();						
			attr[2] = new EditorAttribute();
			attr[3] = new MergablePropertyAttribute(false);
		}
		else	if(methodName.equals("CurrentPageIndex"))
		{
			attr = new Attribute[3 + len];																								
			attr[0] = new BindableAttribute(true);
			attr[1] = new BrowsableAttribute(false);			
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("Items")
			|| methodName.equals("PageCount")
			|| methodName.equals("SelectedItem")
			|| methodName.equals("VirtualItemCount"))
		{
			// Slot 1 is written first, and the final order is Content visibility, then
			// Browsable(false).
			attr = new Attribute[2 + len];																								
			attr[1] = new BrowsableAttribute(false);			
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else	if(methodName.equals("SelectedIndex"))
		{
			attr = new Attribute[2 + len];																								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();						
		}	
		else	if(methodName.equals("ShowFooter"))
		{
			attr = new Attribute[2 + len];																								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(false);						
		}	
		else	if(methodName.equals("ShowHeader"))
		{
			attr = new Attribute[2 + len];																								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute(true);						
		}													
		else
		{
			attr = new Attribute[len];
		}						
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "DataList". The seven template names get
	 * TemplateContainerAttribute, BrowsableAttribute(false), PersistenceModeAttribute and a
	 * default. The seven style names get Content visibility, NotifyParentProperty, PersistenceMode
	 * and a default. Repeat settings and "SelectedIndex" are bindable with a default, and
	 * "ShowHeader"/"ShowFooter" default to true.
	 */
	private Attribute[] dataListAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AlternatingItemTemplate")
			|| methodName.equals("EditItemTemplate")
			|| methodName.equals("FooterTemplate")
			|| methodName.equals("HeaderTemplate")
			|| methodName.equals("ItemTemplate")
			|| methodName.equals("SelectedItemTemplate")
			|| methodName.equals("SeparatorTemplate"))
		{
			// TemplateContainerAttribute and PersistenceModeAttribute come from the system.Web.UI
			// imports and are built with no arguments; with the marker this array has five
			// elements.
			attr = new Attribute[4 + len];																		
			attr[0] = new TemplateContainerAttribute();
			attr[1] = new BrowsableAttribute(false);						
			attr[2] = new PersistenceModeAttribute();
			attr[3] = new DefaultValueAttribute();			
		}	
		else if(methodName.equals("AlternatingItemStyle") 
			|| methodName.equals("EditItemStyle")
			|| methodName.equals("FooterStyle")
			|| methodName.equals("HeaderStyle")
			|| methodName.equals("ItemStyle")
			|| methodName.equals("SelectedItemStyle")
			|| methodName.equals("SeparatorStyle"))
		{
			attr = new Attribute[4 + len];																		
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);
			attr[1] = new NotifyParentPropertyAttribute(true);
			attr[2] = new PersistenceModeAttribute();
			attr[3] = new DefaultValueAttribute();
		}
		else if(methodName.equals("EditItemIndex"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();			
		}		
		else if(methodName.equals("ExtractTemplateRows"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute(false);			
		}
		else if(methodName.equals("RepeatColumns") 
			|| methodName.equals("RepeatDirection")
			|| methodName.equals("RepeatLayout"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();			
		}	
		else if(methodName.equals("SelectedIndex"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BindableAttribute(true);			
			attr[1] = new DefaultValueAttribute();			
		}	
		else if(methodName.equals("GridLines"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();			
		}	
		else if(methodName.equals("Items") || methodName.equals("SelectedItem"))
		{
			attr = new Attribute[2 + len];									
			attr[1] = new BrowsableAttribute(false);
			attr[0] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("ShowHeader")
			|| methodName.equals("ShowFooter"))
		{
			attr = new Attribute[2 + len];
			attr[0] = new BindableAttribute(true);			
			attr[1] = new DefaultValueAttribute(true);			
		}		
		else
		{
			attr = new Attribute[len];
		}	
														
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "ImageButton". Its "CausesValidation", "CommandArgument" and
	 * "CommandName" entries match linkButtonAttributes for the same names. "TagKey" is hidden with
	 * Browsable(false) and Content visibility. Other names get only the optional marker.
	 */
	private Attribute[] imageButtonAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CausesValidation"))
		{
			attr = new Attribute[2 + len];									
			attr[0] = new BindableAttribute(false);
			attr[1] = new DefaultValueAttribute(true);
		}		
		else if(methodName.equals("CommandArgument"))
		{
			attr = new Attribute[2 + len];							
			attr[0] = new BindableAttribute(true);			
			attr[1] = new DefaultValueAttribute();
		}	
		else if(methodName.equals("CommandName"))
		{
			attr = new Attribute[1 + len];							
			attr[0] = new DefaultValueAttribute();
		}	
		else if(methodName.equals("TagKey"))
		{
			attr = new Attribute[2 + len];									
			attr[0] = new BrowsableAttribute(false);
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}	
		else
		{
			attr = new Attribute[len];	
		}					
														
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	
	/**
	 * Table for the web short name "LinkButton". The command and validation entries match
	 * imageButtonAttributes. "Text" carries PersistenceModeAttribute, BindableAttribute(true) and
	 * a no-argument default in that order, so with clsComplient it returns four elements.
	 */
	private Attribute[] linkButtonAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("CausesValidation"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new BindableAttribute(false);			
			attr[1] = new DefaultValueAttribute(true);
		}		
		else if(methodName.equals("CommandArgument"))
		{
			attr = new Attribute[2 + len];									
			attr[0] = new BindableAttribute(true);
			attr[1] = new DefaultValueAttribute();
		}				
		else if(methodName.equals("CommandName"))
		{
			attr = new Attribute[1 + len];									
			attr[0] = new DefaultValueAttribute();
		}
		else if(methodName.equals("Text"))			
		{
			attr = new Attribute[3 + len];									
			attr[0] = new PersistenceModeAttribute();
			attr[1] = new BindableAttribute(true);
			attr[2] = new DefaultValueAttribute();
		}		
		
		else
		{
			attr = new Attribute[len];	
		}					
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}
	
	/**
	 * Table for the web short name "Repeater". Its five template names get the same four
	 * attributes as the DataList templates. "DataMember" has only a default, "DataSource" is
	 * defaulted, bindable and Content-serialized, and "Items" is hidden. Example: "ItemTemplate"
	 * with the marker returns five elements.
	 */
	private Attribute[] repeaterAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("AlternatingItemTemplate")
			|| methodName.equals("FooterTemplate")
			|| methodName.equals("ItemTemplate")
			|| methodName.equals("HeaderTemplate")
			|| methodName.equals("SeparatorTemplate"))
		{
			attr = new Attribute[4 + len];																						
			attr[0] = new TemplateContainerAttribute();
			attr[1] = new BrowsableAttribute(false);
			attr[2] = new PersistenceModeAttribute();
			attr[3] = new DefaultValueAttribute();
		}														
		else if(methodName.equals("DataMember"))
		{
			attr = new Attribute[1 + len];																							
			attr[0] = new DefaultValueAttribute();
		}		
		else if(methodName.equals("DataSource"))
		{
			attr = new Attribute[3 + len];																							
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BindableAttribute(true);			
			attr[2] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}
		else if(methodName.equals("Items"))
		{
			attr = new Attribute[2 + len];																							
			attr[0] = new BrowsableAttribute(false);			
			attr[1] = new DesignerSerializationVisibilityAttribute(
				DesignerSerializationVisibility.Content);			
		}							
		else
		{
			attr = new Attribute[len];	
		}					
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}	
	
	
	/**
	 * Table for the web short name "TextBox". "AutoPostBack" defaults to false, and "Wrap"
	 * defaults to true. "Columns", "MaxLength" and "Rows" put a default before
	 * BindableAttribute(true), and "ReadOnly" does the same with DefaultValueAttribute(false).
	 * "TextMode" has only a default.
	 */
	private Attribute[] wuTextBoxAttributes(String methodName, 
		boolean clsComplient)
	{	
		int len = 0;
		if(clsComplient)
			len = 1;

		Attribute attr[] = null;
		if(methodName.equals("Text")
			|| methodName.equals("SeparatorTemplate"))
		{
			// This branch's array is BindableAttribute(true), PersistenceModeAttribute, then a
			// no-argument default, with the marker at index 3 when requested.
			attr = new Attribute[3 + len];										
			attr[0] = new BindableAttribute(true);
			attr[1] = new PersistenceModeAttribute();
			attr[2] = new DefaultValueAttribute();
		}		
		else if(methodName.equals("AutoPostBack"))
		{
			attr = new Attribute[1 + len];			
			attr[0] = new DefaultValueAttribute(false);							
		}	
		else if(methodName.equals("Wrap"))
		{
			attr = new Attribute[1 + len];	
			attr[0] = new DefaultValueAttribute(true);
								
		}	
		else if(methodName.equals("Columns")
			|| methodName.equals("MaxLength")
			|| methodName.equals("Rows"))
		{
			attr = new Attribute[2 + len];										
			attr[0] = new DefaultValueAttribute();
			attr[1] = new BindableAttribute(true);
		}
		else if(methodName.equals("ReadOnly"))
		{
			attr = new Attribute[2 + len];								
			attr[0] = new DefaultValueAttribute(false);
			attr[1] = new BindableAttribute(true);			
		}	
		else if(methodName.equals("TextMode"))
		{
			attr = new Attribute[1 + len];								
			attr[0] = new DefaultValueAttribute();
		}								
		else
		{
			attr = new Attribute[len];	
		}										
									
		if(clsComplient)
			attr[attr.length - 1] = new CLSCompliantAttribute();
		return attr;											
	}													
}
