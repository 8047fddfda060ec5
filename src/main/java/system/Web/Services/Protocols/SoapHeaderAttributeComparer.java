/*
 * Orders SoapHeaderAttribute instances by member name, using a case-sensitive comparison under the
 * invariant culture so that the order does not depend on the current locale.
 */
package system.Web.Services.Protocols;

import system.Collections.IComparer;
import system.Globalization.CultureInfo;
import system.string;

public class SoapHeaderAttributeComparer extends system.Objectpeer implements IComparer
{// class

    public final static String AN_iNET = "system.web.services";

    public final int Compare(Object x, Object y) {
        // Both arguments must be SoapHeaderAttribute instances, or the casts throw
        // ClassCastException.
        return string.Compare(((SoapHeaderAttribute) x).get_MemberName(), ((SoapHeaderAttribute) y).get_MemberName(), false, (CultureInfo.get_InvariantCulture()));
    } /* Compare */

    /**
     * The interface entry point delegates to Compare, so both paths give the same ordering.
     */
    public final int Compare_IComparer(Object x, Object y) {
        return this.Compare(x, y);
    } /* Compare_IComparer */

    public SoapHeaderAttributeComparer() {
    }
    /* constructor */
}
