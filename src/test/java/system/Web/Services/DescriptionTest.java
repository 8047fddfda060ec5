/*
 * Exercises the WSDL and discovery side of the web services library. A WSDL text goes to a temp
 * file, is read into a ServiceDescription, is written back and is read again, and AssertCalc
 * checks the same fields both times. Other tests request ?wsdl and .vsdisco URLs from WebHost
 * applications, first seeding the application directory with empty stub sources and discovery
 * files for the discovery searcher to find. DiscoveryClientProtocol is driven directly for URL
 * discovery, relative path naming and its error table, and the configured serializer parses a
 * discovery document from a string.
 */
package system.Web.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

import system.IO.StringReader;
import system.IO.StringWriter;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Description.ServiceDescription;
import system.Web.Services.Description.SoapAddressBinding;
import system.Web.Services.Discovery.ContractReference;
import system.Web.Services.Discovery.DiscoveryClientProtocol;
import system.Web.Services.Discovery.DiscoveryDocument;
import system.Web.HttpApplication;
import system.Web.WebHost;
import system.exception;

/**
 * A ServiceDescription read from a WSDL file and written back; the WSDL of a service that
 * returns a DataSet, and an error for one whose method fails to reflect; a discovery document
 * served for a .vsdisco file and read by the configured serializer; a service description
 * discovered by its URL; a written document named relative to the results file; a discovery
 * error stored as a plain Java exception and read back.
 */
public class DescriptionTest {
	/**
	 * A one-operation rpc/encoded WSDL whose service name, documentation, soap:address, output
	 * message and binding type namespace are exactly the values AssertCalc expects, so a change
	 * here needs the same change there.
	 */
	static final String wsdl = "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n"
			+ "<definitions name=\"Calc\" targetNamespace=\"http://tempuri.org/\" xmlns=\"http://schemas.xmlsoap.org/wsdl/\""
			+ " xmlns:soap=\"http://schemas.xmlsoap.org/wsdl/soap/\" xmlns:tns=\"http://tempuri.org/\" xmlns:s=\"http://www.w3.org/2001/XMLSchema\">\n"
			+ " <message name=\"AddSoapIn\"><part name=\"a\" type=\"s:int\"/><part name=\"b\" type=\"s:int\"/></message>\n"
			+ " <message name=\"AddSoapOut\"><part name=\"AddResult\" type=\"s:int\"/></message>\n"
			+ " <portType name=\"CalcSoap\"><operation name=\"Add\"><input message=\"tns:AddSoapIn\"/><output message=\"tns:AddSoapOut\"/></operation></portType>\n"
			+ " <binding name=\"CalcSoap\" type=\"tns:CalcSoap\"><soap:binding transport=\"http://schemas.xmlsoap.org/soap/http\" style=\"rpc\"/>\n"
			+ "  <operation name=\"Add\"><soap:operation soapAction=\"http://tempuri.org/Add\"/>"
			+ "<input><soap:body use=\"encoded\" namespace=\"http://tempuri.org/\"/></input><output><soap:body use=\"encoded\"/></output></operation>\n"
			+ " </binding>\n"
			+ " <service name=\"Calc\"><documentation>adds</documentation><port name=\"CalcSoap\" binding=\"tns:CalcSoap\">"
			+ "<soap:address location=\"http://127.0.0.1/demo/calc.asmx\"/></port></service>\n"
			+ "</definitions>\n";

