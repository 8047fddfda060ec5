/*
 * Plain value holding a first position and a length, exposed both as public fields and through
 * get/set pairs that read and write those same fields without checks.
 */
package system.Drawing;

import system.ValueType;

public class CharacterRange extends ValueType
{

    public CharacterRange() {}

    public CharacterRange(int First, int Length) {
		first = First;
		length = Length;
    }

    public int get_First() {
		return first;
    }

    public void set_First(int value) {
		first = value;
    }

    public int get_Length() {
		return length;
    }

    public void set_Length(int value) {
		length = value;
    }
	public int first;
	public int length;
    public static final String AN_iNET = "system.drawing";
	public void Finalize() {
		try {
			// Any Throwable from the base finalizer is swallowed.
			super.finalize();
		}catch (Throwable e) {}
	}

	/**
	 * Gives a shallow field copy through Object.clone, or null when that call refuses with
	 * CloneNotSupportedException.
	 */
	public Object MemberwiseClone() {
		try {
			return super.clone();
		} catch (CloneNotSupportedException cnse) {
			return null;
		}	
	}
}
