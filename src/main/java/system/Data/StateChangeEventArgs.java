package system.Data;

import system.EventArgs;

public class StateChangeEventArgs extends EventArgs
{
	public static final String AN_iNET = "system.data";

	private ConnectionState originalState;
	private ConnectionState currentState;

	public StateChangeEventArgs(ConnectionState originalState, ConnectionState currentState)
	{
		this.originalState = originalState;
		this.currentState = currentState;
	}

	public ConnectionState get_CurrentState()
	{
		return currentState;
	}

	public ConnectionState get_OriginalState()
	{
		return originalState;
	}
}
