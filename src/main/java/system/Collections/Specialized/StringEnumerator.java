package system.Collections.Specialized;

import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;

/**
 * Enumerator class to go along with the StringCollection.
 */
public class StringEnumerator   extends Objectpeer {

	public static final String AN_iNET = "system";
	private IEnumerable temp;
	private IEnumerator baseEnumerator ;

	/**
	 * Initializes a new instance of the StringEnumerator class.
	 */ 
	StringEnumerator() {
	}
	/**
	 * Initializes a new instance of the StringEnumerator
	 *  class.
	 */ 
	StringEnumerator(StringCollection mappings)  {
		temp = mappings;
	    // The enumerator is taken once, at construction; MoveNext, Reset and get_Current all
	    // delegate to it and follow its rules about changes to the collection.
	    baseEnumerator = temp.GetEnumerator_IEnumerable();
	}

	public boolean MoveNext() { 
		return baseEnumerator.MoveNext_IEnumerator(); 

	}
	public void Reset() { baseEnumerator.Reset_IEnumerator(); }

	public String get_Current() {
		return(String) baseEnumerator.get_Current_IEnumerator();
	}


}
