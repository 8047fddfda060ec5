/*
 * Enumerator over message queues whose MoveNext always returns false and whose get_Current returns
 * null, so a loop driven through it ends before any element. Each _IEnumerator or _IDisposable
 * bridge method just forwards to its plain counterpart.
 */
package system.Messaging;

import system.Collections.IEnumerator;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

//auto-local-reference:system.messaging
public  class MessageQueueEnumerator extends MarshalByRefObject implements IEnumerator,IDisposable 
{
  
	public void Close()
	{
		;
	}

	public void Dispose()
	{
		;
	}

	//auto-generated bridge method:
	public void Dispose_IDisposable()
	{
		Dispose();
	}

	protected void Dispose(boolean disposing)
	{
		;
	}

	public boolean MoveNext()
	{
		return false;
	}

	//auto-generated bridge method:
	public boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}

	public void Reset()
	{
		;
	}

	//auto-generated bridge method:
	public void Reset_IEnumerator()
	{
		Reset();
	}

	public system.Messaging.MessageQueue get_Current()
	{
		return null;
	}
	
	//auto-generated bridge method:
	public java.lang.Object get_Current_IEnumerator()
	{
		return get_Current();
	}
	
	public system.IntPtr get_LocatorHandle()
	{
		return null;
	}

	public MessageQueueEnumerator()  {;}

	/**
	 * Passes the proxy straight to the MarshalByRefObject constructor; nothing else is set.
	 */
	public MessageQueueEnumerator(TransparentProxy rp)
	{
		super(rp);
	}
	

	public static final String  AN_iNET = "system.messaging";
	
}
