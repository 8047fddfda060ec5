package system.Drawing;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.geom.GeneralPath;

import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.FillMode;
import system.IDisposable;
import system.MarshalByRefObject;

/**
 * Wraps a java.awt.Graphics held in Value. Every drawing method writes straight to it and leaves
 * its color and stroke set to the last pen used.
 */
public class graphics extends MarshalByRefObject implements IDisposable {
    public java.awt.Graphics Value;
    private java.awt.Component _component = null;
        
    private int Xoffset = 0;
    private int Yoffset = 0;
    
    private point points = new point();
    
    public boolean printmode=false;
    
    public void DrawClosedCurve(Pen pen, PointF[] points){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		// Value must be a Graphics2D; any other Graphics makes this cast throw ClassCastException.
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			// The scaled width is max(scaleX, scaleY) * width - max / 2. For width 2 and scales 3
			// and 1 that gives 3 * 2 - 1.5 = 4.5. It only reaches the screen through a dash stroke
			// below; otherwise the plain stroke keeps the pen's unscaled width.
			wid = (float) (max * wid - max / 2);

		}
		// Built from the pen and Value for each call, so no pen state carries over between calls
		// beyond what is left on Value.
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			// The dash pattern is applied after the dash style, so when a pen has both, the
			// pattern's stroke replaces the style's stroke.
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		// Runs after the stroke is chosen but before the color and stroke are set on Value.
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		// The point count is checked only after the pen's color and stroke are set on Value. A
		// rejected call still leaves those settings changed. A closed curve needs at least 3
		// points.
		if (len < 3) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		// closePath joins the last point back to the first, so the curve's ends meet.
		path.closePath();
		g2d.draw(path);
	
    }

    /**
     * tension and fillmode are accepted, but the path is built the same way as in the two-argument
     * overload.
     */
    public void DrawClosedCurve(Pen pen, point[] points,float tension, FillMode fillmode){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 3) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		path.closePath();
		g2d.draw(path);
	
    }

    public void DrawClosedCurve(Pen pen, PointF[] points,float tension, FillMode fillmode){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 3) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		path.closePath();
		g2d.draw(path);
	
    }

    public void DrawCurve(Pen pen, point[] points){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		// An open curve needs at least 2 points, one fewer than a closed curve.
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		
		g2d.draw(path);
		 // Only this overload passes the first and last points to Draw_penFunction after drawing
		 // the path.
		 pline.Draw_penFunction(pen, points[0].get_X(), points[0].get_Y(), points[len-1].get_X(), points[len-1].get_Y());		
    }

    public void DrawCurve(Pen pen, PointF[] points){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		g2d.draw(path);
    }

    public void DrawCurve(Pen pen, point[] points,float tension){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		g2d.draw(path);
    }

    public void DrawCurve(Pen pen, PointF[] points,float tension){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		g2d.draw(path);
    }

    public void DrawCurve(Pen pen, PointF[] points,int offset,int numberOfSegments){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		// The array is sized before the range check. A negative numberOfSegments fails here with
		// Java's NegativeArraySizeException instead of ArgumentException.
		PointF[] pts = new PointF[numberOfSegments + 1];
		int limit = offset + numberOfSegments;
		// The last copied index is offset + numberOfSegments, so it must be below points.length.
		// With 5 points, offset 1 and 3 segments, indexes 1 to 4 are copied. Zero segments is
		// rejected. A negative offset is not checked and fails on the array access.
		if (numberOfSegments == 0 || limit >= points.length) {
			throw new system.ArgumentException("Invalid parameter used.");
		}
		for (int i = 0; i < (numberOfSegments + 1); i++) {
			pts[i] = points[offset + i];
		}
		pline.draw_Curve(pts, path);
		g2d.draw(path);	
    }

    public void DrawCurve(Pen pen, point[] points,int offset,int numberOfSegments,float tension){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		point[] pts = new point[numberOfSegments + 1];
		int limit = offset + numberOfSegments;
		if (numberOfSegments == 0 || limit >= points.length) {
			throw new system.ArgumentException("Invalid parameter used.");
		}
		for (int i = 0; i < (numberOfSegments + 1); i++) {
			pts[i] = points[offset + i];
		}
		pline.draw_Curve(pts, path);
		g2d.draw(path);	
    }

    public void DrawCurve(Pen pen, PointF[] points,int offset,int numberOfSegments,float tension){
        if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		if (points == null) {
			throw new system.ArgumentNullException("points",
					"Value cannot be null.");
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			wid = (float) (max * wid - max / 2);
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		int len = points.length;
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		PointF[] pts = new PointF[numberOfSegments + 1];
		int limit = offset + numberOfSegments;
		if (numberOfSegments == 0 || limit >= points.length) {
			throw new system.ArgumentException("Invalid parameter used.");
		}
		for (int i = 0; i < (numberOfSegments + 1); i++) {
			pts[i] = points[offset + i];
		}
		pline.draw_Curve(pts, path);
		g2d.draw(path);	
    }

    /**
     * rect must not be null; its fields are read before any check.
     */
    public void DrawEllipse(Pen pen, rectangle rect) {
		DrawEllipse(pen, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}

	public void DrawEllipse(Pen pen, RectangleF rect) {
		DrawEllipse(pen, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}
		
	/**
	 * Only pen is checked for null. Zero or negative width or height is passed on to Ellipse2D as
	 * given.
	 */
	public void DrawEllipse(Pen pen, float x, float y, float width,
			float height){
		if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
		// In print mode the size shrinks by a factor of 1.4, for example 140 by 70 becomes 100 by
		// 50. Position is unchanged.
		if(printmode){
			width=(float) (width/1.4);
			height=(float) (height/1.4);
		}
		Graphics2D g2d = (Graphics2D) Value;
		float wid = pen.get_Width();
		java.awt.BasicStroke myStroke = new java.awt.BasicStroke(wid);
		if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0&&!pen.resetTrans) {
			double sX = pen.scaleTransformX;
			double sY = pen.scaleTransformY;
			double max = Math.max(sX, sY);
			// Unlike the curve methods, there is no half-scale subtraction here. Width 2 at scale
			// 3 gives 6.
			wid = (float) (max *wid );
		}
		penline pline = new penline(pen, Value);
		DashStyle DashFlag = pen.get_DashStyle();
		if (DashFlag != null) {
			myStroke = pline.drawDashStyle(wid, DashFlag);
		}

		float dashpatt[] = pen.get_DashPattern();
		if (dashpatt != null) {
			myStroke = pline.drawDashPattern(wid, dashpatt);
		}
		pline.dealpen(_component);
		if (pen.get_Color() != null)
			g2d.setColor(pen.get_Color().Value);
		g2d.setStroke(myStroke);
		// The left edge moves right by an eighth of the pen's unscaled width, for example 1 unit
		// for an 8-wide pen. Xoffset and Yoffset apply here and to icons, but the curve methods do
		// not add them.
		java.awt.geom.Ellipse2D ellipse = new java.awt.geom.Ellipse2D.Float(x + Xoffset+pen.get_Width()/8,
				y + Yoffset, width, height);
		g2d.draw(ellipse);	
    }

    /**
     * Widens the ints to float and shares the float overload's print-mode scaling and offsets.
     */
    public void DrawEllipse(Pen pen,int x,int y,int width,int height){
    	DrawEllipse(pen,(float)x,(float)y,(float)width,(float)height);
    }

	public void DrawIcon(icon ic, int x, int y) {
		// A disposed icon is rejected before its image is fetched.
		if (ic.disposeFlag)
			throw new system.ObjectDisposedException(
					"Cannot access a disposed object named Icon.", "icon");
		Image img = ic.getValue();
		
		// The blue color fills the icon's transparent pixels. Unlike the rectangle overload, a
		// null image is not skipped here.
		Value.drawImage(img, x + Xoffset, y + Yoffset, java.awt.Color.blue, null);

	}

	public void DrawIcon(icon ic, rectangle rect) {
		if (ic.disposeFlag)
			throw new system.ObjectDisposedException(
					"Cannot access a disposed object named Icon.", "icon");
		Image img = ic.getValue();
		// A null image draws nothing and raises no error. The icon is stretched to the rectangle's
		// width and height.
		if (img != null)
			Value.drawImage(img, rect.get_X() + Xoffset,
					rect.get_Y() + Yoffset, rect.get_Width(), rect.get_Height(),
					null);

	}

    /**
     * Draws at the rectangle's top-left corner at the icon's own size. The rectangle's width and
     * height are ignored, and no clipping is applied.
     */
    public void DrawIconUnstretched(icon ic, rectangle rect) {
		DrawIcon(ic, rect.get_X(), rect.get_Y());
	}

}
