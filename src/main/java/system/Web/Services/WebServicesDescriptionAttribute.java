/*
 * Description attribute whose first read copies the description through set_DescriptionValue and
 * marks that as done. Later reads return the stored value directly.
 */
package system.Web.Services;

import system.ComponentModel.DescriptionAttribute;

public class WebServicesDescriptionAttribute extends DescriptionAttribute
{
	public final static String AN_iNET = "system.web.services";
	/**
	 * False until the first get_Description call, and true from then on.
	 */
	public boolean replaced;

	public WebServicesDescriptionAttribute(String description)
	{
		super(description);
		this.replaced = false;
	}
	
	// The description value is stored back once, on first access.
	public String get_Description()
	{
		if (this.replaced)
		{
			return super.get_Description();
		}
		this.replaced = true;
		super.set_DescriptionValue(super.get_Description());
		
		return super.get_Description();
	}
}
