/*
 * Combines one whole program run in a child JVM with many in-process tests of single controls.
 * main builds a form of seven controls, runs it, clicks the button and prints one value per line,
 * ending with whether a screen capture of the window has more than two colours; runsTheFormProgram
 * starts main with the same class path and compares the printed lines. The public handler methods
 * are looked up by name with MethodInfo.GetMethodInfo and wrapped in event handlers, and the
 * fields they set are state of the test object that the assertions then read. Most tests change a
 * control and check that its Swing components stay in step.
 */
package system.Windows.Forms;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertSame;

import java.awt.Component;
import java.awt.Rectangle;
import java.awt.Robot;
import java.awt.Window;
import java.awt.event.WindowEvent;
import java.awt.event.ActionEvent;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.Test;

import system.EventArgs;
import system.Decimal;
import system.eventHandler;
import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.CancelEventHandler;
import system.Collections.IEnumerator;
import system.Drawing.point;
import system.Reflection.MethodInfo;
import system.Threading.ThreadExceptionEventArgs;
import system.Threading.ThreadExceptionEventHandler;

/**
 * A Windows Forms program run from its start in its own JVM, as a user runs it: a form with
 * a label, text box, button, check box, list box, combo box and list view shown with
 * Application.Run; the button's Click handler copies the text into the label; the controls'
 * values are read back; a screenshot of the window is not blank; Application.Exit ends the
 * process.
 */
public class FormProgramTest
{
	/**
	 * Set by main before the button is clicked; onGreet reads name and writes greeting.
	 */
	private TextBox name;
	private label greeting;
	/**
	 * JUnit makes a new instance for each test, so this count starts at zero in every test.
	 */
	private int selectionChanges;

	/**
	 * Public, with the exact (Object, EventArgs) signature, so that GetMethodInfo can find it by
	 * name.
	 */
	public void onSelectionChanged(Object sender, EventArgs e)
	{
		selectionChanges++;
	}

	public void onGreet(Object sender, EventArgs e)
	{
		// With the text box holding "World" this sets the label to "Hello, World", the first line
		// main prints.
		greeting.set_Text("Hello, " + name.get_Text());
	}

	private int loads;

	public void onLoad(Object sender, EventArgs e)
	{
		loads++;
	}

	/**
	 * Setting Cancel keeps the form open; the closing test checks that it is neither disposed nor
	 * hidden.
	 */
	public void onClosing(Object sender, CancelEventArgs e)
	{
		e.set_Cancel(true);
	}

	public void onBeforeExpand(Object sender, TreeViewCancelEventArgs e)
	{
		e.set_Cancel(true);
	}

	private String reported;

	/**
	 * Keeps the message of the reported exception, such as "disk full".
	 */
	public void onThreadException(Object sender, ThreadExceptionEventArgs e)
	{
		reported = e.get_Exception().get_Message();
	}

