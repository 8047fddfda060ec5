/*
 * Validates a site name once in the constructor and answers containment through IsSubsetOf.
 */
package system.Security.Util;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;

/**
 * A site name, which may start with a "*" wildcard: "*.example.com" holds every site below
 * example.com, and "*" holds them all. Names compare without case.
 */
public final class SiteString extends Objectpeer {
	public static final String AN_iNET = "mscorlib";

	private String m_site;

	public SiteString(String site) {
		if (site == null)
			throw new ArgumentNullException("site");
		// Rejects an empty name, a '*' anywhere but the first character, and any space. "*" and
		// "*.example.com" pass, while "a*.b" fails.
		if (site.length() == 0 || site.indexOf('*', 1) >= 0 || site.indexOf(' ') >= 0)
			throw new ArgumentException("Argument_InvalidSite");
		m_site = site;
	}

	public boolean IsSubsetOf(SiteString operand) {
		if (operand == null)
			return false;
		String mine = m_site.toLowerCase();
		String other = operand.m_site.toLowerCase();
		if (mine.equals(other) || other.equals("*"))
			return true;
		if (other.startsWith("*"))
			return mine.endsWith(other.substring(1));
		return false;
	}

	public String ToString() {
		return m_site;
	}
}
