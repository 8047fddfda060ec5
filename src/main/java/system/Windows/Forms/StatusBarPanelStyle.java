/*
 * Panel styles: Text 1 and OwnerDraw 2. StatusBarPanel.set_Style accepts only this range, and
 * OwnerDraw switches off the label's own painting.
 */
package system.Windows.Forms;

public class StatusBarPanelStyle extends system.Enum
{
    public static final String AN_iNET = "system.windows.forms";
    public static final StatusBarPanelStyle OwnerDraw = new StatusBarPanelStyle(2L);
    public static final StatusBarPanelStyle Text = new StatusBarPanelStyle(1L);

    public StatusBarPanelStyle()
    {
      type = 3;
    }

    public StatusBarPanelStyle(long value)
    {
      super(value);
      type = 3;
    }
}
