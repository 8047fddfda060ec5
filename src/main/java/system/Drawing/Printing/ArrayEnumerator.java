/*
 * Enumerates a window of an object array: count elements starting at start. MoveNext copies the
 * element under the cursor into item and then advances the cursor. get_Current returns that copy,
 * so it is null before the first move and after Reset. The _IEnumerator methods forward to the
 * plain ones.
 */
package system.Drawing.Printing;

import system.Collections.IEnumerator;
import system.Objectpeer;

class ArrayEnumerator extends Objectpeer implements IEnumerator
{
	public static final String AN_iNET = "system.drawing";
	
	private Object [] arr;
	
	// Inclusive
	private int startIndex;
	
	// Exclusive
	private int endIndex;
	
	private int index;
	
	private Object item;
	
	public ArrayEnumerator(Object [] items, int start, int count)
	{
		this.arr = items;
		this.startIndex = start;
		// End is exclusive, so start 2 and count 3 visit indexes 2, 3 and 4, and count 0 gives an
		// enumerator whose first MoveNext returns false.
		this.endIndex = this.startIndex + count;
		
		this.index = startIndex;
	}
	
	public boolean MoveNext()
	{
		if (this.index >= this.endIndex)
		{
			return false;
		}
		
		// When the end is reached, item keeps the last element returned.
		this.item = this.arr[this.index++];
		
		return true;
	}
	
	public boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}
	
	public void Reset()
	{
		this.index = this.startIndex;
		this.item = null;
	}
	
	public void Reset_IEnumerator()
	{
		Reset();
	}
	
	public Object get_Current()
	{
		return this.item;
	}
	
	public Object get_Current_IEnumerator()
	{
		return get_Current();
	}
}
