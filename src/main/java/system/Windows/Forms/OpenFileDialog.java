package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;

import javax.swing.JCheckBox;
import javax.swing.JFileChooser;
import javax.swing.plaf.basic.BasicFileChooserUI;

import system.ArgumentNullException;
import system.ComponentModel.CancelEventArgs;
import system.IO.FileAccess;
import system.IO.FileMode;
import system.IO.FileShare;
import system.IO.FileStream;
import system.IO.Stream;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;

/// <summary>
/// Prompts the user to open a file. This class cannot be inherited.
/// </summary>
public final class OpenFileDialog extends FileDialog {
    public final static String AN_iNET = "system.windows.forms"; //$NON-NLS-1$

    private boolean m_readOnly = false;

    private boolean m_readOnlyChecked = false;

    private boolean m_multiselect = false;

    private HalcOpenFileChooser chooser = null;

    /**
     * Initializes a new instance of the <b>OpenFileDialog</b> class.
     */
    public OpenFileDialog() {
        // Accept-all stays off so only filters added through set_Filter are offered; single,
        // file-only selection is the default until set_Multiselect changes it.
        this.chooser = new HalcOpenFileChooser(this);
        this.chooser.setAcceptAllFileFilterUsed(false);
        this.chooser.setMultiSelectionEnabled(false);
        this.chooser.setFileSelectionMode(JFileChooser.FILES_ONLY);

        // Keeps the chooser's default title so set_Title can fall back to it when given an empty
        // title.
        OpenTitle = chooser.getDialogTitle();
    }

    private boolean m_containFile = false;


    /**
     * Represents the checkbox.
     */
    private JCheckBox m_checkBox = new JCheckBox("Open as read-only");

    
    private String OpenTitle;

    public OpenFileDialog(
        final TransparentProxy del) {
        super(del);
    }

    ///<summary>
    ///
    ///Gets the file name selected in the chooser, or the first selected name when multiple selection is enabled.
    ///
    ///</summary>
    ///
    ///<returns>
    ///The selected file name; otherwise, the file name stored by the base dialog.
    ///</returns>
    public String get_FileName() {
        // The chooser's current selection wins over the name stored by the base dialog; with
        // multiselect on, the first stored name is used next.
        String ret = null;
        if (chooser.getSelectedFile() != null) {
            return chooser.getSelectedFile().toString();
        } else if (this.get_Multiselect()) {
            String[] fileNames = super.get_FileNames();

            if (fileNames.length != 0) {
                return fileNames[0];
            }
        }
        ret = super.get_FileName();
        return ret;
    }

    ///<summary>
    ///
    ///Gets a value indicating whether the dialog box checks that the specified file exists.
    ///
    ///</summary>
    ///
    ///<returns>
    ///true if the dialog box checks that the file exists; otherwise, false.
    ///</returns>
    public boolean get_CheckFileExists() {
        return super.get_CheckFileExists();
    }

    public void set_CheckFileExists(boolean value) {
        super.set_CheckFileExists(value);
    }

    ///<summary>
    ///
    ///Gets or sets a value indicating whether the dialog box allows multiple files to be selected.
    ///
    ///</summary>
    ///
    ///<returns>
    ///true if multiple files can be selected; otherwise, false. The default value is false.
    ///</returns>
    public boolean get_Multiselect() {
        return this.m_multiselect;
    }

    /** 
     * Sets a value indicating whether users can select multiple files.
     *
     * @param value Set true to allow multiple file selection; otherwise false.
     */
    public void set_Multiselect(boolean value) {
        // No-op when unchanged; otherwise keeps the chooser's selection mode in step with the
        // flag.
        if (value == this.m_multiselect) {
            return;
        }

        this.m_multiselect = value;
        this.chooser.setMultiSelectionEnabled(this.m_multiselect);
    }

    ///<summary>
    ///
    ///Gets or sets a value indicating whether the dialog box contains a read-only check box.
    ///
    ///</summary>
    ///
    ///<returns>
    ///true if the dialog box contains a read-only check box; otherwise, false. The default value is
    ///false.
    ///</returns>
    public boolean get_ShowReadOnly() {
        return this.m_readOnly;
    }

