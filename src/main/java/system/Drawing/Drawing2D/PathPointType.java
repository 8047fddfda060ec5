/*
 * Point-type codes for path data, as system.Enum instances with long values. Start, Line and
 * Bezier fit in the low three bits that PathTypeMask (7) covers, while DashMode, PathMarker and
 * CloseSubpath are single higher bits; Bezier3 holds the same value 3 as Bezier.
 */
package system.Drawing.Drawing2D;

public class PathPointType extends system.Enum
{	
	public static final String AN_iNET = "system.drawing";
	
	public static PathPointType Start = new PathPointType(0);
	public static PathPointType Line = new PathPointType(1);

	public static PathPointType Bezier = new PathPointType(3);
	public static PathPointType PathTypeMask = new PathPointType(7);
	public static PathPointType DashMode = new PathPointType(16);
	public static PathPointType PathMarker = new PathPointType(32);
	public static PathPointType CloseSubpath = new PathPointType(128);
	public static PathPointType Bezier3 = new PathPointType(3);
	
	public PathPointType(){
		
	}
	
	public PathPointType(long value){
		super(value);
	}
}
