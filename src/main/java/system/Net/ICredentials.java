/*
 * Contract that supplies a NetworkCredential for a URI and an authentication type.
 */
package system.Net;

import system.Uri;

public interface ICredentials
{
    public static final String AN_iNET = "system";


    public NetworkCredential GetCredential_ICredentials(Uri uri, String authType);
}
