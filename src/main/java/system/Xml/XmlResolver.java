/*
 * Abstract resource fetcher with a default way of building absolute URIs.
 */
package system.Xml;

import system.Objectpeer;
import system.Type;
import system.Uri;

/** Turns a URI into the resource it names. */
public abstract class XmlResolver extends Objectpeer {
	public static final String AN_iNET = "system.xml";

	public abstract Object GetEntity(Uri absoluteUri, String role, Type ofObjectToReturn);

	public Uri ResolveUri(Uri baseUri, String relativeUri) {
		// With no base, a colon past index 1, as in "http:", marks an absolute URI. Anything else,
		// including "C:\a", is turned into an absolute file path.
		if (baseUri == null)
			return new Uri(relativeUri.indexOf(':') > 1 ? relativeUri : new java.io.File(relativeUri).getAbsolutePath());
		return new Uri(baseUri, relativeUri);
	}
}
