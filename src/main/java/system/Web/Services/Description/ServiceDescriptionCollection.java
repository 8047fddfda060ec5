/*
 * Holds ServiceDescription objects indexed by target namespace so that qualified names can be
 * resolved. The namespace selects the description, and the local name selects the binding,
 * message, port type or service inside it. A description with an empty target namespace is listed
 * but cannot be found this way. A missing description raises ArgumentException; a missing item
 * raises the general exception built by ItemNotFound.
 */
package system.Web.Services.Description;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Xml.XmlQualifiedName;
import system.exception;
import system.string;

public class ServiceDescriptionCollection extends ServiceDescriptionBaseCollection
{
    public static final String AN_iNET = "system.web.services";
    /**
     * No owner, so the parent passed to SetParent for added descriptions is null.
     */
    public  ServiceDescriptionCollection()
        {super(null);}
    
    public ServiceDescription get_Item(int index)
    {
        return (ServiceDescription) get_List().get_Item_IList(index);
    }
    
    public void set_Item(int index,ServiceDescription servicedescription)
    {
            get_List().set_Item_IList(index, servicedescription);
    }
    
    /**
     * Looks up by target namespace rather than by name; returns null when nothing is indexed under
     * it.
     */
    public ServiceDescription get_Item(String name)
    {
            return (ServiceDescription) get_Table().get_Item_IDictionary(name);
    }
    
    public int Add(ServiceDescription servicedescription)
    {
        return get_List().Add_IList(servicedescription);
    }
    public boolean Contains(ServiceDescription servicedescription)
    {
        return get_List().Contains_IList(servicedescription);
    }
    
    /**
     * Copies from the highest destination slot down. For example, 3 items at index 2 fill
     * dest[2..4]; if dest has length 4, the very first write to dest[4] fails, so the
     * ArgumentException is thrown before any slot changes.
     */
    public void CopyTo(ServiceDescription[] servicedescriptions,int index)
    {
        if (servicedescriptions == null)
            throw new ArgumentNullException ("dest", "Array cannot be null.");
        if (index < 0)
            throw new ArgumentOutOfRangeException ("dstIndex", "Number was less than the array's lower bound in the first dimension.");

        try {
                for (int i = (get_List().get_Count_ICollection() + index - 1); i >= index; i--)
                    servicedescriptions[i] = (ServiceDescription) get_List().get_Item_IList(i-index);
                return;   
        }
    
        catch(ArrayIndexOutOfBoundsException e)
        {
            String str = "Destination array was not long enough.  Check destIndex and length, and the array's lower bounds.";
            throw new ArgumentException (str);
        }
    }
    
    
    public Binding GetBinding(XmlQualifiedName qname)
    {
        Binding binding = GetServiceDescription(qname).get_Bindings().get_Item(qname.get_Name());
        if (binding != null)
            return binding;
        throw ItemNotFound(qname, "binding");
    }
    /**
     * An empty or null target namespace yields no key, so such descriptions never collide as
     * duplicates.
     */
    protected String GetKey(Object obj)
    {
        String key = ((ServiceDescription) obj).get_TargetNamespace();
        if ((key == null) || (key.length() == 0))
            return null;
        return key;        
    }
    
    public Message GetMessage(XmlQualifiedName qname)
    {
        Message message = GetServiceDescription(qname).get_Messages().get_Item(qname.get_Name());
        if (message != null)
            return message;
        throw ItemNotFound(qname, "message");
    }

    public PortType GetPortType(XmlQualifiedName qname)
    {
        PortType porttype = GetServiceDescription(qname).get_PortTypes().get_Item(qname.get_Name());
        if (porttype != null)
            return porttype;
        throw ItemNotFound(qname, "porttype");
    }

    public Service GetService(XmlQualifiedName qname)
    {
        Service service = GetServiceDescription(qname).get_Services().get_Item(qname.get_Name());
        if (service != null)
            return service;
        throw ItemNotFound(qname, "service");
    }
    /**
     * Shared first step of the four Get methods. Its ArgumentException names both the full
     * qualified name and the namespace that had no description.
     */
    private ServiceDescription GetServiceDescription(XmlQualifiedName qname)
    {
        ServiceDescription servicedescription = get_Item(qname.get_Namespace());
        if (servicedescription != null)
            return servicedescription;
        Object[] tempobj = new Object[2];
            tempobj[0] = qname.ToString();
            tempobj[1]= qname.get_Namespace();
        throw new ArgumentException(string.Format("Cannot find definition for {0}.  Service Description with namespace {1} is missing.",tempobj),"name");
    }
    
    public int IndexOf(ServiceDescription servicedescription)
    {
        return get_List().IndexOf_IList(servicedescription);
    }
    
    public void Insert(int index,ServiceDescription servicedescription)
    {
        get_List().Insert_IList(index, servicedescription);
    }
    /**
     * Builds the exception without throwing it; each caller throws the result so that its own
     * return path stays explicit.
     */
    private exception ItemNotFound(XmlQualifiedName name,String type)
    { 
        Object[] tempobj = new Object[3];
        tempobj[0] = type;
        tempobj[1] = name.get_Name();
        tempobj[2] = name.get_Namespace();
            
        return new exception(string.Format("Element {0} named {1} from namespace {2} is missing.",tempobj));
    }
     
    
    public void Remove(ServiceDescription servicedescription)
    {
        get_List().Remove_IList(servicedescription);
    }
    
    
}
