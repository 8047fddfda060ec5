/*
 * Draws a thin bar through a label peer and, when a drag ends, resizes the first sibling after it
 * in the parent's control list that has the same dock style. Find_Control and mouseReleased both
 * choose that target (needcontrol) and a neighbour (nextcontrol), and minsize and minextra bound
 * how small each side may become. A drag raises SplitterMoving and the release raises
 * SplitterMoved, both through handlers kept in the inherited event list. set_Size records the
 * requested size in real_width and real_height, SetBoundsCore forces those values whenever they
 * are nonzero, and set_Dock swaps them for top or bottom docking once a target is found.
 * SplitPosition and MinSize look the target up lazily, so they resize nothing until the splitter
 * has a parent with a matching later sibling.
 */
package system.Windows.Forms;

import java.awt.Color;
import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.JLabel;

import system.ArgumentException;
import system.Drawing.Size;
import system.Drawing.SystemColors;
import system.Drawing.color;
import system.Drawing.font;
import system.Drawing.image;
import system.Drawing.point;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;

import utils.ByrefPtr;

public class Splitter extends Control implements IMessageFilter, MouseMotionListener, MouseListener
{
	
	public static final String AN_iNET = "system.windows.forms";
	private color forecolor = SystemColors.get_ControlText();
	private ImeMode imemode = ImeMode.Disable;
	/**
	 * Smallest size the neighbour (nextcontrol) may keep after a release; mouseReleased compares
	 * against it as h.
	 */
	private int minextra = 25;
	/**
	 * Smallest size the target may be given; mouseReleased uses it as w, and set_SplitPosition
	 * ignores positions below it.
	 */
	private int minsize = 25;
	/**
	 * Stays -1 until set_SplitPosition accepts a value.
	 */
	private int splitposition = -1;
	private String text;
	private label m_labelPeer = null;
	private JLabel needlabel = null;
	private Splitter needsplitter = null;
	/**
	 * needcontrol is the control the splitter resizes and nextcontrol is its neighbour on the
	 * other side; both stay null until a parent with a matching later sibling exists.
	 */
	private Control nextcontrol = null;
	private Control needcontrol = null;
	private int w;
	private int h;
	private int splitterwidth = -1;
	private boolean tabstop = false;
	private color bc = SystemColors.get_Control();
	private BorderStyle borderstyle = BorderStyle.None;
	private image bgimage = null;

	private font fn = null;
	private DockStyle dock = DockStyle.Left;

	public Splitter()
	{
		m_labelPeer = new label();
		set_Dock(DockStyle.Left);
		this.setControl(this.m_labelPeer.m_labelPeer);
		this.m_labelPeer.m_labelPeer.setBackground(Color.blue);
		// Runs last so that real_width becomes 3 and real_height 0, which makes SetBoundsCore keep
		// the width at 3 and leave the height to the layout.
		set_Size(new Size(3, 0));
	}

	public Splitter(TransparentProxy ipObject)
	{
		super(ipObject);
	}

	public boolean get_AllowDrop()
	{
		return super.get_AllowDrop();
	}

	public void set_AllowDrop(boolean _allowdrop)
	{
		super.set_AllowDrop(_allowdrop);
	}

	/**
	 * Anchoring is ignored: the setter keeps nothing and get_Anchor always reports None.
	 */
	public void set_Anchor(AnchorStyles _anchor)
	{
	}

	public void set_Name(String name)
	{
		super.set_Name(name);
		// Removing before adding keeps a single motion registration, however many times the name
		// is set.
		this.m_labelPeer.m_labelPeer.removeMouseMotionListener(this);
		this.m_labelPeer.m_labelPeer.addMouseMotionListener(this);
	}

	public void Find_Control()
	{
		// find the control affected by this splitter
		// it will be the control that FIRST follows this splitter in the
		// parent's
		// controls collection having the same fill mode.
		try
		{
			// With no parent there is nothing to search; any exception from the collection is
			// swallowed and leaves the previous targets in place.
			if (this.get_Parent() == null)
			{
				return;
			}

			int controlnums = this.get_Parent().get_Controls().get_Count();
			int splitterindex = this.get_Parent().get_Controls().IndexOf_IList(this);
			DockStyle dockstyle = this.get_Dock();

			int tempindex = this.get_Parent().get_Controls().IndexOf_IList(this);
			// Only siblings after the splitter are scanned. The first one with the same dock
			// becomes the target, and the sibling just before the splitter, if any, becomes the
			// neighbour. Example: [panelA, splitter, panelB], all docked Left, gives needcontrol
			// panelB and nextcontrol panelA.
			for (int j = tempindex + 1; j < controlnums; j++)
			{
				if (this.get_Parent().get_Controls().get_Item(j).get_Dock().value__ == get_Dock().value__)
				{
					needcontrol = this.get_Parent().get_Controls().get_Item(j);
					if (splitterindex - 1 >= 0)
					{
						nextcontrol = this.get_Parent().get_Controls().get_Item(splitterindex - 1);
					}
					return;
				}
			}

		}
		catch (Exception e)
		{
		}
	}

