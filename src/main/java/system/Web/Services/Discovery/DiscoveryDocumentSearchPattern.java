/*
 * Search pattern matching files ending in .vsdisco, turning each matched file name into a document
 * reference.
 */
package system.Web.Services.Discovery;

public class DiscoveryDocumentSearchPattern extends DiscoverySearchPattern
{
	public DiscoveryReference GetDiscoveryReference(String filename)
	{
		return new DiscoveryDocumentReference(filename);
	}

	public String get_Pattern()
	{
		return "*.vsdisco";
	}

	public static final String AN_iNET = "system.web.services";

}
