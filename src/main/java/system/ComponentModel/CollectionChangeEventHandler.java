/*
 * Binds a target object and method as a delegate for collection-change events; Invoke packs sender
 * then event args into an array for DynamicInvoke, matching the target's parameter order.
 */
package system.ComponentModel;

import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public final class CollectionChangeEventHandler  extends MulticastDelegate
{
	public static final String AN_iNET = "system";

    public CollectionChangeEventHandler(){};
	
	public CollectionChangeEventHandler(Object object, MethodInfo _M)
	{
        super(object, _M);      
    }

	public void Invoke(Object sender, CollectionChangeEventArgs e)
	{
		Object[] objargs = {sender, e};
		super.DynamicInvoke(objargs);
	}

    public String ToString() {
        return "System.ComponentModel.CollectionChangeEventHandler";
    }
}
