/*
 * Delegate whose target returns a Module. Invoke packs the sender and event arguments into an
 * array and passes it to DynamicInvoke.
 */
package system.Reflection;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.ResolveEventArgs;
import system.Type;

public final class ModuleResolveEventHandler extends MulticastDelegate
{
public static final String AN_iNET = "mscorlib";

  //mscorlib-methods
  public  ModuleResolveEventHandler(){}

  public  ModuleResolveEventHandler(Object target, system.Reflection.MethodInfo method)
  {
    super( target, method );
  }

  public  ModuleResolveEventHandler(Object target, String method, Type[] params)
  {
    super( target, method, params );
  }

  // asynchronous invocation is not supported
  public   IAsyncResult BeginInvoke(
          Object sender,
          ResolveEventArgs e,
          AsyncCallback callback,
          Object userObject)
  {Object[] params={sender,e,callback,userObject};
    return null;
  }

  public  Module EndInvoke(IAsyncResult result)
  {
    // Handling of the result is left to DelegateHelper, and the value is cast to Module.
    return (Module)DelegateHelper.EndInvoke(this, result);
  }

  public  Module Invoke(Object sender, ResolveEventArgs e)
  {
        Object[] params={sender,e};
        // The cast throws ClassCastException if the target returns something that is neither a
        // Module nor null.
        return (Module)super.DynamicInvoke(params);
  }

}
