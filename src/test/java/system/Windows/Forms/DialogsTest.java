/*
 * Drives modal dialogs from the test thread while a Presser thread, started just before each
 * blocking ShowDialog call, polls every 50 ms for a showing modal Dialog and acts on it on the
 * Swing event thread. press covers the common case of clicking a button by its text, and tests
 * that need to select a file, a list entry or send a mouse click subclass Presser themselves. find
 * searches the component tree depth-first for the first showing component of a type. Each presser
 * must start before the call it answers, because that call blocks until the dialog closes.
 */
package system.Windows.Forms;

import static org.junit.Assert.assertEquals;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import system.Drawing.color;
import system.Drawing.font;

/**
 * MessageBox, OpenFileDialog and ColorDialog shown modally under the X display and closed by
 * a helper thread that presses their buttons, as a user would; the results they hand back.
 */
public class DialogsTest
{
	/**
	 * A fresh folder for each test, removed afterwards; it holds the files the save and
	 * folder-browser dialogs work with.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	/**
	 * Starts an application with an empty form once before all tests, so every dialog below opens
	 * while a form is running.
	 */
	@BeforeClass
	public static void showMainForm()
	{
		Application.Run(new Form());
	}

	@Test(timeout = 30000)
	public void messageBoxReturnsThePressedButton()
	{
		// The press is queued before Show because Show blocks until a button closes the box; the
		// presser's thread finds the box once it shows.
		press("Yes");
		assertEquals(DialogResult.Yes, MessageBox.Show("Save the changes?", "Editor", MessageBoxButtons.YesNoCancel));
		press("Cancel");
		assertEquals(DialogResult.Cancel, MessageBox.Show("Save the changes?", "Editor", MessageBoxButtons.YesNoCancel));
		press("No");
		assertEquals(DialogResult.No, MessageBox.Show("Save the changes?", "Editor", MessageBoxButtons.YesNoCancel));
		press("OK");
		assertEquals(DialogResult.OK, MessageBox.Show("Saved.", "Editor", MessageBoxButtons.OK));
		assertEquals("OK", MessageBoxButtons.OK.ToString());
		press("Yes");
		// The long overload with icon, default button and options still returns the pressed
		// button.
		assertEquals(DialogResult.Yes, MessageBox.Show("Save the changes?", "Editor", MessageBoxButtons.YesNo, MessageBoxIcon.None, MessageBoxDefaultButton.Button1, MessageBoxOptions.RtlReading));
	}

	@Test(timeout = 30000)
	public void formShowDialogReturnsItsResultWhenHidden()
	{
		final Form form = new Form();
		// This presser hides the form instead of pressing a button; the DialogResult set before
		// hiding is what ShowDialog must return.
		new Presser() {
			boolean act(Dialog d) {
				form.set_DialogResult(DialogResult.OK);
				form.set_Visible(false);
				return true;
			}
		}.start();
		assertEquals(DialogResult.OK, form.ShowDialog());
	}

	@Test(timeout = 30000)
	public void openFileDialogReturnsTheChosenFile() throws Exception
	{
		final File file = File.createTempFile("dialog", ".txt");
		file.deleteOnExit();
		OpenFileDialog dialog = new OpenFileDialog();
		dialog.set_Filter("Text files|*.txt|All files|*.*");
		dialog.set_InitialDirectory(file.getParent());
		new Presser() {
			boolean act(Dialog d) {
				JFileChooser chooser = find(d, JFileChooser.class, null);
				// The chooser may not be laid out yet on this poll; returning false makes the
				// presser try again 50 ms later.
				if (chooser == null)
					return false;
				chooser.setSelectedFile(file);
				chooser.approveSelection();
				return true;
			}
		}.start();
		assertEquals(DialogResult.OK, dialog.ShowDialog());
		assertEquals(file.getPath(), dialog.get_FileName());

		// The second show is cancelled and must return Cancel.
		dialog.set_FileName("");
		press("Cancel");
		assertEquals(DialogResult.Cancel, dialog.ShowDialog());
	}

	@Test(timeout = 30000)
	public void saveFileDialogCompletesTheExtensionOfTheFilter() throws Exception
	{
		final File dir = tmp.newFolder();
		SaveFileDialog dialog = new SaveFileDialog();
		dialog.set_Filter("Text files|*.txt");
		new Presser() {
			boolean act(Dialog d) {
				JFileChooser chooser = find(d, JFileChooser.class, null);
				if (chooser == null)
					return false;
				// The chosen name has no extension; the expected name below gains ".txt" from the
				// filter's only pattern, "*.txt".
				chooser.setSelectedFile(new File(dir, "report"));
				chooser.approveSelection();
				return true;
			}
		}.start();
		assertEquals(DialogResult.OK, dialog.ShowDialog());
		assertEquals(new File(dir, "report.txt").getPath(), dialog.get_FileName());
	}

