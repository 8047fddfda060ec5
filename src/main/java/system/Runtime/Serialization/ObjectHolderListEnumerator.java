/*
 * Its body holds only the AN_iNET constant and defines no walking methods.
 */
package system.Runtime.Serialization;

import system.Objectpeer;

/**
 * Walks an ObjectHolderList; a fixup enumerator sees only the holders present when it started.
 */
public class ObjectHolderListEnumerator extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";
}
