/*
 * Declares the calls made on a generated sealed transparent proxy to carry call flags, delegates,
 * async state and results, and to reach its real proxy.
 */
package system.Runtime.Remoting.Proxies;

import system.Delegate;
import system.IAsyncResult;

public interface SealTransparentProxy 
{
	public  void set_CallFlagXX(int callFlag);

	public void set_CallBackDelegateXX(Delegate callBackDelegate);

	public void set_AsyncStateXX(Object asyncState);

	public IAsyncResult get_IAsyncResultFromBegingInvokeXX();

	public void set_IAsyncResultForEndInvokeXX(IAsyncResult asyncResult);

	public Object EndInvokeXX();

	public void set_AsyncDelegateXX(Delegate asyncDelegate);

	public RealProxy get_RealProxyXX();

}
