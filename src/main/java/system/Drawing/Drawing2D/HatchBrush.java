/*
 * Brush that stores a HatchStyle with a foreground and a background color and hands back the
 * stored references from its getters. Clone creates a new brush from the same three references,
 * and Dispose nulls all of them. The two-argument constructor keeps the black default for the
 * background, while the three-argument constructor replaces it with the caller's color.
 */
package system.Drawing.Drawing2D;

import system.Drawing.Brush;
import system.Drawing.color;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class HatchBrush extends Brush
{
	public static final String AN_iNET = "system.drawing";  
	protected HatchStyle hatchstyle = null;
	protected color foreColor = null;
	/**
	 * Default background, used when the two-argument constructor leaves it unset.
	 */
	protected color backColor = color.get_Black(); 
	
	public HatchBrush()
	{
	}

	public HatchBrush(TransparentProxy rp)
	{
		super(rp);
	}

	public HatchBrush(HatchStyle hatchstyle, color foreColor)
	{
		this.hatchstyle = hatchstyle;
		this.foreColor = foreColor;
		this.backColor.setvalue(backColor.get_Value());
		this.foreColor.setvalue(foreColor.get_Value());
	}

	public HatchBrush(HatchStyle hatchstyle, color foreColor, color backColor)
	{
		this.hatchstyle = hatchstyle;
		this.foreColor = foreColor;
		this.backColor = backColor;
		this.foreColor.setvalue(foreColor.get_Value());
		this.backColor.setvalue(backColor.get_Value());
	}
	
	public Object Clone()
	{
		return new HatchBrush(hatchstyle, foreColor, backColor);
	}
	
	public void Dispose()
	{
		hatchstyle = null;
		foreColor = null;
		backColor = null;
	}
  	
	public HatchStyle get_HatchStyle()
	{
		return hatchstyle;
	}

	public color get_ForegroundColor()
	{
		return foreColor;
	}
	
	public color get_BackgroundColor()
	{
		return backColor;
	}

	public String ToString()
	{
		return "System.Drawing.Drawing2D.HatchBrush";
	}
}
