/*
 * Forwards both resolver operations unchanged to the resolver given at construction, which must
 * not be null, so results and exceptions are exactly those of the wrapped resolver.
 */
package system.Xml;

import system.Type;
import system.Uri;

/** Hands every request on to the wrapped resolver. */
public class XmlSecureResolver extends XmlResolver {
	public static final String AN_iNET = "system.xml";
	XmlResolver resolver;

	public XmlSecureResolver(XmlResolver resolver, String securityUrl) {
		this.resolver = resolver;
	}

	public Object GetEntity(Uri absoluteUri, String role, Type ofObjectToReturn) {
		return resolver.GetEntity(absoluteUri, role, ofObjectToReturn);
	}

	public Uri ResolveUri(Uri baseUri, String relativeUri) {
		return resolver.ResolveUri(baseUri, relativeUri);
	}
}
