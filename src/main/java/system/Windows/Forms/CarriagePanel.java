/*
 * A JDesktopPane that serves as the scrolled surface of an AutoScrollPanel and sends its Swing
 * painting to the ScrollableControl that owns that panel. paintComponent raises that control's
 * OnPaint with one reused PaintEventArgs. paint then raises OnPaintBackground with the clip
 * rectangle after Swing has painted the children. A background image is shown as an ImageLabel
 * child that is resized along with the pane.
 */
package system.Windows.Forms;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JDesktopPane;

import system.Drawing.graphics;
import system.Drawing.image;
import system.Drawing.rectangle;

public class CarriagePanel
      extends JDesktopPane
{
	public final static String AN_iNET = "system.windows.forms";
   private AutoScrollPanel owner;
   private ScrollableControl m_ScrollableControl;
   PaintEventArgs paintEventArgs;
   
   private ImageLabel m_ImageLabel;

   public CarriagePanel(AutoScrollPanel owner )
   {
      this.owner = owner;
      // The scrollable control is captured once at construction, so all painting goes to the
      // owner's control at that time.
      m_ScrollableControl = owner.get_Owner();
   }

   public AutoScrollPanel get_Owner()
   {
      return owner;
   }

   public void set_PreferredSize(Dimension dim)
   {
      setPreferredSize(dim);
      // Invalidating marks the layout out of date so the enclosing scroll view can pick up the new
      // preferred size.
      this.invalidate();
   }

   public void paintComponent(Graphics g)
   {
      super.paintComponent(g);

      // The PaintEventArgs is created on the first paint and reused afterwards, with only its
      // Graphics replaced for each call.
      if(paintEventArgs==null)
      paintEventArgs = new PaintEventArgs(g,this);
      else
    	  paintEventArgs.setGraphics(g);


      m_ScrollableControl.OnPaint(paintEventArgs);
   }
   
   public void _SetBackgroundImage(image img)
   {
	   if(img == null) return;
	   
	   // A label set before would stay on top of the new one, so it is taken away.
	   if(m_ImageLabel != null) remove(m_ImageLabel);
	   m_ImageLabel = new ImageLabel(img);	   
	   add(m_ImageLabel);
	   // The label covers the pane's current size; later setBounds calls resize it again.
	   m_ImageLabel.setBounds(0, 0, this.getWidth(), this.getHeight());
	   
	   	   
   }
   
   
	public void setBounds(int x, int y, int w, int h) {
		if(m_ImageLabel != null)
			m_ImageLabel.setBounds(x, y, w, h);
	    
	    super.setBounds(x, y, w, h);		
	}
    
    public void paint(Graphics g)
    {    
        super.paint(g);
        
        // This runs after super.paint, so the background handler draws over the children, limited
        // to the area being repainted.
        graphics gfx = new graphics(g);
        rectangle r = new rectangle(g.getClipBounds().x, g.getClipBounds().y, g.getClipBounds().width, g.getClipBounds().height); 
        
        PaintEventArgs p = new PaintEventArgs(gfx, r);
        
        m_ScrollableControl.OnPaintBackground(p);
        
    }


}
