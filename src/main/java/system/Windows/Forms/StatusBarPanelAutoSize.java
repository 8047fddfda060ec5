/*
 * Auto-size modes for a status bar panel: None 1, Spring 2, Contents 3.
 * StatusBarPanel.set_AutoSize range-checks against None and Contents.
 */
package system.Windows.Forms;

public class StatusBarPanelAutoSize extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final StatusBarPanelAutoSize Contents = new StatusBarPanelAutoSize(3L);
    public static final StatusBarPanelAutoSize None = new StatusBarPanelAutoSize(1L);
    public static final StatusBarPanelAutoSize Spring = new StatusBarPanelAutoSize(2L);

    public StatusBarPanelAutoSize()
    {
      type = 3;
    }

    public StatusBarPanelAutoSize(long value)
    {
      super(value);
      type = 3;
    }
}
