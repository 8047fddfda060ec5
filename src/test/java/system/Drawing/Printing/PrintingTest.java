/*
 * Prints one PrintDocument through a preview controller and through the standard controller,
 * counting PrintPage calls in pages. The handler bound by document draws a 3-pixel black line at y
 * 20 and asks for another page until its third call, so every run yields three pages. The preview
 * tests read the page images kept by the controller, and the printer test points printer.dir at a
 * fresh folder and reads the PNG files it finds there.
 */
package system.Drawing.Printing;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;

import system.Drawing.Pen;
import system.Drawing.color;
import system.Reflection.MethodInfo;

/**
 * A PrintDocument printed through PreviewPrintController and through StandardPrintController
 * to the machine's printer (the stand-in printer of stubs/printer); its PrintPage handler runs
 * once a page until it says there are no more, and each page is kept as an image.
 */
public class PrintingTest
{
	/**
	 * JUnit makes a new instance per test, so the count starts at 0; the reuse test resets it
	 * between runs.
	 */
	private int pages;

	public void onPrintPage(Object sender, PrintPageEventArgs e)
	{
		pages++;
		e.get_Graphics().DrawLine(new Pen(color.get_Black(), 3), 10, 20, 200, 20);
		// True after calls 1 and 2, false after call 3, which ends the document.
		e.set_HasMorePages(pages < 3);
	}

	private PrintDocument document(PrintController controller)
	{
		PrintDocument doc = new PrintDocument();
		doc.set_PrintController(controller);
		// Found reflectively by name and parameter types, so onPrintPage must keep this name and
		// signature.
		doc.add_PrintPage(new PrintPageEventHandler(this, MethodInfo.GetMethodInfo(this, "onPrintPage",
				new Class[] { Object.class, PrintPageEventArgs.class })));
		return doc;
	}

	@Test
	public void printsEveryPageThroughThePreviewController()
	{
		PreviewPrintController controller = new PreviewPrintController();
		PrintDocument doc = document(controller);
		doc.Print();

		assertEquals(3, pages);
		PreviewPageInfo[] info = controller.GetPreviewPageInfo();
		assertEquals(3, info.length);
		BufferedImage page = (BufferedImage) info[2].get_Image().getValue();
		assertEquals(doc.get_DefaultPageSettings().get_Bounds().get_Width(), page.getWidth());
		assertEquals(0xFF000000, page.getRGB(100, 20));
		// In the preview the page is drawn from its own corner, and untouched pixels stay fully
		// transparent, 0.
		assertEquals(0, page.getRGB(100, 60));
	}

	@Test
	public void printsEveryPageOnThePrinter() throws Exception
	{
		File tray = File.createTempFile("tray", "");
		// createTempFile only reserves a unique name; deleting the file frees that path for the
		// page folder.
		tray.delete();
		System.setProperty("printer.dir", tray.getPath());
		document(new StandardPrintController()).Print();

		assertEquals(3, pages);
		assertEquals(3, tray.list().length);
		// The page is drawn from the printable area's corner, one inch in.
		BufferedImage page = ImageIO.read(new File(tray, "page-3.png"));
		assertEquals(0xFF000000, page.getRGB(72 + 100, 72 + 20));
		// Untouched paper here reads as opaque white, not transparent as in the preview.
		assertEquals(0xFFFFFFFF, page.getRGB(72 + 100, 72 + 60));
	}

	@Test
	public void aReusedPreviewControllerKeepsOnlyTheLastRun()
	{
		PreviewPrintController controller = new PreviewPrintController();
		PrintDocument doc = document(controller);
		doc.Print();
		pages = 0;
		// The second run must replace the first run's three pages, not add to them.
		doc.Print();
		assertEquals(3, controller.GetPreviewPageInfo().length);
	}
}
