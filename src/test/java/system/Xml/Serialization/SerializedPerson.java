/*
 * Plain data whose public string, int and string-array fields the serializer round-trips.
 */
package system.Xml.Serialization;

/** A user class for XmlSerializerTest; the generated reader and writer reach its public fields. */
public class SerializedPerson {
	public static final String AN_iNET = "xmltests";
	public String Name;
	public int Age;
	public String[] Tags;
}
