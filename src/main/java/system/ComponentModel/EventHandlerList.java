package system.ComponentModel;

import system.Delegate;
import system.IDisposable;
import system.Objectpeer;

//hierarchy   Inheritance System.Object System.ComponentModel.EventHandlerList  Syntax C# public sealed class EventHandlerList : IDisposable


//summary Provides a simple list of delegates. This class cannot be inherited.

public final class EventHandlerList extends Objectpeer implements IDisposable  
{ 

public static final String AN_iNET = "system";

// impdet
public ListEntry head;


//summary Adds a delegate to the list.
//Parameters key The object that owns the event.
// value The delegate to add to the list.
public void AddHandler(Object key, Delegate value)
  { 
    ListEntry e = null;
    // Each key has at most one entry, and more handlers for it are combined into that entry's
    // delegate.
    e = Find(key);
    if (e != null)
       e.handler = Delegate.Combine(e.handler, value);
    else
       head = new ListEntry(key, value, head);
  }


//summary                  Disposes the delegate list.
public final void Dispose()
{ 
 // Dropping head discards every entry. The list stays usable, and the next add starts a new chain.
 this.head = null;
}

public final void Dispose_IDisposable()
{
 Dispose();
}


//summary Removes a delegate from the list.
//Parameters key The object that owns the event.
//value The delegate to remove from the list.
public void RemoveHandler(Object key, Delegate value)
    { 
      ListEntry e = null;
      e = Find(key);
      if (e == null)
      {
    	 // An unknown key is ignored.
    	 return;
      }
      // The entry is kept even when the combined delegate becomes empty.
      e.handler = Delegate.Remove(e.handler, value);
    }  

//summary              Gets or sets the delegate for the specified object.
//Parameters key The object that owns the event.
//Returns   The retrieved or stored delegate.
public Delegate get_Item(Object key)
{ 
  ListEntry e = null;
  e = Find(key);
  if (e == null)
  return null;
  return e.handler;
}



//summary              Gets or sets the delegate for the specified object.
//Parameters key The object that owns the event.
//Returns   The retrieved or stored delegate.
public void set_Item(Object key, Delegate value)
{ 
  ListEntry e = null;
  e = Find(key);
  if (e != null)
  {
    // Unlike AddHandler, this replaces the whole delegate instead of combining with it.
    e.handler = value;
  } else
  {
    // New keys are prepended, so lookups scan from the most recently added key.
    head = new ListEntry(key, value, head);
  }
}

// IMPDET
//summary         Finds a ListEntry with the given key.
//Parameters key The object that owns the event.
//Returns    The matching entry, or null if there is none.

public ListEntry  Find(Object key)
 { 
    ListEntry  e = null;
    for (e = head; e != null; e = e.next)
    {
       // Keys are matched with op_Equals.
       if (op_Equals(e.key,key)) 
         return e;
    }
    // On a miss the loop ends with e null, so null is returned.
    return e;  
 }
//OVERRIDE
    public String ToString()
    {
       return "System.ComponentModel.EventHandlerList";
    }	
 
 // NESTED CLASS
    public static class ListEntry extends Objectpeer
    { 
    public static final String AN_iNET = "system";
      public ListEntry  next;
      public Object key;
      public Delegate handler;

      public ListEntry (Object key, Delegate handler, ListEntry  next)
      { 
        this.next = next;
        this.key = key;
        this.handler = handler;
      }
      
      public String ToString()
      {
         return "System.ComponentModel.EventHandlerList.ListEntry";
      }  
    } 
  }
