package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.LineMetrics;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import java.awt.geom.GeneralPath;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.Drawing2D.CombineMode;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.MatrixOrder;
import system.IDisposable;
import system.MarshalByRefObject;
import system.string;

import utils.ByrefPtr;

/**
 * Wraps an AWT Graphics behind a GDI+-style drawing API. Most methods cast Value to Graphics2D, so
 * Value must be a Graphics2D for anything except the first MeasureString overload. Xoffset and
 * Yoffset are added to the coordinates that clip and draw calls receive.
 */
public class graphics extends MarshalByRefObject implements IDisposable{

	public Graphics Value; 

	
	private Component _component = null;
	private int Xoffset = 0;
	private int Yoffset = 0;
	private point points = new point();
	public boolean printmode = false;
	public int width = 0;
	public int height = 0;
	
	
	public void FillRectangle(Brush brush, int x, int y, int width, int height) {
		FillRectangle(brush, (float)x, (float)y, (float)width, (float)height);
	}
		
	
	/* Paragraph measure in rectangle */
	public SizeF MeasureString(String text, font ft,
			SizeF layoutArea, StringFormat stringFormat) {
		if (text == null || text.length() == 0)
		    return new SizeF(0, 0);
		if (ft == null)
		  throw new ArgumentNullException("font");
		float fontSize = ft.get_Size();		
		float layWidth = layoutArea.get_Width();
		float layHeight = layoutArea.get_Height();		
		FontMetrics fm = null;
		// Only this overload can measure without a Graphics; it falls back to the component's font
		// metrics. The other MeasureString overloads call Value directly and need it to be
		// non-null.
		if (Value == null) {	
			_component.setFont(ft.peer);
			fm = _component.getFontMetrics(ft.peer);
		} else {
			Value.setFont(ft.peer);
			fm = Value.getFontMetrics(ft.peer);
		}
		// A 0 x 0 layout area means a single line with no bounds. Example: font size 16,
		// stringWidth 100, height 19 gives 100+16-1 = 115 by 19+2-1 = 20.
		if (layWidth == 0 && layHeight == 0)
		return new SizeF((float)fm.stringWidth(text) + fontSize - 1,
				(float)fm.getHeight()+ fontSize/8 - 1 );
		// format flag 2: vertical text direction
		else if (stringFormat != null &&
				(int)((system.Enum)stringFormat.get_FormatFlags()).value__ == 2) 
	    {
			return new SizeF((float)fm.getHeight() + 1,
					(float)fm.stringWidth(text) + 15);
		} else {
			// Pads by font size. Example: size 10 adds 8.807 to the width and 0.9375 to the
			// height.
			return new SizeF((float)((float)fm.stringWidth(text)+ 0.8807* fontSize),
					 (float)((float)fm.getHeight() + 0.09375 * fontSize));
			
		}
	}
	
	public SizeF MeasureString(String text, font ft, int width,
            StringFormat format) {
		// The 999999 height stands in for unbounded height. The width only matters in that a
		// non-zero area skips the 0 x 0 branch.
		SizeF sf = new SizeF(width, 999999);
		return MeasureString(text, ft, sf, format);
	}

	public SizeF MeasureString(String text, font ft) {
		// A 0 x 0 area selects the single-line formula of the four-argument overload.
		SizeF sf = new SizeF(0, 0);
		return MeasureString(text, ft, sf);
	}

	public SizeF MeasureString(String text, font ft,  int width) {
		SizeF sf = new SizeF(width, 999999);
		return MeasureString(text, ft, sf);
	}
	
