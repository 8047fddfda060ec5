/*
 * Holds a key-size range as minimum, maximum and step, set by the constructor and read through
 * getters.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public class KeySizes extends Objectpeer {
	public final static String AN_iNET = "mscorlib";
	public int _MinSize;
	public int _MaxSize;
	public int _SkipSize;

	public int get_MinSize() {
		return _MinSize;
	}

	public int get_MaxSize() {
		return _MaxSize;
	}

	public int get_SkipSize() {
		return _SkipSize;
	}

	public KeySizes(int minSize, int maxSize, int skipSize) {
		_MinSize = minSize;
		_MaxSize = maxSize;
		_SkipSize = skipSize;
	}
}
