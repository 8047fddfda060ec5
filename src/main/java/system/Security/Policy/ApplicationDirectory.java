/*
 * Host evidence that holds one application directory path, compared by that path and rendered as
 * indented XML.
 */
package system.Security.Policy;

import system.ArgumentNullException;
import system.IO.StringWriter;
import system.Objectpeer;
import system.Xml.Formatting;
import system.Xml.XmlTextWriter;

public class ApplicationDirectory extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

	public char[] _fileEndChars = { '\\' , '/' };

	public char[] _siteEndChars = { ':', '/' };

	public char[] _siteSpilitChars = { '.' };

	public String _directPath;

	public ApplicationDirectory() {
	}

	/**
	 * Null is rejected here, but the no-argument constructor leaves _directPath null, and Equals
	 * handles that case.
	 */
	public ApplicationDirectory(String name) {
		if (name == null)
			throw new ArgumentNullException("name");
		this._directPath = name;
	}

        public String get_Directory() {
		return _directPath;
	}

	public Object Copy() {
		return new ApplicationDirectory(_directPath);
	}

	/**
	 * Two null paths count as equal, a null path never equals a non-null one, and otherwise plain
	 * string equality decides.
	 */
	public boolean Equals(Object o) {
		if (o == null)
			return false;

		if (o instanceof ApplicationDirectory) {
			ApplicationDirectory ad = (ApplicationDirectory) o;
			if (this._directPath == null)
				return ad._directPath == null;

			if (ad._directPath == null)
				return false;
			return this._directPath.equals(ad._directPath);
		}
		return false;
	}

	public int GetHashCode() {
		return _directPath.hashCode();
	}

	/**
	 * Produces an element named after the full type name with version="1" and a Directory child
	 * holding the path; the writer is closed before the buffer is read, so its output is complete.
	 */
	public String ToString() {
		StringWriter sw = new StringWriter();
		XmlTextWriter xtw = new XmlTextWriter(sw);
		xtw.set_Formatting(Formatting.Indented);
		xtw.WriteStartElement(GetType().get_FullName());
		xtw.WriteAttributeString("version", "1");
		xtw.WriteStartElement("Directory");
		xtw.WriteString(get_Directory());
		xtw.WriteEndElement();
		xtw.WriteEndElement();
		xtw.Close();
		String s = sw.toString();
		sw.Close();
		return s;
	}

	private static boolean validIllegal(String name) {
		return false;
	}
}
