package system.ComponentModel;

import java.util.Vector;

import system.Collections.ICollection;
import system.Collections.IComparer;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.IList;
import system.IndexOutOfRangeException;
import system.NotSupportedException;
import system.Objectpeer;
import system.array;

//summary Represents a collection of EventDescriptor  objects.
//See Also EventDescriptor, TypeDescriptor

@SuppressWarnings("unchecked")
public class EventDescriptorCollection extends Objectpeer implements  IList,  ICollection, IEnumerable
{ 
  public static final String AN_iNET = "system";
  /**
   * events keeps the array given at construction, while vect holds the live contents. Add, Insert
   * and Remove change only vect, which Sort and CopyTo_ICollection read.
   */
  private EventDescriptor[] events;
  private String[]  namedSort;
  private IComparer  comparer;
  private boolean eventsOwned;
  private boolean needSort;
  // impdet
  private int eventCount;
  public Vector vect;
  protected boolean readOnly = false;
  /**
   * Empty is built with the one-argument constructor, so readOnly is false and Add on it changes
   * the shared instance.
   */
  public static final EventDescriptorCollection Empty = new EventDescriptorCollection(null);
  public EventDescriptorCollection()
  {
	  // Default constructor
  }

//summary              Initializes a new instance of the EventDescriptorCollection class. 
//Parameters events          An array of System.ComponentModel.EventDescriptor objects to provide to the collection. This can be null.

public EventDescriptorCollection(EventDescriptor[] eventDes)
{
	needSort = false;
  events = eventDes;
  if(vect == null)
  vect = new Vector();
  // A null or empty array gives an empty collection.
  if(eventDes != null && eventDes.length != 0)
  {
	  for(int i = 0; i < eventDes.length; i++)
	  {
		  vect.addElement(eventDes[i]);
	  }    	  
  }
  eventsOwned = true;
}

public EventDescriptorCollection(EventDescriptor[] events, boolean rOnly)
{
    this(events);
    // readOnly blocks Add, Clear and Insert only; Remove and RemoveAt still change the contents.
    readOnly = rOnly;
}

// impdet
public EventDescriptorCollection(EventDescriptor[] eventDes, int eCount, String[] nSort, IComparer comp)
{
  // eventDes is copied into a fresh vect and sorted there, and its length is read without a null
  // check. Count comes from vect, not from eCount.
  eventsOwned = false;
  if (nSort != null)
  {
    namedSort = nSort;
  }
  comparer = comp;
  if(vect == null)
       vect = new Vector();
  for(int i = 0; i < eventDes.length; i++)
  {
	  vect.addElement(eventDes[i]);
  }
  eventCount = eCount;
  needSort = true;
  // Every reader goes to vect, so the pending sort is applied here.
  if (namedSort != null) InternalSort(namedSort); else InternalSort(comparer);
  needSort = false;
}

//summary Gets the number of event descriptions in the collection.
//Returns The number of System.ComponentModel.EventDescriptor objects in the collection.
public int get_Count()
{ 
  return vect.size();
}

public int get_Count_ICollection()
{
  return get_Count();
}

public Object get_Item_IList(int index)
{
  return get_Item(index);
}

//summary        Gets the EventDescriptor with the specified index number.
//Parameters index         The index number of the System.ComponentModel.EventDescriptor to get.
//Returns The System.ComponentModel.EventDescriptor with the specified index number.
public EventDescriptor get_Item(int index)
{
	
	// Only the upper bound is checked here. A negative index reaches Vector.elementAt, which
	// throws ArrayIndexOutOfBoundsException.
	if(index >= vect.size())
		throw new IndexOutOfRangeException();
	return (EventDescriptor)vect.elementAt(index);	
}

//summary        Gets the EventDescriptor with the specified name.
//Parameters name          The name of the System.ComponentModel.EventDescriptor to get.
// Returns The System.ComponentModel.EventDescriptor with the specified name, 
// or null if the System.ComponentModel.EventDescriptor does not exist.

public EventDescriptor get_Item(String name)
{
  return Find(name, false);
}

// METHODS
    
