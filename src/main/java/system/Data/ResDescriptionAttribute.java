/*
 * Description attribute that, on first read, replaces its stored text with the resource string
 * looked up by that text.
 */
package system.Data;

import system.ComponentModel.DescriptionAttribute;

public class ResDescriptionAttribute extends DescriptionAttribute
{
	public boolean replaced = false;
	
	public static final String AN_iNET = "system.data";

	public ResDescriptionAttribute(String description)
	{
		super(description);
	}

	public String get_Description()
	{
		if (replaced)
			{
				return super.get_Description();
			}
		// The flag is set before the lookup, so each instance translates at most once, and later
		// reads return the stored result.
		replaced = true;
		super.set_DescriptionValue(Res.GetString(super.get_Description()));
		return super.get_Description();
	}

	public ResDescriptionAttribute()
	{
	}
}
