/*
 * Holds eleven public static Guid fields, one for each language name, and fills all of them in one
 * static initializer.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;
import system.Objectpeer;

public class SymLanguageType extends Objectpeer {
    public static final String AN_iNET = "mscorlib";

    static public Guid C;
    static public Guid CPlusPlus;
    static public Guid CSharp;
    static public Guid Basic;
    static public Guid Java;
    static public Guid Cobol;
    static public Guid Pascal;
    static public Guid ILAssembly;
    static public Guid JScript;
    static public Guid SMC;
    static public Guid MCPlusPlus;

    static {
        // Each field first gets a default Guid; every one is overwritten further down, so only the
        // second assignments are visible after initialization.
        C = new Guid();
        CPlusPlus = new Guid();
        CSharp = new Guid();
        Basic = new Guid();
        Java = new Guid();
        Cobol = new Guid();
        Pascal = new Guid();
        ILAssembly = new Guid();
        JScript = new Guid();
        SMC = new Guid();
        MCPlusPlus = new Guid();
        // Arguments are one int, two shorts and eight bytes. Values beyond the signed ranges of
        // Java's short and byte are written as negative literals.
        C = new Guid(1671464724, (short) -969, (short) 4562, (byte) -112, (byte) 76, (byte) 0, (byte) -64, (byte) 79,
                (byte) -93, (byte) 2, (byte) -95);
        // CPlusPlus, Basic, Java and JScript share every argument except the first int (974311607,
        // 974311608, 974311604, 974311606), so a change to one of that group should be checked
        // against the others.
        CPlusPlus = new Guid(974311607, (short) -15764, (short) 4560, (byte) -76, (byte) 66, (byte) 0, (byte) -96,
                (byte) 36, (byte) 74, (byte) 29, (byte) -46);
        // CSharp and MCPlusPlus differ only in the first int.
        CSharp = new Guid(1062298360, (short) 1990, (short) 4563, (byte) -112, (byte) 83, (byte) 0, (byte) -64,
                (byte) 79, (byte) -93, (byte) 2, (byte) -95);
        Basic = new Guid(974311608, (short) -15764, (short) 4560, (byte) -76, (byte) 66, (byte) 0, (byte) -96,
                (byte) 36, (byte) 74, (byte) 29, (byte) -46);
        Java = new Guid(974311604, (short) -15764, (short) 4560, (byte) -76, (byte) 66, (byte) 0, (byte) -96, (byte) 36,
                (byte) 74, (byte) 29, (byte) -46);
        // Cobol, Pascal and ILAssembly likewise differ only in the first int, which runs
        // -1358664495, -1358664494, -1358664493.
        Cobol = new Guid(-1358664495, (short) -12063, (short) 4562, (byte) -105, (byte) 124, (byte) 0, (byte) -96,
                (byte) -55, (byte) -76, (byte) -43, (byte) 12);
        Pascal = new Guid(-1358664494, (short) -12063, (short) 4562, (byte) -105, (byte) 124, (byte) 0, (byte) -96,
                (byte) -55, (byte) -76, (byte) -43, (byte) 12);
        ILAssembly = new Guid(-1358664493, (short) -12063, (short) 4562, (byte) -105, (byte) 124, (byte) 0, (byte) -96,
                (byte) -55, (byte) -76, (byte) -43, (byte) 12);
        JScript = new Guid(974311606, (short) -15764, (short) 4560, (byte) -76, (byte) 66, (byte) 0, (byte) -96,
                (byte) 36, (byte) 74, (byte) 29, (byte) -46);
        // SMC differs from SymDocumentType.Text only in the first int.
        SMC = new Guid(228302715, (short) 26129, (short) 4563, (byte) -67, (byte) 42, (byte) 0, (byte) 0, (byte) -8,
                (byte) 8, (byte) 73, (byte) -67);
        MCPlusPlus = new Guid(1261829608, (short) 1990, (short) 4563, (byte) -112, (byte) 83, (byte) 0, (byte) -64,
                (byte) 79, (byte) -93, (byte) 2, (byte) -95);
    }
}