	public void mouseDragged(MouseEvent e)
	{

		// A disabled splitter raises no SplitterMoving and also skips the base handler.
		if (!get_Enabled())
			return;
		// Reports the current X as both x and SplitX, y as 0 and half the height as SplitY; the
		// drag itself moves nothing.
		this.OnSplitterMoving(new SplitterEventArgs(this.get_Location().get_X(), 0, this.get_Location().get_X(),
				this.get_Height() / 2));
		super.mouseDragged(e);
	}

	public void mouseMoved(MouseEvent e)
	{
		super.mouseMoved(e);
	}

	public void mouseClicked(MouseEvent e)
	{
		super.mouseClicked(e);
	}

	public void mouseEntered(MouseEvent e)
	{
		// isTop comes from set_Dock: top or bottom docking shows a vertical resize cursor, left or
		// right a horizontal one.
		if (isTop)
		{
			this.m_labelPeer.m_labelPeer.setCursor(new Cursor(Cursor.N_RESIZE_CURSOR));
		}
		else
		{
			this.m_labelPeer.m_labelPeer.setCursor(new Cursor(Cursor.W_RESIZE_CURSOR));
		}

		super.mouseEntered(e);
	}

	public void mouseExited(MouseEvent e)
	{
		super.mouseExited(e);
	}

	public void mousePressed(MouseEvent e)
	{
		super.mousePressed(e);
	}

	public void mouseReleased(MouseEvent e)
	{

		int controlnums = this.get_Parent().get_Controls().get_Count();
		int splitterindex = this.get_Parent().get_Controls().IndexOf_IList(this);
		DockStyle dockstyle = this.get_Dock();
		final JLabel needlabel = this.m_labelPeer.m_labelPeer;
		final Splitter needsplitter = this;
		// For this release, w holds the minimum target size and h the minimum neighbour size.
		final int w = this.minsize;
		final int h = this.minextra;

		int tempindex = this.get_Parent().get_Controls().IndexOf_IList(this);
		// resize the first following control that has the same dock style
		for (int j = tempindex + 1; j < controlnums; j++)
		{
			if (this.get_Parent().get_Controls().get_Item(j).get_Dock().value__ == get_Dock().value__)
			{
				needcontrol = this.get_Parent().get_Controls().get_Item(j);

				// If the splitter is first in the collection, the parent becomes the neighbour,
				// and the release is abandoned when the parent would keep less than minextra.
				if (splitterindex - 1 >= 0)
				{
					nextcontrol = this.get_Parent().get_Controls().get_Item(splitterindex - 1);
				}
				else
				{
					nextcontrol = this.get_Parent();
					if (dockstyle.value__ == DockStyle.Left.value__)
					{
						// This is the room left in the parent beyond the splitter, and e.getX() is
						// the drag offset relative to the label. Example: a parent 400 wide with a
						// 3-wide splitter at x 100 gives 297, so an offset of 280 leaves 17, which
						// is below 25, and the method returns.
						int minextra_par = nextcontrol.get_Width() - this.get_Width() - this.get_Location().get_X();
						if (minextra_par - e.getX() < h)
							return;
					}
					if (dockstyle.value__ == DockStyle.Right.value__)
					{
						if (this.get_Location().get_X() + e.getX() < h)
							return;
					}

					if (dockstyle.value__ == DockStyle.Top.value__)
					{
						int minextra_par = nextcontrol.get_Height() - this.get_Height() - this.get_Location().get_Y();
						if (minextra_par - e.getY() < h)
							return;
					}

					if (dockstyle.value__ == DockStyle.Bottom.value__)
					{
						if (this.get_Location().get_Y() + e.getY() < h)
							return;
					}
				}

				// Left: the splitter moves to x = e.getX(), and the target grows by the offset
				// only while it stays above minsize and the neighbour stays above minextra.
				// Example: target 100, neighbour 300, offset 20 and limits 25 give 120 and 280, so
				// the target becomes 120 wide.
				if (dockstyle.value__ == DockStyle.Left.value__)
				{
					needlabel.setDoubleBuffered(true);
					needsplitter.set_Location(new point(e.getX(), 0));

					if ((needcontrol != null) && (needcontrol.get_Width() + e.getX()) > w
							&& (nextcontrol.get_Width() - e.getX()) > h)
						needcontrol.set_Size(new Size(needcontrol.get_Width() + e.getX(), needcontrol.get_Height()));

				}
				else if (dockstyle.value__ == DockStyle.Right.value__)
				{
					needlabel.setDoubleBuffered(true);
					needsplitter.set_Location(new point(e.getX(), 0));

					// Right: the offset shrinks the target instead, and if either limit would be
					// crossed the method returns before SplitterMoved is raised.
					if ((needcontrol.get_Width() - e.getX()) < w || (nextcontrol.get_Width() + e.getX()) < h)
						return;

					needcontrol.set_Size(new Size(needcontrol.get_Width() - e.getX(), needcontrol.get_Height()));

				}
				else if (dockstyle.value__ == DockStyle.Bottom.value__)
				{
					needlabel.setDoubleBuffered(true);
					needsplitter.set_Location(new point(0, e.getY()));
					// Bottom: a result below minsize clamps the target height to minsize and
					// returns, so this release raises no SplitterMoved.
					if (needcontrol.get_Height() - e.getY() < w)
					{
						needcontrol.set_Height(w);
						return;
					}
					needcontrol.set_Size(new Size(needcontrol.get_Width(), needcontrol.get_Height() - e.getY()));

				}
				else if (dockstyle.value__ == DockStyle.Top.value__)
				{
					needlabel.setDoubleBuffered(true);
					needsplitter.set_Location(new point(0, e.getY()));
					// Top does for heights what Left does for widths: the target grows by the
					// offset while it keeps at least minsize and the neighbour at least minextra.
					if (needcontrol.get_Height() + e.getY() < w || nextcontrol.get_Height() - e.getY() < h)
						return;
					needcontrol.set_Size(new Size(needcontrol.get_Width(), needcontrol.get_Height() + e.getY()));
				}
				// Only the first matching sibling is handled.
				break;
			}
		}

		// This is also reached when no sibling matches, so SplitterMoved is raised even if nothing
		// was resized.
		this.OnSplitterMoved(new SplitterEventArgs(this.get_Location().get_X(), 0, this.get_Location().get_X(),
				this.get_Height() / 2));
		super.mouseReleased(e);
	}

