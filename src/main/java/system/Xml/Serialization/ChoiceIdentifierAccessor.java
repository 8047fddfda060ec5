/*
 * Adds to Accessor the name of the identifying member and the identifiers it may hold. Both are
 * read-only here and stay null until assigned through the public fields.
 */
package system.Xml.Serialization;

/** The member that tells which of several element names a choice member was written under. */
public class ChoiceIdentifierAccessor extends Accessor {
	public static final String AN_iNET = "system.xml";
	public String memberName;
	public String[] memberIds;

	public ChoiceIdentifierAccessor() {
	}

	public String get_MemberName() { return memberName; }
	public String[] get_MemberIds() { return memberIds; }
}
