/*
 * Pen fill kinds as five system.Enum instances with long values 0 to 4, one each for solid color,
 * hatch, texture, path gradient and linear gradient fills.
 */
package system.Drawing.Drawing2D;

/**
 * @see system.Enum
 */
public class PenType extends system.Enum
{	
	public static final String AN_iNET = "system.drawing";
	
	public static PenType SolidColor = new PenType(0);
	public static PenType HatchFill = new PenType(1);
	public static PenType TextureFill = new PenType(2);
	public static PenType PathGradient = new PenType(3);
	public static PenType LinearGradient = new PenType(4);
	
	public PenType(){}
	
	public PenType(long value){
		super(value);
	}
}
