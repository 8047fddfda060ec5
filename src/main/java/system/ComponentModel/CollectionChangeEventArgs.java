/*
 * Pairs the kind of change with the element it affected, both fixed at construction and read-only
 * afterward; the no-arg form leaves both null, so handlers must allow for a null action.
 */
package system.ComponentModel;

import system.EventArgs;

/**
 * Provides data for the event, 
 * which occurs when a collection has been changed.
 *
 */

public class CollectionChangeEventArgs  extends EventArgs
{
	private CollectionChangeAction action;
	public static final String AN_iNET = "system";
	private Object element;


	public CollectionChangeEventArgs() {}

	public CollectionChangeEventArgs(CollectionChangeAction objAction, Object objElement) {
		action = objAction;
		element = objElement;
	}

	public CollectionChangeAction get_Action() { return action; }

	public Object get_Element() { return element; }

    public String ToString()
    {
        return "System.ComponentModel.CollectionChangeEventArgs";
    }


}
