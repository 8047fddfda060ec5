/*
 * Splits a URL string once in the constructor into scheme, host and path, and keeps the original
 * text for ToString. IsSubsetOf requires an equal scheme and host, then compares paths exactly, or
 * by prefix when the operand's path ends in '*'. Intersect is built on IsSubsetOf in both
 * directions. The no-argument constructor leaves every part empty.
 */
package system.Security.Util;

import system.ArgumentNullException;
import system.Objectpeer;

/**
 * A URL split into scheme, host and path. A path ending in "*" holds every URL below it. Scheme
 * and host compare without case; the path compares as written.
 */
public final class URLString extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private String m_fullurl;
	private String m_scheme;
	private String m_host;
	private String m_path;

	public URLString() {
		m_fullurl = "";
		m_scheme = "";
		m_host = "";
		m_path = "";
	}

	/**
	 * Without "scheme://" the text is a local file path when it starts with '/' or a drive
	 * letter, and a host otherwise.
	 */
	public URLString(String url) {
		if (url == null)
			throw new ArgumentNullException("url");
		m_fullurl = url;
		// Backslashes become slashes so Windows paths split the same way; m_fullurl keeps the text
		// as given.
		String rest = url.replace('\\', '/');
		int idx = rest.indexOf("://");
		if (idx >= 0) {
			m_scheme = rest.substring(0, idx);
			rest = rest.substring(idx + 3);
		} else if (rest.startsWith("/") || (rest.length() > 1 && rest.charAt(1) == ':')) {
			m_scheme = "file";
			m_host = "";
			m_path = rest;
			return;
		} else {
			m_scheme = "";
		}
		if (m_scheme.equalsIgnoreCase("file")) {
			m_host = "";
			m_path = rest;
			return;
		}
		int slash = rest.indexOf('/');
		m_host = (slash < 0) ? rest : rest.substring(0, slash);
		m_path = (slash < 0) ? "" : rest.substring(slash);
	}

	public String get_Scheme() {
		return m_scheme;
	}

	public String get_Host() {
		return m_host;
	}

	/**
	 * The folder part of the path: the path up to its last '/', without the trailing "*".
	 */
	public String get_Directory() {
		int last = m_path.lastIndexOf('/');
		return (last < 0) ? m_path : m_path.substring(0, last);
	}

	public boolean IsSubsetOf(URLString operand) {
		if (operand == null)
			return false;
		if (!m_scheme.equalsIgnoreCase(operand.m_scheme) || !m_host.equalsIgnoreCase(operand.m_host))
			return false;
		if (operand.m_path.endsWith("*")) {
			String prefix = operand.m_path.substring(0, operand.m_path.length() - 1);
			String mine = m_path.endsWith("*") ? m_path.substring(0, m_path.length() - 1) : m_path;
			return mine.startsWith(prefix);
		}
		return m_path.equals(operand.m_path);
	}

	/**
	 * The smaller of the two when one holds the other; null when they are apart.
	 */
	public URLString Intersect(URLString operand) {
		if (operand == null)
			return null;
		// This side is tested first, so two equal URLs return this.
		if (IsSubsetOf(operand))
			return this;
		if (operand.IsSubsetOf(this))
			return operand;
		return null;
	}

	public String ToString() {
		return m_fullurl;
	}
}
