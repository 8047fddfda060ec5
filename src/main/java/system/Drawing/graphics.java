/*
 * Wraps an AWT Graphics, held in Value, behind a drawing API of many overloads for images, lines
 * with caps, rectangles, text, arcs, curves, polygons, fills, clipping and transforms; most
 * overloads convert their arguments and delegate to one working overload per family. Drawing
 * coordinates get Xoffset and Yoffset added, which the component constructor derives from the root
 * pane and menu bar, and sizes are divided by 1.4 when printmode is set. A matrix given to
 * set_Transform waits in matrix with transFlag raised until a drawing call that consumes it
 * applies it and clears the flag. FillPath and DrawPath render into the shared off-screen bimg and
 * composite it onto Value, while the region field feeds DrawLine, FillEllipse, DrawPath and
 * get_ClipBounds.
 */
package system.Drawing;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.image.BufferedImage;

import javax.swing.JMenuBar;
import javax.swing.JRootPane;
import javax.swing.RootPaneContainer;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Drawing.Drawing2D.CompositingMode;
import system.Drawing.Drawing2D.CompositingQuality;
import system.Drawing.Drawing2D.InterpolationMode;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.PixelOffsetMode;
import system.Drawing.Drawing2D.SmoothingMode;
import system.Drawing.Imaging.ImageAttributes;
import system.Drawing.Imaging.ImageFormat;
import system.Drawing.Text.TextRenderingHint;
import system.IAsyncResult;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import java.awt.BasicStroke;
import java.awt.geom.Ellipse2D;
import java.awt.geom.Line2D;
import system.ArgumentException;
import system.Drawing.Drawing2D.AdjustableArrowCap;
import system.Drawing.Drawing2D.CustomLineCap;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.LineCap;
import system.Drawing.Drawing2D.LineJoin;
import java.awt.FontMetrics;
import java.awt.RenderingHints;
import java.awt.Shape;
import java.awt.font.FontRenderContext;
import java.awt.font.LineBreakMeasurer;
import java.awt.font.TextAttribute;
import java.awt.font.TextLayout;
import java.awt.geom.Rectangle2D;
import java.text.AttributedCharacterIterator;
import java.text.AttributedString;
import java.awt.font.LineMetrics;
import java.awt.geom.Arc2D;
import java.awt.geom.CubicCurve2D;
import system.Drawing.Drawing2D.CombineMode;
import system.Drawing.Drawing2D.MatrixOrder;
import system.string;
import utils.ByrefPtr;
import java.awt.Image;
import system.Drawing.Drawing2D.FillMode;
import java.awt.image.Raster;
import java.awt.Rectangle;
import java.awt.geom.Area;
import system.Drawing.Drawing2D.CoordinateSpace;
import system.Drawing.Drawing2D.FlushIntention;
import system.Drawing.Drawing2D.GraphicsContainer;
import system.Drawing.Drawing2D.GraphicsState;
import system.Drawing.Imaging.EmfPlusRecordType;
import system.Drawing.Imaging.Metafile;
import system.Drawing.Imaging.PlayRecordCallback;

/**
 * Most methods cast Value to Graphics2D for strokes, shapes, transforms and text layout, so the
 * Graphics handed in needs to be a Graphics2D; a plain Graphics fails with ClassCastException at
 * the first such call.
 */
public class graphics extends MarshalByRefObject implements IDisposable
{
	/**
	 * Callback type that several DrawImage overloads accept; each of those overloads forwards to a
	 * simpler overload without passing it on, so nothing in this class invokes it.
	 */
	public static class DrawImageAbort extends MulticastDelegate
	{
		/**
		 * Holds the same string as the outer class's AN_iNET.
		 */
		public static final String AN_iNET = "system.drawing";
		
	    public DrawImageAbort()
	    {
	    	
	    }

	    /**
	     * Binds the delegate to a target object and a reflected method through MulticastDelegate.
	     */
	    public DrawImageAbort(Object target, MethodInfo method)
	    {
	        super(target, method);
	    }

	    /**
	     * Returns null for every call, so there is never an IAsyncResult to hand to EndInvoke.
	     */
	    public IAsyncResult BeginInvoke(int callbackdata, AsyncCallback callback, Object obj)
	    {
	        return null;
	    }

	    /**
	     * Returns false for any result.
	     */
	    public boolean EndInvoke(IAsyncResult result)
	    {
	        return false;
	    }

	    /**
	     * Returns false whatever callbackdata is, without calling the bound method.
	     */
	    public boolean Invoke(int callbackdata)
	    {
	        return false;
	    }
	}

    public static final String AN_iNET = "system.drawing";

    /**
     * Target of all drawing. It is public, so callers can swap it directly, but setGraphics also
     * resets the stored rendering settings when it retargets. Dispose sets it to null, after which
     * drawing calls fail with NullPointerException.
     */
    public Graphics Value;
    /**
     * Optional component. It is the ImageObserver for images whose format is neither Bmp nor Icon,
     * the holder of the background that Clear changes, the size source for the off-screen buffer,
     * and the argument passed to the pen and brush helpers. It is null unless the component
     * constructor ran.
     */
    private Component _component = null;
    
    /**
     * Added to caller x coordinates by most drawing, image and rectangle-clip calls. Only the
     * component constructor assigns it, so it stays zero for a graphics built from a bare Graphics
     * or by FromImage.
     */
    private int Xoffset = 0;
    /**
     * Vertical counterpart of Xoffset; for a root pane container it also includes the menu bar
     * height.
     */
    private int Yoffset = 0;
    /**
     * Clip region of this wrapper, separate from Value's own clip. get_Clip and set_Clip read and
     * replace it, get_ClipBounds reports its bounds, and DrawLine, FillEllipse and DrawPath
     * install its area on Value when the area is not empty. The SetClip overloads change Value's
     * clip and leave this field alone.
     */
    private Region region = new Region();
    /**
     * This field and the ones through textRenderingHint are stored and returned by their
     * accessors; no drawing code in this class reads them. setGraphics restores these same
     * starting values.
     */
    private CompositingMode compositingMode = new CompositingMode(0L);
    private CompositingQuality compositingQuality = new CompositingQuality(0L);
    private InterpolationMode interpolationMode = new InterpolationMode(3L);
    private float pageScale = 1;
    private GraphicsUnit graphicsUnit = new GraphicsUnit(2L);
    private PixelOffsetMode pixelOffsetMode = new PixelOffsetMode(0);
    /**
     * Rendering origin handed out by get_RenderingOrigin; the getter and setter pass the object
     * itself, not a copy.
     */
    private point points = new point();
    private SmoothingMode smoothingMode = new SmoothingMode(3L);
    private int textContrast = 4;
    private TextRenderingHint textRenderingHint = new TextRenderingHint(0L);

    /**
     * Matrix from set_Transform, not applied when set. The next DrawImage(image,int,int),
     * DrawLine(Pen,float,...) or FillRectangle(Brush,float,...) concatenates it onto Value for all
     * later drawing, while DrawRectangle(Pen,float,...) transforms only its own rectangle; each of
     * them clears transFlag.
     */
    private Matrix matrix = new Matrix();
    /**
     * Off-screen ARGB buffer shared by FillPath and DrawPath. createGraphics2D and
     * createGraphics2Dpen create or reset it, the shape is drawn into it, and it is then
     * composited onto Value at the offsets. setGraphics clears it to the component background.
     */
    private BufferedImage bimg;
    /**
     * Set on each pass of the DrawLines loop, so after a loop that ran it is true and the end cap
     * is drawn at the last point.
     */
    private boolean lastlineFlag = false;
    /**
     * True from set_Transform until a drawing call consumes matrix; clearing it there keeps the
     * matrix from being applied twice.
     */
    private boolean transFlag = false;
    /**
     * Image that FromImage drew into; get_VisibleClipBounds reports its size.
     */
    private image gimage;
    
    /**
     * When true, the sized DrawImage, DrawRectangle, FillRectangle, DrawArc, DrawEllipse, DrawPie
     * and FillEllipse divide width and height by 1.4, and DrawString draws with fn1.deriveFont().
     */
    public boolean printmode = false;
    /**
     * Set to true by the sized DrawImage in print mode; nothing in this class reads it.
     */
    public boolean use_g = false;
    /**
     * Surface width used when there is no component: Clear fills from 0 to this width and
     * FillPath/DrawPath size their buffer from it. It is zero unless the sized constructor or
     * FromImage sets it.
     */
    public int width = 0;
    /**
     * Surface height, used in the same places as width.
     */
    public int height = 0;

    /**
     * Creates a wrapper with no target; Value must be assigned, or setGraphics called, before any
     * drawing.
     */
    public graphics()
    {
    	
    }

    /**
     * Remoting proxy constructor; rp goes to MarshalByRefObject and Value stays null.
     */
    public graphics(TransparentProxy rp)
    {
        super(rp);
    }

    /**
     * Wraps Value with zero offsets, no component and zero width and height, so Clear fills an
     * empty area and FillPath or DrawPath ask BufferedImage for a zero-size buffer, which it
     * rejects with IllegalArgumentException.
     */
    public graphics(Graphics Value)
    {
        this.Value = Value;
    }

    /**
     * Records a surface size for code paths without a component; FromImage uses this constructor
     * with the image's width and height.
     */
    public graphics(Graphics Value, int width, int height)
    {
        this.Value = Value;
        this.width = width;
        this.height = height;
    }
    
    /**
     * Keeps the component for image observation, backgrounds and buffer sizing and works out the
     * drawing offsets once; a component that is not a RootPaneContainer leaves both offsets at
     * zero.
     */
    public graphics(Graphics Value, Component component)
    {
        this.Value = Value;
        this._component = component;
        
        // shift drawing below the root pane origin and any menu bar
        if(_component instanceof RootPaneContainer)  {
            // The offsets are read once here, so a later move of the root pane or a change of menu
            // bar does not reach the drawing.
            JRootPane rootp = ((RootPaneContainer)_component).getRootPane(); 
            JMenuBar menubar = rootp.getJMenuBar(); 
            if(menubar != null) { 
                // Example: a root pane at (0, 22) in its container with a 20-pixel menu bar gives
                // Xoffset 0 and Yoffset 42, so a call drawing at (10, 10) lands at (10, 52) on
                // Value.
                Xoffset = rootp.getX(); 
                Yoffset = rootp.getY() + menubar.getHeight(); 
            } 
            else { 
                Xoffset = rootp.getX(); 
                Yoffset = rootp.getY(); 
            } 
        }
        
    }

    /**
     * Retargets to a new Graphics and resets the stored rendering settings to their starting
     * values. Offsets, the clip region, the pending matrix and printmode are kept.
     */
    public void setGraphics(Graphics Value)
    {
        this.Value = Value;
        compositingMode = new CompositingMode(0L);
        compositingQuality = new CompositingQuality(0L);
        interpolationMode = new InterpolationMode(3L);
        pageScale = 1;
        graphicsUnit = new GraphicsUnit(2L);
        pixelOffsetMode = new PixelOffsetMode(0);
        smoothingMode = new SmoothingMode(3L);
        textContrast = 4;
        textRenderingHint = new TextRenderingHint(0L);
        
        // An existing off-screen buffer is cleared so the next FillPath or DrawPath does not
        // composite old shapes; the clearing reads _component's background and bounds.
        if(bimg!=null){
        	Graphics2D g2 = bimg.createGraphics();
        	g2.setBackground(_component.getBackground());
			// clearRect paints with the background colour just set on g2, over the component's
			// full width and height.
			g2.clearRect(0,0,_component.getBounds().width,_component.getBounds().height);
		}
        
        
    }

    /**
     * With a component nothing is painted here: the backgrounds change and the result shows when
     * the component repaints. Without one, the area 0,0,width,height is filled on Value and
     * Value's current colour is left set to co.
     */
    public void Clear(color co)
    {
    	// A RootPaneContainer's content pane gets the colour as well as the container itself.
    	if(_component instanceof RootPaneContainer) {
    		((RootPaneContainer)_component).getContentPane().setBackground(co.Value);
    	}
    	if(_component != null) {
    		_component.setBackground(co.Value);
    	} else {
	        Value.setColor(co.Value);
	    	Value.fillRect(0,0,width,height);
    	}
    }

    /**
     * width and height are ignored; the image is drawn at its natural size through
     * DrawImage(image,int,int).
     */
    public void DrawImageUnscaled(image ima, int x, int y, int width, int height)
    {
        this.DrawImage(ima, x, y);
    }

    /**
     * Only the rectangle's position is used; its size is ignored.
     */
    public void DrawImageUnscaled(image ima, rectangle rect)
    {
        this.DrawImage(ima, rect.get_X(), rect.get_Y());
    }

    public void DrawImageUnscaled(image ima, int x, int y)
    {
        this.DrawImage(ima, x, y);
    }

    /**
     * Delegates with the point's coordinates to the natural-size overload.
     */
    public void DrawImageUnscaled(image ima, point poi)
    {
        this.DrawImage(ima, poi.get_X(), poi.get_Y());
    }

