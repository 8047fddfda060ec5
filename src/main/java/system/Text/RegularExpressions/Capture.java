/*
 * Stores the searched text with an offset and a length, and builds the captured substring on each
 * get_Value call instead of storing it. Both ToString and toString return that substring.
 */
package system.Text.RegularExpressions;

import system.Objectpeer;

/**
 * One substring a group captured: the searched text, and the index and length of the part.
 */
public class Capture extends Objectpeer {
    public static final String AN_iNET = "system";

    public String _text;
    public int _index;
    public int _length;

    Capture(String text, int index, int length) {
        _text = text;
        _index = index;
        _length = length;
    }

    public int get_Index() {
        return _index;
    }

    public int get_Length() {
        return _length;
    }

    public String get_Value() {
        // Needs 0 <= _index and _index + _length <= the text length, otherwise substring throws.
        // Example: "abcdef" with index 2 and length 3 gives "cde".
        return _text.substring(_index, _index + _length);
    }

    public String ToString() {
        return get_Value();
    }

    public String toString() {
        return get_Value();
    }
}
