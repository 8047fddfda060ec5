/*
 * Represents one capturing group's result. The group takes its own position from the last pair in
 * _caps and keeps every pair for the CaptureCollection, which is built lazily.
 */
package system.Text.RegularExpressions;

import system.ArgumentNullException;

public class Group extends Capture {

    public static final String AN_iNET = "system";

    static Group _emptygroup = new Group("", new int[0], 0);

    public int[] _caps;
    public int _capcount; 
    public CaptureCollection _capcoll;

    //
    // Nonpublic constructor
    //

    Group(String text, int[] caps, int capcount)
        
            {
        // Subtraction binds tighter than the shift, so the first index is (capcount-1)*2. With
        // capcount 2 the group uses caps[2] and caps[3]; with capcount 0 both values are 0.
        super(text, (capcount == 0 ? 0 : caps[capcount - 1 << 1]), (capcount == 0 ? 0 : caps[(capcount * 2) - 1]));
        _caps = caps;
        _capcount = capcount;
    }

    public boolean get_Success() {
        return _capcount != 0;
    }

    public CaptureCollection get_Captures() {
        if (_capcoll == null) {
            _capcoll = new CaptureCollection(this);
        }
        return _capcoll;
    }

    public static Group Synchronized(Group inner) {
        if (inner == null)
            throw new ArgumentNullException("inner");
        CaptureCollection capcol = inner.get_Captures();
        if (inner._capcount > 0) {
            capcol.get_Item(0); // force the lazy initialization of the captures
        }
        return inner;
    }
}
