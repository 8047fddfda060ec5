/*
 * Holds four non-negative integer margins. Every constructor and setter passes its value through
 * CheckMargin before storing it. The no-argument constructor gives 100 on each side. Equals and
 * GetHashCode use all four values. Clone returns a memberwise copy, which is independent because
 * every field is an int.
 */
package system.Drawing.Printing;

import system.ArgumentException;
import system.ICloneable;
import system.Int32;
import system.Objectpeer;
import system.string;

public class Margins extends Objectpeer implements ICloneable
{
	public static final String AN_iNET = "system.drawing";
	
	
	private int bottom;
	
	private int left;
	
	private int right;
	
	private int top;
	
	
	///< Creates a new Margins with the specified widths.
	public Margins(int l, int r, int t, int b)
	{
		// All four sides are checked before any is assigned, so a bad value throws before the
		// object holds any of the given values.
		this.CheckMargin(l, "left");
		
		this.CheckMargin(r, "right");
		
		this.CheckMargin(t, "top");
		
		this.CheckMargin(b, "bottom");
		
		this.left = l;
		
		this.right = r;
		
		this.top = t;
		
		this.bottom = b;
	}
	
	///< Creates a new Margins with a default of 100 on each side.
	public Margins()
	{
		this(100, 100, 100, 100);
	}
	
	public int get_Bottom()
	{
		return this.bottom;
	}
	
	public int get_Left()
	{
		return this.left;
	}
	
	public int get_Right()
	{
		return this.right;
	}
	
	public int get_Top()
	{
		return this.top;
	}
	
	public void set_Left(int value)
	{
		CheckMargin(value, "Left");
		
		left = value;
	}
	
	public void set_Right(int value)
	{
		CheckMargin(value, "Right");
		
		right = value;
	}
	
	public void set_Top(int value)
	{
		CheckMargin(value, "Top");
		
		top = value;
	}
	
	public void set_Bottom(int value)
	{
		CheckMargin(value, "Bottom");
		
		bottom = value;
	}
	
	private void CheckMargin(int margin, String name)
	{
		// Zero is allowed. A value of -1 throws an ArgumentException whose text names the side,
		// for example "left can not be less than 0.".
		if (margin < 0)
		{
			Object [] param = new Object[]
			{
				name, new Int32(margin), "0"
			};
			
			throw new ArgumentException("InvalidLowBoundArgumentEx : " + name
				+ " can not be less than 0.");
		}
	}
	
	public Object Clone()
	{
		return super.MemberwiseClone();
	}
	
	public Object Clone_ICloneable()
	{
		return Clone();
	}
	
	public boolean Equals(Object obj)
	{
		if (obj == this)
		{
			return true;
		}
		
		if (!(obj instanceof Margins))
		{
			return false;
		}
		
		Margins margins = (Margins) obj;
		
		// Sides are compared by position, so Margins(1, 2, 3, 4) does not equal Margins(2, 1, 3,
		// 4).
		if (margins.get_Left() == this.left 
			&& margins.get_Right() == this.right 
			&& margins.get_Top() == this.top)
		{
			return margins.bottom == this.bottom;
		}
		
		return false;
	}
	
	public int GetHashCode()
	{
		// Rotates each margin by a different amount before combining
		return this.left ^ (this.right << 13 | this.right >> 19) ^ (this.top << 26 | this.top >> 6)
			^ (this.bottom << 7 | this.bottom >> 25);
	}
	
	/**
	 * For the default margins this gives "[Margins Left=100 Right=100 Top=100 Bottom=100]".
	 */
	public String ToString()
	{
		String [] strs = new String[]{
			"[Margins Left=", 
			new Int32(this.get_Left()).ToString(), 
			" Right=", 
			new Int32(this.get_Right()).ToString(), 
			" Top=", 
			new Int32(this.get_Top()).ToString(), 
			" Bottom=", 
			new Int32(this.get_Bottom()).ToString(), 
			"]"};
		
		return string.Concat(strs);
	}
	
	/**
	 * Builds the same text as ToString, so Java string conversion shows the same result.
	 */
	public String toString()
	{
		String [] strs = new String[]{
			"[Margins Left=", 
			new Int32(this.get_Left()).ToString(), 
			" Right=", 
			new Int32(this.get_Right()).ToString(), 
			" Top=", 
			new Int32(this.get_Top()).ToString(), 
			" Bottom=", 
			new Int32(this.get_Bottom()).ToString(), 
			"]"};
		
		return string.Concat(strs);
	}
}
