/*
 * Declares a scope that covers a start-to-end offset range inside a method. Parent and child links
 * form a tree of nested scopes, each with its own locals and namespaces.
 */
package system.Diagnostics.SymbolStore;

public interface ISymbolScope {
    public static final String AN_iNET = "mscorlib";

    int get_EndOffset_ISymbolScope();

    ISymbolMethod get_Method_ISymbolScope();

    ISymbolScope get_Parent_ISymbolScope();

    int get_StartOffset_ISymbolScope();

    ISymbolScope[] GetChildren_ISymbolScope();

    ISymbolVariable[] GetLocals_ISymbolScope();

    ISymbolNamespace[] GetNamespaces_ISymbolScope();
}
