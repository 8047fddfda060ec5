package system.Text.RegularExpressions;

import system.Objectpeer;

/// <summary>
/// Holds a prefix string and a flag telling whether the prefix
/// is matched case-insensitively.
/// </summary>
public class RegexPrefix extends Objectpeer {
	public static final String AN_iNET = "system";

    public String _prefix;
    public boolean _caseInsensitive;
	public RegexPrefix() {}
    public RegexPrefix(String prefix, boolean ci) { _prefix = prefix; _caseInsensitive = ci; }

    public String get_Prefix() { return _prefix; }
    public boolean get_CaseInsensitive() { return _caseInsensitive; }

    /**
     * One shared instance with an empty, case-sensitive prefix. Its fields are public, so
     * assigning them changes it for every caller.
     */
    static RegexPrefix _empty = new RegexPrefix("", false);

    static RegexPrefix get_Empty() { return _empty; }
}