	/**
	 * Checks one value from each section of the Calc description, so it passes only if services,
	 * ports with their extensions, port types with their messages, and bindings were all read.
	 */
	static void AssertCalc(ServiceDescription sd) {
		assertEquals("Calc", sd.get_Services().get_Item(0).get_Name());
		assertEquals("adds", sd.get_Services().get_Item(0).get_Documentation());
		// The port's first extension is cast to SoapAddressBinding, so soap:address must be read
		// as that type and come first among the port's extensions.
		assertEquals("http://127.0.0.1/demo/calc.asmx",
				((SoapAddressBinding) sd.get_Services().get_Item(0).get_Ports().get_Item(0).get_Extensions().get_Item(0)).get_Location());
		// Message index 1 is the output because the operation lists input before output, and the
		// reference must resolve to the named message to give its name.
		assertEquals("AddSoapOut", sd.get_PortTypes().get_Item(0).get_Operations().get_Item(0).get_Messages().get_Item(1).get_Message().get_Name());
		// The binding's type comes from tns:CalcSoap, so the tns prefix must resolve to the
		// namespace declared on the root element.
		assertEquals("http://tempuri.org/", sd.get_Bindings().get_Item(0).get_Type().get_Namespace());
	}

	@Test
	public void wsdlReadFromFileAndWrittenBack() throws Exception {
		// A real file exercises Read's path overload, and the bytes are UTF-8 to match the XML
		// declaration.
		Path file = Files.createTempFile("calc", ".wsdl");
		Files.write(file, wsdl.getBytes("UTF-8"));
		ServiceDescription read = ServiceDescription.Read(file.toString());
		AssertCalc(read);
		StringWriter out = new StringWriter();
		read.Write(out);
		String written = out.ToString();
		// AssertCalc never looks at soapAction, so this checks that the binding's soap:operation
		// extension is written back with its attribute.
		assertTrue(written, written.contains("soapAction=\"http://tempuri.org/Add\""));
		// Parsing the written text again proves the output is itself a readable description.
		AssertCalc(ServiceDescription.Read(new StringReader(written)));
	}

	@Test
	public void wsdlDescribesDataSetResult() throws Exception {
		HttpResponse<String> res = WebHost.Demo().get("/orders.asmx?wsdl");
		assertEquals(200, res.statusCode());
		// The result element must hold an anonymous complex type whose sequence has a schema
		// reference followed by an any element; (?s) lets .* cross line breaks.
		assertTrue(res.body(), res.body().matches("(?s).*<xs:element name=\"GetOrdersResult\"[^>]*>\\s*<xs:complexType>\\s*<xs:sequence>"
				+ "\\s*<xs:element ref=\"xs:schema\" />\\s*<xs:any />.*"));
		// The message part must reference a DataSet element in the target namespace.
		assertTrue(res.body(), res.body().contains("<part name=\"Body\" element=\"tns:DataSet\" />"));
	}

	@Test
	public void wsdlOfServiceThatFailsToReflectAnswersError() throws Exception {
		// Reflecting this service's methods fails, and the WSDL request must then answer status
		// 500.
		assertEquals(500, WebHost.Demo().get("/ping.asmx?wsdl").statusCode());
	}

	@Test
	public void vsdiscoServesDiscoveryDocument() throws Exception {
		WebHost host = WebHost.Demo();
		// The searcher finds services by their precompiled sources under WEB-INF/classes/<application>.
		Path classes = Files.createDirectories(host.appDir.resolve("WEB-INF/classes/demo"));
		Files.write(classes.resolve("calc_asmx.java"), new byte[0]);
		// The .vsdisco file is the request target; its dynamicDiscovery root lists a folder to
		// exclude.
		Files.write(host.appDir.resolve("default.vsdisco"), ("<dynamicDiscovery xmlns=\"urn:schemas-dynamicdiscovery:disco.2000-03-17\">"
				+ "<exclude path=\"_vti_cnf\"/></dynamicDiscovery>").getBytes("UTF-8"));
		HttpResponse<String> res = host.get("/default.vsdisco");
		assertEquals(200, res.statusCode());
		// The contract reference must point at calc.asmx?wsdl under the application path, so the
		// stub calc_asmx.java has to surface as calc.asmx.
		assertTrue(res.body(), res.body().matches("(?s).*<discovery.*<contractRef[^>]*ref=\"[^\"]*/demo/calc\\.asmx\\?wsdl\".*"));
	}

