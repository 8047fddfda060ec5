/*
 * Factory contract that builds a WebRequest for a given URI.
 */
package system.Net;

import system.Uri;

public interface IWebRequestCreate
{
	public static final String AN_iNET = "system";

	public WebRequest Create_IWebRequestCreate(Uri uri);

}
