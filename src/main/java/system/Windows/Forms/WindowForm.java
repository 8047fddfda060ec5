/*
 * Undecorated Swing window used as a form peer, which sets a fixed application icon on its owning
 * frame when built. Refresh and Invalidate repaint the window and, once any paint has run, also
 * call the linked Form's OnPaint directly.
 */
package system.Windows.Forms;

import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Window;

import javax.swing.ImageIcon;
import javax.swing.JOptionPane;
import javax.swing.JWindow;

import system.Drawing.icon;

import utils.sysinfo;

//----------WindowForm

public class WindowForm extends JWindow implements HalcForm
{

	public WindowForm()
	{
      super();
      SetiNETIcon();
	}

    public WindowForm(Frame owner)
    {
        super(owner);
        SetiNETIcon();
    }

    public WindowForm(Window owner)
	{
      super(owner);
      SetiNETIcon();
	}

   private Form m_Form=null;
   /**
    * Must be set before Refresh or Invalidate runs after a paint, since raiseOnPaint calls this
    * form.
    */
   protected void _SetForm(Form form){m_Form=form;}

   private Frame frame=null;
   private Graphics graph;

   private void SetiNETIcon()
   {
     // The frame is looked up once and cached; getFrameForComponent falls back to a shared root
     // frame when there is no frame ancestor.
     if(frame==null) frame=JOptionPane.getFrameForComponent(this);
     ImageIcon icon=new ImageIcon(sysinfo.getWinformIcon());
     frame.setIconImage(icon.getImage());
   }

   public void setIcon(icon value)
   {
     if(frame==null) frame=JOptionPane.getFrameForComponent(this);
     Image image=value.getValue();
     frame.setIconImage(image);
   }

   public void paint(Graphics g)
  {
    super.paint(g);
    // Records that a paint has happened so that Refresh and Invalidate can raise OnPaint outside a
    // paint cycle.
    graph=g;
  }

  /**
   * Routes update straight to paint.
   */
  public void update(Graphics g)
  {
      paint(g);
  }

  public void Refresh()
  {
     repaint();
     if(graph!=null)raiseOnPaint();
  }

  private void raiseOnPaint()
  {
     // Takes its own graphics context and disposes it after OnPaint even if the handler throws; if
     // no context is available, no event is raised.
     Graphics cg=getGraphics();
     if(cg==null) return;
     try { m_Form.OnPaint(new PaintEventArgs(cg,this)); }
     finally { cg.dispose(); }
  }

  public void Invalidate()
  {
    invalidate();
    repaint();
     if(graph!=null)raiseOnPaint();

  }

}
