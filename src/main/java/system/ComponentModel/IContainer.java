/*
 * Declares a disposable holder of IComponent objects, with adding (optionally with a string),
 * removing and listing them as a ComponentCollection.
 */
package system.ComponentModel;

import system.IDisposable;

public interface IContainer extends IDisposable
{
static final String AN_iNET = "system";

	public void Add_IContainer(IComponent component);
	public void Add_IContainer(IComponent component, String str);
	public void Remove_IContainer(IComponent component);
	public ComponentCollection get_Components_IContainer();
}
