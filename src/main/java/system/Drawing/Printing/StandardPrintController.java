package system.Drawing.Printing;

import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import system.ComponentModel.Win32Exception;
import system.Drawing.graphics;
import system.Drawing.rectangle;
import system.IntPtr;

/**
 * Class StandardPrintController
 */
public class StandardPrintController extends PrintController {
    public static final String AN_iNET = "system.drawing";
    //
    // Fields
    //
    private IntPtr dc;
    private graphics g = null;
    private java.awt.print.PrinterJob job;

    private void CheckSecurity(PrintDocument document) {

    }

    /**
     * Updates the print controller when a page has been printed.
     * @param document the PrintDocument being printed
     * @param e the <code>PrintPageEventArgs</code> that contains the event
     *            data
     */
    public void OnEndPage(PrintDocument document, PrintPageEventArgs e) {

        CheckSecurity(document);
        // Disposed once and then cleared, so a second OnEndPage call does not dispose it again.
        if (this.g != null) {
            this.g.Dispose();
            this.g = null;
        }
        super.OnEndPage(document, e);
    }

    /**
     * Updates the print controller when the document has finished printing all
     * the pages.
     * @param document the <code>PrintDocument</code> for this print
     *            controller instance
     * @param e the <code>PrintEventArgs</code> that contains the event data
     */
    public void OnEndPrint(PrintDocument document, PrintEventArgs e) {

        CheckSecurity(document);
        this.dc = IntPtr.Zero;
        super.OnEndPrint(document, e);
    }

    /**
     * Updates the print controller before a page is printed.
     * @param document the <code>PrintDocument</code> for this print
     *            controller instance
     * @param e the <code>PrintPageEventArgs</code> that contains the event
     *            data
     */
    public graphics OnStartPage(PrintDocument document, PrintPageEventArgs e) {

        CheckSecurity(document);
        super.OnStartPage(document, e);
        return this.g;

    }

    /**
     * Updates the print controller when the document first begins printing
     * pages.
     * @param document the <code>PrintDocument</code> for this print
     *            controller instance
     * @param e the <code>PrintEventArgs</code> that contains the event data
     */
    public void OnStartPrint(PrintDocument document, PrintEventArgs e) {

        CheckSecurity(document);
        super.OnStartPrint(document, e);
        // Checked after the base start handling has run, so that handling has already happened
        // when an invalid printer throws.
        if (!document.get_PrinterSettings().get_IsValid()) {
            throw new InvalidPrinterException(document.get_PrinterSettings());
        }
    }

    /**
     * Prints a document by sending output to the selected printer.
     * @param document the <code>PrintDocument</code> to print
     */
    public void Print(PrintDocument document) {

        document.get_PrinterSettings();
        // A null installed-printer list aborts with Win32Exception before any print event is
        // raised.
        if (PrinterSettings.get_InstalledPrinters() == null) {

            throw new Win32Exception();
        }
        PrintEventArgs printEventArgs = new PrintEventArgs();
        document.OnBeginPrint(printEventArgs);
        // A BeginPrint handler can cancel; nothing is printed then and no end events are raised.
        if (!printEventArgs.get_Cancel()) {
            OnStartPrint(document, printEventArgs);
            PrintPageEventArgs printPageArgs = new PrintPageEventArgs(null,
                    new rectangle(0, 0, 10, 10), null, null);
            QueryPageSettingsEventArgs queryPageArgs = new QueryPageSettingsEventArgs(
                    document.get_DefaultPageSettings());
            // One up-front query with the document defaults, separate from the per-page queries in
            // MyPrintable.
            document.OnQueryPageSettings(queryPageArgs);
            job = document._printerJob;
            job.setCopies(document.get_PrinterSettings().get_Copies());
            MyPrintable pageable = new MyPrintable(document);
            job.setPrintable(pageable);
            PrinterException printError = null;
            try {
                job.setPrintService(document.get_PrinterSettings().printService);
                // A PrinterException marks the run cancelled and is reported as a Win32Exception
                // after the EndPrint events below run.
                job.print(document.aSet);
            } catch (PrinterException e) {
                
                e.printStackTrace();
                printError = e;
                printEventArgs.set_Cancel(true);
            }

            document.OnEndPrint(printEventArgs);
            // Cancellation from the page callbacks is ORed with any cancel set by EndPrint
            // handlers before the controller's own OnEndPrint.
            printEventArgs.set_Cancel((pageable.printCancel | printEventArgs
                    .get_Cancel()));
            OnEndPrint(document, printEventArgs);

            // Cleared after every run that was not cancelled at BeginPrint.
            document.get_PrinterSettings().set_PrintDialogDisplayed(false);
            if (printError != null) {
                throw new Win32Exception();
            }
        }
    }

