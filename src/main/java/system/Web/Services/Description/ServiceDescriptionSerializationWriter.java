/*
 * Serializes a ServiceDescription top-down in a fixed order: documentation, imports, types,
 * messages, port types, bindings, services, and finally the description's own extensions. Every
 * WriteStartElement is closed by a WriteEndElement given the same object. Private helpers write
 * the repeated shapes: documentation, qualified-name attributes, operation messages, message
 * bindings and extension lists. The namespace constants are shared with
 * ServiceDescriptionSerializationReader, so what this class writes is what the reader looks for.
 */
package system.Web.Services.Description;

import system.Xml.Serialization.XmlSerializationWriter;
import system.Xml.XmlElement;
import system.Xml.XmlQualifiedName;
import system.Xml.Schema.XmlSchema;

/**
 * Writes a ServiceDescription as a WSDL definitions document: imports, types, messages, port
 * types, bindings and services, each with its documentation. Of the format extensions the SOAP
 * (1.1 and 1.2), HTTP and MIME ones are written as their elements, and an extension kept as an
 * XmlElement is written as it is.
 */
public class ServiceDescriptionSerializationWriter extends XmlSerializationWriter {
	public static final String AN_iNET = "system.web.services";
	/**
	 * Package-private so the reader compares against the same strings; changing one changes what
	 * both sides write and accept.
	 */
	static final String wsdlNs = "http://schemas.xmlsoap.org/wsdl/";
	static final String soapNs = "http://schemas.xmlsoap.org/wsdl/soap/";
	static final String soap12Ns = "http://schemas.xmlsoap.org/wsdl/soap12/";
	static final String httpNs = "http://schemas.xmlsoap.org/wsdl/http/";
	static final String mimeNs = "http://schemas.xmlsoap.org/wsdl/mime/";

	protected void InitCallbacks() {
	}

