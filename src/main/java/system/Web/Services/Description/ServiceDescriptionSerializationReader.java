/*
 * Parses WSDL with one forward-only XmlReader. ReadBegin checks the root, then hands each child
 * element to a section reader, which builds its model object, adds it to the ServiceDescription at
 * once and walks its own children. All walks share one protocol: Enter moves into an element, and
 * More advances to each child element and consumes the end tag. Every loop body must leave the
 * reader past the current child (by Skip, ReadElementString, ReadExtension or a nested Enter/More
 * loop), or More would return the same element forever. Child order is not enforced, so sections
 * and documentation may appear in any position.
 */
package system.Web.Services.Description;

import system.Xml.Schema.XmlSchema;
import system.Xml.Serialization.XmlSerializationReader;
import system.Xml.XmlDocument;
import system.Xml.XmlNodeType;
import system.Xml.XmlQualifiedName;
import system.Xml.XmlReader;

/**
 * Reads a WSDL definitions document into a ServiceDescription, the counterpart of
 * ServiceDescriptionSerializationWriter: the SOAP, HTTP and MIME extensions become their objects,
 * schemas in types become XmlSchemas, and any other extension element is kept as an XmlElement.
 */
public class ServiceDescriptionSerializationReader extends XmlSerializationReader {
	public static final String AN_iNET = "system.web.services";
	/**
	 * Taken from the writer so that both sides agree on the WSDL namespace that every element test
	 * below compares against.
	 */
	private static final String wsdlNs = ServiceDescriptionSerializationWriter.wsdlNs;

	protected void InitCallbacks() {
	}

	protected void InitIDs() {
	}

	public Object ReadBegin() {
		XmlReader r = get_Reader();
		r.MoveToContent();
		// MoveToContent first passes the XML declaration, comments and whitespace so the check
		// sees the root element; any other root, or a definitions element in another namespace, is
		// rejected.
		if (!r.IsStartElement("definitions", wsdlNs)) {
			throw CreateUnknownNodeException();
		}
		ServiceDescription sd = new ServiceDescription();
		// Root attributes are read before Enter, because ReadStartElement moves the reader off the
		// element and its attributes can no longer be reached.
		sd.set_Name(r.GetAttribute("name"));
		sd.set_TargetNamespace(r.GetAttribute("targetNamespace"));
		// An empty definitions element yields a description with only its name and target
		// namespace.
		if (Enter()) {
			while (More()) {
				String name = r.get_LocalName();
				// The namespace test comes first, so an element named documentation or message in
				// a foreign namespace is kept as an extension rather than read as WSDL.
				if (!wsdlNs.equals(r.get_NamespaceURI())) {
					sd.get_Extensions().Add(ReadExtension());
				} else if (name.equals("documentation")) {
					sd.set_Documentation(r.ReadElementString());
				} else if (name.equals("import")) {
					Import imp = new Import();
					imp.set_Namespace(r.GetAttribute("namespace"));
					imp.set_Location(r.GetAttribute("location"));
					sd.get_Imports().Add(imp);
					// An import is taken from its attributes alone; Skip discards any content it
					// has.
					r.Skip();
				} else if (name.equals("types")) {
					ReadTypes(sd.get_Types());
				} else if (name.equals("message")) {
					ReadMessage(sd);
				} else if (name.equals("portType")) {
					ReadPortType(sd);
				} else if (name.equals("binding")) {
					ReadBinding(sd);
				} else if (name.equals("service")) {
					ReadService(sd);
				} else {
					r.Skip();
				}
			}
		}
		return sd;
	}

	/**
	 * Enters the current element; false (with the element skipped) when it has no content.
	 */
	private boolean Enter() {
		XmlReader r = get_Reader();
		// An empty element has no end tag, so entering it would make More consume the parent's end
		// tag instead; skipping it keeps the nesting aligned.
		if (r.get_IsEmptyElement()) {
			r.Skip();
			return false;
		}
		r.ReadStartElement();
		return true;
	}

