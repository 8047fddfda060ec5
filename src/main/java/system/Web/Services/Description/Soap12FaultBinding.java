/*
 * SOAP 1.2 fault binding that adds nothing to the inherited SOAP fault binding.
 */
package system.Web.Services.Description;

public class Soap12FaultBinding extends SoapFaultBinding
{
	public static final String AN_iNET ="system.web.services";
}
