/*
 * Typed multicast delegate whose target takes a sender and a FileSystemEventArgs. Invoke packs
 * both into an array for DynamicInvoke. BeginInvoke looks up Invoke reflectively and hands it,
 * with all four arguments, to DelegateHelper, and EndInvoke completes the returned result.
 */
package system.IO;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;
import system.Type;

public final class FileSystemEventHandler
  extends MulticastDelegate
{

	
  public FileSystemEventHandler()
  {
  }

  public FileSystemEventHandler(Object target,MethodInfo method)
  {
    super(target,method);
  }

  public FileSystemEventHandler(Object target,String method,Type[] params)
  {
    super(target,method,params);
  }

  public IAsyncResult BeginInvoke(Object sender,FileSystemEventArgs e,AsyncCallback callback,Object object)
  {
    Object[] params={sender,e,callback,object};
    // The two Class objects are resolved once and cached in static fields, so later calls skip
    // Class.forName; the array matches Invoke's signature, not BeginInvoke's.
    Class[] paramTypes={(objectClass==null)?(objectClass=classForName("java.lang.Object")):objectClass,(fileSystemEventArgsClass==null)?(fileSystemEventArgsClass=classForName("system.IO.FileSystemEventArgs")):fileSystemEventArgsClass};
    MethodInfo mi=MethodInfo.GetMethodInfo(this,"Invoke",paramTypes);
    return DelegateHelper.BeginInvoke(this,mi,params);
  }

  public void EndInvoke(IAsyncResult result)
  {
    DelegateHelper.EndInvoke(this,result);
  }

  public void Invoke(Object sender,FileSystemEventArgs e)
  {
    Object[] params={sender,e};
    super.DynamicInvoke(params);
  }

  /**
   * A missing class becomes an unchecked NoClassDefFoundError that keeps the original message.
   */
  static Class classForName(String className)
  {
    try{
      return Class.forName(className);
    }catch (ClassNotFoundException e){
      throw new NoClassDefFoundError(e.getMessage());
    }
  }

  static Class objectClass;

  static Class fileSystemEventArgsClass;

  public static final String AN_iNET="system";

}
