/*
 * Lets an editor page get its host Control and mark the edited state as dirty.
 */
package system.Windows.Forms;

public interface IComponentEditorPageSite {
    public final static String AN_iNET = "system.windows.forms";

    Control GetControl_IComponentEditorPageSite();

    void SetDirty_IComponentEditorPageSite();
}
