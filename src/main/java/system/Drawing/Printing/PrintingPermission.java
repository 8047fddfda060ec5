package system.Drawing.Printing;

import java.security.Permission;

import system.ArgumentException;
import system.ArgumentNullException;
import system.InvalidCastException;
import system.Security.CodeAccessPermission;
import system.Security.IPermission;
import system.Security.Permissions.IUnrestrictedPermission;
import system.Security.Permissions.PermissionState;
import system.Security.SecurityElement;
import system.Type;
import system.string;

/**
 * Class PrintingPermission
 */
public class PrintingPermission extends CodeAccessPermission implements
        IUnrestrictedPermission {
    /**
     * Assembly name appended after a comma to the type names passed to Type.GetType in FromXml and
     * ToXml.
     */
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    private PrintingPermissionLevel printingLevel;

    //
    // Constructors
    //

    /**
     * Creates a new PrintingPermission instance with the given printing level.
     * @param printLev the printing level; must not be null
     */
    public PrintingPermission(PrintingPermissionLevel printLev) {
        super("PrintingPermission");
        // Validation runs before the field is set, so an out-of-range or null level never reaches
        // printingLevel.
        this.checkLevel(printLev);
        this.printingLevel = printLev;
    }

    /**
     * Creates a new PrintingPermission instance with either unrestricted or
     * fully restricted permission, based on the value of the state
     * parameter.
     * @param state one of the <code>PermissionState</code> values
     *            (Unrestricted or None)
     */
    public PrintingPermission(PermissionState state) {
        super("PrintingPermission");
        // A value__ of 1 maps to AllPrinting and 0 to NoPrinting; any other state value is
        // rejected with ArgumentException.
        if (state.value__ == 1) {
            this.printingLevel = PrintingPermissionLevel.AllPrinting;
        }
        else if (state.value__ == 0) {
            this.printingLevel = PrintingPermissionLevel.NoPrinting;
        }
        else {
            throw new ArgumentException("state");
        }
    }

    //
    // Property Definitions
    //

    /**
     * Returns the PrintingPermissionLevel of this PrintingPermission instance.
     */
    public PrintingPermissionLevel get_Level() {
        return this.printingLevel;
    }

    /**
     * Sets the PrintingPermissionLevel of this PrintingPermission instance.
     */
    public void set_Level(PrintingPermissionLevel value) {
        // Checked before assignment, so a rejected value leaves the previous level in place.
        this.checkLevel(value);
        this.printingLevel = value;
    }

    //
    // Methods
    //

    /**
     * Returns a copy of the current PrintingPermission instance with the
     * same printing level.
     */
    public IPermission Copy() {
        // Goes through the validating constructor; the new instance shares the same level object
        // rather than a duplicate of it.
        return new PrintingPermission(this.printingLevel);
    }

    /**
     * Updates a PrintingPermission instance from its xml representation given
     * by the SecurityElement.
     * @param esd the xml representation of the security object; must not be
     *            null
     */
    public void FromXml(SecurityElement esd) {
        String className = "";
        String unrestricted = "";
        String level = "";
        if (esd == null) {
            throw new ArgumentNullException("esd");
        }
        className = esd.Attribute("class");
        // The class attribute only has to contain the type name as a substring, so a value with an
        // assembly suffix still matches. A missing or non-matching class falls through to
        // ArgumentException.
        if (className != null
                && string.IndexOf(className,
                        "System.Drawing.Printing.PrintingPermission") != -1) {
            unrestricted = esd.Attribute("Unrestricted");
            // An Unrestricted value of true wins and Level is not read at all; 3 is the
            // AllPrinting value.
            if (unrestricted != null && string.Compare(unrestricted, "true", true) == 0) {
                this.printingLevel = new PrintingPermissionLevel(3);
                return;
            }
            // Reset to NoPrinting first, so a missing or empty Level attribute leaves the
            // permission fully restricted.
            this.printingLevel = new PrintingPermissionLevel(0);
            level = esd.Attribute("Level");
            if (level != null && level.length() > 0) {
                this.printingLevel = (PrintingPermissionLevel) system.Enum.Parse(
                        Type.GetType("System.Drawing.Printing.PrintingPermissionLevel,"
                                + PrintingPermission.AN_iNET, null), level);
            }
            return;
        }
        throw new ArgumentException("Invalid Class Name");
    }

    /**
     * Returns a new PrintingPermission instance whose level is the lower of
     * the level of the current instance and the level of the target.
     * @param target a PrintingPermission instance to intersect with the
     *            current instance; null yields null
     */
    public IPermission Intersect(IPermission target) {
        PrintingPermission pp = null;
        PrintingPermissionLevel ppl = null;
        IPermission ip = null;
        if (target == null) {
            return null;
        }

        try {

            pp = (PrintingPermission) target;

            // The lower value wins, e.g. levels 3 and 1 give 1; on a tie the target's level object
            // is used.
            ppl = (this.printingLevel.value__ >= pp.printingLevel.value__) ? pp.printingLevel
                    : this.printingLevel;

            if (ppl == null) {
                ip = null;
                return null;
            }
            else {
                ip = new PrintingPermission(ppl);
                return ip;
            }

        }
        catch (InvalidCastException e) {

            throw new ArgumentException("TargetNotPrintingPermission");

        } // catch
    }

    /**
     * Determines whether the current permission is a subset of the specified
     * permission.
     * @param target the permission to test for the subset relationship with
     *            the current permission
     */
    public boolean IsSubsetOf(IPermission target) {
        // A null target counts as an empty permission, so only NoPrinting is a subset of it.
        if (target == null) {
            return (this.printingLevel.value__ == PrintingPermissionLevel.NoPrinting.value__);
        }
        try {

            PrintingPermission pp = (PrintingPermission) target;
            // Subset when the target allows at least as much, e.g. level 1 is a subset of level 2.
            return (pp.printingLevel.value__ >= this.printingLevel.value__);

        }
        catch (InvalidCastException ex) {
            throw new ArgumentException("TargetNotPrintingPermission");
        } // catch
    } // IsSubsetOf

    /**
     * Determines if the current PrintingPermission instance is unrestricted,
     * that is if its level is AllPrinting; otherwise returns false.
     */
    public boolean IsUnrestricted() {
        // Compares value__, so a separately constructed level with value 3 also matches.
        return (this.printingLevel.value__ == PrintingPermissionLevel.AllPrinting.value__);
    }

    public boolean IsUnrestricted_IUnrestrictedPermission() {
        return IsUnrestricted();
    }

    /**
     * Returns a SecurityElement representation of the current
     * PrintingPermission instance.
     */
    public SecurityElement ToXml() {
        SecurityElement se = null;
        se = new SecurityElement("IPermission");
        // The class value is the level type name plus the assembly full name, with double quotes
        // replaced by single quotes so the attribute value holds none.
        se.AddAttribute("class",
                (("System.Drawing.Printing.PrintingPermissionLevel" + ", ")
                        + string
                                .Replace(
                                        Type
                                                .GetType(
                                                        "System.Drawing.Printing.PrintingPermissionLevel,"
                                                                + PrintingPermission.AN_iNET, null)
                                                .get_Module().get_Assembly()
                                                .get_FullName(), '"', '\'')));
        se.AddAttribute("version", "1");
        // Exactly one of Level or Unrestricted is written; the Level name is looked up from a
        // fresh level built from value__.
        if (!this.IsUnrestricted()) {
            se.AddAttribute(
                    "Level",
                    system.Enum.GetName(Type
                            .GetType("System.Drawing.Printing.PrintingPermissionLevel,"
                                    + PrintingPermission.AN_iNET, null),
                            new PrintingPermissionLevel(
                                    ((system.Enum) this.printingLevel).value__)));
        }
        else {
            se.AddAttribute("Unrestricted", "true");
        }
        return se;
    } // ToXml

    public IPermission Union(IPermission target) {
        return null;
    }

    public String getActions() {
        return null;
    }

    /**
     * A constant hash keeps equal instances hashing alike, at the cost of every instance
     * colliding.
     */
    public int hashCode() {
        return 0;
    }

    public boolean equals(Object obj) {

        if (obj == null)
            return false;

        if (!(obj instanceof PrintingPermission)) {
            return false;
        }

        PrintingPermission printperm = (PrintingPermission) obj;
        // Equality compares value__, so distinct level objects with the same value are equal.
        return (((system.Enum) printperm.get_Level()).value__ == ((system.Enum) this.printingLevel)
                .value__);

    }

    /**
     * Null or non-PrintingPermission arguments are never implied.
     */
    public boolean implies(Permission perm) {
        if (perm == null) {
            return false;
        }

        if (!(perm instanceof PrintingPermission)) {
            return false;
        }

        PrintingPermission printperm = (PrintingPermission) perm;

        if (this.IsUnrestricted()) {
            return true;
        }

        // Reached only when this is not AllPrinting by identity, so an unrestricted target is then
        // never implied.
        if (printperm.IsUnrestricted()) {
            return false;
        }

        return (((system.Enum) this.printingLevel).value__ >= ((system.Enum) printperm
                .get_Level()).value__);

    }

    /**
     * Throws if the level is null or outside NoPrinting..AllPrinting.
     */
    private void checkLevel(PrintingPermissionLevel level) {
        if (level == null) {
            throw new ArgumentNullException("PrintingPermissionLevel");
        }
        // Accepts value__ from NoPrinting through AllPrinting inclusive, i.e. 0 to 3.
        if (((level.value__ >= PrintingPermissionLevel.NoPrinting.value__)
                && (level.value__ <= PrintingPermissionLevel.AllPrinting.value__))) {
            return;
        }
        throw new ArgumentException("level");
    }

}
