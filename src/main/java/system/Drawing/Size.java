/*
 * Holds an integer width and height with value equality, rounding conversions from SizeF, and
 * static methods named after operators. Empty is one shared instance whose fields are public and
 * settable, so changing it changes it for every caller.
 */
package system.Drawing;

import system.ValueType;

public class Size extends ValueType {

    public static final String AN_iNET = "system.drawing";
    public int height;
    public int width;
    public static Size Empty = new Size(0, 0);

    public Size() {
    }

    public Size(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public Size(point pt) {
        this.width = pt.get_X();
        this.height = pt.get_Y();
    }

    /**
     * Math.ceil rounds toward positive infinity, so 2.1 gives 3 and -2.1 gives -2.
     */
    public static Size Ceiling(SizeF value) {
        double wid = Math.ceil(value.get_Width());
        double hei = Math.ceil(value.get_Height());
        return new Size((int) wid, (int) hei);
    }

    public boolean Equals(Object obj) {
        if (obj instanceof Size) {
            Size sz = (Size) obj;
            if ((sz.width == width) && (sz.height == height)) {
                return true;
            } else {
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * XOR gives equal sizes equal hashes, but swapped values collide: 3,5 and 5,3 both give 6, and
     * any n,n gives 0.
     */
    public int GetHashCode() {
        return width ^ height;
    }

    /**
     * Math.rint rounds halves to the even neighbour, so 2.5 gives 2 and 3.5 gives 4.
     */
    public static Size Round(SizeF value) {
        double wid = Math.rint(value.get_Width());
        double hei = Math.rint(value.get_Height());
        return new Size((int) wid, (int) hei);
    }

    public String ToString() {
        return String.valueOf(String.valueOf(new StringBuffer("{Width=").append(width).append(", Height=").append(height).append("}")));
    }

    /**
     * The cast drops the fraction toward zero, so -2.7 gives -2. NaN gives 0, and values beyond
     * the int range clamp to its limits.
     */
    public static Size Truncate(SizeF value) {
        int wid = (int) value.get_Width();
        int hei = (int) value.get_Height();
        return new Size(wid, hei);
    }

    public int get_Height() {
        return this.height;
    }

    public boolean get_IsEmpty() {
        if (this.width == 0 && this.height == 0) {
            return true;
        } else {
            return false;
        }
    }

    public void set_Height(int hi) {
        this.height = hi;
    }

    public int get_Width() {
        return this.width;
    }

    public void set_Width(int wi) {
        this.width = wi;
    }

    /**
     * The sums wrap on int overflow; Integer.MAX_VALUE plus 1 gives Integer.MIN_VALUE.
     */
    public static Size op_Addition_Size(Size sz1, Size sz2) {
        int wid = sz1.get_Width() + sz2.get_Width();
        int hei = sz1.get_Height() + sz2.get_Height();
        return new Size(wid, hei);
    }

    /**
     * Compares both fields; a null argument throws NullPointerException.
     */
    public static boolean op_Equality_Boolean(Size sz1, Size sz2) {
        if (sz1.get_Width() == sz2.get_Width() && sz1.get_Height() == sz2.get_Height()) {
            return true;
        } else {
            return false;
        }
    }

    public static point op_Explicit_Point(Size sz) {
        return new point(sz.get_Width(), sz.get_Height());
    }

    public static SizeF op_Implicit_SizeF(Size p) {
        return new SizeF(p.get_Width(), p.get_Height());
    }

    public static boolean op_Inequality_Boolean(Size sz1, Size sz2) {
        if (op_Equality_Boolean(sz1, sz2) == false) {
            return true;
        } else {
            return false;
        }
    }

    public static Size op_Subtraction_Size(Size sz1, Size sz2) {
        int wid = sz1.get_Width() - sz2.get_Width();
        int hei = sz1.get_Height() - sz2.get_Height();
        return new Size(wid, hei);
    }
}
