/*
 * Turns an absolute URI into a readable stream. File URIs open as a read-only FileStream on the
 * local path. Any other URI is read in full through java.net.URL into a MemoryStream, and the
 * connection is closed before returning.
 */
package system.Xml;

import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.MemoryStream;
import system.Type;
import system.Uri;

/** Opens file URIs as file streams and other URIs through java.net.URL. */
public class XmlUrlResolver extends XmlResolver {
	public static final String AN_iNET = "system.xml";

	public XmlUrlResolver() {
	}

	public Object GetEntity(Uri absoluteUri, String role, Type ofObjectToReturn) {
		String uri = absoluteUri.get_AbsoluteUri();
		if (uri.startsWith("file:"))
			return new FileStream(java.net.URI.create("file:" + uri.substring(5).replaceFirst("^/+", "/")).getPath(), FileMode.Open, FileAccess.Read);
		try (java.io.InputStream in = new java.net.URL(uri).openStream()) {
			return new MemoryStream(in.readAllBytes());
		} catch (java.io.IOException e) {
			// A failed connection or read surfaces as an XmlException carrying the URI.
			throw new XmlException("Xml_CannotResolveUrl", absoluteUri.ToString());
		}
	}
}
