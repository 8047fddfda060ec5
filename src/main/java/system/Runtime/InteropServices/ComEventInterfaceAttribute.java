/*
 * Attribute that keeps two Type values from its constructor, a source interface and an event
 * provider, and returns each through its own getter; either may be null.
 */
package system.Runtime.InteropServices;

import system.Attribute;
import system.Type;

public class ComEventInterfaceAttribute extends Attribute
{
        public static final String AN_iNET = "mscorlib";
	public Type _SourceInterface;
	public Type _EventProvider;

	public ComEventInterfaceAttribute(Type SourceInterface, Type EventProvider)
	{
		_SourceInterface = SourceInterface;
		_EventProvider = EventProvider;
		return;
	}

	public Type get_SourceInterface()
	{
		return _SourceInterface;
	}

	public Type get_EventProvider()
	{
		return _EventProvider;
	}

}
