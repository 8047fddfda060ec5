/*
 * Carries no state; constructing it only runs the base Attribute constructor.
 */
package system.Runtime.Remoting.Messaging;

import system.Attribute;

public class OneWayAttribute extends Attribute{
	public static final String AN_iNET = "mscorlib";
	public OneWayAttribute(){
		super();
	}
}
