package system.Web.Configuration;

/**
 * <para>Identifies the type of password and/or authentication cookie protection used in the
 *    configuration file.</para>
 */
public class FormsProtectionEnum extends system.Enum {
    /**
     * Indicates both password and cookie encryption is being used.
     */
    public static final FormsProtectionEnum All = new FormsProtectionEnum(0);

    /**
     * Indicates there is no encryption for passwords and cookies.
     */
    public static final FormsProtectionEnum None = new FormsProtectionEnum(1);

    /**
     * Indicates both passwords and cookies should be encrypted.
     */
    public static final FormsProtectionEnum Encryption = new FormsProtectionEnum(2);

    /**
     * Indicates both passwords and cookies are validated using a MAC (Message Authentication Code).
     */
    public static final FormsProtectionEnum Validation = new FormsProtectionEnum(3);

    public static final String AN_iNET = "system.web";

    public FormsProtectionEnum() {
    }

    public FormsProtectionEnum(long value) {
        super(value);
    }
}
