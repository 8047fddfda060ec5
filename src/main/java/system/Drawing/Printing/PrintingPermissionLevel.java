/*
 * Defines the four printing permission levels as shared instances holding values 0 to 3, from
 * NoPrinting (lowest) to AllPrinting (highest); PrintingPermission compares and range-checks
 * levels by their numeric value__, not by instance identity.
 */
package system.Drawing.Printing;

/**
 * Class PrintingPermissionLevel
 */
public class PrintingPermissionLevel extends system.Enum {

    //
    // Constructors
    //
    public PrintingPermissionLevel() {
        this.type = 3;
    };
    public static final String AN_iNET = "system.drawing";

    /**
     * Specifies that printing is fully restricted.
     */
    public static PrintingPermissionLevel NoPrinting = new PrintingPermissionLevel(
            0);
    /**
     * SafePrinting (1) and DefaultPrinting (2) sit between the two ends, so a 0 to 3 range check
     * accepts them.
     */
    public static PrintingPermissionLevel SafePrinting = new PrintingPermissionLevel(
            1);
    public static PrintingPermissionLevel DefaultPrinting = new PrintingPermissionLevel(
            2);
    /**
     * Specifies that unrestricted printing is permitted.
     */
    public static PrintingPermissionLevel AllPrinting = new PrintingPermissionLevel(
            3);

    public PrintingPermissionLevel(long value) {
        super(value);
        this.type = 3;        
    }
}