	public void set_Width(int wid)
	{
		// A zero or negative thickness throws ArgumentException.
		if (wid <= 0)
		{
			throw new ArgumentException();
		}
		splitterwidth = wid;
		DockStyle dockstyle = this.get_Dock();
		// The thickness sets the width for left or right docking and the height for top or bottom
		// docking.
		if (dockstyle.value__ == DockStyle.Left.value__ || dockstyle.value__ == DockStyle.Right.value__)
		{
			this.set_Size(new Size(wid, this.get_Height()));
		}
		else if (dockstyle.value__ == DockStyle.Bottom.value__ || dockstyle.value__ == DockStyle.Top.value__)
		{
			this.set_Size(new Size(this.get_Width(), wid));
		}
	}

	public int get_SplitPosition()
	{
		return splitposition;
	}

	public void set_SplitPosition(int sp)
	{
		// Negative values and values below minsize are ignored entirely.
		if (sp < 0)
			return;

		if (sp < minsize)
			return;

		// The stored position is capped at 67, but the target is resized to the uncapped sp; for
		// example, sp 100 stores 67 and still sets the target width to 100.
		if (sp < 67)
			splitposition = sp;
		else
			splitposition = 67;

		if (needcontrol == null)
			Find_Control();

		if (needcontrol != null)
		{
			// The splitter is placed at sp along the split axis and keeps its other coordinate.
			if ((get_Dock().value__ == DockStyle.Right.value__) || (get_Dock().value__ == DockStyle.Left.value__))
			{
				needcontrol.set_Width(sp);
				this.set_Location(new point(sp, this.get_Location().get_Y()));
			}
			else if ((get_Dock().value__ == DockStyle.Bottom.value__) || (get_Dock().value__ == DockStyle.Top.value__))
			{
				needcontrol.set_Height(sp);
				this.set_Location(new point(this.get_Location().get_X(), sp));
			}
		}

	}

	public DockStyle get_Dock()
	{
		return dock;
	}

	private boolean isTop = false;
	private Size back_size;

