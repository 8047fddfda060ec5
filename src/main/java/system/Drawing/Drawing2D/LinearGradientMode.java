/*
 * Enumeration-style class with four shared instances, Horizontal 0, Vertical 1, ForwardDiagonal 2
 * and BackwardDiagonal 3, which LinearGradientBrush's rectangle constructors store.
 */
package system.Drawing.Drawing2D;

public class LinearGradientMode extends system.Enum {

    public static final String AN_iNET = "system.drawing";

    public static LinearGradientMode Horizontal = new LinearGradientMode(0);

    public static LinearGradientMode Vertical = new LinearGradientMode(1);

    public static LinearGradientMode ForwardDiagonal = new LinearGradientMode(2);
    public static LinearGradientMode BackwardDiagonal = new LinearGradientMode(3);

    public LinearGradientMode() {
    }

    public LinearGradientMode(long value) {
        super(value);
    }
}
