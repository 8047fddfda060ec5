/*
 * Carries a connection state change to handlers as an EventArgs subclass.
 */
package system.Data;

import system.EventArgs;

public class StateChangeEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	public StateChangeEventArgs(ConnectionState originalState, ConnectionState currentState)
	{
	}
}
