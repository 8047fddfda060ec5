/*
 * Draws each printed page into an in-memory ARGB image instead of sending it to a printer, so the
 * pages can be previewed. The base PrintController drives it. OnStartPrint clears the page list,
 * and OnStartPage makes a BufferedImage the size of the page bounds and returns a graphics
 * wrapping it. OnEndPage then wraps that image in a Bitmap and appends a PreviewPageInfo. The
 * bImage and _graphics fields carry state from OnStartPage to OnEndPage, so the two calls must
 * alternate for each page.
 */
package system.Drawing.Printing;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;

import system.Drawing.Bitmap;
import system.Drawing.Drawing2D.SmoothingMode;
import system.Drawing.Text.TextRenderingHint;
import system.Drawing.graphics;
import system.Drawing.rectangle;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PreviewPrintController extends PrintController {
	public static final String AN_iNET = "system.drawing";
	
	private boolean antiAlias;
	/**
	 * Pages of the current print run accumulate here. The list is cleared when a print run
	 * starts.
	 */
	private ArrayList list = new ArrayList();
	private graphics _graphics;
	private BufferedImage bImage;
	
	public PreviewPrintController( )
	{
		antiAlias = false;
	}

	private void CheckSecurity() 
	{
		
	}

	/**
	 * Returns pages in the order they ended; before any print run the array is empty.
	 */
	public PreviewPageInfo[ ] GetPreviewPageInfo( )
	{
		int size = list.size();
		PreviewPageInfo[] ppi = new PreviewPageInfo[size];
		for(int i=0; i < size ; i++)
		{
			ppi[i] = (PreviewPageInfo)list.get(i);
		}
		
		return ppi;
	}


	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public boolean get_UseAntiAlias( )
	{
		return antiAlias;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_UseAntiAlias(boolean value )
	{
		antiAlias = value;
	}

	@Override
	public void OnEndPage(PrintDocument document, PrintPageEventArgs e )
	{
		CheckSecurity();
		rectangle pageBounds = e.get_PageBounds();
		Bitmap ima = new Bitmap(pageBounds.get_Width(), pageBounds.get_Height());
		
		// Attaches the image drawn since OnStartPage; OnStartPage assigns bImage a new object for
		// every page.
		ima.setValue(bImage);
		
		list.add(new PreviewPageInfo(ima, pageBounds.get_Size()));
		if( _graphics != null)
		{
			// Clearing the field after Dispose stops a later OnEndPage from disposing the same
			// graphics again.
			_graphics.Dispose();
			_graphics = null;
		}
		super.OnEndPage(document, e );
	}

	
	@Override
	public void OnEndPrint(PrintDocument document, PrintEventArgs e )
	{
		CheckSecurity();
		super.OnEndPrint(document, e );
	}

	
	@Override
	public graphics OnStartPage(PrintDocument document, PrintPageEventArgs e )
	{
		CheckSecurity();
		super.OnStartPage(document, e );
		// Validity is checked after the base call, so an invalid printer throws
		// InvalidPrinterException before any image is allocated.
		if (!document.get_PrinterSettings().get_IsValid()) {
            throw new InvalidPrinterException(document.get_PrinterSettings());
        }
        
		//create an image
        
        rectangle pageBounds = e.get_PageBounds();
        bImage = new BufferedImage(pageBounds.get_Width(), pageBounds.get_Height(),BufferedImage.TYPE_INT_ARGB);
        Graphics2D g2 = bImage.createGraphics();
        Graphics g = g2;
		
        _graphics = new graphics(g);
        // A change to set_UseAntiAlias takes effect only for pages started after it.
        if( antiAlias )
        {
        	_graphics.set_TextRenderingHint(TextRenderingHint.AntiAlias);
        	_graphics.set_SmoothingMode(SmoothingMode.AntiAlias);
        }
        
        g.setColor(Color.black);
        
        return _graphics; 
	}

	@Override
	public void OnStartPrint(PrintDocument document, PrintEventArgs e )
	{
		CheckSecurity();
		super.OnStartPrint(document, e );
		if (!document.get_PrinterSettings().get_IsValid()) {
            throw new InvalidPrinterException(document.get_PrinterSettings());
        }
        // Clearing here means each print run replaces the preview pages of the run before it.
        list.clear();
	}
}
