/*
 * Abstract base that builds WSDL elements from a service's reflected web methods. `Reflect` groups
 * the methods by the key from `ReflectMethodBinding`, then calls `ReflectBinding` once per group.
 * That call creates the port, port type and binding, then runs the subclass hook `ReflectMethod`
 * for each method. During that hook, `get_InputMessage`, `get_OutputMessage` and
 * `get_HeaderMessages` lazily create messages that are committed only when the hook returns true.
 * The cursor fields are reset for each method. `Initialize` must run before `Reflect`.
 */
package system.Web.Services.Description;

import java.util.Enumeration;
import java.util.Hashtable;

import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.Objectpeer;
import system.Type;
import system.Web.Services.Protocols.LogicalMethodInfo;
import system.Web.Services.WebMethodAttribute;
import system.Web.Services.WebMethodReflector;
import system.Web.Services.WebServiceBindingAttribute;
import system.Web.Services.WebServiceBindingReflector;
import system.Xml.Serialization.CodeIdentifiers;
import system.Xml.Serialization.XmlReflectionImporter;
import system.Xml.Serialization.XmlSchemaExporter;
import system.Xml.Serialization.XmlSchemas;
import system.Xml.XmlQualifiedName;
import system.string;

public abstract class ProtocolReflector extends Objectpeer 
{
	public static final String AN_iNET = "system.web.services";
	
	private ServiceDescriptionReflector reflector;

    private Port port;
    private PortType portType;
    private Binding binding;
    private MessageCollection headerMessages;
    private Operation operation;
    private OperationBinding operationBinding;
    private Message inputMessage;
    private Message outputMessage;
    private WebMethodAttribute methodAttr;
    private LogicalMethodInfo method;
    private String bindingSoapNamespace;
    private ServiceDescription bindingServiceDescription;  // if doc is split into multiple, this is the portType descr.
    private CodeIdentifiers portNames;

	public Binding get_Binding() 
	{
		return binding;
	}

	public String get_DefaultNamespace() 
	{
		return reflector.get_ServiceAttribute().get_Namespace();
	}

	public MessageCollection get_HeaderMessages() 
	{
		// Created lazily in the binding's service description. `ReflectBinding` resets it to null
		// for each method, so every method starts with an empty set.
		if (headerMessages == null) 
		{
			headerMessages = new MessageCollection(bindingServiceDescription);
		}
		return headerMessages;
	}

	public Message get_InputMessage() 
	{
		// Cached for the current method, so repeated calls add the operation input and the input
		// binding only once.
		if (inputMessage != null)
			return inputMessage;

        String inputName = null;
		// The message name is taken from the attribute's `MessageName` when set, otherwise from
		// the method name. The `wrapper` flag is true only when these differ. For example, a
		// method `Add` with `MessageName` "AddInts" and protocol name P gives a message
		// "AddIntsPIn", and the input and input binding are named "AddInts".
		if (methodAttr.get_MessageName().length() != 0)
			inputName = methodAttr.get_MessageName();
		else
			inputName = get_Method().get_Name();
        
        String baseName = inputName;
        boolean wrapper = string.op_Inequality_Boolean(baseName, get_Method().get_Name());

        inputMessage = new Message();
        inputMessage.set_Name(baseName.concat(get_ProtocolName()).concat("In"));

        OperationInput opin = new OperationInput();
        if ( wrapper )
        { opin.set_Name(baseName); }
        opin.set_Message(new XmlQualifiedName(inputMessage.get_Name(), bindingServiceDescription.get_TargetNamespace()));
        // The input is attached to the operation now. The message itself is added to the
        // description only if `ReflectMethod` returns true.
        operation.get_Messages().Add(opin);
        get_OperationBinding().set_Input(new InputBinding());
        if ( wrapper ) { get_OperationBinding().get_Input().set_Name(baseName); }

        return inputMessage;
    }
    
	public Message get_OutputMessage() 
	{
		if (outputMessage != null)
			return outputMessage;

		String outputName = null;
		if (string.get_Length(methodAttr.get_MessageName()) != 0)
			outputName = methodAttr.get_MessageName();
		else
			outputName = get_Method().get_Name();

		String baseName = outputName;
        boolean wrapper = string.op_Inequality_Boolean(baseName, get_Method().get_Name());
        
		outputMessage = new Message();
		// Naming follows the input case, with an "Out" suffix and the same `wrapper` rule.
		outputMessage.set_Name(string.Concat(baseName, get_ProtocolName(), "Out"));
        OperationOutput opout = new OperationOutput();
        if ( wrapper )
        { opout.set_Name(baseName); }
		opout.set_Message(new XmlQualifiedName(outputMessage.get_Name(), bindingServiceDescription.get_TargetNamespace()));
		operation.get_Messages().Add(opout);
		get_OperationBinding().set_Output(new OutputBinding());
        if ( wrapper ) { get_OperationBinding().get_Output().set_Name(baseName); }
		return outputMessage;
	}

