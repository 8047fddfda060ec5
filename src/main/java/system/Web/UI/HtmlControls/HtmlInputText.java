/*
 * Server-side text input, or any input type passed to the second constructor, whose text is held
 * as the "value" attribute, with null or empty strings stored as null. On postback, LoadPostData
 * compares the first value posted under the control's key with the current value. It stores the
 * new value and returns true only when they differ, which lets RaisePostDataChangedEvent invoke
 * the ServerChange handlers. Before rendering, password inputs drop their value from view state.
 */
package system.Web.UI.HtmlControls;

import system.ArgumentNullException;
import system.Collections.Specialized.NameValueCollection;
import system.Delegate;
import system.EventArgs;
import system.Web.UI.HtmlTextWriter;
import system.Web.UI.IPostBackDataHandler;
import system.eventHandler;

public class HtmlInputText extends HtmlInputControl implements IPostBackDataHandler
{
	private final String HtmlInputTextServerClick = "HtmlInputTextServerClick";
	public static final String AN_iNET = "system.web";

	public HtmlInputText() 
	{
		this("text");
	}

	public HtmlInputText(String type) 
	{
		super(type);
	}

	public void OnPreRender() 
	{
		// The value entry is marked not dirty in view state only when no ServerChange handler is
		// attached and the control is enabled.
		boolean isEventInvocation = (Delegate.op_Equality_Boolean(get_Events().get_Item("HtmlInputTextServerClick"), null) && !get_Disabled());
		if (isEventInvocation) 
		{
			(get_ViewState()).SetItemDirty("value",false);
		}
	}

	public void OnPreRender(EventArgs e) 
	{
		super.OnPreRender(e);
		OnPreRender();
	}

	public void OnServerChange (EventArgs e) 
	{
		eventHandler evHandler = (eventHandler)get_Events().get_Item(HtmlInputTextServerClick);
		if (evHandler != null) 
		{
			evHandler.Invoke(this, e);
		}
	}

	public void RenderAttributes(HtmlTextWriter writer) 
	{
		// Type comparisons ignore case, so "PASSWORD" matches too.
		if (get_Type().equalsIgnoreCase("password")) 
		{
			get_ViewState().Remove("value");
		}
		if (get_Type().equalsIgnoreCase("text") && get_Attributes().get_Item("value") == null) 
		{
			get_Attributes().Remove("value");
		}
		super.RenderAttributes(writer);
	}

	// Returns -1 when no maximum length is set
	public int get_MaxLength() 
	{
		String maxLength = (String)get_ViewState().get_Item("maxlength");
		if (maxLength == null) 
		{
			return -1;
		}
		// A non-numeric stored value makes Integer.parseInt throw NumberFormatException.
		return Integer.parseInt(maxLength);
	}

	public int get_Size() 
	{
		String size = get_Attributes().get_Item("size");
		if (size == null) 
		{
			// -1 means no size attribute is set.
			return -1;
		}
		return Integer.parseInt(size);
	}

	public String get_Value() 
	{
		String value = get_Attributes().get_Item("value");
		if (value == null) 
		{
			return "";
		}
		return value;
	}

	public void set_MaxLength(int maxLength) 
	{
		// The limit is stored in the attributes as a decimal string.
		get_Attributes().set_Item("maxlength", new Integer(maxLength).toString());
	}

	public void set_Size(int size) 
	{
		get_Attributes().set_Item("size", new Integer(size).toString());
	}

	public void set_Value(String value) 
	{
		// A null or empty value stores null, so get_Value returns an empty string afterwards.
		String stored = null;
		if (value != null) 
		{
			if (value.length() != 0) 
			{
				stored = value;
			}
		}
		get_Attributes().set_Item("value", stored);
	}

	/* IPOSTBACK INTERFACE */
	public boolean LoadPostData_IPostBackDataHandler(String postDataKey, NameValueCollection postCollection) 
	{
		if (postCollection == null) 
		{
			throw new ArgumentNullException();
		}
		String value = super.get_Value();
		String[] values = postCollection.GetValues(postDataKey);
		// Only the first posted value counts. Example: with current "abc", posting "abd" stores
		// "abd" and returns true, while posting "abc" returns false.
		String postCollValue = values[0];
		if (!value.equals(postCollValue)) 
		{
			super.set_Value(postCollValue);
			return true;
		}
		return false;
	}

	/* IPOSTBACK INTERFACE */
	public void RaisePostDataChangedEvent_IPostBackDataHandler() 
	{
		OnServerChange(EventArgs.Empty);
	}

	public void add_ServerChange(eventHandler handler) 
	{
		get_Events().AddHandler(HtmlInputTextServerClick, handler);
	}

	public void remove_ServerChange(eventHandler handler) 
	{
		get_Events().RemoveHandler(HtmlInputTextServerClick, handler);
	}


	/**
	 * Returns the string representation of this object.<br>
	 * The return type is {@link java.lang.String}
	 */
	public String toString() 
	{
		return "system.Web.UI.HtmlControls.HtmlInputText";
	}

}
