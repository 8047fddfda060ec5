/*
 * Description attribute that sets its replaced flag on the first get_Description call and returns
 * the base description unchanged.
 */
package system.Web;

import system.ComponentModel.DescriptionAttribute;

public class WebSysDescriptionAttribute extends DescriptionAttribute {
    public  WebSysDescriptionAttribute() {}
    public static final String AN_iNET = "system.web"; 
	public WebSysDescriptionAttribute(String description) {
		super(description);
	}
	
	public String get_Description() {
		if (!replaced) {
			replaced = true;
		}
		
		return super.get_Description();
	}
	
	public boolean replaced;
}
