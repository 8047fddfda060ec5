/*
 * Builds the SOAP parts of a WSDL description for a web service. BeginClass adds a SOAP binding to
 * the binding, when there is one, and always adds a SOAP address to the port. For each method,
 * ReflectMethod reflects it through SoapReflector and adds a SOAP operation binding. It then calls
 * CreateMessage for the input and, unless the method is one-way, the output; CreateMessage picks
 * CreateEncodedMessage or CreateLiteralMessage. Last, CreateHeaderMessages adds the header
 * messages. The SOAP exporter and SOAP importer are created on first use and cached in fields, so
 * every call on one reflector shares them and writes into the same schema collection.
 */
package system.Web.Services.Description;

import java.util.Vector;

import system.Collections.arrayList;
import system.Reflection.ParameterInfo;
import system.Type;
import system.Web.Services.Configuration.WebServicesConfiguration;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Web.Services.Protocols.SoapParameterStyle;
import system.Web.Services.Protocols.SoapReflectedHeader;
import system.Web.Services.Protocols.SoapReflectedMethod;
import system.Web.Services.Protocols.SoapReflector;
import system.Web.Services.Protocols.SoapRpcServiceAttribute;
import system.Web.Services.WebMethodReflector;
import system.Xml.Serialization.SoapReflectionImporter;
import system.Xml.Serialization.SoapSchemaExporter;
import system.Xml.Serialization.XmlMemberMapping;
import system.Xml.Serialization.XmlMembersMapping;
import system.Xml.XmlQualifiedName;
import system.activator;
import system.string;

public class SoapProtocolReflector extends ProtocolReflector
{
	private arrayList mappings;
	/**
	 * Stays null until AllowExtensionsToReflectMethod finds configured extension reflector types;
	 * after that the instances are reused on every later call.
	 */
	private SoapExtensionReflector[] extensions;
	public SoapReflectedMethod soapMethod;
	public static final String AN_iNET = "system.web.services";
	private Vector<Type> storeHeaderType = new Vector<Type>();
	 
	public SoapProtocolReflector() 
	{
		mappings = new arrayList();
	}

	public SoapReflectedMethod get_SoapMethod()
	{
		return soapMethod;
	}


	// <summary>
    // Reflect on class with respect to WSDL information.
    // </summary>
	public void BeginClass()
	{
		SoapBinding soapBind = null;
		SoapAddressBinding soapAddressBind = null; 

		// Without a binding, only the SOAP address extension is added to the port.
		if (get_Binding() != null) {
			soapBind = new SoapBinding();

			soapBind.set_Transport("http://schemas.xmlsoap.org/soap/http");
			
			// The service attribute is tested for being an RPC service attribute; the conditional
			// yields null for any other attribute type.
			if ((SoapReflector.GetSoapServiceAttribute(get_ServiceType()) instanceof SoapRpcServiceAttribute ? 
					(SoapRpcServiceAttribute)SoapReflector.GetSoapServiceAttribute(get_ServiceType()) : 
											null) != null)
			{
				soapBind.set_Style(SoapBindingStyle.Rpc);
			}
			else
			{
				soapBind.set_Style(SoapBindingStyle.Document);
			}
			soapBind.set_Style(SoapBindingStyle.Document);

			get_Binding().get_Extensions().Add(soapBind);

			// The call to get_SoapImporter creates and caches the importer here if no earlier call
			// has done so.
			SoapReflector.IncludeTypes(get_Methods(), get_SoapImporter());
		}
		// The address is added whether or not a binding exists, and takes the service URL as its
		// location.
		soapAddressBind = new SoapAddressBinding();
		soapAddressBind.set_Location(get_ServiceUrl());
		get_Port().get_Extensions().Add(soapAddressBind);
	}

