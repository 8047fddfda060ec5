/*
 * Enumeration-style class naming the warnings an import can report; each constructor passes its
 * value to the base and sets the inherited type field to 3.
 */
package system.Web.Services.Description;

public class ServiceDescriptionImportWarnings extends system.Enum 
{
	public static final String AN_iNET ="system.web.services";

	public ServiceDescriptionImportWarnings() 
	{
		super();
		type=3;
	}

	public ServiceDescriptionImportWarnings(long i) 
	{
		super(i);
		type=3;
	}
	
	/**
	 * The values are distinct powers of two (1, 2, 4, 8, 16, 32), so several warnings fit in one
	 * combined mask without overlapping. The declaration order here is not numeric order.
	 */
	public static ServiceDescriptionImportWarnings NoCodeGenerated=new ServiceDescriptionImportWarnings(1L);
	public static ServiceDescriptionImportWarnings NoMethodsGenerated=new ServiceDescriptionImportWarnings(32L);
	public static ServiceDescriptionImportWarnings OptionalExtensionsIgnored=new ServiceDescriptionImportWarnings(2L);
	public static ServiceDescriptionImportWarnings RequiredExtensionsIgnored=new ServiceDescriptionImportWarnings(4L);
	public static ServiceDescriptionImportWarnings UnsupportedBindingsIgnored=new ServiceDescriptionImportWarnings(16L);
	public static ServiceDescriptionImportWarnings UnsupportedOperationsIgnored=new ServiceDescriptionImportWarnings(8L);
	
}
