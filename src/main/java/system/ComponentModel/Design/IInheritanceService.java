/*
 * Two operations over an IComponent: one also takes an IContainer and returns nothing, and the
 * other returns the component's InheritanceAttribute.
 */
package system.ComponentModel.Design;

import system.ComponentModel.IComponent;
import system.ComponentModel.IContainer;
import system.ComponentModel.InheritanceAttribute;

public interface IInheritanceService 
{
	String AN_iNET = "system";

	public void AddInheritedComponents_IInheritanceService(IComponent  component,IContainer container);

	public InheritanceAttribute GetInheritanceAttribute_IInheritanceService(IComponent  component);
}
