/*
 * Holds a particle's minimum and maximum occurrence both as numbers and as the text they were set
 * from, and each setter updates the other form. Both numbers start at 1 and both strings start
 * null.
 */
package system.Xml.Schema;

public class XmlSchemaParticle extends XmlSchemaAnnotated {
	public static final String AN_iNET = "system.xml";
	system.Decimal minOccurs = new system.Decimal(1);
	system.Decimal maxOccurs = new system.Decimal(1);
	String minOccursString;
	String maxOccursString;

	public void set_MinOccurs(system.Decimal value) { minOccurs = value; minOccursString = value.ToString(); }

	public void set_MaxOccurs(system.Decimal value) {
		maxOccurs = value;
		// Decimal.MaxValue stands for no upper bound, so set_MaxOccurs(Decimal.MaxValue) stores
		// the text unbounded.
		maxOccursString = system.Decimal.Equals(value, system.Decimal.MaxValue) ? "unbounded" : value.ToString();
	}

	public String get_MinOccursString() { return minOccursString; }

	public void set_MinOccursString(String value) {
		minOccursString = value;
		minOccurs = value == null ? new system.Decimal(1) : system.Decimal.Parse(value.trim());
	}

	public String get_MaxOccursString() { return maxOccursString; }

	public void set_MaxOccursString(String value) {
		maxOccursString = value;
		// The reverse mapping: " unbounded " is trimmed and becomes Decimal.MaxValue, "5" becomes
		// 5, and null resets the number to 1 while the string stays null; the stored string keeps
		// any spaces it was given.
		maxOccurs = value == null ? new system.Decimal(1) : value.trim().equals("unbounded") ? system.Decimal.MaxValue : system.Decimal.Parse(value.trim());
	}
}
