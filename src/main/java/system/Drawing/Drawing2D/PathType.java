/*
 * Plain int codes for the kinds of figure a path holds; SubPath switches on 1, 3, 4 and 9 and
 * treats 6 specially when adding points.
 */
package system.Drawing.Drawing2D;

public class PathType
{	
	public static final int Line = 1;
	public static final int Arc = 2;
	public static final int Bezier = 3;
	public static final int Curve = 4;
	public static final int ClosedCurve = 5;
	public static final int Rectangle = 6;
	public static final int Ellipse = 7;
	public static final int Pie = 8;
	public static final int Polygon = 9;
	public static final int _String = 10;

	public PathType(){}
	
}
