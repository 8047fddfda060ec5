package system.Web.Configuration;

/**
 * <para>Identifies the password format for forms authentication.</para>
 */
public class FormsAuthPasswordFormat  extends system.Enum  {
    /**
     * Indicates passwords are stored in an unhashed form.
     */
    public static FormsAuthPasswordFormat Clear = new FormsAuthPasswordFormat(0);

    /**
     * Indicates passwords are stored using SHA-1 hashing algorithm.
     */
    public static FormsAuthPasswordFormat SHA1 = new FormsAuthPasswordFormat(1);

    /**
     * Indicates passwords are stored using MD5 hashing algorithm.
     */
    public static FormsAuthPasswordFormat MD5 = new FormsAuthPasswordFormat(2);

    public static final String AN_iNET = "system.web";

    public FormsAuthPasswordFormat() {
    }

    public FormsAuthPasswordFormat(long value) {
        super(value);
    }
}
