package system.Windows.Forms;

import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

import system.ArgumentNullException;
import system.ComponentModel.CancelEventArgs;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileStream;
import system.IO.Stream;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public final class SaveFileDialog extends FileDialog {
	
	public SaveFileDialog() {
		super();
		// A save dialog may name a file that does not exist yet, so the existence check starts
		// off.
		set_CheckFileExists(false);
		this.chooser = new HalcSaveFileChooser(this);
		// The chooser's catch-all filter stays hidden; filters come only from set_Filter.
		chooser.setAcceptAllFileFilterUsed(false);
		// The chooser's own default title is kept so that set_Title("") can restore it.
		SaveTitle = chooser.getDialogTitle();
	}
	
	public SaveFileDialog(TransparentProxy rp) {
		super(rp);
	}
	/**
	 * Returns or sets a value indicating whether the dialog box prompts the user for permission to create a file if the user specifies a file that does not exist.
	 * @return
	 */
	public boolean get_CreatePrompt() {
		return m_CreatePrompt;
	}

	/**
	 * Returns or sets a value indicating whether the dialog box prompts the user for permission to create a file if the user specifies a file that does not exist.
	 * @param create
	 */
	public void set_CreatePrompt(boolean create) {
		m_CreatePrompt = create;
		// The chooser reads its own copy of this flag in approveSelection, so both must be kept in
		// step.
		chooser._CreatePrompt = create;
	}

	/**
	 * Returns true when the caller may go on: either prompting is off or the user answered Yes.
	 * Any other answer clears choosedFile and returns false.
	 */
	private boolean createNewFilePrompt(File selectedFile) {
		if (get_CreatePrompt()) {
			String s1 = String.valueOf(String.valueOf(selectedFile.getPath())).concat(" does not exist.");
			String s2 = "Do you want to create it?";
			String s[] = {s1, s2};
			int i = JOptionPane.showConfirmDialog(chooser, s, "SaveFiles",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE);
			if (i == JOptionPane.YES_OPTION) {
				choosedFile = selectedFile;
				return true;
			}
			else
				choosedFile = null;
		}
		else
			return true;
		return false;
	}

	/**
	 * Returns or sets a value indicating whether the Save As dialog box displays a warning if the user specifies the name of a file that already exists.
	 * @return
	 */
	public boolean get_OverwritePrompt() {
		return m_OverwritePrompt;
	}

	/**
	 * Returns or sets a value indicating whether the Save As dialog box displays a warning if the user specifies the name of a file that already exists.
	 * @param overwrite
	 */
	public void set_OverwritePrompt(boolean overwrite) {
		m_OverwritePrompt = overwrite;
		chooser._OverwritePrompt = overwrite;
	}

	/**
	 * Returns false only when prompting is on and the user does not answer Yes. choosedFile
	 * changes only on Yes.
	 */
	private boolean OverwriteOldFilePrompt(File selectedFile) {
		if (get_OverwritePrompt()) {
			String s1 = String.valueOf(String.valueOf(selectedFile.getPath())).concat(" already exist");
			String s2 = "Do you want to replace it?";
			String s[] = {s1, s2};
			int i = JOptionPane.showConfirmDialog(chooser, s, "SaveFiles",
					JOptionPane.YES_NO_OPTION,
					JOptionPane.WARNING_MESSAGE);
			if (i == JOptionPane.YES_OPTION)
				choosedFile = selectedFile;
			else
				return false;
		}
		return true;
	}

	public boolean RunDialog(IntPtr ptr) {
		return false;
	}

	/**
	 * Restores the constructor's defaults: no existence check, no create prompt, overwrite prompt
	 * on.
	 */
	public void Reset() {
		super.Reset();
		m_initialDirectory = "";
		set_FileName("");
		set_Filter("");
		set_DefaultExt("");
		set_Title("");
		set_CheckFileExists(false);
		set_CreatePrompt(false);
		set_OverwritePrompt(true);
	}

	/**
	 * Opens the file selected by the user, with read/write permission of the file.
	 * @return
	 */
	public Stream OpenFile() {
		// choosedFile must be non-null before this is called.
		String fileName = choosedFile.getPath();
		Stream stream = null;
		if (fileName == null | fileName.equals("")) {
			throw new ArgumentNullException("FileName");
		}
		try {
			// FileMode.Create empties an existing file. If the stream cannot be opened, null is
			// returned.
			stream = new FileStream(fileName, FileMode.Create, FileAccess.ReadWrite);
		}catch(Exception e) {}
		return stream;
	}
	
	/**
	 * Returns or sets a string containing the file name selected in the file dialog box.
	 */
	public void set_FileName(String fileName) {
		// fileName must not be null. Setting the current name again leaves the chooser untouched.
		if (fileName.equals(this.m_fileName)) {
			return;
		}
		super.set_FileName(fileName);
		if (get_FileName().equals("")) {
			// The directory is read first and put back after the selection is cleared, so clearing
			// the name does not move the chooser.
			String path =  chooser.getCurrentDirectory().getAbsolutePath();
			chooser.setSelectedFile(new File(""));
			chooser.setCurrentDirectory(new File(path));
			return;
		}
		File f = new File(fileName);
		String direct = f.getParent();
		// A bare name with no directory part is placed in the initial directory. m_containFile
		// lets a later set_InitialDirectory still move it.
		if (direct == null) {
			chooser.setCurrentDirectory(new File(m_initialDirectory));
			m_containFile = true;
		}
		chooser.setSelectedFile(f);
	}
	
	public void set_InitialDirectory(String dir) {
		if (this.m_initialDirectory.equals(dir)) {
			return;
		}
		this.m_initialDirectory = dir;
		// The chooser follows the initial directory only when no name is set or a bare name was
		// set.
		if (get_FileName().equals("") || m_containFile == true)
			chooser.setCurrentDirectory(new File(dir));
	}
	
	public void set_Filter(String filter) {
		// Null or unchanged filters are ignored. An empty filter removes all filters and keeps the
		// catch-all hidden.
		if (filter == null || filter.equals(m_filter) )
			return;
		super.set_Filter(filter);
		if (filter.equals("")) {
			chooser.resetChoosableFileFilters();
			chooser.setAcceptAllFileFilterUsed(false);
			return;
		}
		this.AddFileFilters(chooser);
	}
	
	public void set_Title(String title) {
		if (title == null || this.m_title.equals(title)) {
			return;
		}
		this.m_title = title;
		// An empty title falls back to the chooser's default save title.
		if (this.m_title.equals(""))
			chooser.setDialogTitle(SaveTitle);
		else
			chooser.setDialogTitle(m_title);
	}
	
	public DialogResult ShowDialog() {
		int state = chooser.showSaveDialog(parent);
		return AfterDone(false, chooser, state);
	}
	
	/**
	 * Returning from approveSelection without calling super keeps the dialog open, so each refused
	 * prompt leaves the user in the chooser.
	 */
	static class HalcSaveFileChooser extends JFileChooser{
		private final SaveFileDialog owner;
		private boolean isDeferent;
		HalcSaveFileChooser(SaveFileDialog owner) {
			super();
			this.owner = owner;
			isDeferent = false;
			// These defaults match m_OverwritePrompt and m_CreatePrompt in the owner.
			_OverwritePrompt = true;
			_CreatePrompt = false;
		}
		
		public boolean _OverwritePrompt;
		public boolean _CreatePrompt;
		public void approveSelection() {
			String ext;
			// With no filter, or with the catch-all filter, the extension is "*". Otherwise it
			// comes from the selected InetFileFilter.
			if (owner.get_Filter().equals("") || getFileFilter().equals(getAcceptAllFileFilter()))
				ext = "*";
			else
				ext = ((InetFileFilter)getFileFilter()).get_Extension();
			File selectedFile = getSelectedFile();
			if (selectedFile != null) {
				selectedFile = owner.GetFullyFile(selectedFile, ext, true);
				// A missing file goes through the existence check and then the create prompt. An
				// existing file goes through the overwrite prompt.
				if (!selectedFile.exists()) {
					if (owner.checkFileExistPrompt(selectedFile, "SaveFiles", owner.chooser))
						return;
					if (_CreatePrompt)
						if (!owner.createNewFilePrompt(selectedFile))
							return;
				}
				else
					if (_OverwritePrompt)
						if (!owner.OverwriteOldFilePrompt(selectedFile))
							return;
			}
			// FileOk is raised before the chooser closes.
			CancelEventArgs e = new CancelEventArgs(false);
			owner.OnFileOk(e);
			if (e.get_Cancel())
				return;
			super.approveSelection();
		}
	}
	
	private boolean m_CreatePrompt = false;
	private boolean m_OverwritePrompt = true;
	private boolean m_containFile = false;
	private String SaveTitle;
	private HalcSaveFileChooser chooser;
	public static final String AN_iNET = "system.windows.forms";
}
