/*
 * Server-side radio input that keeps its checked state and group name as the "checked" and "name"
 * attributes. In pre-render, an enabled button on a page registers for postback, which lets
 * LoadPostData compare the value posted for its group with this button's value. The group key is
 * the name prefixed with the naming-container part of the unique ID. When the button becomes
 * checked, RaisePostDataChangedEvent invokes the handlers added through add_ServerChange.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackDataHandler;
import system.Web.UI.Page;
import system.eventHandler;

public class HtmlInputRadioButton extends HtmlInputControl implements IPostBackDataHandler
{
	private final String HtmlInputRadiobuttonServerClick = "HtmlInputRadiobuttonServerClick";
	public static final String AN_iNET = "system.web";

 public HtmlInputRadioButton() 
	{
		super("radio");
	}

	public void OnPreRender() 
	{
		Page page = get_Page();
		if (page != null) 
		{
			boolean isFalse = !get_Disabled();
			if (isFalse) 
			{
				// Disabled buttons are not registered, so posted data never changes their checked
				// state through this path.
				get_Page().RegisterRequiresPostBack(this);
			}
		}

		// The checked view-state entry is marked not dirty only when no ServerChange handler is
		// attached and the button is enabled.
		boolean isEventInvocation = (Delegate.op_Equality_Boolean(get_Events().get_Item("HtmlInputRadiobuttonServerClick"), null) && !get_Disabled());
		if (isEventInvocation) 
		{
			get_ViewState().SetItemDirty("checked",false);
		}
	}

	public void OnPreRender(EventArgs e) 
	{
		super.OnPreRender(e);
		OnPreRender();
	}

	public void OnServerChange (EventArgs e) 
	{
		eventHandler evHandler = (eventHandler)get_Events().get_Item(HtmlInputRadiobuttonServerClick);
		if (evHandler != null) 
		{
			evHandler.Invoke(this, e);
		}
	}

	public void  RenderAttributes(HtmlTextWriter writer) 
	{
		if (writer == null) 
		{
			throw new ArgumentNullException();
		}
		// Writes the value with its ID fallback, then drops the raw attribute so the base class
		// does not write a second value.
		writer.WriteAttribute("value", get_Value());
		get_Attributes().Remove("value");
		super.RenderAttributes(writer);
	}

	public void set_Checked(boolean checked) 
	{
		if (checked) 
		{
			get_Attributes().set_Item("checked", "checked");
		} 
		else 
		{
			get_Attributes().set_Item("checked", null);
		}
	}

	public boolean get_Checked() 
	{
		String checked = get_Attributes().get_Item("checked");
		if (checked == null) 
		{
			return false;
		}
		return checked.equals("checked");
	}

	public String get_Name() 
	{
		String name = get_Attributes().get_Item("name");
		if (name == null) 
		{
			return "";
		}
		return name;
	}

	public String get_Value() 
	{
		// Falls back to the ID, then to the unique ID, when no value is set
		String text = super.get_Value();
		if (text.length() == 0) 
		{
			text = get_ID();
			// Example: an empty value and a null ID with unique ID "ctl0:rb1" yield "ctl0:rb1".
			if (get_ID() == null) 
			{
				text = super.get_UniqueID();
			}
		}
		return text;
	}

	public void set_Name(String value) 
	{
		// A null or empty name stores null, and get_Name then returns an empty string.
		String name = null;
		if (value != null) 
		{
			if (value.length() != 0) 
			{
				name = value;
			} 
		} 
		get_Attributes().set_Item("name", name);
	}

	public void set_Value(String value) 
	{
		super.set_Value(value);
	}

	public String get_RenderedNameAttribute() 
	{
		String name = get_Name();
		String id = super.get_UniqueID();
		// Example: unique ID "form1:rb1" and name "grp" give "form1:grp"; with no colon the plain
		// name is used.
		int index = id.lastIndexOf(":");
		if (index >= 0) 
		{
			String subStr = id.substring(0, index + 1);
			name = subStr + name;
		} 
		return name;
	}
 
	/* IPOSTBACK INTERFACE */
	public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) 
	{
		// This is called only for a registered control. It sets checked from the posted value of
		// its group and returns true only when it becomes checked, so RaisePostDataChangedEvent follows.
		String postValue = postCollection.get_Item(get_RenderedNameAttribute());
		boolean changed = false;
		// Example: the group posts "yes". An unchecked button with value "yes" becomes checked and
		// returns true, while a checked button with value "no" is unchecked but returns false.
		if (postValue != null && postValue.equals(get_Value())) 
		{
			if (!get_Checked()) 
			{
				this.set_Checked(true);
				changed = true;
			}
		} 
		else if (get_Checked()) 
		{
			this.set_Checked(false);
		}
		return changed;
	}

	/* IPOSTBACK INTERFACE */
	public void RaisePostDataChangedEvent_IPostBackDataHandler() 
	{
		OnServerChange(EventArgs.Empty);
	}

	public void add_ServerChange(eventHandler handler) 
	{
		get_Events().AddHandler(HtmlInputRadiobuttonServerClick, handler);
	}

	public void remove_ServerChange(eventHandler handler) 
	{
		get_Events().RemoveHandler(HtmlInputRadiobuttonServerClick, handler);
	}


	/**
	 * Returns the string representation of this object.<br>
	 * The return type is {@link java.lang.String}
	 */
	public String toString() 
	{
		return "system.Web.UI.HtmlControls.HtmlInputRadioButton";
	}

}
