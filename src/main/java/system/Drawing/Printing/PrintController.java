/*
 * Runs the print sequence for a PrintDocument. Print raises BeginPrint, calls OnStartPrint, loops
 * over the pages, raises EndPrint and then calls OnEndPrint. The four On* hooks do nothing here,
 * and OnStartPage returns null, so subclasses supply the drawing surface.
 */
package system.Drawing.Printing;

import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.Objectpeer;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public abstract class PrintController  extends Objectpeer {
	public static final String AN_iNET = "system.drawing";


    public void OnEndPage(PrintDocument document, PrintPageEventArgs e )
    {   
    	//nothing to do
    }

    
    public void OnEndPrint(PrintDocument document, PrintEventArgs e )
    {
        //nothing to do
    }

    
    public graphics OnStartPage(PrintDocument document, PrintPageEventArgs e )
    {
        return null;
    }

    
    public void OnStartPrint(PrintDocument document, PrintEventArgs e )
    {
        //nothing to do
    }

    public void Print(PrintDocument document )
    {
    	boolean printCancel = true;
        PrintEventArgs peArgs = new PrintEventArgs();
		
		document.OnBeginPrint(peArgs);
		if (peArgs.get_Cancel()) {
			return;
		}
		
		OnStartPrint(document, peArgs);
		printCancel = PrintLoop(document);
		document.OnEndPrint(peArgs);
		// The cancel flag passed to OnEndPrint is true when the page loop stopped early or an
		// EndPrint handler set it.
		peArgs.set_Cancel(printCancel | peArgs.get_Cancel());
		
		OnEndPrint(document, peArgs);
		document.get_PrinterSettings().set_PrintDialogDisplayed(false);
    }
    
    /**
     * Returns true when a QueryPageSettings handler or a page's Cancel stops the loop, and false
     * when a page ends with HasMorePages false. One query args object, built from Clone() of the
     * default page settings, is reused for every page, so a handler's change carries over to later
     * pages. Cancel is read only after OnEndPage, so a cancelled page is still ended.
     */
    private boolean PrintLoop(PrintDocument document)
    {
		boolean morePages;
		
		QueryPageSettingsEventArgs qreryArgs = new QueryPageSettingsEventArgs((PageSettings) document.get_DefaultPageSettings().Clone());
		PrintPageEventArgs printPageArgs = null;
		
		do {
		    document.OnQueryPageSettings(qreryArgs);
		    if (qreryArgs.get_Cancel())
				return true;
		    printPageArgs = CreatePrintPageEvent(qreryArgs.get_PageSettings());   
			graphics _graphics = OnStartPage(document, printPageArgs);
		    printPageArgs.SetGraphics(_graphics);
		    
		    document.OnPrintPage(printPageArgs);
		    OnEndPage(document, printPageArgs);
		    
		    if(printPageArgs.get_Cancel())
		    	return true;
		    morePages = printPageArgs.get_HasMorePages();
		} while (morePages);
		return false;
    }  
    
    private PrintPageEventArgs CreatePrintPageEvent(PageSettings pageSettings) 
    {
		rectangle pageBounds = pageSettings.get_Bounds();
		Margins margins = pageSettings.get_Margins();
		// The margin bounds start at the left and top margins and lose both margins on each axis.
		// For example, an 850 by 1100 page with 100 on every side gives (100, 100, 650, 900).
		rectangle marginBounds = new rectangle( margins.get_Left(), margins.get_Top(), 
									pageBounds.get_Width() - ( margins.get_Left() + margins.get_Right() ),
									pageBounds.get_Height() - ( margins.get_Top() + margins.get_Bottom() ) );
		return new PrintPageEventArgs( null , marginBounds , pageBounds , pageSettings ); //null = _Graphics
	}

}
