/*
 * Delegate type for handlers that take a sender and UnreferencedObjectEventArgs. Invoke packs both
 * into an array and calls the inherited DynamicInvoke. BeginInvoke finds this class's own Invoke
 * method by reflection and passes it to DelegateHelper with the arguments, callback and state
 * object. EndInvoke hands the resulting IAsyncResult back to DelegateHelper to complete the call.
 */
package system.Xml.Serialization;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class UnreferencedObjectEventHandler extends MulticastDelegate {
  public static final String AN_iNET = "system.xml";

  public void Invoke(Object sender, UnreferencedObjectEventArgs e) {
    Object args[] = {sender, e};
    DynamicInvoke(args);
  }

  public IAsyncResult BeginInvoke(Object sender, UnreferencedObjectEventArgs e, AsyncCallback callback, Object object) {
    Object args[] = {sender, e, callback, object};
    Method method = null;
    try {
      // The parameter Class objects are loaded on first use and kept in the static fields, so
      // later calls skip Class.forName.
      method = this.getClass().getMethod(
              "Invoke",
              objectClass == null ? objectClass = classForName("java.lang.Object") : objectClass,
              unreferencedObjectEventArgsClass == null ? unreferencedObjectEventArgsClass = classForName("system.Xml.Serialization.UnreferencedObjectEventArgs") : unreferencedObjectEventArgsClass
      );
    } catch (Exception ex) {}
    return DelegateHelper.BeginInvoke(this, new MethodInfo(method), args);
  }

  public void EndInvoke(IAsyncResult result) {
    DelegateHelper.EndInvoke(this, result);
  }

  public UnreferencedObjectEventHandler(Object argObject, MethodInfo mtd) {super(argObject, mtd);}

  static Class objectClass;
  static Class unreferencedObjectEventArgsClass;

  /**
   * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so the
   * caching expressions in BeginInvoke can call this inline.
   */
  static Class classForName(String className) {
    try {
      return Class.forName(className);
    } catch (ClassNotFoundException ex) {
      throw new NoClassDefFoundError(ex.getMessage());
    }
  }

}
