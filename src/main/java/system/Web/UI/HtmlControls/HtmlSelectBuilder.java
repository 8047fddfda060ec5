package system.Web.UI.HtmlControls;

import system.Collections.IDictionary;
import system.Type;
import system.Web.UI.ControlBuilder;

/**
 * Builder for select content. It turns option tags into ListItem children.
 */
public class HtmlSelectBuilder extends ControlBuilder
{
    public static final String AN_iNET = "system.web";

	/*
	**  Allow white space literals
	*/
	public boolean AllowWhitespaceLiterals()
    {
        // Whitespace between tags is not added as literal children, since AddParsedSubObject
        // accepts only ListItem.
        return false;
    }

	/*
	**  Get the type of the subcontrol that was parsed on this tag
	*/
	public Type GetChildControlType(String tagName, IDictionary attribs)
    {
		// An option tag is parsed as a list item
		if (tagName.equalsIgnoreCase("option"))
			return Type.GetType("System.Web.UI.WebControls.ListItem,system.web", null);

		// Any other tag gets no specific child type here.
		return null;
    }

	/**
	 * Returns the string representation of this object.<br>
	 * The return type is {@link java.lang.String}
	 */
	public String ToString() 
	{
		return "System.Web.UI.HtmlControls.HtmlSelectBuilder";
	}
}
