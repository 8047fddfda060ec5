package system.Windows.Forms;

import java.awt.event.KeyEvent;

import system.EventArgs;

/**
 * Provides data for the KeyDown and KeyUp events.
 */
public class KeyEventArgs extends EventArgs
{
public static final String AN_iNET = "system.windows.forms";
	private KeyEvent keyevent;
	/**
	 * keyevent must be non-null because getKeysForKeyEvent reads its character. Field initializers
	 * such as keyCode = null and keyValue = -1 run before this body, so the values set here are
	 * kept.
	 */
	protected KeyEventArgs(KeyEvent keyevent)
	{
		this.keyevent = keyevent;
		this.m_keyData = this.getKeysForKeyEvent(keyevent);
	}

	/**
	 * KeyData for key.
	 */
	private Keys m_keyData;
	/**
	 * A value indicating whether to set this as handled.
	 */
	private boolean m_handled;

	/**
	 * Used to instantiate the class.
	 * 
	 * @param keyData
	 *            the keyData for the key in the Keys
	 *            enumeration.
	 */

	public KeyEventArgs(Keys keyData)
	{
		// No KeyEvent is kept, so every getter decodes keyData: the low 16 bits hold the key code
		// and the high 16 bits hold modifier flags. keyData must be non-null for those getters.
		m_keyData = keyData;
	}

	/**
	 * A value indicating whether the ALT key was pushed.
	 * 
	 * @return true if the ALT key was pushed; otherwise,
	 *         false.
	 */
	private boolean isAlt = false;

