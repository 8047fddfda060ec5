/*
 * Attribute carrying a cache duration and three vary-by strings. Each string getter turns a null
 * field into "", so readers never get null. The no-argument constructor leaves the duration at 0
 * and all strings null.
 */
package system.Web.UI;

import system.Attribute;

public class PartialCachingAttribute extends Attribute
{

	public int myDuration;
	public String myVaryByParams;
	public String myVaryByControls;
	public String myVaryByCustom;

	public int get_Duration ()
	{
		return myDuration;
	}

	public String get_VaryByParams ()
	{
		if (myVaryByParams != null)
			return myVaryByParams;
		else
			return "";
	}

	public String get_VaryByControls ()
	{
		if (myVaryByControls != null)
			return myVaryByControls;
		else
			return "";
	}

	public String get_VaryByCustom ()
	{
		if (myVaryByCustom != null)
			return myVaryByCustom;
		else
			return "";
	}

	public  PartialCachingAttribute ()
	{
		return;
	}

	public  PartialCachingAttribute (int duration)
	{
		myDuration = duration;
	}

	/**
	 * Stores each argument as given, nulls included; the getters map null to "" on read.
	 */
	public  PartialCachingAttribute (int duration, String varyByParams, String varyByControls, String varyByCustom)
	{
		myDuration = duration;
		myVaryByParams = varyByParams;
		myVaryByControls = varyByControls;
		myVaryByCustom = varyByCustom;
	}

	final public static String AN_iNET = "system.web";
	
	public String toString() {return "system.Web.UI.PartialCachingAttribute";}
}
