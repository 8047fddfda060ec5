/*
 * Holds a position that starts at -1, before the first capture, and reads the collection's count
 * and items live on each call.
 */
package system.Text.RegularExpressions;

import system.InvalidOperationException;
import system.Objectpeer;
import system.Collections.IEnumerator;

/**
 * Walks the captures of a CaptureCollection in order.
 */
class CaptureEnumerator extends Objectpeer implements IEnumerator {
    public static final String AN_iNET = "system";

    CaptureCollection _rcc;
    int _curindex = -1;

    CaptureEnumerator(CaptureCollection rcc) {
        _rcc = rcc;
    }

    public boolean MoveNext_IEnumerator() {
        int size = _rcc.get_Count();
        // Once past the end, the index stops growing, so repeated calls keep returning false.
        if (_curindex >= size) return false;
        _curindex++;
        return _curindex < size;
    }

    public Object get_Current_IEnumerator() {
        // Throws before the first MoveNext (index -1) and after the last one (index equal to the
        // count).
        if (_curindex < 0 || _curindex >= _rcc.get_Count()) {
            throw new InvalidOperationException("Enumeration has either not started or has already finished.");
        }
        return _rcc.get_Item(_curindex);
    }

    public void Reset_IEnumerator() {
        _curindex = -1;
    }
}
