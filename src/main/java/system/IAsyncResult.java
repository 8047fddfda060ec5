/*
 * Declares four read-only members: a state object, a WaitHandle and two boolean completion flags.
 */
package system;

import system.Threading.WaitHandle;

public interface IAsyncResult
{
	public static final String AN_iNET = "mscorlib";

	public abstract Object get_AsyncState_IAsyncResult();

	public abstract WaitHandle get_AsyncWaitHandle_IAsyncResult();

	public abstract boolean get_CompletedSynchronously_IAsyncResult();

	public abstract boolean get_IsCompleted_IAsyncResult();
}