	/**
	 * Moves to the next child element; at the parent's end tag it reads past it and gives false.
	 * Text and other nodes between the children are skipped.
	 */
	private boolean More() {
		XmlReader r = get_Reader();
		while (true) {
			// MoveToContent stops on elements, end tags and text-like content; text between
			// children reaches the Skip below.
			r.MoveToContent();
			long type = r.get_NodeType().value__;
			if (type == XmlNodeType.Element.value__) {
				return true;
			}
			if (type == XmlNodeType.EndElement.value__) {
				// Reading the end tag here leaves the reader on the parent's next sibling, so a
				// nested loop hands control back to its outer loop at the right place.
				r.ReadEndElement();
				return false;
			}
			// None means the input ended without the expected end tag; the loop stops instead of
			// skipping forever.
			if (type == XmlNodeType.None.value__) {
				return false;
			}
			r.Skip();
		}
	}

	/**
	 * Consumes a wsdl:documentation child into the item and returns true, so callers continue
	 * without a further Skip. Any other element is left untouched and false is returned. A later
	 * documentation element replaces an earlier one.
	 */
	private boolean ReadDocumentation(DocumentableItem item) {
		XmlReader r = get_Reader();
		if (wsdlNs.equals(r.get_NamespaceURI()) && r.get_LocalName().equals("documentation")) {
			item.set_Documentation(r.ReadElementString());
			return true;
		}
		return false;
	}

	/**
	 * A "prefix:name" attribute value, resolved through the namespaces in scope.
	 */
	private XmlQualifiedName ReadQName(String attribute) {
		String value = get_Reader().GetAttribute(attribute);
		if (value == null) {
			// A missing attribute gives Empty, which the writer's WriteQName leaves out again.
			return XmlQualifiedName.Empty;
		}
		// The prefix is the text before the first colon, or the empty (default) prefix when there
		// is none. For example, "tns:Echo" with tns bound to "urn:x" gives Echo in urn:x, and
		// "Echo" gives Echo in the default namespace. An unbound prefix yields the empty
		// namespace.
		int colon = value.indexOf(':');
		String ns = get_Reader().LookupNamespace(colon < 0 ? "" : value.substring(0, colon));
		return new XmlQualifiedName(value.substring(colon + 1), ns == null ? "" : ns);
	}

	private void ReadTypes(Types types) {
		XmlReader r = get_Reader();
		if (Enter()) {
			while (More()) {
				if (ReadDocumentation(types)) {
					continue;
				}
				// Schemas are recognised by the XML Schema namespace; XmlSchema.Read has to leave
				// the reader past the schema element for the More loop to advance. Everything else
				// in types becomes an extension.
				if (r.get_LocalName().equals("schema") && "http://www.w3.org/2001/XMLSchema".equals(r.get_NamespaceURI())) {
					types.get_Schemas().Add(XmlSchema.Read(r, null));
				} else {
					types.get_Extensions().Add(ReadExtension());
				}
			}
		}
	}

	private void ReadMessage(ServiceDescription sd) {
		XmlReader r = get_Reader();
		Message message = new Message();
		message.set_Name(r.GetAttribute("name"));
		// The message is added before its children are read, so it is present even when the
		// element is empty.
		sd.get_Messages().Add(message);
		if (Enter()) {
			while (More()) {
				if (ReadDocumentation(message)) {
					continue;
				}
				// Only part children are kept; element and type are read as qualified names, and
				// either may be Empty.
				if (r.get_LocalName().equals("part")) {
					MessagePart part = new MessagePart();
					part.set_Name(r.GetAttribute("name"));
					part.set_Element(ReadQName("element"));
					part.set_Type(ReadQName("type"));
					message.get_Parts().Add(part);
				}
				// This Skip serves both cases: it moves past a part after its attributes are
				// taken, and it discards any other child.
				r.Skip();
			}
		}
	}

