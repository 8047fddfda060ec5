/*
 * Carries a resource key, its formatted message and the source position of a schema error.
 */
package system.Xml.Schema;

import system.SystemException;
import system.Xml.Res;

/** A schema or validation error, with where it was found. */
public class XmlSchemaException extends SystemException {
	public static final String AN_iNET = "system.xml";
	/**
	 * The resource key, such as Sch_DupGlobal, kept so that handlers can tell errors apart.
	 */
	public String res;
	public int lineNumber;
	public int linePosition;
	public String sourceUri;

	public XmlSchemaException(String res, String arg, String sourceUri, int lineNumber, int linePosition) {
		// A non-null arg is wrapped as the single format argument; null passes no arguments.
		super(Res.GetString(res, arg == null ? null : new Object[]{arg}));
		this.res = res;
		this.sourceUri = sourceUri;
		this.lineNumber = lineNumber;
		this.linePosition = linePosition;
	}

	public int get_LineNumber() { return lineNumber; }
	public int get_LinePosition() { return linePosition; }
	public String get_SourceUri() { return sourceUri; }
}
