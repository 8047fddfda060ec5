/*
 * Abstract base for protocol-specific WSDL importers. `Initialize` supplies the
 * `ServiceDescriptionImporter`, and the schema, description and style getters delegate to it.
 * `MoveToBinding` sets a cursor of service, port, port type and binding, and the plain getters
 * expose that cursor to subclasses. The warning methods add bit flags to `warnings`. `Initialize`
 * must run before any delegating getter, and `warnings` must be non-null before any warning method
 * runs.
 */
package system.Web.Services.Description;

import system.Objectpeer;
import system.Web.Services.Res;
import system.Xml.Serialization.CodeIdentifier;
import system.Xml.Serialization.CodeIdentifiers;
import system.Xml.Serialization.XmlSchemas;
import system.exception;

public abstract class ProtocolImporter extends Objectpeer
{
	public static final String AN_iNET = "system.web.services";
	
	private ServiceDescriptionImporter importer;
	private ServiceDescriptionImportWarnings warnings;
	private Service service;
	private Port port;
	private PortType portType;
	private Binding binding;
	private Operation operation;
	private OperationBinding operationBinding;
	private Message inputMessage;
	private Message outputMessage;
	private String className;
	private CodeIdentifiers identifiers;
	private boolean anyPorts;
	private int bindingCount;
	
	public XmlSchemas get_AbstractSchemas()
	{ return importer.get_AbstractSchemas(); }

	public Binding get_Binding()
	{ return binding; }

	public String get_ClassName()
	{ return className; }

	public CodeIdentifiers get_ClassNames()
	{ return identifiers; }

	public XmlSchemas get_ConcreteSchemas()
	{ return importer.get_ConcreteSchemas(); }

	public Message get_InputMessage()
	{ return inputMessage; }

	/**
	 * Needs the current operation set. It turns the WSDL operation name into a valid code
	 * identifier.
	 */
	public String get_MethodName()
	{ return CodeIdentifier.MakeValid(get_Operation().get_Name()); }

	public Operation get_Operation()
	{ return operation; }

	public OperationBinding get_OperationBinding()
	{ return operationBinding; }


	public Message get_OutputMessage()
	{ return outputMessage; }

	public Port get_Port()
	{ return port; }

	public PortType get_PortType()
	{ return portType; }

	public abstract String get_ProtocolName();

	public XmlSchemas get_Schemas()
	{ return importer.get_AllSchemas(); }

	public Service get_Service()
	{ return service; }

	public ServiceDescriptionCollection get_ServiceDescriptions()
	{ return importer.get_ServiceDescriptions(); }

	public ServiceDescriptionImportStyle get_Style()
	{ return importer.get_Style(); }

	public ServiceDescriptionImportWarnings get_Warnings()
	{ return warnings; }

	public void set_Warnings(ServiceDescriptionImportWarnings value)
	{ warnings = value; }

	protected  void BeginNamespace()
	{
	}

	protected  void EndClass()
	{
	}

	protected  void EndNamespace()
	{
	}

	/**
	 * Each subclass decides whether the current binding belongs to its protocol.
	 */
	protected abstract boolean IsBindingSupported();
	

	/**
	 * By default every operation flow is rejected; subclasses override this to accept the flows
	 * they handle.
	 */
	protected boolean IsOperationFlowSupported(OperationFlow value)
	{
		return false;
	}
	
	
	public ProtocolImporter()
	{
	}
	
	
	/**
	 * Builds the message from the current operation binding's name, its binding's target namespace
	 * and the given error. It needs `operationBinding` and its binding chain to be set.
	 */
	public exception OperationBindingSyntaxException (String error)
	{ return new exception(Res.GetString("TheOperationBindingFromNamespaceHadInvalid3", new Object[] { this.operationBinding.get_Name(), this.operationBinding.get_Binding().get_ServiceDescription().get_TargetNamespace(), error })); }

	// The message arguments are built but only the warning flag is recorded.
	public void UnsupportedBindingWarning(String reason)
	{
		Object[] args = new Object[] { get_Binding().get_Name(), get_Binding().get_ServiceDescription().get_TargetNamespace(), reason };
		// The bit is ORed into the existing flags, so earlier warnings are kept. For example,
		// flags of 8 become 24. The cast needs `warnings` to be non-null.
		this.warnings = new ServiceDescriptionImportWarnings(((system.Enum) this.warnings).value__ | 16);
	}

	public void UnsupportedOperationBindingWarning(String reason)
	{
		Object[] args = new Object[] { this.operationBinding.get_Name(), this.operationBinding.get_Binding().get_ServiceDescription().get_TargetNamespace(), reason };
		// Sets bit 8, the same bit that `UnsupportedOperationWarning` sets, so the two cases
		// cannot be told apart in the flags.
		this.warnings = new ServiceDescriptionImportWarnings(((system.Enum) this.warnings).value__ | 8);
	}

	public void UnsupportedOperationWarning(String reason)
	{
		Object[] args = new Object[] { this.operation.get_Name(), this.operation.get_PortType().get_ServiceDescription().get_TargetNamespace(), reason };
		this.warnings = new ServiceDescriptionImportWarnings(((system.Enum) this.warnings).value__ | 8);
	}

	
	ServiceDescriptionImporter get_ServiceImporter()
	{ return this.importer; }


	private void GenerateClassForBinding()
	{
	}

	/**
	 * Must be called before `get_Schemas`, `get_Style` and the other delegating getters, which
	 * dereference `importer`.
	 */
	void Initialize(ServiceDescriptionImporter importer)
	{ this.importer = importer; }

	private void MoveToBinding(Service service, Port port,  Binding binding, PortType type)
	{
		this.service = service;			this.port = port;
		this.portType = type;
		this.binding = binding;
	}

	/**
	 * This overload is for a binding reached without a service. It clears service and port so that
	 * values from an earlier binding are not exposed.
	 */
	private void MoveToBinding(Binding binding, PortType type)
	{
		this.service = null;
		this.port = null;
		this.portType = type;
		this.binding = binding;
	}

	private void MoveToOperation(Operation operation)
	{
	}

	private void NoMethodsGeneratedWarning()
	{
		// Adds flag 32 and keeps any bits already set.
		this.warnings = new ServiceDescriptionImportWarnings(((system.Enum) this.warnings).value__ | 32);
	}

	public exception OperationSyntaxException(String error)
	{
		// Needs the current operation and its port type's service description, whose names and
		// namespace fill the message.
		return new exception (Res.GetString("TheOperationFromNamespaceHadInvalidSyntax3", new Object[] { this.operation.get_Name(), this.operation.get_PortType().get_Name(), this.operation.get_PortType().get_ServiceDescription().get_TargetNamespace(), error }));
	}

}
