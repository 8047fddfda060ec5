/*
 * SOAP 1.2 operation binding that also carries the reflected method, whether a SOAP action is
 * required, and links to other operation bindings that share its SOAP action or request element.
 * Each of these is a public field with a plain get and set pair.
 */
package system.Web.Services.Description;

import system.Web.Services.Protocols.SoapReflectedMethod;

public class Soap12OperationBinding extends SoapOperationBinding
{
	public static final String AN_iNET ="system.web.services";
	
	public boolean soapActionRequired;
	/**
	 * Null means no duplicate has been linked. Because the fields are public, they can also be set
	 * without the setters.
	 */
	public Soap12OperationBinding duplicateBySoapAction;
	public Soap12OperationBinding duplicateByRequestElement;

    public SoapReflectedMethod method;

    public boolean get_SoapActionRequired() 
	{
        return soapActionRequired;
    }
    public void set_SoapActionRequired(boolean value)
	{
        soapActionRequired = value;
    }
    public SoapReflectedMethod get_Method() 
	{
        return method;
    }
    public void set_Method(SoapReflectedMethod value)
	{
        method = value;
    }
    public Soap12OperationBinding get_DuplicateBySoapAction() 
	{
        return duplicateBySoapAction;
    }
    public void set_DuplicateBySoapAction(Soap12OperationBinding value)
	{
        duplicateBySoapAction = value;
    }
    public Soap12OperationBinding get_DuplicateByRequestElement() 
	{
        return duplicateByRequestElement;
    }
	public void set_DuplicateByRequestElement(Soap12OperationBinding value)
	{
        duplicateByRequestElement = value;
    }	
}
