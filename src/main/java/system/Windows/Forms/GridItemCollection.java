/*
 * Read-only view over the targets array of GridItem objects. Items are looked up by label or
 * position and enumerated with ArraySubsetEnumerator over the whole array.
 */
package system.Windows.Forms;

import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class GridItemCollection
extends Objectpeer
implements IEnumerable,ICollection
{
	/**
	 * Linear search that returns the first item whose label equals s, or null when none matches or
	 * the array is empty.
	 */
	public GridItem get_Item(String s) {
		for (int i=0; i<targets.length; i++) 
		{
			if (targets[i].get_Label().equals(s)) 
			{
				return targets[i];
			}
		}
		return null;		
	}

	/**
	 * Negative indexes raise ArgumentOutOfRangeException; an index at or past the length raises
	 * Java's ArrayIndexOutOfBoundsException from the array access.
	 */
	public GridItem get_Item(int index) {
		if (index < 0) throw new ArgumentOutOfRangeException("index","IndexOutOfRange");
		return targets[index];
	}
	
	public	String ToString()
	{
			return("system.Windows.Forms.GridItemCollection"); 
	}
	
	public int get_Count() {
		return targets.length;
	}
	    
public int get_Count_ICollection(){
 return this.get_Count();
}

public boolean get_IsSynchronized_ICollection(){
 return false;
}

public Object get_SyncRoot_ICollection(){
 return null;		
}

public void CopyTo_ICollection(array array,int index){
		
}

public IEnumerator GetEnumerator(){
	return new ArraySubsetEnumerator(targets,targets.length);		
}

public IEnumerator GetEnumerator_IEnumerable() {
	return GetEnumerator();
}

/**
 * Starts empty, so Count is 0 and every lookup finds nothing until the array is replaced.
 */
GridItem[] targets = new GridItem[0];

public static final String AN_iNET = "system.windows.forms";
}
