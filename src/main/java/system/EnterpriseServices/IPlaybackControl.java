/*
 * Contract with two no-argument callbacks for final server and client retries.
 */
package system.EnterpriseServices;

public interface IPlaybackControl {
	public static final String AN_iNET = "system.enterpriseservices";

	public void FinalServerRetry_IPlaybackControl();

	public void FinalClientRetry_IPlaybackControl();
}
