/*
 * Returns the base description, writing it back once through set_DescriptionValue on the first
 * read. The replaced flag keeps later reads from repeating that step.
 */
package system.Diagnostics;

import system.ComponentModel.DescriptionAttribute;

public class MonitoringDescriptionAttribute extends DescriptionAttribute
{

	public static final String AN_iNET = "system";
	public boolean replaced;

	public MonitoringDescriptionAttribute(String description)
	{

		super(description);
	}

	public String get_Description()
	{
		if (!replaced)
		{
			replaced = true;
			set_DescriptionValue(super.get_Description());
		}
		return super.get_Description();
	}

}
