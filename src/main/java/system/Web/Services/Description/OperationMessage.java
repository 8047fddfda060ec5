package system.Web.Services.Description;

import system.Xml.XmlQualifiedName;

//The abstract base class for operation messages.
public abstract class OperationMessage extends DocumentableItem {
    public static final String AN_iNET = "system.web.services";

    // The qualified name of the message.
    private XmlQualifiedName message = XmlQualifiedName.Empty;
    // The name of the message.
    private String name;
    // The operation that this message belongs to.
    private Operation parent;


    //Gets or sets the qualified name of the Message.
    public XmlQualifiedName get_Message() {
	return message;
    }


    public void set_Message(XmlQualifiedName messagevalue) {
	message = messagevalue;
    }


    //Gets or sets the name of the message.
    public String get_Name() {
	return name;
    }


    public void set_Name(String namevalue) {
	name = namevalue;
    }


    //Gets the Operation that this message belongs to.
    public Operation get_Operation() {
	return parent;
    }


    // Sets the Operation that this message belongs to.
    void SetParent(Operation operationvalue) {
	// Package-private, so only the owning message collection sets it.
	parent = operationvalue;
    }
}
