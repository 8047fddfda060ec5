/*
 * Attribute wrapping a PersistenceMode, with one shared instance per mode and Default set to the
 * Attribute mode. Equals compares numeric codes, so IsDefaultAttribute is true when the code is 0.
 */
package system.Web.UI;

import system.Attribute;

public class PersistenceModeAttribute extends Attribute
{

	public PersistenceMode myMode;
	/**
	 * Each shared instance gets its own PersistenceMode built from the code, not the enum's
	 * constant object.
	 */
	public static PersistenceModeAttribute EncodedInnerDefaultProperty =  new PersistenceModeAttribute (new PersistenceMode(PersistenceMode.EncodedInnerDefaultProperty.value__));
	public static PersistenceModeAttribute Attribute =  new PersistenceModeAttribute (new PersistenceMode(PersistenceMode.Attribute.value__));
	public static PersistenceModeAttribute InnerProperty =  new PersistenceModeAttribute (new PersistenceMode(PersistenceMode.InnerProperty.value__));
	public static PersistenceModeAttribute InnerDefaultProperty =  new PersistenceModeAttribute (new PersistenceMode(PersistenceMode.InnerDefaultProperty.value__));

	public  PersistenceModeAttribute (PersistenceMode mode)
	{
		myMode = new PersistenceMode(PersistenceMode.Attribute.value__);
		// Out-of-range modes fall back to Attribute
		if (mode.value__ < 0 || mode.value__ > 3)
			mode.value__ = 0;
		// The range check writes into the passed object itself, so a caller's mode with code 7
		// also becomes 0. This assignment replaces the instance created two lines above.
		myMode = mode;
	}

	public PersistenceMode get_Mode ()
	{
		return myMode;

	}

	public int GetHashCode ()
	{
		return super.GetHashCode();
	}

	/**
	 * Modes are compared by value, so two attributes are equal when their PersistenceMode
	 * values match. A non-attribute argument fails the cast and gives false.
	 */
	public boolean Equals (Object obj)
	{
		if (obj == this)
			return true;

		try {
			// A null argument, or a null mode on either side, also ends in the catch and gives
			// false.
			return ((PersistenceModeAttribute)obj).get_Mode().value__ == myMode.value__;
		} catch (Exception e) {
			return false;
		}
	}

	public boolean IsDefaultAttribute ()
	{
		return (Equals (Default));
	}

	public  PersistenceModeAttribute ()
	{
	}

	final public static String AN_iNET = "system.web";
	public static PersistenceModeAttribute Default =  PersistenceModeAttribute.Attribute;

	
	public String toString() {return "system.Web.UI.PersistenceModeAttribute";}
}
