/*
 * One link of ListDictionary's singly linked chain, holding a key, its value and the following
 * node.
 */
package system.Collections.Specialized;

import system.Objectpeer;

public  class DictionaryNode extends Objectpeer{
	public static final String AN_iNET = "system";
	



			public  DictionaryNode next;
			public  Object key;
			public  Object value;
			public DictionaryNode() 
			{
				super();
			}

}
