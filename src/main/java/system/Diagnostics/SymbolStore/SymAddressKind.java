/*
 * Defines an enum-like subclass of system.Enum with nine public static instances carrying the
 * values 1 to 9; no instance is defined for 0.
 */
package system.Diagnostics.SymbolStore;

public class SymAddressKind extends system.Enum {
    public static final String AN_iNET = "mscorlib";

    public SymAddressKind() {
    }

    /**
     * Passes the number to the system.Enum constructor; every constant below is built through this
     * constructor.
     */
    public SymAddressKind(int value) {
        super(value);
    }

    /**
     * ILOffset is 1, each following constant is one higher, and BitField ends the list at 9.
     */
    public static SymAddressKind ILOffset = new SymAddressKind(1);

    public static SymAddressKind NativeRVA = new SymAddressKind(2);

    public static SymAddressKind NativeRegister = new SymAddressKind(3);

    public static SymAddressKind NativeRegisterRelative = new SymAddressKind(4);

    public static SymAddressKind NativeOffset = new SymAddressKind(5);

    public static SymAddressKind NativeRegisterRegister = new SymAddressKind(6);

    public static SymAddressKind NativeRegisterStack = new SymAddressKind(7);

    public static SymAddressKind NativeStackRegister = new SymAddressKind(8);

    public static SymAddressKind BitField = new SymAddressKind(9);
}
