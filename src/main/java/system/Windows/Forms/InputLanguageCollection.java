/*
 * Abstract read-only collection of InputLanguage objects over the inner arrayList of
 * ReadOnlyCollectionBase. It has no members that fill the list, and lookups cast each stored item
 * to InputLanguage.
 */
package system.Windows.Forms;

import system.ArgumentException;
import system.ArgumentNullException;
import system.ArgumentOutOfRangeException;
import system.Collections.ReadOnlyCollectionBase;
import system.Collections.arrayList;

public abstract class InputLanguageCollection extends ReadOnlyCollectionBase {
    public static final String AN_iNET = "system.windows.forms";

    public InputLanguage get_Item(int index) {
	arrayList arraylist = super.get_InnerList();
	if (arraylist.get_Count() <= index || index < 0) {
	    throw new ArgumentOutOfRangeException();
	}
	return (InputLanguage) arraylist.get_Item(index);
    }

    public boolean Contains(InputLanguage value) {
	arrayList arraylist = super.get_InnerList();
	return arraylist.Contains(value);
    }

    /**
     * The destination needs room from index onward: with length 5 and index 2 at most three
     * languages fit, else ArgumentException. An index past the length throws
     * ArgumentOutOfRangeException.
     */
    public void CopyTo(InputLanguage[] array, int index) {
	if (array == null) {
	    throw new ArgumentNullException();
	}
	arrayList arraylist = super.get_InnerList();
	int len = array.length;
	if (len < index) {
	    throw new ArgumentOutOfRangeException();
	}
	if (len - index < arraylist.get_Count()) {
	    throw new ArgumentException(
		    "InputLanguageConnection",
		    "Destination array was not long enough,check destIndex and length,and the array's lower bounds.");
	}
	int count = arraylist.get_Count();
	for (int i = 0; i < count; i++) {
	    array[i + index] = (InputLanguage) arraylist.get_Item(i);
	}
    }

    /**
     * Matches with InputLanguage.Equals, which compares references, so only the same instance is
     * found.
     */
    public int IndexOf(InputLanguage value) {
	arrayList arraylist = super.get_InnerList();
	int count = arraylist.get_Count();
	for (int i = 0; i < count; i++) {
	    if (((InputLanguage) arraylist.get_Item(i)).Equals(value)) {
		return i;
	    }
	}
	return -1;
    }
}
