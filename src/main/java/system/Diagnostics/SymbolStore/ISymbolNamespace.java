/*
 * Declares a named namespace node that lists its nested namespaces and its variables, so
 * namespaces form a tree.
 */
package system.Diagnostics.SymbolStore;

public interface ISymbolNamespace {
    public static final String AN_iNET = "mscorlib";

    String get_Name_ISymbolNamespace();

    ISymbolNamespace[] GetNamespaces_ISymbolNamespace();

    ISymbolVariable[] GetVariables_ISymbolNamespace();
}
