/*
 * Handles one request in call order. Initialize gets or builds the per-type method tables and
 * tries the SOAPAction header. ReadParameters parses the envelope, records its namespace and, when
 * no method was found by action, looks one up by the body's first element. WriteReturns or
 * WriteException then write the response in the recorded namespace. envelopeNs starts as SOAP 1.1,
 * so a fault raised before the envelope is read is answered in 1.1. serverMethod can still be null
 * after Initialize, which is why the accessors check it.
 */
package system.Web.Services.Protocols;

import java.util.Hashtable;

import system.Collections.arrayList;
import system.IO.Stream;
import system.IO.StreamReader;
import system.IO.StreamWriter;
import system.Text.UTF8Encoding;
import system.Type;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceReflector;
import system.Xml.Serialization.SoapReflectionImporter;
import system.Xml.Serialization.XmlMapping;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSerializer;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlTextReader;
import system.Xml.XmlTextWriter;
import system.exception;

/**
 * Serves a SOAP call: finds the method by the SOAPAction header, or else by the first element of
 * the body, reads the arguments from the request envelope, and writes the results, or a fault, as
 * a response envelope in the namespace of the request's (SOAP 1.1 or 1.2).
 */
public class SoapServerProtocol extends ServerProtocol {
	public static final String AN_iNET = "system.web.services";
	private static final String soap11Ns = "http://schemas.xmlsoap.org/soap/envelope/";
	/**
	 * Only these two envelope namespaces are accepted, and the request's root namespace decides
	 * which one the response uses.
	 */
	private static final String soap12Ns = "http://www.w3.org/2002/06/soap-envelope";
	private SoapServerMethod serverMethod;
	private SoapServerType serverType;
	private SoapServerMessage message;
	private String envelopeNs = soap11Ns;

	/**
	 * The methods of one service type, by SOAP action and by request element name, with the
	 * service's namespace.
	 */
	static class SoapServerType extends ServerType {
		public static final String AN_iNET = "system.web.services";
		/**
		 * byAction is keyed by SOAP action, and byElement by the local name of the request
		 * element, without its namespace.
		 */
		Hashtable<String, SoapServerMethod> byAction = new Hashtable<String, SoapServerMethod>();
		Hashtable<String, SoapServerMethod> byElement = new Hashtable<String, SoapServerMethod>();
		String serviceNamespace;
		boolean serviceDefaultIsEncoded;

		SoapServerType(Type type) {
			super(type);
			LogicalMethodInfo[] methodInfos = WebMethodReflector.GetMethods(type);
			serviceNamespace = WebServiceReflector.GetAttribute(type).get_Namespace();
			serviceDefaultIsEncoded = SoapReflector.ServiceDefaultIsEncoded(type);
			SoapReflectionImporter soapImporter = SoapReflector.CreateSoapImporter(serviceNamespace, serviceDefaultIsEncoded);
			XmlReflectionImporter xmlImporter = SoapReflector.CreateXmlImporter(serviceNamespace, serviceDefaultIsEncoded);
			SoapReflector.IncludeTypes(methodInfos, soapImporter);
			arrayList reflected = new arrayList();
			arrayList mappings = new arrayList();
			for (int i = 0; i < methodInfos.length; i++) {
				SoapReflectedMethod method = SoapReflector.ReflectMethod(methodInfos[i], false, xmlImporter, soapImporter, serviceNamespace);
				// Methods that ReflectMethod rejects are left out of both lists, so reflected and
				// mappings stay aligned.
				if (method != null) {
					reflected.Add(method);
					// Request and response mappings are added alternately, so method i's pair sits
					// at 2i and 2i+1; with three methods, the second uses serializers 2 and 3.
					mappings.Add(method.requestMappings);
					mappings.Add(method.responseMappings);
				}
			}
			XmlMapping[] mappingArray = new XmlMapping[mappings.get_Count()];
			for (int i = 0; i < mappingArray.length; i++) {
				mappingArray[i] = (XmlMapping) mappings.get_Item(i);
			}
			XmlSerializer[] serializers = XmlSerializer.FromMappings(mappingArray, true);
			for (int i = 0; i < reflected.get_Count(); i++) {
				SoapReflectedMethod method = (SoapReflectedMethod) reflected.get_Item(i);
				SoapServerMethod serverMethod = new SoapServerMethod();
				serverMethod.parameterSerializer = serializers[2 * i];
				serverMethod.returnSerializer = serializers[2 * i + 1];
				serverMethod.action = method.action;
				serverMethod.oneWay = method.oneWay;
				serverMethod.rpc = method.rpc;
				serverMethod.use = method.use;
				serverMethod.paramStyle = method.paramStyle;
				serverMethod.methodInfo = method.methodInfo;
				serverMethod.extensions = method.extensions;
				// Hashtable rejects null keys, so every reflected method needs an action; a method
				// whose action is already present replaces the earlier entry.
				byAction.put(method.action, serverMethod);
				if (method.requestElementName != null) {
					byElement.put(method.requestElementName.get_Name(), serverMethod);
				}
			}
		}
	}

