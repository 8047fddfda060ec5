package system.Drawing.Printing;

import system.ArgumentException;
import system.Security.IPermission;
import system.Security.Permissions.CodeAccessSecurityAttribute;
import system.Security.Permissions.PermissionState;
import system.Security.Permissions.SecurityAction;

/**
 * Class PrintingPermissionAttribute
 */
public class PrintingPermissionAttribute extends CodeAccessSecurityAttribute {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    private PrintingPermissionLevel level;

    //
    // Constructors
    //

    /**
     * @param action one of the <code>SecurityAction</code> values
     */
    public PrintingPermissionAttribute(SecurityAction action) {
        super(action);
    }

    //
    // Property Definitions
    //

    /**
     * Returns or sets the PrintingPermissionLevel used for the created
     * PrintingPermission instance.
     */
    public PrintingPermissionLevel get_Level() {
        return this.level;
    }

    public void set_Level(PrintingPermissionLevel value) {
        // The bounds 0 and 3 are NoPrinting and AllPrinting; a null value fails on the dereference
        // with a NullPointerException.
        if ((value.value__ < 0) || (value.value__ > 3))
        {
            throw new ArgumentException("value");
        }
        this.level = value;
    }

    //
    // Methods
    //

    /**
     * Creates and returns a PrintingPermission instance as specified by the
     * attribute parameters.
     */
    public IPermission CreatePermission() {
        // Unrestricted takes precedence over Level. If Level was never set it is null here, and
        // the constructor rejects it with ArgumentNullException.
        if (!this.get_Unrestricted()) 
        {
            return new PrintingPermission(this.level);
        }
        // 1 is PermissionState.Unrestricted
        return new PrintingPermission(new PermissionState(1L));

    } // CreatePermission
}
