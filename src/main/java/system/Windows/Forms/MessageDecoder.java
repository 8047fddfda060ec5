/*
 * Joins the message's id and its four pointer values into one line of text.
 */
package system.Windows.Forms;

import system.IntPtr;

/**
 * Writes a window message as text: its id, handle, parameters and result, in hexadecimal.
 */
final class MessageDecoder
{
	static String ToString(Message message)
	{
		return "msg=0x" + Integer.toHexString(message.get_Msg())
			+ " hwnd=0x" + hex(message.get_HWnd())
			+ " wparam=0x" + hex(message.get_WParam())
			+ " lparam=0x" + hex(message.get_LParam())
			+ " result=0x" + hex(message.get_Result());
	}

	private static String hex(IntPtr value)
	{
		// A null pointer prints as "0", the same as a zero pointer would.
		return value == null ? "0" : Long.toHexString(value.ToInt64());
	}
}
