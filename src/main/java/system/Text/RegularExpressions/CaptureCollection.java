/*
 * Presents one group's captures as a read-only collection that can be indexed and enumerated. The
 * count is copied from the group when the collection is built. Both get_Item and CopyTo go through
 * GetCapture, which returns the group itself for the last index. For any other valid index, the
 * first read fills the _captures array from the group's position pairs. The methods ending in
 * _ICollection or _IEnumerable only forward to their plain counterparts.
 */
package system.Text.RegularExpressions;

import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ICollection;
import system.Collections.IEnumerable;
import system.Collections.IEnumerator;
import system.Objectpeer;
import system.array;

public class CaptureCollection extends Objectpeer implements ICollection, IEnumerable {

    public static final String AN_iNET = "system";

    public Group _group;
    public int _capcount;
    public Capture[] _captures;

    CaptureCollection(Group group) {
        _group = group;
        _capcount = _group._capcount;
    }

    public final Object get_SyncRoot() {
        return _group;
    }

    public final Object get_SyncRoot_ICollection() {
        return get_SyncRoot();
    }

    public final boolean get_IsSynchronized() {
        return false;
    }

    public final boolean get_IsSynchronized_ICollection() {
        return get_IsSynchronized();
    }

    public boolean get_IsReadOnly() {
        return true;
    }

    public final int get_Count() {
        return _capcount;
    }

    public final int get_Count_ICollection() {
        return get_Count();
    }

    public Capture get_Item(int i) {
        return GetCapture(i);
    }

    public final void CopyTo(array arr, int arrayIndex) {
        if (arr == null || arr.value == null)
            throw new ArgumentNullException("array");

        int i, c;

        for (i = 0, c = get_Count(); i < c; i++) {
            array.SetValue(arr, get_Item(i), arrayIndex++);
        }
    }

    public final void CopyTo_ICollection(array arr, int arrayIndex) {
        CopyTo(arr, arrayIndex);
    }

    public final IEnumerator GetEnumerator() {
        return new CaptureEnumerator(this);
    }

    public final IEnumerator GetEnumerator_IEnumerable() {
        return GetEnumerator();
    }

    // Returns the i'th contained Capture; the last one is the group itself.
    // The other captures are built lazily on first access.
    Capture GetCapture(int i) {
        if (i == _capcount - 1 && i >= 0)
            return _group;

        if (i >= _capcount || i < 0)
            throw new ArgumentOutOfRangeException("i");

        if (_captures != null)
            return _captures[i];

        _captures = new Capture[_capcount];

        // Capture j is built from the pair at caps[2j] and caps[2j+1]. With _capcount 3 this fills
        // slots 0 and 1 from caps[0..3] and leaves slot 2 null, since index 2 returns the group
        // before reaching here.
        for (int j = 0; j < _capcount - 1; j++)
            _captures[j] = new Capture(_group._text, _group._caps[j * 2], _group._caps[j * 2 + 1]);

        return _captures[i];
    }
}