	@Test
	public void vsdiscoListsFilesBesideItUnderTheirOwnNames() throws Exception {
		// A separate host named disco, so its stub sources go under classes/disco.
		WebHost host = new WebHost("disco", WebHost.BehindGateFilter.class, new HttpApplication());
		Path classes = Files.createDirectories(host.appDir.resolve("WEB-INF/classes/disco"));
		// A non-ASCII service name checks that the generated reference keeps the name as written.
		Files.write(classes.resolve("\u670d\u52a1_asmx.java"), new byte[0]);
		// A plain .disco file beside the .vsdisco must appear as a discoveryRef under its own file
		// name.
		Files.write(host.appDir.resolve("my_links.disco"), "<discovery xmlns=\"http://schemas.xmlsoap.org/disco/\"/>".getBytes("UTF-8"));
		Files.write(host.appDir.resolve("links.vsdisco"), ("<dynamicDiscovery xmlns=\"urn:schemas-dynamicdiscovery:disco.2000-03-17\">"
				+ "<exclude path=\"_vti_cnf\"/></dynamicDiscovery>").getBytes("UTF-8"));
		String body = host.get("/links.vsdisco").body();
		assertTrue(body, body.matches("(?s).*<discoveryRef ref=\"[^\"]*/disco/my_links\\.disco\".*"));
		assertTrue(body, body.contains("/disco/\u670d\u52a1.asmx?wsdl\""));
	}

	@Test(expected = exception.class)
	public void discoverOfMissingDocumentThrows() throws Exception {
		// Nothing is served at this URL, so Discover must throw the library's exception type.
		new DiscoveryClientProtocol().Discover(WebHost.Demo().base + "/missing.disco");
	}

	@Test
	public void discoverAnyOfServiceDescriptionGivesContractReference() throws Exception {
		String url = WebHost.Demo().base + "/calc.asmx?wsdl";
		// DiscoverAny takes a WSDL URL, not only a discovery document, and its first reference
		// must be a ContractReference.
		ContractReference ref = (ContractReference) new DiscoveryClientProtocol().DiscoverAny(url).get_References().get_Item_IList(0);
		// The reference keeps the URL exactly as passed, query included.
		assertEquals(url, ref.get_Url());
		// The service name shows that the contract was fetched and parsed as a description.
		assertEquals("Calc", ref.get_Contract().get_Services().get_Item(0).get_Name());
	}

	@Test
	public void fileBesideResultsFileIsNamedRelativeToIt() {
		// Both paths share the directory /tmp/out, so the relative name is just the file name.
		assertEquals("Calc.wsdl", DiscoveryClientProtocol.GetRelativePath("/tmp/out/Calc.wsdl", "/tmp/out/results.discomap"));
	}

	@Test
	public void discoveryErrorOfPlainJavaExceptionReadsBack() {
		DiscoveryClientProtocol protocol = new DiscoveryClientProtocol();
		// The errors table takes any Java exception, here an IOException, and must give its
		// message back.
		protocol.get_Errors().set_Item("http://127.0.0.1/a.disco", new java.io.IOException("unreachable"));
		assertEquals("unreachable", protocol.get_Errors().get_Item("http://127.0.0.1/a.disco").get_Message());
	}

	@Test
	public void configuredSerializerReadsDiscoveryDocument() {
		// A fresh configuration's serializer must read a contractRef in the scl namespace inside a
		// disco-namespace root.
		DiscoveryDocument doc = (DiscoveryDocument) new WebServicesConfiguration().get_DiscoveryDocumentSerializer().Deserialize(new StringReader(
				"<discovery xmlns=\"http://schemas.xmlsoap.org/disco/\"><contractRef xmlns=\"http://schemas.xmlsoap.org/disco/scl/\" ref=\"calc.asmx?wsdl\"/></discovery>"));
		// get_Ref gives the ref attribute as written, still relative.
		assertEquals("calc.asmx?wsdl", ((ContractReference) doc.get_References().get_Item_IList(0)).get_Ref());
	}
}
