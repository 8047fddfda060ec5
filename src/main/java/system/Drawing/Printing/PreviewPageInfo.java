/*
 * Holds one previewed page, made of its rendered image and its physical size;
 * PreviewPrintController creates one each time a page ends.
 */
package system.Drawing.Printing;

import system.Drawing.Size;
import system.Drawing.image;
import system.Objectpeer;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PreviewPageInfo extends Objectpeer {
	public static final String AN_iNET = "system.drawing";
	private image _image;
	private Size _physicalSize;
	
	public PreviewPageInfo(image image , Size physicalSize)
	{
		_image = image;
		_physicalSize = physicalSize;
		
		// A null size becomes a 0 by 0 Size, so get_PhysicalSize never returns null.
		if( _physicalSize == null )
			_physicalSize = new Size(0,0);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public image get_Image(  )
	{
		return _image;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public Size get_PhysicalSize(  )
	{
		return _physicalSize;
	}
	
}
