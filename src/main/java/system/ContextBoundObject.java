/*
 * Abstract base that adds nothing to MarshalByRefObject; both constructors pass straight to its
 * matching one.
 */
package system;

import system.Runtime.Remoting.Proxies.TransparentProxy;

public abstract class ContextBoundObject extends MarshalByRefObject
{
	public final static String AN_iNET = "mscorlib";

	public ContextBoundObject()
	{
		super();
	}
	
	public ContextBoundObject(TransparentProxy rp)
	{
		super(rp);
	}
}
