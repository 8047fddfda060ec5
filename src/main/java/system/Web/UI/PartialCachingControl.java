/*
 * Copies caching settings from a PartialCachingAttribute into fields inherited from
 * BasePartialCachingControl and keeps the type to build later. The type-taking constructor must
 * run before CreateCachedControl. That method creates the instance, initializes it as a user
 * control for the current page and gives it the cache key as its ID.
 */
package system.Web.UI;

import system.ArgumentNullException;
import system.Type;
import system.activator;
import system.string;

public class PartialCachingControl extends BasePartialCachingControl
{

	public Type myCreateCachedControlType;
	public Control myCachedControl;

	public Control get_CachedControl ()
	{
		return myCachedControl;
	}

	public  PartialCachingControl (Type createCachedControlType, PartialCachingAttribute cacheAttrib, String cacheKey)
	{
		if (cacheAttrib == null)
			throw new ArgumentNullException();

		ctrlID = cacheKey;
		duration = cacheAttrib.get_Duration();
		// The attribute's getters return "" instead of null, so this test passes and the split
		// runs for every attribute.
		if (string.op_Inequality_Boolean (cacheAttrib.get_VaryByParams(), null))
			varyByParamsCollection = string.Split (cacheAttrib.get_VaryByParams(), varySeparators);
		if (string.op_Inequality_Boolean (cacheAttrib.get_VaryByControls(), null))
			varyByControlsCollection = string.Split (cacheAttrib.get_VaryByControls(), varySeparators);
		varyByCustom = cacheAttrib.get_VaryByCustom();
		// The same cache key serves as both the control ID and the guid.
		guid = cacheKey;
		myCreateCachedControlType = createCachedControlType;
	}

	public  PartialCachingControl ()
	{
	}

	public Control CreateCachedControl ()
	{
		myCachedControl = (Control)activator.CreateInstance (myCreateCachedControlType);
		// Any failure here is printed and skipped, including a created type that is not a
		// UserControl, so the ID is still set and the control returned.
		try {
			((UserControl)myCachedControl).InitializeAsUserControl(get_Page());
		} catch (Exception e) { System.out.println("exception in partialcachingcontrol CreateCachedControl");}
		myCachedControl.set_ID(ctrlID);
		return myCachedControl;
	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.PartialCachingControl";}
}
