package system.Windows.Forms;

/**
 * Provides an interface to notify a DataGridColumnStyle that it is being edited.
 */
public interface IDataGridColumnStyleEditingNotificationService {
    /**
     * Same value as AN_iNET in every other type of this package; keep them in step.
     */
    public final static String AN_iNET = "system.windows.forms";

    /**
     * Notifies a DataGridColumnStyle that it is being edited.
     */
    public void ColumnStartedEditing_IDataGridColumnStyleEditingNotificationService(Control editingControl);
}
