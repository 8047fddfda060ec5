/*
 * XmlTextWriter subclass with three constructors: a stream with an encoding, a file name with an
 * encoding, or a text writer. It adds no behaviour of its own.
 */
package system.Xml;

import system.IO.Stream;
import system.IO.TextWriter;
import system.Text.Encoding;

/** The writer the DOM saves through. */
public class XmlDOMTextWriter extends XmlTextWriter {
	public static final String AN_iNET = "system.xml";

	public XmlDOMTextWriter(Stream w, Encoding encoding) {
		super(w, encoding);
	}

	public XmlDOMTextWriter(String filename, Encoding encoding) {
		super(filename, encoding);
	}

	public XmlDOMTextWriter(TextWriter w) {
		super(w);
	}
}
