/*
 * Attribute carrying a small and a large toolbox image, plus two shared instances built when the
 * class loads. Images come from a file, from a bitmap named after a type's simple name, or through
 * the GetImage overloads. Those overloads all end in the three-argument Type version, which builds
 * an image from a fixed path under the home directory. A per-instance compFlag, set only by the
 * component overload, makes the next such call pick toolbox.jpg instead of small_toolbox.jpg, and
 * the flag is cleared once used.
 */
package system.Drawing;

import java.io.File;

import system.Attribute;
import system.IO.Stream;
import system.Objectpeer;
import system.Type;

import utils.sysinfo;

public class ToolboxBitmapAttribute extends Attribute
{
  public final static String AN_iNET="system.drawing";
  public image smallImage, largeImage;
  public static point largeDim = new point(32, 32);

  public   ToolboxBitmapAttribute(String imageFile)
    {
    this(image.FromFile(imageFile), null);
  }
public  ToolboxBitmapAttribute(Type t)
    
  {
    this(GetImageFromResource(t, null, false), null);
  }
public  ToolboxBitmapAttribute(Type t, String name)
  {
    this(GetImageFromResource(t, name, false), null);
  }
public  ToolboxBitmapAttribute(image smallImage, image largeImage)
  {
    this.smallImage = smallImage;
    this.largeImage = largeImage;
  }
public  boolean  Equals(Object value)
  {
    ToolboxBitmapAttribute tba = null;
    if(value == this)
      return true;
    if(value instanceof ToolboxBitmapAttribute)
      tba = (ToolboxBitmapAttribute) value;
    if(tba == null)
      return false;
    // Images are compared by reference, so two attributes holding equal but separate image objects
    // are unequal.
    if(tba.smallImage == smallImage)
      return tba.largeImage == largeImage;
    return false;
  }
public    int GetHashCode()
  {
    return super.GetHashCode();
  }
public    image GetImage(Object _component)
    
  {
	  return GetImage(_component,true);
    }


private boolean compFlag = false;

        static
         {
         Bitmap bitmap = null;
         Stream stream = null;
         // Default and DefaultComponent are declared without initializers, so the values assigned
         // here are not overwritten later.
         Default = new ToolboxBitmapAttribute((image) null, (image) null);
           try
              {
              stream = Type.GetType("System.Drawing.ToolboxBitmapAttribute,"+ AN_iNET, null).get_Module().
                  get_Assembly().GetManifestResourceStream(
                      Type.GetType("System.Drawing.ToolboxBitmapAttribute,"+ AN_iNET, null), "DefaultComponent.bmp");
               }
           catch(Exception e)
              {
              // Any failure while finding the resource leaves DefaultComponent with a null small
              // image.
              stream = null;
              }
            if(stream != null)
              {
              bitmap = new Bitmap(stream);
              bitmap.MakeTransparent();
              }
              DefaultComponent = new ToolboxBitmapAttribute(bitmap, null);
         }

public image GetImage(Object _component, boolean large)
  {
  this.compFlag = true;
  if(_component == null)
    return null;
  return GetImage(Objectpeer.GetType(_component), large);
}
public image GetImage(Type type)
{
return GetImage(type, false);
}
public image GetImage(Type type, boolean large)
  {
  return GetImage(type, null, large);
}

public image GetImage(Type type, String imgName, boolean large)
  {
	String ptr = null;
	if (this.compFlag) {
		ptr = sysinfo.getHomePath() + File.separator
				+ "icons" + File.separator + "toolbox.jpg";
		this.compFlag = false;
	}
	else {
		ptr = sysinfo.getHomePath() + File.separator
				+ "icons" + File.separator + "small_toolbox.jpg";
	}		
	
  return new image(ptr);
}

public static image GetImageFromResource(Type t, String imageName,
		boolean large) {
	image img = null;
	try {
		String imgStr = imageName;
		if (imgStr == null) {
			// For example, a full name of a.b.Widget gives Widget.bmp, and a name without a dot is
			// used whole.
			imgStr = t.get_FullName();
			int ptr = imgStr.lastIndexOf('.');
			if (ptr != -1) {
				imgStr = imgStr.substring(ptr + 1);
			}
			imgStr += ".bmp";
		}
		if (imgStr != null) {
			img = new Bitmap(imgStr);
			((Bitmap) img).MakeTransparent();
			if (large) {
				point size = largeDim;
				// Large images are rescaled to largeDim, 32 by 32 pixels.
				img = new Bitmap(img, size.get_X(), size.get_Y());
			}
		}
		return img;
	} catch (Exception exc) {
		// On an exception the result is whatever was built so far: null if the bitmap could not be
		// loaded, or the unscaled bitmap if rescaling failed.
		return img;
	}
}


    public static   ToolboxBitmapAttribute Default;
    public static   ToolboxBitmapAttribute DefaultComponent;
	
}
