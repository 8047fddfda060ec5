/*
 * Defines the sixteen rotate-and-flip names as static instances of a system.Enum subclass, each
 * holding a code from 0 to 7. Each code is shared by exactly two names; for example,
 * Rotate180FlipXY and RotateNoneFlipNone both hold 0. Each name is still a separate object, so the
 * two names in a pair match only by value.
 */
package system.Drawing;

public class RotateFlipType extends system.Enum {

    public static final String AN_iNET = "system.drawing";
    public static RotateFlipType RotateNoneFlipNone = new RotateFlipType(0x0);
    public static RotateFlipType Rotate90FlipNone = new RotateFlipType(0x1);
    public static RotateFlipType Rotate180FlipNone = new RotateFlipType(0x2);
    public static RotateFlipType Rotate270FlipNone = new RotateFlipType(0x3);
    public static RotateFlipType RotateNoneFlipX = new RotateFlipType(0x4);
    public static RotateFlipType Rotate90FlipX = new RotateFlipType(0x5);
    public static RotateFlipType Rotate180FlipX = new RotateFlipType(0x6);
    //alias for Rotate180FlipX
    public static RotateFlipType RotateNoneFlipY = new RotateFlipType(0x6);
    public static RotateFlipType Rotate90FlipY = new RotateFlipType(0x7);
    //alias for Rotate90FlipY
    public static RotateFlipType Rotate270FlipX = new RotateFlipType(0x7);
    public static RotateFlipType Rotate180FlipY = new RotateFlipType(0x4);
    public static RotateFlipType Rotate270FlipY = new RotateFlipType(0x5);
    public static RotateFlipType RotateNoneFlipXY = new RotateFlipType(0x2);
    public static RotateFlipType Rotate90FlipXY = new RotateFlipType(0x3);
    public static RotateFlipType Rotate180FlipXY = new RotateFlipType(0x0);
    public static RotateFlipType Rotate270FlipXY = new RotateFlipType(0x1);

    /**
     * Both constructors set the inherited type field to 3.
     */
    public RotateFlipType() {
        type = 3;
    }

    public RotateFlipType(long value) {
        super(value);
        type = 3;
    }
}
