/*
 * Holds the settings of a path gradient fill: an outline given as integer points, float points or
 * a GraphicsPath, a center color and point, surround colors, blends, focus scales, a wrap mode and
 * transform requests. Nearly all members only store or return a field, and the transform and
 * blend-shape methods record their arguments rather than applying them. get_Rectangle computes the
 * bounding box of the point outline, and get_CenterPoint falls back to the middle of that box when
 * no center was set. Clone copies field values by reference, so the two brushes share mutable
 * objects.
 */
package system.Drawing.Drawing2D;

import system.ArgumentException;
import system.Drawing.Brush;
import system.Drawing.PointF;
import system.Drawing.RectangleF;
import system.Drawing.color;
import system.Drawing.point;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/// <summary>
/// PathGradientBrush a gradient background.
/// </summary>
public class PathGradientBrush extends Brush
{
	
	public static final String AN_iNET = "system.drawing";
	/**
	 * Set only by the GraphicsPath constructor and copied by Clone; get_Rectangle and
	 * get_CenterPoint use points and pointsF and never read it.
	 */
	public GraphicsPath path = null;
	
	protected WrapMode wrapModeValue = null;
	protected PointF focusScalesValue = new PointF(0, 0);
	
	protected Matrix matrixValue = null;
	protected PointF centerPointValue = null;
	protected ColorBlend colorBlendValue = new ColorBlend();
	
	protected color centerColor = color.get_Black();
	/**
	 * Starts as a one-element array holding white; get_SurroundColors hands out this array itself,
	 * so writes into the returned array change the brush.
	 */
	protected color[] surroundColors = {color.get_White()};
	/**
	 * The constructors set only one of pointsF and points; if both are assigned through these
	 * public fields, get_Rectangle uses points.
	 */
	public PointF[] pointsF = null;
	public point[] points = null;	
	
	protected Matrix transformMatrix = new Matrix();
	/**
	 * The transform methods below record their arguments in these fields and leave transformMatrix
	 * untouched; each call overwrites the last one of its kind, so only the latest multiply,
	 * rotate, scale and translate request is kept.
	 */
	protected Matrix multiplyTransformMatrix = null;
	protected MatrixOrder rotateTransformOrder = null;
	protected MatrixOrder scaleTransformOrder = null;
	protected MatrixOrder translateTransformOrder = null;
	protected MatrixOrder multiplyTransformOrder = null;
	/**
	 * SetSigmaBellShape and SetBlendTriangularShape only store into these four fields; blend and
	 * colorBlendValue stay as they are.
	 */
	protected float sigmaBellShapeFocus = 0;
	protected float sigmaBellShapeScale = 0;
	protected float blendTriangularShapeFocus = 0;
	protected float blendTriangularShapeScale = 0;
	protected float translateTransformDx = 0;
	protected float translateTransformDy = 0;
	protected float rotateTransformAngle = 0;
	protected float scaleTransformX = 0;
	protected float scaleTransformY = 0;

	protected Blend blend = new Blend();

	public PathGradientBrush(){}
	
	public PathGradientBrush(TransparentProxy rp)
	{
		super(rp);
	}
	
	public PathGradientBrush(PointF[] points)
	{
		// The point-array constructors default the wrap mode to Clamp; the GraphicsPath and
		// no-argument constructors leave wrapModeValue null.
		this(points, WrapMode.Clamp);
	}
	
	public PathGradientBrush(PointF[] points, WrapMode wrapMode)
	{
		this.pointsF = points;
		this.wrapModeValue = wrapMode;
	}
	
	public PathGradientBrush(point[] points)
	{
		this(points, WrapMode.Clamp);
	}
	
	public PathGradientBrush(point[] points, WrapMode wrapMode)
	{
		this.points = points;
		this.wrapModeValue = wrapMode;
	}
	
	public PathGradientBrush(GraphicsPath path)
	{
		// No points are stored here, so get_Rectangle returns an empty RectangleF for a brush
		// built from a path.
		this.path = path;
	}
	
