/*
 * Two shared instances, Prepend 0 and Append 1; Matrix compares value__ with Prepend's to choose
 * composition order.
 */
package system.Drawing.Drawing2D;

public class MatrixOrder extends system.Enum {

    public static final String AN_iNET = "system.drawing";

    public static MatrixOrder Prepend = new MatrixOrder(0);

    public static MatrixOrder Append = new MatrixOrder(1);

    public MatrixOrder(long value) {
        super(value);
    }

    public MatrixOrder() {
    }
}
