/*
 * Declares the writing side of the symbol store. Initialize_ISymbolWriter takes an int emitter and
 * a file name. DefineDocument_ISymbolWriter returns an ISymbolDocumentWriter that
 * DefineSequencePoints and SetMethodSourceRange later take as input. Methods, namespaces and
 * scopes are bracketed by Open and Close calls, and the int returned by OpenScope_ISymbolWriter
 * has the same type as the scopeID that SetScopeRange_ISymbolWriter accepts. Variables, fields and
 * parameters are defined with a SymAddressKind and three int address parts, which matches the
 * fields ISymbolVariable reports.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;
import system.Reflection.FieldAttributes;
import system.Reflection.ParameterAttributes;

public interface ISymbolWriter {
    public static final String AN_iNET = "mscorlib";

    void Close_ISymbolWriter();

    void CloseMethod_ISymbolWriter();

    void CloseNamespace_ISymbolWriter();

    /**
     * Takes the end offset, while OpenScope takes the start, so a scope's range can be split
     * across two calls or given at once through SetScopeRange_ISymbolWriter.
     */
    void CloseScope_ISymbolWriter(int endOffset);

    ISymbolDocumentWriter DefineDocument_ISymbolWriter(String url, Guid language,
                                         Guid languageVendor, Guid documentType);

    void DefineField_ISymbolWriter_U3(SymbolToken parent, String name, FieldAttributes attributes,
                     byte[] signature, SymAddressKind addrKind, int addr1, int addr2, int addr3);

    void DefineGlobalVariable_ISymbolWriter_U2(String name, FieldAttributes attributes, byte[] signature,
                              SymAddressKind addrKind, int addr1, int addr2, int addr3);

    void DefineLocalVariable_ISymbolWriter_U2(String name, FieldAttributes attributes, byte[] signature,
                             SymAddressKind addrKind, int addr1, int addr2, int addr3, int startOffset,
                             int endOffset);

    void DefineParameter_ISymbolWriter(String name, ParameterAttributes attributes, int sequence,
                         SymAddressKind addrKind, int addr1, int addr2, int addr3);

    /**
     * Five int arrays are passed together for a single document.
     */
    void DefineSequencePoints_ISymbolWriter(ISymbolDocumentWriter document, int[] offsets, int[] lines,
                              int[] columns, int[] endLines, int[] endColumns);

    void Initialize_ISymbolWriter(int emitter, String filename, boolean fFullBuild);

    void OpenMethod_ISymbolWriter(SymbolToken method);

    void OpenNamespace_ISymbolWriter(String name);

    int OpenScope_ISymbolWriter(int startOffset);

    void SetMethodSourceRange_ISymbolWriter(ISymbolDocumentWriter startDoc, int startLine, int startColumn,
                              ISymbolDocumentWriter endDoc, int endLine, int endColumn);

    void SetScopeRange_ISymbolWriter(int scopeID, int startOffset, int endOffset);

    void SetSymAttribute_ISymbolWriter_U2(SymbolToken parent, String name, byte[] data);

    void SetUnderlyingWriter_ISymbolWriter(int underlyingWriter);

    void SetUserEntryPoint_ISymbolWriter(SymbolToken entryMethod);

    void UsingNamespace_ISymbolWriter(String fullName);
}
