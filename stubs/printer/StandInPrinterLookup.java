/*
 * One shared StandInPrinter is handed out by every lookup call, and each createPrintJob gives a
 * new Job that renders the pages into PNG files itself.
 */
package printer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.PageFormat;
import java.awt.print.Pageable;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;
import javax.print.Doc;
import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintException;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintJobAttributeSet;
import javax.print.attribute.PrintRequestAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.event.PrintJobAttributeListener;
import javax.print.event.PrintJobListener;
import javax.print.event.PrintServiceAttributeListener;

/**
 * STAND-IN for a printer, a device this machine may not have. The JDK finds this print service
 * through META-INF/services/javax.print.PrintServiceLookup, so System.Drawing.Printing sees one
 * installed printer, "stand-in printer" (portrait letter paper, one copy, 300 dpi), which is the
 * default printer when no real one is installed. Each page of a job it is sent is drawn at 72
 * dots an inch on white and saved as a PNG file in the folder named by the system property
 * printer.dir (default: &lt;java.io.tmpdir&gt;/printer). Like the pages in a printer's tray, they
 * pile up: page-1.png, page-2.png, ... numbered on from those already there.
 */
public class StandInPrinterLookup extends PrintServiceLookup
{
	private static final PrintService printer = new StandInPrinter();

	public PrintService getDefaultPrintService() { return printer; }
	public PrintService[] getPrintServices() { return new PrintService[] { printer }; }
	public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes)
	{
		return flavor == null || printer.isDocFlavorSupported(flavor) ? getPrintServices() : new PrintService[0];
	}
	public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) { return new MultiDocPrintService[0]; }

	/** The folder the pages go to. */
	public static File getOutputFolder()
	{
		return new File(System.getProperty("printer.dir", new File(System.getProperty("java.io.tmpdir"), "printer").getPath()));
	}

	static class StandInPrinter implements PrintService
	{
		public String getName() { return "stand-in printer"; }
		public DocPrintJob createPrintJob() { return new Job(this); }
		public void addPrintServiceAttributeListener(PrintServiceAttributeListener l) { }
		public void removePrintServiceAttributeListener(PrintServiceAttributeListener l) { }
		public PrintServiceAttributeSet getAttributes() { return new HashPrintServiceAttributeSet(); }
		public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) { return null; }
		public DocFlavor[] getSupportedDocFlavors() { return new DocFlavor[] { DocFlavor.SERVICE_FORMATTED.PRINTABLE, DocFlavor.SERVICE_FORMATTED.PAGEABLE }; }
		public boolean isDocFlavorSupported(DocFlavor flavor) { return Arrays.asList(getSupportedDocFlavors()).contains(flavor); }
		public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[] { Copies.class, OrientationRequested.class, Media.class, MediaPrintableArea.class, PrinterResolution.class }; }
		public boolean isAttributeCategorySupported(Class<? extends Attribute> category) { return getDefaultAttributeValue(category) != null; }
		public Object getDefaultAttributeValue(Class<? extends Attribute> category)
		{
			if (category == OrientationRequested.class)
				return OrientationRequested.PORTRAIT;
			if (category == Copies.class)
				return new Copies(1);
			if (category == Media.class)
				return MediaSizeName.NA_LETTER;
			if (category == MediaPrintableArea.class)
				return new MediaPrintableArea(0.25f, 0.25f, 8f, 10.5f, MediaPrintableArea.INCH);
			if (category == PrinterResolution.class)
				return new PrinterResolution(300, 300, PrinterResolution.DPI);
			return null;
		}
		/**
		 * Always null, which the PrintService contract reads as an unsupported category, even for
		 * the five categories this service reports as supported.
		 */
		public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) { return null; }
		public boolean isAttributeValueSupported(Attribute value, DocFlavor flavor, AttributeSet attributes) { return isAttributeCategorySupported(value.getCategory()); }
		public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) { return null; }
		public ServiceUIFactory getServiceUIFactory() { return null; }
	}

	/** A job: draws each page the document holds and saves it. */
	static class Job implements DocPrintJob
	{
		private final PrintService service;

		Job(PrintService service) { this.service = service; }

		public PrintService getPrintService() { return service; }
		public PrintJobAttributeSet getAttributes() { return null; }
		/**
		 * Listeners are dropped, so no completion or failure event is ever sent, unlike the JDK's
		 * own print jobs, which report them.
		 */
		public void addPrintJobListener(PrintJobListener listener) { }
		public void removePrintJobListener(PrintJobListener listener) { }
		public void addPrintJobAttributeListener(PrintJobAttributeListener listener, PrintJobAttributeSet attributes) { }
		public void removePrintJobAttributeListener(PrintJobAttributeListener listener) { }

		/**
		 * The request attributes are never read, so copies, media and orientation asked for here
		 * change nothing, unlike a real job, which honours them.
		 */
		public void print(Doc doc, PrintRequestAttributeSet attributes) throws PrintException
		{
			try {
				Object data = doc.getPrintData();
				Pageable pages = data instanceof Pageable ? (Pageable) data : null;
				File folder = getOutputFolder();
				folder.mkdirs();
				for (int i = 0; pages == null || pages.getNumberOfPages() == Pageable.UNKNOWN_NUMBER_OF_PAGES || i < pages.getNumberOfPages(); i++) {
					PageFormat format = pages != null ? pages.getPageFormat(i) : new PageFormat();
					Printable painter = pages != null ? pages.getPrintable(i) : (Printable) data;
					BufferedImage page = new BufferedImage((int) Math.ceil(format.getWidth()), (int) Math.ceil(format.getHeight()), BufferedImage.TYPE_INT_RGB);
					// Like the JDK's own printers, a page is asked twice: once on a scratch
					// graphics to learn whether it exists, then to draw it.
					Graphics2D scratch = new BufferedImage(page.getWidth(), page.getHeight(), BufferedImage.TYPE_INT_RGB).createGraphics();
					int exists = painter.print(scratch, format, i);
					scratch.dispose();
					if (exists == Printable.NO_SUCH_PAGE)
						break;
					Graphics2D g = page.createGraphics();
					g.setColor(Color.WHITE);
					g.fillRect(0, 0, page.getWidth(), page.getHeight());
					g.setColor(Color.BLACK);
					exists = painter.print(g, format, i);
					g.dispose();
					if (exists == Printable.NO_SUCH_PAGE)
						break;
					int number = 1;
					while (new File(folder, "page-" + number + ".png").exists())
						number++;
					ImageIO.write(page, "png", new File(folder, "page-" + number + ".png"));
				}
			} catch (IOException e) {
				throw new PrintException(e);
			} catch (PrinterException e) {
				throw new PrintException(e);
			}
		}
	}
}
