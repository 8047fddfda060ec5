package system.Security.Permissions;

/**
 * Base for attributes that carry a SecurityAction; each subclass builds its own permission object.
 */
public abstract class CodeAccessSecurityAttribute extends SecurityAttribute {
    public static final String AN_iNET = "mscorlib";
    
    public CodeAccessSecurityAttribute() {
    }

    /**
     * Initializes an instance of a security attribute having the specified SecurityAction value.
     *
     * @param action A SecurityAction value specifying the behavior of this security action object.
     */
    public CodeAccessSecurityAttribute(SecurityAction action){
        // SecurityAttribute stores the action; this class adds no state of its own.
        super(action);
    }
}
