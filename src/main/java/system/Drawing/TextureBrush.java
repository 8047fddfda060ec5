/*
 * Holds an image, a wrap mode, a transform matrix, optional image attributes and a destination
 * rectangle for texture filling. The constructors check the image, and those taking a destination
 * rectangle copy its bounds into x, y, w and h and replace the image with a Bitmap scaled to the
 * truncated width and height. The transform methods change the held Matrix in place. Clone and
 * set_Transform share Matrix references instead of creating new ones.
 */
package system.Drawing;

import system.ArgumentNullException;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.MatrixOrder;
import system.Drawing.Drawing2D.WrapMode;
import system.Drawing.Imaging.ImageAttributes;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class TextureBrush extends Brush
{
  public final static String AN_iNET="system.drawing";
  private image              _image         ;
  private  Matrix            _matrix        ;
  private  WrapMode          _wrapmode      ;
  public  ImageAttributes   _imageAttributes;
  /**
   * Destination bounds set by the rectangle constructors; they stay 0 when the brush is built
   * without a rectangle.
   */
  public    float              x, y, w, h  ;

  public TextureBrush()
  {
    _image = null;
    _matrix = null;
    _wrapmode = null;
  }

  public TextureBrush(TransparentProxy transparentProxy)
  {
	  super(transparentProxy);
   }

public    TextureBrush(image bitmap)
  {
    // Tiling is the wrap mode when none is given.
    this(bitmap,WrapMode.Tile);
  }
public    TextureBrush(image image, WrapMode wrapMode)
  {
    if(image == null)
    {
        throw new ArgumentNullException("image is null");
    }
    _image = image;
    _wrapmode = wrapMode;
    _matrix = new Matrix();
  }
public    TextureBrush(image image, WrapMode wrapMode, RectangleF dstRect)
  {
    if(image == null){
        throw new ArgumentNullException("image is null");
    }
    _wrapmode = wrapMode;
    x = dstRect.get_X();
    y = dstRect.get_Y();
    w = dstRect.get_Width();
    h = dstRect.get_Height();
    // The int casts truncate the size: a width of 10.7 gives a bitmap 10 pixels wide, and any
    // width below 1 gives 0.
    _image = new Bitmap(image, (int) w, (int) h);
    _matrix = new Matrix();
  }
public  TextureBrush(image image, WrapMode wrapMode, rectangle dstRect)
    
  {
    if(image == null) {
        throw new ArgumentNullException("image is null");
    }
    _wrapmode = wrapMode;
    x = dstRect.get_X();
    y = dstRect.get_Y();
    w = dstRect.get_Width();
    h = dstRect.get_Height();
    _image = new Bitmap(image, (int) w, (int) h);
    _matrix = new Matrix();
   
  }
public  TextureBrush(image image, RectangleF dstRect)
    
  {
    this(image, dstRect, null);
  }
public    TextureBrush(image image, RectangleF dstRect, ImageAttributes imageAttr)
  {

    if(image == null)
      throw new ArgumentNullException("image is null");
    x = dstRect.get_X();
    y = dstRect.get_Y();
    w = dstRect.get_Width();
    h = dstRect.get_Height();
    _image = new Bitmap(image, (int) w, (int) h);
    // Constructors taking a rectangle and image attributes take no wrap mode and always use Clamp.
    _wrapmode = WrapMode.Clamp;
    _imageAttributes = imageAttr;
    _matrix = new Matrix();
  }
public    TextureBrush(image image, rectangle dstRect)
    
  {
    this(image, dstRect, null);
  }
  
public  TextureBrush(image image, rectangle dstRect, ImageAttributes imageAttr)
    {
    if(image == null)
      throw new ArgumentNullException("image is null");
    x = dstRect.get_X();
    y = dstRect.get_Y();
    w = dstRect.get_Width();
    h = dstRect.get_Height();
    _image = new Bitmap(image, (int) w, (int) h);
    _wrapmode = WrapMode.Clamp;
    _imageAttributes = imageAttr;
    _matrix = new Matrix();
  }

public  Object Clone()
  {
    // The clone shares the same image, matrix and attributes objects, so a transform call on
    // either brush changes both until one of them gets a new Matrix through set_Transform or
    // ResetTransform.
    TextureBrush tb = new TextureBrush();
    tb._image = _image;
    tb._matrix = _matrix;
    tb._imageAttributes = _imageAttributes;
    tb._wrapmode = _wrapmode;
    tb.x = x;
    tb.y = y;
    tb.w = w;
    tb.h = h;
    return tb;
  }
public    Matrix get_Transform()
  {
    return _matrix;
  }
public    void set_Transform(Matrix value)
  {
    _matrix = value;
  }
public    WrapMode get_WrapMode()
  {
    return _wrapmode;
  }
public    void set_WrapMode(WrapMode value)
  {
    _wrapmode = value;
  }
public    image get_Image()
  {
    return _image;
  }
public    void ResetTransform()
  {
    // Installing a fresh Matrix, rather than changing the old one in place, detaches this brush
    // from any matrix it shared with a clone.
    set_Transform(new Matrix());
  }

public    void MultiplyTransform(Matrix matrix)
  {
    // The one-argument overloads of all four transform operations pass MatrixOrder.Prepend to
    // their two-argument forms.
    MultiplyTransform(matrix, MatrixOrder.Prepend);
  }
public    void MultiplyTransform(Matrix matrix, MatrixOrder order)
  {
    _matrix.Multiply(matrix, order);
  }
public    void TranslateTransform(float dx, float dy)
  {
    TranslateTransform(dx, dy, MatrixOrder.Prepend);
  }
public  void TranslateTransform(float dx, float dy, MatrixOrder order)
  {
    _matrix.Translate(dx, dy, order);
  }
public    void ScaleTransform(float sx, float sy)
  {
    ScaleTransform(sx, sy, MatrixOrder.Prepend);
  }
public    void ScaleTransform(float sx, float sy, MatrixOrder order)
  {
    _matrix.Scale(sx, sy, order);
  }
public    void RotateTransform(float angle)
  {
    RotateTransform(angle, MatrixOrder.Prepend);
  }
public    void RotateTransform(float angle, MatrixOrder order)
  {
    _matrix.Rotate(angle, order);
  }



}
