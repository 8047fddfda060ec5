/*
 * Per-page event data. The print loop builds it with a null graphics, fills in the controller's
 * surface through SetGraphics, and passes it to PrintPage handlers. Handlers report back through
 * HasMorePages, which starts false, and through Cancel, which PrintController reads after the page
 * ends.
 */
package system.Drawing.Printing;

import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.EventArgs;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrintPageEventArgs extends EventArgs {
	public static final String AN_iNET = "system.drawing";
	private graphics g;
	private PageSettings pageSettings;
	private rectangle pageBounds;
	private rectangle marginBounds;
	private boolean hasMorePages;
	private boolean cancel;
	
	public PrintPageEventArgs(graphics _g, rectangle _marginBounds, rectangle _pageBounds, PageSettings _pageSettings)
	{
		g = _g;
		marginBounds = _marginBounds;
		pageBounds = _pageBounds;
		pageSettings = _pageSettings;
		hasMorePages = false;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public boolean get_Cancel( )
	{
		return cancel;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_Cancel(boolean value )
	{
		cancel = value;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public graphics get_Graphics( )
	{
		return g;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public boolean get_HasMorePages(  )
	{
		return hasMorePages;
	}

	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_HasMorePages(boolean value ) 
	{
		hasMorePages = value;
	}
	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public rectangle get_MarginBounds( )
	{
		return marginBounds;
	}

	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public rectangle get_PageBounds( )
	{
		return pageBounds;
	}

	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public PageSettings get_PageSettings( )
	{
		return pageSettings;
	}
	
	/**
	 * PrintController calls this between OnStartPage and OnPrintPage, so handlers see the
	 * controller's surface; it is null for the base controller.
	 */
	protected void SetGraphics(graphics value )
	{
		g = value;
	}

	/**
	 * Throws NullPointerException if no graphics was set, as when OnStartPage returned null.
	 */
	protected void Dispose()
    {
    	this.g.Dispose();
    }

}
