/*
 * Contract for an authentication scheme: it names its type, says whether it can pre-authenticate,
 * and builds an Authorization either from a server challenge or ahead of one.
 */
package system.Net;

public interface IAuthenticationModule
{
	public static final String AN_iNET = "system";

	public String get_AuthenticationType_IAuthenticationModule();

	public boolean get_CanPreAuthenticate_IAuthenticationModule();

	public Authorization Authenticate_IAuthenticationModule(String challenge, WebRequest request,
			ICredentials credentials);

	public Authorization PreAuthenticate_IAuthenticationModule(WebRequest request, ICredentials credentials);

}