	/* Paragraph measure in rectangle */
	public SizeF MeasureString(String text, font ft,
			SizeF layoutArea, StringFormat stringFormat, int charactersFitted,
			ByrefPtr charsPtr, int linesFilled, ByrefPtr linesPtr) {
		
		// The int parameters are overwritten from the pointers. Results reach the caller only
		// through charsPtr and linesPtr.
		charactersFitted = (int)charsPtr.value;
		
		linesFilled = (int)linesPtr.value;
		
		int len = (text == null) ? 0 : text.length();
			
		if (string.op_Equality_Boolean(text, null) || text.length() == 0)
		    return new SizeF(0, 0);
		
		if (ft == null)
		  throw new ArgumentNullException("font");
		
		Value.setFont(ft.peer);
		
		FontMetrics fm = Value.getFontMetrics(ft.peer);
		float wid = layoutArea.get_Width();  // rectangle width
		float hei = layoutArea.get_Height(); // rectangle height
		
        float fontSize = ft.get_Size();
        
		// Lines are counted only when both dimensions are non-zero; otherwise linesFilled keeps
		// the value read from linesPtr.
		if (wid != 0 && hei != 0) {
		AttributedString vanGogh = new AttributedString(text);
		  AttributedCharacterIterator paragraph = vanGogh.getIterator();
		  int paragraphStart = paragraph.getBeginIndex();
		  int paragraphEnd = paragraph.getEndIndex();
		  FontRenderContext frc = new FontRenderContext(null, false, false);
		  LineBreakMeasurer lineMeasurer =
			  new LineBreakMeasurer(paragraph, frc);
		  
		  lineMeasurer.setPosition(paragraphStart);
		  
		  float formatWidth = (float) wid;
		  float drawPosY = 0;
		  int lines = 0;
		 
		  // count the lines the text wraps into at the rectangle width
		  while (lineMeasurer.getPosition() < paragraphEnd) {
			  // Lay out a line.
			  TextLayout layout =
				  lineMeasurer.nextLayout(formatWidth);
			  float drawPosX = 0;
			 // Move y-coordinate by the ascent of the layout.
			 drawPosY += layout.getAscent();
			 lines++;
			
			 // Move y-coordinate in preparation for next layout.
			 drawPosY += layout.getDescent() + layout.getLeading();
		    }
			linesFilled = lines;
		}		
		// The metrics cover the whole string, so charactersFitted becomes the length of text.
		LineMetrics lm = fm.getLineMetrics(text, Value);
		if (lm != null) {
			int num = lm.getNumChars();
			charactersFitted = num;
		}
		
		// format flag 2: vertical text direction
		if (stringFormat != null &&
				(int)((system.Enum)stringFormat.get_FormatFlags()).value__ == 2) 
		{
			charsPtr.value = charactersFitted;
			linesPtr.value = linesFilled;
			// Example of the overflow height: hei 100, wid 20, len 10 gives 100-20+10-2.9167 =
			// 87.0833.
			if (fm.stringWidth(text) > hei) {				
				return new SizeF(wid,
						(float)((float)hei-wid+len-2.9167));
			}
			else {
				return new SizeF((float)fm.getHeight() + 1,
					(float)fm.stringWidth(text) + 15);
			}
		} 
		if (wid == 0 && hei == 0)
		{			
			charsPtr.value = charactersFitted;
			linesPtr.value = linesFilled;
			return new SizeF((float)fm.stringWidth(text) + fontSize - 1,
					(float)fm.getHeight()+ fontSize/8 -1 );
		}
		else
		    charsPtr.value = charactersFitted;
		    // Only the zero-area path returned earlier, so both pointers are written on every path
		    // that returns a size.
		    linesPtr.value = linesFilled;
		    return new SizeF((float)fm.stringWidth(text) + 1, 
		    		(float)(fm.getHeight() + 15));
	}
	
