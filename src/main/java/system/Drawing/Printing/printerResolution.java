package system.Drawing.Printing;

import system.Objectpeer;

/**
 * Class printerResolution
 */
public class printerResolution extends Objectpeer {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //

    private PrinterResolutionKind _kind;
    private int _x;
    private int _y;

    //
    // Constructors
    //

    protected printerResolution(PrinterResolutionKind kind, int x, int y) {
        // x and y are kept for every kind, but the getters expose them only for Custom.
        this._kind = kind;
        this._x = x;
        this._y = y;
    }

    //
    // Property Definitions
    //

    /**
     * Gets the kind of printer resolution.
     */
    public PrinterResolutionKind get_Kind() {
        return this._kind;
    }

    /**
     * Gets the x resolution, or -1 if the kind is not Custom.
     */
    public int get_X() {
        // Compares value__, so any kind with the Custom value counts, whatever its identity.
        if ((((system.Enum) this._kind).value__ != ((system.Enum) PrinterResolutionKind.Custom).value__)) {
            return -1;
        }
        return this._x;
    }

    /**
     * Gets the y resolution, or -1 if the kind is not Custom.
     */
    public int get_Y() {
        if ((((system.Enum) this._kind).value__ != ((system.Enum) PrinterResolutionKind.Custom).value__)) {
            return -1;
        }
        return this._y;
    }

    //
    // Methods
    //

    /**
     * Returns a string describing the kind, or the x and y resolution for
     * the Custom kind.
     */
    public String ToString() {
        // Non-Custom kinds print as "[PrinterResolution " plus the kind's ToString plus "]";
        // Custom 600 by 300 gives "[PrinterResolution X=600 Y=300]".
        if ((((system.Enum) this._kind).value__ != ((system.Enum) PrinterResolutionKind.Custom).value__)) {
            return (String
                    .valueOf((String
                            .valueOf(new StringBuffer(
                                    "[PrinterResolution ").append(
                                    this._kind.ToString()).append("]")))));
        }
        return (String.valueOf((String.valueOf(new StringBuffer(
                "[PrinterResolution X=")
                .append(this._x)
                .append(" Y=")
                .append(this._y)
                .append("]")))));
    }
}
