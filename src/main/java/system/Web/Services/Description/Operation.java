package system.Web.Services.Description;

import system.string;

//Represents an operation supported by a port type within one or more services.
public final class Operation extends DocumentableItem {
    public static final String AN_iNET = "system.web.services";

    // The collection of faults that are defined for an operation following normal operation message exchange.
    public OperationFaultCollection faults;
    // The collection of operation messages that are defined for an Operation.
    public OperationMessageCollection messages;
    // The name of this operation.
    public String name;
    // All the parameter names of the operation in order.
    public String[] parameters;
    // The PortType that defines the operation.
    public PortType parent;


    //Gets the collection of faults that are defined for an operation following normal operation message exchange.
    public OperationFaultCollection get_Faults() {
	// Created on first access with this operation as owner, so this getter never returns null.
	if (faults == null) {
	    faults = new OperationFaultCollection(this);
	}
	return faults;
    }


    //Gets the collection of messages that are defined for an operation.
    public OperationMessageCollection get_Messages() {
	if (messages == null) {
	    messages = new OperationMessageCollection(this);
	}
	return messages;
    }


    //Gets or sets the name of this operation.
    public String get_Name() {
	return name;
    }
	
    public void set_Name(String namevalue) {
	name = namevalue;
    }


    //Gets or sets all the parameter names of the operation in order.
    public String[] get_ParameterOrder() {
	return parameters;
    }

    public void set_ParameterOrder(String[] parametersvalue) {
	parameters = parametersvalue;
    }


    //Gets or sets all the parameter names of the operation as a space-delimited string.
    public String get_ParameterOrderString() {
	// A null order gives an empty string. {"a", "b", "c"} gives "a b c".
	if (parameters == null) return "";
	StringBuffer sbuffer = new StringBuffer();
	int len = parameters.length;
	for (int i = 0; i < len; i++) {
	    if (i > 0) sbuffer.append(' ');
	    sbuffer.append(parameters[i]);
	}
	return sbuffer.toString();
    } 

    public void set_ParameterOrderString(String parametersstring) {
	// Null clears the order, which the getter then reports as "".
	if (parametersstring == null) {
	    parameters = null;
	    return;
	}
	char[] ch = new char[1];
	ch[0] = ' ';    
	// Splits on the space character only.
	parameters = string.Split(parametersstring, ch);
    } 


    //Gets or sets the PortType that defines the operation.
    public PortType get_PortType() {
	return parent;
    }


    //Binding-Konsistenz berpruefen
    public boolean IsBoundBy(OperationBinding operationbinding) {
	// The names must match first. After that, input and output must each be present in both or
	// absent in both.
	if (string.op_Inequality_Boolean(operationbinding.get_Name(), get_Name()))
	    return false;
	
	// checking the input and output consistency rules based on the patterns 
	OperationMessage opMessageIn = get_Messages().get_Input();
	if (opMessageIn != null) {
	    if (operationbinding.get_Input() == null) return false;
	    // Both names are resolved with this operation's message flow, so an empty name on either
	    // side compares by its derived default.
	    String msg1 = GetMessageName(get_Name(), opMessageIn.get_Name(), true);
	    String msg2 = GetMessageName(operationbinding.get_Name(), operationbinding.get_Input().get_Name(), true);
	    if (string.op_Inequality_Boolean(msg1, msg2)) return false;
	}
	else {
	    if (operationbinding.get_Input() != null) return false;
	}
	OperationMessage opMessageOut = get_Messages().get_Output();
	if (opMessageOut != null) 
	    {
		if (operationbinding.get_Output() == null) return false;
		String msgout1 = GetMessageName(get_Name(), opMessageOut.get_Name(), false);
		String msgout2 = GetMessageName(operationbinding.get_Name(), operationbinding.get_Output().get_Name(), false);
		// The output comparison is the last check, so its result is the result.
		return string.op_Equality_Boolean(msgout1, msgout2);
	    }
	else {
	    return operationbinding.get_Output() == null;
	}
    }

	
    // Sets the PortType that defines the operation.
    void SetParent(PortType parentvalue) {
	parent = parentvalue; 
    }


    // Returns the given message name, or, if it is empty, a name derived
    // from the operation name and the message flow of the operation.
    String GetMessageName(String operationName, String messageName, boolean isInput) {
	// Flow values follow OperationFlow: 1 OneWay, 2 Notification, 3 RequestResponse. None and
	// SolicitResponse give null.
	if (messageName != null && messageName.length() > 0) return messageName;
	long flow = get_Messages().get_Flow().value__;
	if (flow == 1) // Operation flow one way
	    return isInput ? operationName : null;
	else if (flow == 2) // Operation flow notification
	    return isInput ? null : operationName;
	else if (flow == 3) {// Operation flow request response
	    // A null operation name acts as "". With "Add", an empty request-response name gives
	    // "AddRequest" or "AddResponse".
	    String nam = "";
	    if (operationName != null) nam = operationName;
	    if (isInput) return nam.concat("Request");
	    else return nam.concat("Response");
	}
	else
	    return null;
    }
}
