/*
 * Mutable integer 2D point with public x and y fields. Static helpers convert from PointF by
 * ceiling, rounding or truncation, shift by a Size, compare two points, and convert to Size or
 * PointF, and they reject null arguments with ArgumentNullException. Equals compares both
 * coordinates, and MemberwiseClone gives an independent copy.
 */
package system.Drawing;

import system.ArgumentNullException;
import system.ValueType;
import system.math;

public class point extends ValueType {
    public static final String  AN_iNET = "system.drawing";
    public int x;
    public int y;
    /**
     * One shared instance with public fields, so changing its x or y changes Empty for every user.
     */
    public static point Empty = new point();
    private static int HIWORD(int n) {
        // The mask after the shift drops sign-extended bits, so even negative inputs give 0 to
        // 65535.
        return ((n >> 16) & 0xFFFF);
    }

    private static int LOWORD(int n) {
        return (n & 0xFFFF);
    }

    public point() {
    }

    /**
     * Unpacks a packed int, with the low 16 bits as x and the high 16 bits as y, both unsigned:
     * 0x00030002 gives x 2, y 3, and -1 gives x 65535, y 65535.
     */
    public point(int dw) {
        x = LOWORD(dw);
        y = HIWORD(dw);
    }

    public point(Size sz) {
        if (sz == null) {
            throw new ArgumentNullException("Size is null!");
        }
        x = sz.get_Width();
        y = sz.get_Height();
    }

    public point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int get_X() {
        return x;
    }

    public void set_X(int x) {
        this.x = x;
    }

    public int get_Y() {
        return y;
    }

    public void set_Y(int y) {
        this.y = y;
    }

    public boolean get_IsEmpty() {
        if (x != 0) {
            return false;
        }
        return (y == 0);
    }

    /**
     * Rounds each coordinate up, so (1.2, -1.8) gives (2, -1).
     */
    public static point Ceiling(PointF value) {
        if (value == null) {
            throw new ArgumentNullException("PointF is null!");
        }
        return new point((int) Math.ceil((double) value.get_X()),
                (int) Math.ceil((double) value.get_Y()));
    }

    public boolean Equals(Object obj) {
        if (obj instanceof point) {
            point p = (point) obj;
            return ((p.get_X() == x) && (p.get_Y() == y));
        } else {
            return false;
        }
    }

    public int GetHashCode() {
        // XOR of the coordinates, so mirrored points such as (1, 2) and (2, 1) share hash 3.
        return x ^ y;
    }

    public void Offset(int dx, int dy) {
        x += dx;
        y += dy;
    }

    public static point Round(PointF value) {
        if (value == null) {
            throw new ArgumentNullException("PointF is null!");
        }
        return new point((int) math.Round(value.get_X()),
                (int) math.Round(value.get_Y()));
    }

    public String ToString() {
        StringBuffer strb = new StringBuffer("{X=");
        strb.append(x).append(",Y=").append(y).append("}");
        return strb.toString();
    }

    public static point Truncate(PointF value) {

        if (value == null) {
            throw new ArgumentNullException("PointF is null!");
        }
        // The int cast cuts toward zero, so (1.8, -1.8) gives (1, -1).
        return new point((int) value.get_X(), (int) value.get_Y());
    }

    public static point op_Addition_Point(point pt, Size sz) {
        if (pt == null) {
            throw new ArgumentNullException("Point is null!");
        }
        if (sz == null) {
            throw new ArgumentNullException("Size is null!");
        }
        return new point(pt.get_X() + sz.get_Width(), pt.get_Y() + sz.get_Height());
    }

    public static boolean op_Equality_Boolean(point left, point right) {
        // Unlike Equals, a null on either side throws instead of returning false.
        if (left == null || right == null) {
            throw new ArgumentNullException("Point is null!");
        }
        if (left.get_X() != right.get_X()) {
            return false;
        }
        return (left.get_Y() == right.get_Y());
    }

    public static boolean op_Inequality_Boolean(point left, point right) {
        if ((left == null || right == null)) {
            throw new ArgumentNullException("Point is null!");
        }
        if (left.get_X() != right.get_X()) {
            return true;
        }
        return (left.get_Y() != right.get_Y());
    }

    public static point op_Subtraction_Point(point pt, Size sz) {
        if (pt == null) {
            throw new ArgumentNullException("Point is null!");
        }
        if (sz == null) {
            throw new ArgumentNullException("Size is null!");
        }
        return new point(pt.get_X() - sz.get_Width(), pt.get_Y() - sz.get_Height());
    }

    /**
     * x becomes the width and y the height.
     */
    public static Size op_Explicit_Size(point p) {
        if (p == null) {
            throw new ArgumentNullException("Point is null!");
        }
        return new Size(p.get_X(), p.get_Y());
    }

    public static PointF op_Implicit_PointF(point p) {
        if (p == null) {
            throw new ArgumentNullException("Point is null!");
        }
        return new PointF(p.get_X(), p.get_Y());

    }

    /**
     * Returns a fresh point, so later changes to either one do not affect the other.
     */
    public Object MemberwiseClone(){
    	return new point(x,y);
    }

}