	public boolean Initialize() {
		// The tables are built only when the cache holds none for this type, and are then cached
		// for later requests.
		serverType = (SoapServerType) GetFromCache(get_Type());
		if (serverType == null) {
			serverType = new SoapServerType(get_Type());
			AddToCache(get_Type(), serverType);
		}
		String action = get_Request().get_Headers().get_Item("SOAPAction");
		if (action != null) {
			action = action.trim();
			// Surrounding quotes are stripped, so a header of "urn:x#Echo" in quotes becomes
			// urn:x#Echo; the length check keeps a lone quote character as it is.
			if (action.length() >= 2 && action.startsWith("\"") && action.endsWith("\"")) {
				action = action.substring(1, action.length() - 1);
			}
			// An unknown or absent action leaves serverMethod null; ReadParameters then tries the
			// body element.
			serverMethod = serverType.byAction.get(action);
		}
		message = new SoapServerMessage(this);
		return true;
	}

	public Object[] ReadParameters() {
		// The request's character encoding comes from its Content-Type.
		XmlTextReader reader = new XmlTextReader(new StreamReader(get_Request().get_InputStream(),
				RequestResponseUtils.GetEncoding(get_Request().get_ContentType())));
		reader.MoveToContent();
		String ns = reader.get_NamespaceURI();
		// The root's namespace is checked before its name; any other namespace is answered with a
		// VersionMismatch fault.
		if (!ns.equals(soap11Ns) && !ns.equals(soap12Ns)) {
			throw new SoapException("Invalid SOAP envelope namespace '" + ns + "'", SoapException.VersionMismatchFaultCode);
		}
		// Recorded before the rest is parsed, so a later fault is still written in the request's
		// SOAP version.
		envelopeNs = ns;
		reader.ReadStartElement("Envelope", ns);
		reader.MoveToContent();
		// A Header block is skipped whole, and its contents are not read.
		if (reader.IsStartElement("Header", ns)) {
			reader.Skip();
			reader.MoveToContent();
		}
		reader.ReadStartElement("Body", ns);
		reader.MoveToContent();
		// The lookup by the body's first child name is only a fallback after the action lookup.
		if (serverMethod == null) {
			serverMethod = serverType.byElement.get(reader.get_LocalName());
		}
		if (serverMethod == null) {
			throw new SoapException("Server did not recognize the request element '" + reader.get_LocalName() + "'",
					SoapException.ClientFaultCode);
		}
		// The parameter serializer reads the body content into an argument array, which is also
		// stored on the message.
		Object[] values = (Object[]) serverMethod.parameterSerializer.Deserialize(reader);
		message.SetParameterValues(values);
		return values;
	}

