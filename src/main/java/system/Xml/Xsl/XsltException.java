/*
 * Carries a resource key and its one argument, with the message being the resource string
 * formatted with that argument; XslTransform raises it for compile and transform errors.
 */
package system.Xml.Xsl;

import system.SystemException;
import system.Xml.Res;
import system.exception;

/** An error in a stylesheet or while transforming. */
public class XsltException extends SystemException {
	public static final String AN_iNET = "system.xml";
	public String res;
	public String[] args;
	/**
	 * Both stay 0 unless code outside these constructors sets them.
	 */
	public int lineNumber;
	public int linePosition;

	public XsltException(String res, String arg) {
		super(Res.GetString(res, new Object[]{arg}));
		this.res = res;
		this.args = new String[]{arg};
	}

	public XsltException(String message, exception innerException) {
		super(message, innerException);
		this.res = message;
	}

	public int get_LineNumber() { return lineNumber; }
	public int get_LinePosition() { return linePosition; }
}
