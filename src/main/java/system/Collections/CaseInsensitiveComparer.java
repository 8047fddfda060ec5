/*
 * Orders two objects, comparing them case-insensitively with String.compareToIgnoreCase when both
 * are strings and otherwise deferring to Comparer.Default.
 */
package system.Collections;

import system.ArgumentNullException;
import system.Globalization.CompareInfo;
import system.Globalization.CultureInfo;
import system.Objectpeer;

public class CaseInsensitiveComparer extends Objectpeer implements IComparer {

    public static final String AN_iNET = "mscorlib"; //$NON-NLS-1$

    public CaseInsensitiveComparer() {
        super();
    }

    public CaseInsensitiveComparer(CultureInfo culture) {
        super();
        if (culture == null) {
            throw new ArgumentNullException("culture");
        } else {
            // Overwrites the compare info that the field initializer took from the current
            // culture, since that initializer runs before this body.
            this.m_compareInfo = culture.get_CompareInfo();
        }
    }

    private static CaseInsensitiveComparer m_InvariantCaseInsensitiveComparer;

    public static CaseInsensitiveComparer get_Default() {
        return new CaseInsensitiveComparer();
    }

    /**
     * Built on first call and reused afterwards, whereas get_Default returns a new instance each
     * time.
     */
    public static CaseInsensitiveComparer get_DefaultInvariant() {
        if (m_InvariantCaseInsensitiveComparer == null) {
            m_InvariantCaseInsensitiveComparer = new CaseInsensitiveComparer(
                    CultureInfo.get_InvariantCulture());
        }
        return m_InvariantCaseInsensitiveComparer;
    }

    public CompareInfo m_compareInfo = CultureInfo.get_CurrentCulture()
            .get_CompareInfo();

    public int Compare(Object first, Object second) {
        if (first instanceof String && second instanceof String) {
            // Compares char by char without culture rules: "abc" against "ABD" is negative because
            // c precedes d.
            return ((String) first).compareToIgnoreCase((String) second);
        } else {
            return Comparer.Default.Compare(first, second);
        }
    }

    public int Compare_IComparer(Object first, Object second) {
        return this.Compare(first, second);
    }
}
