/*
 * Plain holder for a namespace name, a line number and a source file name, exposed through
 * get_/set_ accessors over public fields that callers can also set directly.
 */
package system.Web.UI;

import system.Objectpeer;

public class NamespaceEntry extends Objectpeer {
	public static final String AN_iNET = "system.web";

	public String namespace;
	public int line;
	public String sourceFileName;

	public String get_Namespace() {
		return namespace;
	}

	public void set_Namespace(String value) {
		namespace = value;
	}

	public int get_Line() {
		return line;
	}

	public void set_Line(int value) {
		line = value;
	}

	public String get_SourceFileName() {
		return sourceFileName;
	}

	public void set_SourceFileName(String value) {
		sourceFileName = value;
	}

	public String toString() {
		return "system.Web.UI.NamespaceEntry";
	}

}
