/*
 * Enumeration-style class with two shared instances, Client with value 0 and Server with value 1;
 * both constructors set the inherited type field to 3.
 */
package system.Web.Services.Description;

public class ServiceDescriptionImportStyle extends system.Enum 
{
	public static final String AN_iNET ="system.web.services";

	public ServiceDescriptionImportStyle()
	{
		super();
		type=3;
	}

	public ServiceDescriptionImportStyle(long i) 
	{
		super(i);
		type=3;
	}
	
	public static ServiceDescriptionImportStyle Client = new ServiceDescriptionImportStyle(0L);
	public static ServiceDescriptionImportStyle Server = new ServiceDescriptionImportStyle(1L);		
}
