/*
 * Holds one public static vendor Guid, which is set in the static initializer.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;
import system.Objectpeer;

public class SymLanguageVendor extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    static public Guid Microsoft;
    static {
        // Replaced at once by the constructed Guid below, so only that value is visible after
        // class initialization.
        Microsoft = new Guid();
        Microsoft = new Guid(-1723120188, (short) -6423, (short) 4562, (byte) -112, (byte) 63, (byte) 0, (byte) -64,
                (byte) 79, (byte) -93, (byte) 2, (byte) -95);
    }
}