	private XmlTextWriter BeginEnvelope(Stream outputStream) {
		// SOAP 1.2 responses use application/soap+xml, and 1.1 responses use text/xml.
		get_Response().set_ContentType((envelopeNs.equals(soap12Ns) ? "application/soap+xml" : "text/xml") + "; charset=utf-8");
		// UTF8Encoding(false) writes no byte-order mark, in line with the charset=utf-8 declared
		// above.
		XmlTextWriter writer = new XmlTextWriter(new StreamWriter(outputStream, new UTF8Encoding(false)));
		writer.WriteStartDocument();
		// The soap prefix bound here is what the fault code text "soap:" plus the name refers to.
		writer.WriteStartElement("soap", "Envelope", envelopeNs);
		writer.WriteAttributeString("xmlns", "xsi", null, "http://www.w3.org/2001/XMLSchema-instance");
		writer.WriteAttributeString("xmlns", "xsd", null, "http://www.w3.org/2001/XMLSchema");
		writer.WriteStartElement("Body", envelopeNs);
		return writer;
	}

	private static void EndEnvelope(XmlTextWriter writer) {
		// Closes the Body and Envelope that BeginEnvelope left open, then flushes; the caller must
		// have closed its own elements first.
		writer.WriteEndElement();
		writer.WriteEndElement();
		writer.Flush();
	}

	public void WriteReturns(Object[] returns, Stream outputStream) {
		XmlTextWriter writer = BeginEnvelope(outputStream);
		serverMethod.returnSerializer.Serialize(writer, returns, null);
		EndEnvelope(writer);
	}

	/**
	 * A fault answers 500, with the SoapException's code or else the server fault code.
	 */
	public boolean WriteException(exception e, Stream outputStream) {
		// The response is cleared before the status and envelope are written, so nothing set
		// earlier precedes the fault.
		get_Response().Clear();
		get_Response().ClearHeaders();
		get_Response().set_StatusCode(500);
		XmlQualifiedName code = e instanceof SoapException && ((SoapException) e).code != null ? ((SoapException) e).code
				: SoapException.ServerFaultCode;
		XmlTextWriter writer = BeginEnvelope(outputStream);
		writer.WriteStartElement("Fault", envelopeNs);
		// SOAP 1.2 renames two codes: a code named Client comes out as soap:Sender and one named
		// Server as soap:Receiver, while other names pass through unchanged.
		if (envelopeNs.equals(soap12Ns)) {
			String name = code.get_Name();
			if ("Client".equals(name)) {
				name = "Sender";
			} else if ("Server".equals(name)) {
				name = "Receiver";
			}
			writer.WriteStartElement("Code", envelopeNs);
			writer.WriteStartElement("Value", envelopeNs);
			writer.WriteString("soap:" + name);
			writer.WriteEndElement();
			writer.WriteEndElement();
			writer.WriteStartElement("Reason", envelopeNs);
			writer.WriteStartElement("Text", envelopeNs);
			writer.WriteAttributeString("xml", "lang", null, "en");
			writer.WriteString(GenerateFaultString(e));
			writer.WriteEndElement();
			writer.WriteEndElement();
		} else {
			// The SOAP 1.1 faultcode and faultstring are unqualified elements, hence the empty
			// namespace.
			writer.WriteStartElement("faultcode", "");
			writer.WriteString("soap:" + code.get_Name());
			writer.WriteEndElement();
			writer.WriteElementString("faultstring", "", GenerateFaultString(e));
		}
		writer.WriteEndElement();
		EndEnvelope(writer);
		return true;
	}

	public boolean get_IsOneWay() {
		// False when no method was resolved.
		return serverMethod != null && serverMethod.oneWay;
	}

	public LogicalMethodInfo get_MethodInfo() {
		return serverMethod == null ? null : serverMethod.methodInfo;
	}

	public SoapServerMethod get_ServerMethod() {
		return serverMethod;
	}

	public ServerType get_ServerType() {
		return serverType;
	}

	public int get_Indicate() {
		return 1;
	}
}
