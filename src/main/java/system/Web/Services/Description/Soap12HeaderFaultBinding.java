/*
 * SOAP 1.2 header fault binding that adds nothing to its inherited base.
 */
package system.Web.Services.Description;

public class Soap12HeaderFaultBinding extends SoapHeaderFaultBinding 
{
	public static final String AN_iNET ="system.web.services";
}