	/** The program: prints what it reads back, one value a line, then exits. */
	public static void main(String[] args) throws Exception
	{
		// main runs in a separate JVM started by runsTheFormProgram, so its printed lines, not
		// assertions, are what gets checked.
		FormProgramTest program = new FormProgramTest();
		Form form = new Form();
		form.set_Text("Greeting");
		form.set_Size(new system.Drawing.Size(400, 300));
		program.name = new TextBox();
		program.name.set_Text("World");
		program.name.set_Location(new point(10, 10));
		program.greeting = new label();
		program.greeting.set_Location(new point(10, 40));
		button greet = new button();
		greet.set_Text("Greet");
		greet.set_Location(new point(10, 70));
		// The handler binds onGreet on this program object; the parameter types given must match
		// the method's for the lookup to succeed.
		greet.add_Click(new eventHandler(program, MethodInfo.GetMethodInfo(program, "onGreet", new Class[] { Object.class, EventArgs.class })));
		CheckBox check = new CheckBox();
		check.set_Location(new point(10, 100));
		check.set_Checked(true);
		ListBox list = new ListBox();
		list.set_Location(new point(200, 10));
		list.get_Items().Add("alpha");
		list.get_Items().Add("beta");
		// Index 1 selects "beta", printed with the item count as "2 beta".
		list.set_SelectedIndex(1);
		ComboBox combo = new ComboBox();
		combo.set_Location(new point(200, 120));
		combo.get_Items().Add("red");
		combo.get_Items().Add("green");
		combo.set_SelectedIndex(0);
		ListView view = new ListView();
		view.set_Location(new point(10, 140));
		// The enum is qualified in full because the local variable named view would otherwise be
		// taken for the simple name.
		view.set_View(system.Windows.Forms.view.Details);
		view.get_Columns().Add("Name", 80, HorizontalAlignment.Left);
		view.get_Columns().Add("Size", 60, HorizontalAlignment.Right);
		// The second string is the Size sub-item, read back below as "12".
		view.get_Items().Add(new ListViewItem(new String[] { "a.txt", "12" }, -1));
		for (Control c : new Control[] { program.name, program.greeting, greet, check, list, combo, view })
			form.get_Controls().Add(c);

		// Application.Run returns here with the form shown, so the lines below read the live
		// controls from this thread.
		Application.Run(form);
		greet.PerformClick();
		System.out.println(program.greeting.get_Text());
		System.out.println(check.get_Checked());
		System.out.println(list.get_Items().get_Count() + " " + list.get_SelectedItem());
		System.out.println(combo.get_SelectedItem());
		// Check boxes are turned on before the item is checked, so the checked collection then
		// counts 1, giving the line "1 12 1".
		view.set_CheckBoxes(true);
		view.get_Items().get_Item(0).set_Checked(true);
		System.out.println(view.get_Items().get_Count() + " " + view.get_Items().get_Item(0).get_SubItems().get_Item(1).get_Text()
				+ " " + view.get_CheckedItems().get_Count());

		// A half-second pause and then an empty invokeAndWait, which runs only after earlier
		// queued events, so the window is laid out and painted before it is measured and captured.
		Thread.sleep(500);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { } });
		// Prints the size set above as "{Width=400, Height=300}", then whether ClientSize equals
		// the size of ClientRectangle.
		System.out.println(form.get_Size() + " " + form.get_ClientSize().Equals(form.get_ClientRectangle().get_Size()));
		BufferedImage shot = new Robot().createScreenCapture(new Rectangle(form.get_Left(), form.get_Top(), form.get_Width(), form.get_Height()));
		Set<Integer> colours = new HashSet<Integer>();
		// Every second pixel in each direction is sampled; more than two distinct colours counts
		// as drawn, two or fewer as blank.
		for (int y = 0; y < shot.getHeight(); y += 2)
			for (int x = 0; x < shot.getWidth(); x += 2)
				colours.add(shot.getRGB(x, y));
		System.out.println(colours.size() > 2 ? "screenshot drawn" : "screenshot blank");
		// Ends the child process, whose exit code the parent test expects to be 0.
		Application.Exit();
	}

	@Test
	public void richTextBoxFindsWholeWordsAnywhereInTheText()
	{
		RichTextBox box = new RichTextBox();
		box.set_Text("hello big world");
		// Results are character offsets in "hello big world": "big" starts at 6 and "world" at 10,
		// searched from offset 1 in that overload; "bi" gives -1 because it is only part of the
		// word "big".
		assertEquals(0, box.Find("hello", RichTextBoxFinds.WholeWord));
		assertEquals(6, box.Find("big", RichTextBoxFinds.WholeWord));
		assertEquals(10, box.Find("world", 1, RichTextBoxFinds.WholeWord));
		assertEquals(-1, box.Find("bi", RichTextBoxFinds.WholeWord));
	}

	@Test
	public void statusBarPanelsCanBeReplacedRemovedAddedAgainAndRestyled()
	{
		StatusBar bar = new StatusBar();
		StatusBarPanel first = new StatusBarPanel();
		StatusBarPanel second = new StatusBarPanel();
		bar.get_Panels().Add(first);
		bar.get_Panels().Add(second);
		// Replacing panel 0, removing index 1 and adding second again must leave three Swing
		// components: the size grip first and second's peer last.
		bar.get_Panels().set_Item(0, new StatusBarPanel());
		bar.get_Panels().RemoveAt(1);
		bar.get_Panels().Add(second);
		bar.set_Font(new system.Drawing.font("Arial", 10f));
		java.awt.Container peer = (java.awt.Container) bar.getControl();
		assertEquals(3, peer.getComponentCount());
		assertEquals(bar.sizegrip, peer.getComponent(0));
		assertEquals(second.m_peer, peer.getComponent(2));
	}

	@Test(timeout = 60000)
	public void runsTheFormProgram() throws Exception
	{
		// Runs the same java binary and class path, passes iNET_HOME through, and makes this class
		// the main class.
		ProcessBuilder pb = new ProcessBuilder(System.getProperty("java.home") + File.separator + "bin" + File.separator + "java",
				"-DiNET_HOME=" + System.getProperty("iNET_HOME"), "-cp", System.getProperty("java.class.path"), FormProgramTest.class.getName());
		// The child's error output goes to this process's own, while its standard output is read
		// below.
		pb.redirectError(ProcessBuilder.Redirect.INHERIT);
		final Process p = pb.start();
		// Kills the child if it has not ended within 50 seconds, before the 60-second test
		// timeout, so a hung window cannot leave the read loop blocked; as a daemon it never keeps
		// the test JVM alive.
		Thread watchdog = new Thread() {
			public void run() {
				try {
					if (!p.waitFor(50, TimeUnit.SECONDS))
						p.destroyForcibly();
				} catch (InterruptedException e) {
				}
			}
		};
		watchdog.setDaemon(true);
		watchdog.start();
		List<String> lines = new ArrayList<String>();
		BufferedReader in = new BufferedReader(new InputStreamReader(p.getInputStream()));
		// Reads until the child's output closes, when it exits or is destroyed.
		for (String line; (line = in.readLine()) != null; )
			lines.add(line);
		// The lines are the failure message, so a non-zero exit shows what the child printed.
		assertEquals(lines.toString(), 0, p.waitFor());
		// One entry for each println in main, in order.
		assertEquals("[Hello, World, true, 2 beta, red, 1 12 1, {Width=400, Height=300} true, screenshot drawn]", lines.toString());
	}

	@Test(timeout = 30000)
	public void childControlsJoinTheirParentAndMoveInZOrder()
	{
		Control parent = new Control();
		// This constructor adds the new control to the parent's Controls.
		Control first = new Control(parent, "first");
		Control second = new Control(parent, "second");
		assertEquals(2, parent.get_Controls().get_Count());
		// SendToBack moves first behind second, leaving second at index 0.
		first.SendToBack();
		assertEquals(second, parent.get_Controls().get_Item(0));
		// Index 2 is past the end of a two-item collection; second ends at index 1, the last
		// place.
		parent.get_Controls().SetChildIndex(second, 2);
		assertEquals(second, parent.get_Controls().get_Item(1));
	}

	@Test(timeout = 30000)
	public void listControlsKeepTheirItemsAndSelection()
	{
		ComboBox combo = new ComboBox();
		combo.set_DropDownStyle(ComboBoxStyle.Simple);
		combo.set_DataSource(new String[] { "x", "y" });
		assertEquals(2, combo.get_Items().get_Count());
		DomainUpDown domain = new DomainUpDown();
		domain.get_Items().Add("c");
		domain.get_Items().Add("a");
		domain.get_Items().Add("b");
		// "c" is selected at index 0; after sorting and removing "a" its index has changed, but it
		// must still be the selected item.
		domain.set_SelectedIndex(0);
		domain.set_Sorted(true);
		domain.get_Items().Remove("a");
		assertEquals("c", domain.get_SelectedItem());
		CheckedListBox boxes = new CheckedListBox();
		boxes.get_Items().Add("a");
		// ClearSelected clears only the selection, not the items.
		boxes.ClearSelected();
		assertEquals(1, boxes.get_Items().get_Count());
	}

	@Test(timeout = 30000)
	public void pickerTakesANewTimeOnTheSameDay()
	{
		DateTimePicker picker = new DateTimePicker();
		// Two times on the same day; the second set must take the new hour, 17.
		picker.set_Value(new system.DateTime(2024, 3, 15, 9, 0, 0));
		picker.set_Value(new system.DateTime(2024, 3, 15, 17, 30, 0));
		assertEquals(17, picker.get_Value().get_Hour());
	}

	@Test(timeout = 30000)
	public void dataGridShowsOnlyTheChildRowsOfTheRow()
	{
		system.Data.DataSet set = new system.Data.DataSet("shop");
		system.Data.DataTable customers = set.get_Tables().Add("Customers");
		customers.get_Columns().Add("Id");
		system.Data.DataTable orders = set.get_Tables().Add("Orders");
		orders.get_Columns().Add("CustId");
		customers.get_Rows().Add(new Object[] { "1" });
		customers.get_Rows().Add(new Object[] { "2" });
		for (String id : new String[] { "1", "2", "1" })
			orders.get_Rows().Add(new Object[] { id });
		// Orders one and three belong to customer "1", so navigating from row 0 through CustOrders
		// must show 2 rows.
		set.get_Relations().Add("CustOrders", customers.get_Columns().get_Item("Id"), orders.get_Columns().get_Item("CustId"));
		DataGrid grid = new DataGrid();
		new Form().get_Controls().Add(grid);
		grid.set_DataSource(new system.Data.DataView(customers));
		grid.NavigateTo(0, "CustOrders");
		assertEquals(2, ((system.Data.DataView) grid.get_DataSource()).get_Count());
	}

	/**
	 * A user control's Load is raised once however often its form shows; a closed MDI child leaves
	 * its parent's children; a Closing handler that sets Cancel keeps the form open.
	 */
	@Test(timeout = 30000)
	public void formLoadsOnceAndClosesAsItsHandlersSay() throws Exception
	{
		Form form = new Form();
		UserControl user = new UserControl();
		user.add_Load(new eventHandler(this, MethodInfo.GetMethodInfo(this, "onLoad", new Class[] { Object.class, EventArgs.class })));
		form.get_Controls().Add(user);
		form.Show();
		// Hiding and showing again must not raise the user control's Load a second time, so loads
		// stays at 1.
		form.Hide();
		form.Show();
		assertEquals(1, loads);

		Form parent = new Form();
		parent.set_IsMdiContainer(true);
		parent.Show();
		Form child = new Form();
		child.set_MdiParent(parent);
		child.Show();
		child.Close();
		assertEquals(0, parent.get_MdiChildren().length);

		form.add_Closing(new CancelEventHandler(this, MethodInfo.GetMethodInfo(this, "onClosing", new Class[] { Object.class, CancelEventArgs.class })));
		// The form's Java window, sent a close request below as the window manager would send it.
		final Window window = (Window) form._Get_JavaPeer(Form.STYLEDEFAULTFORM);
		// Dispatched on the event thread; with onClosing cancelling, the form must stay undisposed
		// and showing.
		SwingUtilities.invokeAndWait(new Runnable() { public void run() { window.dispatchEvent(new WindowEvent(window, WindowEvent.WINDOW_CLOSING)); } });
		assertFalse(form.get_IsDisposed());
		assertTrue(window.isShowing());
		// Both forms are still shown at this point, so they are disposed here.
		form.Dispose();
		parent.Dispose();
	}

	/** A shown list box: rows selected and deselected, the selection enumerated and sorted with its items, a user's key. */
	@Test(timeout = 30000)
	public void listBoxSelectionFollowsItsItems() throws Exception
	{
		final ListBox list = new ListBox();
		list.set_SelectionMode(SelectionMode.MultiExtended);
		for (String s : new String[] { "c", "a", "d", "b" })
			list.get_Items().Add(s);
		list.add_SelectedIndexChanged(new eventHandler(this, MethodInfo.GetMethodInfo(this, "onSelectionChanged", new Class[] { Object.class, EventArgs.class })));
		Form form = new Form();
		form.get_Controls().Add(list);
		Application.Run(form);
		SwingUtilities.invokeAndWait(new Runnable() { public void run() {
			list.SetSelected(0, true);
			list.SetSelected(2, true);
			// Selecting rows 0 and 2 and then deselecting 0 leaves only row 2, "d", selected in
			// the Swing list.
			list.SetSelected(0, false);
			assertEquals("[2]", Arrays.toString(list.m_JList.getSelectedIndices()));
			IEnumerator selected = list.get_SelectedItems().GetEnumerator();
			assertEquals(true, selected.MoveNext_IEnumerator());
			assertEquals("d", selected.get_Current_IEnumerator());
			assertEquals(false, selected.MoveNext_IEnumerator());
			// Sorting to a, b, c, d must keep "d" selected, now at index 3.
			list.set_Sorted(true);
			assertEquals("b", list.get_Items().get_Item(1));
			assertEquals("d", list.get_SelectedItem());
			// Three changes counted by this point.
			assertEquals(3, selectionChanges);
			// Runs Swing's own "selectPreviousRow" action, as the up-arrow key does, moving from
			// "d" at 3 to "c" at 2 and raising one more change.
			list.m_JList.getActionMap().get("selectPreviousRow").actionPerformed(new ActionEvent(list.m_JList, 0, "selectPreviousRow"));
			assertEquals(4, selectionChanges);
			assertEquals(2, list.get_SelectedIndex());
		}});
	}

	/** A numeric up-down shows each value it is given, whole, negative or with decimal places. */
	@Test
	public void numericUpDownShowsItsValue()
	{
		NumericUpDown number = new NumericUpDown();
		// The minimum is lowered to -10 so that -3 is within range.
		number.set_Minimum(new Decimal(-10));
		number.set_Value(new Decimal(5));
		assertEquals("5", number.get_Text());
		number.set_Value(new Decimal(-3));
		assertEquals("-3", number.get_Text());
		number.set_DecimalPlaces(2);
		number.set_Value(new Decimal(0.5));
		// With two decimal places 0.5 shows as ".50", with no leading zero.
		assertEquals(".50", number.get_Text());
	}

	/** A plain Java exception reported to Application reaches its ThreadException handler. */
	@Test
	public void threadExceptionHandlerGetsAPlainJavaException()
	{
		ThreadExceptionEventHandler handler = new ThreadExceptionEventHandler(this, MethodInfo.GetMethodInfo(this, "onThreadException", new Class[] { Object.class, ThreadExceptionEventArgs.class }));
		Application.add_ThreadException(handler);
		// The handler is removed straight after the report so it cannot catch reports from other
		// tests.
		Application.OnThreadException(new IllegalStateException("disk full"));
		Application.remove_ThreadException(handler);
		assertEquals("disk full", reported);
	}

	/** A background image set again on a shown form's pane takes the place of the first one. */
	@Test(timeout = 30000)
	public void backgroundImageSetAgainReplacesTheFirst()
	{
		Form form = new Form();
		form.set_BackgroundImage(new system.Drawing.Bitmap(4, 4));
		Application.Run(form);
		CarriagePanel pane = form._Get_CarriagePanel();
		// A second image is set straight on the pane; exactly one ImageLabel must remain among its
		// components.
		pane._SetBackgroundImage(new system.Drawing.Bitmap(4, 4));
		int labels = 0;
		for (Component c : pane.getComponents())
			if (c instanceof ImageLabel)
				labels++;
		assertEquals(1, labels);
	}

	/** A cursor made from a picture goes to a byte array and back through its converter. */
	@Test
	public void cursorConverterTakesACursorToBytesAndBack()
	{
		system.IO.MemoryStream png = new system.IO.MemoryStream();
		new system.Drawing.Bitmap(16, 16).Save(png, system.Drawing.Imaging.ImageFormat.get_Png());
		CursorConverter converter = new CursorConverter();
		// The type is looked up by its .NET name "System.Byte[]" in "mscorlib".
		system.Type bytes = system.Type.GetType("System.Byte[]", "mscorlib");
		assertTrue(converter.CanConvertTo(null, bytes));
		// A 16x16 PNG becomes a cursor, then bytes, then a cursor again; a width of 16 shows the
		// picture came through.
		byte[] data = (byte[]) converter.ConvertTo(null, null, new cursor(new system.IO.MemoryStream(png.ToArray())), bytes);
		assertEquals(16, ((cursor) converter.ConvertFrom(null, null, data)).icondata.get_Width());
	}

	/** A link label's links cleared and set anew. */
	@Test
	public void linkLabelLinksCanBeReplaced()
	{
		LinkLabel label = new LinkLabel();
		label.set_Text("hello world");
		label.get_Links().Clear();
		// One link from offset 6, of length 5, which covers "world" in "hello world".
		label.get_Links().Add(6, 5);
		assertEquals(1, label.get_Links().get_Count());
		assertEquals(6, label.get_Links().get_Item(0).get_Start());
	}

	/** A cancelled BeforeExpand keeps the node shut; inserted (the first one too) and replaced nodes stay in step with the Swing tree. */
	@Test(timeout = 60000)
	public void treeViewNodesStayInStepAndBeforeExpandCancels() throws Exception
	{
		Form form = new Form();
		TreeView view = new TreeView();
		form.get_Controls().Add(view);
		treeNode top = view.get_Nodes().Add("top");
		treeNode child = top.get_Nodes().Add("child");
		view.add_BeforeExpand(new TreeViewCancelEventHandler(this, MethodInfo.GetMethodInfo(this, "onBeforeExpand", new Class[] { Object.class, TreeViewCancelEventArgs.class })));
		Application.Run(form);
		// Expand raises BeforeExpand, which onBeforeExpand cancels.
		top.Expand();
		assertFalse(top.get_IsExpanded());
		assertFalse(child.get_IsSelected());
		treeNode first = new treeNode("first");
		// Inserting at 0 into a node that already has a child must set the new node's parent to
		// top.
		top.get_Nodes().Insert(0, first);
		assertSame(top, first.get_Parent());
		// Replacing index 0 must keep two children in top's Swing node: "replaced" and "child".
		top.get_Nodes().set_Item(0, new treeNode("replaced"));
		assertEquals(2, top.get_InetNode().getChildCount());
		// Inserting into a node with no children yet, the first-child case.
		child.get_Nodes().Insert(0, new treeNode("leaf"));
		assertEquals(1, child.get_InetNode().getChildCount());
	}

	/** Each button owns three toolbar components at 3n to 3n+2, whichever way it is inserted, replaced or removed. */
	@Test
	public void toolBarButtonsKeepTheirComponentsInStep()
	{
		ToolBar bar = new ToolBar();
		ToolBarButton a = new ToolBarButton("A"), b = new ToolBarButton("B"), c = new ToolBarButton("C");
		bar.get_Buttons().Add(a);
		bar.get_Buttons().Add(b);
		bar.get_Buttons().Insert(1, c);
		// Add a, Add b and Insert(1, c) give a, c, b; removing a gives c, b; setting index 1 to a
		// gives c, a, so the toolbar holds c's three components and then a's.
		bar.get_Buttons().Remove_IList(a);
		bar.get_Buttons().set_Item_IList(1, a);
		assertArrayEquals(new Component[] { c.leftbutton, c.rightbutton, c.sbutton, a.leftbutton, a.rightbutton, a.sbutton }, bar.toolbar.getComponents());
	}
}