	public SizeF MeasureString(String text, font ft,
			SizeF layoutArea) {
		return MeasureString(text, ft, layoutArea, null);
	}
	
	
	/* Single line measure */
	public SizeF MeasureString(String text, font ft,
			PointF origin, StringFormat stringFormat) {

		if (string.op_Equality_Boolean(text, null) || text.length() == 0)
		    return new SizeF(0, 0);
		
		if (ft == null)
		  throw new ArgumentNullException("font");
		
		Value.setFont(ft.peer);

		FontMetrics fm = Value.getFontMetrics(ft.peer);
		
		float fontSize = ft.get_Size();		
			
		int stringWidth = fm.stringWidth(text);
		int stringHeight = fm.getHeight();
        int len = text.length();

		// format flag 2: vertical text direction
		if (stringFormat != null &&
				(int)((system.Enum)stringFormat.get_FormatFlags()).value__ == 2)
			return new SizeF((float)((float)stringHeight+0.1373* fontSize),
					(float)((float)stringWidth 
					+ 0.8807* fontSize
					+len*0.36));
		else
			return new SizeF((float)((float)stringWidth + 0.8807* fontSize),
					(float)((float)stringHeight + 0.09375 * fontSize));
			   
		}	
	
    public void ResetTransform() {
   	 	Graphics2D g2d = (Graphics2D)Value;
   	 	// Replaces the whole transform with identity, including any transform the Graphics carried
   	 	// when it was created.
   	 	g2d.setTransform(new AffineTransform());
   	}   
    
   public void TranslateTransform(float dx, float dy) {
		TranslateTransform(dx, dy, new MatrixOrder(0L));
		
	}
	
	/**
	 * order has no effect. translate is concatenated onto the current transform, and no offset is
	 * applied.
	 */
	public void TranslateTransform(float dx, float dy, MatrixOrder order) {
		Graphics2D g2d = (Graphics2D)Value;
		g2d.translate(dx, dy);
		
	}

	public void SetClip(rectangle rect, CombineMode combineMode) {
		// CombineMode is ignored; setClip replaces the current clip instead of combining with it.
		Value.setClip(rect.get_X()+Xoffset, rect.get_Y()+Yoffset, 
				rect.get_Width(), rect.get_Height());		 
	}
	
	public void SetClip(Region region, CombineMode combineMode) {
		if (region == null)
			throw new ArgumentNullException("region");
		// Only the region's bounding rectangle becomes the clip. Null bounds leave the clip
		// unchanged.
		RectangleF rf = region.GetBounds(this);
		if (rf != null) {
			SetClip(rf, combineMode);
		}
	}
	
	public void SetClip(GraphicsPath path, CombineMode combineMode) {
		if (path == null)
			throw new ArgumentNullException("path");
		Graphics2D g2d = (Graphics2D)Value;
		GeneralPath pp = path.getValue();
		// Unlike the rectangle overloads, clip intersects with the current clip and ignores
		// Xoffset and Yoffset.
		g2d.clip(pp);
    	
	}
	
	public void SetClip(RectangleF rect) {
		// The int casts truncate. Example: x 10.7 with offset 5 gives 15.
		Value.setClip((int)(rect.get_X()+Xoffset), (int)(rect.get_Y()+Yoffset),
				(int)(rect.get_Width()), (int)(rect.get_Height()));
	}	
	
	public void SetClip(RectangleF rect, CombineMode combineMode) {
		Value.setClip((int)(rect.get_X()+Xoffset), (int)(rect.get_Y()+Yoffset),
				(int)(rect.get_Width()), (int)(rect.get_Height()));
	}

	
	public void SetClip(GraphicsPath path) {
		if (path == null)
			throw new ArgumentNullException("path");
		Graphics2D g2d = (Graphics2D)Value;
		GeneralPath pp = path.getValue();
		g2d.clip(pp);
	}
	
	public void SetClip(rectangle rect) {
		Value.setClip(rect.get_X()+Xoffset, rect.get_Y()+Yoffset,
				rect.get_Width(), rect.get_Height());
	}
	
	public void SetClip(graphics g) {
		if (g != null) {
			RectangleF rectf = g.get_ClipBounds();
			// Truncation happens before the offset is added. A null g leaves the clip unchanged.
			Value.setClip((int)rectf.x+Xoffset, (int)rectf.y+Yoffset, 
					(int)rectf.width, (int)(rectf.height));
		}	
	}
	public void SetClip(graphics g, CombineMode combineMode) {
		if (g != null) {
			RectangleF rectf = g.get_ClipBounds();
			Value.setClip((int)rectf.x+Xoffset, (int)rectf.y+Yoffset, 
					(int)rectf.width, (int)rectf.height);
		}
	}

