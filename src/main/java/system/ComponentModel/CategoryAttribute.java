/*
 * Holds a property-grid category name and maps well-known names to their display forms lazily, on
 * the first call to get_Category. That call overwrites the stored value and sets localized, so the
 * mapping runs once. GetHashCode and IsDefaultAttribute go through get_Category, while Equals
 * compares the stored field directly. The static getters each return a new instance already
 * holding a display form.
 */
package system.ComponentModel;

import system.Attribute;

/**
 * Specifies the name of the category in which to group
 * the property or event when displayed in a PropertyGrid control set to Categorized mode.
 *
 **/

public class CategoryAttribute  extends Attribute
{

	private String categoryValue;

	public static final String AN_iNET = "system";

	/**
	 * Set on the first get_Category call, whether or not a mapping was found.
	 */
	private boolean localized = false;


	public CategoryAttribute()
	{
		this("Default");
	}

	public CategoryAttribute(String category) 
	{ 
		categoryValue = category;
	}


	public boolean Equals(Object obj)
	{
		try {
			// A null or non-CategoryAttribute argument, or a null stored name, throws inside the
			// try and ends in false; the match is case-sensitive.
			return categoryValue.equals(((CategoryAttribute)obj).categoryValue);}
		catch (Exception e) {}
	
		return false;
	}


	public int GetHashCode()
	{
		return get_Category().hashCode();
	}


	public String GetLocalizedString(String value)
	{
		// Known names come back exactly as passed, so their case is kept; three names are
		// rewritten, and anything else gives null so the caller keeps its own value. A null
		// argument throws NullPointerException.
		if(value.equalsIgnoreCase("Action")
			|| value.equalsIgnoreCase("Appearance")
			|| value.equalsIgnoreCase("Behavior")
			|| value.equalsIgnoreCase("Data")
			|| value.equalsIgnoreCase("Design")
			|| value.equalsIgnoreCase("Focus")
			|| value.equalsIgnoreCase("Format")
			|| value.equalsIgnoreCase("Key")
			|| value.equalsIgnoreCase("Layout")
			|| value.equalsIgnoreCase("Mouse"))
		{
			return value;
		}

		if(value.equalsIgnoreCase("Default"))
		{
			return "Misc";
		}


		if(value.equalsIgnoreCase("DragDrop"))
		{
			return "Drag Drop";
		}

		if(value.equalsIgnoreCase("WindowStyle"))
		{
			return "Window Style";
		}

		return null;
	}

	public boolean IsDefaultAttribute()
	{
		// Example: the no-arg constructor stores "Default", which get_Category maps to "Misc",
		// matching get_Default and giving true.
		return get_Category().equals(get_Default().get_Category());
	}


	public static CategoryAttribute get_Action()
	{
		return new CategoryAttribute("Action");
	}

	public static CategoryAttribute get_Appearance() 
	{			
		return new CategoryAttribute("Appearance");
	}

	public static CategoryAttribute get_Behavior()
	{	  
		return new CategoryAttribute("Behavior");
	}


	public String get_Category()
	{
		if(localized)
		{
			return categoryValue;
		}
		else
		{
			localized = true;
			String s = GetLocalizedString(categoryValue);
			if (s == null) return categoryValue;
			categoryValue = s;
			return categoryValue;
		}

	}


	public static CategoryAttribute get_Data()
	{
		return new CategoryAttribute("Data");
	}
	  

	public static CategoryAttribute get_Default()
	{
		return new CategoryAttribute("Misc");
	}


	public static CategoryAttribute get_Design()
	{
		return new CategoryAttribute("Design");
	}


	public static CategoryAttribute get_DragDrop()
	{
		return new CategoryAttribute("Drag Drop");
	}


	public static CategoryAttribute get_Focus() 
	{
		return new CategoryAttribute("Focus");
	}


	public static CategoryAttribute get_Format()
	{
		return new CategoryAttribute("Format");
	}


	public static CategoryAttribute get_Key()
	{
		return new CategoryAttribute("Key");
	}


	public static CategoryAttribute get_Layout()
	{
		return new CategoryAttribute("Layout");
	}
	

	public static CategoryAttribute get_Mouse()
	{	  
		return new CategoryAttribute("Mouse");
	}


	public static CategoryAttribute get_WindowStyle()
	{
		return new CategoryAttribute("Window Style");
	}

    public String ToString() {
        return "System.ComponentModel.CategoryAttribute";
    }


}
