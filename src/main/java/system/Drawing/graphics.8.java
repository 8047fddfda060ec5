package system.Drawing;
import java.awt.Component;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Area;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;

import system.ArgumentException;
import system.ArgumentNullException;
import system.AsyncCallback;
import system.Drawing.Drawing2D.CompositingMode;
import system.Drawing.Drawing2D.CompositingQuality;
import system.Drawing.Drawing2D.CoordinateSpace;
import system.Drawing.Drawing2D.FillMode;
import system.Drawing.Drawing2D.FlushIntention;
import system.Drawing.Drawing2D.GraphicsContainer;
import system.Drawing.Drawing2D.GraphicsState;
import system.Drawing.Drawing2D.InterpolationMode;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.MatrixOrder;
import system.Drawing.Drawing2D.PixelOffsetMode;
import system.Drawing.Drawing2D.SmoothingMode;
import system.Drawing.Imaging.EmfPlusRecordType;
import system.Drawing.Imaging.Metafile;
import system.Drawing.Imaging.PlayRecordCallback;
import system.Drawing.Text.TextRenderingHint;
import system.IAsyncResult;
import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

/**
 * Wraps the AWT Graphics in Value and shifts the fill and clip coordinates by Xoffset/Yoffset.
 * Most get_/set_ pairs below only store a field and do not change how Value draws.
 */
public class graphics extends MarshalByRefObject implements IDisposable
{

/******************* public method begin ************************/
   public Graphics Value;
   
   private Component _component=null;     
   private int Xoffset=0;
   private int Yoffset=0;
   private Region region= new Region();
	private CompositingMode compositingMode = new CompositingMode((long) 0);
	private CompositingQuality compositingQuality=new CompositingQuality((long)0);
	private InterpolationMode interpolationMode=new InterpolationMode((long)3);
	private float pageScale=1.0f;
	private GraphicsUnit graphicsUnit=new GraphicsUnit((long)2);
	private PixelOffsetMode pixelOffsetMode=new PixelOffsetMode(0);
	private point points = new point();
   private SmoothingMode smoothingMode = new SmoothingMode((long)3);
   private int textContrast=4;
	private TextRenderingHint textRenderingHint = new TextRenderingHint((long)0);
	private Matrix matrix = new Matrix();
   private boolean transFlag=false;  	
   private image gimage;
   		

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
		// The brush is set up on g2d before any fill, because fill paints with whatever state g2d
		// holds at that moment.
		shapebrush sb=new shapebrush(brush,g2d);
		sb.brushDeal(this._component);
        // The path always uses even-odd winding, so overlapping parts of a self-crossing polygon
        // stay unfilled. The fillMode argument is not read.
        GeneralPath polygon = new GeneralPath(GeneralPath.WIND_EVEN_ODD,
                                            points.length);
								            
