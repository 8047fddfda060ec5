/*
 * Remotable handle whose Unregister always returns false and whose Finalize does nothing; ToString
 * returns a fixed type name.
 */
package system.Threading;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class RegisteredWaitHandle extends MarshalByRefObject
{

	public RegisteredWaitHandle()
	{
	}

	public RegisteredWaitHandle(TransparentProxy rp)
	{
		super(rp);
	}

	public void Finalize()
	{
	}

	public boolean Unregister(WaitHandle waitObject)
	{
		return false;
	}

	public String ToString()
	{
		return "System.Threading.RegisteredWaitHandle";
	}
	public static final String AN_iNET = "mscorlib";
}