	// <summary>
    // Sets the WSDL structure of the input/output Messages
    // associated with the SOAP/encoded Methods
    // </summary>
	public void CreateEncodedMessage(
			Message message, 
			MessageBinding messageBinding,
			XmlMembersMapping members, 
			boolean wrapped)
	{
		MessagePart wrappedPart,itemPart;
		wrappedPart = null;
		itemPart = null;
		int i = 0;
		XmlMemberMapping memberMap = null;
		SoapBodyBinding bodyBinding= null;
		// The mapping is exported through the cached SOAP exporter, which writes into the schemas
		// of this service description's types section.
		get_SoapExporter().ExportMembersMapping(members, wrapped);

		if (!wrapped)
		{
			// Unwrapped: each member becomes its own part, named by its element name and typed by
			// its XSD type. For example, two members give two parts.
			for (i = 0; i < members.get_Count(); i++)
			{
				memberMap = members.get_Item(i);
				itemPart = new MessagePart();
				itemPart.set_Name( memberMap.get_ElementName());
				itemPart.set_Type(new XmlQualifiedName(
									memberMap.get_TypeName(), 
									memberMap.get_TypeNamespace() 
									));

				message.get_Parts().Add(itemPart);
			}
		}
		else{
			// Wrapped: a single part named "parameters" stands for the whole mapping and is typed
			// by the mapping's own type name and namespace.
			wrappedPart = new MessagePart();
			wrappedPart.set_Name("parameters");
			wrappedPart.set_Type(new XmlQualifiedName(
										members.get_TypeName_bak(),
										members.get_TypeNamespace_bak() 
										));

			message.get_Parts().Add(wrappedPart);
		}

		bodyBinding = new SoapBodyBinding();
		// 1 = encoded
		bodyBinding.set_Use( new SoapBindingUse (
								1L ));
		// Encoded bodies carry the SOAP encoding style and take their namespace from the mapping's
		// type namespace.
		bodyBinding.set_Encoding("http://schemas.xmlsoap.org/soap/encoding/");
		bodyBinding.set_Namespace(members.get_TypeNamespace_bak());
		messageBinding.get_Extensions().Add(bodyBinding);
	}

	
	
	// <summary>
    // Sets the HeaderMesssages with respect to WSDL information related to SoapHeaders
    // </summary>
	public void CreateHeaderMessages(
			String methodName, 
			SoapBindingUse use,
			XmlMembersMapping inHeaderMappings, 
			XmlMembersMapping outHeaderMappings,
			SoapReflectedHeader[] headers)
	{
		int i=0;
		int j=0;		 
		int m=0;
		SoapReflectedHeader reflectHeader = null;
		XmlMemberMapping memberMap=null;
		MessagePart part=null;
		Message message=null;
		SoapHeaderBinding headerBinding=null;
		// When both mappings are null there are no headers to describe, so no header message or
		// binding is added.
		if((inHeaderMappings==null) && (outHeaderMappings==null)){ 
			return;
		}
		
		// Encoded headers are exported as SOAP types; literal headers are exported as schema
		// elements, matching the part kind chosen below.
		if (use.value__==SoapBindingUse.Encoded.value__){
			get_SoapExporter().ExportMembersMapping(inHeaderMappings, false);
			if (outHeaderMappings!=null)
				get_SoapExporter().ExportMembersMapping (outHeaderMappings, false);
		}
		else
		{
			get_SchemaExporter().ExportMembersMapping(inHeaderMappings);
			if (outHeaderMappings!=null)
				get_SchemaExporter().ExportMembersMapping(outHeaderMappings);
		}
		// direction flags: 1 = in, 2 = out
		for (i = 0, j = 0, m = 0; m < headers.length; m++)
		{
			reflectHeader = headers[m];
			if (reflectHeader.custom)
			{
				if (((system.Enum) reflectHeader.direction).value__ == 2)
					memberMap = outHeaderMappings.get_Item(j++);
				else if (((system.Enum) reflectHeader.direction).value__ == 1)
					memberMap = inHeaderMappings.get_Item(i++);
				else // inout or bidirectional
				{
					memberMap = inHeaderMappings.get_Item(i++);
					j++;
				}
				part = new MessagePart();
				part.set_Name(memberMap.get_ElementName());
				if (use.value__ == SoapBindingUse.Encoded.value__)
					part.set_Type(new XmlQualifiedName(
										memberMap.get_TypeName(),
										memberMap.get_TypeNamespace() 
										));
				else
					part.set_Element(new XmlQualifiedName(
											memberMap.get_ElementName(),
											memberMap.get_Namespace() 
											));

				message = new Message();
				// The message name joins the method name and the part name, so method "Get" with
				// header part "Auth" gives "GetAuth".
				message.set_Name(methodName.concat(part.get_Name()));
				message.get_Parts().Add(part);
				get_HeaderMessages().Add(message);
				headerBinding = new SoapHeaderBinding();
				// The header binding refers to the message by name within the target namespace of
				// the binding's service description.
				headerBinding.set_Message(new XmlQualifiedName(
												message.get_Name(),
												this.get_Binding().get_ServiceDescription().get_TargetNamespace() ));
				headerBinding.set_Part (part.get_Name());
				headerBinding.set_Use(use);
				if (use.value__ == SoapBindingUse.Encoded.value__)
					headerBinding.set_Encoding("http://schemas.xmlsoap.org/soap/encoding/");
				// The direction is tested bit by bit, so a value of 3 adds the same header binding
				// to both the input and the output.
				if ((((system.Enum) reflectHeader.direction).value__ & 1) != 0)
					get_OperationBinding().get_Input().get_Extensions().Add(headerBinding);
				if ((((system.Enum) reflectHeader.direction).value__ & 2) != 0)
					get_OperationBinding().get_Output().get_Extensions().Add(headerBinding);
			}
		}
	}

	

