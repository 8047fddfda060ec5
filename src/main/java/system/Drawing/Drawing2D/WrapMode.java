/*
 * Wrap modes as five system.Enum instances with long values 0 to 4; Clamp, at 4, is what
 * PathGradientBrush's point-array constructors choose when no mode is given.
 */
package system.Drawing.Drawing2D;

public class WrapMode extends system.Enum
{	
	public static final String AN_iNET = "system.drawing";
	
	public static WrapMode Tile = new WrapMode(0);
	public static WrapMode TileFlipX = new WrapMode(1);
	public static WrapMode TileFlipY = new WrapMode(2);
	public static WrapMode TileFlipXY = new WrapMode(3);
	public static WrapMode Clamp = new WrapMode(4);

	public WrapMode(){}
	
	public WrapMode(long value){
		super(value);
	}
}