    /** 
     * Sets a value indicating whether the dialog box displays
     * a read-only check box.
     *
     * @param value true to show the read-only check box; otherwise false.
     */
    public void set_ShowReadOnly(boolean value) {
        if (this.m_readOnly == value) {
            return;
        }

        // The checkbox sits in the chooser's south region only while ShowReadOnly is true; turning
        // it off removes it but keeps its checked state.
        this.m_readOnly = value;
        if (this.m_readOnly) {
            this.chooser.add(this.m_checkBox, BorderLayout.SOUTH);
            this.m_checkBox.setSelected(get_ReadOnlyChecked());
        } else {
            this.chooser.remove(this.m_checkBox);
        }
    }

    ///<summary>
    ///
    ///Gets or sets a value indicating whether the read-only check box is selected.
    ///
    ///</summary>
    ///
    ///<returns>
    ///true if the read-only check box is selected; otherwise, false. The default value is false.
    ///</returns>
    public boolean get_ReadOnlyChecked() {
        // Reads the checkbox itself, so a user's click is reflected here.
        return this.m_checkBox.isSelected();
    }

    public void set_ReadOnlyChecked(boolean value) {
        if (this.m_readOnlyChecked == value && this.m_checkBox.isSelected() == value) {
            return;
        }
        this.m_readOnlyChecked = value;
        this.m_checkBox.setSelected(value);
    }

    public Stream OpenFile() {
        // Opens for reading and lets other readers share the file; an empty path is rejected with
        // ArgumentNullException.
        String fileName = choosedFile.getPath();
        //Validate FileName
        Stream Stream = null;

        if (((fileName == null) | fileName.equals(""))) {
            throw new ArgumentNullException("FileName");
        }

        Stream = new FileStream(fileName, FileMode.Open, FileAccess.Read,
                FileShare.Read);

        return Stream;
    }

    /** 
     * Resets all properties to their default values.
     */
    public void Reset() {
        // Base state is reset first; m_initialDirectory is cleared directly so the chooser's
        // directory is not moved.
        super.Reset();

        m_initialDirectory = "";

        set_FileName("");
        set_Filter("");
        set_DefaultExt("");
        set_Title("");
        set_Multiselect(false);
        set_ReadOnlyChecked(false);
        set_ShowReadOnly(false);

    }

    public void set_FileName(String FileName) {
        // FileName must not be null; an unchanged name does nothing.
        if (FileName.equals(m_fileName)) {
            return;
        }

        super.set_FileName(FileName);

        if (get_FileName().equals("")) { //not specifying location
            // The current directory is read before and restored after clearing the selection, so
            // an empty name leaves the browsed folder where it was.
            String path = chooser.getCurrentDirectory().getAbsolutePath();
            chooser.setSelectedFile(new File(""));
            chooser.setCurrentDirectory(new File(path));
            return;
        }

        File f = new File(FileName);
        String direct = f.getParent();

        // A bare name such as "a.txt" is shown in the initial directory, and m_containFile lets a
        // later set_InitialDirectory still move the chooser.
        if (direct == null) { //did not have path
            chooser.setCurrentDirectory(new File(this.m_initialDirectory));
            this.m_containFile = true;
        }

        chooser.setSelectedFile(f);
    }

    /** 
     * Sets the initial directory displayed by the file dialog box.
     *
     * @param InititalDirectory The initial directory displayed by the file dialog box.
     */
    public void set_InitialDirectory(String InititalDirectory) {
        // Both m_initialDirectory and the argument are compared with equals, so m_initialDirectory
        // must not be null.
        if (m_initialDirectory.equals(InititalDirectory)) {
            return;
        }
        m_initialDirectory = InititalDirectory;

        // A file name that carries its own folder keeps that folder; the initial directory only
        // applies when there is no name or a bare name.
        if (get_FileName().equals("") || m_containFile) {
            chooser.setCurrentDirectory(new File(InititalDirectory));
        }
    }


    public void set_Filter(String Filter) {
        // Null is ignored; an unchanged filter does nothing.
        if ((Filter == null) || Filter.equals(m_filter)) {
            return;
        } else {
            super.set_Filter(Filter);
            if (Filter.equals("")) {
                // Accept-all is switched off again after the reset so an empty filter leaves no
                // filters at all.
                this.chooser.resetChoosableFileFilters();
                this.chooser.setAcceptAllFileFilterUsed(false);
                return;
            }

            super.AddFileFilters(this.chooser);
        }
    }

    public void set_Title(String Title) {
        // Null is ignored, and m_title must not be null for the comparison.
        if ((Title == null) || m_title.equals(Title)) {
            return;
        }
        m_title = Title;

        if (!m_title.equals("")) {
            chooser.setDialogTitle(m_title);
        } else {
            //如果m_title为空的时候,应该设置成默认的标题，防止出现上次出现的空标题
            chooser.setDialogTitle(OpenTitle);
        }
    }

