/*
 * Swing frame that hosts a Form and sets a window icon on construction. Each paint stores its
 * Graphics. After the first paint, Refresh and Invalidate call the Form's OnPaint with a fresh
 * Graphics. _SetForm must have been called first, because raiseOnPaint dereferences m_Form.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.GraphicsConfiguration;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

import system.Drawing.icon;

import utils.sysinfo;

public class MDIForm extends JFrame implements HalcForm
{
	
	public static final String AN_iNET = "system.windows.forms";
	
	private Form m_Form;
	private Graphics graph;

	public MDIForm()
	{
		super();
		SetiNETIcon();
	}

	public MDIForm(GraphicsConfiguration gc)
	{
		super(gc);
		SetiNETIcon();
	}

	public MDIForm(String title)
	{
		super(title);
		SetiNETIcon();
	}

	public MDIForm(String title,GraphicsConfiguration gc)
	{
		super(title,gc);
		SetiNETIcon();
	}

	protected void _SetForm(Form _form)
	{
		m_Form = _form;
	}
    
	private void SetiNETIcon()
	{
		ImageIcon icon = new ImageIcon( utils.sysinfo.getWinformIcon());
		this.setIconImage(icon.getImage());
	}

	public void setIcon(icon _icon){
		Image image = _icon.getValue();
		this.setIconImage(image);
	}
	
	/**
	 * The Graphics is kept to mark that a first paint has happened; Refresh and Invalidate raise OnPaint with a fresh Graphics.
	 */
	public void paint(Graphics g) 
    {
        super.paint(g); //调用继承的原来的paint()
        this.graph=g;
    }
	
	public void Refresh()
	{
		this.repaint();
		if(graph!=null)
			raiseOnPaint();
	}

	private void raiseOnPaint()
	{
		// getGraphics returns null when the frame is not displayable, and the finally block
		// disposes the Graphics even if OnPaint throws.
		Graphics g = this.getGraphics();
		if(g==null)
			return;
		try
		{
			m_Form.OnPaint(new PaintEventArgs(g, this));
		}
		finally
		{
			g.dispose();
		}
	}

	public void Invalidate()
	{
		this.invalidate();
		this.repaint();         //执行系统调用update()
		if(graph!=null)
			raiseOnPaint();
	}

	public void update(Graphics g)
	{
		this.paint(g);
	}
}
