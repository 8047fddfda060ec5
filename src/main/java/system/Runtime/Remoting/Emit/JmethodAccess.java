/*
 * Method access-flag bit values from the JVM class-file format; each is a single bit, so they
 * combine with bitwise OR.
 */
package system.Runtime.Remoting.Emit;

public class JmethodAccess {
    public static final short PUBLIC = 0x1;
    public static final short FINAL = 0x10;
    public static final short PRIVATE = 0x2;
    public static final short PROTECTED = 0x4;
    public static final short STATIC = 0x8; //static是静态绑定

    public static final short ABSTRACT = 0x400;
    public static final short SYNCHRONIZED = 0x20;
    public static final short NATIVE = 0x100;
}