	public LogicalMethodInfo get_Method() 
	{
		return method;
	}

	public WebMethodAttribute get_MethodAttribute() 
	{
		return methodAttr;
	}

	public LogicalMethodInfo[] get_Methods() 
	{
		return reflector.get_Methods();
	}

	public Operation get_Operation() 
	{
		return operation;
	}

	public OperationBinding get_OperationBinding() 
	{
		return operationBinding;
	}

	public Port get_Port() 
	{
		return port;
	}

	public PortType get_PortType() 
	{
		return portType;
	}

	public abstract String get_ProtocolName() ;

	public XmlReflectionImporter get_ReflectionImporter() 
	{
		return reflector.get_ReflectionImporter();
	}

	public XmlSchemaExporter get_SchemaExporter() 
	{
		return reflector.get_SchemaExporter();
	}

	public XmlSchemas get_Schemas() 
	{
		return reflector.get_Schemas();
	}

	public Service get_Service() 
	{
		return reflector.get_Service();
	}

	public ServiceDescription get_ServiceDescription() 
	{
		return reflector.get_ServiceDescription();
	}

	public ServiceDescriptionCollection get_ServiceDescriptions() 
	{
		return reflector.get_ServiceDescriptions();
	}

	public Type get_ServiceType() 
	{
		return reflector.get_ServiceType();
	}

	public String get_ServiceUrl() 
	{
		return reflector.get_ServiceUrl();
	}

	protected  void BeginClass() 
	{
	}

	protected  void EndClass() 
	{
	}

	public ServiceDescription GetServiceDescription(String ns) 
	{
		// Linear search by target namespace. If there is no match, it creates and registers a new
		// description, so later calls with the same namespace return that same object.
		for (int i = 0; i < get_ServiceDescriptions().get_Count(); i++) 
		{
			ServiceDescription serviceDesc = get_ServiceDescriptions().get_Item(i);
			if (serviceDesc.get_TargetNamespace().equals(ns)) 
			{
				return serviceDesc;
			}
		}
		ServiceDescription serviceDesc = new ServiceDescription();
		serviceDesc.set_TargetNamespace(ns);
		get_ServiceDescriptions().Add(serviceDesc);

		return serviceDesc;
	}

	protected abstract boolean ReflectMethod() ;

	/**
	 * The default key is empty, which puts every method into one binding that uses a default
	 * `WebServiceBindingAttribute`.
	 */
	protected String ReflectMethodBinding() 
	{
		return "";
	}
	
	/**
	 * Holds the binding attribute and the methods that share one binding key.
	 */
	public class ReflectedBinding extends Objectpeer
	{
		public static final String AN_iNET = "system.web.services";
		
		public WebServiceBindingAttribute bindingAttr;
        public arrayList methodList;
	}
	
	
	
	ServiceDescriptionReflector get_Reflector() 
	{
		return reflector;
	}
	
	private void AddImport(String ns, String location) 
	{
		IEnumerator enumimports = get_ServiceDescription().get_Imports().GetEnumerator();
		while (enumimports.MoveNext_IEnumerator()) 
		{
			Import import1 = (Import)enumimports.get_Current_IEnumerator();
			// An import with both the same namespace and the same location is not added twice.
			if (import1.get_Namespace().equals(ns) && import1.get_Location().equals(location)) 
			{
				return;
			}
		}
		Import imp = new Import();
		imp.set_Namespace(ns);
		imp.set_Location(location);
		get_ServiceDescription().get_Imports().Add(imp);
	}
	
	void Initialize(ServiceDescriptionReflector reflector) 
	{
		this.reflector = reflector;
	}
	
	private void MoveToMethod(LogicalMethodInfo method) 
	{
		this.method = method;
		// The attribute read here supplies the message name used by the message getters and the
		// operation documentation.
		methodAttr = WebMethodReflector.GetAttribute(method);
	}

