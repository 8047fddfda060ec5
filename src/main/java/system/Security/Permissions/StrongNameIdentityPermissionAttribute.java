package system.Security.Permissions;

import system.Security.IPermission;

/**
 * Attribute describing a strong name identity permission: name, public key
 * and version. This class cannot be inherited.
 */
public final class StrongNameIdentityPermissionAttribute extends CodeAccessSecurityAttribute {

    public static final String AN_iNET = "mscorlib";
    
    /**
     * The three values are kept as plain strings with no parsing or validation, and they stay null
     * until set.
     */
    private String s_name;
    private String s_publicKey;
    private String s_version;

    /**
     * Constructs and initializes a new instance of the {@link StrongNameIdentityPermissionAttribute}
     * class with the specified <see cref="SecurityAction" />. 
     * @param action The <see cref="SecurityAction" /> to take 
     */
    public StrongNameIdentityPermissionAttribute(SecurityAction action)
    {
        super(action);
    }//end M:StrongNameIdentityPermissionAttribute<CONSTRUCTOR>

    /**
     * No permission is built from the stored name, key and version; callers always get null.
     */
    @Override
    public IPermission CreatePermission() {
        return null;
    }

    /**
     * Returns the name of the strong name identity.
     */
    public String get_Name()
    {
        return this.s_name;
    }//end M:get_Name
    /**
     * Sets the name of the strong name identity.
     * 
     * @param value The name.
     */
    public void set_Name(String value)
    {
        this.s_name = value;
    }//end M:set_Name

    /**
     * Returns the public key of the identity permission.
     */
    public String get_PublicKey()
    {
        return this.s_publicKey;
    }//end M:get_PublicKey
    /**
     * Sets the public key of the identity permission.
     * 
     * @param value Specifies the public key of the identity permission
     */
    public void set_PublicKey(String value)
    {
        // Stored as given; nothing here checks that the text is hex.
        this.s_publicKey = value;
    }//end M:set_PublicKey

    /**
     * Returns the version of the strong name identity.
     */
    public String get_Version()
    {
        return this.s_version;
    }//end M:get_Version
    /**
     * Sets the version of the strong name identity.
     * 
     * @param value The version.
     */
    public void set_Version(String value)
    {
        this.s_version = value;
    }//end M:set_Version

}//end C:StrongNameIdentityPermissionAttribute
