/*
 * Contract for deciding whether a certificate is accepted for a request, given the service point
 * and a numeric problem code.
 */
package system.Net;

import system.Security.Cryptography.X509Certificates.X509Certificate;

public interface ICertificatePolicy
{
	public static final String AN_iNET = "system";

	public boolean CheckValidationResult_ICertificatePolicy(ServicePoint srvPoint, X509Certificate certificate,
			WebRequest request, int certificateProblem);

}