    public void DrawImage(image ima, int x, int y)
    {
        if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
        // The format name picks the ImageObserver: Bmp and Icon images are drawn with none, and
        // any other format passes _component so the component is notified as image data arrives.
        ImageFormat imageFormat = ((ima.get_RawFormat()));
        String TypeFlag = imageFormat.ToString();
        Graphics2D g2d = (Graphics2D)Value;

        // The pending matrix is concatenated onto Value's transform, so it stays in effect for all
        // later drawing on Value, not just this image.
        if(transFlag == true)
        {
        	g2d.transform(matrix.value);
        	transFlag = false;
        }
        
        if(TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
	        g2d.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, null);
        }
        else
        {
        	g2d.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, _component);
        }
    }
    /**
     * Positions the image through a translation transform, so fractional coordinates such as 10.5
     * are kept instead of truncated. Unlike the int overload it leaves a pending set_Transform
     * matrix unapplied, and an image whose value is null draws nothing.
     */
    public void DrawImage(image ima, float x, float y)
    {
        if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
        Graphics2D g2d = ((Graphics2D)Value);	
        
        AffineTransform at = AffineTransform.getTranslateInstance(x+Xoffset, y+Yoffset);
        
        ImageFormat imageFormat = ((ima.get_RawFormat()));
        String TypeFlag = imageFormat.ToString();
        
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
	        if(ima.getValue() != null){
	        	g2d.drawImage(ima.getValue(), at, null);
	        }
        }
       
        else
        {
        	if(ima.getValue() != null){	
        		g2d.drawImage(ima.getValue(), at, _component);
        		
        	}
        } 
    }

    public void DrawImage(image ima, point pt)
    {
        this.DrawImage(ima, pt.get_X(), pt.get_Y());
    }

    /**
     * Scales the whole image into width by height at the shifted position.
     */
    public void DrawImage(image ima, int x, int y, int width, int height)
    {
        if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
        ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
        // print output is scaled down
       if(printmode)
  {
	   // Example: 140 by 70 becomes 100 by 50, and because the int cast truncates, 141 also
	   // becomes 100.
	   width = (int) (width /1.4);
	   height = (int) (height/1.4);
	   use_g = true;
  }
    
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, width, height, null);
        	
        }
        else
        {
        	
        	Value.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, width, height, _component);
        }
        
       
    }
    
    /**
     * srcUnit, imageAttr and callback are dropped; drawing goes through the seven-argument
     * source-window overload.
     */
    public void DrawImage(
            image ima, 
            rectangle destRect, 
            int srcx, 
            int srcy, 
            int srcwidth, 
            int srcheight, 
            GraphicsUnit srcUnit, 
            ImageAttributes imageAttr, 
            graphics.DrawImageAbort callback)
        {
            this.DrawImage(ima, destRect, srcx, srcy, srcwidth, srcheight, srcUnit);
        }

    /**
     * Delegates to the float-position overload, keeping fractional coordinates.
     */
    public void DrawImage(image ima, PointF pf)
    {
        this.DrawImage(ima, pf.get_X(), pf.get_Y());
    }

    /**
     * Draws scaled into the rectangle through the sized int overload.
     */
    public void DrawImage(image ima, rectangle rect)
    {
        this.DrawImage(ima, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }

    /**
     * Each value is truncated by the int cast, e.g. 10.9 becomes 10, before the sized int overload
     * draws.
     */
    public void DrawImage(image ima, float x, float y, float width, float height)
    {
        this.DrawImage(ima, (int)x, (int)y, (int)width, (int)height);
    }

    /**
     * imageAttr is not read; the drawing is that of the seven-argument source-window overload.
     */
    public void DrawImage(image ima, rectangle destRect, int srcx, int srcy, int srcwidth, int srcheight, GraphicsUnit srcUnit, ImageAttributes imageAttr)
    {
        this.DrawImage(ima, destRect, srcx, srcy, srcwidth, srcheight, srcUnit);
    }

    /**
     * imageAttr, callback and callbackData are not read.
     */
    public void DrawImage(image ima, rectangle destRect, int srcx, int srcy, int srcwidth, int srcheight, 
    		GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, IntPtr callbackData)
    {
        this.DrawImage(ima, destRect, srcx, srcy, srcwidth, srcheight, srcUnit);
    }

    /**
     * Draws the whole image into the parallelogram given by three points, point 0 being the corner
     * shared by the edges to points 1 and 2. The image is stretched over the axis-aligned box from
     * point 0 to the computed fourth corner and cut to the parallelogram by a clip, so a skewed
     * parallelogram shows a clipped image rather than a sheared one.
     */
    public void DrawImage(image ima, PointF[] destPoints)
    {
    	if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
    	ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
        
        // The source is the full image, from (0, 0) to its width and height.
        RectangleF srcRect = new RectangleF(0,0,ima.get_Width(),ima.get_Height());
        
        // destPoints needs at least three entries; only the first three are read, and their
        // coordinates are truncated to int.
        int dx0 = (int) destPoints[0].x;
        int dy0 = (int) destPoints[0].y;
        int dx1 = (int) destPoints[1].x;
        int dy1 = (int) destPoints[1].y;
        int dx2 = (int) destPoints[2].x;
        int dy2 = (int) destPoints[2].y;
        // fourth corner of the parallelogram
        int dx3 = dx1 + dx2 - dx0;
        int dy3 = dy1 + dy2 - dy0;

        int sx0 = (int) srcRect.x;
        int sy0 = (int) srcRect.y;
        int sx1 = (int) (sx0+srcRect.width);
        int sy1 = (int) (sy0+srcRect.height);
        // Example: (0,0), (100,0), (0,50) give fourth corner (100,50), so the path is a 100 by 50
        // rectangle and the image is scaled to that size.
        GeneralPath path=new GeneralPath();  
        path.moveTo(dx0, dy0); 
        path.lineTo(dx1, dy1); 
        path.lineTo(dx3, dy3); 
        path.lineTo(dx2, dy2); 
        path.closePath();  
        // The path is shifted as a whole; dx3 and dy3 are shifted separately below because
        // drawImage takes them as device corners.
        path.transform(AffineTransform.getTranslateInstance(Xoffset, Yoffset));
        dx3 += Xoffset;
        dy3 += Yoffset;
        // This replaces Value's clip and is still in force after the call, so later drawing on
        // Value is limited to the parallelogram until ResetClip or a SetClip overload changes it.
        Value.setClip(path); 
        
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), dx0+Xoffset, dy0+Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), dx0+Xoffset, dy0+Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, _component);
        }
    }
    
    /**
     * imageAttr and callback are not read; drawing is that of the four-argument PointF overload.
     */
    public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback)
    {
        this.DrawImage(ima, destPoints, srcRect, srcUnit);
    }

    /**
     * Same parallelogram drawing as the PointF overload, with int coordinates used as given.
     */
    public void DrawImage(image ima, point[] destPoints)
    {
    	if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
    	ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
        
        rectangle srcRect = new rectangle(0,0,ima.get_Width(),ima.get_Height());
        
        int dx0 = destPoints[0].x;
        int dy0 = destPoints[0].y;
        int dx1 = destPoints[1].x;
        int dy1 = destPoints[1].y;
        int dx2 = destPoints[2].x;
        int dy2 = destPoints[2].y;
        // fourth corner of the parallelogram
        int dx3 = dx1 + dx2 - dx0;
        int dy3 = dy1 + dy2 - dy0;

        int sx0 = srcRect.x;
        int sy0 = srcRect.y;
        int sx1 = sx0+srcRect.width;
        int sy1 = sy0+srcRect.height;
        GeneralPath path=new GeneralPath();  
        path.moveTo(dx0, dy0); 
        path.lineTo(dx1, dy1); 
        path.lineTo(dx3, dy3); 
        path.lineTo(dx2, dy2); 
        path.closePath();  
        path.transform(AffineTransform.getTranslateInstance(Xoffset, Yoffset));
        dx3 += Xoffset;
        dy3 += Yoffset;
        Value.setClip(path); 
        
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), dx0+Xoffset, dy0+Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), dx0+Xoffset, dy0+Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, _component);
        }
    }

    /**
     * Copies the srcRect part of the image at 1:1 scale to (x, y); srcUnit is not read.
     */
    public void DrawImage(image ima, float x, float y, RectangleF srcRect, GraphicsUnit srcUnit)
    {
    	if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
    	
    	
    	ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
    	
        // Example: srcRect (10, 10, 30, 20) drawn at (5, 5) with zero offsets maps source corners
        // (10,10)-(40,30) onto destination corners (5,5)-(35,25); each float is truncated on its
        // own.
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), (int)(x+Xoffset), (int)(y+Yoffset), 
        			(int)(x+Xoffset+srcRect.get_Width()), (int)(y+Yoffset+srcRect.get_Height()), 
        			(int)srcRect.get_X(),(int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), (int)(x+Xoffset), (int)(y+Yoffset), 
        			(int)(x+Xoffset+srcRect.get_Width()), (int)(y+Yoffset+srcRect.get_Height()), 
        			(int)srcRect.get_X(),(int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(),  _component);
        }
    }
    /**
     * Int version of the 1:1 source-window draw.
     */
    public void DrawImage(image ima, int x, int y, rectangle srcRect, GraphicsUnit srcUnit)
    {
    	if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
    	
    	
    	ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
    	
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, 
        			x+Xoffset+srcRect.get_Width(), y+Yoffset+srcRect.get_Height(), 
        			srcRect.get_X(),srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, 
        			x+Xoffset+srcRect.get_Width(), y+Yoffset+srcRect.get_Height(), 
        			srcRect.get_X(),srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(),  _component);
        }
    }

    /**
     * imageAttr, callback and callbackData are not read.
     */
    public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData)
    {
        DrawImage(ima, destPoints, srcRect, srcUnit);
    }

    /**
     * Maps srcRect onto destRect, scaling as needed; srcUnit is not read.
     */
    public void DrawImage(image ima, RectangleF destRect, RectangleF srcRect, GraphicsUnit srcUnit)
    {
        if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
        ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
        if (TypeFlag.equals("Bmp"))
        {
        	Value.drawImage(ima.getValue(), (int)(destRect.get_X()+Xoffset), (int)(destRect.get_Y()+Yoffset), 
        			(int)destRect.get_Right(), (int)destRect.get_Bottom(), 
        			(int)srcRect.get_X(), (int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(),  null);
        }
        else if (TypeFlag.equals("Icon"))
        {
        	// Icon images are scaled into destRect's width and height and srcRect is not used.
        	Value.drawImage(ima.getValue(), (int)(destRect.get_X()+Xoffset), (int)(destRect.get_Y()+Yoffset), 
        			(int)(destRect.get_Width()), (int)(destRect.get_Height()), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), (int)(destRect.get_X()+Xoffset), (int)(destRect.get_Y()+Yoffset), 
        			(int)destRect.get_Right(), (int)destRect.get_Bottom(), 
        			(int)srcRect.get_X(), (int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(),  _component);
        }
    }
    /**
     * Int version of the rectangle-to-rectangle draw, with the same Icon special case.
     */
    public void DrawImage(image ima, rectangle destRect, rectangle srcRect, GraphicsUnit srcUnit)
    {
        if (this == null)
        {
            throw new ArgumentNullException("this");
        }
        if (ima == null)
        {
            throw new ArgumentNullException("image");
        }
        
        ImageFormat imageFormat = ima.get_RawFormat();
        String TypeFlag = imageFormat.ToString();
        
        if (TypeFlag.equals("Bmp"))
        {
        	Value.drawImage(ima.getValue(), destRect.get_X()+Xoffset, destRect.get_Y()+Yoffset, 
        			destRect.get_Right(), destRect.get_Bottom(), 
        			srcRect.get_X(), srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(),  null);
        }
        else if (TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), destRect.get_X()+Xoffset, destRect.get_Y()+Yoffset, 
        			destRect.get_Width(), destRect.get_Height(), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), destRect.get_X()+Xoffset, destRect.get_Y()+Yoffset, 
        			destRect.get_Right(), destRect.get_Bottom(), 
        			srcRect.get_X(), srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(),  _component);
        }
    }



	
    
    /// <summary>
    /// 绘制一个三点定变形图像
    /// </summary>
	public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit)
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			// Same parallelogram clip and axis-aligned draw as the three-point overload without
			// srcRect, but the source window starts from srcRect and is widened by the horizontal
			// distance between points 0 and 2.
			ImageFormat imageFormat = ima.get_RawFormat();
			String TypeFlag = imageFormat.ToString();
			
			int dx0 = (int)destPoints[0].x;
			int dy0 = (int)destPoints[0].y;
			int dx1 = (int)destPoints[1].x;
			int dy1 = (int)destPoints[1].y;
			int dx2 = (int)destPoints[2].x;
			int dy2 = (int)destPoints[2].y;
			// Fourth corner of the quad: point 1 plus point 2 minus point 0, so
			// (0,0),(10,0),(0,5) gives (10,5).
			int dx3 = dx1+dx2-dx0;
			int dy3 = dy1+dy2-dy0;
			
			// Example: srcRect (0, 0, 100, 50) with points (0,0), (100,0), (20,50) gives dx2 - dx0
			// = 20, so sx0 = 0 - 10 = -10.
			int sx0 = (int)(srcRect.x - Math.abs((int)((dx2-dx0)*0.5)));;
			int sy0 = (int)srcRect.y;
			
			// Continuing the example, sx1 = -10 + 100 + 21 = 111, so the source window spans x
			// from -10 to 111 while y stays 0 to 50.
			int sx1 = (int)(sx0+srcRect.width+Math.abs((int)((dx2-dx0)*1.05)));;
			int sy1 = (int)(sy0+srcRect.height);
			
			GeneralPath path = new GeneralPath();
			path.moveTo(dx0, dy0);
			path.lineTo(dx1, dy1);
			path.lineTo(dx3, dy3);
			path.lineTo(dx2, dy2);
			path.closePath();
			path.transform(AffineTransform.getTranslateInstance(this.Xoffset, this.Yoffset));
			dx3 += this.Xoffset;
			dy3 += this.Yoffset;
			
			// As in the other three-point overloads, this clip is left on Value after the call.
			Value.setClip(path);
			if (TypeFlag.equals("Bmp")||TypeFlag.equals("Icon"))
			{
				Value.drawImage(ima.getValue(), dx0+this.Xoffset, dy0+this.Yoffset, dx3, dy3, sx0, sy0,sx1,sy1,null);
			}
			else
			{
				Value.drawImage(ima.getValue(), dx0+this.Xoffset, dy0+this.Yoffset, dx3, dy3, sx0, sy0,sx1,sy1,this._component);
			}			
		}
	}
	
	/**
	 * Int version of the srcRect three-point draw; the casts inside the widening work the same,
	 * e.g. dx2 - dx0 = 15 widens by 7 on the left and by 15 on the right.
	 */
	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit)
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			ImageFormat imageFormat = ima.get_RawFormat();
			String TypeFlag = imageFormat.ToString();
			int dx0 = destPoints[0].x;
			int dy0 = destPoints[0].y;
			int dx1 = destPoints[1].x;
			int dy1 = destPoints[1].y;
			int dx2 = destPoints[2].x;
			int dy2 = destPoints[2].y;
			int dx3 = dx1+dx2-dx0;
			int dy3 = dy1+dy2-dy0;
			
			int sx0 = srcRect.x - Math.abs((int)((dx2-dx0)*0.5));;
			int sy0 = srcRect.y;
			
			int sx1 = sx0+srcRect.width+Math.abs((int)((dx2-dx0)*1.05));;
			int sy1 = sy0+srcRect.height;
			
			GeneralPath path = new GeneralPath();
			path.moveTo(dx0, dy0);
			path.lineTo(dx1, dy1);
			path.lineTo(dx3, dy3);
			path.lineTo(dx2, dy2);
			path.closePath();
			path.transform(AffineTransform.getTranslateInstance(this.Xoffset, this.Yoffset));
			dx3 += this.Xoffset;
			dy3 += this.Yoffset;
			
			Value.setClip(path);
			if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
			{
				Value.drawImage(ima.getValue(), dx0 + this.Xoffset, dy0
						+ this.Yoffset, dx3, dy3, sx0, sy0, sx1, sy1, null);
			}
			else
			{
				Value.drawImage(ima.getValue(), dx0 + this.Xoffset, dy0
						+ this.Yoffset, dx3, dy3, sx0, sy0, sx1, sy1,this._component);
			}			
		}
	}
	
	/**
	 * Draws scaled into the float rectangle through the float overload, which truncates each
	 * value.
	 */
	public void DrawImage(image ima, RectangleF rect)
	{
		DrawImage(ima, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}

	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit, ImageAttributes imageAttr) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}

	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,GraphicsUnit srcUnit, ImageAttributes imageAttr,DrawImageAbort callback) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		
		return;
	}
	
	public void DrawImage(image ima, point[] destPoints, rectangle srcRect,
			GraphicsUnit srcUnit, ImageAttributes imageAttr,
			DrawImageAbort callback, int callbackData) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}

	public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect,
			GraphicsUnit srcUnit, ImageAttributes imageAttr) 
	{
		//不支持，返回不进行此参数特殊处理
		DrawImage(ima, destPoints, srcRect, srcUnit);
		return;
	}
	
	public void DrawImage(image ima, rectangle destRect, int srcx, int srcy,
			int srcwidth, int srcheight, GraphicsUnit srcUnit) 
	{
		if(this == null)
		{
			throw new ArgumentNullException("this");
		}
		if(ima == null)
		{
			throw new ArgumentNullException("image");
		}
		else
		{
			// The source window runs from (srcx, srcy) to (srcx + srcwidth, srcy + srcheight),
			// e.g. srcx 10 with srcwidth 30 takes columns 10 to 40; srcUnit is not read.
			ImageFormat imageFormat = ima.get_RawFormat();
			String TypeFlag = imageFormat.ToString();
			if (TypeFlag.equals("Bmp")||TypeFlag.equals("Icon"))
			{
				Value.drawImage(ima.getValue(), destRect.get_X()+this.Xoffset, destRect.get_Y()+this.Yoffset,destRect.get_Right(), destRect.get_Bottom(), srcx, srcy,srcx+srcwidth,srcy+srcheight,null);
			}
			else
			{
				Value.drawImage(ima.getValue(), destRect.get_X()+this.Xoffset, destRect.get_Y()+this.Yoffset,destRect.get_Right(), destRect.get_Bottom(), srcx, srcy,srcx+srcwidth,srcy+srcheight,this._component);
			}						
		}		
	}
	
	/**
	 * Each source value is truncated, e.g. 10.9 becomes 10, before the int overload draws.
	 */
	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit) 
	{
		DrawImage(ima, destRect, (int) srcx, (int) srcy, (int) srcwidth,
				(int) srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs, DrawImageAbort callback) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}

	public void DrawImage(image ima, rectangle destRect, float srcx, float srcy,
			float srcwidth, float srcheight, GraphicsUnit srcUnit,
			ImageAttributes imageAttrs, DrawImageAbort callback,
			IntPtr callbackData) 
	{
		//not support
		DrawImage(ima, destRect, srcx, srcy, srcwidth,
				srcheight, srcUnit);
		return;
	}
	


    /**
     * Draws one line with the pen's width, dashes, scaling, colour and caps. A stroke is chosen
     * first, the line is then shortened for arrow or custom caps and drawn, and after it come the
     * custom start and end caps and four switches that fill standard cap shapes at the ends.
     */
    public void DrawLine(Pen pen, float x1, float y1, float x2, float y2)
    {
        if (pen == null)
            throw new ArgumentNullException("pen");
        Graphics2D g2d = (Graphics2D) Value;

        float wid = pen.get_Width();
        // Base stroke: butt ends, join 0 (JOIN_MITER) and miter limit 2. Later steps replace it,
        // the last that applies winning: dash pattern, then dash style, then the pen's matrix
        // scale, then the pen's scale factors.
        BasicStroke myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT,0,2);
        penline pline = new penline(pen,Value);

        //设置虚线
        float dashOffset = pen.get_DashOffset();
        float[] dashpatt = pen.get_DashPattern();
        if (dashpatt != null)
            myStroke = pline.drawDashPattern(dashpatt,dashOffset);
        //设置虚线样式
        DashStyle DashFlag = pen.get_DashStyle();    
        // A dash style value of 0 leaves the stroke as it is; any other value replaces it,
        // including a stroke built from a dash pattern.
        if (DashFlag.value__ != 0) 
            myStroke = pline.drawDashStyle(DashFlag);
        //设置整体变换
        if (transFlag)
        {
            // The pending matrix is concatenated onto Value and stays for all later drawing.
            g2d.transform(matrix.value);
            transFlag = false;
        }
        // With a pen matrix the width follows its scale: a vertical line (dx 0) uses the x scale,
        // a horizontal one the y scale, and any other the larger scale times width minus that
        // scale. Example with width 4 and scales 2 and 3: vertical 8, horizontal 12, slanted 3 × 4
        // - 3 = 9. These strokes use BasicStroke defaults and drop any dashes.
        if (pen.multiplyTransformMatrix != null)
        {
            double scaleX = pen.multiplyTransformMatrix.value.getScaleX();
            double scaleY = pen.multiplyTransformMatrix.value.getScaleY();
            double max = Math.max(scaleX, scaleY);
            float dx = x2 - x1;
            float dy = y2 - y1;
            if (dx == 0)
            {
                myStroke = new BasicStroke((float)(scaleX * wid));   
            }
            else
            {
                if (dy == 0)
                    myStroke = new BasicStroke((float)(scaleY * wid));
                else
                {
                    pen.multiplyTransformMatrix.Multiply(pen.get_Transform());
                    myStroke = new BasicStroke((float)(max * wid - max));
                }
            }
        }
        // The pen's own scale factors apply the same width rule as the matrix block, replacing its
        // result, but keep butt ends, join 0 and miter limit 2; resetTrans turns this off.
        if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans)
        {
            double sX = pen.scaleTransformX;
            double sY = pen.scaleTransformY;
            double max = Math.max(sX, sY);
            float dx = x2 - x1;
            float dy = y2 - y1;
            if (dx == 0)
                myStroke = new BasicStroke((float)(sX * wid), BasicStroke.CAP_BUTT, 0, 2);
            else
                if (dy == 0)
                    myStroke = new BasicStroke((float)(sY * wid), BasicStroke.CAP_BUTT, 0, 2);
                else
                    myStroke = new BasicStroke((float)(max * wid - max), BasicStroke.CAP_BUTT, 0, 2);
        }

        //设置笔刷图案
        pline.dealpen(_component);
        //设置笔刷颜色
        if (pen.get_Color()!=null)
            g2d.setColor(pen.get_Color().Value);
        //设置画笔的样式和粗细
        g2d.setStroke(myStroke);
        // dree is 90 degrees minus the line's angle from atan of the slope, and a and b are the
        // parts of 1.5 × width used to shorten the line and place arrow caps. On a horizontal line
        // dree is 90 degrees, so a = 1.5 × wid and b = 0; width 2 gives a = 3. The slope is a
        // float division, so a vertical line gives an infinite slope and no exception.
        double dree=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
        double a=1.5*wid*Math.sin(dree);
        double b=1.5*wid*Math.cos(dree);
        LineCap linecap = pen.get_EndCap();
		LineCap lineStartcap = pen.get_StartCap();

		CustomLineCap cuslineStart = pen.get_CustomStartCap();
		CustomLineCap cuslineEnd = pen.get_CustomEndCap();
           
		Line2D line;
        // With no standard cap at either end, the line is shortened only when both custom caps are
        // set. Otherwise end cap 20 pulls the end back by (a, b), else start cap 20 pushes the
        // start forward by (a, b); the end is tested first, so with both at 20 only the end moves.
        if(linecap.value__ == 0 && lineStartcap.value__ == 0)
		{
			if(cuslineStart != null && cuslineEnd != null)
			{
				try
				{
					// An AdjustableArrowCap start cap trims both ends using its own height, width
					// and inset; the end cap object is only checked for null here. A start cap of
					// any other type throws ClassCastException and lands in the base-inset branch.
					AdjustableArrowCap arrawCap1=(AdjustableArrowCap)cuslineStart;
					float hh=wid*arrawCap1.get_Height();
					float ww=wid*arrawCap1.get_Width();
		
					double aa=Math.atan((y2-y1)/(x2-x1));
					double so=hh*Math.cos(aa);
					double sa=hh*Math.sin(aa);
					// hs is the arrow height less the scaled middle inset. Example with width 2,
					// height 3 and inset 1: hh = 6 and hs = 4, so on a horizontal line a filled
					// cap trims 4 from each end.
					double hs=hh-wid*arrawCap1.get_MiddleInset();
					double s1=hs*Math.cos(aa); 
					double s2=hs*Math.sin(aa); 

					// The (int) cast treats any inset below 1, such as 0.5, as zero. Filled arrows
					// trim by hs with an inset and by the full height hh without one; unfilled
					// arrows keep the full line.
					if((int)arrawCap1.get_MiddleInset()!=0)
					{
						if(arrawCap1.get_Filled())
							line = new Line2D.Float((float)(x1+s1+Xoffset),(float)(y1+s2+Yoffset),(float)(x2-s1+Xoffset),(float)(y2-s2+Yoffset));
						else
							line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
					}
					else
					{
						if(!arrawCap1.get_Filled())
							line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
						else
							line = new Line2D.Float((float)(x1+so+Xoffset),(float)(y1+sa+Yoffset),(float)(x2-so+Xoffset),(float)(y2-sa+Yoffset));	
					}
				}	
				catch(ClassCastException exp)
				{
					// Non-arrow caps trim by their base insets: the start by 1.1 × width × start
					// inset and the end by width × end inset along the line. Example with width 2
					// and both insets 1 on a horizontal line: the start moves in 2.2 and the end
					// 2.
					float Startbaseinset = cuslineStart.get_BaseInset();
					float Endbaseinset = cuslineEnd.get_BaseInset();
					if(Startbaseinset == 0 && Endbaseinset == 0)
						line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
					else
					{
						double aa=Math.atan((y2-y1)/(x2-x1));
						float s1 =(float)(1.1*wid*Startbaseinset*Math.cos(aa));
						float s2 = (float)(1.1*wid*Startbaseinset*Math.sin(aa));
						float s3 = (float)(wid*Endbaseinset*Math.cos(aa));
						float s4 = (float)(wid*Endbaseinset*Math.sin(aa));
						line = new Line2D.Float(x1+s1+Xoffset,y1+s2+Yoffset,x2-s3+Xoffset,y2-s4+Yoffset);
					}
				}
			}
			else
				line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
			
		}
        else if(linecap.value__ == 20)
            line = new Line2D.Float(x1+Xoffset,y1+Yoffset,(float)(x2+Xoffset-a),(float)(y2+Yoffset-b));
        else if(lineStartcap.value__ == 20)
            line = new Line2D.Float((float)(x1+Xoffset+a),(float)(y1+Yoffset+b),x2+Xoffset,y2+Yoffset);
        else
            line = new Line2D.Float(x1+Xoffset,y1+Yoffset,x2+Xoffset,y2+Yoffset);
        // Any exception from setting the clip or drawing is swallowed, so a failed draw gives no
        // error and the cap drawing below still runs.
        try
        {
            // The region's area becomes Value's clip and remains so after this call.
            if (!region.area.isEmpty())
                g2d.setClip(region.area);
            g2d.draw(line);
        }
        catch (Exception e) { }

        //绘制自定义起始线帽
        CustomLineCap Startcap = pen.get_CustomStartCap();
        // Custom start cap: an AdjustableArrowCap is drawn as a computed arrow, and any other type
        // falls to the catch and is drawn from its stroke path.
        if(Startcap != null)
        {
			// startCap, endCap and strokePath are read directly from the cap's fields; they
			// decorate the cap's two wing points further down.
			LineCap lcstart = Startcap.startCap;
			LineCap lcend = Startcap.endCap;
			GraphicsPath gpstart = Startcap.strokePath;
			LineCap Startbasecap = Startcap.get_BaseCap();
			LineJoin Startlinejoin = Startcap.get_StrokeJoin();
			float Startwidthscale = Startcap.get_WidthScale();

			GeneralPath path = new GeneralPath();
		
			try
			{
				AdjustableArrowCap arrawCap=(AdjustableArrowCap)Startcap;
				float realHeigh = wid*arrawCap.get_Height();
				float realWidth = wid*arrawCap.get_Width();
				// An unfilled arrow with both dimensions non-zero shrinks each by a third of the
				// width, e.g. width 3 with height and width factors 2 gives 6 - 1 = 5 for both.
				if(!arrawCap.get_Filled() && realHeigh != 0 && realWidth != 0)
				{
					realHeigh = realHeigh - wid/3;
					realWidth = realWidth - wid/3;
				}
				// Zero height with a non-zero width draws a bar across the start point: on a
				// horizontal line aj is 0, so the bar runs vertically from y1 - realWidth/2 to y1
				// + realWidth/2.
				if(realHeigh == 0 && realWidth != 0 && !arrawCap.get_Filled())
				{
					double aj = Math.atan((y2-y1)/(x2-x1));
					double as = 0.5*realWidth*Math.sin(aj);
					double bs = 0.5*realWidth*Math.cos(aj);
					Line2D le = new Line2D.Float((float)(x1+as), (float)(y1-bs), (float)(x1-as), (float)(y1+bs));
					g2d.draw(le);
				}
				// Arrow of height realHeigh and base realWidth with its tip on the start point. On
				// a horizontal line aa = realHeigh, bb = realWidth/2, s = realHeigh and f =
				// -realWidth/2, so height 6 and width 4 put the wings at (x1+6, y1-2) and (x1+6,
				// y1+2).
				if(realHeigh != 0 && realWidth != 0)
				{			
					double aj = Math.atan((y2-y1)/(x2-x1));
					double cj = Math.toRadians(90)-aj;
					double ej = Math.atan(realHeigh/(0.5*realWidth));
					double bj = Math.toRadians(90) - ej+aj;
            
					float aa=(float)(realHeigh/Math.sin(ej)*Math.cos(bj));
					float bb=(float)(realHeigh/Math.sin(ej)*Math.sin(bj));
					float s=(float)(aa+realWidth*Math.cos(cj));
					float f=(float)(bb-realWidth*Math.sin(cj));
					path.moveTo(x1+s,y1+f);
					path.lineTo(x1, y1);
					path.lineTo(x1+aa, y1+bb);
										
					// A filled arrow with a middle inset of at least 1 gets a fourth point on the
					// line at realHeigh minus width × inset from the tip, e.g. (x1+4, y1) for
					// height 6, width 2 and inset 1, giving a notched back.
					if((int)arrawCap.get_MiddleInset()!=0)
					{
						double hs = realHeigh-wid*arrawCap.get_MiddleInset();
						double s1 = hs*Math.cos(aj);
						double s2=hs*Math.sin(aj);
						if(arrawCap.get_Filled())
							path.lineTo((float)(x1+s1),(float)(y1+s2));
					}
					// This square-capped miter stroke is set on Value and stays current for the
					// rest of the call.
					myStroke = new BasicStroke(wid,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER);
					g2d.setStroke(myStroke);
					// Unfilled arrows are outlined as an open path; filled ones are closed and
					// filled.
					if(!arrawCap.get_Filled())
						g2d.draw(path); 
					else    
					{
						path.closePath();
						g2d.fill(path);
					}
				}
			}
			catch(ClassCastException exp)
			{
				// A plain CustomLineCap is drawn from its stroke path scaled by width and width
				// scale; points 0 to 2 of that path are read.
				if(gpstart != null && gpstart.get_PathPoints().length != 0)
				{
					float aa = 0,bb = 0,s = 0,f = 0;
					
					float point0x = Math.abs(gpstart.get_PathPoints()[0].get_X());
					float point0y = Math.abs(gpstart.get_PathPoints()[0].get_Y());
					float point2x = Math.abs(gpstart.get_PathPoints()[2].get_X());
					float point2y = Math.abs(gpstart.get_PathPoints()[2].get_Y());

					// Points 0 and 2 equal in absolute value, e.g. (-2,-2) and (2,-2), mark a
					// symmetric arrow, rebuilt as the same tip-at-start triangle as the adjustable
					// arrow. With point 0 (-2,-2), point 1 (0,0), width 1 and scale 1, realHeigh ≈
					// 1.42 × 2 × 0.7071 ≈ 2.01 and realWidth ≈ 4.02.
					if(point0x ==point2x && point0y==point2y)
					{
						double jj = Math.toRadians(45);
						float realHeigh = (float)(1.42*wid*Startwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X()) * Math.sin(jj));
						float realWidth = 2*realHeigh;
						double aj = Math.atan((y2-y1)/(x2-x1));
						double cj = Math.toRadians(90)-aj;
						double ej = Math.atan(realHeigh/(0.5*realWidth));
						double bj = Math.toRadians(90) - ej+aj;
            
						aa=(float)(realHeigh/Math.sin(ej)*Math.cos(bj));
						bb=(float)(realHeigh/Math.sin(ej)*Math.sin(bj));
						s=(float)(aa+realWidth*Math.cos(cj));
						f=(float)(bb-realWidth*Math.sin(cj));
						path.moveTo(x1+s,y1+f);
						path.lineTo(x1, y1);
						path.lineTo(x1+aa, y1+bb);	
						
						// Join value 2 selects a round join, 1 a bevel join and anything else a
						// miter join.
						if((int)Startlinejoin.value__ == 2)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Startlinejoin.value__  == 1)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(path);
					}
					else
					{
						// Other paths are drawn as an open three-point polyline whose points are
						// scaled by width × width scale with per-point factors and placed relative
						// to the start point; aa, bb, s and f stay 0 in this branch.
						GeneralPath paths = new GeneralPath();
						paths.moveTo((float)(-1.8*wid*Startwidthscale*gpstart.get_PathPoints()[0].get_X()+x1),(float)(0.9*wid*Startwidthscale*gpstart.get_PathPoints()[0].get_Y()+y1));
						paths.lineTo(wid*Startwidthscale*gpstart.get_PathPoints()[1].get_X()+x1,wid*Startwidthscale*gpstart.get_PathPoints()[1].get_Y()+y1);
						paths.lineTo((float)(-0.53*wid*Startwidthscale*gpstart.get_PathPoints()[2].get_X()+x1),(float)(0.04*wid*Startwidthscale*gpstart.get_PathPoints()[2].get_Y()+y1));
						if((int)Startlinejoin.value__ == 2)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Startlinejoin.value__  == 1)
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Startwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(paths);
					}
				
					// The cap's startCap decorates the wing at (x1+s, y1+f): value 2 fills a
					// circle of diameter wid, value 3 a small triangle, and other values draw
					// nothing. After the non-symmetric branch s and f are 0, so the decoration
					// sits on (x1, y1).
					if(lcstart != null)
					{
						float x=x1+s,y=y1+f;
						switch((int)lcstart.value__)
                        {
                            case 2:
                                double dr2=Math.atan((y1-y)/(x-x1));
                                double b2=0.5*wid*Math.sin(dr2);
                                double a2=0.5*wid*Math.cos(dr2);
                                Ellipse2D ellip=new Ellipse2D.Double(x-b2-0.27*wid,y-a2,wid,wid);
                                g2d.fill(ellip);
                                break;

                            case 3:
                                GeneralPath path3=new GeneralPath();  
                                double dr=Math.atan((y1-y)/(x-x1));
                                double b1=0.5*wid*Math.sin(dr);
                                double a1=0.5*wid*Math.cos(dr);
								double ll = 0.5*wid/Math.cos(Math.toRadians(45));
                                path3.moveTo((float)(x-b1),(float)(y-a1+1));
                                path3.lineTo((float)(x+b1),(float)(y+a1-ll));
                                path3.lineTo((float)(x+b1+1), (float)(y+a1+1));
								g2d.fill(path3);
								break;

                            default:
                                myStroke = new BasicStroke(wid);
                                break;
                        }
					}

					// The cap's endCap decorates the other wing at (x1+aa, y1+bb) with the same
					// choice of circle or triangle.
					if(lcend != null)
                    {
						float x=x1+aa,y=y1+bb;
                        switch((int)lcend.value__)
                        {
                            case 2:
                                double dr2=Math.atan((y-y1)/(x-x1));
                                double b2=0.5*wid*Math.sin(dr2);
                                double a2=0.5*wid*Math.cos(dr2);
                                Ellipse2D ellip=new Ellipse2D.Double(x-b2,y-a2,wid,wid);
                                g2d.fill(ellip);
                                break;

                            case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y-y1)/(x-x1));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x+a1),(float)(y-b1));
								path3.lineTo((float)(x+a1),(float)(y+b1));
                                path3.lineTo((float)(x-a1), (float)(y+b1));
                                g2d.fill(path3);
                                break;

                            default:
                                myStroke = new BasicStroke(wid);
                                break;
                        }
                    }
				}
			}
			// Base cap values 16 to 20, 240 and 255 create an ArgumentException that is caught at
			// once and printed; nothing reaches the caller and drawing goes on.
			if(Startbasecap != null)
			{
				switch((int)Startbasecap.value__)
				{
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 240:
					case 255:
						try{
                            throw new ArgumentException("Invalid parameter used");
                        }catch(ArgumentException  ex){
                            ex.printStackTrace();
                        } 
				}
			}
		}

		//绘制自定义结束线帽
		CustomLineCap Endcap = pen.get_CustomEndCap();
		// Custom end cap, built like the start cap but with the arrow tip on the end point.
		if(Endcap != null)
        {
			LineCap lcstart = Endcap.startCap;
			LineCap lcend = Endcap.endCap;
			GraphicsPath gpstart = Endcap.strokePath;
			LineCap Endbasecap = Endcap.get_BaseCap();
			LineJoin Endlinejoin = Endcap.get_StrokeJoin();
			float Endwidthscale = Endcap.get_WidthScale();

			GeneralPath path = new GeneralPath();

			try
			{
				AdjustableArrowCap arrawCap=(AdjustableArrowCap)Endcap;
				float realHeigh = wid*arrawCap.get_Height();
				float realWidth = wid*arrawCap.get_Width();
				if(!arrawCap.get_Filled() && realHeigh != 0 && realWidth != 0)
				{
					realHeigh = realHeigh - wid/3;
					realWidth = realWidth - wid/3;
				}
				// Zero height with a non-zero width draws a bar across the end point, vertical on
				// a horizontal line.
				if(realHeigh == 0 && realWidth != 0 && !arrawCap.get_Filled())
				{
					double aj = Math.atan((y2-y1)/(x2-x1));
					double as = 0.5*realWidth*Math.sin(aj);
					double bs = 0.5*realWidth*Math.cos(aj);
					Line2D le = new Line2D.Float((float)(x2-as), (float)(y2+bs), (float)(x2+as), (float)(y2-bs));
					g2d.draw(le);
				}
				if(realHeigh != 0 && realWidth != 0)
				{		
					// dj is half the apex angle and L the slanted side, and the wings sit L behind
					// the tip at angles aj - dj and aj + dj. On a horizontal line with height 6
					// and width 4, dj ≈ 18.43 degrees and L ≈ 6.32, putting the wings at (x2-6,
					// y2+2) and (x2-6, y2-2).
					double aj = Math.atan((y2-y1)/(x2-x1));
					double dj = Math.atan((0.5*realWidth)/realHeigh);//底边一半的角度 0.5*realWidth/realHeigh
					double mj = aj-dj;
					double oj = aj+dj;
					double L = (0.5*realWidth)/Math.sin(dj);

					double r = L*Math.sin(mj);
					double t = L*Math.cos(mj);
					double p = L*Math.sin(oj);
					double z = L*Math.cos(oj);
					path.moveTo((float)(x2-t),(float)(y2-r));
					path.lineTo(x2, y2);
					path.lineTo((float)(x2-z), (float)(y2-p));
										
					// With a middle inset of at least 1, a filled arrow gains a point on the line
					// at realHeigh minus width × inset back from the tip.
					if((int)arrawCap.get_MiddleInset()!=0)
					{
						double ht = realHeigh-wid*arrawCap.get_MiddleInset();
						double s4 = ht*Math.sin(aj);
						double s3=ht*Math.cos(aj);
						if(arrawCap.get_Filled())
							path.lineTo((float)(x2 - s3),(float)(y2 - s4));
					}
					myStroke = new BasicStroke(wid,BasicStroke.CAP_SQUARE,BasicStroke.JOIN_MITER);
					g2d.setStroke(myStroke);
					if(!arrawCap.get_Filled())
						g2d.draw(path); 
					else    
					{
						path.closePath();   
						g2d.fill(path);
					}
				}
			}
			catch(ClassCastException exp)
			{
				// Non-arrow end caps are rebuilt from the stroke path as at the start, with the
				// triangle pointing toward the end point.
				if(gpstart != null && gpstart.get_PathPoints().length != 0)
				{
					
					float point0x = Math.abs(gpstart.get_PathPoints()[0].get_X());
					float point0y = Math.abs(gpstart.get_PathPoints()[0].get_Y());
					float point2x = Math.abs(gpstart.get_PathPoints()[2].get_X());
					float point2y = Math.abs(gpstart.get_PathPoints()[2].get_Y());

					// r, t, p and z stay 0 in the non-symmetric branch, so both decorations below
					// then sit on (x2, y2).
					double r = 0,t = 0,p = 0,z = 0;
					if(point0x ==point2x && point0y==point2y)
					{
						double jj = Math.toRadians(45);
						float realHeigh = (float)(1.42*wid*Endwidthscale*(gpstart.get_PathPoints()[1].get_X()-gpstart.get_PathPoints()[0].get_X()) * Math.sin(jj));
						float realWidth = 2*realHeigh;
						double aj = Math.atan((y2-y1)/(x2-x1));
						double dj = Math.atan(0.5*realWidth/realHeigh);
						double mj = aj-dj;
						double oj = aj+dj;
						double L = 0.5*realWidth/Math.sin(dj);

						r = L*Math.sin(mj);
						t = L*Math.cos(mj);
						p = L*Math.sin(oj);
						z = L*Math.cos(oj);
						path.moveTo((float)(x2-t),(float)(y2-r));
						path.lineTo(x2, y2);
						path.lineTo((float)(x2-z), (float)(y2-p));
						
						if((int)Endlinejoin.value__ == 2)
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Endlinejoin.value__  == 1)
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(Endwidthscale*wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(path);
					}
					else
					{
						// Open three-point polyline scaled from the path's points with per-point
						// factors and placed relative to the end point.
						GeneralPath paths = new GeneralPath();
						paths.moveTo((float)(2.6*wid*Endwidthscale*gpstart.get_PathPoints()[0].get_X()+x2),-1*wid*Endwidthscale*gpstart.get_PathPoints()[0].get_Y()+y2);
						paths.lineTo(1*wid*Endwidthscale*gpstart.get_PathPoints()[1].get_X()+x2,1*wid*Endwidthscale*gpstart.get_PathPoints()[1].get_Y()+y2);
						paths.lineTo((float)(0.5*wid*Endwidthscale*gpstart.get_PathPoints()[2].get_X()+x2),(float)(0.04*wid*Endwidthscale*gpstart.get_PathPoints()[2].get_Y()+y2));
						if((int)Endlinejoin.value__ == 2)
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_ROUND);
						else if((int)Endlinejoin.value__  == 1)
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
						else
							myStroke = new BasicStroke(wid,BasicStroke.CAP_BUTT,BasicStroke.JOIN_MITER);
						g2d.setStroke(myStroke);
						g2d.draw(paths);
					}

					// startCap decorates the wing at (x2-t, y2-r): value 2 a circle of diameter
					// wid, value 3 a triangle, other values nothing.
					if(lcstart != null)
					{
						float x=(float)(x2-t),y=(float)(y2-r);
						switch((int)lcstart.value__)
						{
							case 2:
								double dr2=Math.atan((y-y2)/(x2-x));
								double b2=0.5*wid*Math.sin(dr2);
								double a2=0.5*wid*Math.cos(dr2);
								Ellipse2D ep = new Ellipse2D.Double(x-b2-0.24*wid,y-b2,wid,wid);
								g2d.fill(ep);
								break;

							case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y-y2)/(x2-x));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x-a1+1),(float)(y-b1-1));
								path3.lineTo((float)(x-a1),(float)(y+b1));
								path3.lineTo((float)(x+a1),(float)(y+b1));
								g2d.fill(path3);
								break;

							default:
								myStroke = new BasicStroke(wid);
								break;
						}
					}

					// endCap decorates the wing at (x2-z, y2-p) with the same choice.
					if(lcend != null)
					{
						float x=(float)(x2-z),y=(float)(y2-p);
						switch((int)lcend.value__)
						{
							case 2:
								double dr2=Math.atan((y2-y)/(x2-x));
								double b2=0.5*wid*Math.sin(dr2);
								double a2=0.5*wid*Math.cos(dr2);
								Ellipse2D ep=new Ellipse2D.Double(x-b2-0.21*wid,y-b2-0.13*wid,wid,wid);
								g2d.fill(ep);
								break;

							case 3:
								GeneralPath path3=new GeneralPath();  
								double dr=Math.atan((y2-y)/(x2-x));
								double b1=0.5*wid*Math.cos(dr);
								double a1=0.5*wid*Math.sin(dr);
								path3.moveTo((float)(x+a1),(float)(y-b1+1));
								path3.lineTo((float)(x-a1),(float)(y-b1));
								path3.lineTo((float)(x-a1), (float)(y+b1));
								g2d.fill(path3);
								break;

							default:
								myStroke = new BasicStroke(wid);
								break;
						}
					}
				}		
			}		
			// Base cap values are handled as for the start cap: printed, not thrown.
			if(Endbasecap != null)
			{
				switch((int)Endbasecap.value__)
				{
					case 16:
					case 17:
					case 18:
					case 19:
					case 20:
					case 240:
					case 255:
						try{
                            throw new ArgumentException("Invalid parameter used");
                        }catch(ArgumentException ex){
                            ex.printStackTrace();
                        } 
				}
			}
		}

        //按起点线帽类型绘制线帽
        LineCap SCap = pen.StartCap;
        // This switch reads the pen's StartCap field and a later switch reads get_StartCap(); both
        // run, as do the two end-cap switches. Each case first reassigns myStroke through
        // drawEndCap.
        if(SCap != null)
        {
            switch((int)SCap.value__)
            {
                // Value 2 fills a circle of diameter wid whose box is shifted from the start point
                // by c2; c2 grows with width and takes a larger extra term above width 20.
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;
                    else
                      c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x1-c2,y1-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                // Value 3 fills a triangle pointing back from the start. On a horizontal line a3
                // is 0 and b3 half the width, so width 10 gives (x1, y1-5), (x1-5, y1), (x1,
                // y1+5); sloped lines get an extra 0.05 × width shift.
                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path33=new GeneralPath();  
                    double dr3=Math.atan((y2-y1)/(x2-x1));
                    double a3=0.5*wid*Math.sin(dr3);
                    double b3=0.5*wid*Math.cos(dr3);
                    if(dr3 != 0){
                        path33.moveTo((float)(x1+a3+0.05*wid),(float)(y1-b3+(0.05*wid)));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3+(0.05*wid)), (float)(y1+b3+(0.05*wid)));
                    }
                    else{
                        path33.moveTo((float)(x1+a3),(float)(y1-b3));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3), (float)(y1+b3));
                    }
                    g2d.fill(path33);
                    break;

                // Value 17 fills an axis-aligned box 1.5 × width wide and 1.4 × width high around
                // the start point, not turned with the line; width 10 spans x1-7 to x1+8 and y1-7
                // to y1+7.
                case 17:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath paths = new GeneralPath();
                    paths.moveTo((float)(x1-0.7*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1+0.7*wid));
                    paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(paths);
                    break;

                // Value 18 fills a circle of diameter twice the width.
                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double dr=Math.atan((y2-y1)/(x2-x1));
                    double aaj=Math.toRadians(45);
                    double c=wid/2*Math.cos(dr);
                    double bb=wid/2*Math.sin(dr);
                    GeneralPath path2=new GeneralPath();
                    // The (int) cast sends any angle whose magnitude is below 1 radian, such as a
                    // 45-degree line at about 0.785, to the unrotated shape below.
                    if((int)dr !=0){
                        path2.moveTo((float)(x1+c),(float)(y1+bb));
                        path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
                        path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
                        path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)), (float)(y1+bb+0.7*wid*Math.cos(dr)));
                    }
                    else{
                        // Unrotated value-19 shape: a diamond behind the start; width 10 gives
                        // (x1+5, y1), (x1-5.6, y1-10.6), (x1-15, y1), (x1-5.6, y1+10.6).
                        path2.moveTo((float)(x1+0.5*wid),y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
                        path2.lineTo((float)(x1-1.5*wid) ,y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));     
                    }
                    g2d.setStroke(myStroke);         
                    g2d.fill(path2);
                    break;

                // Value 20 fills an arrowhead with its tip on the start point, meeting the start
                // pushed forward by (a, b) earlier. On a horizontal line a1 ≈ 0 and b1 = 0.98 ×
                // width, so width 2 puts the wings at (x1+3, y1-1.96) and (x1+3, y1+1.96).
                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                    path1.lineTo(x1, y1);
                    path1.lineTo((float)(x1+a-a1),(float)(y1+b+b1));
                    g2d.setStroke(myStroke);
                    g2d.fill(path1);
                    break;

                // Value 255 takes its shape from the pen's DashCap: 2 gives the circle of value 2
                // and 3 the triangle of value 3; other values draw nothing.
                case 255:
                    myStroke = pline.drawEndCap(linecap);
                    if(((system.Enum)pen.DashCap).value__ == 2)
                    {               
                        double c22=0;
                        if(wid <=20)
                          c22= wid/2*Math.sin(45)+0.04*wid;
                        else
                          c22= wid/2*Math.sin(45)+0.076*wid;
                        Ellipse2D ellip22=new Ellipse2D.Double(x1-c22,y1-c22,wid,wid);
                        g2d.fill(ellip22);
                    }
                    else if(((system.Enum)pen.DashCap).value__ == 3)
                    {
                        GeneralPath pathss=new GeneralPath();  
                        double drr=Math.atan((y2-y1)/(x2-x1));
                        double a34=0.5*wid*Math.sin(drr);
                        double b34=0.5*wid*Math.cos(drr);
                        if(drr != 0){
                            pathss.moveTo((float)(x1+a34+(0.05*wid)),(float)(y1-b34+(0.05*wid)));
                            pathss.lineTo((float)(x1-b34),(float)(y1-a34));
                            pathss.lineTo((float)(x1-a34+(0.05*wid)), (float)(y1+b34+(0.05*wid)));
                        }
                        else{
                            pathss.moveTo((float)(x1+a34),(float)(y1-b34));
                            pathss.lineTo((float)(x1-b34),(float)(y1-a34));
                            pathss.lineTo((float)(x1-a34), (float)(y1+b34));
                        }
                        g2d.fill(pathss);
                    }
                    break;
            }
        }
        //按终点线帽类型绘制线帽
        LineCap ECap = pen.EndCap;
        // The same cap shapes for the pen's EndCap field, placed at the end point.
        if(ECap != null)
        {
            switch((int)ECap.value__)
            {
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;        
                    else
		              c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x2-c2,y2-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                // Value 3 at the end: dr is 90 degrees minus the line angle, so on a horizontal
                // line g is half the width and h about 0, and width 10 gives a forward triangle
                // (x2, y2-5), (x2+5, y2), (x2, y2+5).
                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path3=new GeneralPath();  
                    double dr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                    double g=0.5*wid*Math.sin(dr);
                    double h=0.5*wid*Math.cos(dr);
                    path3.moveTo((float)(x2+h),(float)(y2-g));
                    path3.lineTo((float)(x2+g),(float)(y2+h));
                    path3.lineTo((float)(x2-h), (float)(y2+g));
                    g2d.fill(path3);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x2-c18,y2-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                // Value 19 at the end fills an axis-aligned square of side 1.4 × width near the
                // end point, not turned with the line.
                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double c=wid/2*Math.sin(45);
                    GeneralPath path2=new GeneralPath();
                    path2.moveTo((float)(x2-c),(float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c+1.4*wid));
                    path2.lineTo((float)(x2-c),(float)(y2-c+1.4*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(path2);
                    break;

                // Value 20 at the end: on a horizontal line the tip is at (x2, y2) and the wings
                // at x2 - 1.5 × width, width 2 giving (x2-3, y2-1.96) and (x2-3, y2+1.96), meeting
                // the end pulled back by (a, b).
                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x2-a+a1),(float)(y2-b-b1));
                    path1.lineTo(x2, y2);
                    path1.lineTo((float)(x2-a-a1),(float)(y2-b+b1));
                    g2d.setStroke(myStroke);
                    g2d.fill(path1);
                    break;

                case 255:
                    myStroke = pline.drawEndCap(linecap);
                    if(((system.Enum)pen.DashCap).value__ == 2)
                    {
                        double cc=0;
                        if(wid <=20)
                          cc= wid/2*Math.sin(45)+0.04*wid;          
                        else
                         cc= wid/2*Math.sin(45)+0.076*wid;
                        Ellipse2D ellip2=new Ellipse2D.Double(x2-cc,y2-cc,wid,wid);
                        g2d.fill(ellip2);
                    }
                    else if(((system.Enum)pen.DashCap).value__ == 3)
                    {
                       GeneralPath path33=new GeneralPath();  
                        double drr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                        double gg=0.5*wid*Math.sin(drr);
                        double hh=0.5*wid*Math.cos(drr);
                        path33.moveTo((float)(x2+hh),(float)(y2-gg));
                        path33.lineTo((float)(x2+gg),(float)(y2+hh));
                        path33.lineTo((float)(x2-hh), (float)(y2+gg));
                        g2d.fill(path33); 
                    }
                    break;
            }
        }

        LineCap startc = pen.get_StartCap();
        // Start cap from get_StartCap(); this switch adds value 1, has no value 255, and otherwise
        // repeats the shapes of the StartCap-field switch.
        if(startc != null)
        {
            switch ((int)startc.value__)
            {
                // Value 1 fills a square reaching half a width behind the start point; on a
                // horizontal line width 22 spans x1-11 to x1+1 and y1-11 to y1+11.
                case 1:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path11=new GeneralPath();
                    double dr11=Math.atan((y2-y1)/(x2-x1));
                    double a11=0.5*wid*Math.sin(dr11);
                    double b11=0.5*wid*Math.cos(dr11);
                    path11.moveTo((float)(x1+a11+wid/22),(float)(y1-b11));
                    path11.lineTo((float)(x1+a11-b11),(float)(y1-b11-a11));
                    path11.lineTo((float)(x1-a11-b11), (float)(y1+b11-a11));
                    path11.lineTo((float)(x1-a11+wid/22),(float)(y1+b11));
                    g2d.fill(path11);
                    break;

                case 2:	
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		                c2= wid/2*Math.sin(45)+0.04*wid;
                    else
                        c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x1-c2,y1-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path33=new GeneralPath();  
                    double dr3=Math.atan((y2-y1)/(x2-x1));
                    double a3=0.5*wid*Math.sin(dr3);
                    double b3=0.5*wid*Math.cos(dr3);
                    if(dr3 != 0)
                    {
                        path33.moveTo((float)(x1+a3+(0.05*wid)),(float)(y1-b3+(0.05*wid)));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3+(0.05*wid)), (float)(y1+b3+(0.05*wid)));
                    }
                    else
                    {
                        path33.moveTo((float)(x1+a3),(float)(y1-b3));
                        path33.lineTo((float)(x1-b3),(float)(y1-a3));
                        path33.lineTo((float)(x1-a3), (float)(y1+b3));
                    }
                    g2d.fill(path33);
                    break;

                case 17:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath paths = new GeneralPath();
                    paths.moveTo((float)(x1-0.7*wid),(float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1-0.7*wid));
                    paths.lineTo((float)(x1+0.8*wid), (float)(y1+0.7*wid));
                    paths.lineTo((float)(x1-0.7*wid),(float)(y1+0.7*wid));
                    g2d.setStroke(myStroke);
                    g2d.fill(paths);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x1-c18,y1-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double dr=Math.atan((y2-y1)/(x2-x1));
                    double aaj=Math.toRadians(45);
                    double c=wid/2*Math.cos(dr);
                    double bb=wid/2*Math.sin(dr);
                    GeneralPath path2=new GeneralPath();
                    if((int)dr !=0)
                    {
                        path2.moveTo((float)(x1+c),(float)(y1+bb));
                        path2.lineTo((float)(x1+c+1.5*wid*Math.sin(dr-aaj)),(float)(y1+bb-1.5*wid*Math.cos(dr-aaj)));
                        path2.lineTo((float)(x1+c-Math.sqrt(4.5)*0.9*wid*Math.cos(dr)),(float)(y1+bb-Math.sqrt(4.5)*wid*Math.sin(dr)));
                        path2.lineTo((float)(x1+c-4.5*wid*Math.sin(dr)), (float)(y1+bb+0.7*wid*Math.cos(dr)));
                    }
                    else
                    {
                        path2.moveTo((float)(x1+0.5*wid),y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1-1.5*wid*Math.cos(aaj)));
                        path2.lineTo((float)(x1-1.5*wid) ,y1);
                        path2.lineTo((float)(x1+0.5*wid-1.5*wid*Math.sin(aaj)),(float)(y1+0.5*Math.sqrt(4.5)*wid));
                    }
                    g2d.setStroke(myStroke);  
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x1+a+a1),(float)(y1+b-b1));
                    path1.lineTo(x1, y1);
                    path1.lineTo((float)(x1+a-a1),(float)(y1+b+b1));
                    g2d.setStroke(myStroke);  
                    g2d.fill(path1);
                    break;
            }
        }
        // End cap from get_EndCap(), with the same shapes as the EndCap-field switch except value
        // 255.
        if(linecap != null)
        {
            switch((int)linecap.value__)
            {
                case 2:
                    myStroke = pline.drawEndCap(linecap);
                    double c2=0;
                    if(wid <=20)
		              c2= wid/2*Math.sin(45)+0.04*wid;        
                    else
		              c2= wid/2*Math.sin(45)+0.076*wid;

                    Ellipse2D ellip=new Ellipse2D.Double(x2-c2,y2-c2,wid,wid);
                    g2d.fill(ellip);
                    break;

                case 3:
                    myStroke = pline.drawEndCap(linecap);
                    GeneralPath path3=new GeneralPath();  
                    double dr=Math.toRadians(90)-Math.atan((y2-y1)/(x2-x1));
                    double g=0.5*wid*Math.sin(dr);
                    double h=0.5*wid*Math.cos(dr);
                    path3.moveTo((float)(x2+h),(float)(y2-g));
                    path3.lineTo((float)(x2+g),(float)(y2+h));
                    path3.lineTo((float)(x2-h), (float)(y2+g));
                    g2d.fill(path3);
                    break;

                case 18:
                    myStroke = pline.drawEndCap(linecap);
                    double c18=wid/2*Math.sin(45)+0.47*wid;
                    Ellipse2D ellip18=new Ellipse2D.Double(x2-c18,y2-c18,2*wid,2*wid);
                    g2d.fill(ellip18);
                    break;

                case 19:
                    myStroke = pline.drawEndCap(linecap);
                    double c=wid/2*Math.sin(45);
                    GeneralPath path2=new GeneralPath();
                    path2.moveTo((float)(x2-c),(float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c));
                    path2.lineTo((float)(x2-c+1.4*wid), (float)(y2-c+1.4*wid));
                    path2.lineTo((float)(x2-c),(float)(y2-c+1.4*wid));
                    g2d.setStroke(myStroke);  
                    g2d.fill(path2);
                    break;

                case 20:
                    myStroke = pline.drawEndCap(linecap);
                    double a1=0.98*wid*Math.cos(dree);
                    double b1=0.98*wid*Math.sin(dree);
                    GeneralPath path1=new GeneralPath();
                    path1.moveTo((float)(x2-a+a1),(float)(y2-b-b1));
                    path1.lineTo(x2, y2);
                    path1.lineTo((float)(x2-a-a1),(float)(y2-b+b1));
                    g2d.setStroke(myStroke);                    
                    g2d.fill(path1);
                    break;           
            }
        }
    }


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
        // Converts to float and draws through the float overload.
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
        // The miter limit is truncated first, so a limit below 1 such as 0.5 gives a bevel join;
        // otherwise a miter join uses the limit as given.
        if ((int) miterLimit == 0) {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_BEVEL);
        } else {
            myStroke = new BasicStroke(wid, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, miterLimit);
        }
        // Overrides apply in order, the last that applies winning: dash style, then dash pattern,
        // then a non-zero line join.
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
      // An empty array returns here, after the pen's stroke and colour were already set on Value.
      if (points == null ||points.length ==0) {
            return;
        }        
        // All points go into one path, so the corners between segments follow the stroke's join
        // style instead of overlapping separate ends.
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
    
    // Draws the pen's end cap shape at the given end point.
    private void draw_endCap(Pen pen,float x,float y){
    	 // Caps here are drawn in fixed orientations at (x, y) and do not turn with the last
    	 // segment's direction; an end cap matching none of the cases draws nothing.
    	 LineCap linecap= pen.get_EndCap();    	
    	 if(linecap==null)return;
    	 Graphics2D g2d = (Graphics2D) Value;
    	 float wid = pen.get_Width();
    	 penline pline=new penline(pen,Value);
    	 switch((int)linecap.value__){
    	 // Value 2 fills a circle of diameter wid centred two pixels below the point.
    	 case 2:
    		 BasicStroke myStroke;    		 
    		 pline.drawEndCap( linecap);
    		 float offsetX=x-wid/2;
    		 float offsetY=y-wid/2+2 ;
    		 Ellipse2D ellip = new Ellipse2D.Double(offsetX, offsetY, wid, wid);
    		 g2d.fill(ellip); 
    			break;
    	 // Value 3 fills a triangle through (x, y - wid/2), (x + wid/2, y + 2) and (x, y + wid/2 +
    	 // 4).
    	 case 3:
    		 pline.drawEndCap( linecap);
    		 GeneralPath path = new GeneralPath();
			 path.moveTo(x, y-wid/2);
			 path.lineTo(x+wid/2, y+2);
			 path.lineTo(x, y+wid/2+4);
			 g2d.fill(path);
    		 break;
    	 // Value 17 fills a tilted quadrilateral around the point; width 10 gives (x-7, y-3),
    	 // (x+6, y-6), (x+10, y+7), (x-3, y+10).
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
    		 
    	 // Value 18 fills a circle of diameter 2 × wid.
    	 case 18:
    		 pline.drawEndCap( linecap);
    		 double c18= wid/2*Math.sin(45);    		
    		 Ellipse2D.Double ellip18 = new Ellipse2D.Double(x-c18-wid/2,y-c18-0.65*wid, 2*wid, 2*wid);
    		 g2d.fill(ellip18); 
    		 break;
    	 // Value 19 fills a square of side wid.
    	 case 19:
    		 myStroke = pline.drawEndCap( linecap);
    		 double c= wid/2*Math.sin(45);
    		 GeneralPath path2 = new GeneralPath();
			 path2.moveTo((float)(x-c), (float)(y-c));
			 path2.lineTo((float)(x-c+wid),(float)(y-c));
			 path2.lineTo((float)(x-c+wid),(float)(y-c+wid));
			 path2.lineTo((float)(x-c),(float)(y-c+wid));
			 
			 g2d.setStroke(myStroke);
			 g2d.fill(path2);
    		 
    		 break;
    	 // Value 20 fills an arrowhead at a fixed 45 degrees with its tip at (x, y); width 10
    	 // gives a ≈ 10.61 and a1 ≈ 6.93, so the wings sit at about (x-3.68, y-17.54) and
    	 // (x-17.54, y-3.68).
    	 case 20:
    		 myStroke = pline.drawEndCap( linecap);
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
      
        // Same stroke, colour and end-cap logic as the point[] overload, with float coordinates.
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
        // Print mode divides the size only, e.g. 140 by 70 becomes 100 by 50.
        if(printmode){width=(float)(width/1.4);height=(float)(height/1.4);}            
        
        Graphics2D g2d = (Graphics2D) Value;
        // Default-stroke base; a non-zero dash style and then a dash pattern replace it.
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
        // Each dash length is multiplied by the pen width, e.g. [2, 1] at width 3 becomes [6, 3];
        // the change is made in the array get_DashPattern returned.
        if(dashpatt!=null){
        	for(int i=0;i<dashpatt.length;i++){dashpatt[i]=dashpatt[i]*pen.get_Width();}
        }
        
       // Stroke for the vertical sides: x scale times width, square ends (cap 2), bevel joins
       // (join 2), miter limit 1 and dash phase 1; a null dash array draws solid.
       myStroke = new BasicStroke(pen.scaleTransformX*pen.get_Width(), 2, 2, 1.0f,dashpatt, 1.0f);        
       
        // A rotate order of value 1 switches to the y scale, and any non-null rotate order drops
        // the dashes by using a plain stroke.
        if(pen.rotateTransformOrder!=null){
        	if(((system.Enum)pen.rotateTransformOrder).value__==1){
        		myStroke = new BasicStroke(pen.scaleTransformY*pen.get_Width());
        	}
        	else
        		myStroke = new BasicStroke(pen.scaleTransformX*pen.get_Width());
        }
       g2d.setStroke(myStroke);
       // Sides are placed with small nudges: with x 10, y 10, size 100 by 50, width 4 and zero
       // offsets, the left side runs at x 9 from y 13 to 59 and the right one at x 110.4 over the
       // same span.
       Line2D line = new Line2D.Float(x+Xoffset-1, y+pen.get_Width()/2+1+Yoffset, x+Xoffset-1, y+height-pen.get_Width()/2+1+Yoffset);
       Line2D line2 = new Line2D.Float(x+width+Xoffset+pen.get_Width()/10, y+pen.get_Width()/2+1+Yoffset, x+width+Xoffset+pen.get_Width()/10, y+height-pen.get_Width()/2+1+Yoffset);
       g2d.draw(line);
       g2d.draw(line2);
       
        // Stroke for the horizontal sides uses the y scale, with the same swap for rotate order 1.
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
        // Top and bottom run from x + width/2 to x + size - 0.4 × width; the example above gives x
        // 12 to 108.4 at y 10 and y 60.
        Line2D line3 = new Line2D.Float(x+Xoffset+pen.get_Width()/2, y+Yoffset, (float)(x+width+Xoffset-0.4*pen.get_Width()), y+Yoffset);
        Line2D line4 = new Line2D.Float(x+Xoffset+pen.get_Width()/2, y+height+Yoffset, (float)(x+width+Xoffset-0.4*pen.get_Width()), y+height+Yoffset);
        g2d.draw(line3);
        g2d.draw(line4);
        }
        else{
         g2d.setStroke(myStroke);
         
         // Unscaled pens draw one Rectangle2D at the shifted position.
         Rectangle2D rect = new Rectangle2D.Float(x+Xoffset, y+Yoffset, width, height);
        
         if(transFlag==false){
         try{
         // An exception from drawing is rethrown as ArgumentException "Invalid parameter used".
         g2d.draw(rect);
         }catch(Exception ep){throw new ArgumentException("Invalid parameter used");}
         }
         else{
         // a pending transform applies to this rectangle only
        Shape sp = matrix.value.createTransformedShape(rect); 
        // The offsets are inside rect before it is transformed, so they are transformed too;
        // Value's own transform is unchanged.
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
        // Measures the text with FontMetrics and lays it out in a rectangle of exactly that size,
        // e.g. text measuring 21 by 15 gives RectangleF(x, y, 21, 15); null text draws nothing.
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
        // Same as the float-position overload, with no format.
        FontMetrics fm = Value.getFontMetrics(fn.peer);      

        RectangleF ref;
        if (s != null) {
            int wid = fm.stringWidth(s);
            int hei = fm.getHeight();           
            ref = new RectangleF(point.get_X(), point.get_Y(), wid, hei);
            DrawString(s, fn, brush, ref, null);           
        }
    }
     /**
      * Measures the text and draws it with no format at (x, y).
      */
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
    	
        if (brush == null) {
            throw new ArgumentNullException("brush");
        }
        if (fn1 == null) {
        	
            throw new ArgumentNullException("fn1", "Value cannot be null.");
        }
        
        Graphics2D g2d = (Graphics2D) Value;
        // The brush is applied to Value before the empty-text check, so even an empty string
        // leaves it applied.
        shapebrush sb=new shapebrush(brush,g2d);
        sb.brushDeal( _component);
        
        font fn=fn1;
        
       // In print mode the text is drawn with the font from fn1.deriveFont().
       if(printmode) fn= fn1.deriveFont();
       
        if (s == null ||s.length()==0||fn==null) {
          
            return;
        }
        
        FontRenderContext frc = g2d.getFontRenderContext();
		// Whole-string layout in Value's render context, used only by the vertical-text branch.
		TextLayout t1= new TextLayout( s,fn.peer, frc);
		
		float size=fn.get_Size();
		
    float wid = layoutRectangle.get_Width();
    layoutRectangle.get_Height();
    float x = layoutRectangle.get_X();
    float y = layoutRectangle.get_Y();
    
    // The paragraph carries the font so LineBreakMeasurer measures with it; the measurer gets an
    // identity FontRenderContext without antialiasing or fractional metrics, whereas t1 uses
    // Value's own context.
    AttributedString vanGogh = new AttributedString(s);    
    vanGogh.addAttribute(TextAttribute.FONT,fn.peer);
    AttributedCharacterIterator paragraph = vanGogh.getIterator();  
    int paragraphStart = paragraph.getBeginIndex();
    int paragraphEnd = paragraph.getEndIndex();
    LineBreakMeasurer lineMeasurer =new LineBreakMeasurer(paragraph, new FontRenderContext(null, false, false));
    
    lineMeasurer.setPosition(paragraphStart);
    
    float drawPosX;
    float drawPosY;
    drawPosX = x;
    drawPosY = y;
    // narrow the wrapping width for some format flags and font sizes
    float formatWidth=wid;
  // Any format whose flags are not vertical shrinks the wrapping width by 12 for fonts over size 8
  // in rectangles wider than 13, e.g. 100 to 88 at size 10, and right-to-left at size 6 uses width
  // minus 10.
  if(format!=null){
    StringFormatFlags formatflag=format.get_FormatFlags();
    if(formatflag!=null&&formatflag.value__!=StringFormatFlags.DirectionVertical.value__){
    	if(size>8&&wid>13)formatWidth= wid-12;
    	if(formatflag.value__==StringFormatFlags.DirectionRightToLeft.value__&&size==6)formatWidth= wid-10;
    }   
  }
   //formatted layout for each line and draw it
  while (lineMeasurer.getPosition() < paragraphEnd) {
      // Each call takes as much of the remaining text as fits in formatWidth and returns it as one
      // line.
      TextLayout layout =lineMeasurer.nextLayout(formatWidth);
      // Each line starts size/5 right of x, e.g. 2 for size 10.
      drawPosX =x+size/5;
      if(format!=null){
          StringAlignment align=format.get_Alignment();
      if(align!=null){
    	  // Centring uses 0.65 of the spare width: formatWidth 88 and advance 40 place the line at
    	  // x + 31.2. Right alignment uses x + size/5 + spare + 9, i.e. x + 59 at size 10.
    	  if((int)align.value__==1){//center
    		  drawPosX = (float) (x+0.65*(formatWidth - layout.getAdvance()));
    	  }else if((int)align.value__==2){//Right
    		  drawPosX = drawPosX+formatWidth - layout.getAdvance()+9;    		     
    	  }
      }
      }

        // Ascent is added before drawing and descent plus leading after, so lines stack one
        // line-height apart; the rectangle's height is not used, so text can run below it.
        drawPosY += layout.getAscent();
        if(format!=null){          
          StringFormatFlags formatflag=format.get_FormatFlags();
        if(formatflag!=null&&formatflag.value__!=0){
        	
         // Origin for the rotated outline: the shifted line position moved a further size/5 right
         // and down, with the ascent taken back off.
         AffineTransform at1 = AffineTransform.getTranslateInstance(drawPosX+Xoffset+size/5,drawPosY+Yoffset-layout.getAscent()+size/5);
        if((int)formatflag.value__==2){// vertical text: the whole string's outline, rotated
        	double rr= Math.toRadians(90);
           at1.rotate(rr);
        	 Shape sha = t1.getOutline(at1);
        	// Antialiasing turned on here stays on for Value after the call.
        	g2d.setRenderingHint(RenderingHints.KEY_ANTIALIASING,RenderingHints.VALUE_ANTIALIAS_ON);
             g2d.fill(sha);
          }else if((int)formatflag.value__==1){
        	  // Flag value 1 moves the line right by the spare width plus 9, after any alignment
        	  // shift.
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
        // Draws wrapped in the rectangle with no format.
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
	       // Measures the text at the point and draws it with the format in a rectangle of exactly
	       // that size.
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
        // Draws through the float overload.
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
         // A brush whose disposeFlag is set is rejected before anything is drawn.
         if(brush.disposeFlag) throw new ArgumentException("Invalid parameter used");
         if(printmode){width=(float)(width/1.4);height=(float)(height/1.4);}            
         
        Graphics2D g2d = (Graphics2D) Value;
        
         shapebrush sb=new shapebrush(brush,g2d);
         sb.brushDeal( _component);
        
         Rectangle2D rect = new Rectangle2D.Float(x+Xoffset, y+Yoffset, width, height);
         
         // The pending matrix is concatenated onto Value after the rectangle already includes the
         // offsets, so they are transformed with it, and the matrix stays for later drawing.
         if(transFlag){
              g2d.transform(matrix.value);
              transFlag=false;
         }
         // The region field is not installed as a clip here.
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
	  

	
	
	public void FillRectangle(Brush brush, int x, int y, int width, int height) {
		FillRectangle(brush, (float)x, (float)y, (float)width, (float)height);
	}
		
	
	/* Paragraph measure in rectangle */
	public SizeF MeasureString(String text, font ft,
			SizeF layoutArea, StringFormat stringFormat) {
		// Empty or null text returns 0 by 0 before the font is checked, so a null font with empty
		// text does not throw.
		if (text == null || text.length() == 0)
		    return new SizeF(0, 0);
		if (ft == null)
		  throw new ArgumentNullException("font");
		float fontSize = ft.get_Size();		
		float layWidth = layoutArea.get_Width();
		float layHeight = layoutArea.get_Height();		
		FontMetrics fm = null;
		// Without a Value the component measures; either way the font is left set on whichever one
		// measured.
		if (Value == null) {	
			_component.setFont(ft.peer);
			fm = _component.getFontMetrics(ft.peer);
		} else {
			Value.setFont(ft.peer);
			fm = Value.getFontMetrics(ft.peer);
		}
		// Zero layout area: width is the text width plus size minus 1 and height the line height
		// plus size/8 minus 1; text 50 wide with a 15-high line at size 12 gives 61 by 15.5.
		if (layWidth == 0 && layHeight == 0)
		return new SizeF((float)fm.stringWidth(text) + fontSize - 1,
				(float)fm.getHeight()+ fontSize/8 - 1 );
		// format flag 2: vertical text direction
		else if (stringFormat != null &&
				(int)((system.Enum)stringFormat.get_FormatFlags()).value__ == 2) 
	    {
			// Vertical text swaps the axes: line height plus 1 by text width plus 15.
			return new SizeF((float)fm.getHeight() + 1,
					(float)fm.stringWidth(text) + 15);
		} else {
			// Any other area gives width plus 0.8807 × size and height plus 0.09375 × size, e.g.
			// 60.57 by 16.125 for the numbers above; the area's size is not used otherwise.
			return new SizeF((float)((float)fm.stringWidth(text)+ 0.8807* fontSize),
					 (float)((float)fm.getHeight() + 0.09375 * fontSize));
			
		}
	}
	
	public SizeF MeasureString(String text, font ft, int width,
            StringFormat format) {
		// A height of 999999 makes the area non-zero, so the result comes from the last branch of
		// the four-argument overload.
		SizeF sf = new SizeF(width, 999999);
		return MeasureString(text, ft, sf, format);
	}

	public SizeF MeasureString(String text, font ft) {
		// A zero area selects the first branch of the four-argument overload.
		SizeF sf = new SizeF(0, 0);
		return MeasureString(text, ft, sf);
	}

	public SizeF MeasureString(String text, font ft,  int width) {
		// Same large height as the width-and-format overload, with no format.
		SizeF sf = new SizeF(width, 999999);
		return MeasureString(text, ft, sf);
	}
	
	/* Paragraph measure in rectangle */
	public SizeF MeasureString(String text, font ft,
			SizeF layoutArea, StringFormat stringFormat, int charactersFitted,
			ByrefPtr charsPtr, int linesFilled, ByrefPtr linesPtr) {
		
		// Java passes ints by value, so the incoming charactersFitted and linesFilled are replaced
		// by the values in the ByrefPtr objects, and results leave through charsPtr.value and
		// linesPtr.value.
		charactersFitted = (int)charsPtr.value;
		
		linesFilled = (int)linesPtr.value;
		
		// len is worked out before the null check, so it is 0 for null text.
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
		  
		  float formatWidth = wid;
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
			 // Each nextLayout call is one wrapped line, so text that breaks twice counts 3.
			 lines++;
			
			 // Move y-coordinate in preparation for next layout.
			 drawPosY += layout.getDescent() + layout.getLeading();
		    }
			linesFilled = lines;
		}		
		// LineMetrics for the whole text counts each of its characters, so charactersFitted
		// becomes the text length, e.g. 5 for "hello".
		LineMetrics lm = fm.getLineMetrics(text, Value);
		if (lm != null) {
			charactersFitted = lm.getNumChars();
		}
		
		// format flag 2: vertical text direction
		if (stringFormat != null &&
				(int)((system.Enum)stringFormat.get_FormatFlags()).value__ == 2) 
		{
			charsPtr.value = charactersFitted;
			linesPtr.value = linesFilled;
			// When the text is wider than the area is high, the size is wid by hei - wid + len -
			// 2.9167; width 20, height 100 and 10 characters give 20 by 87.08.
			if (fm.stringWidth(text) > hei) {				
				return new SizeF(wid,
						(float)(hei-wid+len-2.9167));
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
		    // Only the assignment before this belongs to the else; this line and the return run
		    // for every call that gets here, which comes to the same since the if branch returns.
		    linesPtr.value = linesFilled;
		    // Non-zero area: text width plus 1 by line height plus 15.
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

		// origin is not read; only the text, font and format decide the size.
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
	
    /**
     * Replaces Value's whole transform with identity, including any scale or translation Value
     * came with; a matrix waiting from set_Transform is untouched and still applies later.
     */
    public void ResetTransform() {
   	 	Graphics2D g2d = (Graphics2D)Value;
   	 	g2d.setTransform(new AffineTransform());
   	}   
    
   /**
    * Delegates with a default order value.
    */
   public void TranslateTransform(float dx, float dy) {
		TranslateTransform(dx, dy, new MatrixOrder(0L));
		
	}
	
	/**
	 * Graphics2D.translate composes with the current transform; order is not read.
	 */
	public void TranslateTransform(float dx, float dy, MatrixOrder order) {
		Graphics2D g2d = (Graphics2D)Value;
		g2d.translate(dx, dy);
		
	}

	/**
	 * Replaces Value's clip with the shifted rectangle; combineMode is not read.
	 */
	public void SetClip(rectangle rect, CombineMode combineMode) {
		Value.setClip(rect.get_X()+Xoffset, rect.get_Y()+Yoffset, 
				rect.get_Width(), rect.get_Height());		 
	}
	
	public void SetClip(Region region, CombineMode combineMode) {
		if (region == null)
			throw new ArgumentNullException("region");
		// Only the region's bounding rectangle becomes the clip; null bounds leave the clip as it
		// was.
		RectangleF rf = region.GetBounds(this);
		if (rf != null) {
			SetClip(rf, combineMode);
		}
	}
	
	/**
	 * Path clips intersect with Value's current clip and are not shifted by the offsets, whereas
	 * the rectangle overloads replace the clip and add them.
	 */
	public void SetClip(GraphicsPath path, CombineMode combineMode) {
		if (path == null)
			throw new ArgumentNullException("path");
		Graphics2D g2d = (Graphics2D)Value;
		GeneralPath pp = path.getValue();
		g2d.clip(pp);
    	
	}
	
	/**
	 * Each sum is truncated, e.g. x 10.7 with zero offset clips from 10.
	 */
	public void SetClip(RectangleF rect) {
		Value.setClip((int)(rect.get_X()+Xoffset), (int)(rect.get_Y()+Yoffset),
				(int)(rect.get_Width()), (int)(rect.get_Height()));
	}	
	
	/**
	 * combineMode is not read; same as the one-argument RectangleF overload.
	 */
	public void SetClip(RectangleF rect, CombineMode combineMode) {
		Value.setClip((int)(rect.get_X()+Xoffset), (int)(rect.get_Y()+Yoffset),
				(int)(rect.get_Width()), (int)(rect.get_Height()));
	}

	
	/**
	 * Intersects with the current clip like the path overload that takes a combine mode.
	 */
	public void SetClip(GraphicsPath path) {
		if (path == null)
			throw new ArgumentNullException("path");
		Graphics2D g2d = (Graphics2D)Value;
		GeneralPath pp = path.getValue();
		g2d.clip(pp);
	}
	
	/**
	 * Replaces the clip like the rectangle overload that takes a combine mode.
	 */
	public void SetClip(rectangle rect) {
		Value.setClip(rect.get_X()+Xoffset, rect.get_Y()+Yoffset,
				rect.get_Width(), rect.get_Height());
	}
	
	public void SetClip(graphics g) {
		if (g != null) {
			// The other graphics reports the bounds of its region field, not its AWT clip, and
			// with no region that is its very large default rectangle; x and y are truncated
			// before the offsets are added.
			RectangleF rectf = g.get_ClipBounds();
			Value.setClip((int)rectf.x+Xoffset, (int)rectf.y+Yoffset, 
					(int)rectf.width, (int)(rectf.height));
		}	
	}
	/**
	 * combineMode is not read.
	 */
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

	   /**
	    * Draws an open arc inside the bounding box; print mode divides the box size by 1.4.
	    */
	   public void DrawArc(Pen pen, float x, float y, float width, float height,
			   float startAngle, float sweepAngle) {
		    
		   if (pen == null) {
		       throw new ArgumentNullException("pen");
		    }
		   if (printmode) {
		   	width  = (float)(width  / 1.4);
		   	height = (float)(height / 1.4);
		   }
		   Graphics2D g2d = (Graphics2D)Value;
		   float wid = pen.get_Width();
		   
		   BasicStroke myStroke = new BasicStroke(wid);
		   // Scaled pens use the larger scale times width minus that scale, e.g. 9 for width 4 and
		   // scales 2 and 3; the new width reaches the stroke only through the dash-style and
		   // dash-pattern helpers, since myStroke was built from the unscaled width.
		   if (pen.scaleTransformX != 0 && pen.scaleTransformY != 0 && !pen.resetTrans) {
		   	double sX = pen.scaleTransformX;
		   	double sY = pen.scaleTransformY;
		   	double max = Math.max(sX, sY);
		   	wid =(float)(max*wid - max);
		   }		
		   penline pline = new penline(pen, Value);
		   DashStyle DashFlag = pen.get_DashStyle();
		   // Any non-null dash style replaces the stroke, including one of value 0, and a dash
		   // pattern then replaces that.
		   if (DashFlag != null)
			   myStroke = pline.drawDashStyle(wid, DashFlag);

		   float[] dashpatt = pen.get_DashPattern();
		   if (dashpatt != null)
			   myStroke = pline.drawDashPattern(wid, dashpatt);
		   
		   pline.dealpen(_component);
		   
		   if (pen.get_Color() != null)
			   g2d.setColor(pen.get_Color().Value);
		   g2d.setStroke( myStroke );		 
		   
		   // Arc2D counts positive angles counter-clockwise on screen, so negating makes positive
		   // angles run clockwise: start 0 with sweep 90 goes from 3 o'clock down to 6 o'clock.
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

       /**
        * Cubic Bézier from (x1, y1) to (x4, y4) with the middle two points as controls.
        */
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
	    	// The width rule looks at the first two points: equal x uses the x scale, equal y the
	    	// y scale, otherwise the larger scale times width minus that scale.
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
	    
	    CubicCurve2D curve = new CubicCurve2D.Float(x1+(float)Xoffset, y1+(float)Yoffset,
	    		x2, y2, x3, y3, x4+(float)Xoffset, y4+(float)Yoffset);
		
	    g2d.draw(curve);
	    pline.Draw_penFunction(pen, x1, y1, x4, y4);
   }
       
   /**
    * Draws a chain of cubic Béziers sharing end points; scaled pens multiply the width by the
    * larger scale.
    */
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
	       // i += 2 and i++ advance by 3 per pass, so each curve uses points i to i+3 and starts
	       // where the last ended: 7 points give curves 0-3 and 3-6. Other counts of two or more
	       // reach past the end of the array and throw ArrayIndexOutOfBoundsException.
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
		       
		    pline.Draw_penFunction(pen, points[0].get_X() , points[0].get_Y(),
		    		points[len-1].get_X(), points[len-1].get_Y());	    
	   }
       
       /**
        * Float version of the Bézier chain with the same point-count rule.
        */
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
       
       /**
        * Builds the curve path through draw_Curve, closes it and draws it; scaled pens use the
        * larger scale times width minus half that scale, e.g. 12 - 1.5 = 10.5 for width 4 and
        * scales 2 and 3.
        */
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
	       // Fewer than three points throw only after stroke and colour were already set on Value.
	       if (len < 3) 
	    	  throw new ArgumentException("Invalid parameter used");	      
	       // Curve must have at least 3 points
	       GeneralPath path = new GeneralPath(GeneralPath.WIND_NON_ZERO);	       
	       pline.draw_Curve(points, path);	   
	       path.closePath();
	       g2d.draw(path);	   
   }



    
    /**
     * Float version with the same three-point minimum.
     */
    public void DrawClosedCurve(Pen pen, PointF[] points){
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

    /**
     * tension and fillmode are not read; drawing matches the two-argument point[] overload.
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

    /**
     * tension and fillmode are not read; drawing matches the two-argument PointF[] overload.
     */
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

    /**
     * Open curve through at least two points; this is the only DrawCurve overload here that also
     * calls Draw_penFunction at the end.
     */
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
		if (len < 2) {
			throw new system.ArgumentException("Invalid parameter used");
		}
		java.awt.geom.GeneralPath path = new java.awt.geom.GeneralPath(
				GeneralPath.WIND_NON_ZERO);
		pline.draw_Curve(points, path);
		
		g2d.draw(path);
		 pline.Draw_penFunction(pen, points[0].get_X(), points[0].get_Y(), points[len-1].get_X(), points[len-1].get_Y());		
    }

    /**
     * Float open curve, without the final Draw_penFunction call.
     */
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

    /**
     * tension is not read.
     */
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

    /**
     * tension is not read.
     */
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

    /**
     * Draws the part of the curve that starts at points[offset] and runs for numberOfSegments
     * segments.
     */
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
		PointF[] pts = new PointF[numberOfSegments + 1];
		int limit = offset + numberOfSegments;
		// offset + numberOfSegments must be below points.length and numberOfSegments non-zero:
		// with 5 points, offset 1 and 3 segments use indexes 1 to 4, while offset 2 throws. A
		// negative count fails earlier, when pts is allocated, with NegativeArraySizeException.
		if (numberOfSegments == 0 || limit >= points.length) {
			throw new system.ArgumentException("Invalid parameter used.");
		}
		// pts receives references to the caller's point objects, not copies.
		for (int i = 0; i < (numberOfSegments + 1); i++) {
			pts[i] = points[offset + i];
		}
		pline.draw_Curve(pts, path);
		g2d.draw(path);	
    }

    /**
     * Int version; tension is not read.
     */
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

    /**
     * tension is not read.
     */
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

    public void DrawEllipse(Pen pen, rectangle rect) {
		DrawEllipse(pen, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}

	public void DrawEllipse(Pen pen, RectangleF rect) {
		DrawEllipse(pen, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
	}
		
	/**
	 * Outline of the ellipse in the bounding box; scaled pens use the larger scale times width.
	 */
	public void DrawEllipse(Pen pen, float x, float y, float width,
			float height){
		if (pen == null) {
			throw new system.ArgumentNullException("pen");
		}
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
		// x is nudged right by an eighth of the pen width, e.g. 1 for width 8.
		java.awt.geom.Ellipse2D ellipse = new java.awt.geom.Ellipse2D.Float(x + Xoffset+pen.get_Width()/8,
				y + Yoffset, width, height);
		g2d.draw(ellipse);	
    }

    public void DrawEllipse(Pen pen,int x,int y,int width,int height){
    	DrawEllipse(pen,(float)x,(float)y,(float)width,(float)height);
    }

	/**
	 * A disposed icon is rejected; otherwise the icon is drawn at natural size with its
	 * transparent pixels painted blue, the colour argument of drawImage.
	 */
	public void DrawIcon(icon ic, int x, int y) {
		if (ic.disposeFlag)
			throw new system.ObjectDisposedException(
					"Cannot access a disposed object named Icon.", "icon");
		Image img = ic.getValue();
		
		Value.drawImage(img, x + Xoffset, y + Yoffset, java.awt.Color.blue, null);

	}

	/**
	 * Scaled into the rectangle; an icon whose image is null draws nothing.
	 */
	public void DrawIcon(icon ic, rectangle rect) {
		if (ic.disposeFlag)
			throw new system.ObjectDisposedException(
					"Cannot access a disposed object named Icon.", "icon");
		Image img = ic.getValue();
		if (img != null)
			Value.drawImage(img, rect.get_X() + Xoffset,
					rect.get_Y() + Yoffset, rect.get_Width(), rect.get_Height(),
					null);

	}

    /**
     * Draws at natural size at the rectangle's position; the size is ignored.
     */
    public void DrawIconUnstretched(icon ic, rectangle rect) {
		DrawIcon(ic, rect.get_X(), rect.get_Y());
	}


    
    public void DrawPath(Pen pen, GraphicsPath path){
 	   if (pen== null)throw new ArgumentNullException("pen");
 	   if (path==null)throw new ArgumentNullException("path","Value cannot be null.");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   // The path is drawn unshifted into an off-screen image the size of the surface. Xoffset
 	   // and Yoffset are applied only when that image is composited onto Value.
 	   // Without a component, the width and height fields size the image, as in FillPath.
 	   Graphics2D g2=_component!=null?createGraphics2Dpen(_component.getBounds().width,_component.getBounds().height,pen)
 			   :createGraphics2Dpen(width,height,pen);
        // The region's area is installed as Value's clip before compositing, so it limits the
        // composited buffer and stays set afterwards.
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
    
    /**
     * Outline of a pie slice, with angles negated as in DrawArc and the print-mode size division.
     */
    public void DrawPie(Pen pen, float x, float y, float width, float height, float startAngle, float sweepAngle) {
 	   if (pen== null)
 	       throw new ArgumentNullException("pen");
 	   // The (int) casts truncate, e.g. 141 becomes 100.
 	   if(printmode) {
 		  width = (int)(width / 1.4);
         height = (int)(height / 1.4);
 	   }
 	   Graphics2D g2d = (Graphics2D)Value;
 	   float wid =pen.get_Width();
 	   BasicStroke myStroke=new BasicStroke(wid);
       // Scaled pens use the larger scale times width, which reaches the stroke only through the
       // dash helpers.
       if(((pen.scaleTransformX!=0)&&(pen.scaleTransformY!=0))&&(pen.resetTrans==false)){
     	   double sX = pen.scaleTransformX;
     	   double sY = pen.scaleTransformY;
     	   double max = java.lang.Math.max(sX,sY);
     	   wid=(float)(max*wid);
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
 	   Arc2D arc = new Arc2D.Float(x+Xoffset, y+Yoffset, width, height, -startAngle, -sweepAngle, Arc2D.PIE); 
 	   g2d.draw(arc);
    }
   
    public void DrawPie(Pen pen, int x, int y, int width, int height, int startAngle, int sweepAngle) {
 	   DrawPie(pen, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
    }
 
    /**
     * Closed outline through the shifted points; an empty array throws
     * ArrayIndexOutOfBoundsException at the first point.
     */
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
 	   polygon.moveTo((float)points[0].get_X()+Xoffset,(float)points[0].get_Y()+Yoffset); 
 	   for (int index = 1; index < points.length; index++) { 
 	     polygon.lineTo((float)points[index].get_X()+Xoffset,(float)points[index].get_Y()+Yoffset); 
 	   }
 	   polygon.closePath(); 
 	   g2d.draw(polygon);
    }
    
    /**
     * Float version of the closed outline.
     */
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
    
    /**
     * Outlines each shifted rectangle with one stroke set up beforehand.
     */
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
 	       Rectangle2D rect=new Rectangle2D.Float((float)rects[i].get_X()+Xoffset,(float)rects[i].get_Y()+Yoffset,rects[i].get_Width(),rects[i].get_Height());
 	       g2d.draw(rect);  
 	   }	      
    }

    /**
     * Float version.
     */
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
    
    /**
     * Fills the closed curve built by fill_Curve; fewer than three points return quietly after the
     * brush is applied, whereas DrawClosedCurve throws.
     */
    public void FillClosedCurve(Brush brush, point[] points) {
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

    /**
     * Float version with the same quiet return.
     */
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
    
    /**
     * fillmode is not read; the winding rule stays non-zero.
     */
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
    
    /**
     * fillmode is not read; the winding rule stays non-zero.
     */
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
    
    /**
     * fillmode and tension are not read.
     */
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
    
    /**
     * fillmode and tension are not read.
     */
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
   
    /**
     * Fills the ellipse at the shifted position, clipped by the region field when its area is not
     * empty; print mode divides the size by 1.4.
     */
    public void FillEllipse(Brush brush, float x, float y, float width, float height) {
 	   if(brush==null) throw new ArgumentNullException("brush");
 	  if(printmode) {
 		  width = (float)(width / 1.4);
          height = (float)(height / 1.4);
 	  }
 	  Graphics2D g2d=(Graphics2D)Value;
 	  shapebrush sb=new shapebrush(brush,g2d);
 	  sb.brushDeal(_component);
 	  Ellipse2D ellipse=new Ellipse2D.Float(x+Xoffset,y+Yoffset,width,height);
      // The region stays as Value's clip after the call.
      if(!region.area.isEmpty()) g2d.setClip(region.area);
 	  g2d.fill(ellipse); 	  
    }
      
    public void FillEllipse(Brush brush, int x, int y, int width, int height) {
 	   	FillEllipse(brush, (float)x, (float)y, (float)width, (float)height);
    }
    
    /**
     * Fill counterpart of DrawPath: the brush is applied to the buffer's Graphics2D, and unlike
     * DrawPath the region field is not installed as a clip.
     */
    public void FillPath(Brush brush, GraphicsPath path){
 	   if (brush== null)throw new ArgumentNullException("brush");
 	   Graphics2D g2d = (Graphics2D)Value;
 	   Graphics2D g2=null;
 	   if(_component!=null) {
 		   g2=createGraphics2D(_component.getBounds().width,_component.getBounds().height,brush);
 	   } else {
 		   g2=createGraphics2D(width,height,brush);
 	   }
 	   g2.fill(path.getValue());
 	   g2.dispose();
       if(bimg!=null) g2d.drawImage(bimg,Xoffset,Yoffset,_component);
    }
    
    /**
     * Copy of the buffer's contents taken when it was created, while every pixel was transparent;
     * createGraphics2D and createGraphics2Dpen restore it before each path.
     */
    private Raster raster=null;
    // reuses the off-screen image while its size is unchanged, restoring its saved contents
    private Graphics2D createGraphics2D(int w, int h,Brush brush) {
        Graphics2D g2 = null;
    	// The saved contents are the transparent pixels from creation, so restoring them wipes
    	// earlier shapes and only the new shape is composited. A size change creates a new buffer
    	// and a new raster.
    	if(bimg!=null&&bimg.getWidth()==w&&bimg.getHeight()==h) {
    		bimg.setData(raster);
    	} else {
    		bimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    		// getData returns a copy, so raster keeps the transparent contents while the buffer is
    		// drawn on.
    		raster=bimg.getData();
    	}
    	g2 = bimg.createGraphics();
    	shapebrush sb=new shapebrush(brush,g2);
    	// The brush goes to the buffer's Graphics2D, not to Value.
    	sb.brushDeal(_component);
    	return g2;
    }
    
    /**
     * Pen counterpart of createGraphics2D with the same buffer reset. The base stroke has butt
     * ends and round joins, and a scaled width reaches the stroke only through the dash helpers.
     */
    private Graphics2D createGraphics2Dpen(int w, int h,Pen pen) {
        Graphics2D g2 = null;
    	if(bimg!=null&&bimg.getWidth()==w&&bimg.getHeight()==h) {
    		bimg.setData(raster);
    	} else {
    		bimg = new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
    		raster=bimg.getData();
    	}
    	g2 = bimg.createGraphics();
 	    float wid =pen.get_Width();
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
        // The pen's colour is set on the buffer's Graphics2D.
        if (pen.get_Color()!=null)g2.setColor(pen.get_Color().Value);
        g2.setStroke(myStroke);
    	return g2;
    }
    
    /**
     * Filled pie slice with angles negated as in DrawArc; unlike DrawPie there is no print-mode
     * size division.
     */
    public void FillPie(Brush brush, float x, float y, float width, float height, float startAngle, float sweepAngle) {
 	   if (brush== null)throw new ArgumentNullException("brush");
 	   Graphics2D g2d=(Graphics2D)Value;
 	   shapebrush sb=new shapebrush(brush,g2d);
 	   sb.brushDeal(_component);
 	   Arc2D arc = new Arc2D.Float(x+Xoffset, y+Yoffset, width, height, -startAngle, -sweepAngle, Arc2D.PIE);
 	   g2d.fill(arc); 
    }
    
    public void FillPie(Brush brush, int x, int y, int width, int height, int startAngle, int sweepAngle) {
 	   FillPie(brush, (float)x, (float)y, (float)width, (float)height, (float)startAngle, (float)sweepAngle);
    }
    
    public void FillPie(Brush brush, rectangle rect, float startAngle, float sweepAngle) {
 	   FillPie(brush, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height(),startAngle, sweepAngle);
    }
    
    /**
     * Fills the polygon through the shifted points with the even-odd rule, so the centre of a
     * self-crossing five-point star stays unfilled; an empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public void FillPolygon(Brush brush, point[] points) {
 	  if (brush== null) throw new ArgumentNullException("brush");
 	  if (points==null) throw new ArgumentNullException("points","Value cannot be null.");
 	  Graphics2D g2d=(Graphics2D)Value;
 	  shapebrush sb=new shapebrush(brush,g2d);
 	  sb.brushDeal(_component);
 	  GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,points.length);  
 	  polygon.moveTo((float)points[0].get_X()+Xoffset,(float)points[0].get_Y()+Yoffset); 
 	  for (int index = 1; index < points.length; index++) { 
 	      polygon.lineTo((float)points[index].get_X()+Xoffset,(float)points[index].get_Y()+Yoffset); 
 	  }
 	  polygon.closePath(); 
 	  g2d.fill(polygon);
    }
    

   		

   	/**
   	 * Float version of the even-odd polygon fill.
   	 */
   	public void FillPolygon(Brush brush, PointF[] points)
   	{
   			
   		if(brush==null)
			 throw new ArgumentNullException("brush");
   		if(points==null)	
	      {
			 ArgumentNullException ex=new ArgumentNullException("points","Value cannot be null.");
			 throw ex;
	      }
   		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
        GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                            points.length);
								            
        polygon.moveTo(points[0].get_X()+this.Xoffset, points[0].get_Y()+this.Yoffset);
        for (int index = 1; index < points.length; index++) {
            polygon.lineTo(points[index].get_X()+this.Xoffset, points[index].get_Y()+this.Yoffset);
        };
        polygon.closePath();
        g2d.fill(polygon);
        		  		   	
   	}
   	
	/**
	 * fillMode is not read; the fill is always even-odd.
	 */
	public void FillPolygon(Brush brush, point[] points,FillMode fillMode)
   	{
   			
   		if(brush==null)
			 throw new ArgumentNullException("brush");
   		if(points==null)	
	      {
			 ArgumentNullException ex=new ArgumentNullException("points","Value cannot be null.");
			 throw ex;
	      }
   		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
        GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                            points.length);
								            
        polygon.moveTo((float) points[0].get_X()+this.Xoffset, (float) points[0].get_Y()+this.Yoffset);
        for (int index = 1; index < points.length; index++) {
            polygon.lineTo((float) points[index].get_X()+this.Xoffset, (float) points[index].get_Y()+this.Yoffset);
        };
        polygon.closePath();
        g2d.fill(polygon);
        		  		   	
   	}
   	
   	/**
   	 * fillMode is not read; the fill is always even-odd.
   	 */
   	public void FillPolygon(Brush brush, PointF[] points,FillMode fillMode)
   	{
   			
   		if(brush==null)
			 throw new ArgumentNullException("brush");
   		if(points==null)	
	      {
			 ArgumentNullException ex=new ArgumentNullException("points","Value cannot be null.");
			 throw ex;
	      }
   		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
        GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                            points.length);
								            
        polygon.moveTo(points[0].get_X()+this.Xoffset, points[0].get_Y()+this.Yoffset);
        for (int index = 1; index < points.length; index++) {
            polygon.lineTo(points[index].get_X()+this.Xoffset, points[index].get_Y()+this.Yoffset);
        };
        polygon.closePath();
        g2d.fill(polygon);
        		  		   	
   	}

	/**
	 * Fills each shifted rectangle, with the brush applied once before the loop.
	 */
	public void FillRectangles(Brush brush, rectangle[] rects)
	{
			
		if(brush==null)
		 throw new ArgumentNullException("brush");
		if(rects==null)	
		  {
		 ArgumentNullException ex=new ArgumentNullException("rects","Value cannot be null.");
		 throw ex;
	  }
		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
		Rectangle2D rect;
		for(int i=0;i<rects.length;i++)
		{
		 rect = new Rectangle2D.Float((float)rects[i].get_X()+this.Xoffset, (float)rects[i].get_Y()+this.Yoffset,
		                   rects[i].get_Width(), rects[i].get_Height());
		        g2d.fill(rect);
		}      		  		   	
	}


	/**
	 * Float version.
	 */
	public void FillRectangles(Brush brush, RectangleF[] rects)
	{
			
		if(brush==null)
		 throw new ArgumentNullException("brush");
		if(rects==null)	
		  {
		 ArgumentNullException ex=new ArgumentNullException("rects","Value cannot be null.");
		 throw ex;
	  }
		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
		Rectangle2D rect;
		for(int i=0;i<rects.length;i++)
		{
		 rect = new Rectangle2D.Float(rects[i].get_X()+this.Xoffset, rects[i].get_Y()+this.Yoffset,
		                   rects[i].get_Width(), rects[i].get_Height());
		        g2d.fill(rect);
		}      		  		   	
	}
	
	public void FillRegion(Brush brush,Region region)
	{
		// A disposed region is rejected before the brush and null checks.
		if(region!=null && region.disposeFlag)
	         throw new ArgumentException("Invalid parameter used");
			
		if(brush==null)
			 throw new ArgumentNullException("brush");
		if(region==null)	
	      {
			 ArgumentNullException ex=new ArgumentNullException("region","Value cannot be null.");
			 throw ex;
	      }
		Graphics2D g2d=(Graphics2D) this.Value;
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
		
		// The offset is applied by translating g2d itself, not the shape. The translation is
		// undone after the fill.
		g2d.translate(this.Xoffset,this.Yoffset);
		// region.area is in unshifted coordinates; the translation supplies the offset.
		g2d.fill(region.area);
		g2d.translate(-this.Xoffset,-this.Yoffset);
	}

	/**
	 * Delegates to the base class's Finalize.
	 */
	public void Finalize()
	{
		super.Finalize();
	}



    /**
     * Makes a graphics that draws on an image: the image is copied into a new ARGB buffer of the
     * same size, the image is given that buffer through setValue, and the returned graphics draws
     * into it with the image's size as width and height.
     */
    public static graphics FromImage(image img)
	{
		int w=img.get_Width();
		int h=img.get_Height();
		
		BufferedImage bImage=new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
		
		Graphics g=null;
		try
		{
		// Exceptions from getGraphics and from the copy are swallowed; if getGraphics failed, the
		// returned graphics has a null Value.
		g=bImage.getGraphics();
		}
		catch(Exception e)
		{
		}
		try
		{
		
		g.drawImage(img.getValue(),0,0,null);
		
		}
		catch(Exception e)
		{
		}
		
		img.setValue(bImage);
		graphics grap= new graphics(g,w,h);
		// gimage lets get_VisibleClipBounds report the image's size.
		grap.gimage=img;
		return grap;
	}

  	/**
  	 * Returns the colour given, unchanged.
  	 */
  	public color GetNearestColor(color co)
	{
	   return co;
	}
	
    /**
     * clipRect intersects the shifted rectangle with Value's current clip; a null rectangle does
     * nothing.
     */
    public void IntersectClip(rectangle rect)
   	{
		if(rect != null)
   	    this.Value.clipRect(rect.get_X()+this.Xoffset,rect.get_Y()+this.Yoffset,rect.get_Width(),rect.get_Height());
   	}

	/**
	 * Float version, intersecting through Graphics2D.clip.
	 */
	public void IntersectClip(RectangleF rect)
   	{
   	   Graphics2D g2d=(Graphics2D) this.Value;
   	   if(rect != null)
	   {
   	      Rectangle2D rt=new Rectangle2D.Float(rect.get_X()+this.Xoffset,rect.get_Y()+this.Yoffset,rect.get_Width(),rect.get_Height());
   	      g2d.clip(rt);
	   }
   	}

	public void IntersectClip(Region region)
	{
		if(region != null)
		{
			// Only the region's bounding rectangle is intersected.
			RectangleF rf=region.GetBounds(this);
			this.IntersectClip(rf);
		} 
	}

	public boolean IsVisible(point pt)
	{
		return IsVisible(pt.get_X(),pt.get_Y());
	}

	public boolean IsVisible(PointF pt)
	{
		return IsVisible(pt.get_X(), pt.get_Y());
	}

	public boolean IsVisible(RectangleF rect)
	{
		return IsVisible(rect.get_X(),rect.get_Y(),rect.get_Width(),rect.get_Height());
	}

	public boolean IsVisible(rectangle rect)
	{
		return IsVisible(rect.get_X(), rect.get_Y(),rect.get_Width(), rect.get_Height());
	}

	/**
	 * Tests against Value's AWT clip, not the region field; with no clip each point counts as
	 * visible. Coordinates are tested as given.
	 */
	public boolean IsVisible(float x,float y)
	{
		Shape sp=this.Value.getClip();
		if(sp!=null)
		{
		   GeneralPath path=new GeneralPath(sp);
		   boolean isVis=path.contains(x,y);
		   return isVis;
		}
		return true;

	}

	public boolean IsVisible(int x, int y)
	{
		return IsVisible((float) x,(float)y);
	}

   	/**
   	 * The whole rectangle must lie inside the clip, so a rectangle that is only partly inside
   	 * returns false.
   	 */
   	public boolean IsVisible(float x, float y, float width, float height)
   	{
   		Shape sp=this.Value.getClip();
		if(sp!=null)
		{
		   GeneralPath path=new GeneralPath(sp);
		   boolean isVis=path.contains(x,y,width,height);
		   return isVis;
		}
		return true;
   	}

	public boolean IsVisible(int x, int y, int width, int height)
	{
		return IsVisible((float)x,(float)y, (float)width,(float)height);
	}

   	/**
   	 * Removes Value's clip; the region field is kept, so get_ClipBounds and the draws that install
   	 * it still use it.
   	 */
   	public void ResetClip()
   	{
   		this.Value.setClip(null);
   	}

	public void RotateTransform(float angle)
	{
		RotateTransform(angle,new MatrixOrder((long)0));
		
	}

	/**
	 * The angle is in degrees and rotation is about the current origin, e.g. 90 becomes π/2; order
	 * is not read.
	 */
	public void RotateTransform(float angle,MatrixOrder order)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		double rr=Math.toRadians(angle);
		g2d.rotate(rr);
	}

	public void ScaleTransform(float sx,float sy)
	{
		ScaleTransform(sx,sy,new MatrixOrder((long)0));
	}

   	/**
   	 * order is not read; scaling composes with the current transform.
   	 */
   	public void ScaleTransform(float sx, float sy, MatrixOrder order)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		g2d.scale(sx,sy);
	}

   	/**
   	 * Only drops the reference; Value's own dispose is not called, and calls that use Value then
   	 * throw NullPointerException.
   	 */
   	public void Dispose()
   	{
   		Value=null;
   	}
   	
   	/**
   	 * Same as Dispose.
   	 */
   	public void Dispose_IDisposable() {
		Dispose();
	}

	public void ExcludeClip(rectangle rect)
	{
			// Wraps the rectangle in a Region and excludes that.
			Region reg=new Region(rect);
			ExcludeClip(reg); 
	}     

	public void ExcludeClip(Region region)
	{
			if(region==null)	
		  {
			 ArgumentNullException ex=new ArgumentNullException("region","Value cannot be null.");
			 throw ex;
		  }
			
			Shape clip=this.Value.getClip();
			// With no clip the start is a rectangle spanning -4194304 to 4194304 on each axis.
			Area aa=clip!=null?new Area(clip):new Area(new Rectangle2D.Float(-4194304.0f,-4194304.0f,8388608.0f,8388608.0f));
			if(region!=null)
			aa.subtract(region.area);
			// The result replaces Value's clip.
			this.Value.setClip(aa);
			
	}                                                                                                                                                                              

    public void MultiplyTransform(Matrix matrix)
	{
		MultiplyTransform(matrix,new MatrixOrder((long)0));
	}

	/**
	 * Concatenated onto Value at once, unlike set_Transform; matrix and transFlag are not touched
	 * and order is not read.
	 */
	public void MultiplyTransform(Matrix matrix,MatrixOrder order)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		g2d.transform(matrix.value);
	}
    
	/**
	 * pts is neither read nor changed; the call translates Value by the translation part of its
	 * current transform.
	 */
	public void TransformPoints(CoordinateSpace destSpace,CoordinateSpace srcSpace,point[] pts)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		AffineTransform transf=g2d.getTransform();
		double dx=transf.getTranslateX();
		double dy=transf.getTranslateY();
		g2d.translate(dx,dy);
	}

    /**
     * Same as the point[] overload; pts is not read.
     */
    public void TransformPoints(CoordinateSpace destSpace,CoordinateSpace srcSpace,PointF[] pts)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		AffineTransform transf=g2d.getTransform();
		double dx=transf.getTranslateX();
		double dy=transf.getTranslateY();
		g2d.translate(dx,dy);
	}

	/**
	 * Only the clip's bounding rectangle moves, so a non-rectangular clip becomes a rectangle;
	 * clip (0, 0, 100, 50) with dx 10 and dy -5 becomes (10, -5, 100, 50). With no clip nothing
	 * changes.
	 */
	public void TranslateClip(int dx,int dy)
	{
		Rectangle cliprect = this.Value.getClipBounds();
		if(cliprect != null)
		 this.Value.setClip(cliprect.x + dx, cliprect.y + dy, cliprect.width, cliprect.height);
		
	}

	public void TranslateClip(float dx,float dy)
	{
		// Truncated first, e.g. 2.9 moves by 2.
		TranslateClip((int) dx,(int) dy);
	}

	/**
	 * Returns one Region per character range of the format, each a box derived from the string
	 * bounds of that range; stringformat must not be null.
	 */
	public Region[] MeasureCharacterRanges(String text,font ft,RectangleF layoutRect,StringFormat stringformat)
	{
	    // A format without ranges gives an empty array.
	    CharacterRange[] charRange=stringformat.rangeofCharacter;
		int len=0;
	    if(charRange!=null)
		len=charRange.length;

	    Region[] region=new Region[len];
		FontMetrics fm=this.Value.getFontMetrics(ft.peer);
	    float fontSize=ft.get_Size();

		float dx=layoutRect.x;
		float dy=layoutRect.y;
		float wid=layoutRect.width;
		float hei=layoutRect.height;
	
		for(int i=0;i<len;i++)
		{
		   int begin=charRange[i].first;
		   int charLength=charRange[i].length;
	           // The end index is begin+charLength, so exactly the range is measured.
	           // For example, first 2 and length 3 take indexes 2 to 4. A range running past the end
	           // of text throws here, outside the try.
	           String str=text.substring(begin,begin+charLength);
		   // Text before the range; for each range after the first, its width is added to y, not
		   // x.
		   String strindex=text.substring(0,begin);
		   int indexWid=0;
		   if(i>0)
		   indexWid+=fm.stringWidth(strindex);
		 
		   // Any exception while measuring prints its trace and ends the whole JVM through
		   // System.exit(0).
		   try {
	              // Bounds of the range's text in Value's font render context.
	              Rectangle rect = fm.getStringBounds(str,0,str.length(),this.Value).getBounds();
		 
	              if(stringformat!=null)
	              {
		        StringFormatFlags formatflag=stringformat.get_FormatFlags();
			// vertical text: width and height are swapped
			if(formatflag!=null && formatflag.value__!=0 && (int) formatflag.value__==2) {
		            
			    // Vertical text swaps the width and height terms.
			    region[i]=new Region(new RectangleF(dx+fontSize/4,dy+fontSize/4+indexWid,rect.height-fontSize/8,rect.width-fontSize/3+1));
			}
			else {
			// The box starts size/4 inside the layout rectangle, with width bounds width - size/3
			// + 1 and height bounds height - size/8; size 12 with bounds 30 by 16 gives 27 by 14.5
			// at (dx+3, dy+3+indexWid).
			region[i]=new Region(new RectangleF(dx+fontSize/4,dy+fontSize/4+indexWid,rect.width-fontSize/3+1,rect.height-fontSize/8));
			}
	              }
		      else {
	            
		      region[i]=new Region(new RectangleF(dx+fontSize/4,dy+fontSize/4+indexWid,rect.width-fontSize/3+1,rect.height-fontSize/8));
		      }
		   } catch (Exception ex) {ex.printStackTrace();System.exit(0);}
   
		}
		return region;
	}

	/**
	 * Does nothing; no state is restored.
	 */
	public void Restore(GraphicsState gstate)
	{
	}

	/**
	 * Returns null; nothing is saved.
	 */
	public GraphicsState Save()
	{
		return null;
	}

	/**
	 * data is not read.
	 */
	public void AddMetafileComment_U0(byte[] data)
	{
	}

	/**
	 * Returns null, as do the other BeginContainer overloads.
	 */
	public GraphicsContainer BeginContainer()
	{
		return null;
	}

	public GraphicsContainer BeginContainer(rectangle dstrect,rectangle srcrect,GraphicsUnit unit)
	{
		return null;
	}

	public GraphicsContainer BeginContainer(RectangleF dstrect,RectangleF srcrect,GraphicsUnit unit)
	{
		return null;
	}

	/**
	 * Does nothing.
	 */
	public void EndContainer(GraphicsContainer container)
	{
	}

	/**
	 * Does nothing; callback is not called.
	 */
	public void EnumerateMetafile(Metafile metafile,point destPoint,EnumerateMetafileProc callback)
	{
	}

	/**
	 * Does nothing; drawing goes to Value directly.
	 */
	public void Flush()
	{
	}

	public void Flush(FlushIntention intention)
	{
	}

	/**
	 * Returns null for any handle, as do the FromHdc and FromHwnd variants below.
	 */
	public static graphics FromHdc(IntPtr hdc)
	{
		return null;
	}

	public static graphics FromHdc(IntPtr hdc,IntPtr hdevice)
	{
		return null;
	}

	public static graphics FromHdcInternal(IntPtr hdc)
	{
		return null;
	}

	public static graphics FromHwnd(IntPtr hwnd)
	{
		return null;
	}

	public static graphics FromHwndInternal(IntPtr hwnd)
	{
		return null;
	}

	/**
	 * Returns null.
	 */
	public static IntPtr GetHalftonePalette()
	{
		return null;
	}

	/**
	 * Returns null; no handle is created.
	 */
	public IntPtr GetHdc()
	{
		return null;
	}

	/**
	 * Does nothing.
	 */
	public void ReleaseHdc(IntPtr hdc)
	{
	}

	public void ReleaseHdcInternal(IntPtr hdc)
	{
	}

	/**
	 * Returns the stored region object itself, not a copy.
	 */
	public Region get_Clip()
	{
		return region;
	}

	/**
	 * Replaces the region without touching Value's clip; the draws that install it apply it later.
	 * A null value makes get_ClipBounds and those draws fail with NullPointerException when they
	 * read its area.
	 */
	public void set_Clip(Region value)
	{
		region=value;
	}

	public RectangleF get_ClipBounds()
	{
		// A region with a non-empty area reports its own bounds.
		if(!region.area.isEmpty())
			return region.GetBounds(this);
		// no clip set: the whole drawable range
		return new RectangleF(-4194304.0f,-4194304.0f,8388608.0f,8388608.0f);
	}

	public CompositingMode get_CompositingMode()
	{
		return compositingMode;
	}

	public void set_CompositingMode(CompositingMode value)
	{
		compositingMode=value;
	}

	public CompositingQuality get_CompositingQuality()
	{
		return compositingQuality;
	}

	public void set_CompositingQuality(CompositingQuality value)
	{
		compositingQuality=value;
	}

	/**
	 * Fixed at 96 whatever the device.
	 */
	public float get_DpiX()
	{
		return 96.0f;
	}

	public float get_DpiY()
	{
		return 96.0f;
	}

	public InterpolationMode get_InterpolationMode()
	{
		return interpolationMode;
	}

	public void set_InterpolationMode(InterpolationMode value)
	{
		// An incoming value of 2 is stored as 7; any other value is stored as given.
		if((int) value.value__==2)
			value=new InterpolationMode((long)7);
		interpolationMode=value;
	}

	/**
	 * Returns false whatever the clip.
	 */
	public boolean get_IsClipEmpty()
	{
		return false;
	}

	/**
	 * Returns false whatever the clip.
	 */
	public boolean get_IsVisibleClipEmpty()
	{
		return false;
	}

	public float get_PageScale()
	{
		return pageScale;
	}

	/**
	 * Stored only; drawing does not scale by it.
	 */
	public void set_PageScale(float value)
	{
		pageScale=value;
	}

	public GraphicsUnit get_PageUnit()
	{
		return graphicsUnit;
	}

	public void set_PageUnit(GraphicsUnit value)
	{
		graphicsUnit=value;
	}

	public PixelOffsetMode get_PixelOffsetMode()
	{
		return pixelOffsetMode;
	}

	public void set_PixelOffsetMode(PixelOffsetMode value)
	{
		pixelOffsetMode=value;
	}

	public point get_RenderingOrigin()
	{
		return points;
	}

	public void set_RenderingOrigin(point value)
	{
		points=value;
	}

	public SmoothingMode get_SmoothingMode()
	{
		return smoothingMode;
	}

	public void set_SmoothingMode(SmoothingMode value)
	{
		// Value -1 throws; 2 and 4 are stored, and any other value is ignored, keeping the
		// previous mode, so setting 3 after 4 leaves 4.
		if((int) value.value__==-1)
			throw new ArgumentException("Invalid parameter used.");
		if((int) value.value__==2 || (int) value.value__==4)
			smoothingMode=value;
	}

	public int get_TextContrast()
	{
		return textContrast;
	}

	public void set_TextContrast(int value)
	{
		textContrast=value;
	}

	public TextRenderingHint get_TextRenderingHint()
	{
		return textRenderingHint;
	}

	public void set_TextRenderingHint(TextRenderingHint value)
	{
		textRenderingHint=value;
	}

	/**
	 * Returns the stored matrix, not Value's current transform, so RotateTransform and the other
	 * transform calls do not show in it.
	 */
	public Matrix get_Transform()
	{
		return matrix;
	}

	public void set_Transform(Matrix value)
	{
		// Only flags the matrix; it takes effect at the next drawing call that consumes it.
		transFlag=true;
		matrix=value;
	}

	/**
	 * Without an image from FromImage this is a fixed 692 by 373 rectangle at the origin.
	 */
	public RectangleF get_VisibleClipBounds()
	{
		RectangleF rectf=new RectangleF(0.0f,0.0f,692.0f,373.0f);
		if(gimage!=null)
			rectf=new RectangleF(0.0f,0.0f,gimage.get_Width(),gimage.get_Height());
		return rectf;
	}
