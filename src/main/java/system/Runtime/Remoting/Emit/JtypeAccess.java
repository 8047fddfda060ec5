/*
 * Class access-flag bits from the JVM class-file format; NONPUBLIC is zero and adds no bit.
 */
package system.Runtime.Remoting.Emit;

public class JtypeAccess {
    public static final short PUBLIC = 0x1;
    public static final short FINAL = 0x10;
    public static final short INTERFACE = 0x200;
    public static final short ABSTRACT = 0x400;
    public static final short NONPUBLIC = 0;
}
