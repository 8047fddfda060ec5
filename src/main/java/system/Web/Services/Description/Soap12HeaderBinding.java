/*
 * SOAP 1.2 header binding that adds nothing to the inherited SOAP header binding.
 */
package system.Web.Services.Description;

public class Soap12HeaderBinding extends SoapHeaderBinding
{
	public static final String AN_iNET ="system.web.services";
}