	// <summary>
    // Sets the WSDL structure of the input/output Messages
    // associated with the Document Methods
    // </summary>
	public void CreateLiteralMessage(
			Message message, 
			MessageBinding messageBinding,
			XmlMembersMapping members, 
			boolean wrapped)
	{
		String anyTypeName = "";
		MessagePart anyPart = null;
		MessagePart wrappedPart = null;
		MessagePart memberPart = null;
		int i = 0;
		XmlMemberMapping memberMapping = null;
		SoapBodyBinding bodyBinding = null;
		// Special case: a single unwrapped "any" member with an empty element name. An any type is
		// exported for its namespace, the mapping itself is not exported, and one part named by
		// the member is typed with that any type.
		if (members.get_Count() == 1 && members.get_Item(0).get_Any() && string.get_Length(members.get_Item(0).get_ElementName()) == 0 && !wrapped)
		{
			anyTypeName = get_SchemaExporter().ExportAnyType(members.get_Item(0).get_Namespace());
			anyPart = new MessagePart();
			anyPart.set_Name(members.get_Item(0).get_MemberName());
			anyPart.set_Type(new XmlQualifiedName(anyTypeName, members.get_Item(0).get_Namespace()));
			message.get_Parts().Add(anyPart);
		}
		else {
			get_SchemaExporter().ExportMembersMapping(members);
			if (wrapped)
			{
				// Wrapped literal messages have one "parameters" part that refers to the mapping's
				// element rather than to a type.
				wrappedPart = new MessagePart();
				wrappedPart.set_Name("parameters");
				wrappedPart.set_Element( new XmlQualifiedName(
										members.get_ElementName_bak(),
										members.get_Namespace_bak() 
										));
				message.get_Parts().Add(wrappedPart);
			}
			else {
				// Bare literal messages have one part per member, named by the member name and
				// pointing to that member's element.
				for (i = 0; i < members.get_Count(); i++)
				{
					memberMapping = members.get_Item(i);
					memberPart = new MessagePart();
					memberPart.set_Name(memberMapping.get_MemberName());
					memberPart.set_Element(new XmlQualifiedName(
									memberMapping.get_ElementName(), 
									memberMapping.get_Namespace() 
									));
					message.get_Parts().Add(memberPart);
				}
			}

		}
		bodyBinding = new SoapBodyBinding();
		// 2 = literal
		bodyBinding.set_Use(new SoapBindingUse(2L));
			messageBinding.get_Extensions().Add(bodyBinding);
	}

	
	
	// <summary>
    // Sets the WSDL structure of the input/output Messages
    // associated with the Methods
    // </summary>
	public void CreateMessage(
			boolean rpc, 
			SoapBindingUse use, 
			SoapParameterStyle paramStyle,
			Message message, 
			MessageBinding messageBinding, 
			XmlMembersMapping members)
	{
		boolean wrapped = false;
		boolean isEncoded = false;
		// The local isEncoded is true only for a non-null parameter style other than Bare. Encoded
		// use wraps only when isEncoded is true and the method is not RPC; literal use wraps
		// whenever isEncoded is true. Example: an RPC method with Wrapped style and encoded use
		// gets wrapped = false, so one part per member.
		if (paramStyle != null && paramStyle.value__ != SoapParameterStyle.Bare.value__)
			isEncoded = true;
			if (use.value__ == SoapBindingUse.Encoded.value__)
			{
				wrapped = (isEncoded)? !rpc : false;
				CreateEncodedMessage (message, messageBinding, members, wrapped);
			}
			else
			CreateLiteralMessage (message, messageBinding, members, isEncoded);
	}


		 


	/**
	 * Returns the method's parameter names in declaration order; a method with no parameters gives
	 * an empty array.
	 */
	private static String[] GetParameterOrder(LogicalMethodInfo methodInfo)
		{
			ParameterInfo[] paraInfos = null;
			String[] strs = null;
			
			paraInfos = methodInfo.get_Parameters();

			strs = new String[ paraInfos.length ];

			for (int i = 0; i < paraInfos.length; i++) 
			{
				strs[i] = paraInfos[i].get_Name();
			}

			return strs;
	}

	
	
