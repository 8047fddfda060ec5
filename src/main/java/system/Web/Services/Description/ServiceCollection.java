/*
 * Typed list of services belonging to one description. It supports lookup by position, and by name
 * through the base table. `GetKey` returns the service name, and `SetParent` links each service to
 * the owning description through `Service.SetParent`. All other members pass straight through to
 * the base list.
 */
package system.Web.Services.Description;

public class ServiceCollection extends ServiceDescriptionBaseCollection
{
	public static final String AN_iNET = "system.web.services";
	
	ServiceCollection(ServiceDescription parent) 
	{
        super(parent);
    }

	public Service get_Item(int index) 
	{
		return (Service)get_List().get_Item_IList(index);
	}

	public void set_Item(int index,Service service) 
	{
		get_List().set_Item_IList(index,service);
	}

	public Service get_Item(String name) 
	{
		return (Service)get_Table().get_Item_IDictionary(name);
	}

	public int Add(Service service) 
	{
		return get_List().Add_IList(service);
	}

	public boolean Contains(Service service) 
	{
		return get_List().Contains_IList(service);
	}

	public void CopyTo(Service array[],int index) 
	{
		// Copies from the highest destination slot down, so a short array throws
		// `ArrayIndexOutOfBoundsException` on the first write, before any element is stored. For
		// example, with two items and index 1, it writes array[2] and then array[1].
		for (int i = (index + get_List().get_Count_ICollection() - 1); i >= index; i--) 
		{
			array[i] = (Service)get_List().get_Item_IList(i - index);
		}
	}

	protected String GetKey(Object value) 
	{
		Service service = (Service)value;
		return service.get_Name();
	}

	public int IndexOf(Service service) 
	{
		return get_List().IndexOf_IList(service);
	}

	public void Insert(int index,Service service) 
	{
		get_List().Insert_IList(index,service);
	}

	public void Remove(Service service) 
	{
		get_List().Remove_IList(service);
	}

	protected void SetParent(Object value,Object parent) 
	{
		// The casts expect a `Service` and a `ServiceDescription`; other types throw
		// `ClassCastException`.
		Service service = (Service)value;
		service.SetParent((ServiceDescription)parent);
	}
}
