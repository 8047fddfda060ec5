/*
 * Shows the Java print page dialog to edit the page format held by a PageSettings object, and
 * reports whether the user changed it. The settings come from one of two places. A PrintDocument
 * supplies its default page settings, printer settings and printer job when it is assigned.
 * Otherwise PageSettings and PrinterSettings are set directly, and setting either one clears the
 * document. RunDialog does the work, and both ShowDialog overloads map its boolean to OK or
 * Cancel. The Allow flags, MinMargins, ShowHelp and ShowNetwork are kept as plain fields that
 * RunDialog does not read.
 */
package system.Windows.Forms;

import java.awt.print.PageFormat;
import java.awt.print.PrinterJob;

import system.ArgumentException;
import system.Drawing.Printing.InvalidPrinterException;
import system.Drawing.Printing.Margins;
import system.Drawing.Printing.PageSettings;
import system.Drawing.Printing.PrintDocument;
import system.Drawing.Printing.PrinterSettings;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

///<summary>
///
///Allows users to change page-related settings, including margins, paper orientation, and paper size and source.
///This class cannot be inherited.
///
///</summary>
public final class PageSetupDialog extends CommonDialog {
    public final static String AN_iNET = "system.windows.forms";
	private PageSettings pageSettings;
	private PrinterSettings printerSettings;
	private PrintDocument document;
	private boolean allowMargins;
	private boolean allowOrientation;
	private boolean allowPaper;
	private boolean allowPrinter;
	private Margins minMargins;
	private boolean showHelp;
	private boolean showNetwork;


	/**
	 * These defaults are the same values Reset restores: all four Allow flags true, ShowNetwork
	 * true, ShowHelp false, and no document, settings or minimum margins.
	 */
	public PageSetupDialog() {
		pageSettings = null;
		printerSettings = null;
		document = null;
		allowMargins = true;
		allowOrientation = true;
		allowPaper = true;
		allowPrinter = true;
		minMargins = null;
		showHelp = false;
		showNetwork = true;
	}

	public PageSetupDialog(TransparentProxy del) {
		super(del);
	}

	/**
	 * set_PageSettings and set_PrinterSettings each null the document. set_Document(null) copies
	 * nothing, because it copies only from a non-null document, so all three end up null.
	 */
	public void Reset() {
		set_PageSettings(null);
		set_PrinterSettings(null);
		set_Document(null);

		set_AllowMargins(true);
		set_AllowOrientation(true);
		set_AllowPaper(true);
		set_AllowPrinter(true);

		set_MinMargins(null);

		set_ShowHelp(false);
		set_ShowNetwork(true);
	}

	protected boolean RunDialog(IntPtr hwndOwner) {
		// A null owner handle yields false without showing any dialog.
		if (hwndOwner == null)
			return false;

		// Uses the document's own printer job when a document is set, and otherwise the default
		// job from PrinterJob.getPrinterJob.
		PrinterJob printerJob;
		if (document != null)
                        printerJob=document._printerJob;
		else
			printerJob = PrinterJob.getPrinterJob();

		// This check runs before the printer checks, so missing page settings raise
		// ArgumentException even when no printer job is available.
		if (pageSettings == null) {
			throw new ArgumentException(
					"PageSetupDialog needs a PageSettings object to display.  Please set PageSetupDialog.Document (preferred), PageSetupDialog.PrinterSettings, or PageSetupDialog.PageSettings.");
		}

		// The exception carries printerSettings, which stays null when only PageSettings was
		// assigned after construction or Reset.
		if (pageSettings.noPrinter)
			throw new InvalidPrinterException(printerSettings);

		// A document whose printer job is null ends the call with false.
		if (printerJob == null)
			return false;

                PageFormat oldPageFormat = pageSettings._pageFormat;

		// pageDialog returns the object it was given when the user cancels, so a result that
		// differs from the old format means approval and replaces the stored format.
		PageFormat newPageFormat = printerJob.pageDialog(oldPageFormat);
		if (!oldPageFormat.equals(newPageFormat)
				) { // User clicked "OK"
			pageSettings._pageFormat=newPageFormat;
			return true;
		}
		// User clicked "Cancel"
		return false;
	}

	/**
	 * The no-argument overload passes IntPtr.Zero as the owner handle.
	 */
	public DialogResult ShowDialog() {
		if (RunDialog(IntPtr.Zero)) {
			return DialogResult.OK;
		}

		return DialogResult.Cancel;
	}

	public DialogResult ShowDialog( IWin32Window owner) {
		// Reads the owner's window handle first, so a null owner throws a NullPointerException
		// before RunDialog runs.
		if (RunDialog(owner.get_Handle_IWin32Window())) {
			return DialogResult.OK;
		}

		return DialogResult.Cancel;
	}

	public boolean get_AllowMargins() {
		return allowMargins;
	}

	public void set_AllowMargins(boolean am) {
		allowMargins = am;
	}

	public boolean get_AllowOrientation() {
		return allowOrientation;
	}

	public void set_AllowOrientation(boolean ao) {
		allowOrientation = ao;
	}

	public boolean get_AllowPaper() {
		return allowPaper;
	}

	public void set_AllowPaper(boolean ap) {
		allowPaper = ap;
	}

	public boolean get_AllowPrinter() {
		return allowPrinter;
	}

	public void set_AllowPrinter(boolean ap) {
		allowPrinter = ap;
	}

	public PrintDocument get_Document() {
		return document;
	}

	/**
	 * A non-null document overwrites both settings with its own. Assigning null leaves the
	 * previous settings in place.
	 */
	public void set_Document(PrintDocument d) {
		document = d;
		if (document != null) {
			pageSettings = document.get_DefaultPageSettings();
			printerSettings = document.get_PrinterSettings();
		}
	}

	public Margins get_MinMargins() {
		return minMargins;
	}

	public void set_MinMargins(Margins mm) {
		minMargins = mm;
	}

	public PageSettings get_PageSettings() {
		return pageSettings;
	}

	/**
	 * Setting page settings directly detaches any document, so RunDialog falls back to the default
	 * printer job.
	 */
	public void set_PageSettings(PageSettings ps) {
		pageSettings = ps;
		document = null;
	}

	public PrinterSettings get_PrinterSettings() {
		return printerSettings;
	}

	/**
	 * Like set_PageSettings, this detaches the document, while the stored page settings stay
	 * unchanged.
	 */
	public void set_PrinterSettings(PrinterSettings ps) {
		printerSettings = ps;
		document = null;
	}

	public boolean get_ShowHelp() {
		return showHelp;
	}

	public void set_ShowHelp(boolean sh) {
		showHelp = sh;
	}

	public boolean get_ShowNetwork() {
		return showNetwork;
	}

	public void set_ShowNetwork(boolean sn) {
		showNetwork = sn;
	}
}
