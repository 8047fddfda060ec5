/*
 * Holds the version, encoding and standalone parts of the declaration. It rebuilds them as its
 * value text and writes itself as a processing instruction named xml.
 */
package system.Xml;

import system.ArgumentException;

/** The &lt;?xml version=... encoding=... standalone=...?&gt; node. */
public class XmlDeclaration extends XmlLinkedNode {
	public static final String AN_iNET = "system.xml";
	String version;
	String encoding;
	String standalone;

	public XmlDeclaration() {
	}

	protected XmlDeclaration(String version, String encoding, String standalone, XmlDocument doc) {
		super(doc);
		// Only version 1.0 is accepted, and standalone must be yes, no or empty. A null encoding
		// or standalone is stored as an empty string, so later code can simply test its length.
		if (!"1.0".equals(version))
			throw new ArgumentException(Res.GetString("Xdom_Version"));
		if (standalone != null && standalone.length() > 0 && !standalone.equals("yes") && !standalone.equals("no"))
			throw new ArgumentException(Res.GetString("Xdom_standalone", new Object[]{standalone}));
		this.version = version;
		this.encoding = encoding == null ? "" : encoding;
		this.standalone = standalone == null ? "" : standalone;
	}

	public String get_Version() { return version; }
	public String get_Encoding() { return encoding; }
	public String get_Standalone() { return standalone; }
	public String get_Name() { return "xml"; }
	public String get_LocalName() { return "xml"; }
	public XmlNodeType get_NodeType() { return XmlNodeType.XmlDeclaration; }

	public String get_Value() {
		// Empty parts are left out. For example, version 1.0, encoding UTF-8 and an empty
		// standalone give version="1.0" encoding="UTF-8".
		StringBuilder sb = new StringBuilder("version=\"" + version + "\"");
		if (encoding.length() > 0)
			sb.append(" encoding=\"").append(encoding).append('"');
		if (standalone.length() > 0)
			sb.append(" standalone=\"").append(standalone).append('"');
		return sb.toString();
	}

	public String get_InnerText() { return get_Value(); }

	public XmlNode CloneNode(boolean deep) {
		return get_OwnerDocument().CreateXmlDeclaration(version, encoding, standalone);
	}

	public void WriteTo(XmlWriter w) {
		// The inner text is the rebuilt value, so the writer emits the same parts as get_Value.
		w.WriteProcessingInstruction(get_Name(), get_InnerText());
	}

	public void WriteContentTo(XmlWriter w) {
	}
}