	private void ReadPortType(ServiceDescription sd) {
		XmlReader r = get_Reader();
		PortType portType = new PortType();
		portType.set_Name(r.GetAttribute("name"));
		sd.get_PortTypes().Add(portType);
		if (Enter()) {
			while (More()) {
				if (ReadDocumentation(portType)) {
					continue;
				}
				if (!r.get_LocalName().equals("operation")) {
					r.Skip();
					continue;
				}
				Operation operation = new Operation();
				operation.set_Name(r.GetAttribute("name"));
				// parameterOrder is kept as the raw attribute string.
				operation.set_ParameterOrderString(r.GetAttribute("parameterOrder"));
				portType.get_Operations().Add(operation);
				if (Enter()) {
					while (More()) {
						if (ReadDocumentation(operation)) {
							continue;
						}
						String name = r.get_LocalName();
						// The cast on the OperationOutput branch gives the nested conditional a
						// common type. Any child other than input, output or fault yields null and
						// is only skipped.
						OperationMessage om = name.equals("input") ? new OperationInput()
								: name.equals("output") ? (OperationMessage) new OperationOutput()
								: name.equals("fault") ? new OperationFault() : null;
						if (om != null) {
							om.set_Name(r.GetAttribute("name"));
							om.set_Message(ReadQName("message"));
							// Faults go to their own collection, while input and output go to
							// Messages in document order; the writer later tells those two apart
							// by type.
							if (om instanceof OperationFault) {
								operation.get_Faults().Add((OperationFault) om);
							} else {
								operation.get_Messages().Add(om);
							}
						}
						r.Skip();
					}
				}
			}
		}
	}

	private void ReadBinding(ServiceDescription sd) {
		XmlReader r = get_Reader();
		Binding binding = new Binding();
		binding.set_Name(r.GetAttribute("name"));
		binding.set_Type(ReadQName("type"));
		sd.get_Bindings().Add(binding);
		if (Enter()) {
			while (More()) {
				if (ReadDocumentation(binding)) {
					continue;
				}
				// Non-WSDL children of binding, such as soap:binding, become binding extensions.
				if (!wsdlNs.equals(r.get_NamespaceURI())) {
					binding.get_Extensions().Add(ReadExtension());
					continue;
				}
				if (!r.get_LocalName().equals("operation")) {
					r.Skip();
					continue;
				}
				OperationBinding ob = new OperationBinding();
				ob.set_Name(r.GetAttribute("name"));
				binding.get_Operations().Add(ob);
				if (Enter()) {
					while (More()) {
						if (ReadDocumentation(ob)) {
							continue;
						}
						String name = r.get_LocalName();
						if (!wsdlNs.equals(r.get_NamespaceURI())) {
							ob.get_Extensions().Add(ReadExtension());
						} else if (name.equals("input")) {
							InputBinding input = new InputBinding();
							// A second input or output replaces the first, whereas faults
							// accumulate.
							ob.set_Input(input);
							ReadMessageBinding(input, input.get_Extensions());
						} else if (name.equals("output")) {
							OutputBinding output = new OutputBinding();
							ob.set_Output(output);
							ReadMessageBinding(output, output.get_Extensions());
						} else if (name.equals("fault")) {
							FaultBinding fault = new FaultBinding();
							ob.get_Faults().Add(fault);
							ReadMessageBinding(fault, fault.get_Extensions());
						} else {
							r.Skip();
						}
					}
				}
			}
		}
	}

	private void ReadMessageBinding(MessageBinding mb, ServiceDescriptionFormatExtensionCollection extensions) {
		mb.set_Name(get_Reader().GetAttribute("name"));
		if (Enter()) {
			while (More()) {
				// Every child other than documentation, in whatever namespace, is read as an
				// extension of this message binding, for instance soap:body or mime:content.
				if (!ReadDocumentation(mb)) {
					extensions.Add(ReadExtension());
				}
			}
		}
	}

