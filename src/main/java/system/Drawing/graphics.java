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

public class graphics extends MarshalByRefObject implements IDisposable
{
	public static class DrawImageAbort extends MulticastDelegate
	{
		public static final String AN_iNET = "system.drawing";
		
	    public DrawImageAbort()
	    {
	    	
	    }

	    public DrawImageAbort(Object target, MethodInfo method)
	    {
	        super(target, method);
	    }

	    public IAsyncResult BeginInvoke(int callbackdata, AsyncCallback callback, Object obj)
	    {
	        return null;
	    }

	    public boolean EndInvoke(IAsyncResult result)
	    {
	        return false;
	    }

	    public boolean Invoke(int callbackdata)
	    {
	        return false;
	    }
	}

    public static final String AN_iNET = "system.drawing";

    /**
     * Every draw goes through this Graphics. setGraphics replaces it and resets the rendering
     * settings.
     */
    public Graphics Value;
    private Component _component = null;
    
    /**
     * These are added to every drawing position so that coordinates relative to the content area
     * land below the root pane origin and menu bar. They stay zero unless a RootPaneContainer is
     * given.
     */
    private int Xoffset = 0;
    private int Yoffset = 0;
    private Region region = new Region();
    private CompositingMode compositingMode = new CompositingMode(0L);
    private CompositingQuality compositingQuality = new CompositingQuality(0L);
    private InterpolationMode interpolationMode = new InterpolationMode(3L);
    private float pageScale = 1;
    private GraphicsUnit graphicsUnit = new GraphicsUnit(2L);
    private PixelOffsetMode pixelOffsetMode = new PixelOffsetMode(0);
    private point points = new point();
    private SmoothingMode smoothingMode = new SmoothingMode(3L);
    private int textContrast = 4;
    private TextRenderingHint textRenderingHint = new TextRenderingHint(0L);

    private Matrix matrix = new Matrix();
    private BufferedImage bimg;
    private boolean lastlineFlag = false;
    private boolean transFlag = false;
    private image gimage;
    
    public boolean printmode = false;
    public boolean use_g = false;
    public int width = 0;
    public int height = 0;

    public graphics()
    {
    	
    }

    public graphics(TransparentProxy rp)
    {
        super(rp);
    }

    public graphics(Graphics Value)
    {
        this.Value = Value;
    }

    /**
     * Clear uses width and height only when no component is given.
     */
    public graphics(Graphics Value, int width, int height)
    {
        this.Value = Value;
        this.width = width;
        this.height = height;
    }
    
    public graphics(Graphics Value, Component component)
    {
        this.Value = Value;
        this._component = component;
        
        // shift drawing below the root pane origin and any menu bar
        if(_component instanceof RootPaneContainer)  {
            // A root pane at (0,0) with a 20-pixel menu bar gives offsets of (0,20).
            JRootPane rootp = ((RootPaneContainer)_component).getRootPane(); 
            JMenuBar menubar = rootp.getJMenuBar(); 
            if(menubar != null) { 
                Xoffset = rootp.getX(); 
                Yoffset = rootp.getY() + menubar.getHeight(); 
            } 
            else { 
                Xoffset = rootp.getX(); 
                Yoffset = rootp.getY(); 
            } 
        }
        
    }

    public void setGraphics(Graphics Value)
    {
        // This resets the rendering settings to the same values the field initializers use, so
        // keep both lists in step.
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
        
        // An existing off-screen image is cleared to the component background. This needs
        // _component to be set, otherwise it throws NullPointerException.
        if(bimg!=null){
        	Graphics2D g2 = bimg.createGraphics();
        	g2.setBackground(_component.getBackground());
			g2.clearRect(0,0,_component.getBounds().width,_component.getBounds().height);
		}
        
        
    }

    public void Clear(color co)
    {
    	// A root pane container also gets its content pane background set, because the content
    	// pane covers the frame's own background.
    	if(_component instanceof RootPaneContainer) {
    		((RootPaneContainer)_component).getContentPane().setBackground(co.Value);
    	}
    	// With a component, clearing only changes the background and paints nothing now. Without
    	// one, the width by height area from the constructor is filled, which is 0 by 0 if those
    	// were never set.
    	if(_component != null) {
    		_component.setBackground(co.Value);
    	} else {
	        Value.setColor(co.Value);
	    	Value.fillRect(0,0,width,height);
    	}
    }

    /**
     * width and height are ignored, so the image is drawn at its natural size.
     */
    public void DrawImageUnscaled(image ima, int x, int y, int width, int height)
    {
        this.DrawImage(ima, x, y);
    }

    public void DrawImageUnscaled(image ima, rectangle rect)
    {
        this.DrawImage(ima, rect.get_X(), rect.get_Y());
    }

    public void DrawImageUnscaled(image ima, int x, int y)
    {
        this.DrawImage(ima, x, y);
    }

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
        
        ImageFormat imageFormat = ((ima.get_RawFormat()));
        String TypeFlag = imageFormat.ToString();
        // Value must be a Graphics2D, otherwise this throws ClassCastException.
        Graphics2D g2d = (Graphics2D)Value;

        // The pending matrix is concatenated onto Value once and the flag is cleared, so the
        // transform stays on Value for every later draw. Only this overload applies it.
        if(transFlag == true)
        {
        	g2d.transform(matrix.value);
        	transFlag = false;
        }
        
