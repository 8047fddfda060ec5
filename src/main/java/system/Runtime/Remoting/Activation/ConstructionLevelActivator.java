/*
 * Innermost activator, at Construction level (4), placed on each message that
 * ActivationServices.IsCurrentContextOK builds. It has no next activator and refuses one: setting
 * it throws InvalidOperationException. Activate returns null.
 */
package system.Runtime.Remoting.Activation;

import system.InvalidOperationException;
import system.Objectpeer;

public class ConstructionLevelActivator extends Objectpeer implements IActivator {
	public static final String AN_iNET = "mscorlib";

	public IActivator get_NextActivator() {
		return null;
	}

	public IActivator get_NextActivator_IActivator() {
		return get_NextActivator();
	}

	/**
	 * CreateInstance only sets the next activator on the ContextLevelActivator placed in front of
	 * this one, never on this one.
	 */
	public void set_NextActivator(IActivator value) {
		throw new InvalidOperationException();
	}

	public void set_NextActivator_IActivator(IActivator value) {
		set_NextActivator(value);
	}

	public ActivatorLevel get_Level() {
		return new ActivatorLevel(4);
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
