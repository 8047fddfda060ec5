/*
 * Declares header storage keyed by arbitrary objects, with indexed get and set and an enumerator
 * over the entries.
 */
package system.Runtime.Remoting.Channels;

import system.Collections.IEnumerator;

public abstract interface ITransportHeaders
{
	public static final String AN_iNET="mscorlib";
	public abstract Object get_Item_ITransportHeaders(Object paramObject);
	public abstract void set_Item_ITransportHeaders(Object paramObject1, Object paramObject2);
	public abstract IEnumerator GetEnumerator_ITransportHeaders();
}
