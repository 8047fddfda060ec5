/*
 * Designer contract: Initialize_IDesigner receives an IComponent, the getters expose a component
 * and a DesignerVerbCollection, and IDisposable adds disposal.
 */
package system.ComponentModel.Design;

import system.ComponentModel.IComponent;
import system.IDisposable;

public interface IDesigner  extends IDisposable
{
	String AN_iNET = "system";

	IComponent  get_Component_IDesigner();
	
	DesignerVerbCollection  get_Verbs_IDesigner();
	
	void DoDefaultAction_IDesigner();
	
	public void Initialize_IDesigner(IComponent  component);
}
