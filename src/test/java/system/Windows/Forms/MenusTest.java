/*
 * Tests menus on screen, by reading back pixels and by clicking with Robot, and tests MergeMenu on
 * menus that are never shown. Handlers record into raised in the order they fire, and the tests
 * then search or print that list. onDrawItem instead paints red, which the screen test looks for.
 */
package system.Windows.Forms;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.event.InputEvent;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.junit.Test;

import system.EventArgs;
import system.eventHandler;
import system.Drawing.SolidBrush;
import system.Drawing.color;
import system.Reflection.MethodInfo;

/**
 * A form's main menu opened under the X display: the items paint through their menuItem, so
 * ShowShortcut=false hides the accelerator, an owner-drawn item raises MeasureItem and DrawItem
 * with a graphics its handler draws on, and clicking an item raises Click (a disabled one does not).
 */
public class MenusTest
{
	private final List<String> raised = new ArrayList<String>();

	public void onClick(Object sender, EventArgs e)
	{
		// Records the sender's text, so clicks on different items can be told apart.
		raised.add("Click " + ((menuItem) sender).get_Text());
	}

	public void onPopup(Object sender, EventArgs e)
	{
		raised.add("Popup");
	}

	public void onMeasureItem(Object sender, MeasureItemEventArgs e)
	{
		// Records only whether a graphics was passed: "MeasureItem true" when it was.
		raised.add("MeasureItem " + (e.get_Graphics() != null));
	}

	public void onDrawItem(Object sender, DrawItemEventArgs e)
	{
		// Fills the item's whole bounds red, so the centre pixel of the item on screen must be
		// red.
		e.get_Graphics().FillRectangle(new SolidBrush(color.get_Red()), e.get_Bounds());
	}

	@Test(timeout = 60000)
	public void menuItemsPaintThroughTheirMenuItem() throws Exception
	{
		eventHandler click = new eventHandler(this, MethodInfo.GetMethodInfo(this, "onClick", new Class[] { Object.class, EventArgs.class }));
		menuItem open = new menuItem("Open", click, Shortcut.CtrlO);
		open.set_ShowShortcut(false);
		menuItem save = new menuItem("Save", click, Shortcut.CtrlS);
		menuItem off = new menuItem("Off", click);
		off.set_Enabled(false);
		menuItem drawn = new menuItem("Drawn");
		drawn.set_OwnerDraw(true);
		drawn.add_MeasureItem(new eventHandler(this, MethodInfo.GetMethodInfo(this, "onMeasureItem", new Class[] { Object.class, MeasureItemEventArgs.class })));
		drawn.add_DrawItem(new DrawItemEventHandler(this, MethodInfo.GetMethodInfo(this, "onDrawItem", new Class[] { Object.class, DrawItemEventArgs.class })));
		final menuItem file = new menuItem("&File", new menuItem[] { open, save, off, drawn });
		Form form = new Form();
		form.set_Size(new system.Drawing.Size(400, 300));
		form.set_Menu(new MainMenu(new menuItem[] { file }));
		Application.Run(form);
		Thread.sleep(500);
		// Opens File on the event thread, with sleeps before and after so the form and the menu
		// are painted when the pixels are read.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { file.get_JMenuPeer().doClick(); } });
		Thread.sleep(800);

		Robot robot = new Robot();
		// Open's shortcut is hidden, so the right third of its item has one colour; Save shows its
		// shortcut there, giving more.
		assertEquals(1, colours(robot, open.get_JMenuItemPeer()));
		assertTrue(colours(robot, save.get_JMenuItemPeer()) > 1);
		JMenuItem peer = drawn.get_JMenuItemPeer();
		Point at = peer.getLocationOnScreen();
		assertEquals(color.get_Red().ToArgb(), robot.getPixelColor(at.x + peer.getWidth() / 2, at.y + peer.getHeight() / 2).getRGB());
		assertTrue(raised.contains("MeasureItem true"));

		// Off is clicked before Save. getLocationOnScreen needs Save to be showing, so the menu
		// must stay open after a click on a disabled item.
		for (menuItem item : new menuItem[] { off, save })
		{
			at = item.get_JMenuItemPeer().getLocationOnScreen();
			// The click lands 10 px right and 5 px down from the item's corner, inside the item,
			// and each click gets 500 ms to be handled.
			robot.mouseMove(at.x + 10, at.y + 5);
			robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
			robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
			Thread.sleep(500);
		}
		assertTrue(raised.toString(), raised.contains("Click Save"));
		assertFalse(raised.contains("Click Off"));
	}

	@Test(timeout = 60000)
	public void contextMenuShowRaisesPopup() throws Exception
	{
		final ContextMenu menu = new ContextMenu(new menuItem[] { new menuItem("Copy") });
		menu.add_Popup(new eventHandler(this, MethodInfo.GetMethodInfo(this, "onPopup", new Class[] { Object.class, EventArgs.class })));
		final Form form = new Form();
		Application.Run(form);
		Thread.sleep(500);
		// The menu is shown on the event thread and the form hidden straight after. Show must set
		// SourceControl and raise Popup once, with no Click.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { menu.Show(form, new system.Drawing.point(10, 10)); form.set_Visible(false); } });
		assertEquals(form, menu.get_SourceControl());
		assertEquals("[Popup]", raised.toString());
	}

	/** Merging drops every item marked Remove, adjacent ones too, and a Replace item takes the place of the one with its merge order. */
	@Test
	public void mergeRemovesAndReplacesItems()
	{
		menuItem r1 = new menuItem("R1"), r2 = new menuItem("R2");
		r1.set_MergeType(MenuMerge.Remove);
		r2.set_MergeType(MenuMerge.Remove);
		menuItem edit = new menuItem("Edit", new menuItem[] { new menuItem("Keep"), r1, r2 });
		// Merging into a new main menu must drop both R1 and R2 from edit itself, leaving only
		// Keep.
		new MainMenu().MergeMenu(new MainMenu(new menuItem[] { edit }));
		assertEquals(1, edit.get_MenuItems().get_Count());

		menuItem host = new menuItem("Host", new menuItem[] { new menuItem("Old") });
		host.get_MenuItems().get_Item(0).set_MergeOrder(1);
		menuItem replacement = new menuItem("New");
		replacement.set_MergeType(MenuMerge.Replace);
		replacement.set_MergeOrder(1);
		// The replacement's MergeOrder of 1 matches Old's, so Replace puts it in Old's place and
		// makes host its parent.
		host.MergeMenu(new menuItem("Host", new menuItem[] { replacement }));
		assertEquals(1, host.get_MenuItems().get_Count());
		assertSame(replacement, host.get_MenuItems().get_Item(0));
		assertSame(host, replacement.get_Parent());
	}

	/** Colours in the right third of the item on screen, where the accelerator text stands. */
	private static int colours(Robot robot, JMenuItem item)
	{
		Point at = item.getLocationOnScreen();
		// Skips the left two thirds, where the label stands, and 2 px of edge on three sides. For
		// example, an item 90 by 20 gives a 28 by 16 rectangle starting at x+60, y+2.
		BufferedImage shot = robot.createScreenCapture(new Rectangle(at.x + item.getWidth() * 2 / 3, at.y + 2, item.getWidth() / 3 - 2, item.getHeight() - 4));
		Set<Integer> found = new HashSet<Integer>();
		// Every pixel counts, so a result of one colour means nothing is drawn there.
		for (int y = 0; y < shot.getHeight(); y++)
			for (int x = 0; x < shot.getWidth(); x++)
				found.add(shot.getRGB(x, y));
		return found.size();
	}
}
