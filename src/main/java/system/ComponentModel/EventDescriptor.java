package system.ComponentModel;

import system.Attribute;
import system.Delegate;
import system.Type;

//summary           Represents an event in a component.
//See Also          EventDescriptorCollection, TypeDescriptor

@SuppressWarnings("unchecked")
public abstract class EventDescriptor extends MemberDescriptor
{
	
	public static final String AN_iNET = "system";
	
    // Constructors
    //
    public EventDescriptor()
    {
      // All constructors pass their arguments unchanged to MemberDescriptor.
      super();
    }
    
    
    // impdet
    // summary             Initializes a new instance of the EventDescriptor class using the name and attributes in the specified System.ComponentModel.MemberDescriptor.
    //                    Parameters          ed          A System.ComponentModel.MemberDescriptor 
    //                     that contains the event name
    //                     and its attributes.
    
  public EventDescriptor(MemberDescriptor ed)
  {
    super(ed);
  }
  
  
  // impdet
  // summary         Initializes a new instance of the EventDescriptor class with the attributes in the specified System.ComponentModel.MemberDescriptor
  //                and with the specified attributes.
  public EventDescriptor(MemberDescriptor old, Attribute[] newAttributes)
  {
    super(old, newAttributes);
  }
  

  // impdet
  // summary             Initializes a new instance of the EventDescriptor class with the specified name and attributes.
//                     The System.ComponentModel.EventDescriptor passes the attributes and name to its base class.
  public EventDescriptor(String name, Attribute[] attrs)
  {
    super(name, attrs);
  }

	
  // Abstract Methods 
  public abstract void AddEventHandler(Object component, Delegate value);
  /**
   * Subclasses attach and detach value on the given component. get_IsMulticast says whether the
   * event accepts more than one handler.
   */
  public abstract void RemoveEventHandler(Object component, Delegate value);
  public abstract Type get_ComponentType();
  public abstract Type get_EventType();
  public abstract boolean get_IsMulticast();


// OVERRIDE
	public String ToString()
	{
       // This returns the fixed type name whatever the event's name is.
       return "System.ComponentModel.EventDescriptor";
	}
}
