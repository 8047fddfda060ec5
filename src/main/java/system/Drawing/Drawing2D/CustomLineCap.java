/*
 * Describes a custom line end cap: fill and stroke paths, a base cap and inset, start and end
 * stroke caps, a join style and a width scale, held in public fields with get_/set_ pairs.
 * Constructors chain to the four-argument form, which requires a stroke path. Dispose and Finalize
 * share Dispose(boolean), and Clone makes a shallow copy.
 */
package system.Drawing.Drawing2D;

import system.ICloneable;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.NotImplementedException;
import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.ByrefPtr;

public class CustomLineCap extends MarshalByRefObject implements
		ICloneable, IDisposable 
{
	public static final String AN_iNET = "system.drawing";
	
	public LineCap startCap = null;
	public LineCap endCap = null;
	/**
	 * Field initializers run for every constructor, so the join starts at value 0 and widthScale
	 * at 1 even though no constructor assigns them.
	 */
	public LineJoin lineJoin = new LineJoin(0x00000000L);
	public LineCap baseCap = null;
	public float baseInset =0.0f;

	public float widthScale = 1.0f;
	public GraphicsPath fillPath = null;
	public GraphicsPath strokePath = null;

	public CustomLineCap() 
	{

	}

	public CustomLineCap(TransparentProxy rp) {
		super(rp);
	}
	
	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath) 
	{
		this(fillPath, strokePath, LineCap.Flat);
	}
	
	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath,LineCap baseCap) 
	{
		this(fillPath, strokePath, baseCap, 0.0f);
	}
	  
	/**
	 * A null strokePath throws NotImplementedException; fillPath is not checked.
	 */
	public CustomLineCap(GraphicsPath fillPath, GraphicsPath strokePath,LineCap baseCap, float baseInset)
	{
		if (strokePath == null)
			throw new NotImplementedException("Not implemented");

		this.fillPath = fillPath; 
		this.strokePath = strokePath;
		this.baseCap = baseCap;
		this.baseInset = baseInset;
	}

	public final void Dispose() 
	{
		Dispose(true);
	}

	@Override
	public final void Dispose_IDisposable() 
	{
		this.Dispose();
	}

	/**
	 * Clears the caps, the inset and fillPath but keeps strokePath, lineJoin and widthScale; the
	 * disposing flag is not read.
	 */
	protected void Dispose(boolean disposing) 
	{
		startCap = null;
		endCap = null;
		baseCap = null;
		baseInset = 0.0f;
		fillPath = null;
	}
	
	public void Finalize() 
	{
		try
		{
			try
			{
				Dispose(false);
			}
			finally
			{
			    super.Finalize();
			}
		}
		catch (Throwable undeclared$)
		{
			throw rethrow$(undeclared$);
		}
	}
	
	/**
	 * Builds a plain CustomLineCap, so subclass fields such as an AdjustableArrowCap's width are
	 * not carried over; the paths are shared, not copied.
	 */
	public final Object Clone() 
	{
		CustomLineCap cCap = new CustomLineCap();
		
		cCap.startCap = startCap;
		cCap.endCap = endCap;
		cCap.lineJoin = lineJoin;
		cCap.baseCap = baseCap;
		cCap.baseInset = baseInset;

		cCap.widthScale = widthScale;
		cCap.fillPath = fillPath;
		cCap.strokePath = strokePath;
  
		return cCap;
	}

	@Override
	public final Object Clone_ICloneable() 
	{
		return this.Clone();
	}

	public static CustomLineCap CreateCustomLineCapObject(IntPtr cap) 
	{
		return null;
	}

	public void SetStrokeCaps(LineCap startCap, LineCap endCap) 
	{
		this.startCap = startCap;
		this.endCap = endCap;
	}

	/**
	 * Results come back through the obj fields of the two ByrefPtr arguments; the LineCap
	 * parameters are not read.
	 */
	public void GetStrokeCaps(LineCap startCap, ByrefPtr startCapRef,LineCap endCap, ByrefPtr endCapRef)
	{
		startCapRef.obj = this.startCap;
		endCapRef.obj= this.endCap;
	}

	public LineJoin get_StrokeJoin() 
	{
		return this.lineJoin;
	}
	   
	public void set_StrokeJoin(LineJoin value)
	{
		this.lineJoin = value;
	}

	public LineCap get_BaseCap()
	{
		return this.baseCap;
	}
	
	public void set_BaseCap(LineCap value)
	{
		this.baseCap = value;
	}
	
	public float get_BaseInset()
	{
		return this.baseInset;
	}
	
	public void set_BaseInset(float value) 
	{
		this.baseInset = value;
	}
	   
	public float get_WidthScale()
	{
		return this.widthScale;
	}
	   
	public void set_WidthScale(float value)
	{
		this.widthScale=  value;
	}

	public String ToString()
    {
		return "System.Drawing.Drawing2D.CustomLineCap";
	}

	// Rethrows a checked throwable without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
	{
		// T is erased, so the cast does nothing at runtime and the checked throwable propagates
		// unchanged; the RuntimeException return type only lets callers write throw rethrow$(...).
		throw (T) thrown;
	}
}
