/*
 * Drives the demo application's calc, tally and orders services over HTTP GET, form POST, SOAP
 * envelopes and generated proxies, checking status codes and bodies with regular expressions.
 * Envelope builds the request body for the SOAP tests, and SOAP 1.2 variants swap its envelope
 * namespace. HelpApplication hooks BeginRequest on start and keeps the webServices section in a
 * static field, which the web.config test reads after one request. The last tests build
 * LogicalMethodInfo objects from types looked up by name and check naming, Begin/End pairing and
 * the exception Invoke throws.
 */
package system.Web.Services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.junit.Test;

import system.EventArgs;
import system.arithmeticException;
import system.Type;
import system.eventHandler;
import system.Reflection.MethodInfo;
import system.Web.HttpApplication;
import system.Web.HttpContext;
import system.Web.WebHost;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Discovery.ContractReference;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Web.Services.Protocols.LogicalMethodTypes;
import system.Data.DataTable;
import system.Web.sample.CalcProxy;
import system.Web.sample.OrdersProxy;

/**
 * The Calc service answers HTTP GET, HTTP POST and SOAP, the SOAP proxy calls it, and an unknown method
 * answers a SOAP fault; a proxy gets the DataSet that a service method returns. A web.config's
 * webServices section, help generator page and transport importer list included, reaches the
 * configuration, the method after a static one is taken as a logical method, a Begin method is
 * paired with its End method, and a logical method rethrows the method's own exception.
 */
public class ServicesTest {
	/**
	 * Builds a SOAP 1.1 envelope whose body element is the given method name in the service's
	 * namespace, always with a=2 and b=3, so Add answers 5 and any other name makes an
	 * unknown-method request.
	 */
	static String Envelope(String method) {
		return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\">"
				+ "<soap:Body><" + method + " xmlns=\"http://tempuri.org/\"><a>2</a><b>3</b></" + method + "></soap:Body></soap:Envelope>";
	}

	@Test
	public void httpGetAndPostAnswerXml() throws Exception {
		// op_name picks the method and the other query fields are its arguments: 2+3 answers 5 as
		// an int element.
		HttpResponse<String> res = WebHost.Demo().get("/calc.asmx?op_name=Add&a=2&b=3");
		assertEquals(200, res.statusCode());
		assertTrue(res.body(), res.body().matches("(?s).*<int[^>]*>5</int>.*"));
		// The same fields sent as a urlencoded body: 4+3 gives 7.
		res = WebHost.Demo().post("/calc.asmx", "application/x-www-form-urlencoded", "op_name=Add&a=4&b=3");
		assertEquals(200, res.statusCode());
		assertTrue(res.body(), res.body().matches("(?s).*<int[^>]*>7</int>.*"));
		// an answer is written in its service's namespace, also for a method the service inherits
		res = WebHost.Demo().get("/tally.asmx?op_name=Add&a=2&b=3");
		assertTrue(res.body(), res.body().contains("<int xmlns=\"urn:shop-tally\">5</int>"));
	}

	@Test
	public void soapPostAndProxyAnswerTheSum() throws Exception {
		WebHost host = WebHost.Demo();
		// The SOAPAction header is sent quoted and names the method by its action.
		HttpResponse<String> res = host.post("/calc.asmx", "text/xml; charset=utf-8", Envelope("Add"), "SOAPAction", "\"http://tempuri.org/Add\"");
		assertEquals(200, res.statusCode());
		// The sum comes back in an AddResult element inside the response envelope.
		assertTrue(res.body(), res.body().matches("(?s).*Envelope.*<AddResult>5</AddResult>.*"));
		// The proxy sends its own envelope to the same endpoint and returns the parsed int.
		assertEquals(5, new CalcProxy(host.base + "/calc.asmx").Add(2, 3));
		// without a SOAPAction the request element names the method
		String envelope = Envelope("Add").replace("http://schemas.xmlsoap.org/soap/envelope/", "http://www.w3.org/2002/06/soap-envelope");
		// No SOAPAction header is sent, and the content type is application/soap+xml.
		res = host.post("/calc.asmx", "application/soap+xml; charset=utf-8", envelope);
		assertTrue(res.body(), res.body().matches("(?s).*<AddResult>5</AddResult>.*"));
	}

	@Test
	public void soapProxyGetsDataSetWithRows() throws Exception {
		// GetOrders returns a DataSet, and its table is looked up by the name Order.
		DataTable order = new OrdersProxy(WebHost.Demo().base + "/orders.asmx").GetOrders().get_Tables().get_Item("Order");
		assertEquals(1, order.get_Rows().get_Count());
		// The Id cell comes back as the string 7.
		assertEquals("7", order.get_Rows().get_Item(0).get_Item("Id"));
	}

