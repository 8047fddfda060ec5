/*
 * Turns an int point array or a PointF array into a java.awt.geom.GeneralPath polyline, with a
 * moveTo to the first point and a lineTo to each later one. isPoint records which array was
 * supplied. getValue returns the polyline on its own, and getPath can instead append it to an
 * existing path.
 */
package system.Drawing.Drawing2D;

import java.awt.geom.GeneralPath;

import system.ArgumentException;
import system.Drawing.PointF;
import system.Drawing.point;

public class LinePath {
	public point[] points = null;
    public PointF[] pointsF = null;
    public boolean isPoint = true;
    public LinePath(point[] p) {
    	points = p;
    }
    public LinePath(PointF[] p) {
        pointsF = p;
        isPoint = false;
    }
    public GeneralPath getValue() {
    	return getPath(null,false, true);
    }
    /**
     * When selfPath is false, path must be non-null; the polyline takes that path's winding rule
     * and is appended to it with the given connect flag. An empty point array fails at index 0,
     * and a float-mode LinePath with a null array yields an empty path.
     */
    public GeneralPath getPath(GeneralPath path,boolean isConnect, boolean selfPath) {
    	if(isPoint&&points==null) {
			throw new ArgumentException("Invalid parameter used");
		}
		int arrLen = 0;
    	GeneralPath value = null;
    	if(path!=null)
    		value = new GeneralPath(path.getWindingRule());
    	else
            value = new GeneralPath();
    	if(isPoint&&points!=null) {
			value.moveTo(points[0].x, points[0].y);
			arrLen = points.length;
			for(int i=1;i<arrLen;i++) {
				value.lineTo(points[i].x, points[i].y);
			}
		}
		else if(pointsF!=null){
			value.moveTo(pointsF[0].x, pointsF[0].y);
			arrLen = pointsF.length;
			for(int i=1;i<arrLen;i++) {
				value.lineTo(pointsF[i].x, pointsF[i].y);
			}
		}
		if(selfPath)
			return value;
		path.append(value, isConnect);
        return path;
    }
}
