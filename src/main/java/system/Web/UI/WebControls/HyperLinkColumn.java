/*
 * Defines a DataGrid column whose cells each hold a HyperLink. The link gets the static Text,
 * NavigateUrl and Target, or values bound from the fields named by DataTextField and
 * DataNavigateUrlField. Every property is kept in the ViewState, and each setter stores its value
 * and then calls OnColumnChanged. InitializeCell creates the link for item cells and, when a data
 * field is named, wires OnDataBindColumn to the link's DataBinding event through reflection.
 * OnDataBindColumn finds the PropertyDescriptors on the first bound row, caches them until
 * Initialize clears them, and writes each row's formatted values into the link.
 */
package system.Web.UI.WebControls;

import system.ComponentModel.PropertyDescriptor;
import system.ComponentModel.PropertyDescriptorCollection;
import system.ComponentModel.TypeDescriptor;
import system.DBNull;
import system.EventArgs;
import system.Reflection.MethodInfo;
import system.SR;
import system.Web.HttpException;
import system.eventHandler;
import system.object;
import system.string;

public class HyperLinkColumn
	extends DataGridColumn
{
	
	/**
	 * Cached descriptor for DataTextField: null until the first data binding finds it, and reset
	 * by Initialize.
	 */
	public PropertyDescriptor textPropDesc;
	/**
	 * Cached descriptor for DataNavigateUrlField, with the same lifetime as textPropDesc.
	 */
	public PropertyDescriptor urlPropDesc;

    public final static String AN_iNET = "system.web";
	
    /**
     * Gets or sets the name of a field in the data source whose data will be bound to
     * the hyperlink control's NavigateUrl property.
     */
	public String get_DataNavigateUrlField()
	{
		// Missing state reads as "", never null; the other getters here follow the same rule.
		Object dataNavigateUrlFieldValue = get_ViewState().get_Item("DataNavigateUrlField");
		if (dataNavigateUrlFieldValue != null)
			return (String) dataNavigateUrlFieldValue;
		else
			return "";
	}

	/**
     * Gets or sets the name of a field in the data source whose data will be bound to
     * the hyperlink control's NavigateUrl property.
     * @param val
     */
	public void set_DataNavigateUrlField(String val)
	{
		get_ViewState().set_Item("DataNavigateUrlField", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the format string that specifies how the data bound to the column's
     * DataNavigateUrlField property should be displayed in the URL.
     */
	public String get_DataNavigateUrlFormatString()
	{
		Object dataNavigateUrlFormatStringValue = get_ViewState().get_Item("DataNavigateUrlFormatString");
		if (dataNavigateUrlFormatStringValue != null)
			return (String) dataNavigateUrlFormatStringValue;
		else
			return "";
	}

	/**
     * Gets or sets the format string that specifies how the data bound to the column's
     * DataNavigateUrlField property should be displayed in the URL.
     * @param val
     */
	public void set_DataNavigateUrlFormatString(String val)
	{
		get_ViewState().set_Item("DataNavigateUrlFormatString", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the field within the data source specified by the DataSource property
     * to set the text caption of the hyperlink.
     */
	public String get_DataTextField()
	{
		Object dataTextFieldValue = get_ViewState().get_Item("DataTextField");
		if (dataTextFieldValue != null)
			return (String) dataTextFieldValue;
		else
			return "";
	}

	/**
     * Gets or sets the field within the data source specified by the DataSource property
     * to set the text caption of the hyperlink.
     * @param val
     */
	public void set_DataTextField(String val)
	{
		get_ViewState().set_Item("DataTextField", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the display format for the text caption of the hyperlink.
     */
	public String get_DataTextFormatString()
	{
		Object dataTextFormatStringValue = get_ViewState().get_Item("DataTextFormatString");
		if (dataTextFormatStringValue != null)
			return (String) dataTextFormatStringValue;
		else
			return "";
	}

	/**
     * Gets or sets the display format for the text caption of the hyperlink.
     * @param val
     */
	public void set_DataTextFormatString(String val)
	{
		get_ViewState().set_Item("DataTextFormatString", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the target URL for the hyperlink, if none is specified in the DataNavigateUrlField
     * property.
     */
	public String get_NavigateUrl()
	{
		Object navigateUrlValue = get_ViewState().get_Item("NavigateUrl");
		if (navigateUrlValue != null)
			return (String) navigateUrlValue;
		else
			return "";
	}

	/**
     * Gets or sets the target URL for the hyperlink, if none is specified in the DataNavigateUrlField
     * property.
     * @param val
     */
	public void set_NavigateUrl(String val)
	{
		get_ViewState().set_Item("NavigateUrl", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the target window or frame to display the linked Web page content.
     */
	public String get_Target()
	{
		Object targetValue = get_ViewState().get_Item("Target");
		if (targetValue != null)
			return (String) targetValue;
		else
			return "";
	}

	/**
     * Gets or sets the target window or frame to display the linked Web page content.
     * @param val
     */
	public void set_Target(String val)
	{
		get_ViewState().set_Item("Target", val);
		OnColumnChanged();
	}

	/**
     * Gets or sets the text caption for the hyperlink column.
     */
	public String get_Text()
	{
		Object textValue = get_ViewState().get_Item("Text");
		if (textValue != null)
			return (String) textValue;
		else
			return "";
	}

	/**
     * Gets or sets the text caption for the hyperlink column.
     * @param val
     */
	public void set_Text(String val)
	{
		get_ViewState().set_Item("Text", val);
		OnColumnChanged();
	}

	/**
     * formats a data navigate URL using the value found in the bound field.
     * @param dataUrlValue
     */
	public String FormatDataNavigateUrlValue(Object dataUrlValue)
	{
		String formatedValue = "";
		String navigateUrlFormatStr = "";
		// Both null and DBNull give "" rather than any text.
		if ((dataUrlValue != null) && (dataUrlValue != DBNull.Value))
		{
			navigateUrlFormatStr = get_DataNavigateUrlFormatString();
			// Without a format string, the value's own ToString is used.
			if (navigateUrlFormatStr.length() == 0)
			{
				formatedValue = (((object) dataUrlValue).ToString());
				
				return formatedValue;
			}
			// Otherwise the value is passed as the single argument of the format string.
			formatedValue = string.Format(navigateUrlFormatStr, dataUrlValue);
		}
		return formatedValue;
	}

	/**
     * Formats a data text value using the value found in the bound field.
     *
     * @param dataTextValue
     */
	public String FormatDataTextValue(Object dataTextValue)
	{
		String formatedValue = "";
		String dataTextFormatStringValue = "";
		// Same rules as FormatDataNavigateUrlValue: null or DBNull gives "", and an empty format
		// string gives the value's plain string form.
		if ((dataTextValue != null) && (dataTextValue != DBNull.Value))
		{
			dataTextFormatStringValue = get_DataTextFormatString();
			if (string.get_Length(dataTextFormatStringValue) == 0)
			{
					formatedValue = (new string(dataTextValue.toString()).ToString());
					
				return formatedValue;
			}
			formatedValue = string.Format(dataTextFormatStringValue, dataTextValue);
		}
		return formatedValue;
	}

	/**
     * Initializes the field.
     * Each default column type must override this method to initialize itself
     */
	public void Initialize()
	{
		super.Initialize();
		 // Clearing the caches makes the next OnDataBindColumn call look the descriptors up again.
		 this.textPropDesc = null;
		 this.urlPropDesc = null;
	}

	/**
     * Initializes a cell.
     *
     */
	public void InitializeCell(TableCell cell, int columnIndex, ListItemType itemType)
	{
		super.InitializeCell(cell, columnIndex, itemType);
		// Header cells, footer cells and a null item type get no hyperlink.
		if ((itemType != null) && (itemType.value__ != ListItemType.Footer.value__) && (itemType.value__ != ListItemType.Header.value__))
		{
			HyperLink hyperLink = new HyperLink();
			// The static values are set first; a later data binding overwrites Text or NavigateUrl
			// when a field is bound.
			hyperLink.set_Text(get_Text());
			hyperLink.set_NavigateUrl(get_NavigateUrl());
			hyperLink.set_Target(get_Target());
			// The handler is attached only when at least one field is named, so fully static
			// columns never run OnDataBindColumn.
			if ((string.get_Length(get_DataNavigateUrlField()) != 0) || (string.get_Length(get_DataTextField()) != 0))
			{
				// The parameter types (Object, EventArgs) must match OnDataBindColumn's signature
				// for the reflective lookup; the Class objects are cached in static fields on
				// first use.
				Class[] parameterTypes = {(objectClass == null ? (objectClass = classForName("java.lang.Object")) : objectClass), (eventArgsClass == null ? (eventArgsClass = classForName("system.EventArgs")) : eventArgsClass)};
				hyperLink.add_DataBinding(new eventHandler(this,MethodInfo.GetMethodInfo(this,"OnDataBindColumn",parameterTypes)));
				
			}
			((cell).get_Controls()).Add(hyperLink);
		}
	}


	public void OnDataBindColumn(Object sender, EventArgs e)
	{
		String fieldValue = "";
		String formatedFieldValue = "";
		HyperLink hyperLink = (HyperLink) sender;
		// The cast requires the link's naming container to be a DataGridItem; its DataItem
		// supplies the row's values.
		DataGridItem dataGridItem = (DataGridItem)(((hyperLink).get_NamingContainer()));
		Object dataItem = dataGridItem.get_DataItem();
		// Descriptors are looked up only while both caches are empty, so the first row's
		// properties serve every later row; a null DataItem skips the lookup.
		if (((this.textPropDesc == null) && (this.urlPropDesc == null)) && (dataItem != null))
		{
			PropertyDescriptorCollection propDescCollection = TypeDescriptor.GetProperties(dataItem);
			fieldValue = get_DataTextField();
			if (fieldValue.length() != 0)
			{
				this.textPropDesc = propDescCollection.Find(fieldValue, true);
				// A named field that is missing fails with HttpException; in design mode the
				// missing field is tolerated instead.
				if (this.textPropDesc == null &&
						!get_DesignMode()) {
						String strMess = "Field_Not_Found of ".concat(String.valueOf(String.valueOf(fieldValue)));
						throw new HttpException(strMess);
					}
			}
			fieldValue = get_DataNavigateUrlField();
			if (fieldValue.length() != 0)
			{
				this.urlPropDesc = propDescCollection.Find(fieldValue, true);
				if (this.urlPropDesc == null &&
						!get_DesignMode()) {
						String strMess = "Field_Not_Found of ".concat(String.valueOf(String.valueOf(fieldValue)));
						throw new HttpException(strMess);
					}
			}
		}
		if (this.textPropDesc != null)
		{
			formatedFieldValue = FormatDataTextValue(this.textPropDesc.GetValue(dataItem));
			hyperLink.set_Text(formatedFieldValue);
		}
		else if (get_DesignMode() && get_DataTextField().length() != 0)
		{
			// In design mode, with a text field named but no descriptor, the caption comes from
			// the "Sample_Databound_Text" resource.
			hyperLink.set_Text(SR.GetString("Sample_Databound_Text"));
		}
		if (this.urlPropDesc != null)
		{
			formatedFieldValue = FormatDataNavigateUrlValue(this.urlPropDesc.GetValue(dataItem));
			hyperLink.set_NavigateUrl(formatedFieldValue);
			// Returning here skips the design-mode URL branch once a bound URL has been set.
			return;
		}
		if (get_DesignMode() && get_DataNavigateUrlField().length() != 0)
		{
			// In design mode without a descriptor, the literal "url" is used as the link target.
			hyperLink.set_NavigateUrl("url");
		}
	}
	static Class objectClass;
	static Class eventArgsClass;
    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, so callers
     * need no checked-exception handling.
     */
    static Class classForName(String className)
    {
	    try {
		    return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new java.lang.NoClassDefFoundError(e.getMessage());
		}
	}
}
