package system.CodeDom;

import system.Collections.IDictionary;
import system.Collections.Specialized.ListDictionary;
import system.Objectpeer;

/**
 * Provides a base class for all the CodeDom objects.
 */
public class CodeObject extends Objectpeer {
    public IDictionary userData = null;

    public static final String AN_iNET = "system"; //$NON-NLS-1$

    /**
     * Gets the user-defined data for this instance.
     * 
     * @return A user-defined data Dictionary.
     */
    public IDictionary get_UserData() {
        // The list is created on first access, so reading the public field directly can still give
        // null.
        if (userData == null) {
            userData = new ListDictionary();
        }
        return userData;
    }

}
