/*
 * Holds a path's points and the matching type bytes, stored by reference through plain getters and
 * setters. Equals compares both arrays element by element, using PointF.Equals for the points and
 * value equality for the type bytes; two null arrays count as equal, while one null and one
 * non-null array do not.
 */
package system.Drawing.Drawing2D;

import system.ArgumentException;
import system.Drawing.PointF;
import system.Objectpeer;

public final class PathData extends Objectpeer {

    public static final String AN_iNET = "system.drawing";

    protected PointF[] points = null;

    protected byte[] types = null;

    public PointF[] get_Points() {
        return points;
    }

    public void set_Points(PointF[] value) {
        points = value;
    }

    public byte[] get_Types() {
        return types;
    }

    public void set_Types_U0(byte[] value) {
        types = value;
    }

    /**
     * A null argument throws ArgumentException instead of returning false, and so does an object
     * that is not a PathData, because the failed cast is caught and rethrown.
     */
    public boolean Equals(Object obj) {
        if (obj == null) {
            throw new ArgumentException("Invalid parameter used");
        }
        PathData pData = null;
        try {
            pData = (PathData) obj;
        } catch (Exception ex) {
            throw new ArgumentException("Invalid parameter used");
        }
        if (pData == null) {
            return false;
        }
        // Lengths are checked first so the loop never indexes past the shorter array; three points
        // against four returns false at once.
        if (this.points != null && pData.points != null) {
            if (pData.points.length != this.points.length) {
                return false;
            }
            final int len = this.points.length;
            for (int i = 0; i < len; i++) {
                if (!this.points[i].Equals(pData.points[i])) {
                    return false;
                }
            }
        } else if (this.points != null && pData.points == null) {
            return false;
        } else if (this.points == null && pData.points != null) {
            return false;
        }
        // The type bytes are checked the same way as the points, only after all points have
        // matched.
        if (this.types != null && pData.types != null) {
            if (pData.types.length != this.types.length) {
                return false;
            }
            final int len = this.types.length;
            for (int i = 0; i < len; i++) {
                if (this.types[i] != pData.types[i]) {
                    return false;
                }
            }
        } else if (this.types != null && pData.types == null) {
            return false;
        } else if (this.types == null && pData.types != null) {
            return false;
        }
        return true;
    }

}
