/*
 * Lets a caller cancel an in-flight message, given a timeout.
 */
package system.Runtime.Remoting.Messaging;

public interface IMessageCtrl
{
	public static final String AN_iNET = "mscorlib";
	
	void Cancel_IMessageCtrl(int timeout);
}
