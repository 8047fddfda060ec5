/*
 * Models a named binding that ties a qualified type name to format extensions and operation
 * bindings, and links back to its owning ServiceDescription. Both collections are created on first
 * access with this binding as their owner. BindingCollection sets the parent link through
 * SetParent.
 */
package system.Web.Services.Description;

import system.Xml.XmlQualifiedName;

public final class Binding extends DocumentableItem {
	public String name;
	
	/**
	 * Starts as XmlQualifiedName.Empty; set_Type may store null, which get_Type turns back into
	 * Empty.
	 */
	public XmlQualifiedName type = XmlQualifiedName.Empty;
	
	public final static String AN_iNET = "system.web.services";
	
	public ServiceDescriptionFormatExtensionCollection extensions;
	public OperationBindingCollection operations;
	public ServiceDescription parent;
	
	public Binding() {
	}
	
	public ServiceDescriptionFormatExtensionCollection get_Extensions() {
		if(extensions == null) return extensions = new ServiceDescriptionFormatExtensionCollection(this);
		return extensions;
	}
	
	public String get_Name() {
		return name;
	}
	
	public void set_Name(String namevalue) {
			name = namevalue;
	}
	
	public OperationBindingCollection get_Operations() {
		if(operations == null) return operations = new OperationBindingCollection(this);
		return operations;
	}
	
	public ServiceDescription get_ServiceDescription() {
		return parent;
	}
	
	public XmlQualifiedName get_Type() {
		if(type == null) return XmlQualifiedName.Empty;
		return type;
	}
	
	public void set_Type(XmlQualifiedName typevalue) {
		type = typevalue;
	}
	
	void SetParent(ServiceDescription parentvalue) {
		parent = parentvalue;
	}
}
