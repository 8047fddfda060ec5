/*
 * A value type for a window message holding a handle, a message number, two parameters and a
 * result. Create fills the first four fields and sets the result to IntPtr.Zero. Equals compares
 * all five fields, and ToString delegates to MessageDecoder.
 */
package system.Windows.Forms;

import system.IntPtr;
import system.Runtime.InteropServices.Marshal;
import system.Type;
import system.ValueType;

import utils.sysinfo;

public class Message
    extends ValueType
{

    public IntPtr get_HWnd()
    {
        return hWnd;
    }

    public void set_HWnd(IntPtr value)
    {
        hWnd = value;
    }

    public int get_Msg()
    {
        return msg;
    }

    public void set_Msg(int value)
    {
        msg = value;
    }

    public IntPtr get_WParam()
    {
        return wparam;
    }

    public void set_WParam(IntPtr value)
    {
        wparam = value;
    }

    public IntPtr get_LParam()
    {
        return lparam;
    }

    public void set_LParam(IntPtr value)
    {
        lparam = value;
    }

    public IntPtr get_Result()
    {
        return result;
    }

    public void set_Result(IntPtr value)
    {
        result = value;
    }

    /**
     * Reads the structure of the given type that lparam points to, using Marshal.PtrToStructure.
     */
    public Object GetLParam(Type cls)
    {
        return Marshal.PtrToStructure(lparam, cls);
    }

    public static Message Create(IntPtr hWnd, int msg, IntPtr wparam, IntPtr lparam)
    {

        Message message = new Message();
        message= new Message();
        message.hWnd = hWnd;
        message.msg = msg;
        message.wparam = wparam;
        message.lparam = lparam;
        message.result = IntPtr.Zero;
        return message;
    }

    /**
     * A null argument or one that is not a Message returns false. Otherwise the argument is
     * unboxed and equal only when the handle, message number, both parameters and the result all
     * match.
     */
    public boolean Equals(Object o)
    {
        Message message = new Message();
        message = (o instanceof Message ? (Message) o:null);
        if(message == null)return false;
        message = (Message)sysinfo.unbox("system.Windows.Forms.Message", o);
        if((IntPtr.op_Equality_Boolean(hWnd, message.hWnd) && msg == message.msg) && IntPtr.op_Equality_Boolean(wparam, message.wparam) && IntPtr.op_Equality_Boolean(lparam, message.lparam))
            return IntPtr.op_Equality_Boolean(result, message.result);
        else
            return false;
    }

    /**
     * Mixes only the handle and the message number, for example handle 1 and msg 3 give 16 | 3 =
     * 19. Messages that are equal always share these fields, so they hash alike.
     */
    public int GetHashCode()
    {
        return IntPtr.op_Explicit_Int32(hWnd) << 4 | msg;
    }

    public String ToString()
    {
        return MessageDecoder.ToString(this);
    }

    public static final String AN_iNET = "system.windows.forms";
    public IntPtr hWnd;
    public int msg;
    public IntPtr wparam;
    public IntPtr lparam;
    public IntPtr result;


}