	// <summary>
    // Reflect on methods with respect to WSDL information.
    // </summary>
	public boolean ReflectMethod()
	{
		int styleValue = 0;
		SoapReflectedMethod reflectMethod = null;
		SoapOperationBinding operationBinding = null;
		reflectMethod = SoapReflector.ReflectMethod(
								get_Method(), 
								false, 
								get_ReflectionImporter(), 
								get_SoapImporter(), 
								get_DefaultNamespace());

		WebMethodReflector.GetAttribute( get_Method() );
		
		// The SOAP action from the reflected method goes on a new operation binding, which is
		// added to this method's operation binding below.
		operationBinding = new SoapOperationBinding();
		operationBinding.set_SoapAction(reflectMethod.action);

		// style 1 = document, 2 = rpc
		if (! reflectMethod.rpc)
		{

			styleValue = 1;
		}

		else
		{

			styleValue = 2;
		}


		operationBinding.set_Style( new SoapBindingStyle( styleValue ));

		get_OperationBinding().get_Extensions().Add(operationBinding);

		CreateMessage(
				reflectMethod.rpc, 
				reflectMethod.use, 
				reflectMethod.paramStyle,
				get_InputMessage(), 
				get_OperationBinding().get_Input(), 
				reflectMethod.requestMappings);

		// One-way methods get no output message.
		if (! reflectMethod.oneWay)
		{
			CreateMessage(
					reflectMethod.rpc, 
					reflectMethod.use, 
					reflectMethod.paramStyle,
					get_OutputMessage(), 
					get_OperationBinding().get_Output(), 
					reflectMethod.responseMappings);
		}

		CreateHeaderMessages(
				reflectMethod.name, 
				reflectMethod.use, 
				reflectMethod.inHeaderMappings,
				reflectMethod.outHeaderMappings,
				reflectMethod.headers);

		// The parameter order is set only for RPC methods that have out parameters; other
		// operations are left unchanged.
		if ((reflectMethod.rpc && reflectMethod.methodInfo.get_OutParameters().length > 0)) 
		{
			get_Operation().set_ParameterOrder( GetParameterOrder(reflectMethod.methodInfo ));
		}

		return true;
	}

	

	public void AllowExtensionsToReflectMethod()
	{
		Type[] types = null;
		int i = 0;
		int j = 0;
		SoapExtensionReflector extensionRef = null;
		SoapExtensionReflector reflector = null;
		SoapExtensionReflector[] extensionRefs = null;
		// The reflector types are read from the current configuration only while no instances are
		// cached. A null or empty type list returns early without caching, so the configuration is
		// read again on the next call.
		if (extensions == null)
		{
			types = WebServicesConfiguration.get_Current(null).get_SoapExtensionReflectorTypes();
			if (types == null)
				return;
			if (types.length == 0)
				return;
			extensions = new SoapExtensionReflector[types.length];
			for (i = 0; i < extensions.length; i++)
			{
				extensionRef = (SoapExtensionReflector) activator.CreateInstance(types[i]);
				// Each extension gets this reflector as its context, through which it can reach
				// the method currently being reflected.
				extensionRef.set_ReflectionContext(this);
				extensions[i] = extensionRef;
			}
		}
		extensionRefs = extensions;
		// Every extension reflector runs in configuration order, for the method that is current
		// when this is called.
		for (j = 0; j < extensionRefs.length; j++)
		{
			reflector = extensionRefs[j];
			reflector.ReflectMethod();
		}
	}
	
	
	
	
	// <summary>
    // Creates a a binding Element for SOAP for a Method.
    // </summary>
	public String ReflectMethodBinding()
	{
		// The method's binding name comes from SoapReflector.
		return SoapReflector.GetSoapMethodBinding( get_Method() ); 
	}

	public String get_ProtocolName() 
	{ 
		return "Soap"; 
	}

public SoapSchemaExporter soapExporter;


	/**
	 * Built on the first call over the schema collection of the service description's types, then
	 * returned unchanged on every later call.
	 */
	public SoapSchemaExporter get_SoapExporter()
	{
		if (soapExporter != null)
			return soapExporter;
		soapExporter = new SoapSchemaExporter(get_ServiceDescription().get_Types().get_Schemas());
		return soapExporter;
	}

public SoapReflectionImporter soapImporter;	
/**
 * Built on the first call from the default namespace and from whether the service type defaults to
 * encoded use, then cached.
 */
public SoapReflectionImporter get_SoapImporter()
	{
		if (soapImporter != null)
			return soapImporter;
		soapImporter = SoapReflector.CreateSoapImporter( get_DefaultNamespace(), SoapReflector.ServiceDefaultIsEncoded (get_ServiceType () ));
		return soapImporter;
	}

}
