package system.Web.Services.Description;

//
//Defines the input, output, or fault element for an operation in a service description.
//
public abstract class MessageBinding extends DocumentableItem 
{
	public static final String AN_iNET = "system.web.services";

	public String name;
	public OperationBinding parent;

	//
	//Gets an object representing the service description format extensions of a message binding.
	//
	public abstract ServiceDescriptionFormatExtensionCollection get_Extensions();
	

	
	public String get_Name() 
	{
		return name;
	}

	public void set_Name(String namevalue) 
	{
		name = namevalue;
	}

	
	public OperationBinding get_OperationBinding() 
	{
		return parent;
	}

	

	
	/**
	 * Package-private, so only classes in this package set the owner. get_OperationBinding returns
	 * null until this is called.
	 */
	void SetParent(OperationBinding parentvalue) 
	{
		this.parent = parentvalue;
	}

}