	public void Reflect() 
	{
		try
		{
			Hashtable bindingInfo = new Hashtable();
			String bindingKey = "";
			int methodNum = reflector.get_Methods().length;
			for (int i = 0; i < methodNum ; i++) 
			{
				LogicalMethodInfo methodinfo = reflector.get_Methods()[i];
				MoveToMethod(methodinfo);
				// A null key is changed to "" because `java.util.Hashtable` rejects null keys.
				bindingKey = ReflectMethodBinding();
				if (bindingKey == null)  
					bindingKey = "";
	
				ReflectedBinding curBinding = (ReflectedBinding)bindingInfo.get(bindingKey);
				if (curBinding == null) 
				{
					curBinding = new ReflectedBinding();
					// Only the first method seen with a key creates its entry, so that method's
					// attribute lookup fixes the binding attribute for the whole group.
					if (bindingKey.length() == 0) 
					{
						curBinding.bindingAttr = new WebServiceBindingAttribute();
					}
					else 
					{
						curBinding.bindingAttr = WebServiceBindingReflector.GetAttribute(method, bindingKey);
					}
					bindingInfo.put(bindingKey, curBinding);
				}
				if (curBinding.methodList == null)
					curBinding.methodList = new arrayList();
	
				String itemLocation = curBinding.bindingAttr.get_Location();
				String itemNamespace = curBinding.bindingAttr.get_Namespace();
				// Methods of a binding that has a location are not listed; only an import is
				// recorded. Because the attribute is fixed per key, that group's method list stays
				// empty.
				if (itemLocation == null || itemLocation.length() == 0) 
				{  // we don't have a real location
					curBinding.methodList.Add(method);
				}
				else 
				{
					AddImport(itemNamespace, itemLocation);
				}
			}
	
			// `Hashtable` key order is unspecified, so bindings, and the ports added to the
			// service, may come out in any order.
			Enumeration enumkeys = bindingInfo.keys() ;
			while (enumkeys.hasMoreElements()) 
			{
				 String key = enumkeys.nextElement().toString();
				 ReflectedBinding binding = (ReflectedBinding)bindingInfo.get(key);
				 ReflectBinding(binding);
			}
		}
		catch(Exception e)
		{
			// The first exception ends the whole pass and reaches the caller.
			throw system.exception.GetException(e);
		}
	}
	
	private void ReflectBinding(ReflectedBinding reflectedBinding) 
	{
		boolean saveBinding = false;
		String bindingName = reflectedBinding.bindingAttr.get_Name();
		String bindingNs = reflectedBinding.bindingAttr.get_Namespace();
		// Default name is the service name plus the protocol name; the default namespace is the
		// main description's target namespace.
		if (bindingName == null || bindingName.length() == 0)
			bindingName = get_Service().get_Name().concat(get_ProtocolName()); 
		if (bindingNs == null || bindingNs.length() == 0)
			bindingNs = get_ServiceDescription().get_TargetNamespace();
		port = new Port();
		port.set_Binding(new XmlQualifiedName(bindingName, bindingNs));
		port.set_Name(bindingName);
		// A port is added for every binding group, including one that only has a location.
		get_Service().get_Ports().Add(port);

   		// A located binding gets no port type or binding. Its method list is empty, so the loop
   		// below never dereferences these nulls.
   		if (reflectedBinding.bindingAttr.get_Location().length() > 0) 
   		{
            // empty port with only location
            portType = null;
            binding = null;
   		}
   		else
   		{
			portType = new PortType();
			binding = new Binding();
			portType.set_Name(bindingName);
			binding.set_Name(bindingName);
			binding.set_Type(new XmlQualifiedName(bindingName, bindingNs));
			// in case we need to split doc
			bindingServiceDescription = GetServiceDescription(bindingNs);
			// The binding namespace may differ from the main one, so the binding and port type go
			// into the description for that namespace, created if needed.
			bindingServiceDescription.get_Bindings().Add(binding);
			bindingServiceDescription.get_PortTypes().Add(portType);
   		}

		BeginClass();
		
		IEnumerator methods = reflectedBinding.methodList.GetEnumerator();
		while (methods.MoveNext_IEnumerator()) 
		{
			LogicalMethodInfo curMethod = (LogicalMethodInfo)methods.get_Current_IEnumerator();
			MoveToMethod(curMethod);
			operation = new Operation();
			operation.set_Name(curMethod.get_Name());
			operation.set_Documentation(methodAttr.get_Description());
			
			operationBinding = new OperationBinding();
			operationBinding.set_Name(operation.get_Name());

			// Clearing these makes the lazy getters build fresh messages for this method instead
			// of reusing the previous method's messages.
			inputMessage = null;
			outputMessage = null;
			headerMessages = null;
            // Only a true result commits the messages, the operation binding and the operation. On
            // false, all objects built for the method are dropped.
            if (ReflectMethod()) 
			{
				if (inputMessage != null)
					bindingServiceDescription.get_Messages().Add(inputMessage);
				if (outputMessage != null)
					bindingServiceDescription.get_Messages().Add(outputMessage);
				if (headerMessages != null) 
				{
					IEnumerator enumerator = headerMessages.GetEnumerator();
					while (enumerator.MoveNext_IEnumerator()) 
					{
						Message message = (Message)enumerator.get_Current_IEnumerator();
						bindingServiceDescription.get_Messages().Add(message);
					}
				}
				binding.get_Operations().Add(operationBinding);
				portType.get_Operations().Add(operation);
			}
		}
	}
	
}
