/*
 * SOAP 1.2 binding whose static Namespace and HttpTransport fields start out null.
 */
package system.Web.Services.Description;

public class Soap12Binding extends SoapBinding 
{
	public static final String AN_iNET ="system.web.services";
	public static  String Namespace;
	public static  String HttpTransport;
	
}
