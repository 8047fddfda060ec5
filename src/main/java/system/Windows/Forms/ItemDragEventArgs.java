package system.Windows.Forms;

import system.EventArgs;

public class ItemDragEventArgs extends EventArgs {
	public static final String AN_iNET = "system.windows.forms";
	// @cmember Mouse button
	private MouseButtons _button;

	// @cmember Object to drag
	private Object _item;

	// @cmember Default constructor
	public ItemDragEventArgs() {

	}

	// @cdoc Constructor for drag drop starting.
	// params(button to be pressed)
	public ItemDragEventArgs(MouseButtons button) {
		// The item stays null with this constructor, and get_Item returns null.
		_button = button;
	}

	// @cdoc Constructor for drag drop starting (item).
	// params(button to be pressed, item to be dropped)
	public ItemDragEventArgs(MouseButtons button, Object item) {
		_button = button;
		_item = item;

	}

	// @cdoc Return the button pressed.
	// returns(MouseButtons)
	public MouseButtons get_Button() {
		return _button;
	}

	// @cdoc Return the item to be dragged.
	// returns(Object)
	public Object get_Item() {
		return _item;
	}
}
