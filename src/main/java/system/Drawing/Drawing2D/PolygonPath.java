/*
 * Turns a polygon's vertices, stored as integer or float points, into a closed java.awt
 * GeneralPath, either as a new path or appended to an existing one.
 */
package system.Drawing.Drawing2D;

import java.awt.geom.GeneralPath;

import system.Drawing.PointF;
import system.Drawing.point;

public class PolygonPath
{	
	public point[] points = null;
	public PointF[] pointsF = null;
	public boolean isPoint = true;

	public PolygonPath(point[] p)
	{		
		this.points = p;
	}
	
	public PolygonPath(PointF[] p)
	{
		this.pointsF = p;
		isPoint = false;
	}  
  
	public GeneralPath getValue(){		
		return getPath(null, false, true);
	}
	
	public GeneralPath getPath(GeneralPath path, boolean isStartFigure, boolean selfPath){
		int Len = 0;
		GeneralPath value = null;
		// A supplied path lends only its winding rule; the polygon is drawn into the new path
		// first.
		if(path != null)
		{
			value = new GeneralPath(path.getWindingRule());
		}
		else
		{
			value = new GeneralPath();
		}
		
		if(isPoint && points != null){
			Len = points.length;
			value.moveTo(points[0].get_X(), points[0].get_Y());
			for(int i = 1;i < Len;i ++){
				value.lineTo(points[i].get_X(), points[i].get_Y());					
			}
			// Drawing a line back to the first vertex closes the outline without a close segment;
			// an empty array fails at index 0.
			value.lineTo(points[0].get_X(), points[0].get_Y());
		}
		else if(pointsF != null)
		{
			Len = pointsF.length;
			value.moveTo(pointsF[0].get_X(), pointsF[0].get_Y());
			for(int i = 1;i < Len;i ++){
				value.lineTo(pointsF[i].get_X(), pointsF[i].get_Y());					
			}
			
			value.lineTo(pointsF[0].get_X(), pointsF[0].get_Y());
		}
			
		if(selfPath) 
			return value;
		else
			path.append(value, isStartFigure);
		
		return path;
	}
}