	public Object Clone()
	{
		// The copy starts from the no-argument constructor and then takes this brush's field
		// values, so an in-place change such as ResetTransform on either brush also resets the
		// shared transformMatrix of the other.
		PathGradientBrush pgb = new PathGradientBrush();
		pgb.path = this.path;
		pgb.wrapModeValue = this.wrapModeValue;
		pgb.focusScalesValue = this.focusScalesValue;		
		pgb.matrixValue = this.matrixValue;
		pgb.centerPointValue = this.centerPointValue;
		pgb.colorBlendValue = this.colorBlendValue;
		pgb.centerColor = this.centerColor;
		pgb.surroundColors = this.surroundColors;
		pgb.pointsF = this.pointsF;
		pgb.points = this.points;
		pgb.transformMatrix = this.transformMatrix;
		pgb.multiplyTransformMatrix = this.multiplyTransformMatrix;
		pgb.rotateTransformOrder = this.rotateTransformOrder;
		pgb.scaleTransformOrder = this.scaleTransformOrder;
		pgb.translateTransformOrder = this.translateTransformOrder;
		pgb.multiplyTransformOrder = this.multiplyTransformOrder;
		pgb.sigmaBellShapeFocus = this.sigmaBellShapeFocus;
		pgb.sigmaBellShapeScale = this.sigmaBellShapeScale;
		pgb.blendTriangularShapeFocus = this.blendTriangularShapeFocus;
		pgb.blendTriangularShapeScale = this.blendTriangularShapeScale;
		pgb.translateTransformDx = this.translateTransformDx;
		pgb.translateTransformDy = this.translateTransformDy;
		pgb.rotateTransformAngle = this.rotateTransformAngle;
		pgb.scaleTransformX = this.scaleTransformX;
		pgb.scaleTransformY = this.scaleTransformY;
		return pgb;
	}
	
	public color get_CenterColor() {
		centerColor.setvalue(centerColor.get_Value());
		return centerColor;
	}
	public void set_CenterColor(color value) {
		this.centerColor = value;
	}
	
	public color[] get_SurroundColors() {
		for(int i = 0;i < surroundColors.length;i ++)
			surroundColors[i].setvalue(surroundColors[i].get_Value());
		return surroundColors;
	}
	
	public void set_SurroundColors( color[] value){
		// A null argument is ignored and keeps the current colors; otherwise the array is copied
		// into a new one, but the color objects themselves stay shared with the caller.
		if(value != null)
		{
			int len = value.length;
			surroundColors = new color[len];
			for(int i = 0;i < len;i ++)
			{
				surroundColors[i] = value[i];
			}
		}
	}
	
	/**
	 * When no center was set, it is derived and not stored. It is the middle of the bounding
	 * rectangle: rectangle (1,1,2,3) gives (2, 2.5).
	 */
	public PointF get_CenterPoint() {
		// Passing null to set_CenterPoint brings back this derived value, which is recomputed on
		// each call.
		if(centerPointValue == null)
		{
			RectangleF rectf = this.get_Rectangle();
			return new PointF(rectf.get_X() + rectf.get_Width() / 2, 
			rectf.get_Y() + rectf.get_Height() / 2);
		}
		return centerPointValue;
	}
	
	public void set_CenterPoint(PointF value) {
		this.centerPointValue = value;
	}
	
	/**
	 * Sorts the x values and the y values separately, in copies of the brush's points, so the
	 * outline and the caller's points keep their vertices. The minimum ends at index 0 and the
	 * maximum at the last index. Points (3,1),(1,4),(2,2) become (1,1),(2,2),(3,4), giving the
	 * rectangle (1,1,2,3). An empty array fails at index 0.
	 */
	public RectangleF get_Rectangle() {
		point[] pts = points == null ? null : new point[points.length];
		PointF[] ptsf = pointsF == null ? null : new PointF[pointsF.length];
		for(int i = 0;pts != null && i < pts.length;i ++)
			pts[i] = (point)points[i].MemberwiseClone();
		for(int i = 0;ptsf != null && i < ptsf.length;i ++)
			ptsf[i] = (PointF)pointsF[i].MemberwiseClone();
		// The integer points win when both arrays are present; the float branch below runs only
		// when points is null.
		if(pts != null)
		{
			// Each pass i compares index i with every later index and swaps x and y independently,
			// so index i ends with the smallest remaining x and y; a single point gives a
			// rectangle of zero width and height at that point.
			for(int i = 0;i < pts.length - 1;i ++)
			{
				for(int j = i + 1;j < pts.length;j ++)
				{
					int x0 = pts[i].get_X();
					int x1 = pts[j].get_X();
					int x_min = x0 < x1 ? x0 : x1;
					int x_max = x0 > x1 ? x0 : x1;
					pts[i].set_X(x_min);
					pts[j].set_X(x_max);
					
					int y0 = pts[i].get_Y();
					int y1 = pts[j].get_Y();
					int y_min = y0 < y1 ? y0 : y1;
					int y_max = y0 > y1 ? y0 : y1;
					pts[i].set_Y(y_min);
					pts[j].set_Y(y_max);
				}
			}
			int x_min = pts[0].get_X();
			int x_max = pts[pts.length - 1].get_X();
			int y_min = pts[0].get_Y();
			int y_max = pts[pts.length - 1].get_Y();
			return new RectangleF(x_min, y_min, x_max - x_min, y_max - y_min);
		}
		else if(ptsf != null)
		{
			for(int i = 0;i < ptsf.length - 1;i ++)
			{
				for(int j = i + 1;j < ptsf.length;j ++)
				{
					float x0 = ptsf[i].get_X();
					float x1 = ptsf[j].get_X();
					float x_min = x0 < x1 ? x0 : x1;
					float x_max = x0 > x1 ? x0 : x1;
					ptsf[i].set_X(x_min);
					ptsf[j].set_X(x_max);
					
					float y0 = ptsf[i].get_Y();
					float y1 = ptsf[j].get_Y();
					float y_min = y0 < y1 ? y0 : y1;
					float y_max = y0 > y1 ? y0 : y1;
					ptsf[i].set_Y(y_min);
					ptsf[j].set_Y(y_max);
				}
			}
			float x_min = ptsf[0].get_X();
			float x_max = ptsf[ptsf.length - 1].get_X();
			float y_min = ptsf[0].get_Y();
			float y_max = ptsf[ptsf.length - 1].get_Y();
			return new RectangleF(x_min, y_min, x_max - x_min, y_max - y_min);
		}
		// Reached when neither point array is set, as for a brush built from a GraphicsPath.
		return new RectangleF();
	}
	
	
	public Blend get_Blend(){
		return blend;
	}
	
