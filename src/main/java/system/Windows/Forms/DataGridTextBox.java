/*
 * Text box used for editing grid cells, which keeps a reference to its owning grid and an
 * edit-or-navigate flag; key-press, mouse-wheel and window-procedure handling go straight to the
 * base text box.
 */
package system.Windows.Forms;

import system.Runtime.Remoting.Proxies.TransparentProxy;

public class DataGridTextBox extends TextBox {
	public static final String AN_iNET = "system.windows.forms";

	public DataGridTextBox()
	{
	}

	public DataGridTextBox(TransparentProxy rp)
	{
		super(rp);
	}

	/**
	 * Starts true.
	 */
	protected boolean isInEditOrNavigateMode = true;
	protected DataGrid dataGrid = null;

	public boolean get_IsInEditOrNavigateMode() {
	  return isInEditOrNavigateMode;
	}

	/**
	 * Turning the mode on also selects all of the current text, while turning it off only clears
	 * the flag.
	 */
	public void set_IsInEditOrNavigateMode(boolean value) {
	  isInEditOrNavigateMode = value;
	  if (value == false) {
		return;
	  }

	  SelectAll();
	}

	public void SetDataGrid(DataGrid parentGrid) {
	  dataGrid = parentGrid;
	}

	protected void OnKeyPress(KeyPressEventArgs e) {
		super.OnKeyPress(e);
	}

	protected void OnMouseWheel(MouseEventArgs e) {
		super.OnMouseWheel(e);
	}

	/**
	 * Returns false for every message without examining it.
	 */
	protected boolean ProcessKeyMessage( Message m)
	{
	   return false;
	}

	protected void WndProc( Message m)
	{
		super.WndProc(m);
	}

}