    /**
     * Printable that raises the document's page events; each page is
     * rendered only on every second call for the same page.
     */
    class MyPrintable implements java.awt.print.Printable {

        PrintDocument document;

        /**
         * Highest page index that may still be printed. Starting at 0 guarantees one page, and the
         * limit grows only when a handler reports more pages.
         */
        private int pageCount = 0;

        /**
         * Call counter shared across all pages and never reset. Page events fire only on even
         * counts (2, 4, ...), which assumes exactly two calls per page.
         */
        private int times = 1;

        boolean printCancel = false;

        MyPrintable(PrintDocument _doc) {
            this.document = _doc;
        }

        public int print(Graphics g, PageFormat pf, int pageIndex) {
            // Moves the origin to the imageable area so drawing at (0,0) lands inside the
            // printable region; this happens even for out-of-range pages.
            g.translate((int) pf.getImageableX(), (int) pf.getImageableY());
            if (pageIndex > pageCount) {
                return Printable.NO_SUCH_PAGE;
            }
            else {

                if (times % 2 == 0) {

                    // Cloned so that handler changes affect only this page, not the document
                    // defaults.
                    QueryPageSettingsEventArgs queryPageArgs = new QueryPageSettingsEventArgs(
                            (PageSettings) document.get_DefaultPageSettings()
                                    .Clone());
                    document.OnQueryPageSettings(queryPageArgs);
                    if (queryPageArgs.get_Cancel()) {
                        printCancel = true;
                        return Printable.NO_SUCH_PAGE;
                    }
                    PrintPageEventArgs printPageArgs = CreatePrintPageEvent(queryPageArgs
                            .get_PageSettings());                 
                    graphics mygraphics = new graphics(g);
                    mygraphics.printmode = true;
                    printPageArgs.SetGraphics(mygraphics);
                    document.OnPrintPage(printPageArgs);
                    document.get_PrintController().OnEndPage(document,
                            printPageArgs);
                    // A page-level cancel ends the job by reporting no such page and is passed
                    // back through printCancel.
                    if (printPageArgs.get_Cancel()) {
                        printCancel = true;
                        return Printable.NO_SUCH_PAGE;
                    }

                    if (printPageArgs.get_HasMorePages()) {
                        pageCount++;
                    }
                }
                times++;
                return Printable.PAGE_EXISTS;
            }
        }

        private PrintPageEventArgs CreatePrintPageEvent(
                PageSettings pageSettings) {
            rectangle pageBounds = pageSettings.get_Bounds();
            Margins margins = pageSettings.get_Margins();
            // Margin bounds are the page bounds minus the margins, e.g. an 850x1100 page with 100
            // on each side gives (100, 100, 650, 900).
            rectangle marginBounds = new rectangle(margins.get_Left(),
                    margins.get_Top(), (pageBounds.get_Width() - (margins
                            .get_Left() + margins.get_Right())),
                    (pageBounds.get_Height() - (margins.get_Top() + margins
                            .get_Bottom())));

            return new PrintPageEventArgs(null, marginBounds, pageBounds,
                    pageSettings);
        }
    }

}