    public DialogResult ShowDialog() {
        int state = chooser.showOpenDialog(
                                  Form.getform.m__MdiForm);
        // In single-selection mode getSelectedFiles can be empty, so fileNames may have no entries
        // while get_FileName still finds the single selection.
        File[] files = chooser.getSelectedFiles();
        fileNames = new String[files.length];

        for (int i = 0; i < files.length; i++)
            fileNames[i] = files[i].getPath();

        return AfterDone(true, chooser, state);
    }

    ///<summary>
    ///
    ///Runs a common dialog box.
    ///
    ///</summary>
    ///
    ///<param name="owner">
    ///Any object that implements <see cref="T:System.Windows.Forms.IWin32Window"></see> that represents the top-level
    ///window that will own the modal dialog box.
    ///</param>
    public DialogResult ShowDialog(IWin32Window owner) {
        if (RunDialog(m_owner)) {
            return DialogResult.OK;
        } else {
            return DialogResult.Cancel;
        }
    }

    //<summary>
    //
    //Specifies a common dialog box.
    //
    //</summary>
    //
    //<param name="hwndOwner">
    //A value that represents the window handle of the owner window for the common dialog box.
    //</param>
    protected boolean RunDialog(IntPtr hwndOwner) {
        int state = chooser.showOpenDialog(
                                  Form.getform.m__MdiForm);
        File[] files = chooser.getSelectedFiles();
        fileNames = new String[files.length];

        for (int i = 0; i < files.length; i++)
            fileNames[i] = files[i].getPath();

        try {
            chooser.getSelectedFile();
        } catch (Exception e) {
        }

        // True only when the user approved and the chooser holds a selected file.
        if ((chooser.getSelectedFile() != null) && (state == JFileChooser.APPROVE_OPTION))
            return true;
        return false;
    }

    /**
     * File chooser UI bound to this dialog's chooser.
     */
    class FileDialogUI extends BasicFileChooserUI {
        protected String helpButtonText = "Help";

        @SuppressWarnings("unused")
		public FileDialogUI() {
            super(OpenFileDialog.this.chooser);
        }
    }

    /**
     * Static nested chooser that reaches its dialog only through the reference given at
     * construction.
     */
    static class HalcOpenFileChooser extends JFileChooser {
        private final OpenFileDialog dialog;
        HalcOpenFileChooser(final OpenFileDialog d) {
            this.dialog = d;
            oldFile = null;
            isDeferent = false;
        }

        private File oldFile;

        private boolean isDeferent;




        @Override
        public void approveSelection() {
            String ext = ""; //$NON-NLS-1$

            // Extension passed on: "*" when there is no filter or accept-all is active, the
            // filter's own extension for InetFileFilter, otherwise empty.
            if (dialog.get_Filter().equals("")
                    || getFileFilter().equals(getAcceptAllFileFilter())) {
                ext = "*";
            } else if (getFileFilter() instanceof InetFileFilter) {
                ext = ((InetFileFilter) getFileFilter()).get_Extension();
            }

            File selectedFile = getSelectedFile();

            // isDeferent is true when this approval names a different file from the previous one.
            if (selectedFile.equals(oldFile)) {
                this.isDeferent = false;
            } else {
                this.isDeferent = true;
            }

            oldFile = selectedFile;

            if (selectedFile != null) {
                selectedFile = dialog.GetFullyFile(selectedFile, ext,
                        isDeferent);

                // If the completed path does not exist and the prompt returns true, approval is
                // abandoned and the chooser stays open.
                if (!selectedFile.exists()) { 
                	//是否检查指定的文件存在
                    if (dialog.checkFileExistPrompt(selectedFile, "OpenFiles",
                            dialog.chooser)) {
                        return;
                    }
                }
            }

            // FileOk is raised before the base approval closes the chooser.
            CancelEventArgs fileOkArgs = new CancelEventArgs(false);
            dialog.OnFileOk(fileOkArgs);
            if (fileOkArgs.get_Cancel()) {
                return;
            }
            super.approveSelection();
        }

        /**
         * Widens the default preferred size by 25 pixels.
         * */
        @Override
        public Dimension getPreferredSize() {
            int width = super.getPreferredSize().width + 25;
            int height = super.getPreferredSize().height;

            return new Dimension(width, height);
        }
    }
}
