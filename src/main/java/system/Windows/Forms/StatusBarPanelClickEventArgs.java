/*
 * Mouse event arguments that also carry the status bar panel that was clicked. They are built in
 * StatusBarPanel.mouseClicked.
 */
package system.Windows.Forms;

public class StatusBarPanelClickEventArgs extends MouseEventArgs
{
    private StatusBarPanel Panel;
    public static final String AN_iNET = "system.windows.forms";

    public StatusBarPanelClickEventArgs(StatusBarPanel statusBarPanel, MouseButtons button, int clicks, int x, int y)
    {
      // The fifth base argument is always passed as 0.
      super(button, clicks, x, y, 0);
      Panel = statusBarPanel;
    }

    public StatusBarPanel get_StatusBarPanel()
    {
      return Panel;
    }

   
    protected void set_StatusBarPanel(StatusBarPanel panel)
    {
    	Panel = panel;
    }
}
