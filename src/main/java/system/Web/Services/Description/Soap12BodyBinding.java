/*
 * SOAP 1.2 body binding that adds nothing to the inherited SOAP body binding.
 */
package system.Web.Services.Description;

public class Soap12BodyBinding extends SoapBodyBinding 
{
	public static final String AN_iNET ="system.web.services";
}
