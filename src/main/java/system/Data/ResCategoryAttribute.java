/*
 * Category attribute whose GetLocalizedString treats the given value as a key and returns
 * Res.GetString's result for it.
 */
package system.Data;

import system.ComponentModel.CategoryAttribute;

public class ResCategoryAttribute extends CategoryAttribute
{
	public static final String AN_iNET = "system.data";

	public ResCategoryAttribute(String category)
	{
		super(category);
	}

	public String GetLocalizedString(String value)
	{
		return Res.GetString(value);
	}

	public ResCategoryAttribute()
	{
	}
}
