/*
 * Tracks one cached compiled regular expression under a reference count: its options, its
 * interpreted code or runner factory, its capture-name tables, and its runner and replacement
 * references. AddRef and Release change the count under the entry's own lock, and NoReferences
 * reports when the count reaches zero. AddCompiled replaces the interpreted code with a factory
 * and takes an extra reference.
 */
package system.Text.RegularExpressions;

import system.Collections.hashtable;
import system.Objectpeer;

public class CachedCodeEntry extends Objectpeer {

    public static final String AN_iNET = "system";

    public int _references;

    public int _options;
    public RegexCode _code; //mutually exclusive to factory
    public RegexRunnerFactory _factory;
    public ExclusiveReference _runnerref;
    public SharedReference _replref;
    public hashtable _caps;
    public hashtable _capnames;
    public String[] _capslist;
    public int _capsize;

    CachedCodeEntry(int options, hashtable capnames, String[] capslist, RegexCode code, hashtable caps, int capsize, ExclusiveReference runner, SharedReference repl) {
        _options = options;
        _capnames = capnames;
        _capslist = capslist;
        _code = code;
        _caps = caps;
        _capsize = capsize;
        _runnerref = runner;
        _replref = repl;
        // The creator holds the first reference, so a single Release with no AddRef makes
        // NoReferences return true.
        _references = 1;
    }

    CachedCodeEntry AddRef() {
        CachedCodeEntry res = null;
        synchronized (this) {
            _references++;
            res = this;
        }
        return this;
    }

    void Release() {
        synchronized (this) {
            _references--;
        }
    }

    boolean NoReferences() {
        return (_references == 0);
    }

    void AddCompiled(RegexRunnerFactory factory) {
        synchronized (this) {
            _code = null;
            _factory = factory;
            _references++;         
        }
    }

}
