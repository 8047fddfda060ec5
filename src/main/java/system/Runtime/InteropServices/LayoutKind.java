/*
 * Enum for struct layout with the values Sequential 0, Explicit 2 and Auto 3, so no member has the
 * value 1.
 */
package system.Runtime.InteropServices;

public class LayoutKind extends system.Enum {
    public static final String AN_iNET = "mscorlib";
    public static final LayoutKind Sequential = new LayoutKind(0);

    public static final LayoutKind Explicit = new LayoutKind(2);

    public static final LayoutKind Auto = new LayoutKind(3);

    public LayoutKind() {

    }

    public LayoutKind(long l) {
        super(l);
    }

}
