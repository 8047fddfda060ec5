/*
 * Holds only the two indexes; keeping them consistent is up to the owner of the lists.
 */
package system.Web.Caching;

import system.ValueType;

/**
 * A link of the usage lists: the slots before and after this one.
 */
public class ListEntry extends ValueType {
	public static final String AN_iNET = "system.web";
	public int next;
	public int prev;
}
