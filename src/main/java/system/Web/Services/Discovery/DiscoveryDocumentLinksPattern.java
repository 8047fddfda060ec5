/*
 * A search pattern that matches "*.disco" files and turns each matched string into a
 * DiscoveryDocumentReference.
 */
package system.Web.Services.Discovery;

public class DiscoveryDocumentLinksPattern extends DiscoverySearchPattern{
	public static final String AN_iNET = "system.web.services";
	
	public DiscoveryReference GetDiscoveryReference(String s)
	{
		return new DiscoveryDocumentReference(s);
	}

	public String get_Pattern()
	{
		return "*.disco";
	}
}
