/*
 * Compare tries, in order: identity, nulls, two strings, IComparable on either side, and finally
 * java.lang.Comparable, negating the result whenever it has to ask b instead of a. The constructor
 * is private, so Default is the only instance.
 */
package system.Collections;

import system.ArgumentException;
import system.IComparable;
import system.Objectpeer;
import system.Globalization.CultureInfo;

/**
 * Compares two objects through IComparable: strings by the current culture's CompareInfo, other
 * values by their own CompareTo; null sorts before every value.
 */
public final class Comparer extends Objectpeer implements IComparer {
    public static final String AN_iNET = "mscorlib";

    public static final Comparer Default = new Comparer();

    private Comparer() {
    }

    public int Compare(Object a, Object b) {
        // Identity is checked first, so two nulls compare equal.
        if (a == b) return 0;
        if (a == null) return -1;
        if (b == null) return 1;
        if (a instanceof String && b instanceof String) {
            return CultureInfo.get_CurrentCulture().get_CompareInfo().Compare((String) a, (String) b);
        }
        if (a instanceof IComparable) return ((IComparable) a).CompareTo_IComparable(b);
        // Asking b reverses the sense, so the sign is flipped: if b says it is greater than a,
        // then a is less than b.
        if (b instanceof IComparable) return -((IComparable) b).CompareTo_IComparable(a);
        if (a instanceof Comparable) return ((Comparable) a).compareTo(b);
        if (b instanceof Comparable) return -((Comparable) b).compareTo(a);
        // Reached when neither side can compare, for example with two plain Objects.
        throw new ArgumentException("At least one object must implement IComparable.");
    }

    public int Compare_IComparer(Object a, Object b) {
        return Compare(a, b);
    }
}