	public void set_Dock(DockStyle _dock)
	{
		// Dock values 0 and 5 are rejected; the four edge values are accepted.
		if (_dock.value__ == 0 || _dock.value__ == 5)
		{

			throw new ArgumentException("A splitter control must be docked left, right, top or bottom.");
		}
		dock = _dock;
		// The target is looked up first because the size handling below happens only when a target
		// is found.
		if (needcontrol == null)
			Find_Control();
		if (dock.value__ == DockStyle.Left.value__ || dock.value__ == DockStyle.Right.value__)
		{
			isTop = false;
		}
		else if (dock.value__ == DockStyle.Bottom.value__ || dock.value__ == DockStyle.Top.value__)
		{
			isTop = true;
		}
		if (needcontrol != null)
		{
			// Left or right keeps the recorded size and sets the target width to 200. Top or
			// bottom swaps the recorded width and height, so a 3x0 splitter forces its height to 3
			// and leaves its width free in SetBoundsCore.
			if ((dock.value__ == DockStyle.Left.value__) || (dock.value__ == DockStyle.Right.value__))
			{
				needcontrol.set_Width(200);
				isTop = false;
				real_width = back_size.get_Width();
				real_height = back_size.get_Height();
			}
			else if ((dock.value__ == DockStyle.Bottom.value__) || (dock.value__ == DockStyle.Top.value__))
			{
				isTop = true;
				
				real_height = back_size.get_Width();
				real_width = back_size.get_Height();
			}

		}
		// The base dock is updated last, after the size overrides are in place.
		super.set_Dock(_dock);
	}

	public color get_BackColor()
	{
		return bc;
	}

	public void set_BackColor(color c)
	{
		bc = c;
		// The colour is copied onto the label peer, which is what gets drawn.
		this.m_labelPeer.set_BackColor(c);

	}

	public BorderStyle get_BorderStyle()
	{
		return borderstyle;
	}

	public void set_BorderStyle(BorderStyle _borderStyle)
	{
		borderstyle = _borderStyle;
		this.m_labelPeer.set_BorderStyle(_borderStyle);
	}

	public image get_BackgroundImage()
	{
		return bgimage;
	}

	public void set_BackgroundImage(image value)
	{
		bgimage = value;
		this.m_labelPeer.set_BackgroundImage(value);
		// BackgroundImageChanged is raised after the peer has the new image.
		super.OnBackgroundImageChanged(new EventArgs());
	}

	public font get_Font()
	{
		// Falls back to the base font when none was set here.
		if (fn != null)
			return fn;
		return super.get_Font();
	}

	public void set_Font(font value)
	{
		fn = value;
		super.set_Font(value);
	}

	public color get_ForeColor()
	{
		return forecolor;
	}

	public void set_ForeColor(color c)
	{
		forecolor = c;
		super.set_ForeColor(c);
	}

	public int get_MinExtra()
	{
		return minextra;
	}

	public void set_MinExtra(int me)
	{
		// Negative values are clamped to 0.
		if (me < 0)
		{
			minextra = 0;
			return;
		}
		minextra = me;
	}

	public String get_Text()
	{
		return text;
	}

	public void set_Text(String tx)
	{
		text = tx;
		super.set_Text(tx);
	}

	public int get_MinSize()
	{
		return minsize;
	}

	public void set_MinSize(int m)
	{
		// An unchanged value does nothing, and a negative one stores 0 without resizing. Any other
		// value is stored and, once a target is found, the target is resized to m and the splitter
		// moved there.
		if (m == minsize)
			return;

		if (m < 0)
		{
			minsize = 0;
			return;
		}
		minsize = m;

		if (needcontrol == null)
			Find_Control();
		if (needcontrol == null)
			return;
		if ((get_Dock().value__ == DockStyle.Right.value__) || (get_Dock().value__ == DockStyle.Left.value__))
		{
			needcontrol.set_Width(m);
			this.set_Location(new point(m, this.get_Location().get_Y()));
		}
		else if ((get_Dock().value__ == DockStyle.Bottom.value__) || (get_Dock().value__ == DockStyle.Top.value__))
		{
			needcontrol.set_Height(m);
			this.set_Location(new point(this.get_Location().get_X(), m));
		}
	}

	public AnchorStyles get_Anchor()
	{
		return AnchorStyles.None;
	}

	public ImeMode get_ImeMode_Splitter()
	{
		return imemode;
	}

	public void set_ImeMode_Splitter(ImeMode _imemode)
	{
		imemode = _imemode;
	}

