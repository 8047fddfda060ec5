package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Line2D;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.LineCap;
import system.Drawing.Drawing2D.LineJoin;
import system.Drawing.Drawing2D.Matrix;
import system.IDisposable;
import system.MarshalByRefObject;

public class graphics extends MarshalByRefObject implements IDisposable {

   public  Graphics Value;

   private Component _component = null;

   private int Xoffset = 0;
   private int Yoffset = 0;
   
    private point points = new point();
   private Matrix matrix = new Matrix();
   private boolean lastlineFlag = false;
   /**
    * One-shot flag: the next DrawRectangle or FillRectangle applies matrix and then clears it.
    */
   private boolean transFlag = false;
   public   boolean printmode = false;

    /**
     * Draws a line connecting two points specified by the coordinate pairs.
     *
     * @param pen  
     * @param   x1 
     * @param   y1  
     * @param   x2 
     * @param   y2 
     */
    public void DrawLine(Pen pen, int x1, int y1, int x2, int y2) {
        DrawLine(pen, (float) x1, (float) y1, (float) x2, (float) y2);
    }
     /**
     * Draws a line connecting the two points specified by the coordinate pairs.
     * 
     * @param   pen        
     * @param   pt1       
     * @param   pt2    
     */  
    public void DrawLine(Pen pen, PointF pt1, PointF pt2) {
        DrawLine(pen, pt1.get_X(), pt1.get_Y(), pt2.get_X(), pt2.get_Y());
    }
    /**
     * Draws a line connecting the two points specified by the coordinate pairs.
     * 
     * @param   pen   
     * @param   pt1    
     * @param   pt2       
     */    
    public void DrawLine(Pen pen, point pt1, point pt2) {
        DrawLine(pen, pt1.get_X(), pt1.get_Y(), pt2.get_X(), pt2.get_Y());
    }
	 /**
     *  Draws a series of line segments that connect an array of point structures.
     * 
     * @param   pen 
     * @param   points    
     */
    public void DrawLines(Pen pen, point[] points) {
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (points == null) {
            throw new ArgumentNullException("points");
        }
        Graphics2D g2d = (Graphics2D) Value;
        
        float wid = pen.get_Width();
        float miterLimit = pen.get_MiterLimit();
        BasicStroke myStroke;
        // The int cast makes any miter limit from 0 up to just under 1 count as zero, e.g. 0.9
        // gives a bevel join instead of a miter.
        if ((int) miterLimit == 0) {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
        } else {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, miterLimit);
        }
        // From here each non-default pen setting replaces the whole stroke rather than adding to
        // it, so the last one wins: a pen with both a dash pattern and a line join ends with the
        // stroke from drawLineJoin.
        penline pline=new penline(pen,Value);
        // stroke
        DashStyle DashFlag = pen.get_DashStyle();
        if (DashFlag.value__!= 0) {
            myStroke = pline.drawDashStyle(DashFlag);
        }
        // dashpattern
        float[] dashpatt = pen.get_DashPattern();
        if (dashpatt != null) {
            myStroke = pline.drawDashPattern(dashpatt);
         }
        // linejoin
        LineJoin linej = pen.get_LineJoin();
        if (linej.value__ != 0) {
            myStroke = pline.drawLineJoin(linej);
        }
        //brush
        pline.dealpen(_component);
        //color
        if (pen.get_Color()!= null) g2d.setColor(pen.get_Color().Value);
         // Runs after dealpen, so a non-null pen color is what gets used. Color and stroke stay
         // set on Value after return, even when points is empty and nothing is drawn.
         g2d.setStroke(myStroke);
      if (points == null ||points.length ==0) {
            return;
        }        
        GeneralPath path = new GeneralPath();
        path.moveTo(points[0].get_X(), points[0].get_Y());
        int len = points.length;
        for (int i = 1; i < len; i++) {
        	// A field, not a local: after a loop over two or more points it ends true, and that
        	// decides whether the end cap is drawn below.
        	if(i==len-1)
        	 lastlineFlag =true;        	
        	else 
        	 lastlineFlag =false;        	 
            path.lineTo(points[i].get_X(), points[i].get_Y());
        }
        // The path is stroked with butt caps; the pen's end cap is drawn separately at the last
        // point only, so the first point never gets a cap.
        g2d.draw(path);
        // cap on the end of the last segment
        if(lastlineFlag)
            draw_endCap(pen,points[len-1].get_X(), points[len-1].get_Y());
    }
    
    // Draws the pen's end cap shape at the given end point.
    private void draw_endCap(Pen pen,float x,float y){
    	 // A null end cap, or a value not listed in the switch, draws nothing.
    	 LineCap linecap= pen.get_EndCap();    	
    	 if(linecap==null)return;
    	 Graphics2D g2d = (Graphics2D) Value;
    	 float wid = pen.get_Width();
    	 penline pline=new penline(pen,Value);
    	 // Each case fills with the color already set on g2d; cases that call setStroke leave that
    	 // stroke on Value afterwards.
    	 switch((int)linecap.value__){
    	 case 2:
    		 BasicStroke myStroke;    		 
    		 pline.drawEndCap( linecap);
    		 // Circle of diameter wid centred at (x, y+2); with wid 6 its box starts at (x-3,
    		 // y-1).
    		 float offsetX=x-wid/2;
    		 float offsetY=y-wid/2+2 ;
    		 Ellipse2D ellip = new Ellipse2D.Double(offsetX, offsetY, wid, wid);
    		 g2d.fill(ellip); 
    			break;
    	 case 3:
    		 pline.drawEndCap( linecap);
    		 GeneralPath path = new GeneralPath();
			 path.moveTo(x, y-wid/2);
			 path.lineTo(x+wid/2, y+2);
			 path.lineTo(x, y+wid/2+4);
			 g2d.fill(path);
    		 break;
    	 case 17:
    		  myStroke = pline.drawEndCap( linecap);
              GeneralPath paths = new GeneralPath();
              paths.moveTo((float)(x-0.7*wid),(float)(y-0.3*wid));
              paths.lineTo((float)(x+0.6*wid), (float)(y-0.6*wid));
              paths.lineTo((float)(x+1.0*wid), (float)(y+0.7*wid));
              paths.lineTo((float)(x-0.3*wid), (float)(y+1.0*wid));
              g2d.setStroke(myStroke);
              g2d.fill(paths);
              break;
    		 
    	 case 18:
    		 pline.drawEndCap( linecap);
    		 // Math.sin takes radians, so this is sin(45 rad), about 0.85. With wid 4, c18 is
    		 // about 1.70 and the circle of diameter 8 has its box at x-3.70, y-4.30.
    		 double c18= wid/2*Math.sin(45);    		
    		 Ellipse2D.Double ellip18 = new Ellipse2D.Double(x-c18-wid/2,y-c18-0.65*wid, 2*wid, 2*wid);
    		 g2d.fill(ellip18); 
    		 break;
    	 case 19:
    		 myStroke = pline.drawEndCap( linecap);
    		 // Same radian factor as case 18: c is about 0.425*wid, and the square of side wid
    		 // starts c left of and above the point.
    		 double c= wid/2*Math.sin(45);
    		 GeneralPath path2 = new GeneralPath();
			 path2.moveTo((float)(x-c), (float)(y-c));
			 path2.lineTo((float)(x-c+wid),(float)(y-c));
			 path2.lineTo((float)(x-c+wid),(float)(y-c+wid));
			 path2.lineTo((float)(x-c),(float)(y-c+wid));
			 
			 g2d.setStroke(myStroke);
			 g2d.fill(path2);
    		 
    		 break;
    	 case 20:
    		 myStroke = pline.drawEndCap( linecap);
    		 // Here the angle is converted, so sin and cos are equal (about 0.707). With wid 4, a
    		 // and b are about 4.24 and a1, b1 about 2.77, giving a triangle with its tip at (x,
    		 // y).
    		 double dree=  Math.toRadians(45);    	    
    	     double a=1.5*wid*Math.sin(dree);
    	     double b=1.5*wid*Math.cos(dree);
    	     double a1=0.98*wid*Math.cos(dree);
    	     double b1=0.98*wid*Math.sin(dree);    	     
			 GeneralPath path1 = new GeneralPath();
			 path1.moveTo((float)(x-a+a1),(float)(y-b-b1));
			 path1.lineTo(x, y);
			 path1.lineTo((float)(x-a-a1), (float)(y-b+b1));
			 g2d.setStroke(myStroke);
			 g2d.fill(path1);
    		 break;
    	 }
    	 
    }
    /**
     * Draws a series of line segments that connect an array of PointF structures.
     * 
     * @param   pen 
     * @param   points   
     */
    public void DrawLines(Pen pen, PointF[] points) {
      
        // Same rules as the point[] overload: stroke precedence, state left on Value, and the end
        // cap only at the last point.
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        if (points == null) {
            throw new ArgumentNullException("points");
        }
        Graphics2D g2d = (Graphics2D) Value;
         
        float wid = pen.get_Width();
        float miterLimit = pen.get_MiterLimit();
        BasicStroke myStroke;
        if ((int) miterLimit == 0) {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
        } else {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, miterLimit);
        }
        penline pline=new penline(pen,Value);
        // stroke
        DashStyle DashFlag = pen.get_DashStyle();
        if (DashFlag.value__!= 0) {
            myStroke = pline.drawDashStyle(DashFlag);
        }
        // dashpattern
        float[] dashpatt = pen.get_DashPattern();
        if (dashpatt != null) {
            myStroke = pline.drawDashPattern(dashpatt);
         }
        // linejoin
        LineJoin linej = pen.get_LineJoin();
        if (linej.value__ != 0) {
            myStroke = pline.drawLineJoin(linej);
        }
        //brush
        pline.dealpen(_component);
        //color
        if (pen.get_Color()!= null) g2d.setColor(pen.get_Color().Value);
         g2d.setStroke(myStroke);
      if (points == null ||points.length ==0) {
            return;
        }        
        GeneralPath path = new GeneralPath();
        path.moveTo(points[0].get_X(), points[0].get_Y());
        int len = points.length;
        for (int i = 1; i < len; i++) {
        	if(i==len-1)
        	 lastlineFlag =true;        	
        	else 
        	 lastlineFlag =false;        	 
            path.lineTo(points[i].get_X(), points[i].get_Y());
        }
        g2d.draw(path);
        // cap on the end of the last segment
        if(lastlineFlag)
            draw_endCap(pen,points[len-1].get_X(), points[len-1].get_Y());
    }
    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height.
     * 
     * @param   pen    
     * @param   x      
     * @param   y      
     * @param   width  
     * @param   height  
     */
    public void DrawRectangle(Pen pen, float x, float y, float width, float height) {
    	
        if (pen == null) {
            throw new ArgumentNullException("pen");
        }
        // Print mode shrinks the size but not the position, e.g. a width of 140 becomes 100.
        if(printmode){width=(float)(width/1.4);height=(float)(height/1.4);}            
        
        Graphics2D g2d = (Graphics2D) Value;
        BasicStroke myStroke= new BasicStroke(pen.get_Width());        
        penline pline=new penline(pen,Value);
         // stroke
        DashStyle DashFlag = pen.get_DashStyle();
        if (DashFlag.value__!= 0) {
            myStroke = pline.drawDashStyle(DashFlag);
        }
        // dashpattern
        float[] dashpatt = pen.get_DashPattern();
        if (dashpatt != null) {
            myStroke = pline.drawDashPattern(dashpatt);
        }
        pline.dealpen(_component);
        
        //color
        if (pen.get_Color()!= null) g2d.setColor(pen.get_Color().Value);
        // a scaled pen draws the four sides separately with per-axis stroke widths
       if((pen.scaleTransformX!=0&&pen.scaleTransformY!=0)&&(pen.resetTrans==false)){
        // Dash lengths are multiplied by the pen width in the array the pen returned, e.g. {2, 1}
        // with width 3 becomes {6, 3}.
        if(dashpatt!=null){
        	for(int i=0;i<dashpatt.length;i++){dashpatt[i]=dashpatt[i]*pen.get_Width();}
        }
        
       // Cap 2 and join 2 are CAP_SQUARE and JOIN_BEVEL, and a null dash array gives a solid line.
       // The left and right sides use the X scale.
       myStroke = new BasicStroke(pen.scaleTransformX*pen.get_Width(), 2, 2, 1.0f,dashpatt, 1.0f);        
       
        if(pen.rotateTransformOrder!=null){
        	// A rotate order of 1 swaps the vertical sides to the Y scale and drops the dash
        	// pattern.
        	if(((system.Enum)pen.rotateTransformOrder).value__==1){
        		myStroke = new BasicStroke(pen.scaleTransformY*pen.get_Width());
        	}
        	else
        		myStroke = new BasicStroke(pen.scaleTransformX*pen.get_Width());
        }
       g2d.setStroke(myStroke);
       // The sides are pulled in by half the pen width at each end: pen width 4, y 10 and height
       // 50 give a vertical line from 13 to 59 before Yoffset.
       Line2D line = new Line2D.Float((float)(x+Xoffset-1), (float)(y+pen.get_Width()/2+1+Yoffset), (float)(x+Xoffset-1), (float)(y+height-pen.get_Width()/2+1+Yoffset));
       Line2D line2 = new Line2D.Float((float)(x+width+pen.get_Width()/10), (float)(y+pen.get_Width()/2+1+Yoffset), (float)(x+width+pen.get_Width()/10), (float)(y+height-pen.get_Width()/2+1+Yoffset));
       g2d.draw(line);
       g2d.draw(line2);
       
        // The top and bottom sides use the Y scale, swapped to X when the rotate order is 1.
        myStroke = new BasicStroke(pen.scaleTransformY*pen.get_Width(), 2, 2, 1.0f,dashpatt, 1.0f);
        
        if(pen.rotateTransformOrder!=null){
        if(((system.Enum)pen.rotateTransformOrder).value__==1){
        	myStroke = new BasicStroke(pen.scaleTransformX*pen.get_Width());
        	
        }
        else{
        	myStroke = new BasicStroke(pen.scaleTransformY*pen.get_Width());
        }
        }
        
        g2d.setStroke(myStroke);
        Line2D line3 = new Line2D.Float((float)(x+Xoffset+pen.get_Width()/2), (float)(y+Yoffset), (float)(x+width+Xoffset-0.4*pen.get_Width()), (float)(y+Yoffset));
        Line2D line4 = new Line2D.Float((float)(x+pen.get_Width()/2), (float)(y+height+Yoffset), (float)(x+width-0.4*pen.get_Width()), (float)(y+height+Yoffset));
        g2d.draw(line3);
        g2d.draw(line4);
        }
        else{
         g2d.setStroke(myStroke);
         
         Rectangle2D rect = new Rectangle2D.Float((float) x+Xoffset, (float) y+Yoffset, (float) width, (float) height);
        
         if(transFlag==false){
         try{
         // Any failure while drawing is rethrown as ArgumentException.
         g2d.draw(rect);
         }catch(Exception ep){throw new ArgumentException("Invalid parameter used");}
         }
         else{
         // a pending transform applies to this rectangle only
        Shape sp = matrix.value.createTransformedShape(rect); 
        // The matrix transforms only this shape, not Value, and the flag is cleared so it applies
        // to one rectangle.
        g2d.draw(sp);
        transFlag=false;
         }
         }
    }
    /**
     * Draws a rectangle specified by a coordinate pair, a width, and a height.
     * 
     * @param   pen     
     * @param   x      
     * @param   y       
     * @param   width   
     * @param   height 
     */    
    
    public void DrawRectangle(Pen pen, int x, int y, int width, int height) {
        DrawRectangle(pen, (float) x, (float) y, (float) width, (float) height);
    }
   /**
    * Overloaded. Draws a rectangle specified by the Rectangle structure.
     * 
     * @param  pen    
     * @param   rect  
     */
    public void DrawRectangle(Pen pen, rectangle rect) {
        DrawRectangle(pen, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }


    /**
     * Draws the specified text string at the specified location with the specified Brush and Font objects.
     * 
     * @param   s     
     * @param   fn    
     * @param   brush  
     * @param   x     
     * @param   y     
     * @param   format
     */
    public void DrawString(String s, font fn, Brush brush, float x, float y, StringFormat format) {
        // The rectangle is sized to the measured text, so the wrapping overload normally lays it
        // out on one line; a null s draws nothing.
        FontMetrics fm = Value.getFontMetrics(fn.peer);      

        RectangleF ref;
        if (s != null) {
            int wid = fm.stringWidth(s);
            int hei = fm.getHeight();           
            ref = new RectangleF(x, y, wid, hei);
            DrawString(s, fn, brush, ref, format);            
        }
    }


    /**
     * Overloaded. Draws the specified text string at the specified location with the specified Brush and Font objects.
     * 
     * @param   s      
     * @param   fn    
     * @param   brush   
     * @param   point   
     */public void DrawString(String s, font fn, Brush brush, PointF point) {
        FontMetrics fm = Value.getFontMetrics(fn.peer);      

        RectangleF ref;
        if (s != null) {
            int wid = fm.stringWidth(s);
            int hei = fm.getHeight();           
            ref = new RectangleF(point.get_X(), point.get_Y(), wid, hei);
            DrawString(s, fn, brush, ref, null);           
        }
    }
     public void DrawString(String s, font fn, Brush brush, float x, float y) {
        FontMetrics fm = Value.getFontMetrics(fn.peer);

        RectangleF ref;
        if (s != null) {
            int wid = fm.stringWidth(s);
            int hei = fm.getHeight();          
            ref = new RectangleF(x, y, wid, hei);
            DrawString(s, fn, brush, ref, null);
        }
    }
    /**
     * Draws the specified text string in the specified rectangle, wrapping it into lines.
     * 
     * @param   s      
     * @param   fn1     
     * @param   brush   
     * @param   layoutRectangle 
     * @param   format   
     */
    
    public void DrawString(String s, font fn1, Brush brush, RectangleF layoutRectangle, StringFormat format) {
    	
        // The brush is checked and applied before the empty-string return, so an empty string
        // still changes the brush state on Value.
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (fn1 == null) {
        	
            throw new ArgumentNullException("fn1", "Value cannot be null.");
        }
        
        Graphics2D g2d = (Graphics2D) Value;
        shapebrush sb=new shapebrush(brush,g2d);
        sb.brushDeal( _component);
        
        font fn=fn1;
        
       if(printmode) fn= fn1.deriveFont();
       
        // Must come before the TextLayout below, which throws on an empty string.
        if (s == null ||s.length()==0||fn==null) {
          
            return;
        }
        
        FontRenderContext frc = g2d.getFontRenderContext();
		// Layout of the whole string, used only for the vertical-text flag.
		TextLayout t1= new TextLayout( s,fn.peer, frc);
		
		float size=fn.get_Size();
		
    float wid = layoutRectangle.get_Width();
    layoutRectangle.get_Height();
    float x = layoutRectangle.get_X();
    float y = layoutRectangle.get_Y();
    
    AttributedString vanGogh = new AttributedString(s);    
    vanGogh.addAttribute(TextAttribute.FONT,fn.peer);
    AttributedCharacterIterator paragraph = vanGogh.getIterator();  
    int paragraphStart = paragraph.getBeginIndex();
    int paragraphEnd = paragraph.getEndIndex();
    // Line breaks are measured with an untransformed context rather than g2d's, so wrapping does
    // not change with the graphics transform.
    LineBreakMeasurer lineMeasurer =new LineBreakMeasurer(paragraph, new FontRenderContext(null, false, false));
    
    lineMeasurer.setPosition(paragraphStart);
    
    float drawPosX;
    float drawPosY;
    drawPosX = x;
    drawPosY = y;
    // narrow the wrapping width for some format flags and font sizes
    float formatWidth=wid;
  // Any flag except 2 narrows the width by 12 when size exceeds 8 and width exceeds 13, e.g. 100
  // to 88. Flag 1 at size 6 uses width minus 10 instead.
  if(format!=null){
    StringFormatFlags formatflag=format.get_FormatFlags();
    if(formatflag!=null&&formatflag.value__!=2){
    	if(size>8&&wid>13)formatWidth= wid-12;
    	if(formatflag.value__==1&&size==6)formatWidth= wid-10;
    }   
  }
   //formatted layout for each line and draw it
  while (lineMeasurer.getPosition() < paragraphEnd) {
      TextLayout layout =lineMeasurer.nextLayout(formatWidth);
      // Each line starts size/5 right of x, e.g. 2 units for a size 10 font.
      drawPosX =x+size/5;
      if(format!=null){
          StringAlignment align=format.get_Alignment();
      if(align!=null){
    	  if((int)align.value__==1){//center
    		  // Centering uses 0.65 of the free space and no size/5 inset: a width of 88 and an
    		  // advance of 48 put the line at x+26.
    		  drawPosX = (float) (x+0.65*(formatWidth - layout.getAdvance()));
    	  }else if((int)align.value__==2){//Right
    		  // Right alignment adds 9 beyond the free space, on top of the size/5 inset.
    		  drawPosX = drawPosX+formatWidth - layout.getAdvance()+9;    		     
    	  }
      }
      }

        // drawPosY moves to this line's baseline here, and past descent and leading after drawing.
        drawPosY += layout.getAscent();
        if(format!=null){          
          StringFormatFlags formatflag=format.get_FormatFlags();
        if(formatflag!=null&&formatflag.value__!=0){
        	
         AffineTransform at1 = AffineTransform.getTranslateInstance(drawPosX+Xoffset+size/5,drawPosY+Yoffset-layout.getAscent()+size/5);
        // Runs once per wrapped line, each time filling the whole string's outline rotated 90
        // degrees at that line's top. Antialiasing stays on for Value afterwards.
        if((int)formatflag.value__==2){// vertical text: the whole string's outline, rotated
        	double rr= Math.toRadians(90);
           at1.rotate(rr);
        	 Shape sha = t1.getOutline(at1);
        	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
             g2d.fill(sha);
          }else if((int)formatflag.value__==1){
        	  // Flag 1 applies the right shift again, on top of any alignment shift.
        	  drawPosX = drawPosX+formatWidth - layout.getAdvance()+9;
        	  layout.draw(g2d,drawPosX + Xoffset, drawPosY + Yoffset);
          }
        else{
          layout.draw(g2d,drawPosX + Xoffset, drawPosY + Yoffset);
        }
        }
        else{layout.draw(g2d,drawPosX + Xoffset, drawPosY + Yoffset);
        }
        }else{
         layout.draw(g2d,drawPosX + Xoffset, drawPosY + Yoffset);
        }
        
          drawPosY += layout.getDescent() + layout.getLeading();
     }
      
    }
    
    /**
     * Draws the specified text string in the specified rectangle.
     * 
     * @param   s      
     * @param   fn     
     * @param   brush   
     * @param   layoutRectangle 
     */
    public void DrawString(String s, font fn, Brush brush, RectangleF layoutRectangle) {
        DrawString(s, fn, brush, layoutRectangle, null);
    }
    /**
    * Overloaded. Draws the specified text at the specified location with the specified Brush and Font objects.
    * 
    * @param   s        
    * @param   fn      
    * @param   brush    
    * @param   point   
    * @param   format  
    */
   public void DrawString(String s, font fn, Brush brush, PointF point, StringFormat format) {
	       FontMetrics fm = Value.getFontMetrics(fn.peer);      

       RectangleF ref;
       
       if (s != null) {    	  
           int wid = fm.stringWidth(s);
           int hei = fm.getHeight();
           ref = new RectangleF(point.get_X(), point.get_Y(), wid, hei);
          
           DrawString(s, fn, brush, ref, format);      
       }
   }
    /**
     * Fills the interior of a rectangle with a Brush.
     * 
     * @param   brush  
     * @param   rect  
     */
    public void FillRectangle(Brush brush, RectangleF rect) {
        FillRectangle(brush, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }
    /**
     * Fills the interior of a rectangle specified by a coordinate pair, a width, and a height.
     * 
     * @param  brush    
     * @param   x    
     * @param   y    
     * @param  width   
     * @param   height     
     */
    public void FillRectangle(Brush brush, float x, float y, float width, float height) {
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }      
         // A disposed brush is rejected before anything is drawn.
         if(brush.disposeFlag) throw new ArgumentException("Invalid parameter used");
         if(printmode){width=(float)(width/1.4);height=(float)(height/1.4);}            
         
        Graphics2D g2d = (Graphics2D) Value;
        
         shapebrush sb=new shapebrush(brush,g2d);
         sb.brushDeal( _component);
        
         Rectangle2D rect = new Rectangle2D.Float((float) x+Xoffset, (float) y+Yoffset, (float) width, (float) height);
         
         if(transFlag){
              // Unlike DrawRectangle, the matrix is concatenated into Value's own transform, so it
              // also moves everything drawn on Value afterwards, not just this rectangle.
              g2d.transform(matrix.value);
              transFlag=false;
         }
         g2d.fill(rect);
    }
   /**
    * Fills the interior of a rectangle specified by a rectangle structure.
    * 
    * @param  brush    
    * @param   rect     
     */
    public void FillRectangle(Brush brush, rectangle rect) {
        FillRectangle(brush, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }
	  
}
