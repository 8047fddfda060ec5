/*
 * Activator at Context level (8) that ActivationServices.CreateInstance puts in front of the
 * construction-level activator when the current context is not suitable. It only stores the next
 * link, which the serialization constructor reads from the m_NextActivator entry; Activate returns
 * null.
 */
package system.Runtime.Remoting.Activation;

import system.ArgumentNullException;
import system.Objectpeer;
import system.Runtime.Serialization.SerializationInfo;
import system.Runtime.Serialization.StreamingContext;
import system.Type;

public class ContextLevelActivator extends Objectpeer implements IActivator {
	public static final String AN_iNET = "mscorlib";

	public IActivator m_NextActivator;

	public ContextLevelActivator() {
		m_NextActivator = null;
	}

	/**
	 * A null info throws ArgumentNullException; the context argument is not read.
	 */
	public ContextLevelActivator(SerializationInfo info, StreamingContext context) {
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

	/**
	 * CreateInstance sets this to the message's previous activator before installing this object,
	 * which keeps the chain linked.
	 */
	public void set_NextActivator(IActivator value) {
		this.m_NextActivator = value;
	}

	public void set_NextActivator_IActivator(IActivator value) {
		set_NextActivator(value);
	}

	public ActivatorLevel get_Level() {
		return new ActivatorLevel(8);
	}

	public ActivatorLevel get_Level_IActivator() {
		return get_Level();
	}

	public IConstructionReturnMessage Activate(IConstructionCallMessage ctorMsg) {
		return null;
	}

	public IConstructionReturnMessage Activate_IActivator(IConstructionCallMessage ctorMsg) {
		return Activate(ctorMsg);
	}
}
