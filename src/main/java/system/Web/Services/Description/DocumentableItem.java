/*
 * Base for description items that carry a documentation string, which reads back as the empty
 * string when never set or set to null.
 */
package system.Web.Services.Description;

import system.Objectpeer;

public abstract class DocumentableItem extends Objectpeer {
	public final static String AN_iNET = "system.web.services";
	
	protected DocumentableItem() {
	}
	
	public String get_Documentation() {
		return documentation == null ? "" : documentation;
	}
	
	public void set_Documentation(String documentationvalue) {
		documentation = documentationvalue;
	}
	
	public String documentation;
}
