/*
 * Holds a member name and an allowElements flag, which starts as true. get_MemberName returns ""
 * in place of a null name.
 */
package system.Web.Services.Configuration;

import system.Attribute;

public class XmlFormatExtensionPointAttribute extends Attribute {
	public String name;
	/**
	 * Stays true unless set_AllowElements changes it, whichever constructor was used.
	 */
	public boolean allowElements = true;

	public static final String AN_iNET = "system.web.services";

	public XmlFormatExtensionPointAttribute() {
	}

	public XmlFormatExtensionPointAttribute(String membername) {
		name = membername;
	}

	public boolean get_AllowElements() {
		return allowElements;
	}

	public void set_AllowElements(boolean allowelements) {
		allowElements = allowelements;
	}

	public String get_MemberName() {
		return name == null ? "" : name;
	}

	public void set_MemberName(String membername) {
		name = membername;
	}

}
