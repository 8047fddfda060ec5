/*
 * Describes a printable document: its name, printer settings and default page settings, the
 * controller that runs printing, and multicast handlers for the BeginPrint, QueryPageSettings,
 * PrintPage and EndPrint events. Print hands the document to its controller, which calls back into
 * the protected On* methods to raise those events in order. Settings assigned through the setters
 * are also merged into the shared aSet attribute set, and printer settings are pushed onto the
 * Java PrinterJob.
 */
package system.Drawing.Printing;

import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import javax.print.attribute.HashPrintRequestAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;

import system.ComponentModel.component;
import system.Delegate;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.string;

/**
 * 
 * @com.as3c.attribute(value="AnNamespace(\"system.drawing\")")
 */
public class PrintDocument extends component {
	public static final String AN_iNET = "system.drawing";
	
	private PrintEventHandler beginPrintHandler;
	private PrintEventHandler endPrintHandler;
	private PrintPageEventHandler printPageHandler;
	private QueryPageSettingsEventHandler queryHandler;
	public PrintRequestAttributeSet aSet;
	public PrinterJob _printerJob;
	private String documentName;
	private PrinterSettings printerSettings;
	private PageSettings defaultPageSettings;

	private boolean OriginAtMargins;
	private PrintController printController;
	
	/**
	 * Order matters here. aSet and _printerJob must exist before set_PrinterSettings and
	 * set_DefaultPageSettings use them, and printerSettings must be set before the PageSettings is
	 * built from it.
	 */
	public PrintDocument()
	{
		_printerJob = PrinterJob.getPrinterJob();
		aSet = new HashPrintRequestAttributeSet();

		set_DocumentName("document");
		set_PrinterSettings(new PrinterSettings());
		set_PrintController(new StandardPrintController());
		set_DefaultPageSettings(new PageSettings(printerSettings));

		
	}
	
	/**
	 * Leaves every field of this class at its default, unlike the no-argument constructor, so aSet
	 * and _printerJob start null.
	 */
	public PrintDocument(TransparentProxy rp) 
	{
		super(rp);	
	}

	public void Print() 
	{
		get_PrintController().Print(this);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public boolean get_OriginAtMargins()
	{
		return OriginAtMargins;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_OriginAtMargins(boolean origin)
	{
		OriginAtMargins = origin;
		// Both branches pass the current margins back unchanged; only the boolean differs, and it
		// follows origin.
		if( origin )
			get_DefaultPageSettings().set_Margins( get_DefaultPageSettings().get_Margins() , true);
		else
			get_DefaultPageSettings().set_Margins( get_DefaultPageSettings().get_Margins() , false);
			
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public PrintController get_PrintController( )
	{
		// Creates a StandardPrintController on demand, so Print still finds a controller after
		// set_PrintController(null).
		if( printController == null )
			printController = new StandardPrintController();
		return printController ;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public PageSettings get_DefaultPageSettings( )
	{
		return defaultPageSettings;
	}
	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public String get_DocumentName( )
	{
		return documentName;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public PrinterSettings get_PrinterSettings(  )
	{
		return printerSettings;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_DefaultPageSettings(PageSettings value )
	{
		// A null value is replaced by a new PageSettings. The settings are bound back to this
		// document, and their page attributes are added to aSet, where each replaces any attribute
		// of the same category.
		if( value == null )
			value = new PageSettings();
		value.printdocument = this;
		defaultPageSettings = value;
		
		aSet.addAll(value.pageSet);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_DocumentName(String value )
	{
		// Null becomes an empty name, so get_DocumentName never returns null.
		if( value == null )
			documentName = "";
		else
			documentName = value;
		
	}
	
	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_PrintController(PrintController value )
	{
		printController = value;
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnProperty()")
	 */
	public void set_PrinterSettings(PrinterSettings value )
	{
		// value must not be null, because its printerSet is read before any check. The print
		// service and copy count reach the PrinterJob only when printService is set. A
		// PrinterException from setPrintService is printed and then ignored, and setCopies still
		// runs.
		printerSettings = value;
		aSet.addAll(value.printerSet);
		
		if( value.printService != null )
        {
    		try {
				this._printerJob.setPrintService(value.printService);
			} catch (PrinterException e) {
				e.printStackTrace();
			}
    		this._printerJob.setCopies(value.get_Copies());
        }
	}
	
	/**
	 * 
	 * @com.as3c.attribute(value="AnEventAdd()")
	 */
	public void add_BeginPrint(PrintEventHandler value )
	{
		// Each add method merges a handler into its field through Delegate.Combine, and each
		// remove method takes it out through Delegate.Remove. The On* methods invoke whatever the
		// field holds.
		beginPrintHandler  = (PrintEventHandler) Delegate.Combine(beginPrintHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventAdd()")
	 */
	public void add_EndPrint(PrintEventHandler value )
	{
		endPrintHandler  = (PrintEventHandler) Delegate.Combine(endPrintHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventAdd()")
	 */
	public void add_PrintPage(PrintPageEventHandler value )
	{
		printPageHandler  = (PrintPageEventHandler) Delegate.Combine(printPageHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventAdd()")
	 */
	public void add_QueryPageSettings(QueryPageSettingsEventHandler value )
	{
		queryHandler  = (QueryPageSettingsEventHandler) Delegate.Combine(queryHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventRemove()")
	 */
	public void remove_BeginPrint(PrintEventHandler value )
	{
		beginPrintHandler  = (PrintEventHandler) Delegate.Remove(beginPrintHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventRemove()")
	 */
	public void remove_EndPrint(PrintEventHandler value )
	{
		endPrintHandler  = (PrintEventHandler) Delegate.Remove(endPrintHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventRemove()")
	 */
	public void remove_PrintPage(PrintPageEventHandler value )
	{
		printPageHandler  = (PrintPageEventHandler) Delegate.Remove(printPageHandler , value);
	}

	/**
	 * 
	 * @com.as3c.attribute(value="AnEventRemove()")
	 */
	public void remove_QueryPageSettings(QueryPageSettingsEventHandler value )
	{
		queryHandler  = (QueryPageSettingsEventHandler) Delegate.Remove(queryHandler , value);
	}

	@Override
	public String ToString()
	{
		return string.Concat("[PrintDocument ", get_DocumentName(), "]");
	}

	/**
	 * Each On* method raises its event only when a handler is present. PrintController calls them
	 * in the order BeginPrint, then QueryPageSettings and PrintPage for each page, then EndPrint.
	 */
	protected void OnBeginPrint(PrintEventArgs e )
	{
		if( beginPrintHandler != null)
			beginPrintHandler.Invoke(this, e);
	}

	
	protected void OnEndPrint(PrintEventArgs e )
	{
		if( endPrintHandler != null)
			endPrintHandler.Invoke(this, e);
	}

	
	protected void OnPrintPage(PrintPageEventArgs e )
	{
		if( printPageHandler != null)
			printPageHandler.Invoke(this, e);
	}

	
	protected void OnQueryPageSettings(QueryPageSettingsEventArgs e )
	{
		if( queryHandler != null)
			queryHandler.Invoke(this, e);
	}

	
}
