/*
 * A one-field value type that SerializedItem nests for the struct round trip.
 */
package system.Xml.Serialization;

/** A struct for XmlSerializerTest. */
public class SerializedPoint extends system.ValueType {
	public static final String AN_iNET = "xmltests";
	public int X;
}
