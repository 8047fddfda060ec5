/*
 * Tests the drawing layer by drawing through graphics onto Bitmaps and Java images and reading
 * pixels back to check the result. They cover named, known and system colours, ColorTranslator and
 * ColorConverter, bitmap cloning, rotation and transparency, clipping, gradients, matrices, paths
 * and pens. The last test checks drawing on a Swing frame that has a menu bar. Each test builds
 * its own images, so no state is shared.
 */
package system.Drawing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

import org.junit.Test;

import system.Drawing.Drawing2D.ColorBlend;
import system.Drawing.Drawing2D.DashStyle;
import system.Drawing.Drawing2D.GraphicsPath;
import system.Drawing.Drawing2D.LinearGradientBrush;
import system.Drawing.Drawing2D.Matrix;
import system.Drawing.Drawing2D.MatrixOrder;
import system.Drawing.Drawing2D.PathGradientBrush;
import system.Drawing.Drawing2D.PenType;
import system.Drawing.Imaging.ImageFormat;
import system.Drawing.Imaging.PixelFormat;

/**
 * Drawing on a Bitmap through graphics, reading pixels back, and a PNG round trip through
 * the image loader; named and system colours through the known-colour table.
 */
public class DrawingTest
{
	@Test
	public void drawsOnBitmapAndRoundTripsPng() throws Exception
	{
		Bitmap b = new Bitmap(60, 40);
		graphics g = graphics.FromImage(b);
		g.Clear(color.get_White());
		// FromName("Red") must give the same opaque red as the known colour, checked below as
		// 0xFFFF0000.
		g.FillRectangle(new SolidBrush(color.FromName("Red")), 5, 5, 10, 10);
		g.DrawLine(new Pen(color.get_Blue()), 0, 35, 59, 35);
		g.FillEllipse(new SolidBrush(color.get_Lime()), 30, 5, 20, 20);
		g.DrawString("Hi", new font("Dialog", 10f), new SolidBrush(color.get_Black()), 2, 18);

		// (10,10) lies in the square 5..15, (20,35) lies on the line at y 35, (40,15) is the
		// centre of the ellipse spanning 30..50 and 5..25, and (55,2) was touched only by Clear.
		assertEquals(0xFFFF0000, b.GetPixel(10, 10).ToArgb());
		assertEquals(0xFF0000FF, b.GetPixel(20, 35).ToArgb());
		assertEquals(0xFF00FF00, b.GetPixel(40, 15).ToArgb());
		assertEquals(0xFFFFFFFF, b.GetPixel(55, 2).ToArgb());
		boolean ink = false;
		// The text drawn at (2,18) is searched for in the box x 2..19, y 18..32, and any pixel
		// that is exactly opaque black counts.
		for (int x = 2; x < 20; x++)
			for (int y = 18; y < 33; y++)
				ink |= b.GetPixel(x, y).ToArgb() == 0xFF000000;
		assertTrue("the string left no black pixel", ink);

		File f = File.createTempFile("drawing", ".png");
		f.deleteOnExit();
		b.Save(f.getPath(), ImageFormat.get_Png());
		Bitmap back = new Bitmap(f.getPath());
		assertEquals(60, back.get_Width());
		assertEquals(40, back.get_Height());
		// The loaded bitmap's RawFormat is the same Png instance, compared by reference.
		assertTrue(back.get_RawFormat() == ImageFormat.get_Png());
		// Each of the four checked points must keep its ARGB value through the PNG round trip.
		for (int[] p : new int[][] { { 10, 10 }, { 20, 35 }, { 40, 15 }, { 55, 2 } })
			assertEquals(b.GetPixel(p[0], p[1]).ToArgb(), back.GetPixel(p[0], p[1]).ToArgb());
	}

	@Test
	public void namedAndSystemColoursComeFromTheKnownColourTable()
	{
		color red = color.FromName("Red");
		assertEquals(0xFFFF0000, red.ToArgb());
		assertEquals("Red", color.FromKnownColor(KnownColor.Red).get_Name());
		// YellowGreen in the table is 9A CD 32 with full alpha.
		assertEquals(0xFF9ACD32, color.FromKnownColor(KnownColor.YellowGreen).ToArgb());
		color window = SystemColors.get_Window();
		assertTrue(window.get_IsSystemColor());
		// The Window system colour follows Java's SystemColor.window.
		assertEquals(java.awt.SystemColor.window.getRGB(), window.ToArgb());
		// Parsing and writing back a hex colour keeps the uppercase six-digit form.
		assertEquals("#0AC8FF", ColorTranslator.ToHtml(ColorTranslator.FromHtml("#0AC8FF")));
	}

	/** The colour converter writes and reads components, and refuses a name that is no colour. */
	@Test
	public void colourConverterRoundTripsComponentsAndRefusesAnUnknownName()
	{
		ColorConverter converter = new ColorConverter();
		// Components are written as "r, g, b" with comma and space; reading them back gives 10,
		// 200, 30 = 0A C8 1E with alpha FF.
		assertEquals("10, 200, 30", converter.ConvertTo(null, null, color.FromArgb(10, 200, 30), system.Type.GetType(String.class)));
		assertEquals(0xFF0AC81E, ((color) converter.ConvertFrom(null, null, "10, 200, 30")).ToArgb());
		try
		{
			converter.ConvertFrom(null, null, "notacolour");
			fail("an unknown name was read as a colour");
		}
		catch (system.ArgumentException expected)
		{
		}
	}

