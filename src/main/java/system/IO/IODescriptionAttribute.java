/*
 * A description attribute whose text is treated as a resource key and replaced by its SR lookup
 * the first time it is read.
 */
package system.IO;

import system.ComponentModel.DescriptionAttribute;
import system.SR;

public class IODescriptionAttribute extends DescriptionAttribute 
{
	public static final String AN_iNET="system";

	public IODescriptionAttribute() 
	{
	}

	public IODescriptionAttribute(String description) 
	{
		super(description);
		replaced=false;
	}

	public boolean replaced;

	public String get_Description() 
	{	
		// The lookup runs once; later reads return the stored result.
		if (!replaced)
		{
			replaced=true;
			super.set_DescriptionValue(SR.GetString(super.get_Description()));
		}
		
		return super.get_Description();
	}
}