	@Test
	public void unknownMethodAnswersFault() throws Exception {
		// An unknown method is the client's fault, so the fault code is soap:Client with status
		// 500.
		HttpResponse<String> res = WebHost.Demo().post("/calc.asmx", "text/xml; charset=utf-8", Envelope("Nope"), "SOAPAction", "\"http://tempuri.org/Nope\"");
		assertEquals(500, res.statusCode());
		assertTrue(res.body(), res.body().matches("(?s).*<faultcode>soap:Client</faultcode>.*"));
	}

	@Test
	public void soap12RequestAnswersSoap12Fault() throws Exception {
		String envelope = Envelope("Nope").replace("http://schemas.xmlsoap.org/soap/envelope/", "http://www.w3.org/2002/06/soap-envelope");
		HttpResponse<String> res = WebHost.Demo().post("/calc.asmx", "application/soap+xml; charset=utf-8", envelope);
		assertEquals(500, res.statusCode());
		// The SOAP 1.2 request must get a 1.2-shaped fault with soap:Sender in Code/Value.
		assertTrue(res.body(), res.body().matches("(?s).*<soap:Fault><soap:Code><soap:Value>soap:Sender</soap:Value></soap:Code><soap:Reason>.*"));
	}

	/**
	 * config is static so that the test can read, after the request, what the application instance
	 * saw during it.
	 */
	public static class HelpApplication extends HttpApplication {
		static WebServicesConfiguration config;

		public void Application_OnStart(Object sender, EventArgs e) {
			add_BeginRequest(new eventHandler(this, MethodInfo.GetMethodInfo(this, "Read", new Class[] { Object.class, EventArgs.class })));
		}

		public void Read(Object sender, EventArgs e) {
			// Reading inside BeginRequest means HttpContext.get_Current is the request being
			// served.
			config = (WebServicesConfiguration) HttpContext.get_Current().GetConfig("system.web/webServices");
		}
	}

	@Test
	public void webServicesSectionOfWebConfigIsApplied() throws Exception {
		// The application's web.config written below is empty, so the checked values must come
		// from the configuration passed to Home.
		WebHost.Home("<configuration><system.web><webServices><wsdlHelpGenerator href=\"help.aspx\"/><soapTransportImporterTypes/></webServices></system.web></configuration>");
		WebHost host = new WebHost("help", WebHost.BehindGateFilter.class, new HelpApplication());
		try {
			Files.write(host.appDir.resolve("web.config"), "<configuration/>".getBytes());
			Files.write(host.appDir.resolve("help.aspx"), new byte[0]);
			// This request runs BeginRequest and so fills config.
			assertEquals(200, host.get("/calc.asmx").statusCode());
			// The help page's href is resolved against the application, giving the /help prefix.
			assertEquals("/help/help.aspx", HelpApplication.config.get_WsdlHelpGeneratorVirtualPath());
			assertEquals(host.appDir.resolve("help.aspx").toString(), HelpApplication.config.get_WsdlHelpGeneratorPath());
		} finally {
			// This host is stopped because it is not the shared demo host.
			host.server.stop();
		}
	}

	@Test
	public void methodAfterStaticOneIsWrapped() {
		// The test expects the method following Hello's static one to come through as the first
		// logical method, named Get.
		LogicalMethodInfo[] methods = LogicalMethodInfo.Create(Type.GetType("System.MetaData.sample.Hello,hello", null).GetdefMethods(), LogicalMethodTypes.Sync);
		assertEquals("Get", methods[0].get_Name());
	}

	@Test
	public void beginMethodIsPairedWithItsEndMethod() {
		// In Async mode BeginInvoke and EndInvoke form one logical method, named without the Begin
		// prefix.
		LogicalMethodInfo[] methods = LogicalMethodInfo.Create(Type.GetType("System.EventHandler,mscorlib", null).GetdefMethods(), LogicalMethodTypes.Async);
		assertTrue(methods[0].get_IsAsync());
		assertEquals("EndInvoke", methods[0].get_EndMethodInfo().get_Name());
		assertEquals("Invoke", methods[0].get_Name());
	}

	@Test(expected = arithmeticException.class)
	public void invokeThrowsTheMethodsOwnException() {
		// ContractReference's methods are searched by name for get_Contract.
		for (MethodInfo m : Type.GetType("System.Web.Services.Discovery.ContractReference,system.web.services", null).GetMethods()) {
			if (m.get_Name().equals("get_Contract")) {
				// The test expects Invoke to let get_Contract's own arithmeticException through
				// unwrapped.
				new LogicalMethodInfo(m).Invoke(new ContractReference("http://127.0.0.1/calc.wsdl"), new Object[0]);
			}
		}
	}
}