/*******************   end public method ************************/

//--------------------------------------------------------------------------------
//--------------------------------------------------------------------------------
//-------------------------------- delegate --------------------------------------
//--------------------------------------------------------------------------------
//--------------------------------------------------------------------------------

	public static class EnumerateMetafileProc extends MulticastDelegate
	{
		/**
		 * Holds the same string as the outer class's AN_iNET.
		 */
		public static final String AN_iNET = "system.drawing";

		public EnumerateMetafileProc() {
		}

		/**
		 * Binds the delegate to a target object and a reflected method through MulticastDelegate.
		 */
		public EnumerateMetafileProc(Object target, MethodInfo method) {
			super(target, method);
		}

		/**
		 * Returns null for every call.
		 */
		public IAsyncResult BeginInvoke(EmfPlusRecordType recordType,int flags,int dataSize ,int data, PlayRecordCallback callbackData,AsyncCallback callback, Object obj)
		{
		return null;}
		/**
		 * Returns false for any result.
		 */
		public boolean EndInvoke(IAsyncResult result)
		{
		return false;}
		/**
		 * Returns false without calling the bound method.
		 */
		public boolean Invoke(EmfPlusRecordType recordType,int flags,int dataSize ,int data,PlayRecordCallback callbackData)
		{
		return false;}
	}
}
