/*
 * Plain holder of frame, method, delegate and signature pointers plus flags. Every field is public
 * and filled by callers.
 */
package system.Runtime.Remoting.Proxies;

import system.Objectpeer;
import system.IntPtr;

/** The frame data of a call that a message is built from. */
public class MessageData extends Objectpeer
{
    public static final String AN_iNET = "mscorlib";

    public IntPtr pFrame;
    public IntPtr pMethodDesc;
    public IntPtr pDelegateMD;
    public IntPtr pSig;
    public int iFlags;
}
