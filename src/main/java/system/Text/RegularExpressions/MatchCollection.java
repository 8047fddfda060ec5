/*
 * Finds matches lazily and caches them. GetMatch runs the regex from _nextpos only until the
 * requested index exists or a search fails, appending each success to _matches. get_Item and the
 * enumerator ask only for the index they need, while get_Count and CopyTo force a search of the
 * whole text. Once a search fails, _done stays true and later calls only read the cache.
 */
package system.Text.RegularExpressions;

import java.util.ArrayList;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.InvalidOperationException;
import system.Objectpeer;
import system.array;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;

/**
 * All the successive matches of a regex in a text, found as they are first asked for.
 */
public class MatchCollection extends Objectpeer implements ICollection, IEnumerable {
    public static final String AN_iNET = "system";

    Regex _regex;
    String _input;
    ArrayList _matches = new ArrayList();
    boolean _done;
    /**
     * Where the next search starts: the _textpos of the last cached match, so an empty match moves
     * the search one step on.
     */
    int _nextpos;

    MatchCollection(Regex regex, String input, int startat) {
        _regex = regex;
        _input = input;
        _nextpos = startat;
    }

    /** The i-th match, or null when there are fewer. */
    Match GetMatch(int i) {
        while (!_done && _matches.size() <= i) {
            // A start outside 0 to the input length ends the scan through the shared empty match,
            // without running the regex.
            Match m = _nextpos < 0 || _nextpos > _input.length() ? Match._empty : _regex.Run(_input, _nextpos);
            if (!m.get_Success()) {
                _done = true;
            } else {
                _matches.add(m);
                _nextpos = m._textpos;
            }
        }
        return i < _matches.size() ? (Match) _matches.get(i) : null;
    }

    public int get_Count() {
        // Asking for the largest index searches until failure, after which every match is cached.
        GetMatch(Integer.MAX_VALUE);
        return _matches.size();
    }

    public int get_Count_ICollection() {
        return get_Count();
    }

    public Match get_Item(int i) {
        Match m = i < 0 ? null : GetMatch(i);
        // A negative or past-the-end index throws ArgumentOutOfRangeException; a past-the-end
        // index first searches the whole input.
        if (m == null) throw new ArgumentOutOfRangeException("i");
        return m;
    }

    public boolean get_IsSynchronized_ICollection() {
        return false;
    }

    public Object get_SyncRoot_ICollection() {
        return this;
    }

    public void CopyTo_ICollection(array arr, int arrayIndex) {
        if (arr == null || arr.value == null) throw new ArgumentNullException("array");
        // get_Count is called on every pass but searches only once; later calls read the finished
        // cache.
        for (int i = 0; i < get_Count(); i++) {
            array.SetValue(arr, get_Item(i), arrayIndex++);
        }
    }

    public IEnumerator GetEnumerator() {
        return new MatchEnumerator(this);
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    /**
     * Walks the collection through GetMatch, so iteration runs only as many searches as the
     * elements it visits.
     */
    static class MatchEnumerator extends Objectpeer implements IEnumerator {
        public static final String AN_iNET = "system";
        MatchCollection _matchcoll;
        Match _match;
        int _curindex = -1;

        MatchEnumerator(MatchCollection matchcoll) {
            _matchcoll = matchcoll;
        }

        public boolean MoveNext_IEnumerator() {
            // -2 marks an enumerator that has run off the end, so MoveNext keeps returning false
            // until Reset.
            if (_curindex == -2) return false;
            _match = _matchcoll.GetMatch(++_curindex);
            if (_match == null) {
                _curindex = -2;
                return false;
            }
            return true;
        }

        public Object get_Current_IEnumerator() {
            // Valid only after a MoveNext that returned true; before the first one and after the
            // end, _match is null.
            if (_match == null) throw new InvalidOperationException("Enumeration has either not started or has already finished.");
            return _match;
        }

        public void Reset_IEnumerator() {
            // Only rewinds; the matches already cached in the collection are reused on the next
            // pass.
            _curindex = -1;
            _match = null;
        }
    }
}
