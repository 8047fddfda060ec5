/*
 * Turns a point array into a GeneralPath of cubic Bezier segments, either as a new path or
 * appended to a caller's path. The array holds a start point, then groups of two control points
 * and an end point.
 */
package system.Drawing.Drawing2D;

import java.awt.geom.GeneralPath;

import system.Drawing.PointF;
import system.Drawing.point;

/**
 * 在此类使用贝塞尔曲线，用于辅助绘制无闭合曲线
 *
 */
public class BezierPath
{
	public point []points = null;
	public PointF []pointsF = null;
	
	public boolean isPoint = true;
	
	public BezierPath(point []p)
	{
		points = p;
	}
	
	public BezierPath(PointF []p)
	{
		pointsF = p;
		isPoint = false;
	}
	
	public GeneralPath getValue()
	{
		return getPath(null,false,true);
	}
	
	/**
	 * With selfPath false, path must be non-null and receives the curves, joined to its current
	 * end when isStartFingure is true; a non-null path also lends its winding rule.
	 */
	public GeneralPath getPath(GeneralPath path, boolean isStartFingure,boolean selfPath)
	{
		 int Len = 0;
		 GeneralPath value = null;
		 if(path != null)
		 {
			 value = new GeneralPath(path.getWindingRule());
		 }
		 else
		 {
			 value = new GeneralPath();
		 }
		 
		 // Length must be 1 + 3k: 7 points draw curveTo(p1,p2,p3) and curveTo(p4,p5,p6), but 5
		 // points index past the end.
		 if(isPoint && points != null)
		 {
			  Len = points.length;
			  value.moveTo(points[0].x,points[0].y);
				// begin at 1, and count by 3's
			  for(int i=1; i<Len; i+=3)
			  {
				  value.curveTo(points[i].x, points[i].y, points[i+1].x, points[i+1].y, points[i+2].x, points[i+2].y);
			  }
		 }
		 else if(pointsF != null)
		 {
				Len = pointsF.length;
				value.moveTo(pointsF[0].x,pointsF[0].y);
				// begin at 1, and count by 3's
				for (int i=1; i<Len; i+=3)
				{
					value.curveTo(pointsF[i].x, pointsF[i].y, pointsF[i+1].x, pointsF[i+1].y, pointsF[i+2].x, pointsF[i+2].y);
				}
		 }
		 if(selfPath)
			 return value;
		 path.append(value,isStartFingure); 
		 return path;
	}
}
