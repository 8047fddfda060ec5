/*
 * Delegate that stores a target object and a reflected method, and on Invoke calls that method
 * with the sender and event data. BeginInvoke returns null and EndInvoke does nothing, so only
 * synchronous invocation has an effect.
 */
package system.Data.OleDb;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class OleDbInfoMessageEventHandler extends MulticastDelegate {

    Object obj;MethodInfo _MI;//Method 
    public final static String AN_iNET = "system.data";
        
  public OleDbInfoMessageEventHandler() {
   
  } 
  public OleDbInfoMessageEventHandler(Object sender, OleDbInfoMessageEventArgs e) {
            if (_MI != null) Invoke(sender, e);
        }
  public OleDbInfoMessageEventHandler(Object o,MethodInfo mi) {
   obj=o;
   _MI=mi;
  }
  
  /**
   * Needs the (Object, MethodInfo) constructor first, since the no-argument one leaves _MI null.
   */
  public void Invoke(Object sender, OleDbInfoMessageEventArgs e) {
      Object[] params={sender,e};
     // The target method receives exactly two arguments, sender then e.
     _MI.Invoke(obj,params);
  }
  
  public IAsyncResult BeginInvoke(Object sender, OleDbInfoMessageEventArgs e,AsyncCallback callback, Object obj) {
    return null;
  }

  public void EndInvoke(IAsyncResult result) {
  
  }

    public String toString() {
        return "system.Data.OleDb.OleDbInfoMessageEventHandler";
    }
}
