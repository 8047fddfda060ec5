package system.Drawing.Imaging;

import system.Guid;
import system.Objectpeer;

/**
* Specifies the file format of the image.
*/

public final class ImageFormat extends Objectpeer {
	public static final String AN_iNET = "system.drawing";
	
	private static ImageFormat memoryBMP=null;
	private static ImageFormat bmp=null;
	private static ImageFormat emf=null;
	private static ImageFormat wmf=null;
	private static ImageFormat jpeg=null;
	private static ImageFormat png=null;
	private static ImageFormat gif=null;
	private static ImageFormat tiff=null;
	private static ImageFormat exif=null;
	private static ImageFormat photoCD=null;
	private static ImageFormat flashPIX=null;
	private static ImageFormat _icon=null;

	private Guid guid;
/**
 * Initializes a new instance of the ImageFormat class.
 * @param guid Guid structure which represents this ImageFormat object.
 */	
	public ImageFormat(Guid guid) { this.guid=guid; }
	/**
	 * Gets the System.Guid structure that represents this System.Drawing.Imaging.ImageFormat object.
	 */

	public Guid get_Guid() { return guid; }

/**
 * Gets a System.Drawing.Imaging.ImageFormat object that indicates the memory bitmap
 * format.
 */
	public static ImageFormat get_MemoryBmp(){
		if(memoryBMP==null)
			memoryBMP=new ImageFormat(new Guid("b96b3caa-0728-11d3-9d7b-0000f81ef32e"));
		return memoryBMP;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the bitmap image file format.
*/
	public static ImageFormat get_Bmp(){
		if (bmp==null)
		bmp=new ImageFormat(new Guid("b96b3cab-0728-11d3-9d7b-0000f81ef32e"));
		return bmp;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the enhanced metafile file format.
*/	
	public static ImageFormat get_Emf(){
		if (emf==null)
		emf=new ImageFormat(new Guid("b96b3cac-0728-11d3-9d7b-0000f81ef32e"));
		return emf;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the Windows metafile file format.
*/	
	public static ImageFormat get_Wmf(){
		if (wmf==null)
		wmf=new ImageFormat(new Guid("b96b3cad-0728-11d3-9d7b-0000f81ef32e"));
		return wmf;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the GIF image file format.
*/	
	public static ImageFormat get_Gif(){
		if (gif==null)
		gif=new ImageFormat(new Guid("b96b3cb0-0728-11d3-9d7b-0000f81ef32e"));
		return gif;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the JPEG image file format.
*/	
	public static ImageFormat get_Jpeg(){
		if (jpeg==null)
		jpeg=new ImageFormat(new Guid("b96b3cae-0728-11d3-9d7b-0000f81ef32e"));
		return jpeg;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the PNG image file format.
*/	
	public static ImageFormat get_Png(){
		if (png==null)
		png=new ImageFormat(new Guid("b96b3caf-0728-11d3-9d7b-0000f81ef32e"));
		return png;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the tag image file format (TIFF).
*/	
	public static ImageFormat get_Tiff(){
		if (tiff==null)
		tiff=new ImageFormat(new Guid("b96b3cb1-0728-11d3-9d7b-0000f81ef32e"));
		return tiff;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the Exchangeable
* Image File (Exif) format.
*/	
	public static ImageFormat get_Exif(){
		if (exif==null)
		exif=new ImageFormat(new Guid("b96b3cb2-0728-11d3-9d7b-0000f81ef32e"));
		return exif;
	}
	
/**
* Gets a System.Drawing.Imaging.ImageFormat object that indicates the Windows
* icon image file format.
*/	
	public static ImageFormat get_Icon(){
		if (_icon==null)
		_icon=new ImageFormat(new Guid("b96b3cb5-0728-11d3-9d7b-0000f81ef32e"));
		return _icon;
	}
	
/**
* Indicates whether the specified object is an System.Drawing.Imaging.ImageFormat
* object that is equivalent to this System.Drawing.Imaging.ImageFormat object.
* obj
* The object to test.
*/	
	public boolean Equals(Object obj) {
		ImageFormat imf = null;
		if(obj == null) return false;
		if(obj instanceof ImageFormat) imf = (ImageFormat)obj;
		if(imf != null)
    		return Guid.op_Equality_Boolean(this.guid,imf.guid);
		return false;
	}
	
/**
* Returns the hash code for this System.Drawing.Imaging.ImageFormat object.
*/	

	public int GetHashCode(){
		return guid.GetHashCode();
	}
	
/**
* Converts the value of this System.Drawing.Imaging.ImageFormat object to a human-readable
*string.
*/
	public String ToString(){
		byte[] b=guid.ToByteArray();
		// first four bytes of the GUID, little-endian
		int n=(b[0] & 0xff)|(b[1] & 0xff)<<8|(b[2] & 0xff)<<16|(b[3] & 0xff)<<24;
		switch(n) {
			case -1184154450 : return "Jpeg";
			case -1184154448 : return "Gif";
			case -1184154453 : return "Bmp";
			case -1184154452 : return "";
			case -1184154451 : return "";
			case -1184154454 : return "MemoryBMP";
			case -1184154446 : return "Exif";
			case -1184154443 : return "Icon";
			case -1184154449 : return "Png";
			case -1184154447 : return "Tiff";
			default: return "[ImageFormat: "+guid.ToString()+"]";
		}
	}
}
