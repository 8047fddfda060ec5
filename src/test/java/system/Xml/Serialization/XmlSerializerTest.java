package system.Xml.Serialization;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.Type;

/** J28: XmlSerializer on int, on byte[] and on a user class. */
public class XmlSerializerTest {

	@Test
	public void intBothWays() throws Exception {
		XmlSerializer s = new XmlSerializer(Type.GetType(Integer.TYPE));
		StringWriter sw = new StringWriter();
		s.Serialize(sw, new system.Int32(5));
		assertTrue(sw.ToString(), sw.ToString().contains("<int>5</int>"));
		Object o = s.Deserialize(new StringReader(sw.ToString()));
		assertEquals(5, ((system.Int32) o).value);
	}

	@Test
	public void byteArrayBothWays() throws Exception {
		XmlSerializer s = new XmlSerializer(Type.GetType(byte[].class));
		StringWriter sw = new StringWriter();
		s.Serialize(sw, new byte[]{1, 2, 3});
		assertTrue(sw.ToString(), sw.ToString().contains("<base64Binary>AQID</base64Binary>"));
		assertArrayEquals(new byte[]{1, 2, 3}, (byte[]) s.Deserialize(new StringReader(sw.ToString())));
	}

	@Test
	public void userClassRoundTrip() throws Exception {
		XmlSerializer s = new XmlSerializer(Type.GetType(SerializedPerson.class));
		SerializedPerson p = new SerializedPerson();
		p.Name = "x";
		p.Age = 7;
		p.Tags = new String[]{"t1", "t2"};
		StringWriter sw = new StringWriter();
		s.Serialize(sw, p);
		String xml = sw.ToString();
		assertTrue(xml, xml.contains("<Name>x</Name>"));
		SerializedPerson back = (SerializedPerson) s.Deserialize(new StringReader(xml));
		assertEquals("x", back.Name);
		assertEquals(7, back.Age);
		assertArrayEquals(p.Tags, back.Tags);
	}

	@Test
	public void classWithPropertiesRoundTrip() throws Exception {
		XmlSerializer s = new XmlSerializer(Type.GetType(ConstantMapping.class));
		ConstantMapping c = new ConstantMapping();
		c.set_Name("n");
		c.set_Value(5);
		StringWriter sw = new StringWriter();
		s.Serialize(sw, c);
		assertTrue(sw.ToString(), sw.ToString().contains("<Value>5</Value>"));
		ConstantMapping back = (ConstantMapping) s.Deserialize(new StringReader(sw.ToString()));
		assertEquals("n", back.get_Name());
		assertEquals(5, back.get_Value());
	}

	/** A flags enum is written by its constant names, an XmlEnum name replaces one, and both read back. */
	@Test
	public void flagsEnumAndXmlEnumNames() throws Exception {
		XmlAttributeOverrides ov = new XmlAttributeOverrides();
		XmlAttributes at = new XmlAttributes();
		at.set_XmlEnum(new XmlEnumAttribute("h"));
		ov.Add(Type.GetType(system.IO.FileAttributes.class), "Hidden", at);
		XmlSerializer s = new XmlSerializer(Type.GetType(system.IO.FileAttributes.class), ov);
		StringWriter sw = new StringWriter();
		s.Serialize(sw, new system.IO.FileAttributes(3L));
		assertTrue(sw.ToString(), sw.ToString().contains(">ReadOnly h<"));
		assertEquals(3L, ((system.Enum) s.Deserialize(new StringReader(sw.ToString()))).value__);
	}
}