	@Test
	public void htmlNamesAndOleSystemIndexesGiveTheirKnownColours()
	{
		// FromHtml accepts the "Grey" spelling and lowercase names and returns the table's
		// canonical names, while a system colour name round trips in lowercase.
		assertEquals("LightGray", ColorTranslator.FromHtml("LightGrey").get_Name());
		assertEquals("LightYellow", ColorTranslator.FromHtml("lightyellow").get_Name());
		assertEquals("LimeGreen", ColorTranslator.FromHtml("limegreen").get_Name());
		assertEquals("MediumBlue", ColorTranslator.FromHtml("mediumblue").get_Name());
		assertEquals("buttonhighlight", ColorTranslator.ToHtml(ColorTranslator.FromHtml("buttonhighlight")));
		// 0x80000005 is read as an OLE system-colour index and becomes the Window colour.
		assertEquals("Window", ColorTranslator.FromOle(0x80000005).get_Name());
	}

	@Test
	public void coloursMadeFromJavaColoursKeepTheirArgb()
	{
		color red = new color(java.awt.Color.RED);
		assertEquals(0xFFFF0000, red.ToArgb());
		assertFalse(red.Equals(new color(java.awt.Color.BLUE)));
		assertFalse(red.get_IsEmpty());
	}

	@Test
	public void cloningARegionAndMakeTransparentKeepTheSourceImage()
	{
		Bitmap b = new Bitmap(4, 4);
		b.SetPixel(3, 3, color.get_Red());
		// Cloning a 2×2 region gives a 2-wide bitmap and leaves the source at 4 wide.
		assertEquals(2, b.Clone(new rectangle(0, 0, 2, 2), PixelFormat.Format32bppArgb).get_Width());
		assertEquals(4, b.get_Width());
		b.MakeTransparent(color.get_Red());
		b.SetPixel(0, 0, color.get_Lime());
		// GetPixel reports every pixel opaque, so the now transparent one reads as black.
		assertEquals(0xFF000000, b.GetPixel(3, 3).ToArgb());
	}

	@Test
	public void setPixelIsSeenByTheNextGetPixel()
	{
		Bitmap b = new Bitmap(4, 4);
		// Each SetPixel must show in the next GetPixel, including when a pixel is written a second
		// time.
		b.SetPixel(1, 1, color.get_Red());
		assertEquals(0xFFFF0000, b.GetPixel(1, 1).ToArgb());
		b.SetPixel(1, 1, color.get_Blue());
		assertEquals(0xFF0000FF, b.GetPixel(1, 1).ToArgb());
	}

	@Test
	public void rotateFlipTurnsTheImage()
	{
		Bitmap b = new Bitmap(3, 2);
		b.SetPixel(0, 0, color.get_Red());
		// Rotating 3×2 clockwise gives 2×3, and (0,0) moves to (2-1-0, 0) = (1,0); the next step
		// rotates to (2,1), and the X flip gives (3-1-2, 1) = (0,1).
		b.RotateFlip(RotateFlipType.Rotate90FlipNone);
		assertEquals(2, b.get_Width());
		assertEquals(3, b.get_Height());
		assertEquals(0xFFFF0000, b.GetPixel(1, 0).ToArgb());
		b.RotateFlip(RotateFlipType.Rotate90FlipX);
		assertEquals(0xFFFF0000, b.GetPixel(0, 1).ToArgb());
	}

	@Test
	public void excludeClipWithoutAClipLeavesTheRestDrawable()
	{
		Bitmap b = new Bitmap(20, 20);
		graphics g = graphics.FromImage(b);
		g.Clear(color.get_White());
		// With no clip set, excluding the top-left square still lets the fill reach everything
		// else, so (5,5) stays white and (15,15) turns red.
		g.ExcludeClip(new rectangle(0, 0, 10, 10));
		g.FillRectangle(new SolidBrush(color.get_Red()), 0, 0, 20, 20);
		assertEquals(0xFFFFFFFF, b.GetPixel(5, 5).ToArgb());
		assertEquals(0xFFFF0000, b.GetPixel(15, 15).ToArgb());
	}

	@Test
	public void aCharacterRangeEndingAtTheLastCharacterIsMeasured()
	{
		StringFormat format = new StringFormat();
		// A range from 2 of length 3 covers indexes 2..4 of "Hello", which ends on the last
		// character; one region comes back per range.
		format.SetMeasurableCharacterRanges(new CharacterRange[] { new CharacterRange(2, 3) });
		Region[] ranges = graphics.FromImage(new Bitmap(20, 20)).MeasureCharacterRanges("Hello",
				new font("Dialog", 10f), new RectangleF(0, 0, 100, 20), format);
		assertEquals(1, ranges.length);
	}

