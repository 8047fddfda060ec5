/*
 * Declares the native entry points for logging in, creating objects, calling methods and
 * properties, and releasing objects. The static initializer loads the j2cserver library when the
 * class is initialized, which happens before any of these methods can be called.
 */
package Caldetra.comm;

import Caldetra.util.SysInfo;

import java.util.Vector;

public class NativeClz {
  public static native boolean initialize(boolean isLocal);
  public static native void uninitialize();
  public static native long getObject(int owner, String programID);
  public static native Object invokeMethod(long comIface, int dispID,
          short[] retTypes, Object[] params, short flag);
  public static native Object getProperty(long comIface, int dispID,
          short[] paramTypes, Object[] params, short flag);
  public static native boolean setProperty(long comIface, int dispID,
          short type, Object param);
  public static native void destroyObjects(int ownerID);
  public static native int verify(String name, String passwd);
  public static synchronized native int getLastError();
  public static native Vector skipAll(long user);
  public static native void notifySCM();
  public static native void waitSCM();

  static {
    // Runs at class initialization, so the library is bound before the first native call links.
    SysInfo.loadDLL("j2cserver");
  }
}
