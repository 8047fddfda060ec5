/*
 * Declares a service provider that describes a conversion or editing context: the container,
 * instance and PropertyDescriptor involved. It also declares changing and changed notifications,
 * with the changing one answering a boolean.
 */
package system.ComponentModel;

import system.IServiceProvider;

public interface ITypeDescriptorContext extends IServiceProvider
{
	static final String AN_iNET = "system";

	public void OnComponentChanged_ITypeDescriptorContext() ;

	public boolean OnComponentChanging_ITypeDescriptorContext();

	public IContainer get_Container_ITypeDescriptorContext();

	public Object get_Instance_ITypeDescriptorContext();

	public PropertyDescriptor get_PropertyDescriptor_ITypeDescriptorContext ();
}
