package system.Web.Services.Description;

//Defines a binding for the operation defined within a port type.
public final class OperationBinding extends DocumentableItem {
    public static final String AN_iNET = "system.web.services";

    // The collection of extensible points for an operation binding.
    public ServiceDescriptionFormatExtensionCollection extensions;
    // The collection of faults defined for the operation.
    public FaultBindingCollection faults;
    // The binding for the operation's input message.
    public InputBinding input;
    // The name of this operation.
    public String name;
    // The binding for the operation's output message.
    public OutputBinding output;
    // This binding's parent.
    public Binding parent;


    //Gets the binding that child objects must reference when initializing their Binding property.
    public Binding get_Binding() {
	// Null until the owning collection sets the parent through SetParent.
	return parent;
    }


    //Gets the collection of extensible elements for the operation binding.
    public ServiceDescriptionFormatExtensionCollection get_Extensions() {
	// Created lazily with this binding as owner, so the getter never returns null.
	if (extensions == null) {
	    extensions = new ServiceDescriptionFormatExtensionCollection(this);
	}
	return extensions;
    }


    //Gets the collection of faults defined for the operation.
    public FaultBindingCollection get_Faults() {
	if (faults == null) {
	    faults = new FaultBindingCollection(this);
	}
	return faults;
    }


    //Gets or sets the operation's input binding information.
    public InputBinding get_Input() {
	return input;
    }


    public void set_Input(InputBinding inputbinding) {
	input = inputbinding;
    }


    //Gets or sets the name of this operation.
    public String get_Name() {
	return name;
    }


    public void set_Name(String namevalue) {
	name = namevalue;
    }


    //Gets or sets the operation's output binding information.
    public OutputBinding get_Output() {
	return output;
    }


    public void set_Output(OutputBinding outputvalue) {
	output = outputvalue;
    }


    //Sets the Binding that this operation belongs to.
    void SetParent(Binding bindingvalue) {
	// Package-private, so only the owning collection sets it.
	parent = bindingvalue; 
    }
}
