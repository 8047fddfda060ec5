/*
 * Carries a list of context properties into a new context. IsContextOK always returns false, and
 * GetPropertiesForNewContext appends every held property, in list order, to the construction
 * message's context properties. LocalActivator creates one around a contextful type's properties.
 */
package system.Runtime.Remoting.Activation;

import system.Collections.IList;
import system.Objectpeer;
import system.Runtime.Remoting.Contexts.Context;
import system.Runtime.Remoting.Contexts.IContextAttribute;

public class RemotePropertyHolderAttribute extends Objectpeer implements IContextAttribute {
	
	public static final String AN_iNET="mscorlib";
	public IList _cp;

	public RemotePropertyHolderAttribute(IList cp) {

		_cp = cp;
	}

	public boolean IsContextOK(Context ctx, IConstructionCallMessage msg) {

		return false;
	}

	public boolean IsContextOK_IContextAttribute(Context ctx, IConstructionCallMessage msg) {

		return IsContextOK(ctx, msg);
	}

	public void GetPropertiesForNewContext(IConstructionCallMessage ctorMsg) {

		for (int i = 0; i < _cp.get_Count_ICollection(); i++) {
			
			ctorMsg.get_ContextProperties_IConstructionCallMessage().Add_IList(_cp.get_Item_IList(i));
		}
	}

	public void GetPropertiesForNewContext_IContextAttribute(IConstructionCallMessage ctorMsg) {

		 GetPropertiesForNewContext(ctorMsg);
		return;
	}

}
