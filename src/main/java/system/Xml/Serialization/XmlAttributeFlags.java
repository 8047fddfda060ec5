/*
 * Enumerates the kinds of XML serialization attributes as bit flags on a long value. Each constant
 * is a distinct power of two from 1 to 2048, so several kinds combine by OR into one value. For
 * example, Elements plus Attribute gives 16 | 32 = 48. XmlAttributes.get_XmlFlags builds such
 * combined values.
 */
package system.Xml.Serialization;

public class XmlAttributeFlags extends system.Enum {

	public XmlAttributeFlags() {
	}

	public XmlAttributeFlags(long value) {
		super(value);
	}

	public static XmlAttributeFlags Enum = new XmlAttributeFlags(1L);


	public static XmlAttributeFlags Array = new XmlAttributeFlags(2L);



	public static XmlAttributeFlags Text = new XmlAttributeFlags(4L);



	public static XmlAttributeFlags ArrayItems = new XmlAttributeFlags(8L);



	public static XmlAttributeFlags Elements = new XmlAttributeFlags(16L);//0x10



	public static XmlAttributeFlags Attribute = new XmlAttributeFlags(32L);//0x20



	public static XmlAttributeFlags Root = new XmlAttributeFlags(64L);//0x40



	public static XmlAttributeFlags Type = new XmlAttributeFlags(128L);//0x80


	public static XmlAttributeFlags AnyElements = new XmlAttributeFlags(256L);// 0x100


	public static XmlAttributeFlags AnyAttribute = new XmlAttributeFlags(512L);// 0x200


	public static XmlAttributeFlags ChoiceIdentifier = new XmlAttributeFlags(1024L);// 0x400


	public static XmlAttributeFlags XmlnsDeclarations = new XmlAttributeFlags(2048L);// 0x800
	
	public final static String AN_iNET = "system.xml";

}
