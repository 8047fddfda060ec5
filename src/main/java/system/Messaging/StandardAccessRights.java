/*
 * Flag enumeration of standard access rights, held as bit masks in bits 16 to 20 of the value.
 */
package system.Messaging;

//表示某个资源的 StandardAccessRights。
public class StandardAccessRights extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    public StandardAccessRights() {
    }

    public StandardAccessRights(long value) {
        super(value);
    }

    /**
     * All equals 0x10000 + 0x20000 + 0x40000 + 0x80000 + 0x100000. That is the union of Delete,
     * Execute, WriteSecurity, ModifyOwner and Synchronize.
     */
    public static final StandardAccessRights All = new StandardAccessRights(0x001F0000);

    public static final StandardAccessRights Delete = new StandardAccessRights(0x00010000);

    public static final StandardAccessRights Execute = new StandardAccessRights(0x00020000);

    public static final StandardAccessRights ModifyOwner = new StandardAccessRights(0x00080000);

    public static final StandardAccessRights None = new StandardAccessRights(0x00000000);

    /**
     * Read, ReadSecurity, Write and Execute share the value 0x00020000, so they cannot be told
     * apart by value.
     */
    public static final StandardAccessRights Read = new StandardAccessRights(0x00020000);

    public static final StandardAccessRights ReadSecurity = new StandardAccessRights(0x00020000);

    /**
     * Required is 0x10000 + 0x40000 + 0x80000, the union of Delete, WriteSecurity and ModifyOwner.
     */
    public static final StandardAccessRights Required = new StandardAccessRights(0x000D0000);

    public static final StandardAccessRights Synchronize = new StandardAccessRights(0x00100000);

    public static final StandardAccessRights Write = new StandardAccessRights(0x00020000);

    public static final StandardAccessRights WriteSecurity = new StandardAccessRights(0x00040000);
}
