/*
 * A Swing internal frame that sets a frame icon in every constructor and passes painting on to an
 * attached Form's OnPaint. paint stores the Graphics and calls the Form. Refresh and Invalidate
 * repaint and, once a first paint has run, call OnPaint again with getGraphics(). _SetForm must
 * run before the first paint, because paint calls m_Form without a null check.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JInternalFrame;

import system.Drawing.icon;

import utils.sysinfo;

@SuppressWarnings("serial")
public class InternalForm extends JInternalFrame implements HalcForm
{
	public InternalForm()
	{
		SetiNETIcon();
	}

	public InternalForm(java.lang.String title)
	{
		super(title);
		SetiNETIcon();
	}

	public InternalForm(java.lang.String title, boolean resizable)
	{
		super(title, resizable);
		SetiNETIcon();
	}

	public InternalForm(java.lang.String title, boolean resizable, boolean closable)
	{
		super(title, resizable, closable);
		SetiNETIcon();
	}

	public InternalForm(java.lang.String title, boolean resizable, boolean closable, boolean maximizable)
	{
		super(title, resizable, closable, maximizable);
		SetiNETIcon();
	}

	public InternalForm(java.lang.String title, boolean resizable, boolean closable, boolean maximizable, boolean iconifiable)
	{
		super(title, resizable, closable, maximizable, iconifiable);
		SetiNETIcon();
	}
	private Form m_Form = null;
	private Graphics graph;

	protected void _SetForm(Form _form)
	{
		m_Form = _form;
	}

	/**
	 * Every constructor calls this, so each frame starts with the image from
	 * sysinfo.getWinformIcon().
	 */
	private void SetiNETIcon()
	{
		ImageIcon icon = new ImageIcon(sysinfo.getWinformIcon());

		setFrameIcon(icon);
	}

	/**
	 * Overloads the inherited setIcon(boolean) and replaces the frame icon with the image held by
	 * the given icon.
	 */
	public void setIcon(icon _icon)
	{
		Image image = _icon.getValue();
		setFrameIcon(new ImageIcon(image));
	}

	@Override
	public void paint(Graphics g)
	{
		super.paint(g);
		// Marks that a first paint has happened; Refresh and Invalidate then run OnPaint again
		// outside a paint cycle with a fresh Graphics.
		graph = g;
		m_Form.OnPaint(new PaintEventArgs(g, this));
	}

	@Override
	public void update(Graphics g)
	{
		// Routes update to paint, so the Form's OnPaint hook runs on both paths.
		paint(g);
	}

	public void Refresh()
	{
		this.repaint();
		if (this.graph != null)
		{
			m_Form.OnPaint(new PaintEventArgs(this.getGraphics(), this));
		}
	}

	public void Invalidate()
	{
		invalidate();
		repaint();
		if (this.graph != null)
		{
			m_Form.OnPaint(new PaintEventArgs(this.getGraphics(), this));
		}
	}
}
