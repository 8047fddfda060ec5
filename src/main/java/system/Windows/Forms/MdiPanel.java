/*
 * Builds a panel whose center holds a scroll pane that views an ExtendJDesktopPane. The desktop
 * pane receives the scroll pane in its constructor, gets the system app-workspace color as its
 * background, and is double buffered. get_ExtendJDesktopPane exposes it to callers.
 */
package system.Windows.Forms;

import java.awt.BorderLayout;
import java.awt.Color;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import system.Drawing.SystemColors;

public class MdiPanel extends JPanel{
  private BorderLayout borderLayout1 = new BorderLayout();
  
  private JScrollPane  jScrollPane1 =new JScrollPane();
  private ExtendJDesktopPane  extendJDesktopPane1;
    
  public MdiPanel() {
    extendJDesktopPane1 = new ExtendJDesktopPane(jScrollPane1);    
    try  {
      // Setup errors are printed rather than thrown, so construction always completes.
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  private void jbInit() throws Exception  {
    this.setLayout(borderLayout1);    
    jScrollPane1.getViewport().setBackground(Color.red);
    
    extendJDesktopPane1.setBackground(SystemColors.get_AppWorkspace().Value);
    extendJDesktopPane1.setDoubleBuffered(true);
    this.add(jScrollPane1, BorderLayout.CENTER);    
    jScrollPane1.getViewport().add(extendJDesktopPane1,null);
  }
  public ExtendJDesktopPane get_ExtendJDesktopPane()
  {
    return extendJDesktopPane1;
  }
    
}
