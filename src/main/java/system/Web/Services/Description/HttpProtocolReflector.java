/*
 * Shared base for the HTTP GET and POST reflectors. At construction it builds one MIME reflector
 * per known type, each pointed back at this object, and then offers steps that subclasses chain
 * for each method. Parameters are described either through the MIME reflectors or as string
 * message parts marked URL-encoded. The return goes through the first MIME reflector that accepts
 * it, and get_MethodUrl yields the path each operation binding records.
 */
package system.Web.Services.Description;

import system.Decimal;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Web.Services.Protocols.HttpServerProtocol;
import system.Web.Services.Protocols.SoapHeaderAttribute;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Xml.Schema.XmlSchema;
import system.Xml.Schema.XmlSchemaComplexContent;
import system.Xml.Schema.XmlSchemaComplexContentRestriction;
import system.Xml.Schema.XmlSchemaComplexType;
import system.Xml.Schema.XmlSchemaElement;
import system.Xml.Schema.XmlSchemaSequence;
import system.Xml.XmlQualifiedName;
import system.string;

public abstract class HttpProtocolReflector extends ProtocolReflector {
	public final static String AN_iNET = "system.web.services";
	
	private MimeReflector[] reflectors;
	
	public HttpProtocolReflector() {
		// Each reflector class is loaded on first use and then reused. A class that cannot be
		// found raises NoClassDefFoundError out of the constructor, since this happens before the
		// try.
		Class[] mimeReflectorTypes = {
			mimeXmlReflectorClass != null ? mimeXmlReflectorClass : (mimeXmlReflectorClass = loadClass("system.Web.Services.Description.MimeXmlReflector")),
			mimeFormReflectorClass != null ? mimeFormReflectorClass : (mimeFormReflectorClass = loadClass("system.Web.Services.Description.MimeFormReflector"))
		};
		
		MimeReflector reflector = null;
		try {
			this.reflectors = new MimeReflector[mimeReflectorTypes.length];
			for(int i = 0; i < mimeReflectorTypes.length; i++) {
				// Needs a public no-argument constructor. If one reflector fails, the exception is
				// printed and the remaining slots stay null.
				reflector = (MimeReflector)mimeReflectorTypes[i].newInstance();
				// Each reflector gets this object as its reflection context.
				reflector.set_ReflectionContext(this);
				reflectors[i] = reflector;
			}
		} catch(Exception e) {e.printStackTrace();}
	}
	
