/*
 * Declares a service provider that links one IComponent to its IContainer, with a design-mode flag
 * and a settable name.
 */
package system.ComponentModel;

import system.IServiceProvider;

public interface ISite extends IServiceProvider
{
	static final String AN_iNET = "system";

	public IComponent get_Component_ISite();

	public IContainer get_Container_ISite();

	public boolean get_DesignMode_ISite();

	public String get_Name_ISite();
	public void set_Name_ISite(String value);
}
