/*
 * Data grid column that fills each row cell with edit commands: ordinary rows get an Edit control,
 * the row in edit mode gets Update and Cancel controls, and header and footer cells get only the
 * base column setup. The button style and the captions are stored in view state, and every setter
 * calls OnColumnChanged after storing its value.
 */
package system.Web.UI.WebControls;

import system.ArgumentException;
import system.Web.UI.ControlCollection;
import system.Web.UI.LiteralControl;

public class EditCommandColumn extends DataGridColumn
{
	public static final String AN_iNET="system.web";

	public ButtonColumnType get_ButtonType()
	{
		// When view state holds nothing, a new ButtonColumnType with value 0 is returned.
		Object stVwObj=super.get_ViewState().get_Item("ButtonType");
		if(stVwObj!=null)
		{
			return (ButtonColumnType)stVwObj;
		}
		else
		{
			return new ButtonColumnType(0L);
		}
	}

	public void set_ButtonType(ButtonColumnType value)
	{
		// Only values 0 and 1 are accepted; anything else throws ArgumentException before view
		// state is touched.
		if(value.value__<0||value.value__>1)
		{
			throw new ArgumentException();
		}
		super.get_ViewState().set_Item("ButtonType",value);
		super.OnColumnChanged();
	}

	public String get_CancelText()
	{
		// Unset captions read as empty strings here and in the other text getters.
		Object stVwObj=super.get_ViewState().get_Item("CancelText");
		if(stVwObj!=null)
		{
			return (String)stVwObj;
		}
		else
		{
			return "";
		}
	}

	public void set_CancelText(String value)
	{
		super.get_ViewState().set_Item("CancelText",value);
		super.OnColumnChanged();
	}

	public String get_EditText()
	{
		Object stVwObj=super.get_ViewState().get_Item("EditText");
		if(stVwObj!=null)
		{
			return (String)stVwObj;
		}
		else
		{
			return "";
		}
	}

	public void set_EditText(String value)
	{
		super.get_ViewState().set_Item("EditText",value);
		super.OnColumnChanged();
	}

	public String get_UpdateText()
	{
		Object stVwObj=super.get_ViewState().get_Item("UpdateText");
		if(stVwObj!=null)
		{
			return (String)stVwObj;
		}
		else
		{
			return "";
		}
	}

	public void set_UpdateText(String value)
	{
		super.get_ViewState().set_Item("UpdateText",value);
		super.OnColumnChanged();
	}

	public void InitializeCell(TableCell cell, int columnIndex, ListItemType itemType)
	{
		ButtonColumnType updateButtonType=new ButtonColumnType();
		ButtonColumnType editButtonType=new ButtonColumnType();

		super.InitializeCell(cell, columnIndex, itemType);
		// Types are compared by value__ rather than by reference, so equal enum values from
		// different instances match; a null item type gets only the base setup.
		if(itemType!=null && itemType.value__!=ListItemType.Header.value__ && itemType.value__!=ListItemType.Footer.value__ )
		{
			if(itemType.value__==ListItemType.EditItem.value__)
			{
				ControlCollection updateControls=cell.get_Controls();
				updateButtonType=get_ButtonType();
				WebControl updateControl=null;

				// Both branches build a control with the command name Update and the UpdateText
				// caption; only the control class differs.
				if(updateButtonType.value__==ButtonColumnType.LinkButton.value__)
				{
					LinkButton updateLink=new DataGridLinkButton();
					updateControl=updateLink;
					updateLink.set_CommandName("Update");
					updateLink.set_Text(get_UpdateText());
				}
				else
				{
					Button updateButton=new Button();
					updateControl=updateButton;
					updateButton.set_CommandName("Update");
					updateButton.set_Text(get_UpdateText());
				}

				updateControls.Add(updateControl);
				// A non-breaking space separates Update from Cancel in the cell.
				LiteralControl separator=new LiteralControl("&nbsp;");
				updateControls.Add(separator);

				if(updateButtonType.value__==ButtonColumnType.LinkButton.value__)
				{
					LinkButton cancelLink=new DataGridLinkButton();
					updateControl=cancelLink;
					cancelLink.set_CommandName("Cancel");
					cancelLink.set_Text(get_CancelText());
					// Cancel skips validation so the edit can be abandoned even with invalid
					// input, whereas the Update control keeps its default.
					cancelLink.set_CausesValidation(false);
				}
				else
				{
					Button cancelButton=new Button();
					updateControl=cancelButton;
					cancelButton.set_CommandName("Cancel");
					cancelButton.set_Text(get_CancelText());
					cancelButton.set_CausesValidation(false);
				}
				updateControls.Add(updateControl);
			}
			else
			{
				ControlCollection editControls=cell.get_Controls();
				editButtonType=get_ButtonType();
				WebControl editControl=null;

				// Any item type other than header, footer and EditItem gets a single Edit control
				// that skips validation.
				if(editButtonType.value__==ButtonColumnType.LinkButton.value__)
				{
					LinkButton editLink=new DataGridLinkButton();
					editControl=editLink;
					editLink.set_CommandName("Edit");
					editLink.set_Text(get_EditText());
					editLink.set_CausesValidation(false);
				}
				else
				{
					Button editButton=new Button();
					editControl=editButton;
					editButton.set_CommandName("Edit");
					editButton.set_Text(get_EditText());
					editButton.set_CausesValidation(false);
				}
				editControls.Add(editControl);
			}
		}
	}

	public String toString()
	{
		return "system.Web.UI.WebControls.EditCommandColumn";
	}
} // end of EditCommandColumn
