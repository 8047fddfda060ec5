/*
 * A scrollable container control. It turns on the carriage panel of ScrollableControl, caches that
 * panel and the auto-scroll panel, and maps its BorderStyle onto the Swing border of the
 * auto-scroll panel's scroll pane. The other members mostly forward to the base class under
 * _Panel-suffixed names.
 */
package system.Windows.Forms;

import java.awt.Color;

import javax.swing.border.BevelBorder;

import system.Drawing.Size;
import system.EventArgs;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;

/**
 * 
 * A scrollable container control.
 *
 */
public class panel extends ScrollableControl {

	public static final String AN_iNET = "system.windows.forms";

	private AutoScrollPanel m_AutoScrollPanel;
	private CarriagePanel   m_CarriagePanel;

	private BorderStyle m_BorderStyle = BorderStyle.None;

	public panel() {
		// Carriage-panel use is switched on before the auto-scroll and carriage panels are fetched
		// and cached.
		super._Set_UseCarriagePanel(true);
		m_AutoScrollPanel = super._Get_AutoScrollPanel();
		m_CarriagePanel = super._Get_CarriagePanel();

		// Starts at 200 by 100, the same size get_DefaultSize reports.
		this.set_Size(new Size(200, 100));
	}

	/**
	 * This constructor leaves m_AutoScrollPanel null, so a later style change through
	 * set_BorderStyle would throw.
	 */
	public panel(TransparentProxy rp) { super(rp); }

	public void set_BorderStyle(BorderStyle style) {
		// A null style or the current style changes nothing.
		if ((style == null) || style.Equals(m_BorderStyle)) {
			return;
		}

		m_BorderStyle = style;

		// Matches by numeric value against FormBorderStyle constants. Fixed3D gets a lowered
		// bevel, FixedSingle gets a bevel with black shadows, and any other value removes the
		// border.
		if (style.value__ == ((system.Enum) FormBorderStyle.Fixed3D).value__)
			m_AutoScrollPanel.get_JScrollPane().setBorder(new BevelBorder(BevelBorder.LOWERED));
		else if (style.value__ == ((system.Enum) FormBorderStyle.FixedSingle).value__)
			m_AutoScrollPanel.get_JScrollPane().setBorder(new BevelBorder(BevelBorder.LOWERED, m_AutoScrollPanel.getBackground(),  Color.black, Color.black, m_AutoScrollPanel.getBackground()));
		else 
			m_AutoScrollPanel.get_JScrollPane().setBorder(null);
	}

	public BorderStyle get_BorderStyle() {
		return m_BorderStyle; 
	}
	protected Size get_DefaultSize() {
		return new Size(200, 100);
	}

	public String ToString() {
		return new String("System.Windows.Forms.Panel, BorderStyle: " + StringFromBorderStyle(m_BorderStyle));
	}
	
	public static String StringFromBorderStyle(BorderStyle value) {
		BorderStyle borderStyle = null;
		borderStyle = value;
		// A null value throws here. Values 0, 1 and 2 map to names, and anything else gives
		// "[invalid BorderStyle]".
		switch((int) borderStyle.value__)
		{
		case 0:
			return "System.Windows.Forms.BorderStyle.NONE";
		case 1:
			return "BorderStyle.FIXED_SINGLE";
		case 2:
			return "BorderStyle.FIXED_3D";
		default:
			return "[invalid BorderStyle]";
		}
	}

	protected CreateParams get_CreateParams() {
		return super.get_CreateParams();
	}

	/**
	 * Always reports false; the matching setter ignores its argument.
	 */
	public boolean  get_TabStop_Panel()   { return false; }
	public String   get_Text()        { return super.get_Text(); }

	public void     set_Text(String value)      { super.set_Text(value); }
	public void     set_TabStop_Panel(boolean value) { }

	public void     add_TextChanged_Panel(eventHandler value) { super.add_TextChanged(value); }
	public void     remove_TextChanged_Panel(eventHandler value) { super.remove_TextChanged(value); }
	public void add_KeyUp_Panel(KeyEventHandler value) { super.add_KeyUp(value); }
	public void remove_KeyUp_Panel(KeyEventHandler value) { super.remove_KeyUp(value); }

	protected void OnResize(EventArgs e) {
		// The base class handling runs first, then handlers stored under EventResize are invoked.
		super.OnResize(e);
		// Resize handlers are looked up in the base event list under the EventResize key object.
		eventHandler handler = (eventHandler)super.get_Events().get_Item(EventResize);
		if (handler != null) { handler.Invoke(this, e); }
	}

	public void add_KeyDown_Panel(KeyEventHandler value) {
		super.add_KeyDown(value);
	}
	public void remove_KeyDown_Panel(KeyEventHandler value) {
		super.remove_KeyDown(value);
	}

	public void add_KeyPress_Panel(KeyPressEventHandler value) {
		super.add_KeyPress(value);
	}
	public void remove_KeyPress_Panel(KeyPressEventHandler value) {
		super.remove_KeyPress(value);
	}

	private static Object EventKeyUp      = new Object();
	private static Object EventResize     = new Object();
}
