/*
 * Callback contract that receives an error as a 32-bit int result code.
 */
package system.EnterpriseServices;

public interface IAsyncErrorNotify {
	public static final String AN_iNET = "system.enterpriseservices";

	public void OnError_IAsyncErrorNotify(/* I4 */ int hresult);
}
