/*
 * Models an axis-aligned float rectangle stored as an origin plus width and height, with Left,
 * Top, Right and Bottom derived from those four fields. Contains and IntersectsWith test points
 * and rectangles against it, and Intersect and Union compute clipped or bounding rectangles.
 * Inflate and Offset change an instance in place. The static methods that return a rectangle build
 * a new one, except the static Inflate, which changes and returns its argument. Conversion from
 * rectangle and the Location and Size views through PointF and SizeF copy values in and out.
 */
package system.Drawing;

import system.ArgumentNullException;
import system.ValueType;

public class RectangleF extends ValueType
{
	public static final String AN_iNET = "system.drawing";
	
	public float x;
	public float y;	
	public float width;
	public float height;
	
	/**
	 * This is a shared instance with public fields, so mutating it changes Empty everywhere.
	 */
	public static RectangleF Empty = new RectangleF();
	
	public RectangleF()
	{
	}
	
	public RectangleF(float x, float y, float width, float height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
	
	public RectangleF(PointF location, SizeF size)
	{
		if (location == null)
			throw new ArgumentNullException("PointF is null!");
		if (size == null)
			throw new ArgumentNullException("SizeF is null!");
		
		this.x = location.get_X();
		this.y = location.get_Y();
		this.width = size.get_Width();
		this.height = size.get_Height();
	}
	
	public static RectangleF FromLTRB(float left, float top, float right, float bottom)
	{
		// Converts edge coordinates to origin plus size: left 1, top 2, right 5 and bottom 7 give
		// x 1, y 2, width 4 and height 5.
		return new RectangleF(left, top, right - left, bottom - top);		
	}
			
	public PointF get_Location()
	{	
		// Returns a new PointF, so changing the result does not move this rectangle; set_Location
		// does that.
		return new PointF(this.x, this.y);
	}
	
	public void set_Location(PointF value)
	{
		if (value == null)
			throw new ArgumentNullException("PointF is null!");
		
		this.x = value.get_X();
		this.y = value.get_Y();
	}
	
	public SizeF get_Size()
	{	
		return new SizeF(this.width, this.height);
	}

	public void set_Size(SizeF value)
	{
		if (value == null)
			throw new ArgumentNullException("SizeF is null!");
		
		this.width = value.get_Width();
		this.height = value.get_Height();
	}
		
	public float get_X()
	{	
		return this.x;
	}
	
	public void set_X(float value)
	{
		this.x = value;
	}
	
	public float get_Y()
	{	
		return this.y;
	}

	public void set_Y(float value)
	{
		this.y = value;
	}

	public float get_Width()
	{	
		return this.width;
	}	

	public void set_Width(float value)
	{
		this.width = value;
	}
	
	public float get_Height()
	{	
		return this.height;
	}

	public void set_Height(float value)
	{
		this.height = value;
	}
	
	public float get_Left()
	{
		return this.x;
	}
	
	public float get_Top()
	{
		return this.y;
	}
	
	public float get_Right()
	{
		// Right and Bottom are computed on each call, so setting X moves the right edge while the
		// width stays the same.
		return x + width;
	}
	
	public float get_Bottom()
	{
		return y + height;
	}
	
	public boolean get_IsEmpty()
	{
		// A rectangle is empty only when all four fields are zero; a zero-size rectangle at (5, 5)
		// is not empty.
		if( (height != 0) || (width != 0) || (x != 0) || (y != 0))
			return false;	
		return true;	
	}
	
	public boolean Equals(Object obj)
	{
		RectangleF recF = null;
		RectangleF r = (obj instanceof RectangleF) ? (RectangleF) obj : null ; 
		
		if(r == null)
		{
			return false;
		}
		else
		{
			recF = (RectangleF)obj;
			
			if((recF.get_X() != x) || (recF.get_Y() != y)|| (recF.get_Width() != width) || (recF.get_Height() != height))
				return false;
		}		
		return true;
	}
	
	public static boolean op_Equality_Boolean(RectangleF left, RectangleF right)
	{
		if((left == null)|| (right == null)) 
			throw new ArgumentNullException("RectangleF is null!");
		if( (left.get_X() != right.get_X())||(left.get_Y() != right.get_Y())||
		    (left.get_Width() != right.get_Width())||(left.get_Height() != right.get_Height()))
			return false;		
		return true;
	}
	
	public static boolean op_Inequality_Boolean(RectangleF left, RectangleF right)
	{
		if((left == null)|| (right == null)) 
			throw new ArgumentNullException("RectangleF is null!");
		return !(left.equals(right));
	}
	
	public boolean Contains(float x, float y)
	{
		// The test is half-open: for (0, 0, 10, 10) the point (0, 0) is inside but (10, 5) is not,
		// because the right and bottom edges are excluded.
		return (this.x <= x)&&(x < this.x + width)&&(this.y <= y)&&(y < this.y + height);
	}
	
	public boolean Contains(PointF pt)
	{		
		if(pt == null) 
			throw new ArgumentNullException("PointF is null!");	
		return Contains(pt.get_X(), pt.get_Y());
	}
	
	public boolean Contains(RectangleF rect)
	{
		if(rect == null) 
			throw new ArgumentNullException("RectangleF is null!");			
		// Unlike the point test, edges count here, so a rectangle contains itself.
		return (x <= rect.get_X()) && (rect.get_X()+ rect.get_Width() <= x + width) && (y <= rect.get_Y())
				&& (rect.get_Y() + rect.get_Height() <= y + height);
	}
	
	public int GetHashCode()
	{
		long hCode = 0;
		
		hCode = (long)x ^ ( ((long)y << 13 )|((long)y >>> (32 - 13)) ) ^ ( ((long)width << 26) | ((long)width >>> (32 - 26)) ) ^ (((long)width << 7) | ((long)width >>> (32 - 7)) );
		return ((int)hCode);
	}
	
	public void Inflate(float x, float y)
	{
		// Each side moves outward by the given amount, so width and height grow by twice that
		// amount: (0, 0, 10, 10) inflated by 2 and 3 becomes (-2, -3, 14, 16). Negative amounts
		// shrink the rectangle.
		this.x -= x; 
		this.y -= y;	 	 		            
		width  += 2.0f * x;
	    height += 2.0f * y;
	}
	
	public void Inflate(SizeF size) 
	{
		if(size == null) 
			throw new ArgumentNullException("SizeF is null!");			
	    Inflate(size.get_Width(), size.get_Height());
	}
	
	public static RectangleF Inflate(RectangleF rect, float x, float y) 
	{
		if(rect == null) 
			throw new ArgumentNullException("RectangleF is null!");		
		// The passed rectangle itself is changed and returned, so the caller's instance is
		// modified.
		rect.Inflate(x,y);
		return rect;
	}
	
	public void Intersect(RectangleF rect) 
	{
		if(rect == null) 
			throw new ArgumentNullException("RectangleF is null!");
		// The intersection is computed into a new rectangle and then copied into this one's
		// fields.
		RectangleF recF = Intersect(rect, this);
		x = recF.get_X();
		y = recF.get_Y();
		width = recF.get_Width();
		height = recF.get_Height();		
	}
	
	public static RectangleF Intersect(RectangleF a, RectangleF b)
	{
		if((a == null)||(b == null)) 
			throw new ArgumentNullException("RectangleF is null!");
		float left = Math.max(a.get_X(), b.get_X());
	    float right = Math.min(a.get_X() + a.get_Width(), b.get_X() + b.get_Width());
	    float top = Math.max(a.get_Y(), b.get_Y());
	    float bottom = Math.min(a.get_Y() + a.get_Height(), b.get_Y() + b.get_Height());

	    // Overlap is kept when edges meet exactly, giving a zero-width or zero-height result, and
	    // with no overlap all four fields are zero. For example, (0, 0, 10, 10) and (5, 5, 10, 10)
	    // give left 5, right 10, top 5 and bottom 10, which is (5, 5, 5, 5).
	    if ((right >= left) && (bottom >= top)) 
	    {
	    	return new RectangleF(left, top, right - left, bottom - top);
	    }
	    
	    return new RectangleF();
	}
	
	public boolean IntersectsWith(RectangleF rect)
	{
	  // Strict comparisons mean rectangles that only share an edge do not intersect here, although
	  // the static Intersect returns a zero-size rectangle for them.
	  return (rect.get_X() < x+width) && (x < rect.get_X()+rect.get_Width()) && (rect.get_Y() < y+height) && (y<rect.get_Y()+rect.get_Height());
	}
	
	public static RectangleF Union(RectangleF a, RectangleF b)
	{		
		if((a == null)||(b == null)) 
			throw new ArgumentNullException("RectangleF is null!");
				
		// The result is the bounding box of both rectangles, including any gap between them: (0,
		// 0, 2, 2) and (5, 5, 1, 1) give (0, 0, 6, 6).
		float left = Math.min(a.get_X(), b.get_X());
		float right = Math.max(a.get_X() + a.get_Width(), b.get_X() + b.get_Width());
		float top = Math.min(a.get_Y(), b.get_Y());
		float bottom = Math.max(a.get_Y() + a.get_Height(), b.get_Y() + b.get_Height());
		
		return new RectangleF(left, top, right - left, bottom - top);		
	}
	
    public void Offset(PointF pos)
    {
    	if(pos == null) 
			throw new ArgumentNullException("PointF is null!");    	
        Offset(pos.get_X(), pos.get_Y());
    }
    
    public void Offset(float x, float y)
    {        
        // Only the origin moves; width and height are unchanged.
        this.x += x;
        this.y += y;
    }
    
    public static RectangleF op_Implicit_RectangleF(rectangle r)
    {
    	if(r == null) throw new ArgumentNullException("rectangle is null!");			
    	return new RectangleF(r.get_X(), r.get_Y(), r.get_Width(), r.get_Height());
    }
    
	public String ToString() 
	{
		if(((long)x == x)&&((long)y == y)&&((long)width == width)&&((long)height == height))
			return  "{X=" + String.valueOf((long)x) + ",Y=" + String.valueOf((long)y) +
	                ",Width=" + String.valueOf((long)width) + ",Height=" + String.valueOf((long)height)+ "}";
				
		if((long)x == x)
			return "{X=" + String.valueOf((long)x) + ",Y=" + String.valueOf(y) +
		            ",Width=" + String.valueOf(width) + ",Height=" + String.valueOf(height)+ "}";
		
		return "{X=" + String.valueOf(x) + ",Y=" + String.valueOf(y) +
	            ",Width=" + String.valueOf(width) + ",Height=" + String.valueOf(height)+ "}";
	}
	
	public void Finalize()
	{
		try {super.finalize(); System.gc();}
		catch (Throwable e) {}
	}
	
	public Object MemberwiseClone()
	{
		return new RectangleF(this.x, this.y, this.width, this.height);
	}
}
