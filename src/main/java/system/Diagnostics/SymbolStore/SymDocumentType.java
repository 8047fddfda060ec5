/*
 * Holds a single public Guid, Text, which is set once in the static initializer.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;
import system.Objectpeer;

public class SymDocumentType extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    static public Guid Text;

    static {
        // This default Guid is replaced on the next line, so Text holds the constructed value once
        // class initialization ends.
        Text = new Guid();
        Text = new Guid(1518771467, (short) 26129, (short) 4563, (byte) -67, (byte) 42, (byte) 0, (byte) 0, (byte) -8,
                (byte) 8, (byte) 73, (byte) -67);
    }
}