        // An empty points array fails here with ArrayIndexOutOfBoundsException, after the brush
        // has already been set on g2d.
        polygon.moveTo(points[0].get_X()+this.Xoffset, points[0].get_Y()+this.Yoffset);
        for (int index = 1; index < points.length; index++) {
            polygon.lineTo(points[index].get_X()+this.Xoffset, points[index].get_Y()+this.Yoffset);
        };
        polygon.closePath();
        g2d.fill(polygon);
        		  		   	
   	}
   	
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
		 // Only the position is shifted and the size is kept. For example, offset (10,5) and rect
		 // (2,3,4,4) fill (12,8,4,4).
		 rect = new Rectangle2D.Float((float)rects[i].get_X()+this.Xoffset, (float)rects[i].get_Y()+this.Yoffset,
		                   rects[i].get_Width(), rects[i].get_Height());
		        g2d.fill(rect);
		}      		  		   	
	}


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
		// The disposed check runs before the null checks, so a disposed region gives
		// ArgumentException even when brush is null.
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
		
		// The offset is applied by translating g2d itself, not the shape. The translation is not
		// undone, so it stays on Value for every later call.
		g2d.translate(this.Xoffset,this.Yoffset);
		g2d.fill(region.area);
	}

	public void Finalize()
	{
		super.Finalize();
	}



    /**
     * Copies img into a new ARGB buffer and swaps that buffer into img, so drawing through the
     * result changes img. BufferedImage throws IllegalArgumentException when the width or height
     * is zero or less.
     */
    public static graphics FromImage(image img)
	{
		int w=img.get_Width();
		int h=img.get_Height();
		
		BufferedImage bImage=new BufferedImage(w,h,BufferedImage.TYPE_INT_ARGB);
		
		Graphics g=null;
		// Failures from getGraphics and drawImage are swallowed. img still receives the new buffer
		// even if the copy did not happen.
		try
		{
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
		// Kept so get_VisibleClipBounds can report the image size.
		grap.gimage=img;
		return grap;
	}

  	public color GetNearestColor(color co)
	{
	   return co;
	}
	
    public void IntersectClip(rectangle rect)
   	{
		// A null rectangle leaves the clip unchanged.
		if(rect != null)
   	    this.Value.clipRect(rect.get_X()+this.Xoffset,rect.get_Y()+this.Yoffset,rect.get_Width(),rect.get_Height());
   	}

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
			// A region clips by its bounding rectangle only, so a non-rectangular region clips to
			// its whole bounds.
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
	 * A null clip means nothing is clipped, so every point counts as visible. Coordinates are
	 * tested as given, without Xoffset/Yoffset.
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

   	public boolean IsVisible(float x, float y, float width, float height)
   	{
   		Shape sp=this.Value.getClip();
		if(sp!=null)
		{
		   GeneralPath path=new GeneralPath(sp);
		   // Shape.contains is true only when the whole rectangle lies inside the clip. A partly
		   // covered rectangle gives false.
		   boolean isVis=path.contains(x,y,width,height);
		   return isVis;
		}
		return true;
   	}

	public boolean IsVisible(int x, int y, int width, int height)
	{
		return IsVisible((float)x,(float)y, (float)width,(float)height);
	}

   	public void ResetClip()
   	{
   		this.Value.setClip(null);
   	}

	public void RotateTransform(float angle)
	{
		RotateTransform(angle,new MatrixOrder((long)0));
		
	}

	/**
	 * The order argument is not read. The rotation is always added to g2d's current transform, and
	 * degrees become radians, so 90 becomes π/2.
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

   	public void ScaleTransform(float sx, float sy, MatrixOrder order)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		// The order argument is not read. Scaling is added to g2d's current transform.
		g2d.scale(sx,sy);
	}

   	public void Dispose()
   	{
   		// After this, calls that draw through Value fail with NullPointerException.
   		Value=null;
   	}
   	
   	public void Dispose_IDisposable() {
		Dispose();
	}

	public void ExcludeClip(rectangle rect)
	{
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
			
			// The null check above makes region non-null by the time this runs.
			Area aa=new Area(this.Value.getClip());
			if(region!=null)
			aa.exclusiveOr(region.area);
			this.Value.setClip(aa);
			
	}                                                                                                                                                                              

    public void MultiplyTransform(Matrix matrix)
	{
		MultiplyTransform(matrix,new MatrixOrder((long)0));
	}

	/**
	 * The order argument is not read. The matrix is added to g2d's current transform.
	 */
	public void MultiplyTransform(Matrix matrix,MatrixOrder order)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		g2d.transform(matrix.value);
	}
    
	public void TransformPoints(CoordinateSpace destSpace,CoordinateSpace srcSpace,point[] pts)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		AffineTransform transf=g2d.getTransform();
		double dx=transf.getTranslateX();
		double dy=transf.getTranslateY();
		g2d.translate(dx,dy);
	}

    public void TransformPoints(CoordinateSpace destSpace,CoordinateSpace srcSpace,PointF[] pts)
	{
		Graphics2D g2d=(Graphics2D) this.Value;
		AffineTransform transf=g2d.getTransform();
		double dx=transf.getTranslateX();
		double dy=transf.getTranslateY();
		g2d.translate(dx,dy);
	}

	public void TranslateClip(int dx,int dy)
	{
		// The clip is replaced by its bounding rectangle, moved by (dx,dy). With no clip set,
		// nothing changes.
		Rectangle cliprect = this.Value.getClipBounds();
		if(cliprect != null)
		 this.Value.setClip(cliprect.x + dx, cliprect.y + dy, cliprect.width, cliprect.height);
		
	}

	public void TranslateClip(float dx,float dy)
	{
		// The float values are truncated toward zero, so 1.9 moves 1 pixel and -1.9 moves -1.
		TranslateClip((int) dx,(int) dy);
	}

	/**
	 * Builds one Region per CharacterRange in stringformat, placed from layoutRect's origin. With
	 * no ranges the result is an empty array.
	 */
	public Region[] MeasureCharacterRanges(String text,font ft,RectangleF layoutRect,StringFormat stringformat)
	{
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
	           // The end index is begin+charLength+1, so one character past the range is measured.
	           // For example, first 2 and length 3 take indexes 2 to 5. A range reaching the end
	           // of text throws here, outside the try.
	           String str=text.substring(begin,begin+charLength+1);
		   String strindex=text.substring(0,begin);
		   int indexWid=0;
		   // The first range is never shifted. Later ones move down by the pixel width of all text
		   // before them.
		   if(i>0)
		   indexWid+=fm.stringWidth(strindex);
		 
		   try {
	              Rectangle rect = fm.getStringBounds(str,0,str.length(),this.Value).getBounds();
		 
	              if(stringformat!=null)
	              {
		        StringFormatFlags formatflag=stringformat.get_FormatFlags();
			// vertical text: width and height are swapped
			if(formatflag!=null && formatflag.value__!=0 && (int) formatflag.value__==2) {
		            
			    // Vertical text swaps the measured width and height. For example, with fontSize
			    // 12, bounds 40x14 and dx=dy=indexWid=0, it gives (3, 3, 12.5, 37).
			    region[i]=new Region(new RectangleF(dx+fontSize/4,dy+fontSize/4+indexWid,rect.height-fontSize/8,rect.width-fontSize/3+1));
			}
			else {
			// Horizontal text with the same inputs gives x=3, y=3, width 40-4+1=37 and height
			// 14-1.5=12.5.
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

	public void Restore(GraphicsState gstate)
	{
	}

	public GraphicsState Save()
	{
		return null;
	}

	public void AddMetafileComment_U0(byte[] data)
	{
	}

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

	public void EndContainer(GraphicsContainer container)
	{
	}

	public void EnumerateMetafile(Metafile metafile,point destPoint,EnumerateMetafileProc callback)
	{
	}

	public void Flush()
	{
	}

	public void Flush(FlushIntention intention)
	{
	}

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

	public static IntPtr GetHalftonePalette()
	{
		return null;
	}

	public IntPtr GetHdc()
	{
		return null;
	}

	public void ReleaseHdc(IntPtr hdc)
	{
	}

	public void ReleaseHdcInternal(IntPtr hdc)
	{
	}

	public Region get_Clip()
	{
		return region;
	}

	public void set_Clip(Region value)
	{
		// Only the stored field changes. Value's own clip, used by IsVisible and the fill methods,
		// is left as it was.
		region=value;
	}

	public RectangleF get_ClipBounds()
	{
		// Reads the stored region, not Value's clip, so clips set through IntersectClip or
		// ExcludeClip do not show here.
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
		// A value of 2 is stored as 7, so reading it back does not return 2.
		if((int) value.value__==2)
			value=new InterpolationMode((long)7);
		interpolationMode=value;
	}

	public boolean get_IsClipEmpty()
	{
		return false;
	}

	public boolean get_IsVisibleClipEmpty()
	{
		return false;
	}

	public float get_PageScale()
	{
		return pageScale;
	}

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
		// -1 is rejected with ArgumentException. Only 2 and 4 are stored, and any other value
		// leaves the current mode as it was.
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

	public Matrix get_Transform()
	{
		return matrix;
	}

	public void set_Transform(Matrix value)
	{
		// Marks that a transform was set. The matrix is only stored and is not applied to Value.
		transFlag=true;
		matrix=value;
	}

	public RectangleF get_VisibleClipBounds()
	{
		// With no image from FromImage, a fixed 692x373 area is reported. Otherwise the area is
		// the image size at origin 0,0.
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
		public static final String AN_iNET = "system.drawing";

		public EnumerateMetafileProc() {
		}

		public EnumerateMetafileProc(Object target, MethodInfo method) {
			super(target, method);
		}

		public IAsyncResult BeginInvoke(EmfPlusRecordType recordType,int flags,int dataSize ,int data, PlayRecordCallback callbackData,AsyncCallback callback, Object obj)
		{
		return null;}
		public boolean EndInvoke(IAsyncResult result)
		{
		return false;}
		public boolean Invoke(EmfPlusRecordType recordType,int flags,int dataSize ,int data,PlayRecordCallback callbackData)
		{
		return false;}
	}

	public static class DrawImageAbort extends MulticastDelegate
	{
		public static final String AN_iNET = "system.drawing";

		public DrawImageAbort() {
		}

		public DrawImageAbort(Object target, MethodInfo method) {
			super(target, method);
		}

		public IAsyncResult BeginInvoke(int callbackdata , AsyncCallback callback, Object obj)
		{
		return null;}
		public boolean EndInvoke(IAsyncResult result)
		{
		return false;}
		public boolean Invoke(int callbackdata)
		{
		return false;}
	}
}