	public void DrawArc(Pen pen, rectangle rect, float startAngle,
			   float sweepAngle) {
		   DrawArc(pen, rect.get_X(), rect.get_Y(), rect.get_Width(),
			   rect.get_Height(), startAngle, sweepAngle);
	   }
	   
	   public void DrawArc(Pen pen, RectangleF rect, float startAngle,
			   float sweepAngle) {
		   DrawArc(pen, rect.get_X(), rect.get_Y(), rect.get_Width(),
			   rect.get_Height(), startAngle, sweepAngle);
	   }

	   public void DrawArc(Pen pen, float x, float y, float width, float height,
			   float startAngle, float sweepAngle) {
		    
		   if (pen == null) {
		       throw new ArgumentNullException("pen");
		    }
		   if (printmode) {
		   	// Print mode shrinks the arc box. Example: 140 x 70 becomes 100 x 50.
		   	width  = (float)(width  / 1.4);
		   	height = (float)(height / 1.4);
		   }
		   Graphics2D g2d = (Graphics2D)Value;
		   float wid = pen.get_Width();
		   
		   BasicStroke myStroke = new BasicStroke(wid);
		   // Example: scales 2 and 3 with width 4 give 3*4-3 = 9.
		   if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
		   	double sX = pen.scaleTransformX;
		   	double sY = pen.scaleTransformY;
		   	double max = Math.max(sX, sY);
		   	wid =(float)(max*wid - max);
		   }		
		   penline pline = new penline(pen, Value);
		   DashStyle DashFlag = pen.get_DashStyle();
		   // The scaled width reaches the stroke only through drawDashStyle or drawDashPattern.
		   // With neither set, the stroke keeps the pen's own width.
		   if (DashFlag != null)
			   myStroke = pline.drawDashStyle(wid, DashFlag);

		   // Checked after the dash style, so a dash pattern wins when both are set.
		   float[] dashpatt = pen.get_DashPattern();
		   if (dashpatt != null)
			   myStroke = pline.drawDashPattern(wid, dashpatt);
		   
		   pline.dealpen(_component);
		   
		   if (pen.get_Color() != null)
			   g2d.setColor(pen.get_Color().Value);
		   g2d.setStroke( myStroke );		 
		   
