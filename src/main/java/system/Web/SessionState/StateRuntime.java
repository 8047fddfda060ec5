package system.Web.SessionState;

import system.IntPtr;
import system.Objectpeer;

/**
 *Provides an internal implementation for the StateServer mode of session-state
 *storage.
 */
public class StateRuntime extends Objectpeer {
    public static final String AN_iNET = "system.web";

     public final void StopProcessing()  {
    }

    /**
     * Returns at once without reading any argument.
     */
    public final void ProcessRequest(IntPtr tracker , int verb , String uri , int exclusive , int timeout , int lockCookieExists , int lockCookie , int contentLength , IntPtr content)  {
    }
}
