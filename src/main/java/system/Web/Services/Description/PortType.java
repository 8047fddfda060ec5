package system.Web.Services.Description;

//Contains a set of abstract operations.
public final class PortType extends DocumentableItem {
    public static final String AN_iNET = "system.web.services";

    // The name for this port type.
    public String name;
    // The Operations for the port type.
    public OperationCollection operations;
    // The ServiceDescription that defines the PortType.
    public ServiceDescription parent;


    //Gets or sets the PortType's name.
    public String get_Name() {
	return name;
    }
	
    public void set_Name(String namevalue) {
	name = namevalue;
    }

    // Gets or sets the operations supported by the abstract
    // web service described in the ServiceDescription. 
    public OperationCollection get_Operations() {
	// Created on first access with this port type as owner, which each added Operation receives as
	// parent.
	if (operations == null) {
	    operations = new OperationCollection(this);
	}
	return operations;
    }


    //Gets the ServiceDescription that defines the PortType.
    public ServiceDescription get_ServiceDescription() {
	return parent;
    }

    // Sets the ServiceDescription that defines the PortType.
    void SetParent(ServiceDescription serviceDescription) {
	// Package-private, so only the owning collection sets it. Null until then.
	parent = serviceDescription;
    }
}
