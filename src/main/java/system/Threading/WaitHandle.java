/*
 * Abstract wait handle whose static WaitAll and WaitAny poll the handles one at a time, in array
 * order, through each handle's own WaitOne. The base WaitOne overloads return false, so results
 * depend on subclasses that override them. Handle is a plain field with a getter and setter.
 */
package system.Threading;

import system.IDisposable;
import system.IntPtr;
import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;
import system.TimeSpan;

public abstract class WaitHandle extends MarshalByRefObject implements IDisposable {public static  final String AN_iNET = "mscorlib";
    private IntPtr Handle;
    /**
     * Returned by WaitAny when no handle's WaitOne returns true; its value is 258.
     */
    public static int WaitTimeout = 0x102;
    protected static IntPtr InvalidHandle;

    public IntPtr get_Handle()
    {
        return Handle;
    }
    public void set_Handle(IntPtr p)
    {
        Handle = p;
    }


    public WaitHandle() {
    }

    public WaitHandle(TransparentProxy rp)
    {
        super(rp);
    }

    public boolean WaitOne() {
        return false;
    }

    public boolean WaitOne(int millisecondsTimeout, boolean exitContext) 
    {
        return false;
    }

    public boolean WaitOne(TimeSpan timeout, boolean exitContext) {
        return false;
    }

    public static boolean WaitAll(WaitHandle[] waitHandles) 
    {
        // Stops at the first handle whose WaitOne returns false; an empty array yields true.
        for (int i = 0; i < waitHandles.length; i++) {
            if (!waitHandles[i].WaitOne()) {
                return false;
            }
        }
        return true;
    }

    public static boolean WaitAll(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) 
    {
        // Each handle gets the full timeout in turn, so if each waits it out, three handles at 100
        // ms take 300 ms in total.
        for (int i = 0; i < waitHandles.length; i++) {
            if (!waitHandles[i].WaitOne(millisecondsTimeout, exitContext))
                return false;
        }
        return true;

    }

    public static boolean WaitAll(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) 
    {
        for (int i = 0; i < waitHandles.length; i++) {
            if (!waitHandles[i].WaitOne(timeout, exitContext))
                return false;
        }
        return true;
    }

    public static int WaitAny(WaitHandle[] waitHandles) {
        // Returns the lowest index whose WaitOne returns true, without trying later handles; an
        // empty array gives WaitTimeout.
        for (int i = 0; i < waitHandles.length; i++) {
            if (waitHandles[i].WaitOne())
                return i;
        }
        return WaitTimeout;
    }

    public static int WaitAny(WaitHandle[] waitHandles, int millisecondsTimeout, boolean exitContext) 
    {
        for (int i = 0; i < waitHandles.length; i++) {
            if (waitHandles[i].WaitOne(millisecondsTimeout, exitContext))
                return i;
        }
        return WaitTimeout;
    }

    public static int WaitAny(WaitHandle[] waitHandles, TimeSpan timeout, boolean exitContext) {
        for (int i = 0; i < waitHandles.length; i++) {
            if (waitHandles[i].WaitOne(timeout, exitContext))
                return i;
        }
        return WaitTimeout;
    }

    public void Close() {
    }

    public void Dispose_IDisposable() {
    }
}