        // Bmp and Icon images are drawn with no observer. Other formats pass the component so it
        // is notified while the image is still loading.
        if(TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
	        g2d.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, null);
        }
        else
        {
        	g2d.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, _component);
        }
    }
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
        
        // A translation transform keeps the fractional position instead of truncating it. Unlike
        // the int overload, this one never applies the pending matrix, and a null image value
        // draws nothing.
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
	   // Scaled sizes truncate, so 140 by 70 becomes 100 by 50. The rectangle and float overloads
	   // route here and are scaled as well. use_g stays true once set.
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
     * imageAttr and callback are accepted but not passed on, so drawing matches the overload
     * without them.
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

    public void DrawImage(image ima, PointF pf)
    {
        this.DrawImage(ima, pf.get_X(), pf.get_Y());
    }

    public void DrawImage(image ima, rectangle rect)
    {
        this.DrawImage(ima, rect.get_X(), rect.get_Y(), rect.get_Width(), rect.get_Height());
    }

    public void DrawImage(image ima, float x, float y, float width, float height)
    {
        // Casts truncate toward zero, so (10.7, 5.2, 99.9, 50.5) draws at (10, 5) with size 99 by
        // 50.
        this.DrawImage(ima, (int)x, (int)y, (int)width, (int)height);
    }

    public void DrawImage(image ima, rectangle destRect, int srcx, int srcy, int srcwidth, int srcheight, GraphicsUnit srcUnit, ImageAttributes imageAttr)
    {
        this.DrawImage(ima, destRect, srcx, srcy, srcwidth, srcheight, srcUnit);
    }

    /**
     * imageAttr, callback and callbackData are not used, so drawing matches the overload without
     * them.
     */
    public void DrawImage(image ima, rectangle destRect, int srcx, int srcy, int srcwidth, int srcheight, 
    		GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, IntPtr callbackData)
    {
        this.DrawImage(ima, destRect, srcx, srcy, srcwidth, srcheight, srcUnit);
    }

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
        
        
        RectangleF srcRect = new RectangleF(0,0,ima.get_Width(),ima.get_Height());
        
        // At least three points are needed; fewer throw ArrayIndexOutOfBoundsException. Each
        // coordinate truncates toward zero, so 10.9 becomes 10.
        int dx0 = (int) destPoints[0].x;
        int dy0 = (int) destPoints[0].y;
        int dx1 = (int) destPoints[1].x;
        int dy1 = (int) destPoints[1].y;
        int dx2 = (int) destPoints[2].x;
        int dy2 = (int) destPoints[2].y;
        // fourth corner of the parallelogram
        int dx3 = dx1 + dx2 - dx0;
        // dx3 and dy3 are the far corner passed to drawImage, which stretches the whole source
        // image into the box from (dx0,dy0) to that corner. Points (0,0), (100,0), (0,50) give a
        // corner of (100,50).
        int dy3 = (int) destPoints[2].y;

        int sx0 = (int) srcRect.x;
        int sy0 = (int) srcRect.y;
        int sx1 = (int) (sx0+srcRect.width);
        int sy1 = (int) (sy0+srcRect.height);
        GeneralPath path=new GeneralPath();  
        path.moveTo(dx0, dy0); 
        path.lineTo(dx1, dy1); 
        path.lineTo(dx3, dy3); 
        path.lineTo(dx2, dy2); 
        path.closePath();  
        // The clip stays set after return, so later drawing through Value is limited to this shape
        // until the caller changes the clip.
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
     * The image attributes and the abort callback are not used.
     */
    public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback)
    {
        this.DrawImage(ima, destPoints, srcRect, srcUnit);
    }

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
        int dy3 = destPoints[2].y;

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
        
    	
        if (TypeFlag.equals("Bmp") || TypeFlag.equals("Icon"))
        {
        	Value.drawImage(ima.getValue(), (int)(x+Xoffset), (int)(y+Yoffset), 
        			(int)(srcRect.get_Right()+srcRect.get_X()), (int)(srcRect.get_Bottom()+srcRect.get_Y()), 
        			(int)srcRect.get_X(),(int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), (int)(x+Xoffset), (int)(y+Yoffset), 
        			(int)(srcRect.get_Right()+srcRect.get_X()), (int)(srcRect.get_Bottom()+srcRect.get_Y()), 
        			(int)srcRect.get_X(),(int)srcRect.get_Y(),(int)srcRect.get_Right(),(int)srcRect.get_Bottom(),  _component);
        }
    }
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
        			srcRect.get_Right()+srcRect.get_X(), srcRect.get_Bottom()+srcRect.get_Y(), 
        			srcRect.get_X(),srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(), null);
        }
        else
        {
        	Value.drawImage(ima.getValue(), x+Xoffset, y+Yoffset, 
        			srcRect.get_Right()+srcRect.get_X(), srcRect.get_Bottom()+srcRect.get_Y(), 
        			srcRect.get_X(),srcRect.get_Y(),srcRect.get_Right(),srcRect.get_Bottom(),  _component);
        }
    }

    /**
     * The image attributes, abort callback and callbackData are not used.
     */
    public void DrawImage(image ima, PointF[] destPoints, RectangleF srcRect, GraphicsUnit srcUnit, ImageAttributes imageAttr, DrawImageAbort callback, int callbackData)
    {
        DrawImage(ima, destPoints, srcRect, srcUnit);
    }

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
        	// Icons ignore srcRect and scale the whole image to the destination width and height.
        	// Bmp and other formats treat destRect's right and bottom as the second corner.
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
        	// Icons ignore srcRect and scale the whole image to the destination width and height.
        	// Bmp and other formats treat destRect's right and bottom as the second corner.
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


}
