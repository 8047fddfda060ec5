/*
 * Declares a variable's name, offset range and signature, plus a location given as a
 * SymAddressKind and three int address fields.
 */
package system.Diagnostics.SymbolStore;

public interface ISymbolVariable {
    public static final String AN_iNET = "mscorlib";

    int get_AddressField1_ISymbolVariable();

    int get_AddressField2_ISymbolVariable();

    int get_AddressField3_ISymbolVariable();

    SymAddressKind get_AddressKind_ISymbolVariable();

    Object get_Attributes_ISymbolVariable();

    int get_EndOffset_ISymbolVariable();

    String get_Name_ISymbolVariable();

    int get_StartOffset_ISymbolVariable();

    short[] GetSignature_ISymbolVariable();
}
