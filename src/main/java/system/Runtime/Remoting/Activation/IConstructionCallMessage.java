/*
 * Declares what a construction-call message exposes beyond a method call: the type to activate and
 * its name, a replaceable activator, call-site activation attributes and a list of context
 * properties that activators extend.
 */
package system.Runtime.Remoting.Activation;

import system.Collections.IList;
import system.Runtime.Remoting.Messaging.IMethodCallMessage;
import system.Type;

/**
 * This interface defines the contract for a ConstructionCall Message.
 */

 public interface IConstructionCallMessage extends IMethodCallMessage{

	    public final static String AN_iNET="mscorlib";
		// IConstructionCallMessage
		Type get_ActivationType_IConstructionCallMessage();
		String get_ActivationTypeName_IConstructionCallMessage();	
		IActivator get_Activator_IConstructionCallMessage();
		void set_Activator_IConstructionCallMessage(IActivator Value);
		Object[] get_CallSiteActivationAttributes_IConstructionCallMessage();
		IList get_ContextProperties_IConstructionCallMessage();


}