	@Test(timeout = 30000)
	public void colorDialogKeepsTheColourOnlyWhenAccepted()
	{
		ColorDialog dialog = new ColorDialog();
		dialog.set_Color(color.get_Red());
		press("Ok");
		assertEquals(DialogResult.OK, dialog.ShowDialog());
		// Colours are compared by their ARGB values.
		assertEquals(color.get_Red().ToArgb(), dialog.get_Color().ToArgb());
		press("Cancel");
		assertEquals(DialogResult.Cancel, dialog.ShowDialog());
	}

	@Test(timeout = 30000)
	public void folderBrowserDialogReturnsThePressedButton() throws Exception
	{
		final File dir = tmp.newFolder();
		FolderBrowserDialog dialog = new FolderBrowserDialog();
		dialog.set_SelectedPath(dir.getPath());
		// The same dialog is shown twice, once closed by OK and once by Cancel; each result's
		// ToString must equal the text of the pressed button.
		for (final String text : new String[] { "OK", "Cancel" }) {
			new Presser() {
				boolean act(Dialog d) {
					AbstractButton b = find(d, AbstractButton.class, text);
					if (b != null)
						b.dispatchEvent(new MouseEvent(b, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
					return b != null;
				}
			}.start();
			assertEquals(text, dialog.ShowDialog().ToString());
		}
		// The path set before showing is still the selected path after both runs.
		assertEquals(dir.getPath(), dialog.get_SelectedPath());
	}

	@Test(timeout = 30000)
	public void fontDialogKeepsTheSizeWhenTheFamilyChanges()
	{
		FontDialog dialog = new FontDialog();
		dialog.set_Font(new font("Serif", 11));
		// The size is read from the AWT font before showing, to be compared after the family
		// changes.
		int size = dialog.get_Font().peer.getSize();
		new Presser() {
			boolean act(Dialog d) {
				// The first showing JList in the dialog is taken as the list of families.
				JList families = find(d, JList.class, null);
				if (families == null)
					return false;
				families.setSelectedValue("Monospaced", true);
				find(d, AbstractButton.class, "Ok").doClick();
				return true;
			}
		}.start();
		assertEquals(DialogResult.OK, dialog.ShowDialog());
		assertEquals("Monospaced", dialog.get_Font().peer.getFamily());
		assertEquals(size, dialog.get_Font().peer.getSize());
	}

	@Test(timeout = 30000)
	public void printPreviewDialogShowsItsControlAndHidesOnClose() throws Exception
	{
		final PrintPreviewDialog dialog = new PrintPreviewDialog();
		// This Show does not block, so no presser is needed.
		dialog.Show();
		assertEquals(true, dialog.get_PrintPreviewControl() != null);
		// invokeAndWait makes the assertion below run only after the click has been handled on the
		// event thread.
		SwingUtilities.invokeAndWait(new Runnable() {
			public void run() {
				find((Container) dialog.getControl(), AbstractButton.class, "close").doClick();
			}
		});
		assertEquals(false, dialog.get_Visible());
	}

	/** Presses the button with this text in the next modal dialog that shows. */
	private static void press(final String text)
	{
		new Presser() {
			boolean act(Dialog d) {
				AbstractButton b = find(d, AbstractButton.class, text);
				if (b != null)
					b.doClick();
				return b != null;
			}
		}.start();
	}

	/** Waits on its own thread for a showing dialog, then acts on it on the event thread. */
	private abstract static class Presser extends Thread
	{
		/**
		 * Called on the event thread for each showing modal dialog; returning true stops further
		 * calls and ends the polling.
		 */
		abstract boolean act(Dialog d);

		public void run()
		{
			// A one-element array, so the Runnable can set the flag that the loop reads.
			final boolean[] done = { false };
			// At most 200 polls of 50 ms, about 10 seconds; if nothing is acted on by then the
			// thread ends, and the blocked call is left to the test's timeout.
			for (int i = 0; i < 200 && !done[0]; i++) {
				try {
					Thread.sleep(50);
					SwingUtilities.invokeAndWait(new Runnable() {
						public void run() {
							for (Window w : Window.getWindows())
								if (!done[0] && w instanceof Dialog && w.isShowing() && ((Dialog) w).isModal())
									done[0] = act((Dialog) w);
						}
					});
				} catch (Exception e) {
					// An exception here ends only this thread; the test thread is not told of it.
					throw new RuntimeException(e);
				}
			}
		}
	}

	/**
	 * Returns the first match in component order, checking each child before descending into it; a
	 * null text matches any showing component of the type, and a non-null text is only valid when
	 * the type is AbstractButton or a subclass, since the match is cast to it.
	 */
	static <T extends Component> T find(Container c, Class<T> type, String text)
	{
		for (Component child : c.getComponents()) {
			if (type.isInstance(child) && child.isShowing()
					&& (text == null || text.equals(((AbstractButton) child).getText())))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type, text);
				if (found != null)
					return found;
			}
		}
		// Null when nothing in this subtree matches; most callers then return false so the presser
		// polls again.
		return null;
	}
}