	/**
	 * The argument is cast at once, so anything but a ServiceDescription fails with
	 * ClassCastException before any output is written.
	 */
	public void writeDefinitions(Object o) {
		ServiceDescription sd = (ServiceDescription) o;
		WriteStartElement("definitions", wsdlNs, sd);
		WriteAttribute("name", sd.get_Name());
		WriteAttribute("targetNamespace", sd.get_TargetNamespace());
		WriteDocumentation(sd);
		for (int i = 0; i < sd.get_Imports().get_Count(); i++) {
			Import imp = sd.get_Imports().get_Item(i);
			WriteStartElement("import", wsdlNs, imp);
			WriteAttribute("namespace", imp.get_Namespace());
			WriteAttribute("location", imp.get_Location());
			WriteEndElement(imp);
		}
		// The types element is written only when it has a schema or an extension to hold; a null
		// or empty Types writes nothing.
		if (sd.types != null && (sd.types.get_Schemas().get_Count() > 0 || sd.types.get_Extensions().get_Count() > 0)) {
			WriteStartElement("types", wsdlNs, sd.types);
			for (int i = 0; i < sd.types.get_Schemas().get_Count(); i++) {
				XmlSchema schema = sd.types.get_Schemas().get_Item(i);
				// Each schema writes itself straight to the underlying writer, nested inside the
				// open types element.
				schema.Write(get_Writer());
			}
			WriteExtensions(sd.types.get_Extensions());
			WriteEndElement(sd.types);
		}
		for (int i = 0; i < sd.get_Messages().get_Count(); i++) {
			Message message = sd.get_Messages().get_Item(i);
			WriteStartElement("message", wsdlNs, message);
			WriteAttribute("name", message.get_Name());
			WriteDocumentation(message);
			for (int j = 0; j < message.get_Parts().get_Count(); j++) {
				MessagePart part = message.get_Parts().get_Item(j);
				WriteStartElement("part", wsdlNs, part);
				WriteAttribute("name", part.get_Name());
				WriteQName("element", part.get_Element());
				WriteQName("type", part.get_Type());
				WriteEndElement(part);
			}
			WriteEndElement(message);
		}
		for (int i = 0; i < sd.get_PortTypes().get_Count(); i++) {
			PortType portType = sd.get_PortTypes().get_Item(i);
			WriteStartElement("portType", wsdlNs, portType);
			WriteAttribute("name", portType.get_Name());
			WriteDocumentation(portType);
			for (int j = 0; j < portType.get_Operations().get_Count(); j++) {
				Operation operation = portType.get_Operations().get_Item(j);
				WriteStartElement("operation", wsdlNs, operation);
				WriteAttribute("name", operation.get_Name());
				WriteAttribute("parameterOrder", operation.get_ParameterOrderString());
				WriteDocumentation(operation);
				for (int k = 0; k < operation.get_Messages().get_Count(); k++) {
					OperationMessage om = operation.get_Messages().get_Item(k);
					// Anything that is not an OperationInput is written as output, and faults
					// always follow all messages, whatever their position in the source.
					WriteOperationMessage(om instanceof OperationInput ? "input" : "output", om);
				}
				for (int k = 0; k < operation.get_Faults().get_Count(); k++) {
					WriteOperationMessage("fault", operation.get_Faults().get_Item(k));
				}
				WriteEndElement(operation);
			}
			WriteEndElement(portType);
		}
		for (int i = 0; i < sd.get_Bindings().get_Count(); i++) {
			Binding binding = sd.get_Bindings().get_Item(i);
			WriteStartElement("binding", wsdlNs, binding);
			WriteAttribute("name", binding.get_Name());
			WriteQName("type", binding.get_Type());
			WriteDocumentation(binding);
			// Binding-level extensions such as soap:binding precede the operation elements.
			WriteExtensions(binding.get_Extensions());
			for (int j = 0; j < binding.get_Operations().get_Count(); j++) {
				OperationBinding ob = binding.get_Operations().get_Item(j);
				WriteStartElement("operation", wsdlNs, ob);
				WriteAttribute("name", ob.get_Name());
				WriteDocumentation(ob);
				WriteExtensions(ob.get_Extensions());
				// Input and output are optional and left out when null; there may be any number of
				// faults.
				if (ob.get_Input() != null) {
					WriteMessageBinding("input", ob.get_Input(), ob.get_Input().get_Extensions());
				}
				if (ob.get_Output() != null) {
					WriteMessageBinding("output", ob.get_Output(), ob.get_Output().get_Extensions());
				}
				for (int k = 0; k < ob.get_Faults().get_Count(); k++) {
					FaultBinding fault = ob.get_Faults().get_Item(k);
					WriteMessageBinding("fault", fault, fault.get_Extensions());
				}
				WriteEndElement(ob);
			}
			WriteEndElement(binding);
		}
		for (int i = 0; i < sd.get_Services().get_Count(); i++) {
			Service service = sd.get_Services().get_Item(i);
			WriteStartElement("service", wsdlNs, service);
			WriteAttribute("name", service.get_Name());
			WriteDocumentation(service);
			for (int j = 0; j < service.get_Ports().get_Count(); j++) {
				Port port = service.get_Ports().get_Item(j);
				WriteStartElement("port", wsdlNs, port);
				WriteAttribute("name", port.get_Name());
				WriteQName("binding", port.get_Binding());
				WriteDocumentation(port);
				WriteExtensions(port.get_Extensions());
				WriteEndElement(port);
			}
			// Service extensions come after all ports.
			WriteExtensions(service.get_Extensions());
			WriteEndElement(service);
		}
		WriteExtensions(sd.get_Extensions());
		WriteEndElement(sd);
	}

	private void WriteDocumentation(DocumentableItem item) {
		String doc = item.get_Documentation();
		// Null and empty documentation are both left out, so neither produces an empty
		// documentation element.
		if (doc != null && doc.length() > 0) {
			WriteElementString("documentation", wsdlNs, doc);
		}
	}

	private void WriteQName(String name, XmlQualifiedName value) {
		// Null and Empty names are left out, matching the reader, which turns a missing attribute
		// into Empty.
		if (value != null && !value.get_IsEmpty()) {
			WriteAttribute(name, FromXmlQualifiedName(value));
		}
	}

	private void WriteOperationMessage(String name, OperationMessage om) {
		WriteStartElement(name, wsdlNs, om);
		WriteAttribute("name", om.get_Name());
		WriteQName("message", om.get_Message());
		WriteDocumentation(om);
		WriteEndElement(om);
	}

