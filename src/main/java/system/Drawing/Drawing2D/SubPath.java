/*
 * Wraps one figure, either a LinePath, BezierPath, CurvePath or PolygonPath chosen by its PathType
 * code or a plain Shape, and turns its outline into two parallel vectors: pointArray with the
 * points and typeArray with each point's PathIterator segment code. convertToPathData rebuilds
 * both vectors on each call and sets isHasCurve when a curve segment appears.
 */
package system.Drawing.Drawing2D;

import java.awt.Shape;
import java.awt.geom.FlatteningPathIterator;
import java.awt.geom.PathIterator;
import java.util.Vector;

import system.Drawing.PointF;

public class SubPath
{	
	public boolean isConnect = false;
	public boolean isCloseFigure = false;
	public boolean isMarkers = false;
	public boolean isHasCurve = false;
	public int figureValue = -1;
	
	private boolean isConvert = false;
	
	public Vector pointArray = new Vector();
	public Vector typeArray = new Vector();
	
	protected int pathType = 0;
	protected Object value = null;
	
	public SubPath(Object value, int pathType)
	{
		this.value = value;
		this.pathType = pathType;
	}
	
	public void convertToPathData(float flatness)
	{
		pointArray.removeAllElements();
		typeArray.removeAllElements();
		Shape valueShape = getSubShape(this.value, this.pathType);
		
		PathIterator f = valueShape.getPathIterator(null);
		// Any flatness above -1 replaces curves with line segments; FlatteningPathIterator then
		// needs a value of 0 or more, so values between -1 and 0 are rejected.
		if (flatness > -1)		
		f = new FlatteningPathIterator(f, flatness);
		int cs = -1;
		PointF pf = null;
		while(!f.isDone()) 
		{
			float[] pts = new float[6];
			// SEG_CLOSE has no case, so closing a figure adds no point.
			switch (cs = f.currentSegment(pts)) 
			{
				case PathIterator.SEG_MOVETO:
				case PathIterator.SEG_LINETO:
				{
					pf = new PointF(pts[0], pts[1]);
					AddPoint(pf , cs);
				}
				break;
				case PathIterator.SEG_CUBICTO:			
				case PathIterator.SEG_QUADTO:
				{
					pf = new PointF(pts[0], pts[1]);
					AddPoint(pf , cs);
					pf = new PointF(pts[2], pts[3]);
					AddPoint(pf , cs);
					// only cubic segments carry a third point
					if(cs == PathIterator.SEG_CUBICTO)
					{
						pf = new PointF(pts[4], pts[5]);
						AddPoint(pf , cs);
					}
					if(!isHasCurve) isHasCurve = true;
				}
				break;
			}
			f.next();
		}
		
		isConvert = true;
	}
	
	private Shape getSubShape(Object v, int pathType){
		if(pathType == 1)
		{
			LinePath lPath = (LinePath)v;			
			return lPath.getValue();
		}
		else if(pathType == 3)
		{
			BezierPath lPath = (BezierPath)v;
			return lPath.getValue();
		}
		else if(pathType == 4)
		{
			CurvePath lPath = (CurvePath)v;
			return lPath.getValue();
		}
		else if(pathType == 9)
		{
			PolygonPath lPath = (PolygonPath)v;
			return lPath.getValue();
		}
		else
		{
			return (Shape)v;
		}
	}
	
	public Shape getShape(){
		return getSubShape(this.value, this.pathType);
	}
	
	private void AddPoint(PointF pf, int type){
		
		int size = pointArray.size();
		// For a Rectangle figure, a point equal to the first point is dropped when the first was a
		// move (code 0) and this one is not; with a move to (0,0), then lines to (2,0), (2,1),
		// (0,1) and back to (0,0), the return to (0,0) is skipped and four points remain.
		if(size > 1 && this.pathType == PathType.Rectangle)
		{
			PointF obj = (PointF)pointArray.firstElement();
			Integer intObj = (Integer)typeArray.firstElement();
			
			if(obj.Equals(pf) && type != intObj.intValue() && intObj.intValue() == 0)			
				return;
		}
		pointArray.add(pf);
		typeArray.add(new Integer(type));
		
	}
}