	/**
	 * Returns true as soon as a SoapHeaderAttribute on the method is marked required. A failed
	 * attribute lookup counts as having none.
	 */
	public boolean IsSoapHeaderRequired() {
		Object[] attributes = null;
		try {
			attributes = get_Method().GetCustomAttributes(Type.GetType("System.Web.Services.Protocols.SoapHeaderAttribute,system.web.services", null));
		} catch(Exception e) {}
		if(attributes == null) return false;
		
		// A required SOAP header attribute makes the header required
		SoapHeaderAttribute soapHeaderAttribute = null;
		for(int i = 0; i < attributes.length; i++) {
			if(attributes[0] != null) {
				soapHeaderAttribute = (SoapHeaderAttribute)attributes[i];
				if(soapHeaderAttribute.get_Required()) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	/**
	 * Runs every MIME reflector rather than stopping at the first success, so each can add its own
	 * parameter description. The result is true if at least one accepted.
	 */
	public boolean ReflectMimeParameters() {
		boolean returnvalue = false;
		for(int i = 0; i < reflectors.length; i++) {
			if(reflectors[i].ReflectParameters()) {
				returnvalue = true;
			}
		}
		
		return returnvalue;
	}
	
	/**
	 * A void return succeeds after calling get_OutputMessage, without asking any reflector.
	 * Otherwise the first reflector that reflects the return wins, and the loop stops there.
	 */
	public boolean ReflectMimeReturn() {
		boolean returnvalue = false;
		if(!get_Method().get_ReturnType().get_Name().equals("VOid") && !get_Method().get_ReturnType().get_Name().equals("void")) {
			returnvalue = false;
			for(int i = 0; i < reflectors.length; i++) {
				if(reflectors[i].ReflectReturn()) {
					returnvalue = true;
					break;
				}
			}
		} else {
			get_OutputMessage();
			return true;
		}
		
		return returnvalue;
	}
	
	/**
	 * Adds one input message part per in-parameter, typed as xs:string, except arrays, which use a
	 * shared StringArray type. For arrays, the namespace is the default namespace plus
	 * AbstractTypes with exactly one slash between them: both "ns" and "ns/" give
	 * "ns/AbstractTypes".
	 */
	public void ReflectStringParametersMessage() {
		Message message = null;
		ParameterInfo paramInfo = null;
		MessagePart messagePart = null;
		String namespaceName = "";
		String typeName = "";
		XmlSchema schema = null;
		XmlSchemaElement schemaBaseElement = null;
		XmlSchemaSequence schemaSequence = null;
		XmlSchemaComplexContentRestriction schemaContentRestriction = null;
		XmlSchemaComplexContent schemaComplexContent = null;
		XmlSchemaComplexType schemaComplexType = null;
		ParameterInfo[] infos = null;
		int i = 0;
		
		message = get_InputMessage();
		infos = get_Method().get_InParameters();
		
		for(i = 0; i < infos.length; i++) {
			paramInfo = infos[i];
			messagePart = new MessagePart();
			messagePart.set_Name(paramInfo.get_Name());
			
			if(paramInfo.get_ParameterType().get_IsArray()) {
				namespaceName = get_DefaultNamespace();
				if(string.EndsWith(namespaceName, "/")) namespaceName = string.Concat(namespaceName, "AbstractTypes"); else namespaceName = string.Concat(namespaceName, "/AbstractTypes");
				typeName = "StringArray";
				
				// StringArray is defined only when no schema exists yet for that namespace, so
				// later array parameters and methods reuse the first definition.
				schema = get_ServiceDescription().get_Types().get_Schemas().get_Item(namespaceName);
				if(schema == null) {
					schema = new XmlSchema();
					schema.set_TargetNamespace(namespaceName);
					get_ServiceDescription().get_Types().get_Schemas().Add(schema);
					
					// xs:complexType
						// xs:complexContent
							// xs:restriction base="soapenc:Array"
								// xs:sequence
									// xs:element minOccurs="0" maxOccurs="unbounded" name="String"
										// type="xs:string"
					
					schemaBaseElement = new XmlSchemaElement();
					schemaBaseElement.set_Name("String");
					schemaBaseElement.set_SchemaTypeName(new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"));
					schemaBaseElement.set_MinOccurs(new Decimal(0));
					schemaBaseElement.set_MaxOccurs(new Decimal(-1, -1, -1, false, (byte)0));
					
					schemaSequence = new XmlSchemaSequence();
					schemaSequence.get_Items().Add(schemaBaseElement);
					
					schemaContentRestriction = new XmlSchemaComplexContentRestriction();
					schemaContentRestriction.set_BaseTypeName(new XmlQualifiedName("Array", "http://schemas.xmlsoap.org/soap/encoding/"));
					schemaContentRestriction.set_Particle(schemaSequence);
					
					schemaComplexContent = new XmlSchemaComplexContent();
					schemaComplexContent.set_Content(schemaContentRestriction);
					
					schemaComplexType = new XmlSchemaComplexType();
					schemaComplexType.set_Name(typeName);
					schemaComplexType.set_ContentModel(schemaComplexContent);
					
					schema.get_Items().Add(schemaComplexType);
				}
				
				messagePart.set_Type(new XmlQualifiedName(typeName, namespaceName));
			} else messagePart.set_Type(new XmlQualifiedName("string", "http://www.w3.org/2001/XMLSchema"));
			
			message.get_Parts().Add(messagePart);
		}
	}
	
	/**
	 * Fails only when HttpServerProtocol reports that the method's parameters cannot go in a URL.
	 * Otherwise it builds the string parameter message and adds an HttpUrlEncodedBinding to the
	 * operation's input. An exception in those steps is printed and still counts as success.
	 */
	public boolean ReflectUrlParameters() {
		boolean returnvalue = false;
		
		if(!HttpServerProtocol.AreUrlParametersSupported(get_Method())) return false;
		
		try {
			ReflectStringParametersMessage();
			get_OperationBinding().get_Input().get_Extensions().Add(new HttpUrlEncodedBinding());
			returnvalue = true;
		} catch(Exception e) {e.printStackTrace(); returnvalue = true;}
		
		return returnvalue;
	}
	
	/**
	 * Uses the WebMethodAttribute's message name when it is non-empty, otherwise the method name,
	 * with a leading slash. For a method Add, message name AddInts gives /AddInts, and no message
	 * name gives /Add.
	 */
	public String get_MethodUrl() {
		WebMethodAttribute webMethodAttribute = null;
		String messageName = "";
		
		webMethodAttribute = WebMethodReflector.GetAttribute(get_Method());
		messageName = webMethodAttribute.get_MessageName();
		
		if(messageName.length() != 0) return string.Concat("/", messageName);
		
		messageName = get_Method().get_Name();
		
		return string.Concat("/", messageName);
	}
	
	public MimeReflector[] get_Reflectors() {	return reflectors;	}
	public void set_Reflectors(MimeReflector[] mimereflectorsvalue) {	reflectors = mimereflectorsvalue;	}
	
	// Loads a reflector class by name, failing like an unresolved class literal
	private static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Shared by every instance and filled by the first constructor call that needs each class.
	 */
	private static Class mimeXmlReflectorClass = null;
	private static Class mimeFormReflectorClass = null;
}