	@Test
	public void aThreeColourInterpolationGradientFills()
	{
		Bitmap b = new Bitmap(40, 40);
		LinearGradientBrush brush = new LinearGradientBrush(new point(0, 0), new point(40, 40),
				color.get_Red(), color.get_Blue());
		ColorBlend blend = new ColorBlend(3);
		blend.set_Colors(new color[] { color.get_Red(), color.get_Lime(), color.get_Blue() });
		blend.set_Positions(new float[] { 0f, 0.5f, 1f });
		brush.set_InterpolationColors(blend);
		graphics.FromImage(b).FillRectangle(brush, 0, 0, 40, 40);
		// Position 0 of the blend is red, so a pixel near the gradient's start point is pure red.
		assertEquals(0xFFFF0000, b.GetPixel(2, 2).ToArgb());
	}

	@Test
	public void anEmptyIntersectionIsNotTheSharedEmpty()
	{
		// The disjoint rectangles give an empty result, and offsetting that result must leave the
		// shared Empty at X 0, for both int and float rectangles.
		rectangle r = rectangle.Intersect(new rectangle(0, 0, 5, 5), new rectangle(10, 10, 5, 5));
		r.Offset(3, 3);
		assertEquals(0, rectangle.Empty.get_X());
		RectangleF f = RectangleF.Intersect(new RectangleF(0, 0, 5, 5), new RectangleF(10, 10, 5, 5));
		f.Offset(3, 3);
		assertEquals(0f, RectangleF.Empty.get_X(), 0f);
	}

	@Test
	public void appendedTransformsActAfterTheMatrix()
	{
		Matrix m = new Matrix();
		m.Translate(10, 0);
		// With Append, the translation runs first and the rotation second: (0,0) becomes (10,0)
		// and then (0,10) after 90 degrees.
		m.Rotate(90, MatrixOrder.Append);
		PointF[] p = { new PointF(0, 0) };
		m.TransformPoints(p);
		assertEquals(0f, p[0].x, 1e-4f);
		assertEquals(10f, p[0].y, 1e-4f);
	}

	@Test
	public void aSmallArcKeepsItsWidth()
	{
		GraphicsPath path = new GraphicsPath();
		// The float and int overloads of a full 360-degree arc both keep the ellipse's width of 8.
		path.AddArc(0f, 0f, 8f, 6f, 0f, 360f);
		assertEquals(8f, path.GetBounds().get_Width(), 1e-3f);
		path = new GraphicsPath();
		path.AddArc(0, 0, 8, 6, 0f, 360f);
		assertEquals(8f, path.GetBounds().get_Width(), 1e-3f);
	}

	@Test
	public void aPathGradientsBoundsLeaveItsPointsInPlace()
	{
		point[] pts = { new point(3, 1), new point(1, 4), new point(2, 2) };
		// The bounds of x 1..3 and y 1..4 are 2 wide and 3 high, and the caller's points must keep
		// their values.
		RectangleF r = new PathGradientBrush(pts).get_Rectangle();
		assertEquals(2f, r.get_Width(), 0f);
		assertEquals(3f, r.get_Height(), 0f);
		assertEquals(3, pts[0].get_X());
		assertEquals(4, pts[1].get_Y());
	}

	@Test
	public void aClonedPenKeepsItsBrushAndDashes()
	{
		Pen pen = new Pen(new LinearGradientBrush(new point(0, 0), new point(10, 0), color.get_Red(), color.get_Blue()), 3);
		pen.set_DashStyle(DashStyle.Dash);
		// The clone keeps the gradient brush, which gives pen type LinearGradient, and keeps the
		// Dash style.
		Pen clone = (Pen) pen.Clone();
		assertEquals(PenType.LinearGradient.value__, clone.get_PenType().value__);
		assertEquals(DashStyle.Dash.value__, clone.get_DashStyle().value__);
	}

	@Test
	public void fillRegionOnAFormWithAMenuBarKeepsLaterDrawingInPlace()
	{
		JFrame frame = new JFrame();
		try {
			JMenuBar menus = new JMenuBar();
			menus.add(new JMenu("File"));
			frame.setJMenuBar(menus);
			frame.pack();
			// top is where the content starts below the menu bar; a graphics built with the frame
			// shifts drawing down by that amount.
			int top = frame.getRootPane().getY() + menus.getHeight();
			assertTrue(top > 0);
			BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
			graphics g = new graphics(image.createGraphics(), frame);
			g.FillRegion(new SolidBrush(color.get_Red()), new Region(new rectangle(0, 0, 10, 10)));
			g.FillRectangle(new SolidBrush(color.get_Blue()), 50, 0, 10, 10);
			// FillRegion and the later FillRectangle must both land top pixels down, so the region
			// fill must not change the offset for the drawing that follows.
			assertEquals(0xFFFF0000, image.getRGB(5, top + 5));
			assertEquals(0xFF0000FF, image.getRGB(55, top + 5));
		} finally {
			frame.dispose();
		}
	}
}
