/*
 * Attribute naming the member whose value identifies which choice was used. A null name, from the
 * no-argument constructor or the setter, is reported as the empty string.
 */
package system.Xml.Serialization;

public class XmlChoiceIdentifierAttribute extends system.Attribute {

	public String get_MemberName() {
		if (memberName == null)
			return "";
		return memberName;
	}

	public void set_MemberName(String membername) {
		memberName = membername;
	}

	private String memberName;

	public XmlChoiceIdentifierAttribute() {
	}

	public XmlChoiceIdentifierAttribute(String name) {
		memberName = name;
	}
	public final static String AN_iNET = "system.xml";

}
