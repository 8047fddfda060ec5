/*
 * Models one status bar panel as a set of properties backed by a Swing JLabel peer that shows its
 * text, icon, border and alignment. Each setter checks its enum or width argument, stores it, and
 * pushes the visible effect onto the label. When a parent bar is attached, most setters then ask
 * it to lay out again through ancestorResized(null). Width and MinWidth are kept in step:
 * set_Width rejects values under MinWidth except between BeginInit and EndInit, and EndInit raises
 * Width to MinWidth when needed. Clicks on the label become StatusBarPanelClickEventArgs and go to
 * the parent's OnPanelClick.
 */
package system.Windows.Forms;

import java.awt.Graphics;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;

import javax.swing.ImageIcon;
import javax.swing.JLabel;
import javax.swing.border.SoftBevelBorder;

import system.ArgumentException;
import system.ComponentModel.ISupportInitialize;
import system.ComponentModel.InvalidEnumArgumentException;
import system.ComponentModel.component;
import system.Drawing.Bitmap;
import system.Drawing.icon;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.Type;
import system.string;

public class StatusBarPanel extends component
	implements ISupportInitialize, MouseListener
{

	/**
	 * Stores the owning bar. Relayout requests, click forwarding, owner-draw registration and
	 * Dispose all go through this reference.
	 */
	protected void set_Parent(StatusBar _this)
	{
		parent = _this;
	}

	public static final String AN_iNET = "system.windows.forms";
	/**
	 * Swing label that renders this panel; every visual setter writes to it, and its
	 * paintComponent reads Style back from this panel.
	 */
	public StatusBarPanellabel m_peer;

	private String Text;
	private StatusBarPanelBorderStyle BorderStyle;
	private StatusBarPanelAutoSize AutoSize;
	private StatusBar parent;
	private int MinWidth;
	protected int Width;
	private String ToolTipText;
	private StatusBarPanelStyle Style;
	/**
	 * Holds the last value computed by get_errint; nothing else writes it.
	 */
	private int errint;
	private HorizontalAlignment Alignment;
	private icon Icon;
	/**
	 * True between BeginInit and EndInit; while set, set_Width skips its MinWidth check.
	 */
	private boolean initializing = false;
	
	protected int index;

	public StatusBarPanel()
	{
		// Brackets the defaults below; EndInit then compares Width 100 with MinWidth 10 and leaves
		// Width unchanged.
		BeginInit();


		m_peer = new StatusBarPanellabel(this);

		// Starts with a lowered bevel to match the default Sunken border style assigned below.
		m_peer.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		// The panel listens to its own label so that clicks reach mouseClicked.
		m_peer.addMouseListener(this);
		m_peer.setOpaque(true);

		//Style
		Style = StatusBarPanelStyle.Text;

		//AutoSize
		AutoSize = StatusBarPanelAutoSize.None;

		//Parent
		parent = null;

		//MinWidth
		MinWidth = 10;

		//Alignment
		Alignment = HorizontalAlignment.Left;
		
		//BorderStyle
		BorderStyle = StatusBarPanelBorderStyle.Sunken;

		//Width
		Width = 100;

		EndInit();

		index = 0; 
	}

	/**
	 * Only calls the base constructor, so no label is created and m_peer stays null.
	 */
	public StatusBarPanel(TransparentProxy dummy)
	{
		super(dummy);
	}

	public int get_errint()
  	{
		
		// Room above the minimum, for example Width 100 and MinWidth 10 give 90; the result is
		// also kept in errint.
		errint = Width - MinWidth;
		return errint;
	}

	public void mouseEntered(MouseEvent e)
	{
	}

	public void mouseExited(MouseEvent e)
	{
	}
	
	public void mouseClicked(MouseEvent e)
	{
		// X is shifted by the label's position in its container, so a click 5 pixels into a label
		// at x=200 reports 205, while Y stays label-relative.
		int X = e.getX() + (int)m_peer.getLocation().getX();
		int Y = e.getY();
		
		MouseButtons button = null;

		// Each test needs the modifiers to equal one mask exactly, so with a modifier key also
		// held none matches and button stays null.
		if(e.getModifiers() == e.BUTTON1_MASK) button = MouseButtons.Left;
		if(e.getModifiers() == e.BUTTON3_MASK) button = MouseButtons.Right;
		if(e.getModifiers() == e.BUTTON2_MASK) button = MouseButtons.Middle;

		int click = e.getClickCount();


		StatusBarPanelClickEventArgs args = new StatusBarPanelClickEventArgs(this, button,
			click, X, Y);
		
		// There is no null check here, so the parent must be set before clicks arrive.
		parent.OnPanelClick(args);
	}

	public void mousePressed(MouseEvent e)
	{
	}
	
	public void mouseReleased(MouseEvent e)
	{
	}
	
	public HorizontalAlignment get_Alignment()
	{
		return Alignment; 
	}
	
	public void set_Alignment(HorizontalAlignment alignment)
	{
		// Accepts only value__ 0 to 2; anything else throws before any state changes.
		if((alignment.value__ > 2) || (alignment.value__ < 0))
		{
			throw new InvalidEnumArgumentException("value", (int)alignment.value__, Type.GetType(alignment.getClass()));
		}
		
		Alignment = alignment;

		// All three alignments center the text vertically and change only its horizontal
		// placement.
		if(alignment.value__ == HorizontalAlignment.Left.value__)
		{
			m_peer.setVerticalAlignment(m_peer.CENTER);
			m_peer.setHorizontalAlignment(m_peer.LEFT);
		}
		
		if(alignment.value__ == HorizontalAlignment.Center.value__)
		{
			m_peer.setVerticalAlignment(m_peer.CENTER);
			m_peer.setHorizontalAlignment(m_peer.CENTER);
		}
		
		if(alignment.value__ == HorizontalAlignment.Right.value__)
		{
			m_peer.setVerticalAlignment(m_peer.CENTER);
			m_peer.setHorizontalAlignment(m_peer.RIGHT);
		}
	}
	
	public StatusBarPanelAutoSize get_AutoSize()
	{
		return AutoSize;
	}
	
	public void set_AutoSize(StatusBarPanelAutoSize size)
	{
		// A null argument is ignored, leaving AutoSize unchanged.
		if(size == null)
		{
			return;
		}
				
		// Valid range is None (1) to Contents (3), the bounds declared in StatusBarPanelAutoSize.
		if((size.value__ > StatusBarPanelAutoSize.Contents.value__) || (size.value__ < StatusBarPanelAutoSize.None.value__)) 
		{
			throw new InvalidEnumArgumentException("value", (int)size.value__, Type.GetType(size.getClass()));
		}
		
		AutoSize = size;
		
		if(parent != null)
		{
			parent.ancestorResized(null);
		}
	}

	public StatusBarPanelBorderStyle get_BorderStyle()
	{
		return BorderStyle;
	}

	public void set_BorderStyle(StatusBarPanelBorderStyle style)
	{
		// Valid range is None (1) to Sunken (3).
		if((style.value__ > StatusBarPanelBorderStyle.Sunken.value__) || (style.value__ < StatusBarPanelBorderStyle.None.value__)) 
		{
			throw new InvalidEnumArgumentException("value", (int)style.value__, Type.GetType(style.getClass()));
		}
		
		BorderStyle = style;

		// Raised and Sunken map to Swing bevels; None removes the border entirely.
		if(BorderStyle.value__ == StatusBarPanelBorderStyle.Raised.value__)
		{
			m_peer.setBorder(new SoftBevelBorder(SoftBevelBorder.RAISED));
		}
		else if(BorderStyle.value__ == StatusBarPanelBorderStyle.Sunken.value__)
		{
			m_peer.setBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED));
		}
		else
		{
			m_peer.setBorder(null);
		}
	}

	public icon get_Icon()
	{
		return Icon; 
	}
	
	public void set_Icon(icon ic)
	{
		Icon = ic;

		// Scaled to the peer's current height minus 2, e.g. 22 gives 20x20; before layout it keeps
		// its own size. A later height change does not rescale it.
		Bitmap bitmap = ic.ToBitmap();
		if(m_peer.getHeight() - 2 > 0)
		{
			bitmap = new Bitmap(bitmap, m_peer.getHeight() - 2, m_peer.getHeight() - 2);
		}
			
		m_peer.setIcon(new ImageIcon(bitmap.getValue()));
	}

	public int get_MinWidth()
	{
		return MinWidth; 
	}
	
	public void set_MinWidth(int width)
	{
		String exceptionstr = null;
		
		if(width < 0)
		{
			// For -5 this yields "'-5' is not a valid value for 'value'.  'value' must be greater
			// than or equal to 0."
			exceptionstr = String.valueOf(String.valueOf((new StringBuffer("'")).append(width).append("'").append(" is not a valid value for 'value'.  'value'").append(" must be greater than or equal to 0.")));
			throw new ArgumentException(exceptionstr);
		}
		
		// An unchanged value returns early without any relayout.
		if(width == MinWidth)
		{
			return;
		}
		
		MinWidth = width;
		
		// A minimum above Width pulls Width up through set_Width, which does its own relayout; for
		// example, Width 100 with a new MinWidth of 120 becomes 120.
		if(MinWidth > get_Width())
		{
			set_Width(MinWidth);
			return;
		}
		else if(MinWidth < get_Width())
		{
			// A lower minimum leaves Width alone but still asks the parent to lay out again.
			if(parent != null)
			{
				parent.ancestorResized(null);
			}
			return;
		}
	}
	
	public StatusBar get_Parent()
	{
		return parent; 
	}
	
	public StatusBarPanelStyle get_Style()
	{
		return Style; 
	}
	
	public void set_Style(StatusBarPanelStyle style)
	{
		// Valid range is Text (1) to OwnerDraw (2).
		if((style.value__ > StatusBarPanelStyle.OwnerDraw.value__) || (style.value__ < StatusBarPanelStyle.Text.value__)) 
		{
			throw new InvalidEnumArgumentException("value", (int)style.value__, Type.GetType(style.getClass()));
		}

		Style = style;

		// Owner-draw makes the label transparent, and its paintComponent then skips drawing; the
		// parent gets this panel as Draw_panel before both are repainted.
		if(Style.value__ == StatusBarPanelStyle.OwnerDraw.value__)
		{
			m_peer.setOpaque(false);
			
			if(parent != null)
			{
				parent.Draw_panel = this;
				parent.m_Peer.repaint();
				
				m_peer.repaint();
				
				parent.m_Peer.repaint();
				
				m_peer.repaint(); 
				
			}
		}
		else 
		{
			// Only repaints here; opacity is not touched in this branch.
			m_peer.repaint();
		}
	}

	public String get_Text()
	{
		return Text; 
	}
	
	public void set_Text(String text)
	{
		
		Text = text;

		m_peer.setText(Text);
		
		// Setting text also makes the label visible if it had been hidden.
		m_peer.setVisible(true);

		// With null or empty text and AutoSize not None, Width drops straight to MinWidth through
		// set_Width_inet, which resizes the label; the relayout below then follows.
		if(((text == null) || text.equals("")) && (AutoSize.value__ != StatusBarPanelAutoSize.None.value__))
		{
			set_Width_inet(MinWidth);
		}
		
		if(parent != null)
		{
			parent.ancestorResized(null);
		}
	}
	
	public String get_ToolTipText()
	{
		// The tooltip is read from and written to the label; the ToolTipText field is not
		// involved.
		return m_peer.getToolTipText(); 
	}
	
	public void set_ToolTipText(String text)
	{
		m_peer.setToolTipText(text);
	}
	
	public int get_Width()
	{
		return Width; 
	}
	
	public void set_Width(int width)
	{
		// During init the minimum is not enforced; EndInit raises Width afterwards.
		if(!initializing)
		{
			if(width < MinWidth)
			{
				throw new ArgumentException("Width must be greater than MinWith.");
			}
		}

		Width = width;

		if(parent != null)
		{
			parent.ancestorResized(null);
		}
	}
	
	/**
	 * Always enforces MinWidth, even during init, and resizes the label directly at its current
	 * height without asking the parent to lay out.
	 */
	protected void set_Width_inet(int width)
	{
		if(width < MinWidth)
		{
			throw new ArgumentException("Width must be greater than MinWith.");
		}

		Width = width;

		m_peer.setSize(Width, m_peer.getHeight());
	}

	public void BeginInit()
	{
		initializing = true; 
	}
	
	/**
	 * Interface-named alias that only delegates to BeginInit.
	 */
	public void BeginInit_ISupportInitialize()
	{
		BeginInit(); 
	}
	
	public void EndInit()
	{
		// The flag is cleared first so set_Width runs with its check, which MinWidth itself
		// passes; for example, Width 50 set during init with MinWidth 80 ends as 80.
		initializing = false;
		
		if(get_Width() < get_MinWidth())
		{
			set_Width(get_MinWidth()); 
		}
	}
	
	/**
	 * Interface-named alias that only delegates to EndInit.
	 */
	public void EndInit_ISupportInitialize()
	{
		EndInit(); 
	}

	public String ToString()
	{
		return string.Concat("StatusBarPanel: {", get_Text(), "}"); 
	}

	public void Dispose(boolean disposing)
	{
		// Removal from the parent's Panels collection happens only when disposing is true and a
		// parent is set.
		if(disposing)
		{
			if(parent != null)
			{
				parent.get_Panels().Remove(this);
			}
		}
	}

	/**
	 * Label subclass that lets owner-draw panels suppress normal painting.
	 */
	static class StatusBarPanellabel extends JLabel
	{
		private final StatusBarPanel owner;


		StatusBarPanellabel(StatusBarPanel owner)
		{
			super(); 
			
			this.owner = owner;
		}

		protected void paintComponent(Graphics g)
		{
			// Style is read from the owner on every paint, so a style change takes effect at the
			// next repaint.
			if(owner.Style.value__ == StatusBarPanelStyle.OwnerDraw.value__)
			{
				return; 
			}
			
			super.paintComponent(g); 
		}
	}
}
