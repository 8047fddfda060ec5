package system.Windows.Forms;

/**
 * Provides an interface to notify a DataGridColumnStyle that the DataGrid is
 * about to switch the cell to editing state or from the editing state.
 */
public interface IDataGridEditingService {
    /**
     * Same value as AN_iNET in every other type here. Both methods report their outcome as a
     * boolean.
     */
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Notifies a DataGridColumnStyle that the DataGrid is about to switch the cell
     * being edited to editing state.
     */
    public boolean BeginEdit_IDataGridEditingService(DataGridColumnStyle ColStyle, int rn);

    /**
     * Notifies a DataGridColumnStyle that the DataGrid is ending the editing
     * state.
     */
    public boolean EndEdit_IDataGridEditingService(DataGridColumnStyle ColStyle, int nr, boolean b);
}
