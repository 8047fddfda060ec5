/*
 * Declares read-only accessors for one source document: Guid identifiers, a URL, a source length,
 * a closest-line lookup, and checksum and range data returned as short arrays.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;

public interface ISymbolDocument {
    public static final String AN_iNET = "mscorlib";

    Guid get_CheckSumAlgorithmId_ISymbolDocument();

    Guid get_DocumentType_ISymbolDocument();

    boolean get_HasEmbeddedSource_ISymbolDocument();

    Guid get_Language_ISymbolDocument();

    Guid get_LanguageVendor_ISymbolDocument();

    int get_SourceLength_ISymbolDocument();

    String get_URL_ISymbolDocument();

    int FindClosestLine_ISymbolDocument(int line);

    short[] GetCheckSum_ISymbolDocument();

    short[] GetSourceRange_ISymbolDocument(int startLine, int startColumn, int endLine, int endColumn);
}
