/*
 * Activator at AppDomain level (12) that holds the next link of the chain and a remote activator
 * URL. Activate moves the message on to the next link by storing it as the message's activator,
 * then delegates to the domain activator returned by ActivationServices.GetActivator. The
 * serialization constructor restores only the next activator.
 */
package system.Runtime.Remoting.Activation;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;

public class AppDomainLevelActivator extends Objectpeer implements IActivator {
	public static final String AN_iNET = "mscorlib";

	public IActivator m_NextActivator;
	public String m_RemActivatorURL;

	public AppDomainLevelActivator(String remActivatorURL) {
		m_RemActivatorURL = remActivatorURL;
	}

	/**
	 * A null info throws ArgumentNullException; the context argument is not read.
	 */
	public AppDomainLevelActivator(SerializationInfo info, StreamingContext context) {
		if (info == null)
			throw new ArgumentNullException("info");
		m_NextActivator = (IActivator) info.GetValue("m_NextActivator", Type.GetType("System.Runtime.Remoting.Activation.IActivator,mscorlib",null));
	}

	public IActivator get_NextActivator() {
		return m_NextActivator;
	}

	public IActivator get_NextActivator_IActivator() {
		return get_NextActivator();
	}

	public void set_NextActivator(IActivator value) {
		m_NextActivator = value;
	}

	public void set_NextActivator_IActivator(IActivator value) {
		set_NextActivator(value);
	}

	public ActivatorLevel get_Level() {
		return new ActivatorLevel(12);
	}

	public ActivatorLevel get_Level_IActivator() {
		return get_Level();
	}

	public IConstructionReturnMessage Activate(IConstructionCallMessage ctorMsg) {
		// The message's activator is moved on first, so the domain activator continues from the
		// next link rather than from this one.
		ctorMsg.set_Activator_IConstructionCallMessage(m_NextActivator);
		return ActivationServices.GetActivator().Activate_IActivator(ctorMsg);
	}

	public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg) {
		return Activate(ctorMsg);
	}
}
