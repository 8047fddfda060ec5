/*
 * Models a tray icon component with its icon, tooltip text, context menu, visibility and an id for
 * each instance. Click and mouse handlers are stored in the component's event list under static
 * key objects. WndProc takes message 0x0800, reads the mouse message from LParam and routes it to
 * WmMouseDown, WmMouseUp or WmMouseMove. Those build MouseEventArgs and call the On methods, which
 * look up and invoke the stored handler. The doubleClick flag links the down and up handling so
 * that a double click does not also raise Click.
 */
package system.Windows.Forms;

import system.ComponentModel.IContainer;
import system.ComponentModel.component;
import system.Drawing.icon;
import system.EventArgs;
import system.IntPtr;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.eventHandler;
import system.string;

public class NotifyIcon extends component {
	public static final String AN_iNET = "system.windows.forms";
	public static int WM_TRAYMOUSEMESSAGE;
	/**
	 * Each key is a separate object, so handler lists are told apart by identity.
	 */
	public static Object EVENT_MOUSEDOWN = new Object();
	public static Object EVENT_MOUSEMOVE = new Object();
	public static Object EVENT_MOUSEUP = new Object();
	public static Object EVENT_CLICK = new Object();
	public static Object EVENT_DOUBLECLICK = new Object();

	public icon _icon;
	public String text;
	// Popup menu that will be shown if user clicks on the icon on the tray.
	public ContextMenu contextMenu;
	public int id;
	public boolean added;
	/**
	 * Set by WmMouseDown when the click count is 2, and cleared by every WmMouseUp.
	 */
	public boolean doubleClick;

	public boolean visible;

	public ContextMenu get_ContextMenu() {
		return contextMenu;
	}

	public void set_ContextMenu(ContextMenu value) {
		contextMenu = value;
	}

	public icon get_Icon() {
		return _icon;
	}

	public void set_Icon(icon value) {
		// An equal icon returns early; when the current icon is null, the assignment and refresh
		// always run.
		if (_icon != null && _icon.equals(value))
			return;
		_icon = value;
		UpdateIcon(visible);
	}

	public String get_Text() {
		return text;
	}

	public void set_Text(String value) {
		// Null becomes the empty string, so the following null test always passes and text never
		// becomes null here.
		if (value == null)
			value = "";
		if (value != null && !string.Equals(value, text)) {
			text = value;
			// The new text is stored even when added is false, but the refresh is skipped then.
			if (!added)
				return;
			UpdateIcon(true);
		}
	}

	public boolean get_Visible() {
		return visible;
	}

	public void set_Visible(boolean value) {
		if (visible == value)
			return;
		// UpdateIcon gets the new value before visible is assigned, so during that call visible
		// still holds the old state.
		UpdateIcon(value);
		visible = value;
	}

	/**
	 * Shared by all instances and pre-incremented, so the first instance gets id 1 and the second
	 * gets 2.
	 */
	public static int nextId = 0;

	public NotifyIcon() {
		super();
		text = "";

		int newId = ++nextId;
		id = newId;

		// A new instance has visible false, so this calls UpdateIcon(false).
		UpdateIcon(visible);
	}

	public NotifyIcon(IContainer _container) {
		this();
		// The icon is added to the container only after this() has set text and id.
		_container.Add_IContainer(this);
	}

	/**
	 * This constructor skips this(), so text stays null and id stays 0.
	 */
	public NotifyIcon(TransparentProxy rp) {
		super(rp);
	}

	public void add_Click(eventHandler value) {
		super.get_Events().AddHandler(EVENT_CLICK, value);
	}

	public void remove_Click(eventHandler value) {
		super.get_Events().RemoveHandler(EVENT_CLICK, value);
	}

	public void add_DoubleClick(eventHandler value) {
		super.get_Events().AddHandler(EVENT_DOUBLECLICK, value);
	}

	public void remove_DoubleClick(eventHandler value) {
		super.get_Events().RemoveHandler(EVENT_DOUBLECLICK, value);
	}

	public void add_MouseDown(MouseEventHandler value) {
		super.get_Events().AddHandler(EVENT_MOUSEDOWN, value);
	}

