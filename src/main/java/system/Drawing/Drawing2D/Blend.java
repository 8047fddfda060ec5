/*
 * Stores a gradient blend as parallel arrays of factors and positions, created with matching
 * lengths (one each by default) and compared element by element in Equals.
 */
package system.Drawing.Drawing2D;

import system.Objectpeer;

public class Blend extends Objectpeer
{
	public static final String AN_iNET = "system.drawing";
	
	public float []factors;
	public float []positions;
	
	public Blend()
	{
		factors = new float[1];
		positions = new float[1];
	}
	
	public Blend(int count)
	{
		factors = new float[count];
		positions = new float[count];
	}
	
	/**
	 * The getters and setters pass the array reference itself, so edits made through it change
	 * this Blend.
	 */
	public float[] get_Factors()
	{
		return this.factors;
	}
	
	public void set_Factors(float []value)
	{
		this.factors = value;
	}
	
	public float[] get_Positions()
	{
		return this.positions;
	}
	
	public void set_Positions(float []value)
	{
		this.positions = value;
	}
	
	/**
	 * A non-Blend argument fails the cast and returns false. Each array pair is equal when both
	 * are null or when lengths and every element match; factors {0.5f} and {0.5f, 1f} differ on
	 * length before any element is read.
	 */
	public boolean Equals(Object obj)
	{
		if (obj == null)
			return false;
		
		Blend b =null;
		try
		{
			b = (Blend)obj;
		}
		catch(Exception ex)
		{
			return false;
		}
		
		if(this.factors != null && b.factors != null)
		{
			if (factors.length != b.factors.length)
				return false;
			
			int len = factors.length;
			for(int i=0; i < len; i++)
			{
				if(this.factors[i] != b.factors[i])
					return false;
			}
		}
		else
		{
		   if(this.factors == null && b.factors != null)
		   {
			   return false;
		   }
		   else if(this.factors != null && b.factors == null)
		   {
			 return false;
		   }
		}
		
		if(this.positions != null && b.positions != null)
		{
		   if(positions.length != b.positions.length)
		   {
			  return false;
		   }
				
		   int len = positions.length;  
		   for(int i=0; i < len; i++)
		   {
			  if (this.positions[i] != b.positions[i])
			  return false;
		   }
		}
		else
		{
		   if (this.positions == null && b.positions != null)
			  return false;
		   else if (this.positions != null && b.positions == null)
			  return false;
		}
				
		return true;
	}
	
	public String ToString()
	{
		return "System.Drawing.Drawing2D.Blend";
	}
}
