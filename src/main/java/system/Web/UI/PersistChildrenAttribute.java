/*
 * Attribute saying whether a control's children are persisted, with shared Yes and No instances
 * and Default pointing at Yes. Equality compares only the Persist flag, so IsDefaultAttribute is
 * true exactly when that flag is true.
 */
package system.Web.UI;

import system.ArgumentNullException;
import system.Attribute;

public class PersistChildrenAttribute extends Attribute
{

	public static PersistChildrenAttribute Yes = new PersistChildrenAttribute (true);
	public static PersistChildrenAttribute No = new PersistChildrenAttribute (false);

	public boolean myPersist;

	public  PersistChildrenAttribute (boolean persist)
	{
		myPersist = persist;
	}

	public boolean get_Persist ()
	{
		return myPersist;

	}

	public int GetHashCode ()
	{
		return super.GetHashCode();
	}

	public boolean Equals (Object obj)
	{
		// Null throws instead of giving false. A non-attribute argument fails the cast, is printed
		// and gives false.
		if (obj == null)
			throw new ArgumentNullException();

		if (obj == this)
			return true;

		try {
			return ((PersistChildrenAttribute)obj).get_Persist() == myPersist;
		} catch (Exception e) {
			System.out.println("exception in PersistChildrenAttribute equals");
			return false;
		}
	}

	public boolean IsDefaultAttribute ()
	{
		return (Equals (Default));
	}

	public  PersistChildrenAttribute ()
	{
	}

	final public static String AN_iNET = "system.web";
	/**
	 * Declared after Yes, so static initialization has already built the instance it refers to.
	 */
	public static PersistChildrenAttribute Default =  PersistChildrenAttribute.Yes;

	
	public String toString() {return "system.Web.UI.PersistChildrenAttribute";}
}