	private void WriteMessageBinding(String name, MessageBinding mb, ServiceDescriptionFormatExtensionCollection extensions) {
		WriteStartElement(name, wsdlNs, mb);
		WriteAttribute("name", mb.get_Name());
		WriteDocumentation(mb);
		WriteExtensions(extensions);
		WriteEndElement(mb);
	}

	private void WriteExtensions(ServiceDescriptionFormatExtensionCollection extensions) {
		for (int i = 0; i < extensions.get_Count(); i++) {
			Object ext = extensions.get_Item(i);
			// XmlElement extensions are the unrecognised elements the reader kept; they are copied
			// out as they are.
			if (ext instanceof XmlElement) {
				((XmlElement) ext).WriteTo(get_Writer());
				continue;
			}
			// The SOAP 1.2 classes are assignable to the 1.1 ones, so instanceof cannot tell them
			// apart; the namespace is chosen by the class name instead. For example,
			// Soap12BodyBinding goes to the soap12 namespace and SoapBodyBinding to the soap one.
			String soap = ext.getClass().getSimpleName().startsWith("Soap12") ? soap12Ns : soapNs;
			if (ext instanceof SoapBinding) {
				SoapBinding b = (SoapBinding) ext;
				WriteStartElement("binding", soap, b);
				WriteAttribute("transport", b.get_Transport());
				WriteAttribute("style", StyleName(b.get_Style()));
			} else if (ext instanceof SoapOperationBinding) {
				SoapOperationBinding b = (SoapOperationBinding) ext;
				WriteStartElement("operation", soap, b);
				WriteAttribute("soapAction", b.get_SoapAction());
				WriteAttribute("style", StyleName(b.get_Style()));
			} else if (ext instanceof SoapBodyBinding) {
				SoapBodyBinding b = (SoapBodyBinding) ext;
				WriteStartElement("body", soap, b);
				long use = b.get_Use().value__;
				// A use value of 1 is written as encoded and 2 as literal; any other value passes
				// null for the attribute.
				WriteAttribute("use", use == 1 ? "encoded" : use == 2 ? "literal" : null);
				WriteAttribute("namespace", b.get_Namespace());
				WriteAttribute("encodingStyle", b.get_Encoding());
				WriteAttribute("parts", b.get_PartsString());
			} else if (ext instanceof SoapAddressBinding) {
				WriteStartElement("address", soap, ext);
				WriteAttribute("location", ((SoapAddressBinding) ext).get_Location());
			} else if (ext instanceof HttpBinding) {
				WriteStartElement("binding", httpNs, ext);
				WriteAttribute("verb", ((HttpBinding) ext).get_Verb());
			} else if (ext instanceof HttpOperationBinding) {
				WriteStartElement("operation", httpNs, ext);
				WriteAttribute("location", ((HttpOperationBinding) ext).get_Location());
			} else if (ext instanceof HttpAddressBinding) {
				WriteStartElement("address", httpNs, ext);
				WriteAttribute("location", ((HttpAddressBinding) ext).get_Location());
			} else if (ext instanceof HttpUrlEncodedBinding) {
				WriteStartElement("urlEncoded", httpNs, ext);
			} else if (ext instanceof MimeXmlBinding) {
				WriteStartElement("mimeXml", mimeNs, ext);
				WriteAttribute("part", ((MimeXmlBinding) ext).get_Part());
			} else if (ext instanceof MimeContentBinding) {
				WriteStartElement("content", mimeNs, ext);
				WriteAttribute("part", ((MimeContentBinding) ext).get_Part());
				WriteAttribute("type", ((MimeContentBinding) ext).get_Type());
			} else {
				// An extension of no known type is passed over before any element is started, so
				// the shared WriteEndElement below is not reached for it.
				continue;
			}
			WriteEndElement(ext);
		}
	}

	private static String StyleName(SoapBindingStyle style) {
		// Reverses the reader's ReadStyle: null or value 0 gives null, 1 gives document, and any
		// other value gives rpc.
		return style == null || style.value__ == 0 ? null : style.value__ == 1 ? "document" : "rpc";
	}
}
