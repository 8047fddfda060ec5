/*
 * Attribute recording whether a control's child elements are treated as properties, plus an
 * optional default property name. Default is the instance built with false, and IsDefaultAttribute
 * compares against it through Equals.
 */
package system.Web.UI;

import system.Attribute;
import system.string;

public class ParseChildrenAttribute extends Attribute
{

	public static ParseChildrenAttribute Default =  new ParseChildrenAttribute (false);

	public boolean myChildrenAsProps;
	public String myDefaultProperty;

	public boolean get_ChildrenAsProperties ()
	{
		return myChildrenAsProps;
	}

	public void set_ChildrenAsProperties (boolean value)
	{
		myChildrenAsProps = value;
	}

	public String get_DefaultProperty ()
	{
		if (myDefaultProperty == null)
			return "";
		else
			return myDefaultProperty;
	}

	public void set_DefaultProperty (String value)
	{
		myDefaultProperty = value;
	}

	public  ParseChildrenAttribute ()
	{
	}

	public  ParseChildrenAttribute (boolean childrenAsProperties)
	{
		myChildrenAsProps = childrenAsProperties;
	}

	/**
	 * The default property is stored only when children are properties. For example, (false,
	 * "Items") leaves it null, so get_DefaultProperty returns "".
	 */
	public  ParseChildrenAttribute (boolean childrenAsProperties, String defaultProperty)
	{
		myChildrenAsProps = childrenAsProperties;
		if (myChildrenAsProps)
			myDefaultProperty = defaultProperty;
	}

	public int GetHashCode ()
	{
		return super.GetHashCode();
	}

	public boolean Equals (Object obj)
	{
		if (obj == this)
			return true;

		ParseChildrenAttribute other = ((obj instanceof ParseChildrenAttribute) ? (ParseChildrenAttribute)obj : null);

		if (other != null) {
			// When this instance does not treat children as properties, equality depends only on
			// the other doing the same, and default properties are ignored. When both do, the
			// names are compared with null read as "", so (true, null) equals (true, "") but not
			// (true, "Items").
			if (!this.myChildrenAsProps)
				return !other.get_ChildrenAsProperties();
			else if (other.get_ChildrenAsProperties())
				return string.Equals (get_DefaultProperty(), other.get_DefaultProperty());
			else
				return false;
		} else {
			return false;
		}
	}

	public boolean IsDefaultAttribute ()
	{
		return (Equals (Default));
	}

	final public static String AN_iNET = "system.web";

	
	public String toString() {return "system.Web.UI.ParseChildrenAttribute";}
}
