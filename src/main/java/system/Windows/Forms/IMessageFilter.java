/*
 * Lets a filter examine a Message before it is handled, returning a boolean and taking a ByrefPtr
 * argument.
 */
package system.Windows.Forms;

import utils.ByrefPtr;

public interface IMessageFilter {
    public final static String AN_iNET = "system.windows.forms";

    public boolean PreFilterMessage_IMessageFilter(Message message, ByrefPtr ptr);
}
