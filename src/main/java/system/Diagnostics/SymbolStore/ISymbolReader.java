/*
 * Declares the entry point for reading symbols. Documents are looked up by URL and three Guids,
 * methods by SymbolToken or by document position, and variables and attributes by a parent token.
 * Results are the ISymbolDocument, ISymbolMethod, ISymbolVariable and ISymbolNamespace types of
 * this package.
 */
package system.Diagnostics.SymbolStore;

import system.Guid;

public interface ISymbolReader {
    public static final String AN_iNET = "mscorlib";

    SymbolToken get_UserEntryPoint_ISymbolReader();

    ISymbolDocument GetDocument_ISymbolReader(String url, Guid language, Guid languageVendor, Guid documentType);

    ISymbolDocument[] GetDocuments_ISymbolReader();

    ISymbolVariable[] GetGlobalVariables_ISymbolReader();

    ISymbolMethod GetMethod_ISymbolReader(SymbolToken method);

    ISymbolMethod GetMethod_ISymbolReader(SymbolToken method, int version);

    ISymbolMethod GetMethodFromDocumentPosition_ISymbolReader(ISymbolDocument document, int line, int column);

    ISymbolVariable[] GetVariables_ISymbolReader(SymbolToken parent);

    ISymbolNamespace[] GetNamespaces_ISymbolReader();

    short[] GetSymAttribute_ISymbolReader(SymbolToken parent, String name);
}
