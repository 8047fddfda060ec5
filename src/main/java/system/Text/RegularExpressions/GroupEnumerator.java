/*
 * Steps through a GroupCollection by index, reading the collection's count on each MoveNext and
 * fetching the current item from it through get_Item.
 */
package system.Text.RegularExpressions;

import system.Collections.IEnumerator;
import system.InvalidOperationException;
import system.Objectpeer;
import system.SR;

public class GroupEnumerator extends Objectpeer implements IEnumerator {

    public static final String AN_iNET = "system";

    GroupCollection _rgc;
    int _curindex;

    GroupEnumerator(GroupCollection rgc) {
        // -1 marks the position before the first item, which get_Capture rejects.
        _curindex = -1;
        _rgc = rgc;
    }

    public final boolean MoveNext() {
        int size = _rgc.get_Count();

        // Once past the end, the index stays put. With count 2, calls move to 0, then 1, then 2
        // (returning false), and later calls return false without moving.
        if (_curindex >= size) {
            return false;
        }

        _curindex++;

        return (_curindex < size);
    }

    public final boolean MoveNext_IEnumerator() {
        return MoveNext();
    }

    public final Object get_Current() {
        return get_Capture();
    }

    public final Object get_Current_IEnumerator() {
        return get_Current();
    }

    public Capture get_Capture() {
        if (_curindex < 0 || _curindex > _rgc.get_Count()) {
            throw new InvalidOperationException(SR.GetString("EnumNotStarted"));
        }

        return _rgc.get_Item(_curindex);
    }

    public final void Reset() {
        _curindex = -1;
    }

    public final void Reset_IEnumerator() {
        Reset();
    }

}
