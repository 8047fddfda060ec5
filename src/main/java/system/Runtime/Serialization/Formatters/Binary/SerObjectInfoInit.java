/*
 * Holds state for one object graph: a seen-before hashtable, an id counter starting at 1, and a
 * labelled SerStack pool.
 */
package system.Runtime.Serialization.Formatters.Binary;

import system.Collections.hashtable;

public class SerObjectInfoInit extends system.Objectpeer {

	public static final String AN_iNET = "mscorlib";

	// Table of objects already seen
	public hashtable seenBeforeTable = new hashtable();

	public int objectInfoIdCount = 1;

	public SerStack oiPool = new SerStack("SerObjectInfo Pool");

}
