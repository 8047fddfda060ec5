package system.Xml;

/**
 * Reports whether line information exists, and the current line number and line position.
 */
public interface IXmlLineInfo {
	public static final String AN_iNET = "system.xml";

	boolean HasLineInfo_IXmlLineInfo();

	int get_LineNumber_IXmlLineInfo();

	int get_LinePosition_IXmlLineInfo();
}
