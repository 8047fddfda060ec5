/*
 * Holds print dialog options and a link to a PrintDocument or PrinterSettings, then shows Java's
 * standard print dialog through a PrinterJob. Setting a document copies its printer settings,
 * while setting printer settings directly clears the document, so whichever is set last decides
 * what the dialog configures. Reset restores the defaults and clears both links. The proxy
 * constructor does not fetch a printer job, so ShowDialog on such an instance shows a message and
 * returns Cancel.
 */
package system.Windows.Forms;

import java.awt.print.PrinterJob;

import system.Drawing.Printing.PageSettings;
import system.Drawing.Printing.PrintDocument;
import system.Drawing.Printing.PrinterSettings;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class PrintDialog extends CommonDialog
{
	public static final String AN_iNET="system.windows.forms";
    private boolean allowPages;
    private boolean allowPrintToFile;
    private boolean allowSelection;
    private boolean AllowSomePages;
    private boolean PrintToFile;
    private boolean printToFile;
    private boolean showHelp;
    private boolean showNetwork;

    private PageSettings pageSettings;
    private PrinterSettings printerSettings=null; //the PrinterSettings object to be configured
    private PrintDocument document=null;    //the PrintDocument from which to get the PrinterSettings

    private boolean ShowHelp;
    private boolean ShowNetwork;

    //java-specific objects

    private PrinterJob printjob;

    public PrintDialog()
    { 
      // The job is fetched once here and reused by ShowDialog; Reset follows so every option
      // starts at its default.
      printjob=java.awt.print.PrinterJob.getPrinterJob();
      Reset();
    }

     public PrintDialog(TransparentProxy rp) {
          super(rp);
       }
     

    public boolean get_AllowPrintToFile(){
         return allowPrintToFile;
    }

    public void set_AllowPrintToFile(boolean AllowPrintToFile){
         allowPrintToFile=AllowPrintToFile;
    }

    public boolean get_AllowSelection(){    //not yet treated
         return allowSelection;
    }

    public void set_AllowSelection(boolean AllowSelection){  //not yet treated
         allowSelection=AllowSelection ;
    }

    public boolean get_AllowSomePages(){
         return AllowSomePages;
    }

    //the fields set by this mehod are not yet treated
    public void set_AllowSomePages(boolean allowsome){
         AllowSomePages=allowsome ;
    }

    public boolean get_AllowPages(){  //not yet treated
         return allowPages;
    }

    public void set_AllowPages(boolean AllowPages){  //not yet treated
         allowPages = AllowPages;
    }

    public PrintDocument get_Document() {    
         return document;
    }

    /**
     * A null document only clears the link and keeps the current printer settings; a non-null one
     * replaces them with its own.
     */
    public void set_Document(PrintDocument Document) { 

        document = Document;

        if (document == null)
            return;

        printerSettings = document.get_PrinterSettings();
    }

    public PrinterSettings get_PrinterSettings() {

         return printerSettings ;
    }

      /**
       * Clearing the document here keeps a later set_Document from being needed to drop stale
       * document data.
       */
      public void set_PrinterSettings(PrinterSettings ps) {

         printerSettings = ps;

        //the printerSettings setter has the special function of invalidating 
        //the Document data, i.e. setting it to null.

         document = null;
    }

    public boolean get_PrintToFile(){
         return PrintToFile;
    }

    public void set_PrintToFile(boolean printtofile){    //not yet treated
         PrintToFile =printtofile;
    }

    public void set_ShowHelp(boolean showhelp){     //not yet treated
         ShowHelp =showhelp ;
    }

    public boolean get_ShowHelp(){
         return ShowHelp ;
    }

    public void set_ShowNetwork(boolean shownet){   //not yet treated
        ShowNetwork = shownet;
    }

    public boolean get_ShowNetwork(){
         return ShowNetwork;
    }

   
    /**
     * The order matters: set_Document(null) returns before touching the settings, so
     * set_PrinterSettings(null) is what clears them.
     */
    public void Reset() {
       
         set_AllowPages(true) ;
         set_AllowPrintToFile(true);
         set_AllowSomePages(false);
         set_AllowSelection(false);
         set_PrintToFile(false);
         set_ShowHelp(false);
         set_ShowNetwork(true);
         set_Document(null);
         set_PrinterSettings(null);
      
    }

    /**
     * A null owner gives false without opening anything; unlike ShowDialog, this fetches a fresh
     * job on each call.
     */
    protected boolean RunDialog(IntPtr hwndOwner) { 
        if (hwndOwner==null)
            return false;

        PrinterJob job =PrinterJob.getPrinterJob ();
        if (job == null) return false;

        // With a document, its attribute set is passed in so the dialog works on the document's
        // own print attributes.
        return document == null ? job.printDialog() : job.printDialog(document.aSet);
    }


    public DialogResult ShowDialog() {

        if (printjob == null)  {
            MessageBox.Show("the printer job is null");
            return DialogResult.Cancel;
            }
 
        // printDialog returns true only when the user confirms, which maps to OK; closing or
        // cancelling gives Cancel.
        if (document == null ? printjob.printDialog() : printjob.printDialog(document.aSet) ) return DialogResult.OK;
        else return DialogResult.Cancel; 

    }


}
