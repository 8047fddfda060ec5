/*
 * Provides a partial-caching control that produces its cached content by invoking a supplied
 * BuildMethod. BuildCachedControl constructs one from parsed directive values and attaches it to
 * the parent through AddParsedSubObject. Each vary-by string is split on the base class
 * separators, and a null string leaves its collection unset. CreateCachedControl runs the delegate
 * again on every call.
 */
package system.Web.UI;

import system.string;

public class StaticPartialCachingControl extends BasePartialCachingControl
{
	public static final String AN_iNET="system.web";
	public BuildMethod myBuildMethod;

	public StaticPartialCachingControl(String ctrlID, String guid, int duration, String varyByParams, String varyByControls, String varyByCustom, BuildMethod buildMethod)
	{
		super();
		this.ctrlID = ctrlID;
		this.duration = duration;
		if (varyByParams != null)
		{
			this.varyByParamsCollection = string.Split(varyByParams, BasePartialCachingControl.varySeparators);
		}
		if (varyByControls != null)
		{
			this.varyByControlsCollection = string.Split(varyByControls, BasePartialCachingControl.varySeparators);
		}
		this.varyByCustom = varyByCustom;
		this.guid = guid;
		myBuildMethod = buildMethod;
	}

	public static void BuildCachedControl(Control parent, String ctrlID, String guid, int duration, String varyByParams, String varyByControls, String varyByCustom, BuildMethod buildMethod)
	{
		StaticPartialCachingControl cachedControl = new StaticPartialCachingControl(ctrlID, guid, duration, varyByParams, varyByControls, varyByCustom, buildMethod);
		parent.AddParsedSubObject(cachedControl);
	}

	/**
	 * Leaves myBuildMethod null, so it must be assigned before CreateCachedControl is used.
	 */
	public StaticPartialCachingControl()
	{
	}

	public Control CreateCachedControl()
	{
		return this.myBuildMethod.Invoke();
	}

	public String toString()
	{
		return "system.Web.UI.StaticPartialCachingControl";
	}
}
