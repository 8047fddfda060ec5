package system.Net;

import system.Uri;

/**
 * Key of a credential cache entry: Uri prefix and authentication type.
 *
 */
public class CredentialKey
{
	public final static String AN_iNET = "system";

	private Uri _prefix = null;
	private String _authType = null;

	public CredentialKey()
	{
        
    }

	/**
	 * Both values are kept as given. getUriString needs a non-null prefix, so a key made by the
	 * no-argument constructor throws NullPointerException there.
	 */
	public CredentialKey(Uri prefix, String authType)
	{
		_prefix = prefix;
		_authType = authType;
    }


	/**
	 *    
	 *   Retrieves the Uri<see cref='system.Uri'/> prefix identifying the resources
	 *       that share the credential.
	 */
	public Uri getUriPrefix()
	{
		return _prefix;
	}


	/**
	 *    
	 *   <para>Retrieves the authentication protocol under which the Credential is valid.</para>
	 */
	public String getAuthType()
	{
		return _authType;
	}


	/**
	 *    
	 *   Retrieves the Uri string for the specific system.net.credentialkey.
	 */
	public String getUriString()
	{
		return _prefix.ToString();
    }
}
