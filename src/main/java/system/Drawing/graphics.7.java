package system.Drawing;

import java.awt.BasicStroke;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Arc2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.awt.image.Raster;
import system.ArgumentNullException;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.FillMode;
import system.Drawing.Drawing2D.GraphicsPath;
import system.IDisposable;
import system.MarshalByRefObject;

/**
 * Each call paints straight onto Value, except DrawPath and FillPath, which render through an
 * off-screen image first.
 */
public class graphics extends MarshalByRefObject implements IDisposable
{
	/**
	 * Every drawing method casts this to Graphics2D, so it must be one.
	 */
	public java.awt.Graphics Value;
    private Component _component=null;
    /**
     * Added to every coordinate this class draws at, or used as the image position when
     * compositing.
     */
    private int Xoffset=0,Yoffset=0;
    private Region region=new Region();
	private point points=new point();
	private BufferedImage bimg;
    /**
     * When set, DrawPie and FillEllipse shrink their size by a factor of 1.4.
     */
    public boolean printmode=false;
    /**
     * Read only by FillPath, when no component is attached.
     */
    public int width=0,height=0;
    
    public void DrawPath(Pen pen, GraphicsPath path){
 	   if (pen== null)throw new ArgumentNullException("pen");
 	   if (path==null)throw new ArgumentNullException("path","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   // The path is drawn unshifted into an off-screen image the size of the component. Xoffset
 	   // and Yoffset are applied only when that image is composited onto Value.
 	   Graphics2D g2=createGraphics2Dpen(_component.getBounds().width,_component.getBounds().height,pen);
        // The clip stays set on Value after this call. It limits the composited image, not the
        // drawing into g2.
        if(!region.area.isEmpty()) g2d.setClip(region.area);
 	   g2.draw(path.getValue());
 	   g2.dispose();
       if(bimg!=null) g2d.drawImage(bimg,Xoffset,Yoffset,_component);
    }
    
    public void DrawPie(Pen pen, rectangle rect, float startAngle, float sweepAngle) {
 	   DrawPie(pen,rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height(),startAngle, sweepAngle);
    }
    
    public void DrawPie(Pen pen, RectangleF rect, float startAngle, float sweepAngle) {
 	   DrawPie(pen,rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height(),startAngle, sweepAngle);
    }
    
    public void DrawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
 	   if (pen== null)
 	       throw new ArgumentNullException("pen");
 	   if(printmode) {
 		  // These are the parameters, not the fields of the same name. The int cast truncates, so
 		  // a width of 100 becomes 71, not 71.43. Only the size shrinks; x and y are left as they
 		  // are.
 		  width = (int)(width / 1.4);
         height = (int)(height / 1.4);
 	   }
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   // With scale factors 2 and 3 and pen width 4, the larger factor gives a width of 12.
     	   wid=(float)(max*wid);
       }  	   
 	   penline pline=new penline(pen,Value);
 	   DashStyle DashFlag=pen.get_DashStyle();
 	   if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
 	   }
 	   float[] dashpatt=pen.get_DashPattern(); 
       // A dash pattern is applied after the dash style, so when both are set the pattern wins.
       if(dashpatt!=null){
    	   myStroke=pline.drawDashPattern(wid,dashpatt);
       }
       pline.dealpen(_component);
 	   // With no pen color, Value keeps whatever color it last had.
 	   if (pen.get_Color()!=null)g2d.setColor(pen.get_Color().Value);
 	   g2d.setStroke(myStroke);
 	   // Arc2D angles run counter-clockwise, so both angles are negated to make positive values
 	   // sweep clockwise on screen. For example, start 30 and sweep 90 become -30 and -90, an arc
 	   // from 30° to 120° below the x axis.
 	   Arc2D arc = new Arc2D.Float(x+Xoffset, y+Yoffset, width, height, -startAngle, -sweepAngle, Arc2D.PIE); 
 	   g2d.draw(arc);
    }
   
    /**
     * The integer overload widens every argument to float and uses the float version.
     */
    public void DrawPie(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
 	   DrawPie(pen, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
    }
 
    public void DrawPolygon(Pen pen, point[] points) {
 	   if (pen== null) throw new ArgumentNullException("pen");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   // Unlike DrawPie, half the larger factor is subtracted. Scale factors 2 and 3 with pen
     	   // width 4 give 3*4 - 1.5 = 10.5.
     	   wid=(float)(max*wid-max/2);
       }  
 	   penline pline=new penline(pen,Value);
 	   DashStyle DashFlag=pen.get_DashStyle();
 	   if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
 	   }
 	   float[] dashpatt=pen.get_DashPattern(); 
       if(dashpatt!=null){
    	   myStroke=pline.drawDashPattern(wid,dashpatt);
       }
       pline.dealpen(_component);
 	   if (pen.get_Color()!=null)g2d.setColor(pen.get_Color().Value);
 	   g2d.setStroke(myStroke);
 	   // Even-odd winding leaves overlapping regions of a self-intersecting polygon unfilled. The
 	   // point count is the initial capacity.
 	   GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,points.length);  
 	   // This needs at least one point; points[0] is read without a length check.
 	   polygon.moveTo((float)points[0].get_X()+Xoffset,(float)points[0].get_Y()+Yoffset); 
 	   for (int index = 1; index < points.length; index++) { 
 	     polygon.lineTo((float)points[index].get_X()+Xoffset,(float)points[index].get_Y()+Yoffset); 
 	   }
 	   // closePath adds the final edge from the last point back to the first.
 	   polygon.closePath(); 
 	   g2d.draw(polygon);
    }
    
    public void DrawPolygon(Pen pen, PointF[] points) {
 	   if (pen== null) throw new ArgumentNullException("pen");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   wid=(float)(max*wid-max/2);
       }  
 	   penline pline=new penline(pen,Value);
 	   DashStyle DashFlag=pen.get_DashStyle();
 	   if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
 	   }
 	   float[] dashpatt=pen.get_DashPattern(); 
       if(dashpatt!=null){
    	   myStroke=pline.drawDashPattern(wid,dashpatt);
       }
       pline.dealpen(_component);
 	   if (pen.get_Color()!=null)g2d.setColor(pen.get_Color().Value);
 	   g2d.setStroke(myStroke);
 	   GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,points.length);  
 	   polygon.moveTo(points[0].get_X()+Xoffset,points[0].get_Y()+Yoffset); 
 	   for (int index = 1; index < points.length; index++) { 
 	     polygon.lineTo(points[index].get_X()+Xoffset,points[index].get_Y()+Yoffset); 
 	   }
 	   polygon.closePath(); 
 	   g2d.draw(polygon);
    }
    
    public void DrawRectangles(Pen pen, rectangle[] rects) {
 	   if (pen== null) throw new ArgumentNullException("pen");
 	   if (rects==null) throw new ArgumentNullException("rects","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   wid=(float)(max*wid-max/2);
       }  
 	   penline pline=new penline(pen,Value);
 	   DashStyle DashFlag=pen.get_DashStyle();
 	   if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
 	   }
 	   float[] dashpatt=pen.get_DashPattern(); 
       if(dashpatt!=null){
    	   myStroke=pline.drawDashPattern(wid,dashpatt);
       }
       pline.dealpen(_component);
 	   if (pen.get_Color()!=null)g2d.setColor(pen.get_Color().Value);
 	   g2d.setStroke(myStroke);
 	   for(int i=0;i<rects.length;i++) {
 	       // Only the corner is shifted by the offsets; width and height are used as given.
 	       Rectangle2D rect=new Rectangle2D.Float((float)rects[i].get_X()+Xoffset,(float)rects[i].get_Y()+Yoffset,rects[i].get_Width(),rects[i].get_Height());
 	       g2d.draw(rect);  
 	   }	      
    }

    public void DrawRectangles(Pen pen, RectangleF[] rects) {
 	   if (pen== null) throw new ArgumentNullException("pen");
 	   if (rects==null) throw new ArgumentNullException("rects","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   wid=(float)(max*wid-max/2);
       }  
 	   penline pline=new penline(pen,Value);
 	   DashStyle DashFlag=pen.get_DashStyle();
 	   if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
 	   }
 	   float[] dashpatt=pen.get_DashPattern(); 
       if(dashpatt!=null){
    	   myStroke=pline.drawDashPattern(wid,dashpatt);
       }
       pline.dealpen(_component);
 	   if (pen.get_Color()!=null)g2d.setColor(pen.get_Color().Value);
 	   g2d.setStroke(myStroke);
 	   for(int i=0;i<rects.length;i++) {
 	     Rectangle2D rect=new Rectangle2D.Float(rects[i].get_X()+Xoffset,rects[i].get_Y()+Yoffset,rects[i].get_Width(),rects[i].get_Height());     
 	     g2d.draw(rect);  
 	   }    
    }
    
    public void FillClosedCurve(Brush brush, point[] points) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
 	   int len = points.length;
 	   // Fewer than three points cannot enclose an area, so nothing is filled. The brush has
 	   // already been handed to shapebrush by this point.
 	   if (len < 3) {
 			return;
 	   }
 	  // Non-zero winding fills every area the curve encloses, including overlaps.
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path);
    }

    public void FillClosedCurve(Brush brush, PointF[] points) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
 	   int len = points.length;
 	   if (len < 3) {
 			return;
 	   }
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path);
    }
    
    public void FillClosedCurve(Brush brush, point[] points, FillMode fillmode) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
       int len = points.length;
 	   if (len < 3) {
 			return;
 	   }
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path); 
    }
    
    public void FillClosedCurve(Brush brush, PointF[] points, FillMode fillmode) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
       int len = points.length;
 	   if (len < 3) {
 			return;
 	   }
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path); 
    }
    
    public void FillClosedCurve(Brush brush, point[] points, FillMode fillmode, float tension) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
       int len = points.length;
 	   if (len < 3) {
 			return;
 	   }
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path); 
    }
    
    public void FillClosedCurve(Brush brush, PointF[] points, FillMode fillmode, float tension) {
 	   if (brush== null) throw new ArgumentNullException("brush");
 	   if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
       int len = points.length;
 	   if (len < 3) {
 			return;
 	   }
 	  GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);
 	  sb.fill_Curve(points,path);
 	  path.closePath();
 	  g2d.fill(path);  
    }
    
	public void FillEllipse(Brush brush, rectangle rect) {
        FillEllipse(brush, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }
   
    public void FillEllipse(Brush brush, RectangleF rect) {	
 	   FillEllipse(brush, rect.get_X(),rect.get_Y(),rect.get_Width(),rect.get_Height());
    }
   
    public void FillEllipse(Brush brush, float x, float y, float width, float height) {
 	   if(brush==null) throw new ArgumentNullException("brush");
 	  if(printmode) {
 		  // The float cast keeps the fraction, so a width of 100 becomes 71.43. The x and y values
 		  // are not scaled.
 		  width = (float)(width / 1.4);
          height = (float)(height / 1.4);
 	  }
 	  Graphics2D g2d=(Graphics2D)Value;
 	  shapebrush sb=new shapebrush(brush,g2d);
 	  sb.brushDeal(_component);
 	  Ellipse2D ellipse=new Ellipse2D.Float(x+Xoffset,y+Yoffset,width,height);
      if(!region.area.isEmpty()) g2d.setClip(region.area);
 	  g2d.fill(ellipse); 	  
    }
      
    public void FillEllipse(Brush brush, int x, int y, int width, int height) {
 	   	FillEllipse(brush, (float)x, (float)y, (float)width, (float)height);
    }
    
    public void FillPath(Brush brush, GraphicsPath path){
 	   if (brush== null)throw new ArgumentNullException("brush");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   Graphics2D g2=null;
 	   if(_component!=null) {
 		   // Without a component, the width and height fields size the off-screen image, so they
 		   // must be set before FillPath is used that way.
 		   g2=createGraphics2D(_component.getBounds().width,_component.getBounds().height,brush);
 	   } else {
 		   g2=createGraphics2D(width,height,brush);
 	   }
 	   // The path fills in image coordinates; the offsets are added by drawImage below.
 	   g2.fill(path.getValue());
 	   g2.dispose();
       if(bimg!=null) g2d.drawImage(bimg,Xoffset,Yoffset,_component);
    }
    
    private Raster raster=null;
    // reuses the off-screen image while its size is unchanged, restoring its saved contents
    private Graphics2D createGraphics2D(int w, int h,Brush brush) {
        Graphics2D g2 = null;
    	if(bimg!=null&&bimg.getWidth()==w&&bimg.getHeight()==h) {
    		bimg.setData(raster);
    	} else {
    		bimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    		// getData returns a copy taken while the new image is still fully transparent.
    		// Restoring it later wipes the previous shape, so each call composites only the newest
    		// path over Value.
    		raster=bimg.getData();
    	}
    	g2 = bimg.createGraphics();
    	shapebrush sb=new shapebrush(brush,g2);
    	sb.brushDeal(_component);
    	return g2;
    }
    
    private Graphics2D createGraphics2Dpen(int w, int h,Pen pen) {
        Graphics2D g2 = null;
    	if(bimg!=null&&bimg.getWidth()==w&&bimg.getHeight()==h) {
    		// This shares bimg and its blank snapshot with createGraphics2D, so a fill and a draw
    		// at the same size reuse one image.
    		bimg.setData(raster);
    	} else {
    		bimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    		raster=bimg.getData();
    	}
    	g2 = bimg.createGraphics();
 	    float wid =pen.get_Width();
 	    // Butt caps and round joins apply only to paths drawn through DrawPath. The other Draw
 	    // methods use BasicStroke's default caps and joins.
 	    BasicStroke myStroke=new BasicStroke(wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_ROUND);
        if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
      	   double sX = pen.scaleTransformX;
      	   double sY = pen.scaleTransformY;
      	   double max = java.lang.Math.max(sX,sY);
      	   wid=(float)(max*wid-max/2);
        }  
  	    penline pline=new penline(pen,Value);
  	    DashStyle DashFlag=pen.get_DashStyle();
  	    if(DashFlag!=null){
			myStroke=pline.drawDashStyle(wid,DashFlag);
  	    }
	    float[] dashpatt=pen.get_DashPattern(); 
        if(dashpatt!=null){
    	    myStroke=pline.drawDashPattern(wid,dashpatt);
        }
        pline.dealpen(_component);
        if (pen.get_Color()!=null)g2.setColor(pen.get_Color().Value);
        g2.setStroke(myStroke);
    	return g2;
    }
    
    public void FillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
 	   if (brush== null)throw new ArgumentNullException("brush");
 	   Graphics2D g2d=(Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
 	   // Angles are negated here as in DrawPie, so positive sweeps run clockwise on screen.
 	   Arc2D arc = new Arc2D.Float(x+Xoffset, y+Yoffset, width, height, -startAngle, -sweepAngle, Arc2D.PIE);
 	   g2d.fill(arc); 
    }
    
    public void FillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
 	   FillPie(brush, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
    }
    
    public void FillPie(Brush brush, rectangle rect, float startAngle, float sweepAngle) {
 	   FillPie(brush, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height(),startAngle, sweepAngle);
    }
    
    public void FillPolygon(Brush brush, point[] points) {
 	  if (brush== null) throw new ArgumentNullException("brush");
 	  if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	  Graphics2D g2d=(Graphics2D)Value;
 	  shapebrush sb=new shapebrush(brush,g2d);
 	  sb.brushDeal(_component);
 	  // With even-odd winding, areas a self-intersecting outline covers twice stay unfilled.
 	  GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,points.length);  
 	  // This needs at least one point, as in DrawPolygon.
 	  polygon.moveTo((float)points[0].get_X()+Xoffset,(float)points[0].get_Y()+Yoffset); 
 	  for (int index = 1; index < points.length; index++) { 
 	      polygon.lineTo((float)points[index].get_X()+Xoffset,(float)points[index].get_Y()+Yoffset); 
 	  }
 	  polygon.closePath(); 
 	  g2d.fill(polygon);
    }
    
 }
