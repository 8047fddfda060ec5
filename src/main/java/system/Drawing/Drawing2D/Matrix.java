/*
 * Wraps a java.awt.geom.AffineTransform held in value and exposes it through element, offset,
 * composition and point-mapping methods. Each composing operation chooses by MatrixOrder: Prepend
 * uses AffineTransform's in-place methods or concatenate, so the new operation acts on points
 * before the existing transform, and any other order uses preConcatenate, so it acts after. Points
 * and vectors are transformed in place in the caller's arrays, with int results truncated. Dispose
 * drops the AffineTransform by setting value to null.
 */
package system.Drawing.Drawing2D;

import java.awt.geom.AffineTransform;
import java.awt.geom.NoninvertibleTransformException;
import java.awt.geom.Point2D;

import system.ArgumentException;
import system.Drawing.PointF;
import system.Drawing.RectangleF;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.exception;

public class Matrix extends MarshalByRefObject implements IDisposable {

    public static final String AN_iNET = "system.drawing";

    public AffineTransform value = null;

    public Matrix() {
        this.value = new AffineTransform();
    }

    /**
     * Leaves value null; only the proxy is passed on to MarshalByRefObject.
     */
    public Matrix(final TransparentProxy tp) {
        super(tp);
    }

    /**
     * The six values go to AffineTransform in the order scaleX, shearY, shearX, scaleY,
     * translateX, translateY, which is the order get_Elements returns them in.
     */
    public Matrix(float m11, float m12, float m21, float m22, float dx, float dy) {
        this.value = new AffineTransform(m11, m12, m21, m22, dx, dy);
    }

    /**
     * Each row of rectMatrix is one rectangle corner (top-left, top-right, bottom-left) with a 1
     * for the translation term, paired with the row of the same plgpts entry; the affine elements
     * are read from the Division result. Points after the third are ignored, and a null rect or
     * fewer than three points throws ArgumentException.
     */
    public Matrix(RectangleF rect, PointF[] plgpts) {
        if (rect == null || plgpts.length < 3) {
            throw new ArgumentException("Invalid parameter used");
        }
        _Matrix pointsMatrix = new _Matrix(plgpts[0].x, plgpts[0].y, 0,
                plgpts[1].x, plgpts[1].y, 0,
                plgpts[2].x, plgpts[2].y, 0);
        _Matrix rectMatrix = new _Matrix(rect.x, rect.y, 1,
                rect.x + rect.width, rect.y, 1,
                rect.x, rect.y + rect.height, 1);
        _Matrix matrix = pointsMatrix.Division(rectMatrix);
        this.value = new AffineTransform(matrix.m11, matrix.m12, matrix.m21, matrix.m22, matrix.m31, matrix.m32);
    }

    /**
     * Same construction as the RectangleF overload, using integer corners and points.
     */
    public Matrix(rectangle rect, point[] plgpts) {
        if (rect == null || plgpts.length < 3) {
            throw new ArgumentException("Invalid parameter used");
        }
        _Matrix pointsMatrix = new _Matrix(plgpts[0].x, plgpts[0].y, 0,
                plgpts[1].x, plgpts[1].y, 0,
                plgpts[2].x, plgpts[2].y, 0);
        _Matrix rectMatrix = new _Matrix(rect.x, rect.y, 1,
                rect.x + rect.width, rect.y, 1,
                rect.x, rect.y + rect.height, 1);
        _Matrix matrix = pointsMatrix.Division(rectMatrix);
        this.value = new AffineTransform(matrix.m11, matrix.m12, matrix.m21, matrix.m22, matrix.m31, matrix.m32);
    }

    public final void Dispose() {
        this.value = null;
    }

    public final void Dispose_IDisposable() {
        this.Dispose();
    }

    /**
     * super.Finalize sits in finally so base finalization still runs if Dispose throws.
     */
    public void Finalize() {
        try {
            this.Dispose();
        } finally {
            super.Finalize();
        }
    }

    /**
     * Copies the AffineTransform with clone, so the new Matrix can be changed without affecting
     * this one.
     */
    public Matrix Clone() {
        Matrix matrixObj = new Matrix();
        matrixObj.value = (AffineTransform) this.value.clone();
        return matrixObj;

    }
    /**
     * | m_11 | m_12 | 0 | | m_21 | m_22 | 0 | | dx | dy | 1 |
     */