	public void remove_MouseDown(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EVENT_MOUSEDOWN, value);
	}

	public void add_MouseMove(MouseEventHandler value) {
		super.get_Events().AddHandler(EVENT_MOUSEMOVE, value);
	}

	public void remove_MouseMove(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EVENT_MOUSEMOVE, value);
	}

	public void add_MouseUp(MouseEventHandler value) {
		super.get_Events().AddHandler(EVENT_MOUSEUP, value);
	}

	public void remove_MouseUp(MouseEventHandler value) {
		super.get_Events().RemoveHandler(EVENT_MOUSEUP, value);
	}

	public void Dispose(boolean disposing) {
		super.Dispose(disposing);
	}

	public void OnClick(EventArgs e) {
		// get_Item gives null when no handler was added under the key, and the early return covers
		// that case.
		eventHandler eh = (eventHandler) super.get_Events().get_Item(EVENT_CLICK);
		if (eh == null)
			return;
		eh.Invoke(this, e);
	}

	public void OnDoubleClick(EventArgs e) {
		eventHandler eh = (eventHandler) super.get_Events().get_Item(EVENT_DOUBLECLICK);
		if (eh == null)
			return;
		eh.Invoke(this, e);
	}

	public void OnMouseDown(MouseEventArgs e) {
		MouseEventHandler eh = (MouseEventHandler) super.get_Events().get_Item(EVENT_MOUSEDOWN);
		if (eh == null)
			return;
		eh.Invoke(this, e);
	}

	public void OnMouseMove(MouseEventArgs e) {
		MouseEventHandler eh = (MouseEventHandler) super.get_Events().get_Item(EVENT_MOUSEMOVE);
		if (eh == null)
			return;
		eh.Invoke(this, e);
	}

	public void OnMouseUp(MouseEventArgs e) {
		MouseEventHandler eh = (MouseEventHandler) super.get_Events().get_Item(EVENT_MOUSEUP);
		if (eh == null)
			return;
		eh.Invoke(this, e);
	}

	public void ShowContextMenu() {
	}

	public void UpdateIcon(boolean showIconInTray) {
	}

	public void WmMouseDown(Message m, MouseButtons _button, int clicks) {
		// A count of 2 raises DoubleClick before MouseDown and sets the flag checked on the
		// following up.
		if (clicks == 2) {
			OnDoubleClick(EventArgs.Empty);
			doubleClick = true;
		}
		// X, Y and delta are all passed as 0.
		OnMouseDown(new MouseEventArgs(_button, clicks, 0, 0, 0));
	}

	public void WmMouseMove(Message m) {
		// The button comes from Control's current button state, and the click count is 0.
		OnMouseMove(new MouseEventArgs(Control.get_MouseButtons(), 0, 0, 0, 0));
	}

	public void WmMouseUp(Message m, MouseButtons _button) {

		OnMouseUp(new MouseEventArgs(_button, 0, 0, 0, 0));

		// A double click already raised its own event, so no click follows it.
		if (!doubleClick)
			OnClick(EventArgs.Empty);
		// For example, a down with 1 click then an up raises Click; a down with 2 clicks raises
		// DoubleClick, and the next up raises only MouseUp before clearing the flag.
		doubleClick = false;
	}

	public void WmTaskbarCreated(Message m) {
		// added is cleared before the refresh, so set_Text skips its refresh until added is set
		// again.
		added = false;
		UpdateIcon(visible);
	}

	public void WndProc(Message msg) {

		int ID = msg.get_Msg();

		switch (ID) {

		case 0x0111: // WM_COMMAND:
			return;

		case 0x0800: // tray icon callback message, mouse message in LParam
			// The inner switch tests the mouse message taken from LParam, not the outer message
			// id.
			ID = IntPtr.op_Explicit_Int32(msg.get_LParam());
			switch (ID) {
			case 0x0201: // WM_LBUTTONDOWN
				// Down, double-click and up for one button all pass the same MouseButtons value.
				WmMouseDown(msg, new MouseButtons(0x00100000L), 1);
				break;
			case 0x0203: // WM_LBUTTONDBLCLK:
				WmMouseDown(msg, new MouseButtons(0x00100000L), 2);
				break;
			case 0x0202: // WM_LBUTTONUP:
				WmMouseUp(msg, new MouseButtons(0x00100000L));
				break;
			case 0x0204: // WM_RBUTTONDOWN:
				WmMouseDown(msg, new MouseButtons(0x00200000L), 1);
				break;
			case 0x0206: // WM_RBUTTONDBLCLK:
				WmMouseDown(msg, new MouseButtons(0x00200000L), 2);
				break;
			case 0x0205: // WM_RBUTTONUP:
				// The context menu is shown before MouseUp and Click are raised, and only when one
				// is set.
				if (contextMenu != null)
                    ShowContextMenu();
				WmMouseUp(msg, new MouseButtons(0x00200000L));
				break;
			case 0x0207: // WM_MBUTTONDOWN:
				WmMouseDown(msg, new MouseButtons(0x00400000L), 1);
				break;
			case 0x0208: // WM_MBUTTONUP:
				WmMouseUp(msg, new MouseButtons(0x00400000L));
				break;
			case 0x0209: // WM_MBUTTONDBLCLK:
				WmMouseDown(msg, new MouseButtons(0x00400000L), 2);
				break;
			// A move carries no button or count of its own; WmMouseMove reads them elsewhere.
			case 0x0200: // WM_MOUSEMOVE
				WmMouseMove(msg);
				// Inner messages with no case fall through without raising anything, and outer
				// messages other than the two cases are ignored as well.
				break;
			}
		}
	}
}
