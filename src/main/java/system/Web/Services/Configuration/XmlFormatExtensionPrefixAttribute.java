/*
 * Pairs a prefix with a namespace for use as an attribute. The constructor takes the prefix first,
 * then the namespace. Both getters return "" when the field is null.
 */
package system.Web.Services.Configuration;

import system.Attribute;

public class XmlFormatExtensionPrefixAttribute extends Attribute {

	public static final String AN_iNET = "system.web.services";

	public String ns;
	public String prefix;

	public XmlFormatExtensionPrefixAttribute() {
	}

	public XmlFormatExtensionPrefixAttribute(String prefixvalue, String nsvalue) {
		ns = nsvalue;
		prefix = prefixvalue;
	}

	public String get_Namespace() {
		return ns == null ? "" : ns;
	}

	public void set_Namespace(String nsvalue) {
		ns = nsvalue;
	}

	public String get_Prefix() {
		return prefix == null ? "" : prefix;
	}

	public void set_Prefix(String prefixvalue) {
		prefix = prefixvalue;
	}

}
