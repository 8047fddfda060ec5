package system.CodeDom;

/**
 * Specifies the member attributes for a CodeDom member.
 */
public class MemberAttributes extends system.Enum {
    /**
     * Specifies a member is declared abstract.
     */
    public static MemberAttributes Abstract = new MemberAttributes(1);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from the same assembly.
     */
    public static MemberAttributes Assembly = new MemberAttributes(0x1000);

    /**
     * Specifies a member is declared const.
     */
    public static MemberAttributes Const = new MemberAttributes(5);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from the same class and its derived classes.
     */
    public static MemberAttributes Family = new MemberAttributes(0x3000);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from both the same class and the same assembly.
     */
    public static MemberAttributes FamilyAndAssembly = new MemberAttributes(
            0x2000);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from either the same class or the same assembly.
     */
    public static MemberAttributes FamilyOrAssembly = new MemberAttributes(
            0x4000);

    /**
     * Specifies a member cannot be overridden.
     */
    public static MemberAttributes Final = new MemberAttributes(2);

    /**
     * Specifies a new member.
     */
    public static MemberAttributes New = new MemberAttributes(0x10);

    /**
     * Specifies an overloaded member.
     */
    public static MemberAttributes Overloaded = new MemberAttributes(0x100);

    /**
     * Specifies a member overrides another member.
     */
    public static MemberAttributes Override = new MemberAttributes(4);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from the same class.
     */
    public static MemberAttributes Private = new MemberAttributes(0x5000);

    // mask for the scope bits
    public static MemberAttributes ScopeMask = new MemberAttributes(15);

    /**
     * Specifies a static member.
     */
    public static MemberAttributes Static = new MemberAttributes(3);

    /**
     * Specifies the attributes of a member, like method or field, is accessible
     * from any class.
     */
    public static MemberAttributes Public = new MemberAttributes(0x6000);

    // mask for the access bits
    public static MemberAttributes AccessMask = new MemberAttributes(0xF000);

    // mask for the vtable bits
    public static MemberAttributes VTableMask = new MemberAttributes(0xF0);

    public static final String AN_iNET = "system"; //$NON-NLS-1$

    public MemberAttributes() {
        super();
    }

    /**
     * Values are grouped by mask rather than being independent flags. Scope uses the low nibble
     * (ScopeMask 15): Abstract 1 through Const 5. VTable uses 0xF0, where New is 0x10. Access uses
     * the high nibble (AccessMask 0xF000): Assembly 0x1000 through Public 0x6000.
     */
    public MemberAttributes(long value) {
        super(value);
    }
}
