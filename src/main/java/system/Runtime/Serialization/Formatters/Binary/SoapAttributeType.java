/*
 * Declares flag-style enum constants for SOAP attribute kinds: None is zero and every other
 * constant is a distinct single bit (1, 2, 4, 8).
 */
package system.Runtime.Serialization.Formatters.Binary;

public class SoapAttributeType extends system.Enum {
	public static final String AN_iNET = "mscorlib";
	public static SoapAttributeType None = new SoapAttributeType(0);
	public static SoapAttributeType SchemaType = new SoapAttributeType(1);
	public static SoapAttributeType Embedded = new SoapAttributeType(2);
	public static SoapAttributeType XmlElement = new SoapAttributeType(4);
	public static SoapAttributeType XmlAttribute = new SoapAttributeType(8);
	
	public SoapAttributeType() {
	}

	public SoapAttributeType(long value) {
		super(value);
	}

}
