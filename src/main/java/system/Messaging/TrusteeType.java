package system.Messaging;

// TrusteeType indicates the type of Trustee that is referenced by MessageQueueAccessRule
// or MessageQueueAuditRule entries.
public class TrusteeType extends system.Enum {
    public static final String AN_iNET = "system.messaging";

    public TrusteeType() {
    }

    /**
     * Codes run from 0 to 5 without gaps: Unknown 0, User 1, Group 2, Domain 3, Alias 4, Computer
     * 5.
     */
    public TrusteeType(long value) {
        super(value);
    }

    // The Trustee is identified by an alias.
    public static final TrusteeType Alias = new TrusteeType(0x00000004);
    // The Trustee is a computer.
    public static final TrusteeType Computer = new TrusteeType(0x00000005);
    // The Trustee is a domain.
    public static final TrusteeType Domain = new TrusteeType(0x00000003);
    // The Trustee is a group name or group account.
    public static final TrusteeType Group = new TrusteeType(0x00000002);
    // The Trustee type is unknown.
    public static final TrusteeType Unknown = new TrusteeType(0x00000000);
    // The Trustee is a user name or user account.
    public static final TrusteeType User = new TrusteeType(0x00000001);
}
