/*
 * Border styles for a status bar panel: None 1, Raised 2, Sunken 3. set_BorderStyle range-checks
 * against None and Sunken.
 */
package system.Windows.Forms;

public class StatusBarPanelBorderStyle extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final StatusBarPanelBorderStyle None = new StatusBarPanelBorderStyle(1L);
    public static final StatusBarPanelBorderStyle Raised = new StatusBarPanelBorderStyle(2L);
    public static final StatusBarPanelBorderStyle Sunken = new StatusBarPanelBorderStyle(3L);

    public StatusBarPanelBorderStyle()
    {
      type = 3;
    }

    public StatusBarPanelBorderStyle(long value)
    {
      super(value);
      type = 3;
    }
}
