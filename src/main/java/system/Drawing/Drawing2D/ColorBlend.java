/*
 * Stores a color gradient as parallel arrays of colors and positions, with Equals comparing
 * positions first and then colors, element by element.
 */
package system.Drawing.Drawing2D;

import system.Drawing.color;
import system.Objectpeer;

public class ColorBlend extends Objectpeer 
{
	public static final String AN_iNET = "system.drawing";
	
	public color []colors;
	public float []positions;
	
	/**
	 * The default form leaves its single color slot null, whereas the count form fills every slot
	 * with color.Empty; a negative count throws NegativeArraySizeException.
	 */
	public ColorBlend()
	{
		colors = new color[1];
		positions = new float[1];
	}
	
	public ColorBlend(int count)
	{
		colors = new color[count];
		positions = new float[count];

		for(int i=0; i<count; ++i)
		{
			colors[i] = color.Empty;
		}
	}
	 
	public color[] get_Colors()
	{
		return this.colors;
	}
	
	/**
	 * Stores the caller's array as is; nothing checks that its length matches positions.
	 */
	public void set_Colors(color []value)
	{
		this.colors = value;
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
	 * A failed cast returns false. Two arrays match when both are null or when lengths agree and
	 * each pair matches; positions use float !=, colors go through Objectpeer.Equals.
	 */
	public boolean Equals(Object obj)
	{
		if(obj == null)
			return false;
		
		ColorBlend b = null;
		try
		{
		  b = (ColorBlend)obj;
		}
		catch(Exception ex)
		{
		  return false;
		}
		
		if(positions != null && b.positions != null)
		{
			if(positions.length != b.positions.length)
			{
				return false;
			}
						
		    int len = positions.length;
			for(int i=0; i<len; i++)
			{
			   if(positions[i] != b.positions[i])
				   return false;
			}
		}
		else
		{
		   if(positions == null && b.positions != null)
			   return false;
		   else if(positions != null && b.positions == null)
			  return false;
		}
		
		if(colors != null && b.colors != null)
		{
		   if(colors.length != b.colors.length)
		   {
				return false;
		   }
				
			int len = colors.length;
			for(int i=0; i<len; i++)
			{
			   if(!Objectpeer.Equals(colors[i], b.colors[i]))
				   return false;
			}
		}
		else
		{
			if(colors == null && b.colors != null)
				return false;
			else if(colors != null && b.colors == null)
			    return false;
		}
				
        return true;
	}
	
	public String ToString()
	{
		return "System.Drawing.Drawing2D.ColorBlend";
	}
}
