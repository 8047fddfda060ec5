/*
 * Declares two setters that attach checksum bytes, with their algorithm Guid, and source bytes to
 * a document being written.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;

public interface ISymbolDocumentWriter {
    public static final String AN_iNET = "mscorlib";

    void SetCheckSum_ISymbolDocumentWriter_U1(Guid algorithmId, byte[] checkSum);

    void SetSource_ISymbolDocumentWriter_U0(byte[] source);
}
