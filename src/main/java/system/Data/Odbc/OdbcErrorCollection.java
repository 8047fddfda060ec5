/*
 * Ordered collection of OdbcError objects, readable by index, by count, by copying to an array, or
 * by enumeration. Lookups past either end return null instead of throwing. Errors can be added one
 * at a time or taken from a list at construction, and SetSource stamps one source on all of them.
 */
package system.Data.Odbc;

import java.util.ArrayList;

import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.IDisposable;
import system.Objectpeer;
import system.Run;
import system.Windows.Forms.ArraySubsetEnumerator;
import system.array;

public class OdbcErrorCollection extends Objectpeer implements ICollection,IEnumerable {
	 
	 public static final String AN_iNET="system.data";
     /**
      * Add and SetSource work on _items, while get_Count, get_Item, CopyTo and GetEnumerator read
      * mylist. Add and set_Item put errors into both, so they are counted, enumerated and given a source.
      */
     public arrayList _items ;
	 public int Count;
	 public OdbcError Item;
	 private ArrayList mylist=new ArrayList();
	 private boolean IsReadOnly ;
	 private boolean IsSynchronized;
	 private Object SyncRoot;
	 private boolean hasCopyed=false;
	 private array m_cachearry=null;

	 
	 public OdbcErrorCollection()
	    {
		 	_items = new arrayList();//use System.Collections.ArrayList
	    }
	 /**
	  * Copies the given list, so later changes to the caller's list are not seen. _items holds
	  * the same errors with this constructor.
	  */
	 OdbcErrorCollection(ArrayList ls) {
		 mylist=new ArrayList(ls);
		 _items = new arrayList();
		 for (Object o : mylist) {
			 Run.run(_items.Add(o));
		 }
		 
	 }
	 
	 //----------------------------------------------------------------
	    // Properties
	    //----------------------------------------------------------------
     public int get_Count ()
         {
        	 
        	 
        	 return mylist.size();
        
	     }

     public int get_Count_ICollection () {
    	 return get_Count();
         
    	 
    	 }
	        
		    
	public OdbcError get_Item(int index) {
		    	// Out-of-range indexes yield null: with three errors, index 3 or -1 returns null.
		    	if (index>=0 && index<mylist.size()) {
		    	 return (OdbcError)mylist.get(index); 	
		    	  
		       }
	     return null;	 
		 }
	
	protected void set_Item(OdbcError errorObject){
        // A null error is ignored here, while Add stores whatever it is given.
        if(errorObject!=null){
           mylist.add(errorObject); 	
           Run.run(_items.Add(errorObject));
        }
        
    }

	public void CopyTo ( array arr,    int index) {
		  // Copies every error from position 0 into arr.value starting at index, so the target
		  // needs at least index plus get_Count slots.
		  array.Copy(mylist.toArray(),0,arr.value,index,mylist.size());
		  hasCopyed=true;
		  m_cachearry=arr;
	 }
	
	 
	  
       public void  CopyTo_ICollection ( array arr,    int index) {
		   CopyTo(arr,index);    
		    
	   }
	 
    public IEnumerator  GetEnumerator () {
    	 
	    
		 // The enumerator walks a snapshot array, so errors added after it is created are not
		 // seen.
		 return new ArraySubsetEnumerator(mylist.toArray(),mylist.size()); 
	    	
	}    
       

    public IEnumerator  GetEnumerator_IEnumerable () {
    return GetEnumerator();   
    }
    

    /**
     * The collection itself is the sync root, and it reports that it is not synchronized, so
     * callers must lock on it themselves.
     */
    public Object get_SyncRoot_ICollection() {
   	 return this;
    	
    }
    
    public boolean get_IsSynchronized_ICollection() {
   	 return false;
    	 
    }
    
    
	public void Add( OdbcError error )
	    {
	        
	    	    	 
	    	 Run.run(_items.Add(error));
	    	 mylist.add(error);
	    }
  
	public void SetSource(String Source)
	     {
	         Object obj = null;
	         IEnumerator enums = null;
	         IDisposable disp=null;
	             enums = _items.GetEnumerator();
	            try {
	              while ( enums.MoveNext_IEnumerator() )
	             {
	              obj = enums.get_Current_IEnumerator();
	                 ((OdbcError)obj).SetSource(Source);
	             }
	            }finally {
	            	// The enumerator is disposed in finally, so this happens even if setting a
	            	// source throws partway through.
	            	disp = (enums instanceof IDisposable)? (IDisposable)enums:null;
	            	
	            	if (disp!=null)
	                   disp.Dispose_IDisposable();
	            }
	         
	     }

}
