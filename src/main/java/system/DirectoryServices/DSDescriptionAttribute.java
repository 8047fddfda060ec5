/*
 * A description attribute whose stored text is replaced by the result of Res.GetString on it the
 * first time get_Description runs; later reads return that result without another lookup.
 */
package system.DirectoryServices;

import system.ComponentModel.DescriptionAttribute;

public class DSDescriptionAttribute extends DescriptionAttribute
{
  public static final String AN_iNET = "system.directoryservices";
	private boolean replaced;

	public DSDescriptionAttribute()
	{
    }

	/**
	 * replaced starts false so the first get_Description call performs the lookup.
	 */
	public DSDescriptionAttribute(String description) { super(description);

	this.replaced = false;
	}

	public String get_Description() {
        if (this.replaced) {
            return super.get_Description();
        }
        // the stored description is a resource key; resolve it once
        this.replaced = true;
        super.set_DescriptionValue(Res.GetString(super.get_Description()));
        return super.get_Description();
    }
}
