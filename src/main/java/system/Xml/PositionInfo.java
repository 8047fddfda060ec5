/*
 * Wraps the IXmlLineInfo of an object, if it has one, and forwards each line number and position
 * request to it.
 */
package system.Xml;

import system.Objectpeer;

/** Line information of a reader; readers without it report 0, 0. */
public class PositionInfo extends Objectpeer {
	public static final String AN_iNET = "system.xml";
	IXmlLineInfo lineInfo;

	PositionInfo(IXmlLineInfo lineInfo) {
		this.lineInfo = lineInfo;
	}

	public int get_LineNumber() { return lineInfo == null ? 0 : lineInfo.get_LineNumber_IXmlLineInfo(); }
	public int get_LinePosition() { return lineInfo == null ? 0 : lineInfo.get_LinePosition_IXmlLineInfo(); }

	public static PositionInfo GetPositionInfo(Object o) {
		// The instanceof test is false for null too, so a null object also gets a wrapper that
		// reports 0.
		return new PositionInfo(o instanceof IXmlLineInfo ? (IXmlLineInfo) o : null);
	}
}
