/*
 * The points are copied into padded coordinate arrays with a mirrored phantom point at each end.
 * Each neighbouring pair then becomes one curveTo, with control points built from the four
 * surrounding points. isPoint chooses integer or float input.
 */
package system.Drawing.Drawing2D;

import java.awt.geom.GeneralPath;

import system.Drawing.PointF;
import system.Drawing.point;

/**
 * A cardinal spline through the points, for the curves of GraphicsPath (SubPath code 4). Each
 * segment from P[i] to P[i+1] is a cubic Bezier with the inner control points
 * P[i] + (P[i+1] - P[i-1])/6 and P[i+1] - (P[i+2] - P[i])/6, the end points being mirrored, as
 * penline.draw_Curve draws it.
 */
public class CurvePath
{
	public point []points = null;
	public PointF []pointsF = null;

	public boolean isPoint = true;

	public CurvePath(point []p)
	{
		points = p;
	}

	public CurvePath(PointF []p)
	{
		pointsF = p;
		isPoint = false;
	}

	public GeneralPath getValue()
	{
		return getPath(null,false,true);
	}

	/**
	 * With selfPath the new path is returned, otherwise it is appended to path.
	 */
	public GeneralPath getPath(GeneralPath path, boolean isStartFingure,boolean selfPath)
	{
		GeneralPath value = path != null ? new GeneralPath(path.getWindingRule()) : new GeneralPath();
		int n = isPoint ? (points == null ? 0 : points.length) : (pointsF == null ? 0 : pointsF.length);
		if(n > 0)
		{
			// Two extra slots hold the phantoms. With points (0,0), (3,0), (6,3), px is -3, 0, 3,
			// 6, 9, and the first segment's control x values are 1 and 2.
			float[] px = new float[n + 2];
			float[] py = new float[n + 2];
			for(int i = 0; i < n; i++)
			{
				px[i + 1] = isPoint ? points[i].x : pointsF[i].x;
				py[i + 1] = isPoint ? points[i].y : pointsF[i].y;
			}
			// A single point mirrors onto itself, giving only a moveTo.
			int m = n > 1 ? 2 : 1;
			px[0] = px[1] - (px[m] - px[1]);
			py[0] = py[1] - (py[m] - py[1]);
			px[n + 1] = px[n] + (px[n] - px[n - m + 1]);
			py[n + 1] = py[n] + (py[n] - py[n - m + 1]);
			value.moveTo(px[1], py[1]);
			for(int i = 1; i < n; i++)
			{
				value.curveTo(px[i] + (px[i + 1] - px[i - 1]) / 6, py[i] + (py[i + 1] - py[i - 1]) / 6,
						px[i + 1] - (px[i + 2] - px[i]) / 6, py[i + 1] - (py[i + 2] - py[i]) / 6,
						px[i + 1], py[i + 1]);
			}
		}
		if(selfPath)
			return value;
		// This needs a non-null path. isStartFingure is append's connect flag and joins the curve
		// to the current point with a line.
		path.append(value,isStartFingure);
		return path;
	}
}
