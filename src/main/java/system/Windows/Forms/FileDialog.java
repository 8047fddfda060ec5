/*
 * Holds the settings shared by the open and save dialogs and the steps around a JFileChooser.
 * AddFileFilters turns the Filter string into chooser filters, checkFileExistPrompt can keep the
 * chooser open when a file is missing, and AfterDone records the approved file in FileName and
 * FileNames. FileOk handlers live in the inherited event list under the EventFileOk key. Reset
 * restores most defaults but leaves Filter, the initial directory and the parent as they are.
 */
package system.Windows.Forms;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import system.ComponentModel.CancelEventArgs;
import system.ComponentModel.CancelEventHandler;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/**
 * The base of OpenFileDialog and SaveFileDialog: the file name, the filter, the default extension
 * and the existence check, with what a JFileChooser gives back turned into a DialogResult.
 */
public abstract class FileDialog extends CommonDialog
{
	public final static String AN_iNET = "system.windows.forms";

	/**
	 * Used as the identity key for FileOk handlers in the inherited event list.
	 */
	protected static final Object EventFileOk = new Object();

	protected String m_title = "";
	protected String m_initialDirectory = "";
	protected String m_fileName = "";
	protected String m_filter = "";
	private String m_defaultExt = "";
	private boolean m_checkFileExists = true;
	protected String[] fileNames = new String[0];
	/** The file the user chose, with its extension completed; null until a dialog is approved. */
	protected File choosedFile = null;
	/** The window the dialog is centred on; null centres it on the screen. */
	protected Component parent = null;

	public FileDialog()
	{
	}

	public FileDialog(TransparentProxy rp)
	{
		super(rp);
	}

	public boolean get_CheckFileExists()
	{
		return m_checkFileExists;
	}

	public void set_CheckFileExists(boolean value)
	{
		m_checkFileExists = value;
	}

	public String get_FileName()
	{
		return m_fileName;
	}

	public void set_FileName(String value)
	{
		// Null is stored as an empty string, so get_FileNames can always call length on it.
		m_fileName = value == null ? "" : value;
	}

	public String[] get_FileNames()
	{
		// With no stored list, a non-empty FileName stands in as a one-element array, so "a.txt"
		// gives {"a.txt"}; otherwise the stored array itself is returned.
		return fileNames.length == 0 && m_fileName.length() > 0 ? new String[] { m_fileName } : fileNames;
	}

	public String get_Filter()
	{
		return m_filter;
	}

	/**
	 * Pairs of description and patterns, all separated by '|'.
	 */
	public void set_Filter(String value)
	{
		m_filter = value == null ? "" : value;
	}

	public void set_DefaultExt(String value)
	{
		// A leading dot is dropped, so ".txt" and "txt" both store "txt"; GetFullyFile adds the
		// dot back.
		m_defaultExt = value == null ? "" : (value.startsWith(".") ? value.substring(1) : value);
	}

	public void Reset()
	{
		m_title = "";
		m_fileName = "";
		m_defaultExt = "";
		m_checkFileExists = true;
		fileNames = new String[0];
		choosedFile = null;
	}

	/**
	 * Puts one InetFileFilter per pair of the Filter string in the chooser, the first one chosen.
	 */
	protected void AddFileFilters(JFileChooser chooser)
	{
		chooser.resetChoosableFileFilters();
		chooser.setAcceptAllFileFilterUsed(false);
		// A limit of -1 keeps trailing empty parts, so "Text|*.txt|All|" still yields two pairs,
		// while an odd last part with no partner is ignored.
		String[] parts = m_filter.split("\\|", -1);
		for (int i = 0; i + 1 < parts.length; i += 2)
			chooser.addChoosableFileFilter(new InetFileFilter(parts[i], parts[i + 1]));
		// Only runs when a pair exists; an empty Filter leaves the chooser with no filters at all,
		// since the accept-all filter was turned off.
		if (parts.length > 1)
			chooser.setFileFilter(chooser.getChoosableFileFilters()[0]);
	}

	/**
	 * The chosen file with its extension completed: a name without one gets the filter's extension,
	 * else the default extension. A name approved twice in a row (isDeferent false) is taken as it
	 * was typed.
	 */
	protected File GetFullyFile(File file, String ext, boolean isDeferent)
	{
		// A name that already holds a dot, such as "notes.v2", comes back unchanged.
		if (!isDeferent || file.getName().indexOf('.') >= 0)
			return file;
		// The filter's extension wins unless it is null or "*". With "txt", "report" becomes
		// "report.txt"; with "*" and a DefaultExt of "csv", it becomes "report.csv".
		String add = ext != null && !ext.equals("*") ? ext : m_defaultExt;
		return add.length() == 0 ? file : new File(file.getPath() + "." + add);
	}

	/**
	 * With CheckFileExists on, tells the user that the file is missing and returns true: the chooser
	 * stays open. Otherwise false.
	 */
	protected boolean checkFileExistPrompt(File file, String title, JFileChooser chooser)
	{
		// An existing file, or the check being turned off, lets the chooser close.
		if (!m_checkFileExists || file.exists())
			return false;
		JOptionPane.showMessageDialog(chooser, file.getPath() + "\nFile not found.\nPlease verify the correct file name was given.",
				title, JOptionPane.WARNING_MESSAGE);
		return true;
	}

	public void add_FileOk(CancelEventHandler value)
	{
		super.get_Events().AddHandler(EventFileOk, value);
	}

	public void remove_FileOk(CancelEventHandler value)
	{
		super.get_Events().RemoveHandler(EventFileOk, value);
	}

	protected void OnFileOk(CancelEventArgs e)
	{
		CancelEventHandler handler = (CancelEventHandler) super.get_Events().get_Item(EventFileOk);
		// With no handler added, nothing is called and e stays as it was.
		if (handler != null)
			handler.Invoke(this, e);
	}

	/**
	 * Keeps the chosen file when the chooser was approved, and turns its answer into OK or Cancel.
	 */
	protected DialogResult AfterDone(boolean open, JFileChooser chooser, int state)
	{
		// A cancelled chooser, or an approval with no file, returns Cancel and leaves FileName
		// untouched.
		if (state != JFileChooser.APPROVE_OPTION || chooser.getSelectedFile() == null)
			return DialogResult.Cancel;
		// A filter that is not an InetFileFilter counts as "*", so DefaultExt applies.
		String ext = chooser.getFileFilter() instanceof InetFileFilter ? ((InetFileFilter) chooser.getFileFilter()).get_Extension() : "*";
		File chosen = chooser.getSelectedFile();
		choosedFile = GetFullyFile(chosen, ext, true);
		// When opening, a file that exists as typed is kept if the completed name does not exist,
		// such as "Makefile" when there is no "Makefile.txt".
		if (open && !choosedFile.exists() && chosen.exists())
			choosedFile = chosen;
		m_fileName = choosedFile.getPath();
		// A save always replaces FileNames with the one name, while an open keeps a list that was
		// already filled before this call.
		if (!open || fileNames.length == 0)
			fileNames = new String[] { m_fileName };
		return DialogResult.OK;
	}
}
