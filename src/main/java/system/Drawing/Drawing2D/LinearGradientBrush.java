/*
 * Stores the settings of a two-color linear gradient brush in public fields: its endpoints,
 * colors, angle or mode, blend data, wrap mode and a transform Matrix. The constructors set point1
 * and point2 either from the given points or from a rectangle's top-left and bottom-right corners,
 * and get_Rectangle builds a rectangle back from them. Most getters and setters read or store one
 * field as it is. MultiplyTransform changes transformMatrix through Matrix.Multiply, while the
 * translate, scale and rotate methods and ResetTransform only record their arguments in fields.
 */
package system.Drawing.Drawing2D;

import system.Drawing.Brush;
import system.Drawing.PointF;
import system.Drawing.RectangleF;
import system.Drawing.color;
import system.Drawing.point;
import system.Drawing.rectangle;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class LinearGradientBrush extends Brush {

    /**
     * Passes the proxy to Brush; every field keeps its declared default, so the endpoints and
     * colors stay null.
     */
    public LinearGradientBrush(final TransparentProxy tp) {
        super(tp);
    }

    public static final String AN_iNET = "system.drawing";

    public PointF point1 = null;
    public PointF point2 = null;
    public color color1 = null;
    public color color2 = null;

    public float gradientAngle = 0;
    public boolean isAngleScaleable = false;
    public LinearGradientMode linearGradientMode = null;

    public MatrixOrder matrixOrderValue = null;

    /**
     * Starts as an empty ColorBlend, and blendValue below as an empty Blend;
     * set_InterpolationColors and set_Blend replace these references rather than copying into
     * them.
     */
    public ColorBlend colorBlendValue = new ColorBlend();
    public boolean isGammaCorrection = false;

    public Blend blendValue = new Blend();

    /**
     * Each order field stays null until its transform method runs; the overloads without an order
     * argument store MatrixOrder.Prepend.
     */
    public MatrixOrder rotateTransformOrder = null;
    public MatrixOrder scaleTransformOrder = null;
    public MatrixOrder translateTransformOrder = null;
    public MatrixOrder multiplyTransformOrder = null;

    public Matrix multiplyTransformMatrix = null;
    /**
     * Starts as an identity Matrix, because new Matrix() builds a default AffineTransform;
     * MultiplyTransform is the only method in this class that changes its contents.
     */
    public Matrix transformMatrix = new Matrix();

    /**
     * Set to true by ResetTransform and not cleared anywhere in this class.
     */
    public boolean resetFlag = false;

    public WrapMode wrapModeValue = new WrapMode(0L);


    /**
     * Stays 0 until ScaleTransform is called; TranslateTransform and RotateTransform fill the
     * fields below in the same way.
     */
    public float scaleTransformX = 0;
    public float scaleTransformY = 0;

    public float translateTransformX = 0;
    public float translateTransformY = 0;

    public float rotateTransformAngle = 0;

    /**
     * Focus and scale stay 0 until SetBlendTriangularShape or SetSigmaBellShape runs; the
     * one-argument overloads pass a scale of 1.0.
     */
    public float blendTriangularShapeFocus = 0;
    public float blendTriangularShapeScale = 0;

    public float sigmaBellShapeFocus = 0;
    public float SigmaBellShapeScale = 0;

    /**
     * Leaves every field at its default; Clone starts from this and then overwrites each field.
     */
    public LinearGradientBrush(){}

    public LinearGradientBrush(PointF point1, PointF point2, color color1, color color2) {
        this.point1 = point1;
        this.point2 = point2;
        this.color1 = color1;
        this.color2 = color2;
    }

    /**
     * The point values are converted to PointF through point.op_Implicit_PointF, so this overload
     * also ends with PointF endpoints.
     */
    public LinearGradientBrush(final point point1, final point point2, final color color1, final color color2) {
        this.point1 = point.op_Implicit_PointF(point1);
        this.point2 = point.op_Implicit_PointF(point2);
        this.color1 = color1;
        this.color2 = color2;
    }

    /**
     * point1 is the rectangle's location and point2 its right-bottom corner; for x 10, y 20, width
     * 30 and height 40 that gives (10, 20) and (40, 60). gradientAngle stays 0 here.
     */
    public LinearGradientBrush(final RectangleF rect, final color color1, final color color2, final LinearGradientMode linearGradientMode) {
        this.point1 = rect.get_Location();
        this.point2 = new PointF(rect.get_Right(), rect.get_Bottom());
        this.color1 = color1;
        this.color2 = color2;
        this.linearGradientMode = linearGradientMode;
    }

    /**
     * Same corners as the RectangleF overload, with point1 built from get_X and get_Y instead of
     * get_Location.
     */
    public LinearGradientBrush(final rectangle rect, final color color1, final color color2, final LinearGradientMode linearGradientMode) {
        this.point1 = new PointF(rect.get_X(), rect.get_Y());
        this.point2 = new PointF(rect.get_Right(), rect.get_Bottom());
        this.color1 = color1;
        this.color2 = color2;
        this.linearGradientMode = linearGradientMode;
    }

    /**
     * Delegates with isAngleScaleable false; linearGradientMode stays null for every angle-based
     * constructor.
     */
    public LinearGradientBrush(final RectangleF rect, final color color1, final color color2, final float angle) {
        this(rect, color1, color2, angle, false);
    }

    public LinearGradientBrush(final RectangleF rect, final color color1, final color color2, final float angle, final boolean isAngleScaleable) {
        this.point1 = rect.get_Location();
        this.point2 = new PointF(rect.get_Right(), rect.get_Bottom());
        this.color1 = color1;
        this.color2 = color2;
        this.gradientAngle = angle;
        this.isAngleScaleable = isAngleScaleable;
    }

    public LinearGradientBrush(final rectangle rect, final color color1, final color color2, final float angle) {
        this(rect, color1, color2, angle, false);
    }

    public LinearGradientBrush(final rectangle rect, final color color1, final color color2, final float angle, final boolean isAngleScaleable) {
        this.point1 = new PointF(rect.get_X(), rect.get_Y());
        this.point2 = new PointF(rect.get_Right(), rect.get_Bottom());
        this.color1 = color1;
        this.color2 = color2;
        this.gradientAngle = angle;
        this.isAngleScaleable = isAngleScaleable;
    }

    /**
     * Copies field values one by one. transformMatrix is cloned, so each brush has its own.
     * Objects such as blendValue and colorBlendValue are assigned, not copied, so the clone
     * and this brush share them.
     */
    public Object Clone() {
        final LinearGradientBrush lgb = new LinearGradientBrush();
        lgb.point1 = this.point1;
        lgb.point2 = this.point2;
        lgb.color1 = this.color1;
        lgb.color2 = this.color2;

        lgb.gradientAngle = this.gradientAngle;
        lgb.isAngleScaleable = this.isAngleScaleable;

        lgb.linearGradientMode = this.linearGradientMode;

        lgb.matrixOrderValue = this.matrixOrderValue;

        lgb.colorBlendValue = this.colorBlendValue;
        lgb.isGammaCorrection = this.isGammaCorrection;

        lgb.blendValue = this.blendValue;

        lgb.rotateTransformOrder = this.rotateTransformOrder;
        lgb.scaleTransformOrder = this.scaleTransformOrder;
        lgb.translateTransformOrder = this.translateTransformOrder;
        lgb.multiplyTransformOrder = this.multiplyTransformOrder;

        lgb.multiplyTransformMatrix = this.multiplyTransformMatrix;
        lgb.transformMatrix = this.transformMatrix == null ? null : this.transformMatrix.Clone();

        lgb.wrapModeValue = this.wrapModeValue;


        lgb.scaleTransformX = this.scaleTransformX;
        lgb.scaleTransformY = this.scaleTransformY;

        lgb.translateTransformX = this.translateTransformX;
        lgb.translateTransformY = this.translateTransformY;

        lgb.rotateTransformAngle = this.rotateTransformAngle;

        lgb.blendTriangularShapeFocus = this.blendTriangularShapeFocus;
        lgb.blendTriangularShapeScale = this.blendTriangularShapeScale;

        lgb.sigmaBellShapeFocus = this.sigmaBellShapeFocus;
        lgb.SigmaBellShapeScale = this.SigmaBellShapeScale;

        return lgb;
    }

    /**
     * Returns a new two-element array holding this brush's own color objects, not copies; each one
     * is given its current value again through setvalue before the array is returned.
     */
    public color[] get_LinearColors() {
        final color[] colorObj = new color[2];
        colorObj[0] = this.color1;
        colorObj[1] = this.color2;
        colorObj[0].setvalue(colorObj[0].get_Value());
        colorObj[1].setvalue(colorObj[1].get_Value());
        return colorObj;
    }

    /**
     * Only indexes 0 and 1 are read; further entries are ignored, and an array shorter than two
     * throws ArrayIndexOutOfBoundsException.
     */
    public void set_LinearColors(final color[] value) {
        this.color1 = value[0];
        this.color2 = value[1];
    }

    /**
     * point1 supplies left and top and point2 supplies right and bottom; for the corners (10, 20)
     * and (40, 60) the values passed are 10, 20, 40 and 60.
     */
    public RectangleF get_Rectangle() {
        return RectangleF.FromLTRB(this.point1.get_X(), this.point1.get_Y(), this.point2.get_X(), this.point2.get_Y());
    }

    public boolean get_GammaCorrection() {
        return isGammaCorrection;
    }

    public void set_GammaCorrection(final boolean value) {
        isGammaCorrection = value;
    }

    public Blend get_Blend() {
        return blendValue;
    }

    /**
     * Stores the reference, so later changes to the passed Blend show through get_Blend and
     * through any clone that shares it.
     */
    public void set_Blend(final Blend value) {
        blendValue = value;

    }

    public void SetSigmaBellShape(final float focus) {
        this.SetSigmaBellShape(focus, 1.0f);
    }

    /**
     * Only records focus and scale; blendValue and colorBlendValue are not updated here.
     */
    public void SetSigmaBellShape(final float focus, final float scale) {
        this.sigmaBellShapeFocus = focus;
        this.SigmaBellShapeScale = scale;
    }

    public void SetBlendTriangularShape(final float focus) {
        this.SetBlendTriangularShape(focus, 1.0f);

    }

    /**
     * Like SetSigmaBellShape, this only stores focus and scale and leaves blendValue unchanged.
     */
    public void SetBlendTriangularShape(final float focus, final float scale) {
        this.blendTriangularShapeFocus = focus;
        this.blendTriangularShapeScale = scale;

    }

    public ColorBlend get_InterpolationColors() {

        return colorBlendValue;
    }

    public void set_InterpolationColors(final ColorBlend value) {
        this.colorBlendValue = value;

    }

    public WrapMode get_WrapMode() {
        return this.wrapModeValue;
    }

    public void set_WrapMode(final WrapMode value) {
        this.wrapModeValue = value;
    }

    /**
     * Returns the stored Matrix itself, so calling Translate or Multiply on the result changes
     * this brush's transform.
     */
    public Matrix get_Transform() {
        return this.transformMatrix;
    }

    /**
     * Stores the reference without copying; the caller and the brush then share one Matrix, which
     * MultiplyTransform will also change.
     */
    public void set_Transform(final Matrix value) {
        this.transformMatrix = value;
    }

    /**
     * Only sets resetFlag; transformMatrix keeps its elements, and the recorded translate, scale
     * and rotate values are not cleared.
     */
    public void ResetTransform() {
        this.resetFlag = true;
    }

    public void MultiplyTransform(final Matrix matrix) {
        this.MultiplyTransform(matrix, MatrixOrder.Prepend);
    }

    /**
     * Matrix.Multiply throws ArgumentException for a null matrix or order before anything is
     * recorded; on success the matrix reference and order are kept as those of the latest multiply
     * call.
     */
    public void MultiplyTransform(final Matrix matrix, final MatrixOrder order) {
        this.transformMatrix.Multiply(matrix, order);
        this.multiplyTransformMatrix = matrix;
        this.multiplyTransformOrder = order;
    }

    public void TranslateTransform(final float dx, final float dy) {
        this.TranslateTransform(dx, dy, MatrixOrder.Prepend);

    }

    /**
     * Records the offsets and order, overwriting any earlier call rather than adding to it, and
     * leaves transformMatrix unmoved; TranslateTransform(5, 0) followed by TranslateTransform(3,
     * 0) leaves translateTransformX at 3.
     */
    public void TranslateTransform(final float dx, final float dy, final MatrixOrder order) {
        this.translateTransformX = dx;
        this.translateTransformY = dy;
        this.translateTransformOrder = order;

    }

    public void ScaleTransform(final float sx, final float sy) {
        this.ScaleTransform(sx, sy, MatrixOrder.Prepend);
    }

    /**
     * Keeps only the latest factors: two calls with sx 2 and then 3 leave scaleTransformX at 3,
     * not 6.
     */
    public void ScaleTransform(final float sx, final float sy, final MatrixOrder order) {
        this.scaleTransformX = sx;
        this.scaleTransformY = sy;
        this.scaleTransformOrder = order;

    }

    public void RotateTransform(final float angle) {
        this.RotateTransform(angle, MatrixOrder.Prepend);
    }

    /**
     * Stores only the latest angle and order; transformMatrix is not rotated here.
     */
    public void RotateTransform(final float angle, final MatrixOrder order) {
        this.rotateTransformAngle = angle;
        this.rotateTransformOrder = order;

    }
}
