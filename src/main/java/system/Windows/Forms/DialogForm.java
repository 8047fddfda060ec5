/*
 * A JDialog used as a form window. Every constructor passes its arguments to JDialog and then puts
 * the sysinfo.getWinformIcon image on the frame found for the dialog. _SetForm links a Form, whose
 * OnPaint is called by Refresh and Invalidate once paint has stored a Graphics. setIcon replaces
 * the image on that same frame.
 */
package system.Windows.Forms;

import java.awt.Dialog;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.WindowEvent;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import system.Drawing.icon;

import utils.sysinfo;

public class DialogForm extends JDialog implements HalcForm {

  public DialogForm() {
    super();
    // Only this constructor makes closing the dialog dispose of it (a dialog cannot exit the
    // application on close). The others keep JDialog's default close behaviour.
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    SetiNETIcon();
  }

  public DialogForm(Dialog owner) {
    super(owner);
    SetiNETIcon();
  }

  public DialogForm(Dialog owner, boolean modal) {
    super(owner, modal);
    SetiNETIcon();
  }

  public DialogForm(Dialog owner, String title) {
    super(owner, title);
    SetiNETIcon();
  }

  public DialogForm(Dialog owner, String title, boolean modal) {
    super(owner, title, modal);
    SetiNETIcon();
  }

  public DialogForm(Frame owner) {
    super(owner);
    SetiNETIcon();
  }

  public DialogForm(Frame owner, boolean modal) {
    super(owner, modal);
    SetiNETIcon();
  }

  public DialogForm(Frame owner, String title) {
    super(owner, title);
    SetiNETIcon();
  }

  public DialogForm(Frame owner, String title, boolean modal) {
    super(owner, title, modal);
    SetiNETIcon();
  }


  private Form m_Form = null;

  protected void _SetForm(Form _form) {
    m_Form = _form;
  }

  protected Frame frame = null;
  private Graphics graph;

  private void SetiNETIcon() {
    if (frame == null) {
      // getFrameForComponent returns the Frame up the owner chain, or Swing's shared root frame if
      // there is none, so an ownerless dialog sets the icon on that shared frame.
      frame = JOptionPane.getFrameForComponent(this);
    }
    ImageIcon icon = new ImageIcon(sysinfo.getWinformIcon());
    frame.setIconImage(icon.getImage());
  }

  /**
   * 修改默认的图标
   */
  public void setIcon(icon _icon)
  {
    if (frame==null)
        frame = JOptionPane.getFrameForComponent(this);
    // A null _icon throws at getValue.
    Image image = _icon.getValue();
    frame.setIconImage(image);
  }

  /**
   * Marks that a first paint has happened; Refresh and Invalidate then raise OnPaint with a fresh
   * Graphics. Until the first paint, no OnPaint is raised.
   */
  public void paint(Graphics g) {
    super.paint(g);
    graph = g;
  }

  public void update(Graphics g) {
    // update goes straight to paint, so graph is also stored on updates.
    paint(g);
  }

  public void Refresh() {
    this.repaint();
    if (graph != null) {
      // Each call gets a fresh Graphics from getGraphics rather than the stored one. m_Form is
      // dereferenced here, so _SetForm must have been called before the first paint.
      m_Form.OnPaint(new PaintEventArgs(getGraphics(), this));
    }
  }

  public void Invalidate() {
    // invalidate marks the layout stale before repainting; otherwise this matches Refresh.
    this.invalidate();
    this.repaint();
    if (graph != null) {
      m_Form.OnPaint(new PaintEventArgs(getGraphics(), this));
    }
  }

  protected void processWindowEvent(WindowEvent e) {
    super.processWindowEvent(e);
  }

  public void finalize() throws Throwable {
    super.finalize();
  }
}
