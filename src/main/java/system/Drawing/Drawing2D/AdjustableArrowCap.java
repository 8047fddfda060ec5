/*
 * Holds the size settings of an arrow-shaped line cap on top of CustomLineCap: width, height,
 * middle inset and a filled flag, each with a get_/set_ pair and compared field by field in
 * Equals.
 */
package system.Drawing.Drawing2D;

import system.Runtime.Remoting.Proxies.TransparentProxy;

public class AdjustableArrowCap extends CustomLineCap
{
	public static final String AN_iNET = "system.drawing";
	
	protected boolean isFilled = false;
	
	protected float middleInset = 0.0f; 
	protected float width = 0.0f;
	
	protected float height = 0.0f;
	
	public AdjustableArrowCap()
	{
	}
	
	/**
	 * The two-argument form makes the arrow filled, while the no-argument form leaves it unfilled
	 * with every size at 0.
	 */
	public AdjustableArrowCap(float width, float height) 
	{
		this(width,height,true);
	}
	
	public AdjustableArrowCap(TransparentProxy rp)
	{
		super(rp);
	}
	
	public AdjustableArrowCap(float width, float height, boolean isFilled)
	{
		this.width = width;
		this.height = height;
		this.isFilled = isFilled;
	}
	
	public float get_Height() 
	{
	    return this.height;
	}
	
	public void set_Height(float value) 
	{
		this.height = value;
	}
	
	public float get_Width() 
	{
	    return this.width;
	}
	
	public void set_Width(float value) 
	{
		 this.width = value;
	}
	
	public float get_MiddleInset() 
	{
		return this.middleInset;
	}

	public void set_MiddleInset(float value)
	{
	    this.middleInset = value;
	}
	
	public boolean get_Filled() 
	{
	   return this.isFilled;
	}
	
	public void set_Filled(boolean value)
	{
	    this.isFilled = value;
	}

	/**
	 * Only the four arrow fields are compared, not the inherited CustomLineCap state; floats use
	 * !=, so a NaN field makes a cap unequal even to itself.
	 */
	public boolean Equals(Object obj)
	{
	    if (obj == null)
	    	 return false;
		
	    AdjustableArrowCap aac = null;
		// A non-AdjustableArrowCap argument fails the cast and yields false rather than an
		// exception.
		try 
		{
			aac = (AdjustableArrowCap)obj;
		}
		catch(Exception ex)
		{
			return false;
		}
		
		if(aac.isFilled != this.isFilled)
			return false;
		
		if(aac.middleInset != this.middleInset)
			return false;
		
		if(aac.width != this.width)
			return false;
		
		if(aac.height != this.height)
			return false;
		
	   return true;
	}
}
