/*
 * Attribute holding a method's RPC settings: the SOAPAction, binding name, one-way flag, and
 * request and response element names and namespaces. The getters and setters read and write the
 * fields directly, with no checks. The binding and both element names start as empty strings,
 * while the action and both namespaces start null unless the one-argument constructor sets the
 * action.
 */
package system.Web.Services.Protocols;

import system.Attribute;

public class SoapRpcMethodAttribute extends Attribute{
	
	public static final String AN_iNET = "system.web.services";

	
	
	public String action;
	public String binding = "";
	public boolean oneWay;
	public String requestName = "";
    public String requestNamespace;
    public String responseName = "";
    public String responseNamespace;
    
    public SoapRpcMethodAttribute(String action) {
    	this.action = action;
    }
    
    public SoapRpcMethodAttribute() {
    	
    }
    
    
    public String  get_Action() {
        return action;
    }
    
    public String  get_Binding() {
        return binding;
    }
    
    public boolean  get_OneWay() {
        return oneWay;
    }
    
    /**
     * The element-name accessors map to the requestName and responseName fields, and the matching
     * setters write the same fields.
     */
    public String  get_RequestElementName() {
        return requestName;
    }
    
    public String  get_RequestNamespace() {
        return requestNamespace;
    }
    
    public String  get_ResponseElementName() {
        return responseName;
    }
    
    public String  get_ResponseNamespace() {
        return responseNamespace;
    }
    
    
    public void  set_Action(String value) {
        action = value;
    }
    
    public void  set_Binding(String value) {
        binding = value;
    }
    
    public void  set_OneWay(boolean value) {
        oneWay = value;
    }
    
    public void  set_RequestElementName(String value) {
        requestName = value;
    }
    
    public void  set_RequestNamespace(String value) {
        requestNamespace = value;
    }
    
    public void  set_ResponseElementName(String value) {
        responseName = value;
    }
    
    public void  set_ResponseNamespace(String value) {
        responseNamespace = value;
    }
    
}
