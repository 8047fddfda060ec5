/*
 * Checks XmlSerializer round trips: each test builds a serializer for one type, serializes into a
 * StringWriter, asserts a fragment of the XML text, then deserializes that same text through a
 * StringReader and compares values. Primitives travel boxed as system.Int32 or system.BOolean,
 * byte arrays as base64 and user classes as member elements. Further cases cover Specified flags,
 * QName prefixes resolved from the element's own declarations, conversion failures, the type-less
 * constructor and flags enums renamed by overrides.
 */
package system.Xml.Serialization;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.Type;

/** XmlSerializer on int, on byte[] and on a user class. */
public class XmlSerializerTest {

	@Test
	public void intBothWays() throws Exception {
		// Integer.TYPE is the int primitive, so the root element is named int.
		XmlSerializer s = new XmlSerializer(Type.GetType(Integer.TYPE));
		StringWriter sw = new StringWriter();
		// The value goes in boxed as system.Int32, not a Java Integer, and comes back as the same
		// type.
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
		// AQID is the base64 text of the bytes 1, 2, 3, written under a base64Binary root.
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
		// Only the Name element is checked in the text; Age and Tags are checked after reading
		// back.
		assertTrue(xml, xml.contains("<Name>x</Name>"));
		SerializedPerson back = (SerializedPerson) s.Deserialize(new StringReader(xml));
		assertEquals("x", back.Name);
		assertEquals(7, back.Age);
		// assertArrayEquals compares element by element, so a new array with equal strings passes.
		assertArrayEquals(p.Tags, back.Tags);
	}

	@Test
	public void classWithPropertiesRoundTrip() throws Exception {
		// This class is reached through get_ and set_ accessor pairs rather than public fields,
		// and Value is still written as an element.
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

	/** A Specified flag and a struct read back beside a property whose getter is private; a QName takes its own element's prefixes. */
	@Test
	public void specifiedStructAndQNameMembers() throws Exception {
		XmlSerializer s = new XmlSerializer(Type.GetType(SerializedItem.class));
		SerializedItem i = new SerializedItem();
		i.Count = 3;
		// The flag is set together with Count so that both are expected back after the round trip.
		i.CountSpecified = true;
		i.Corner = new SerializedPoint();
		i.Corner.X = 4;
		StringWriter sw = new StringWriter();
		s.Serialize(sw, i);
		SerializedItem back = (SerializedItem) s.Deserialize(new StringReader(sw.ToString()));
		assertTrue(back.CountSpecified);
		assertEquals(3, back.Count);
		assertEquals(4, back.Corner.X);
		// Hand-written input: xsi:type names the QName type through prefix x, and p:n resolves p
		// against the Code element's own xmlns:p, giving namespace urn:p.
		back = (SerializedItem) s.Deserialize(new StringReader("<SerializedItem xmlns:xsi='http://www.w3.org/2001/XMLSchema-instance'>"
				+ "<Code xsi:type='x:QName' xmlns:x='http://www.w3.org/2001/XMLSchema' xmlns:p='urn:p'>p:n</Code></SerializedItem>"));
		assertEquals("urn:p", ((system.Xml.XmlQualifiedName) back.Code).get_Namespace());
	}

	/** Input the reader can't convert fails instead of giving null. */
	@Test(expected = system.InvalidOperationException.class)
	public void badValueThrows() throws Exception {
		// Age x can't be converted to int, so Deserialize throws InvalidOperationException instead
		// of returning an object.
		new XmlSerializer(Type.GetType(SerializedPerson.class)).Deserialize(new StringReader("<SerializedPerson><Age>x</Age></SerializedPerson>"));
	}

	/** Without a generated assembly, as a web service's return writer uses it: byte[] is base64, an unknown type fails; "1" is true. */
	@Test
	public void simpleTypeFallback() throws Exception {
		// With no target type, only the value types the serializer already knows can be written.
		XmlSerializer s = new XmlSerializer();
		StringWriter sw = new StringWriter();
		s.Serialize(sw, new byte[]{1, 2, 3});
		assertTrue(sw.ToString(), sw.ToString().contains(">AQID</base64Binary>"));
		try {
			// An int array is not one of those, so this must throw before fail() runs.
			s.Serialize(new StringWriter(), new int[]{1});
			fail();
		} catch (system.InvalidOperationException expected) {
		}
		s = new XmlSerializer(Type.GetType(Boolean.TYPE));
		// 1 is an accepted boolean form and reads back as true.
		assertTrue(((system.BOolean) s.Deserialize(new StringReader("<boolean>1</boolean>"))).value);
		sw = new StringWriter();
		// Whatever form the writer uses for true must read back as true as well.
		s.Serialize(sw, new system.BOolean(true));
		assertTrue(((system.BOolean) s.Deserialize(new StringReader(sw.ToString()))).value);
	}

	/** A flags enum is written by its constant names, an XmlEnum name replaces one, and both read back. */
	@Test
	public void flagsEnumAndXmlEnumNames() throws Exception {
		XmlAttributeOverrides ov = new XmlAttributeOverrides();
		XmlAttributes at = new XmlAttributes();
		at.set_XmlEnum(new XmlEnumAttribute("h"));
		// The override renames the Hidden constant of FileAttributes to h.
		ov.Add(Type.GetType(system.IO.FileAttributes.class), "Hidden", at);
		XmlSerializer s = new XmlSerializer(Type.GetType(system.IO.FileAttributes.class), ov);
		StringWriter sw = new StringWriter();
		// Value 3 combines ReadOnly and Hidden, so the text holds both names separated by a space,
		// Hidden written as h.
		s.Serialize(sw, new system.IO.FileAttributes(3L));
		assertTrue(sw.ToString(), sw.ToString().contains(">ReadOnly h<"));
		// Reading parses the space-separated names, including h, and combines them back to 3 in
		// value__.
		assertEquals(3L, ((system.Enum) s.Deserialize(new StringReader(sw.ToString()))).value__);
	}
}