    public float[] get_Elements() {
        float[] elements = new float[6];
        elements[0] = new Double(this.value.getScaleX()).floatValue();
        elements[1] = new Double(this.value.getShearY()).floatValue();
        elements[2] = new Double(this.value.getShearX()).floatValue();
        elements[3] = new Double(this.value.getScaleY()).floatValue();
        elements[4] = new Double(this.value.getTranslateX()).floatValue();
        elements[5] = new Double(this.value.getTranslateY()).floatValue();
        return elements;
    }

    /**
     * Returns the translation part of the transform narrowed to float.
     */
    public float get_OffsetX() {
        final double tx = this.value.getTranslateX();
        return new Double(tx).floatValue();
    }

    public float get_OffsetY() {
        final double ty = this.value.getTranslateY();
        return new Double(ty).floatValue();
    }

    /**
     * Replaces the transform with a new identity AffineTransform.
     */
    public void Reset() {
        this.value = new AffineTransform();
    }

    public void Multiply(Matrix matrix) {
        this.Multiply(matrix, MatrixOrder.Prepend);
    }

    /**
     * With the current transform a translate by (10, 0) and matrix a scale by 2, Prepend maps the
     * point (1, 0) to (12, 0) because the scale acts first, and Append maps it to (22, 0) because
     * the translate acts first.
     */
    public void Multiply(Matrix matrix, MatrixOrder order) {
        if (matrix == null || order == null) {
            throw new ArgumentException("Invalid parameter used");
        }
        if (order.value__ == MatrixOrder.Prepend.value__) {
            this.value.concatenate(matrix.value);
        } else {
            this.value.preConcatenate(matrix.value);
        }
    }

    public void Translate(float offsetX, float offsetY) {
        this.Translate(offsetX, offsetY, MatrixOrder.Prepend);
    }

    /**
     * Only Prepend translates in place; any other order, not just Append, goes through
     * preConcatenate. Scale, Rotate, RotateAt and Shear choose the same way.
     */
    public void Translate(float offsetX, float offsetY, MatrixOrder order) {
        if (order.value__ != MatrixOrder.Prepend.value__) {
            this.value.preConcatenate(AffineTransform.getTranslateInstance(offsetX, offsetY));
        } else {
            this.value.translate(offsetX, offsetY);
        }
    }

    public void Scale(float scaleX, float scaleY) {
        this.Scale(scaleX, scaleY, MatrixOrder.Prepend);

    }

    public void Scale(float scaleX, float scaleY, MatrixOrder order) {
        if (order.value__ != MatrixOrder.Prepend.value__) {
            this.value.preConcatenate(AffineTransform.getScaleInstance(scaleX, scaleY));
        } else {
            this.value.scale(scaleX, scaleY);
        }

    }

    public void Rotate(float angle) {
        this.Rotate(angle, MatrixOrder.Prepend);

    }

    /**
     * The angle is in degrees and converted to radians, so 90 becomes pi/2.
     */
    public void Rotate(float angle, MatrixOrder order) {
        if (order.value__ != MatrixOrder.Prepend.value__) {
            this.value.preConcatenate(AffineTransform.getRotateInstance(Math.toRadians((double) angle)));
        } else {
            this.value.rotate(Math.toRadians((double) angle));
        }

    }

    public void RotateAt(float angle, PointF _point) {
        this.RotateAt(angle, _point, MatrixOrder.Prepend);
    }

    /**
     * Rotates about _point rather than the origin; rotating (1, 0) by 90 about (1, 1) gives (2,
     * 1).
     */
    public void RotateAt(float angle, PointF _point, MatrixOrder order) {
        if (order.value__ != MatrixOrder.Prepend.value__) {
            this.value.preConcatenate(AffineTransform.getRotateInstance(Math.toRadians((double) angle),
                    (double) _point.x, (double) _point.y));
        } else {
            this.value.rotate(Math.toRadians((double) angle), (double) _point.x, (double) _point.y);
        }
    }

    public void Shear(float shearX, float shearY) {
        this.Shear(shearX, shearY, MatrixOrder.Prepend);
    }

    public void Shear(float shearX, float shearY, MatrixOrder order) {
        if (order.value__ != MatrixOrder.Prepend.value__) {
            this.value.preConcatenate(AffineTransform.getShearInstance(shearX, shearY));
        } else {
            this.value.shear(shearX, shearY);
        }

    }

