/*
 * SOAP 1.2 address binding that adds nothing to the inherited SOAP address binding.
 */
package system.Web.Services.Description;

public class Soap12AddressBinding extends SoapAddressBinding
{
	public static final String AN_iNET ="system.web.services";
}