		   // Angles are negated because Arc2D measures counterclockwise on screen; positive angles
		   // here therefore turn clockwise.
		   Arc2D arc = new Arc2D.Float(x + (float)Xoffset, y + (float)Yoffset, width, height, 
				                -startAngle, -sweepAngle, Arc2D.OPEN);	
		   g2d.draw(arc);
	   }
	   
	   
		public void DrawArc(Pen pen, int x, int y, int width, int height,
				int startAngle, int sweepAngle) {
		   DrawArc(pen, (float)x, (float)y, (float)width, (float)height,
				(float)startAngle, (float)sweepAngle);	   		   
    	}
	
       public void DrawBezier(Pen pen, PointF pt1, PointF pt2, PointF pt3, PointF pt4) {
           DrawBezier(pen, pt1.get_X(), pt1.get_Y(), pt2.get_X(), pt2.get_Y(),
                   pt3.get_X(), pt3.get_Y(), pt4.get_X(), pt4.get_Y());
       }
       
       public void DrawBezier(Pen pen, point pt1, point pt2, point pt3, point pt4) {
           DrawBezier(pen, pt1.get_X(), pt1.get_Y(), pt2.get_X(), pt2.get_Y(),
                   pt3.get_X(), pt3.get_Y(), pt4.get_X(), pt4.get_Y());
       }

       public void DrawBezier(Pen pen, float x1, float y1, float x2,
   			float y2, float x3, float y3, float x4, float y4) {
		
		if (pen == null) {
	       throw new ArgumentNullException("pen");
	    }
	    Graphics2D g2d = (Graphics2D)Value;
	    float wid = pen.get_Width();
	    
	    BasicStroke myStroke = new BasicStroke( wid );
	    
	    if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
	    	double sX = pen.scaleTransformX;
	    	double sY = pen.scaleTransformY;
	    	double max = Math.max(sX, sY);
	    	float dx = x2 - x1;
	    	float dy = y2 - y1;
	    	// A vertical first segment (dx 0) uses sX and a horizontal one uses sY. Example: sX 2,
	    	// width 3 gives 6.
	    	if (dx == 0) 
	    	   wid = (float)(sX * wid);
	    	else if (dy == 0)
	    	   wid = (float)(sY * wid);
	    	else wid = (float)(max * wid - max);
	    }	
	    penline pline = new penline(pen, Value);
	    DashStyle DashFlag = pen.get_DashStyle();
	    if (DashFlag != null)
	    	 myStroke = pline.drawDashStyle(wid, DashFlag);
	    float[] dashpatt = pen.get_DashPattern();
	    if (dashpatt != null)
	    	 myStroke = pline.drawDashPattern(wid, dashpatt);
	
	    pline.dealpen(_component);
	    
	    if (pen.get_Color() != null)
	    	 g2d.setColor(pen.get_Color().Value);
	    g2d.setStroke( myStroke );	
	    
	    // Offsets are added to the end points only; control points are passed as given.
	    CubicCurve2D curve = new CubicCurve2D.Float(x1+(float)Xoffset, y1+(float)Yoffset,
	    		x2, y2, x3, y3, x4+(float)Xoffset, y4+(float)Yoffset);
		
	    g2d.draw(curve);
	    // Runs after the curve is drawn, with the end points before offset.
	    pline.Draw_penFunction(pen, x1, y1, x4, y4);
   }
       
   public void DrawBeziers(Pen pen, point[] points) {
	       
	       if (pen == null) {
	    	   throw new ArgumentNullException("pen");
	       }
	           
	       if (points == null)	    
	    	    throw new ArgumentNullException("points", "Value cannot be null.");
		       Graphics2D g2d = (Graphics2D)Value;
		       float wid = pen.get_Width();
		       
		       BasicStroke myStroke = new BasicStroke( wid );
		       
		       if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
		       	double sX = pen.scaleTransformX;
		       	double sY = pen.scaleTransformY;
		       	double max = Math.max(sX, sY);
		       	// No subtraction here. Example: max 3, width 4 gives 12.
		       	wid =(float)(max*wid);
		       }	
		       penline pline = new penline(pen, Value);
		       DashStyle DashFlag = pen.get_DashStyle();
		       if (DashFlag != null)
		       	  myStroke = pline.drawDashStyle(wid, DashFlag);		
		       float[] dashpatt = pen.get_DashPattern();
		       if (dashpatt != null)
		           myStroke = pline.drawDashPattern(wid, dashpatt);
		
		       pline.dealpen(_component);
		       
		       if (pen.get_Color() != null)
		       	    g2d.setColor(pen.get_Color().Value);
		       g2d.setStroke( myStroke );	
	       
	           int len = points.length; 
	       // The step is 3 (i+=2 then i++). Each curve uses points i..i+3, so the last point of
	       // one curve is the first of the next: 7 points make 2 curves.
	       for (int i= 0; i < len-1; i+=2, i++) {
		   CubicCurve2D curve = new CubicCurve2D.Float( 
				              (float)points[i].get_X() + (float)Xoffset, 
				              (float)points[i].get_Y() + (float)Yoffset,
				               (float)points[i+1].get_X() , 
				               (float)points[i+1].get_Y(),
				               (float)points[i+2].get_X() , 
				               (float)points[i+2].get_Y(),
				               (float)points[i+3].get_X() + (float)Xoffset, 
				               (float)points[i+3].get_Y() + (float)Yoffset); 		
		   g2d.draw(curve);		
	       }
		       
		    // Uses the first and last points of the whole sequence, without offset. An empty array
		    // throws here.
		    pline.Draw_penFunction(pen, points[0].get_X() , points[0].get_Y(),
		    		points[len-1].get_X(), points[len-1].get_Y());	    
	   }
       
       public void DrawBeziers(Pen pen, PointF[] points) {
           
           if (pen == null) {
	    	   throw new ArgumentNullException("pen");
	       }
	           
	       if (points == null)	    
	    	    throw new ArgumentNullException("points", "Value cannot be null.");
	       Graphics2D g2d = (Graphics2D)Value;
	       float wid = pen.get_Width();
	           
	       BasicStroke myStroke = new BasicStroke( wid );
	           
	       if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
	       	double sX = pen.scaleTransformX;
	       	double sY = pen.scaleTransformY;
	       	double max = Math.max(sX, sY);
	       	wid =(float)(max*wid);
	       }	
	       penline pline = new penline(pen, Value);
	       DashStyle DashFlag = pen.get_DashStyle();
	       if (DashFlag != null)
	       	  myStroke = pline.drawDashStyle(wid, DashFlag);		
	       float[] dashpatt = pen.get_DashPattern();
	       if (dashpatt != null)
	           myStroke = pline.drawDashPattern(wid, dashpatt);
	
	       pline.dealpen(_component);
	           
	       if (pen.get_Color() != null)
	       	    g2d.setColor(pen.get_Color().Value);
	       g2d.setStroke( myStroke );	
	       
	       int len = points.length; 
	       for (int i= 0; i < len-1; i+=2, i++) {
		   CubicCurve2D curve = new CubicCurve2D.Float( 
				              points[i].get_X() + (float)Xoffset, 
				              points[i].get_Y() + (float)Yoffset,
				               points[i+1].get_X() , 
				               points[i+1].get_Y(),
				               points[i+2].get_X() , 
				               points[i+2].get_Y(),
				               points[i+3].get_X() + (float)Xoffset, 
				               points[i+3].get_Y() + (float)Yoffset); 			              	
		   g2d.draw(curve);		
	       }
	           
	       pline.Draw_penFunction(pen, points[0].get_X() , points[0].get_Y(),
	    		   points[len-1].get_X(), points[len-1].get_Y());
   }
       
       public void DrawClosedCurve(Pen pen, point[] points) {
           
           if (pen == null) {
	    	   throw new ArgumentNullException("pen");
           }
	           
	       if (points == null)	    
	    	    throw new ArgumentNullException("points", "Value cannot be null.");
	       Graphics2D g2d = (Graphics2D)Value;
	       float wid = pen.get_Width();
	           
	       BasicStroke myStroke = new BasicStroke( wid );
	           
	       if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
	       	double sX = pen.scaleTransformX;
	       	double sY = pen.scaleTransformY;
	       	double max = Math.max(sX, sY);
	       	// Example: max 2, width 4 gives 8-1 = 7.
	       	wid =(float)(max*wid-max/2);
	       }	
	       penline pline = new penline(pen, Value);
	       DashStyle DashFlag = pen.get_DashStyle();
	       if (DashFlag != null)
	       	  myStroke = pline.drawDashStyle(wid, DashFlag);		
	       float[] dashpatt = pen.get_DashPattern();
	       if (dashpatt != null)
	           myStroke = pline.drawDashPattern(wid, dashpatt);
	
	       pline.dealpen(_component);
	           
	       if (pen.get_Color() != null)
	       	    g2d.setColor(pen.get_Color().Value);
	       g2d.setStroke( myStroke );	
	           
	       int len = points.length;
	       // By this point the color and stroke are already set on g2d, so a short array throws
	       // after changing the Graphics state.
	       if (len < 3) 
	    	  throw new ArgumentException("Invalid parameter used");	      
	       // Curve must have at least 3 points
	       GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);	       
	       pline.draw_Curve(points, path);	   
	       path.closePath();
	       g2d.draw(path);	   
   }


}