    /**
     * createInverse throws when the determinant is zero; that is rethrown as system.exception and
     * value keeps the old transform.
     */
    public void Invert() {
        try {
            this.value = this.value.createInverse();
        } catch (NoninvertibleTransformException ntException) {
            throw new exception("Can't invert the matrix!");
        }
    }

    /**
     * The points are copied to Point2D.Double, transformed in one batch and written back into the
     * same PointF objects; a null array returns without any change.
     */
    public void TransformPoints(PointF[] pts) {
        if (pts == null) {
            return;
        }
        final int len = pts.length;
        Point2D[] p2d = new Point2D.Double[len];
        for (int i = 0; i < len; i++) {
            p2d[i] = new Point2D.Double(pts[i].x, pts[i].y);
        }
        this.value.transform(p2d, 0, p2d, 0, len);
        for (int i = 0; i < len; i++) {
            final Double dx = new Double(p2d[i].getX());
            final Double dy = new Double(p2d[i].getY());
            pts[i].x = dx.floatValue();
            pts[i].y = dy.floatValue();
        }
    }

    /**
     * Results are stored with intValue, which truncates toward zero: 2.7 becomes 2 and -2.7
     * becomes -2.
     */
    public void TransformPoints(point[] pts) {
        if (pts == null) {
            return;
        }
        final int len = pts.length;
        Point2D[] p2d = new Point2D.Double[len];
        for (int i = 0; i < len; i++) {
            p2d[i] = new Point2D.Double(pts[i].x, pts[i].y);
        }
        this.value.transform(p2d, 0, p2d, 0, len);
        for (int i = 0; i < len; i++) {
            final Double dx = new Double(p2d[i].getX());
            final Double dy = new Double(p2d[i].getY());
            pts[i].x = dx.intValue();
            pts[i].y = dy.intValue();
        }
    }

    /**
     * Each vector is multiplied by the elements m11, m12, m21 and m22; the offset is never added.
     */
    public void TransformVectors(PointF[] pts) {
        if (pts == null) {
            return;
        }
        final int len = pts.length;
        // For a 90-degree rotation scaleX and scaleY are 0, shearX is -1 and shearY is 1, so the
        // vector (1, 0) becomes (0, 1).
        final float fx = (float) this.value.getScaleX();
        final float fy = (float) this.value.getScaleY();
        final float shx = (float) this.value.getShearX();
        final float shy = (float) this.value.getShearY();
        for (int i = 0; i < len; i++) {
            // x is saved first because the new y still needs the original x after pts[i].x is
            // overwritten.
            final float x = pts[i].x;
            pts[i].x = fx * x + shx * pts[i].y;
            pts[i].y = shy * x + fy * pts[i].y;
        }
    }

    public void TransformVectors(point[] pts) {
        if (pts == null) {
            return;
        }
        final int len = pts.length;
        // The products are cast to int, so a result of 4.5 becomes 4.
        final double fx = this.value.getScaleX();
        final double fy = this.value.getScaleY();
        final double shx = this.value.getShearX();
        final double shy = this.value.getShearY();
        for (int i = 0; i < len; i++) {
            final int x = pts[i].x;
            pts[i].x = (int) (fx * x + shx * pts[i].y);
            pts[i].y = (int) (shy * x + fy * pts[i].y);
        }
    }

    /**
     * Compares the determinant with exactly zero, so a nearly singular matrix with determinant
     * 1e-20 still reports true.
     */
    public boolean get_IsInvertible() {
        final double dValue = this.value.getDeterminant();
        if (dValue == 0) {
            return false;
        }
        return true;
    }

    public boolean get_IsIdentity() {
        return this.value.isIdentity();
    }

    /**
     * Equal when the other object is a Matrix whose AffineTransform compares equal, meaning all
     * six elements match.
     */
    public boolean Equals(Object obj) {
        if (!(obj instanceof Matrix)) {
            return false;
        }
        final Matrix mx = (Matrix) obj;
        return this.value.equals(mx.value);
    }

    public int GetHashCode() {
        return super.GetHashCode();
    }

    /**
     * Returns a fixed type name; the elements are not included.
     */
    public String ToString() {
        return "System.Drawing.Drawing2D.Matrix";
    }

    /**
     * Delegates to the int TransformVectors, so the offset is ignored and results are truncated to
     * int.
     */
    public void VectorTransformPoints(point[] pts) {
        this.TransformVectors(pts);
    }
}
