/*
 * Base for component editors; the one-argument EditComponent forwards with a null context, so
 * subclasses must handle a null context.
 */
package system.ComponentModel;

import system.Objectpeer;

public abstract class ComponentEditor
	extends Objectpeer
{

	public static final String AN_iNET = "system";


	public abstract boolean EditComponent(ITypeDescriptorContext context, Object component);


	public boolean EditComponent(Object component) {
		return EditComponent(null, component);
	}


}