	public boolean get_TabStop_Splitter()
	{
		return super.get_TabStop();
	}

	public void set_TabStop_Splitter(boolean _tabstop)
	{
		tabstop = _tabstop;
		super.set_TabStop(_tabstop);
	}

	public boolean PreFilterMessage(Message m)
	{
		return false;
	}

	public String ToString()
	{
		return ("system.Windows.Forms.Splitter, MinExtra: " + minextra + ", MinSize: " + minsize);
	}

	/**
	 * Fixed creation parameters: a 3x3 window at the origin with a blank class name and caption.
	 */
	protected CreateParams get_CreateParams()
	{
		CreateParams cp = new CreateParams();

		cp.set_ClassName(" ");
		cp.set_Caption(" ");
		cp.set_Style(0x56000000);
		cp.set_ExStyle(0x0);
		cp.set_X(0);
		cp.set_Y(0);
		cp.set_Width(3);
		cp.set_Height(3);
		return (cp);
	}

	protected ImeMode get_DefaultImeMode()
	{
		return ImeMode.Disable;
	}

	protected Size get_DefaultSize()
	{
		return new Size(3, 3);
	}

	private int real_height;
	private int real_width;

	protected void SetBoundsCore(int x, int y, int width, int height, BoundsSpecified specified)
	{
		// Recorded nonzero dimensions override whatever the caller passed, so layout cannot change
		// them after set_Size. Example: real_width 3 and real_height 0 keep the width at 3 and
		// pass the requested height through.
		if (real_height != 0)
			height = real_height;
		if (real_width != 0)
			width = real_width;

		super.SetBoundsCore(x, y, width, height, specified);
	}

	public void set_Size(Size s)
	{
		// The requested size is recorded before it is applied so that SetBoundsCore enforces it;
		// set_Dock reuses back_size.
		this.back_size = s;
		this.real_height = s.get_Height();
		this.real_width = s.get_Width();
		super.set_Size(s);
	}

	public Size get_Size()
	{
		return super.get_Size();
	}

	/**
	 * Each event's handler is stored under a unique key object in the inherited event list.
	 */
	protected static final Object EventSplitterMoved = new Object();

	public void add_SplitterMoved(SplitterEventHandler value)
	{
		super.get_Events().AddHandler(EventSplitterMoved, value);
	}

	public void remove_SplitterMoved(SplitterEventHandler value)
	{
		super.get_Events().RemoveHandler(EventSplitterMoved, value);
	}

	protected void OnSplitterMoved(SplitterEventArgs sevent)
	{
		// A message with code 0x020A goes through WndProc before handlers are notified;
		// OnSplitterMoving and the key and mouse overrides below do the same.
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);

		// The handler registered with add_SplitterMoved is fetched under its key; if none is
		// registered, nothing is invoked.
		SplitterEventHandler handler = (SplitterEventHandler) super.get_Events().get_Item(EventSplitterMoved);
		if (handler != null)
			handler.Invoke(this, sevent);

	}

	protected static final Object EventSplitterMoving = new Object();

	public void add_SplitterMoving(SplitterEventHandler value)
	{
		super.get_Events().AddHandler(EventSplitterMoving, value);
	}

	public void remove_SplitterMoving(SplitterEventHandler value)
	{
		super.get_Events().RemoveHandler(EventSplitterMoving, value);
	}

	protected void OnSplitterMoving(SplitterEventArgs sevent)
	{
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);

		SplitterEventHandler handler = (SplitterEventHandler) super.get_Events().get_Item(EventSplitterMoving);
		if (handler != null)
			handler.Invoke(this, sevent);
	}

	public final boolean PreFilterMessage(Message m, ByrefPtr ref)
	{
		return false;
	}

	/**
	 * The interface-qualified call is routed to PreFilterMessage, which returns false.
	 */
	public final boolean PreFilterMessage_IMessageFilter(Message m, ByrefPtr ref)
	{
		return PreFilterMessage(m, ref);
	}

	public void OnKeyDown(KeyEventArgs e)
	{
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);
		super.OnKeyDown(e);
	}

	public void OnMouseDown(MouseEventArgs e)
	{
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);
		super.OnMouseDown(e);
	}

	public void OnMouseMove(MouseEventArgs e)
	{
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);
		super.OnMouseMove(e);
	}

	public void OnMouseUp(MouseEventArgs e)
	{
		Message msg = new Message();
		msg.set_Msg(0x020A);

		this.WndProc(msg, null);
		super.OnMouseUp(e);
	}
}