	private void ReadService(ServiceDescription sd) {
		XmlReader r = get_Reader();
		Service service = new Service();
		service.set_Name(r.GetAttribute("name"));
		sd.get_Services().Add(service);
		if (Enter()) {
			while (More()) {
				if (ReadDocumentation(service)) {
					continue;
				}
				if (!wsdlNs.equals(r.get_NamespaceURI())) {
					service.get_Extensions().Add(ReadExtension());
					continue;
				}
				if (!r.get_LocalName().equals("port")) {
					r.Skip();
					continue;
				}
				Port port = new Port();
				port.set_Name(r.GetAttribute("name"));
				port.set_Binding(ReadQName("binding"));
				service.get_Ports().Add(port);
				if (Enter()) {
					while (More()) {
						// Port children other than documentation, such as soap:address, all become
						// port extensions.
						if (!ReadDocumentation(port)) {
							port.get_Extensions().Add(ReadExtension());
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the extension element the reader is on and moves past it.
	 */
	private Object ReadExtension() {
		XmlReader r = get_Reader();
		String ns = r.get_NamespaceURI();
		String name = r.get_LocalName();
		// SOAP 1.1 and 1.2 share element names and attributes, and only the created class differs;
		// the 1.2 classes are assignable to the 1.1 types used below.
		boolean soap12 = ns.equals(ServiceDescriptionSerializationWriter.soap12Ns);
		Object ext = null;
		if (soap12 || ns.equals(ServiceDescriptionSerializationWriter.soapNs)) {
			if (name.equals("binding")) {
				SoapBinding b = soap12 ? new Soap12Binding() : new SoapBinding();
				b.set_Transport(r.GetAttribute("transport"));
				b.set_Style(ReadStyle(r.GetAttribute("style")));
				ext = b;
			} else if (name.equals("operation")) {
				SoapOperationBinding b = soap12 ? new Soap12OperationBinding() : new SoapOperationBinding();
				b.set_SoapAction(r.GetAttribute("soapAction"));
				b.set_Style(ReadStyle(r.GetAttribute("style")));
				ext = b;
			} else if (name.equals("body")) {
				SoapBodyBinding b = soap12 ? new Soap12BodyBinding() : new SoapBodyBinding();
				String use = r.GetAttribute("use");
				// A missing or unrecognised use gives Default, as ReadStyle does for style.
				b.set_Use("encoded".equals(use) ? SoapBindingUse.Encoded : "literal".equals(use) ? SoapBindingUse.Literal : SoapBindingUse.Default);
				b.set_Namespace(r.GetAttribute("namespace"));
				b.set_Encoding(r.GetAttribute("encodingStyle"));
				b.set_PartsString(r.GetAttribute("parts"));
				ext = b;
			} else if (name.equals("address")) {
				SoapAddressBinding b = soap12 ? new Soap12AddressBinding() : new SoapAddressBinding();
				b.set_Location(r.GetAttribute("location"));
				ext = b;
			}
		} else if (ns.equals(ServiceDescriptionSerializationWriter.httpNs)) {
			if (name.equals("binding")) {
				HttpBinding b = new HttpBinding();
				b.set_Verb(r.GetAttribute("verb"));
				ext = b;
			} else if (name.equals("operation")) {
				HttpOperationBinding b = new HttpOperationBinding();
				b.set_Location(r.GetAttribute("location"));
				ext = b;
			} else if (name.equals("address")) {
				HttpAddressBinding b = new HttpAddressBinding();
				b.set_Location(r.GetAttribute("location"));
				ext = b;
			} else if (name.equals("urlEncoded")) {
				ext = new HttpUrlEncodedBinding();
			}
		} else if (ns.equals(ServiceDescriptionSerializationWriter.mimeNs)) {
			if (name.equals("mimeXml")) {
				MimeXmlBinding b = new MimeXmlBinding();
				b.set_Part(r.GetAttribute("part"));
				ext = b;
			} else if (name.equals("content")) {
				MimeContentBinding b = new MimeContentBinding();
				b.set_Part(r.GetAttribute("part"));
				b.set_Type(r.GetAttribute("type"));
				ext = b;
			}
		}
		// Elements not matched above, including unknown names in a known namespace, are read whole
		// by XmlDocument.ReadNode, which also consumes the element. The writer copies XmlElement
		// extensions back out as they are.
		if (ext == null) {
			return new XmlDocument().ReadNode(r);
		}
		// Known extensions take only their attributes; Skip discards any child content and moves
		// past the element.
		r.Skip();
		return ext;
	}

	/**
	 * A null style, or any value other than document or rpc, gives Default.
	 */
	private static SoapBindingStyle ReadStyle(String style) {
		return "document".equals(style) ? SoapBindingStyle.Document : "rpc".equals(style) ? SoapBindingStyle.Rpc : SoapBindingStyle.Default;
	}
}
