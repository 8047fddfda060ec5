/*
 * Certificate policy that accepts a certificate only when the reported problem code is zero; the
 * service point, certificate and request are not consulted.
 */
package system.Net;

import system.Objectpeer;
import system.Security.Cryptography.X509Certificates.X509Certificate;

/**
 * Certificate policy that accepts a certificate only when no problem was reported.
 *
 */
public class DefaultCertPolicy extends Objectpeer implements ICertificatePolicy
{
    public final static String AN_iNET = "system";

    public final boolean CheckValidationResult(ServicePoint sp, X509Certificate cert,
        WebRequest request, int problem)
    {
        if (problem != 0 )
        {
            return false;
        }
        else
        {
            return true;
        }
    }

    public final boolean CheckValidationResult_ICertificatePolicy(ServicePoint sp, X509Certificate cert,
        WebRequest request, int problem)
    {
        // The interface form returns the same result as CheckValidationResult.
        return CheckValidationResult(sp, cert, request, problem);
    }
}
