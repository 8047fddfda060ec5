/*
 * Reads a small schema that defines element a in urn:t, with repeated int children n and a string
 * attribute k. It checks the schema's object model, a round trip through Write and Read, and
 * validation of a document against it. The same XSD string feeds both tests.
 */
package system.Xml.Schema;

import static org.junit.Assert.*;

import org.junit.Test;
import system.IO.StringReader;
import system.IO.StringWriter;
import system.Xml.ValidationType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlTextReader;
import system.Xml.XmlValidatingReader;

/** A schema read from XSD and written back; a validating reader reports an invalid document. */
public class XmlSchemaTest {
	static final String XSD = "<xs:schema xmlns:xs='http://www.w3.org/2001/XMLSchema' targetNamespace='urn:t' xmlns='urn:t' elementFormDefault='qualified'>"
		+ "<xs:element name='a'><xs:complexType><xs:sequence><xs:element name='n' type='xs:int' maxOccurs='unbounded'/></xs:sequence>"
		+ "<xs:attribute name='k' type='xs:string'/></xs:complexType></xs:element></xs:schema>";

	@Test
	public void readCompileAndWriteBack() throws Exception {
		java.io.File f = java.io.File.createTempFile("schema", ".xsd");
		f.deleteOnExit();
		// The schema goes to a file so it is read through a path-based XmlTextReader; the round
		// trip later reads from a string.
		java.nio.file.Files.write(f.toPath(), XSD.getBytes("UTF-8"));
		XmlSchema s = XmlSchema.Read(new XmlTextReader(f.getPath()), null);
		s.Compile(null);
		XmlSchemaElement a = (XmlSchemaElement) s.get_Elements().get_Item(new XmlQualifiedName("a", "urn:t"));
		XmlSchemaComplexType type = (XmlSchemaComplexType) a.get_SchemaType();
		// The sequence's first item is n, typed as int in the XSD namespace, with its maxOccurs
		// kept as text.
		XmlSchemaElement n = (XmlSchemaElement) ((XmlSchemaSequence) type.get_Particle()).get_Items().get_Item(0);
		assertEquals(new XmlQualifiedName("int", XmlSchema.Namespace), n.get_SchemaTypeName());
		assertEquals("unbounded", n.get_MaxOccursString());
		StringWriter sw = new StringWriter();
		s.Write(sw);
		XmlSchema back = XmlSchema.Read(new StringReader(sw.ToString()), null);
		back.Compile(null);
		assertEquals("urn:t", back.get_TargetNamespace());
		assertEquals(1, back.get_Elements().get_Count());
		// The written form must keep maxOccurs="unbounded" with double quotes, and reading it back
		// must give the same single element.
		assertTrue(sw.ToString(), sw.ToString().contains("maxOccurs=\"unbounded\""));
	}

	@Test
	public void validatingReaderReportsInvalidContent() {
		// The second n holds "two", which is not an int, so validation must report it.
		XmlValidatingReader vr = new XmlValidatingReader(new XmlTextReader(new StringReader("<a xmlns='urn:t' k='x'><n>1</n><n>two</n></a>")));
		vr.set_ValidationType(ValidationType.Schema);
		vr.get_Schemas().Add(XmlSchema.Read(new StringReader(XSD), null));
		final java.util.List<String> errors = new java.util.ArrayList<String>();
		vr.add_ValidationEventHandler(new ValidationEventHandler(this, null) {
			public void Invoke(Object sender, ValidationEventArgs e) {
				errors.add(e.get_Message());
			}
		});
		// Reading to the end drives the validation; errors arrive through the handler, not as
		// exceptions.
		while (vr.Read()) {
		}
		assertFalse(errors.isEmpty());
		// The first message must name the bad value "two".
		assertTrue(errors.get(0), errors.get(0).contains("two"));
	}
}
