/*
 * Marker interface that declares only the shared AN_iNET constant and no methods.
 */
package system.Runtime.InteropServices;

public interface ICustomMarshaler {
    public static final String AN_iNET = "mscorlib";
}