	public void set_Blend(Blend bd){
		blend = bd;
	}
	
	public void SetSigmaBellShape(float focus)
	{
		// The one-argument blend-shape setters pass a scale of 1.
		SetSigmaBellShape(focus, 1f);
	}
	public void SetSigmaBellShape(float focus, float scale)
	{
		this.sigmaBellShapeFocus = focus;
		this.sigmaBellShapeScale = scale;
		
	}
	public void SetBlendTriangularShape(float focus)
	{
		SetBlendTriangularShape(focus, 1f);		
	}
	public void SetBlendTriangularShape(float focus, float scale)
	{
		blendTriangularShapeFocus = focus;
		blendTriangularShapeScale = scale;
	}
	
	public ColorBlend get_InterpolationColors() {
		return colorBlendValue;
	}
	
	public void set_InterpolationColors(ColorBlend value) {
		colorBlendValue = value;
	}
	
	public Matrix get_Transform() {
		return transformMatrix;
	}
	
	public void set_Transform(Matrix value) {
		transformMatrix = value;
	}
	
	public void ResetTransform()
	{
		// A null matrix is left null rather than replaced.
		if(transformMatrix != null)
			transformMatrix.Reset();
	}
	
	public void MultiplyTransform(Matrix matrix)
	{
		// The overloads without an order argument use MatrixOrder.Prepend.
		MultiplyTransform(matrix, MatrixOrder.Prepend);
	}
	
	public void MultiplyTransform(Matrix matrix, MatrixOrder order)
	{
		multiplyTransformMatrix = matrix;		
		multiplyTransformOrder = order;
	}
	
	public void TranslateTransform(float dx, float dy){
		TranslateTransform(dx, dy, MatrixOrder.Prepend);
	}
	
	public void TranslateTransform(float dx, float dy, MatrixOrder order){
		translateTransformDx = dx;
		translateTransformDy = dy;
		translateTransformOrder = order;
	}
	
	public void ScaleTransform(float sx, float sy)
	{
		ScaleTransform(sx, sy, MatrixOrder.Prepend);
	}
	
	public void ScaleTransform(float sx, float sy, MatrixOrder order)
	{
		scaleTransformX = sx;
		scaleTransformY = sy;
		scaleTransformOrder = order;
	}
	
	public void RotateTransform(float angle)
	{
		RotateTransform(angle, MatrixOrder.Prepend);
	}
	
	public void RotateTransform(float angle, MatrixOrder order)
	{
		this.rotateTransformAngle = angle;
		this.rotateTransformOrder = order;
	}
	
	public PointF get_FocusScales() {
		return focusScalesValue;
	}
	
	public void set_FocusScales(PointF value) {
		focusScalesValue = value;
	}
	
	public WrapMode get_WrapMode() {
		return wrapModeValue;
	}
	
	public void set_WrapMode(WrapMode value) {
		wrapModeValue = value;
	}
	
	public boolean Equals(Object obj)
	{
		boolean isEquals = true;
		// A null argument, or one that is not a PathGradientBrush, throws ArgumentException
		// instead of returning false; the failed cast is caught and rethrown as ArgumentException.
		if(obj == null)
			throw new ArgumentException("Invalid parameter used");
		PathGradientBrush pgb = null;
		try
		{
			pgb = (PathGradientBrush)obj;
			
		}
		catch(Exception ex)
		{
			throw new ArgumentException("Invalid parameter used");
		}
		return isEquals;
	}
	
	public String ToString()
	{
		return "System.Drawing.Drawing2D.PathGradientBrush";
	}
}
