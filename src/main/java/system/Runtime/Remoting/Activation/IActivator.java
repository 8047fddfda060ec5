/*
 * Contract for one link in an activator chain: a link reports its level, exposes and accepts its
 * next link, and turns a construction call message into a construction return message.
 */
package system.Runtime.Remoting.Activation;

public interface IActivator {
	public static final String AN_iNET = "mscorlib";
	public IActivator get_NextActivator_IActivator();
	public void set_NextActivator_IActivator(IActivator value);
	public ActivatorLevel get_Level_IActivator();
	public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg);
}
