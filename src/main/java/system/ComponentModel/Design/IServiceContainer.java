/*
 * Registry contract on top of IServiceProvider. A service is added either as a ready instance or
 * as a ServiceCreatorCallback that receives the container and the service type, and each form has
 * an optional promote flag. Removal is by type, with or without promote.
 */
package system.ComponentModel.Design;

import system.IServiceProvider;
import system.Type;

public interface IServiceContainer extends IServiceProvider
{
	String AN_iNET = "system";

	public void AddService_IServiceContainer(Type serviceType,Object  serviceInstance);
	
	public void AddService_IServiceContainer(Type serviceType,Object  serviceInstance,boolean promote);
	
	public void AddService_IServiceContainer(Type serviceType,ServiceCreatorCallback  callback);
	
	public void AddService_IServiceContainer(Type serviceType,ServiceCreatorCallback  callback,boolean promote);

	public void RemoveService_IServiceContainer(Type serviceType);
	
	public void RemoveService_IServiceContainer(Type serviceType,boolean promote);
}