	public boolean get_Alt()
	{
		// When a KeyEvent is present, its modifiers decide the result and keyData is not read.
		if (keyevent != null)
		{

			if ((keyevent.getModifiers() & KeyEvent.ALT_MASK) == KeyEvent.ALT_MASK)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		// Example: a value__ of 0x00040041 has this bit set, so the result is true.
		return ((m_keyData.value__ & 0x00040000) != 0);
	}

	/**
	 * A value indicating whether the CTRL key was pressed.
	 * 
	 * @return true if the CTRL key was pressed;
	 *         otherwise, false.
	 */
	private boolean isControl = false;

	public boolean get_Control()
	{
		if (keyevent != null)
		{

			if ((keyevent.getModifiers() & KeyEvent.CTRL_MASK) == KeyEvent.CTRL_MASK)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		// Example: 0x00020041 has this bit set, while 0x00040041 does not.
		return ((m_keyData.value__ & 0x00020000) != 0);
	}

	/**
	 * A value indicating whether the key event was handled.
	 * 
	 * @return true if the key event was handled;
	 *         otherwise, false.
	 */

	public boolean get_Handled()
	{
		return m_handled;
	}

	/**
	 * A value indicating whether the key event was handled.
	 * 
	 * @param value
	 *            set to true to indicate this was handled;
	 *            otherwise, false.
	 */
	public void set_Handled(boolean value)
	{
		m_handled = value;
	}

	/**
	 * The keyboard code for this event.
	 * 
	 * @return The Keys code for this event.
	 */
	private Keys keyCode = null;

	public Keys get_KeyCode()
	{
		// With a KeyEvent this is the result cached by getKeysForKeyEvent, which is null when the
		// character had no mapping.
		if (keyevent != null) { return keyCode; }
		// Example: 0x00020041 & 0xFFFF gives 0x41, which drops the modifier bits.
		return new Keys(m_keyData.value__ & 0x0000FFFF);
	}

	/**
	 * The KeyData value.
	 * 
	 * @return The KeyData value.
	 */

	public Keys get_KeyData()
	{
		return m_keyData;
	}

	/**
	 * The KeyCode for this event.
	 * 
	 * @return Integer representing the Keys KeyCode for
	 *         this event.
	 */
	private int keyValue = -1;

	public int get_KeyValue()
	{
		// -1 when the character had no mapping, because the field initializer is never
		// overwritten.
		if (keyevent != null) { return keyValue; }
		return ((int) (m_keyData.value__ & 0x0000FFFF));
	}

	/**
	 * The modifier key for the event.
	 * 
	 * @return The Keys for this event.
	 */
	public Keys get_Modifiers()
	{
		if (keyevent != null)
		{
			// The AWT modifier bits are wrapped as they are, not moved into the upper 16 bits that
			// the keyData path uses.
			return new Keys(keyevent.getModifiers());
		}
		// Example: 0x00060041 & 0xFFFF0000 gives 0x00060000.
		return new Keys(m_keyData.value__ & 0xFFFF0000);
	}

	/**
	 * The SHIFT key for the event.
	 * 
	 * @return If the SHIFT key was pushed, then true is
	 *         returned; otherwise, false.
	 */
	private boolean IsShift = false;

	public boolean get_Shift()
	{
		if (keyevent != null)
		{

			if ((keyevent.getModifiers() & KeyEvent.SHIFT_MASK) == KeyEvent.SHIFT_MASK) { return true; }
			return false;
		}
		return ((m_keyData.value__ & 0x00010000) != 0);
	}

	/**
	 * Maps the typed character, not the AWT key code. Keys that produce no character, or a
	 * character not listed here, return null and leave keyCode null and keyValue at -1. Each match
	 * sets keyValue and keyCode as a side effect.
	 */
	private Keys getKeysForKeyEvent(KeyEvent event)
	{
		char c = event.getKeyChar();
		Character chara = null;
		// Upper-casing letters makes 'a' and 'A' give the same Keys value.
		if (Character.isLetter(c))
		{
			c = Character.toUpperCase(c);
		}
		// Digits are matched by character, so a shifted digit key that produces a non-digit
		// character falls through.
		if (c == '0')
		{
			keyValue = (int) Keys.D0.value__;
			keyCode = Keys.D0;
			return Keys.D0;
		}
		if (c == '1')
		{
			keyValue = (int) Keys.D1.value__;
			keyCode = Keys.D1;
			return Keys.D1;
		}
		if (c == '2')
		{
			keyValue = (int) Keys.D2.value__;
			keyCode = Keys.D2;
			return Keys.D2;
		}
		if (c == '3')
		{
			keyValue = (int) Keys.D3.value__;
			keyCode = Keys.D3;
			return Keys.D3;
		}
		if (c == '4')
		{
			keyValue = (int) Keys.D4.value__;
			keyCode = Keys.D4;
			return Keys.D4;
		}
		if (c == '5')
		{
			keyValue = (int) Keys.D5.value__;
			keyCode = Keys.D5;
			return Keys.D5;
		}
		if (c == '6')
		{
			keyValue = (int) Keys.D6.value__;
			keyCode = Keys.D6;
			return Keys.D6;
		}
		if (c == '7')
		{
			keyValue = (int) Keys.D7.value__;
			keyCode = Keys.D7;
			return Keys.D7;
		}
		if (c == '8')
		{
			keyValue = (int) Keys.D8.value__;
			keyCode = Keys.D8;
			return Keys.D8;
		}
		if (c == '9')
		{
			keyValue = (int) Keys.D9.value__;
			keyCode = Keys.D9;
			return Keys.D9;
		}
		if (c == 'A')
		{

			keyValue = (int) Keys.A.value__;
			keyCode = Keys.A;
			return Keys.A;
		}
		if (c == 'B')
		{
			keyValue = (int) Keys.B.value__;
			keyCode = Keys.B;
			return Keys.B;
		}
		if (c == 'C')
		{
			keyValue = (int) Keys.C.value__;
			keyCode = Keys.C;
			return Keys.C;
		}
		if (c == 'D')
		{
			keyValue = (int) Keys.D.value__;
			keyCode = Keys.D;
			return Keys.D;
		}
		if (c == 'E')
		{
			keyValue = (int) Keys.E.value__;
			keyCode = Keys.E;
			return Keys.E;
		}
		if (c == 'F')
		{
			keyValue = (int) Keys.F.value__;
			keyCode = Keys.F;
			return Keys.F;
		}
		if (c == 'G')
		{
			keyValue = (int) Keys.G.value__;
			keyCode = Keys.G;
			return Keys.G;
		}
		if (c == 'H')
		{
			keyValue = (int) Keys.H.value__;
			keyCode = Keys.H;
			return Keys.H;
		}
		if (c == 'I')
		{
			keyValue = (int) Keys.I.value__;
			keyCode = Keys.I;
			return Keys.I;
		}
		if (c == 'J')
		{
			keyValue = (int) Keys.J.value__;
			keyCode = Keys.J;
			return Keys.J;
		}
		if (c == 'K')
		{
			keyValue = (int) Keys.K.value__;
			keyCode = Keys.K;
			return Keys.K;
		}
		if (c == 'L')
		{
			keyValue = (int) Keys.L.value__;
			keyCode = Keys.L;
			return Keys.L;
		}
		if (c == 'M')
		{
			keyValue = (int) Keys.M.value__;
			keyCode = Keys.M;
			return Keys.M;
		}
		if (c == 'N')
		{
			keyValue = (int) Keys.N.value__;
			keyCode = Keys.N;
			return Keys.N;
		}
		if (c == 'O')
		{
			keyValue = (int) Keys.O.value__;
			keyCode = Keys.O;
			return Keys.O;
		}
		if (c == 'P')
		{
			keyValue = (int) Keys.P.value__;
			keyCode = Keys.P;
			return Keys.P;
		}
		if (c == 'Q')
		{
			keyValue = (int) Keys.Q.value__;
			keyCode = Keys.Q;
			return Keys.Q;
		}
		if (c == 'R')
		{
			keyValue = (int) Keys.R.value__;
			keyCode = Keys.R;
			return Keys.R;
		}
		if (c == 'S')
		{
			keyValue = (int) Keys.S.value__;
			keyCode = Keys.S;
			return Keys.S;
		}
		if (c == 'T')
		{
			keyValue = (int) Keys.T.value__;
			keyCode = Keys.T;
			return Keys.T;
		}
		if (c == 'U')
		{
			keyValue = (int) Keys.U.value__;
			keyCode = Keys.U;
			return Keys.U;
		}
		if (c == 'V')
		{
			keyValue = (int) Keys.V.value__;
			keyCode = Keys.V;
			return Keys.V;
		}
		if (c == 'W')
		{
			keyValue = (int) Keys.W.value__;
			keyCode = Keys.W;
			return Keys.W;
		}
		if (c == 'X')
		{
			keyValue = (int) Keys.X.value__;
			keyCode = Keys.X;
			return Keys.X;
		}
		if (c == 'Y')
		{
			keyValue = (int) Keys.Y.value__;
			keyCode = Keys.Y;
			return Keys.Y;
		}
		if (c == 'Z')
		{
			keyValue = (int) Keys.Z.value__;
			keyCode = Keys.Z;
			return Keys.Z;
		}
		if (c == 'p')
		{
			keyValue = (int) Keys.F1.value__;
			keyCode = Keys.F1;
			return Keys.F1;
		}
		if (c == 'q')
		{
			keyValue = (int) Keys.F2.value__;
			keyCode = Keys.F2;
			return Keys.F2;
		}
		if (c == 'r')
		{
			keyValue = (int) Keys.F3.value__;
			keyCode = Keys.F3;
			return Keys.F3;
		}
		if (c == 's')
		{
			keyValue = (int) Keys.F4.value__;
			keyCode = Keys.F4;
			return Keys.F4;
		}
		if (c == 't')
		{
			keyValue = (int) Keys.F5.value__;
			keyCode = Keys.F5;
			return Keys.F5;
		}
		if (c == 'u')
		{
			keyValue = (int) Keys.F6.value__;
			keyCode = Keys.F6;
			return Keys.F6;
		}
		if (c == 'v')
		{
			keyValue = (int) Keys.F7.value__;
			keyCode = Keys.F7;
			return Keys.F7;
		}
		if (c == 'w')
		{
			keyValue = (int) Keys.F8.value__;
			keyCode = Keys.F8;
			return Keys.F8;
		}
		if (c == 'x')
		{
			keyValue = (int) Keys.F9.value__;
			keyCode = Keys.F9;
			return Keys.F9;
		}
		if (c == 'y')
		{
			keyValue = (int) Keys.F10.value__;
			keyCode = Keys.F10;
			return Keys.F10;
		}
		if (c == 'z')
		{
			keyValue = (int) Keys.F11.value__;
			keyCode = Keys.F11;
			return Keys.F11;
		}
		if (c == '\u007B')
		{
			keyValue = (int) Keys.F12.value__;
			keyCode = Keys.F12;
			return Keys.F12;
		}
		if (c == '\uF000')//VK_F13
		{
			keyValue = (int) Keys.F13.value__;
			keyCode = Keys.F13;
			return Keys.F13;
		}
		if (c == '\uF001')//VK_F14
		{
			keyValue = (int) Keys.F14.value__;
			keyCode = Keys.F14;
			return Keys.F14;
		}
		if (c == '\uF002')//VK_F15
		{
			keyValue = (int) Keys.F15.value__;
			keyCode = Keys.F15;
			return Keys.F15;
		}
		if (c == '\uF003')//VK_F16
		{
			keyValue = (int) Keys.F16.value__;
			keyCode = Keys.F16;
			return Keys.F16;
		}
		if (c == '\uF004')//VK_F17
		{
			keyValue = (int) Keys.F17.value__;
			keyCode = Keys.F17;
			return Keys.F17;
		}
		if (c == '\uF005')//VK_F18
		{
			keyValue = (int) Keys.F18.value__;
			keyCode = Keys.F18;
			return Keys.F18;
		}
		if (c == '\uF006')//VK_F19
		{
			keyValue = (int) Keys.F19.value__;
			keyCode = Keys.F19;
			return Keys.F19;
		}
		if (c == '\uF007')//VK_F20
		{
			keyValue = (int) Keys.F20.value__;
			keyCode = Keys.F20;
			return Keys.F20;
		}
		if (c == '\uF008')//VK_F21
		{
			keyValue = (int) Keys.F21.value__;
			keyCode = Keys.F21;
			return Keys.F21;
		}
		if (c == '\uF009')//VK_F22
		{
			keyValue = (int) Keys.F22.value__;
			keyCode = Keys.F22;
			return Keys.F22;
		}
		if (c == '\uF00A')//VK_F23
		{
			keyValue = (int) Keys.F23.value__;
			keyCode = Keys.F23;
			return Keys.F23;
		}
		if (c == '\uF00B')//VK_F24
		{
			keyValue = (int) Keys.F24.value__;
			keyCode = Keys.F24;
			return Keys.F24;
		}
		// With no mapping, m_keyData is null, so get_KeyData and get_KeyCode both return null.
		return null;
	}
}
