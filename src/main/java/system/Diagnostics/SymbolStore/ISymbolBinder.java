/*
 * Declares one call that maps an int importer, a file name and a search path to an ISymbolReader.
 */
package system.Diagnostics.SymbolStore;

public interface ISymbolBinder {
    public static final String AN_iNET = "mscorlib";

    ISymbolReader GetReader_ISymbolBinder(int importer, String filename, String searchPath);
}
