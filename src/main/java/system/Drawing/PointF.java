/*
 * Holds a mutable pair of float coordinates with value-style equality, in-place offsetting, and
 * adding or subtracting a Size. Its text output drops the fraction of whole-number coordinates.
 */
package system.Drawing;

import system.ArgumentNullException;
import system.Single;
import system.ValueType;

public class PointF extends ValueType
{
	public static final String AN_iNET = "system.drawing";
	/**
	 * Empty is one shared, non-final instance with public fields, so changing its coordinates or
	 * calling Offset on it affects every user of PointF.Empty.
	 */
	public static PointF Empty = new PointF();
	public float x;	
	public float y;
	
	public PointF()
	{
	}
	
	public PointF(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	public boolean get_IsEmpty()
	{
		// Only a point whose two coordinates are both zero counts as empty; any nonzero coordinate
		// returns false.
		if(x != 0)return false;
		if(y != 0)return false;
		return true;	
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
	
	public static PointF op_Addition_PointF(PointF pt, Size sz)
	{
		// Returns a new point and leaves the operand unchanged; for example (1.5, 2) plus a Size
		// of 3 by 4 gives (4.5, 6).
		if(pt == null)throw new ArgumentNullException("PointF is null!");
		if(sz == null)throw new ArgumentNullException("Size is null!");
		PointF pfPoint = new PointF(pt.get_X() + sz.get_Width(), pt.get_Y() + sz.get_Height());
		return pfPoint;
	}
	
	public static PointF op_Subtraction_PointF(PointF pt, Size sz)
	{
		if(pt == null)throw new ArgumentNullException("PointF is null!");
		if(sz == null)throw new ArgumentNullException("Size is null!");
		PointF fSub = new PointF(pt.get_X() - sz.get_Width(),pt.get_Y() - sz.get_Height());
		return fSub;
	}
	
	public static boolean op_Equality_Boolean(PointF left, PointF right)
	{
		if((left == null)|| (right == null))throw new ArgumentNullException("Size is null!");
		if(left.get_X() != right.get_X()) return false;
		if(left.get_Y() != right.get_Y()) return false;
		return true;
	}
	
	public static boolean op_Inequality_Boolean(PointF left, PointF right)
	{
		if((left == null)|| (right == null))throw new ArgumentNullException("Size is null!");
		if(left.get_X() != right.get_X()) return true;
		if(left.get_Y() != right.get_Y()) return true;
		return false;
	}
	
	public boolean Equals(Object obj)
	{
		if(obj instanceof PointF)
		{
			PointF p = (PointF)obj;
			return (p.get_X() == x) && (p.get_Y() == y);
		}
		return false;
	}
	
	public int GetHashCode()
	{
		return Single.GetHashCode(x);
	}
	
	public String ToString()
	{
			// Each coordinate that holds a whole number is printed through a long cast, so (3.0,
			// 2.5) prints as "{X=3, Y=2.5}" rather than "{X=3.0, Y=2.5}".
			if(((long)x == x)&&((long)y == y))
				return "{X=" + String.valueOf((long)x) + ", Y=" + String.valueOf((long)y)+ "}";
				
			if((long)x == x)
				return "{X=" + String.valueOf((long)x) + ", Y=" + String.valueOf(y) + "}";
				
			if((long)y == y)
				return "{X=" + String.valueOf(x) + ", Y=" + String.valueOf((long)y) + "}";
							
			return "{X=" + String.valueOf(x) + ", Y=" + String.valueOf(y) + "}";
	}
	
	/**
	 * Shifts this point in place, unlike the operator methods, which return new instances.
	 */
	public void Offset(float dx, float dy)
	{
		x += dx;
		y += dy;
	}
	
	public Object MemberwiseClone()
	{
		return new PointF(this.x, this.y);
	}
}
