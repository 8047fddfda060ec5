/*
 * Declares read access to one method's symbols: its token, root scope, parameters, namespace and
 * sequence points. GetScope_ISymbolMethod maps a code offset to a scope, while GetOffset and
 * GetRanges map a document line and column back to offsets.
 */
package system.Diagnostics.SymbolStore;

public interface ISymbolMethod {
    public static final String AN_iNET = "mscorlib";

    ISymbolScope get_RootScope_ISymbolMethod();

    int get_SequencePointCount_ISymbolMethod();

    SymbolToken get_Token_ISymbolMethod();

    ISymbolNamespace GetNamespace_ISymbolMethod();

    int GetOffset_ISymbolMethod(ISymbolDocument document, int line, int column);

    ISymbolVariable[] GetParameters_ISymbolMethod();

    int[] GetRanges_ISymbolMethod(ISymbolDocument document, int line, int column);

    ISymbolScope GetScope_ISymbolMethod(int offset);

    /**
     * Returns nothing, so results come back only through the six arrays the caller passes in.
     */
    void GetSequencePoints_ISymbolMethod(int[] offsets, ISymbolDocument[] documents, int[] lines, int[] columns,
            int[] endLines, int[] endColumns);

    boolean GetSourceStartEnd_ISymbolMethod(ISymbolDocument[] docs, int[] lines, int[] columns);
}
