package system.Xml;

import system.Type;
import system.Uri;

/** Hands every request on to the wrapped resolver, for the given security URL. */
public class XmlSecureResolver extends XmlResolver {
	public static final String AN_iNET = "system.xml";
	XmlResolver resolver;
	String securityUrl;

	public XmlSecureResolver(XmlResolver resolver, String securityUrl) {
		this.resolver = resolver;
		this.securityUrl = securityUrl;
	}

	public Object GetEntity(Uri absoluteUri, String role, Type ofObjectToReturn) {
		return resolver.GetEntity(absoluteUri, role, ofObjectToReturn);
	}

	public Uri ResolveUri(Uri baseUri, String relativeUri) {
		return resolver.ResolveUri(baseUri, relativeUri);
	}

	public void set_Credentials(system.Net.ICredentials value) {
		resolver.set_Credentials(value);
	}
}
