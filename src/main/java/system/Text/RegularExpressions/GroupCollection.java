/*
 * A view over the Group array held by a Match. Counts and number lookups read _match._groups
 * directly, name lookups go through the match's Regex, and enumeration and CopyTo walk the same
 * array by number.
 */
package system.Text.RegularExpressions;

import system.ArgumentNullException;
import system.Objectpeer;
import system.array;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;

/**
 * The groups of a match, by number (0 is the whole match) or by name. A number or name the
 * pattern does not have gives an unmatched group.
 */
public class GroupCollection extends Objectpeer implements ICollection, IEnumerable {
    public static final String AN_iNET = "system";

    Match _match;

    GroupCollection(Match match) {
        _match = match;
    }

    public int get_Count() {
        return _match._groups.length;
    }

    public int get_Count_ICollection() {
        return get_Count();
    }

    public Group get_Item(int groupnum) {
        // Numbers out of range, negative ones included, return the shared Group._emptygroup
        // instead of throwing.
        if (groupnum < 0 || groupnum >= _match._groups.length) return Group._emptygroup;
        return _match._groups[groupnum];
    }

    /** A name that several groups carry names one group, as in .NET: the one that took part. */
    public Group get_Item(String groupname) {
        if (groupname == null) throw new ArgumentNullException("groupname");
        // The shared Match._empty has no Regex, so every name lookup on it gives the empty group.
        if (_match._regex == null) return Group._emptygroup;
        Group group = get_Item(_match._regex.GroupNumberFromName(groupname));
        // If the group the name maps to did not succeed, each group number whose _groupNames entry
        // equals the name is tried in turn until one succeeded. If none did, the last one tried is
        // returned. Example: name "x" on groups 1 and 3 where only 3 matched yields group 3.
        for (int i = 0; !group.get_Success() && i < _match._regex._groupNames.length; i++) {
            if (_match._regex._groupNames[i].equals(groupname)) group = get_Item(i);
        }
        return group;
    }

    public boolean get_IsSynchronized_ICollection() {
        return false;
    }

    public Object get_SyncRoot_ICollection() {
        // The owning Match serves as the lock object.
        return _match;
    }

    public void CopyTo_ICollection(array arr, int arrayIndex) {
        if (arr == null || arr.value == null) throw new ArgumentNullException("array");
        for (int i = 0; i < get_Count(); i++) {
            // arrayIndex advances with each group, so the groups land in consecutive slots from
            // the given start.
            array.SetValue(arr, get_Item(i), arrayIndex++);
        }
    }

    public IEnumerator GetEnumerator() {
        return new GroupEnumerator(this);
    }

    public IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }
}
