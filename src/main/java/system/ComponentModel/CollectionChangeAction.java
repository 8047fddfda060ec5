/*
 * Enumerates how a collection changed as wrapped long codes (Add 1, Remove 2 and Refresh 3),
 * carried by CollectionChangeEventArgs to tell handlers what kind of change occurred.
 */
package system.ComponentModel;

import java.io.Serializable;

/**
 * Specifies the action that changed the collection.
 *
 **/

public final class CollectionChangeAction
	extends system.Enum
	implements Serializable
{// has 3 well known members

	public static final String AN_iNET = "system";

	public static CollectionChangeAction Add = new CollectionChangeAction(1L);
	public static CollectionChangeAction Refresh = new CollectionChangeAction(3L);
	public static CollectionChangeAction Remove = new CollectionChangeAction(2L);

	public CollectionChangeAction(){}


	public CollectionChangeAction(long value) { super(value); }

}
