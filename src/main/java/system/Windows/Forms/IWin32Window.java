package system.Windows.Forms;

import system.IntPtr;

/**
 * Provides an interface to wrap Win32 window handles. This interface allows
 * classes to indicate that they are wrappers for a Win32 window handle.
 */
public interface IWin32Window {
    public final static String AN_iNET = "system.windows.forms";

    /**
     * The handle comes back wrapped in IntPtr.
     */
    public IntPtr get_Handle_IWin32Window();

}
