/*
 * Warp modes as two system.Enum instances: Perspective at 0 and Bilinear at 1.
 */
package system.Drawing.Drawing2D;

public class WarpMode extends system.Enum
{	
	
	public static final String AN_iNET = "system.drawing";
	
	public static WarpMode Perspective = new WarpMode(0);
	public static WarpMode Bilinear = new WarpMode(1);

	public WarpMode(){}
	public WarpMode(long value){
		super(value);
	}
}
