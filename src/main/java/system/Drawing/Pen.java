/*
 * Stores the settings of a drawing pen as plain fields: colour, width, brush, caps, dash settings,
 * join, miter limit and a transform matrix. The colour constructors wrap the colour in a
 * SolidBrush. The Brush constructors keep the given brush after checking its class through a chain
 * of casts, and get_PenType repeats that chain to report the pen's kind. The transform methods
 * only record their latest arguments, and Dispose clears the fields so that, after Dispose(true),
 * most getters throw while setters still accept values.
 */
package system.Drawing;

import system.ArgumentException;
import system.Drawing.Drawing2D.CustomLineCap;
import system.Drawing.Drawing2D.DashCap;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.HatchBrush;
import system.Drawing.Drawing2D.LineCap;
import system.Drawing.Drawing2D.LineJoin;
import system.Drawing.Drawing2D.LinearGradientBrush;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.MatrixOrder;
import system.Drawing.Drawing2D.PathGradientBrush;
import system.Drawing.Drawing2D.PenAlignment;
import system.Drawing.Drawing2D.PenType;
import system.Drawing.Drawing2D.WrapMode;
import system.ICloneable;
import system.IDisposable;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class Pen extends MarshalByRefObject implements IDisposable,ICloneable{
	public static final String AN_iNET = "system.drawing";
	/**
	 * These protected fields hold the arguments of the most recent Rotate, Scale, Translate and
	 * MultiplyTransform calls. A later call of the same kind overwrites them, and nothing here
	 * combines them into transform.
	 */
	protected MatrixOrder rotateTransformOrder=null;
	protected MatrixOrder scaleTransformOrder=null;
	protected MatrixOrder translateTransformOrder=null;
	protected MatrixOrder multiplyTransformOrder=null;
	protected Matrix multiplyTransformMatrix=null;
	protected Matrix transformMatrix=null;
	protected WrapMode wrapModeValue=null;
	protected float scaleTransformX=0;
	protected float scaleTransformY=0;
	protected float translateTransformX=0;
	protected float translateTransformY=0;
	protected float rotateTransformAngle=0;
	private color col;
	private float Width;
	private CustomLineCap CustomStartCap;
	private CustomLineCap CustomEndCap;
	private DashStyle dashStyle=new DashStyle(0);
	private PenAlignment alignment=new PenAlignment(0);
	private Brush brush;
	/**
	 * This starts as an empty array rather than null, so get_CompoundArray returns an empty array
	 * until it is set or until Dispose sets it to null.
	 */
	private float[] compoundArray=new float[0];
	private DashCap dashCap=new DashCap(0);
	private float dashOffset;
	private float[] dashPatter=null;
	private LineCap endCap=new LineCap(0);
	private LineJoin lineJoin=new LineJoin(0);
	private float miterLimit=10;
	private LineCap startCap=new LineCap(0);
	private Matrix transform=new Matrix();
	/**
	 * These protected copies of the caps are written only by SetLineCap. The getters read the
	 * private startCap, endCap and dashCap, so set_StartCap and similar setters do not update
	 * these fields.
	 */
	protected LineCap StartCap;
	protected LineCap EndCap;
	protected DashCap DashCap;
	/**
	 * ResetTransform sets this to true, but the transform matrix itself is left unchanged.
	 */
	boolean resetTrans=false;

	public Pen(color colp){
		this(colp, 1);
	}

	public Pen(TransparentProxy rp){
		super(rp);
	}

	public Pen(color colp,float width){
		col=colp;
		this.Width=width;
		// Only the colour constructors set both col and brush. A later set_Color or set_Brush
		// changes one of them without changing the other.
		this.brush=new SolidBrush(col);
	}

	public Pen(Brush brush2){
		this(brush2,1);
	}

	public Pen(Brush brush2,float width1){
		// Width is assigned before the casts, so it is kept even when no brush class matches.
		this.Width=width1;
		try{
			// Each cast throws ClassCastException for a different brush class, which passes
			// control to the next catch; the first class that casts successfully is used. A null
			// argument casts to SolidBrush, fails at get_Color with NullPointerException, then
			// casts to LinearGradientBrush without error, so brush and col both end up null.
			SolidBrush sb=(SolidBrush)brush2;
			col=sb.get_Color();
			// Only this SolidBrush branch sets col. For the other brush kinds col stays null, so
			// get_Color returns null.
			col.setvalue(col.get_Value());
			brush=sb;
		}catch (Exception exp){
			try{
				LinearGradientBrush lgb=(LinearGradientBrush)brush2;
				brush=lgb;
			}catch(Exception exp1){
				try{
					HatchBrush hb=(HatchBrush)brush2;
					brush=hb;
				}catch(Exception exp2){
					try{
						PathGradientBrush pgb=(PathGradientBrush)brush2;
						brush=pgb;
					}catch(Exception exp3){
						try{
							TextureBrush tb=(TextureBrush)brush2;
							brush=tb;
						}catch(Exception exp4){
							// This is reached when every cast fails. The trace is printed, and the
							// pen is left with a null brush and a null colour instead of throwing.
							exp4.printStackTrace();
						}
					}
				}
			}
		}
	}

	/**
	 * Width 0, col and brush null.
	 */
	public Pen(){
	}

	/**
	 * Copies every field. The colour, the custom caps and the transform are copied as new
	 * objects; the brush and the other values are shared with this pen.
	 */
	public Object Clone(){
		Pen pe=(Pen)this.MemberwiseClone();
		if(this.col!=null)
			pe.col=(color)this.col.MemberwiseClone();
		pe.Width=this.Width;
		if(this.CustomEndCap!=null)
			pe.CustomEndCap=(CustomLineCap)this.CustomEndCap.MemberwiseClone();
		if(this.CustomStartCap!=null)
			pe.CustomStartCap=(CustomLineCap)this.CustomStartCap.MemberwiseClone();
		if(this.transform!=null)
			pe.transform=this.transform.Clone();
		return pe;
	}

	public Object Clone_ICloneable(){
		return Clone();
	}

	public void Dispose(){
		// Passing true is what makes the guarded getters throw afterwards.
		Dispose(true);
	}

	public void Dispose_IDisposable(){
		Dispose();
	}
	private boolean disposeFlag=false;
	/**
	 * The argument is recorded as the disposed state. Dispose(false) clears the same fields, but
	 * the getters then return the cleared values, null or zero, instead of throwing. Calling this
	 * again repeats the same assignments without error.
	 */
	protected void Dispose(boolean disposing){
		disposeFlag=disposing;
		col=null;
		CustomEndCap=null;
		CustomStartCap=null;
		Width=0;
		dashStyle=null;
		alignment=null;
		brush=null;
		compoundArray=null;
		dashCap=null;
		dashOffset=0;
		dashPatter=null;
		endCap=null;
		lineJoin=null;
		miterLimit=0;
		startCap=null;
		transform=null;
		rotateTransformOrder=null;
		scaleTransformOrder=null;
		translateTransformOrder=null;
		multiplyTransformOrder=null;
		multiplyTransformMatrix=null;
		transformMatrix=null;
		wrapModeValue=null;
		scaleTransformX=0;
		scaleTransformY=0;
		translateTransformX=0;
		translateTransformY=0;
		StartCap=null;
		EndCap=null;
		DashCap=null;
	}

	public void Finalize(){
		super.Finalize();
	}

	public void MultiplyTransform(Matrix matrix){
		// The one-argument forms of MultiplyTransform, RotateTransform, ScaleTransform and
		// TranslateTransform all default to MatrixOrder.Prepend.
		this.MultiplyTransform(matrix, MatrixOrder.Prepend);
	}

	public void MultiplyTransform(Matrix matrix,MatrixOrder order){
		// This replaces any earlier matrix and order instead of multiplying them together.
		// transform is not changed, so get_Transform does not reflect this call.
		multiplyTransformMatrix=matrix;
		multiplyTransformOrder=order;
	}

	public void ResetTransform(){
		// This only raises the flag: transform and the recorded rotate, scale, translate and
		// multiply arguments keep their values.
		resetTrans=true;
	}

	public void RotateTransform(float angle){
		RotateTransform(angle, MatrixOrder.Prepend);
	}

	public void RotateTransform(float angle,MatrixOrder order){
		rotateTransformAngle=angle;
		rotateTransformOrder=order;
	}

	public void ScaleTransform(float sx,float sy){
		ScaleTransform(sx, sy, MatrixOrder.Prepend);
	}

	public void ScaleTransform(float sx,float sy,MatrixOrder order){
		scaleTransformX=sx;
		scaleTransformY=sy;
		scaleTransformOrder=order;
	}

	/**
	 * Both the protected and the private cap fields are written so that they match; the getters
	 * read the private ones.
	 */
	public void SetLineCap(LineCap startCap,LineCap endCap,DashCap dashCap){
		this.StartCap=startCap;
		this.EndCap=endCap;
		this.DashCap=dashCap;
		this.startCap=startCap;
		this.endCap=endCap;
		this.dashCap=dashCap;
	}

	public void TranslateTransform(float dx,float dy){
		TranslateTransform(dx, dy, MatrixOrder.Prepend);
	}

	public void TranslateTransform(float dx,float dy,MatrixOrder order){
		translateTransformX=dx;
		translateTransformY=dy;
		translateTransformOrder=order;
	}

	/**
	 * The other checked getters use the same guard. While disposeFlag is false, the getter returns
	 * the field, which may be null; after Dispose(true) it throws ArgumentException. The setters
	 * have no guard, so a value set after disposal still cannot be read.
	 */
	public PenAlignment get_Alignment(){
		if(!disposeFlag)
			return alignment;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_Alignment(PenAlignment value){
		alignment=value;
	}

	public Brush get_Brush(){
		if(!disposeFlag)
			return brush;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	/**
	 * col is left unchanged. get_PenType reads brush on each call, so it reflects the new brush.
	 */
	public void set_Brush(Brush value){
		this.brush=value;
	}

	public color get_Color(){
		if(!disposeFlag)
			return col;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_Color(color cl){
		col=cl;
	}

	/**
	 * Unlike most getters, this one is not guarded: after Dispose it returns null instead of
	 * throwing, and get_DashCap behaves the same way.
	 */
	public float[] get_CompoundArray(){
		return compoundArray;
	}

	public void set_CompoundArray(float[] value){
		compoundArray=value;
	}

	public CustomLineCap get_CustomEndCap(){
		if(!disposeFlag)
			return CustomEndCap;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_CustomEndCap(CustomLineCap cap){
		CustomEndCap=cap;
	}

	public CustomLineCap get_CustomStartCap(){
		if(!disposeFlag)
			return CustomStartCap;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_CustomStartCap(CustomLineCap cap){
		CustomStartCap=cap;
	}

	public DashCap get_DashCap(){
		return dashCap;
	}

	public void set_DashCap(DashCap value){
		dashCap=value;
	}

	public float get_DashOffset(){
		if(!disposeFlag)
			return dashOffset;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_DashOffset(float value){
		dashOffset=value;
	}

	/**
	 * This returns the stored array itself, which is null until set_DashPattern is called.
	 */
	public float[] get_DashPattern(){
		if(!disposeFlag)
			return dashPatter;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_DashPattern(float[] value){
		dashPatter=value;
	}

	public DashStyle get_DashStyle(){
		if(!disposeFlag)
			return dashStyle;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_DashStyle(DashStyle value){
		dashStyle=value;
	}

	public LineCap get_EndCap(){
		if(!disposeFlag)
			return endCap;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_EndCap(LineCap value){
		endCap=value;
	}

	public LineJoin get_LineJoin(){
		if(!disposeFlag)
			return lineJoin;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_LineJoin(LineJoin value){
		lineJoin=value;
	}

	public float get_MiterLimit(){
		if(!disposeFlag)
			return miterLimit;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_MiterLimit(float value){
		miterLimit=value;
	}

	public LineCap get_StartCap(){
		if(!disposeFlag)
			return startCap;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_StartCap(LineCap value){
		startCap=value;
	}

	public Matrix get_Transform(){
		if(!disposeFlag)
			return transform;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	public void set_Transform(Matrix value){
		transform=value;
	}

	public float get_Width(){
		if(!disposeFlag)
			return this.Width;
		else
			throw new ArgumentException("Invalid parameter used");
	}

	/**
	 * Tries the same five casts as the Brush constructor and returns the kind of the first cast
	 * that succeeds. A null brush, as after Dispose or with the no-argument constructor, casts to
	 * SolidBrush without error, so the result is SolidColor. null is returned only for a non-null
	 * brush of some other class.
	 */
	public PenType get_PenType(){
		try{
			SolidBrush sb=(SolidBrush)brush;
			return PenType.SolidColor;
		}catch (Exception exp){
			try{
				LinearGradientBrush lgb=(LinearGradientBrush)brush;
				return PenType.LinearGradient;
			}catch(Exception exp1){
				try{
					HatchBrush hb=(HatchBrush)brush;
					return PenType.HatchFill;
				}catch(Exception exp2){
					try{
						PathGradientBrush pgb=(PathGradientBrush)brush;
						return PenType.PathGradient;
					}catch(Exception exp3){
						try{
							TextureBrush tb=(TextureBrush)brush;
							return PenType.TextureFill;
						}catch(Exception exp4){
						}
					}
				}
			}
		}
		return null;
	}

	/**
	 * There is no range check: zero and negative widths are stored as given.
	 */
	public void set_Width(float value){
		this.Width=value;
	}

	public String ToString(){
		return "System.Drawing.Pen";
	}
}
