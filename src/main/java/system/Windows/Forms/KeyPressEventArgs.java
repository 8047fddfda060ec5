package system.Windows.Forms;

import java.awt.event.KeyEvent;

import system.EventArgs;

/**
 * Provides data for the KeyPress event.
 */
public class KeyPressEventArgs extends EventArgs
{
public static final String AN_iNET = "system.windows.forms";
	private char keyChar;
	private KeyEvent keyevent;
	public KeyPressEventArgs(KeyEvent keyevent)
	{
		this.keyevent = keyevent;
		// keyevent must be non-null. The character is captured once here and not reread from the
		// event.
		this.keyChar = keyevent.getKeyChar();
	}

	private boolean handled;

	public KeyPressEventArgs(char keyChar)
	{
		this.keyChar = keyChar;
	}

	/**
	 * gets the char of the keyChar.
	 * 
	 * @return Returns the Character of the KeyPressEvent.
	 */
	public char get_KeyChar()
	{
		if (keyChar == '\n')
		{
			// AWT reports Enter as '\n'. It is rewritten to '\r' and stored, so this call and
			// every later one return '\r'.
			keyChar = '\r';// for enter key
		}
		return keyChar;

	}

	/**
	 * gets the logic of handled
	 * 
	 * @return Returns true if KeyHandled ow false ...
	 */
	public boolean get_Handled()
	{
		return handled;
	}

	/**
	 * gets sets the logic of handled
	 * 
	 * @param value
	 *            of the Sets the new value for handled(true or false)
	 */
	public void set_Handled(boolean value)
	{
		handled = value;
	}
}
