/*
 * Declares running a Delegate with arguments, either directly through Invoke or asynchronously
 * through BeginInvoke. The IAsyncResult from BeginInvoke is later passed to EndInvoke to get the
 * result, and an InvokeRequired flag is also exposed.
 */
package system.ComponentModel;

import system.Delegate;
import system.IAsyncResult;

public interface ISynchronizeInvoke
{
	static final String AN_iNET = "system";

	public boolean get_InvokeRequired_ISynchronizeInvoke();

	public IAsyncResult BeginInvoke_ISynchronizeInvoke(Delegate method, Object[] args);

	public Object EndInvoke_ISynchronizeInvoke(IAsyncResult result);

	public Object Invoke_ISynchronizeInvoke(Delegate method, Object[] args);
}