  public int Add(EventDescriptor value) 
  {
	 if(readOnly)
      {
          throw new NotSupportedException();
      }
    vect.addElement(value);
    // This returns the new size, for example 1 after the first Add on an empty collection.
    return vect.size();  
  }  
  
  
  public void Clear() 
  {
      if(readOnly)
      {
          throw new NotSupportedException();
      }
     
     vect.removeAllElements(); 
  }

  public void Clear_IList()
  {
     Clear();
  }
  
  public boolean Contains(EventDescriptor value) 
  {
	return vect.contains(value);
  }
  
  public int IndexOf(EventDescriptor value) 
  {
    return vect.indexOf(value);
  }
  

  
  public void Insert(int index, EventDescriptor value) 
  {
	  if(readOnly)
      {
          throw new NotSupportedException();
      }
      
      vect.insertElementAt(value,index);
      
  }
 
  
  public void Remove(EventDescriptor value) 
  {
    vect.removeElement(value);
  }
  
  
  
  public void RemoveAt(int index) 
  {
    vect.removeElementAt(index);
  }  

  public void RemoveAt_IList(int index)
  {
    RemoveAt(index);
  }

//summary      Gets the EventDescriptor with the specified name, optionally ignoring the case of the System.ComponentModel.EventDescriptor .
//Parameters name  The name of the System.ComponentModel.EventDescriptor  to get.
//ignoreCase If true, ignores the case of the EventDescriptor  . 
//Returns     The System.ComponentModel.EventDescriptor  with the specified name, or null if the System.ComponentModel.EventDescriptor  does
//         not exist.

public EventDescriptor Find(String name, boolean ignoreCase) 
{
	 
	 // Exact matching uses String.compareTo, and ignoreCase uses compareToIgnoreCase. The first
	 // match in vect order wins, and a null name throws NullPointerException.
	 if(ignoreCase == false) 
	 {
		 for(int len = 0; len < vect.size(); len++)
		 {
			 if(name.compareTo(((EventDescriptor)vect.elementAt(len)).get_Name()) == 0)
			  return (EventDescriptor)vect.elementAt(len);
		 }
	 } else
	 {

		 for(int i = 0; i < vect.size(); i++)
		 {
			 if(name.compareToIgnoreCase(((EventDescriptor)vect.elementAt(i)).get_Name()) == 0)
			  return (EventDescriptor)vect.elementAt(i);
		 }
	 }
	return null; 
	
 }

//summary Gets an enumerator for this EventDescriptorCollection.
//Returns          An enumerator that implements System.Collections.IEnumerator.
public IEnumerator GetEnumerator() 
{
	// Enumeration runs over a snapshot array, so later changes to vect do not affect it.
	EventDescriptor[] arr = new EventDescriptor[vect.size()];
	for(int i = 0; i < arr.length; i++) {
		arr[i] = (EventDescriptor) vect.elementAt(i);
	}
	return new array((Object[])arr).GetEnumerator();
}

public IEnumerator GetEnumerator_IEnumerable()
{
	return GetEnumerator();
}
 
//summary Sorts the members of this EventDescriptorCollection.
//Returns          An System.ComponentModel.EventDescriptorCollection that contains the sorted members.
public EventDescriptorCollection Sort()
{
  // The result is built from the current contents, with the stored names and comparer.
  return new EventDescriptorCollection((EventDescriptor[]) vect.toArray(new EventDescriptor[0]), this.eventCount, this.namedSort, this.comparer);
}

//summary Sorts the members of this EventDescriptorCollection, using the specified order of precedence.
//Parameters names        An array of strings describing the order in which to sort the members of this System.ComponentModel.EventDescriptorCollection.
//Returns        An System.ComponentModel.EventDescriptorCollection that contains the sorted members.
public EventDescriptorCollection Sort(String[] names) 
{
  return new EventDescriptorCollection((EventDescriptor[]) vect.toArray(new EventDescriptor[0]), this.eventCount, names, this.comparer);
}

//summary Sorts the members of this EventDescriptorCollection, using the specified order of precedence and the specified System.Collections.IComparer.
//Parameters names               An array of strings describing the order in which to sort the members of this System.ComponentModel.EventDescriptorCollection.
// comparer            An System.Collections.IComparer that can compare this System.ComponentModel.EventDescriptor  to other objects.
// Returns        An System.ComponentModel.EventDescriptorCollection that contains the sorted members.
public EventDescriptorCollection Sort(String[] names, IComparer comparer)
{
  return new EventDescriptorCollection((EventDescriptor[]) vect.toArray(new EventDescriptor[0]), this.eventCount, names, comparer);
}

public EventDescriptorCollection Sort(IComparer comparer)
{
  return new EventDescriptorCollection((EventDescriptor[]) vect.toArray(new EventDescriptor[0]), this.eventCount, this.namedSort, comparer);
}

// impdet
public void InternalSort(String[] names)
{
	// Named entries move to the front in names order, and the rest are then sorted by name. With
	// names {"b"} and entries a, b, c, the first pass gives b, a, c and the second pass leaves a,
	// c in order. Every entry matching a name is moved, duplicates included.
	int count = 0;
    EventDescriptor[] arr = new EventDescriptor[vect.size()];
    for(int i = 0; i < arr.length; i++) {
       arr[i] = (EventDescriptor) vect.elementAt(i);
    }
    if(arr == null)
    {
    	
    } else
    {
    	for(int i = 0; i < names.length; i++)
       {
           for(int j = count; j < arr.length; j++)
           {
                if(names[i].compareTo(arr[j].get_Name()) == 0)
                {
                	EventDescriptor temp = arr[j];
                    arr[j] = arr[count];
                    arr[count] = temp;
                    count++;
                }
            }
        }
       // The remaining entries are sorted with a swap sort using case-sensitive String.compareTo.
       for(int i = count; i < arr.length; i++)
       {
           for(int j = i; j < arr.length; j++)
          {
              if(arr[i].get_Name().compareTo(arr[j].get_Name()) > 0)
              {
            	  EventDescriptor temp = arr[j];
                  arr[j] = arr[i];
                  arr[i] = temp;
              }
          }
    	}        
    }
    
    // The reordered entries are written back into vect in place.
    vect.removeAllElements();
    for(int i = 0; i < arr.length; i++) {
        vect.addElement(arr[i]);
     }
    
}

public void InternalSort(IComparer sorter)
{
    // The sorter is not consulted, so this is a pure name sort with no priority names.
    InternalSort(new String[0]);
}


//IMPDET
public final void CopyTo_ICollection(array array1, int index)
{
    for (int i = 0; i < vect.size(); i++)
    {
    	array1.SetValue(vect.elementAt(i), i + index);
    }
}

public final boolean get_IsSynchronized_ICollection()
{
    return false;
}

public final Object get_SyncRoot_ICollection()
{
    return null;
}

// Special implementation for System.Collections.IList 

public final boolean get_IsReadOnly_IList()
{
    return false;
}

public final boolean get_IsFixedSize_IList()
{
    return false;
}

public final void set_Item_IList(int index, Object value) 
{
	if(index >= vect.size())
		   throw new IndexOutOfRangeException();
	   // The value is stored without a type or readOnly check. A non-EventDescriptor here makes a
	   // later get_Item cast throw.
	   vect.setElementAt(value, index);
}

public final int Add_IList(Object value)
{
	// A value that is not an EventDescriptor throws ClassCastException.
	return Add((EventDescriptor) value);
}

public final boolean Contains_IList(Object value)
{
	return Contains((EventDescriptor) value);
}

public final int IndexOf_IList(Object value)
{
	return IndexOf((EventDescriptor) value);
}

public final void Insert_IList(int index, Object value)
{
	Insert(index, (EventDescriptor) value);
}

public final void Remove_IList(Object value)
{
	Remove((EventDescriptor) value);
}
 

public String ToString()
{
    return "System.ComponentModel.EventDescriptorCollection";
}

}
