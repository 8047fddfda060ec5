package system.Drawing.Printing;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;

import javax.print.DocFlavor;
import javax.print.DocPrintJob;
import javax.print.MultiDocPrintService;
import javax.print.PrintService;
import javax.print.PrintServiceLookup;
import javax.print.ServiceUIFactory;
import javax.print.attribute.Attribute;
import javax.print.attribute.AttributeSet;
import javax.print.attribute.HashPrintServiceAttributeSet;
import javax.print.attribute.PrintServiceAttribute;
import javax.print.attribute.PrintServiceAttributeSet;
import javax.print.attribute.standard.Copies;
import javax.print.attribute.standard.Media;
import javax.print.attribute.standard.MediaPrintableArea;
import javax.print.attribute.standard.MediaSizeName;
import javax.print.attribute.standard.OrientationRequested;
import javax.print.attribute.standard.PrinterResolution;
import javax.print.event.PrintServiceAttributeListener;

import org.junit.BeforeClass;
import org.junit.Test;

import system.Drawing.Pen;
import system.Drawing.color;
import system.Reflection.MethodInfo;

/**
 * J51: a PrintDocument printed through PreviewPrintController; its PrintPage handler runs once a
 * page until it says there are no more, and each page is kept as an image.
 */
public class PrintingTest
{
	private int pages;

	public void onPrintPage(Object sender, PrintPageEventArgs e)
	{
		pages++;
		e.get_Graphics().DrawLine(new Pen(color.get_Black(), 3), 10, 20, 200, 20);
		e.set_HasMorePages(pages < 3);
	}

	@Test
	public void printsEveryPageThroughThePreviewController()
	{
		PrintDocument doc = new PrintDocument();
		PreviewPrintController controller = new PreviewPrintController();
		doc.set_PrintController(controller);
		doc.add_PrintPage(new PrintPageEventHandler(this, MethodInfo.GetMethodInfo(this, "onPrintPage",
				new Class[] { Object.class, PrintPageEventArgs.class })));
		doc.Print();

		assertEquals(3, pages);
		PreviewPageInfo[] info = controller.GetPreviewPageInfo();
		assertEquals(3, info.length);
		BufferedImage page = (BufferedImage) info[2].get_Image().getValue();
		assertEquals(doc.get_DefaultPageSettings().get_Bounds().get_Width(), page.getWidth());
		assertEquals(0xFF000000, page.getRGB(100, 20));
		assertEquals(0, page.getRGB(100, 60));
	}

	/**
	 * The machine's printer: a stand-in print service that only answers its defaults (one copy,
	 * portrait letter paper, 300 dpi), offered as the default printer when no real one is installed.
	 */
	@BeforeClass
	public static void installPrinter()
	{
		final PrintService printer = new PrintService() {
			public String getName() { return "stand-in printer"; }
			public DocPrintJob createPrintJob() { throw new UnsupportedOperationException(); }
			public void addPrintServiceAttributeListener(PrintServiceAttributeListener l) { }
			public void removePrintServiceAttributeListener(PrintServiceAttributeListener l) { }
			public PrintServiceAttributeSet getAttributes() { return new HashPrintServiceAttributeSet(); }
			public <T extends PrintServiceAttribute> T getAttribute(Class<T> category) { return null; }
			public DocFlavor[] getSupportedDocFlavors() { return new DocFlavor[] { DocFlavor.SERVICE_FORMATTED.PRINTABLE, DocFlavor.SERVICE_FORMATTED.PAGEABLE }; }
			public boolean isDocFlavorSupported(DocFlavor flavor) { return java.util.Arrays.asList(getSupportedDocFlavors()).contains(flavor); }
			public Class<?>[] getSupportedAttributeCategories() { return new Class<?>[] { Copies.class, OrientationRequested.class, Media.class, MediaPrintableArea.class, PrinterResolution.class }; }
			public boolean isAttributeCategorySupported(Class<? extends Attribute> category) { return getDefaultAttributeValue(category) != null; }
			public Object getDefaultAttributeValue(Class<? extends Attribute> category) {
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
			public Object getSupportedAttributeValues(Class<? extends Attribute> category, DocFlavor flavor, AttributeSet attributes) { return null; }
			public boolean isAttributeValueSupported(Attribute attrval, DocFlavor flavor, AttributeSet attributes) { return false; }
			public AttributeSet getUnsupportedAttributes(DocFlavor flavor, AttributeSet attributes) { return null; }
			public ServiceUIFactory getServiceUIFactory() { return null; }
		};
		PrintServiceLookup.registerServiceProvider(new PrintServiceLookup() {
			public PrintService getDefaultPrintService() { return printer; }
			public PrintService[] getPrintServices() { return new PrintService[] { printer }; }
			public PrintService[] getPrintServices(DocFlavor flavor, AttributeSet attributes) { return getPrintServices(); }
			public MultiDocPrintService[] getMultiDocPrintServices(DocFlavor[] flavors, AttributeSet attributes) { return new MultiDocPrintService[0]; }
		});
	}
}
