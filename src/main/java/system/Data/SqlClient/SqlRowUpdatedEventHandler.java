/*
 * Delegate type for handlers of finished SqlClient row updates: a handler is bound to a target
 * object and MethodInfo through the MulticastDelegate constructor, and Invoke passes the sender
 * and event args on through DynamicInvoke.
 */
package system.Data.SqlClient;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class SqlRowUpdatedEventHandler extends  MulticastDelegate{
    Object obj;
    MethodInfo _MI;
    public static final String AN_iNET = "system.data";

     public SqlRowUpdatedEventHandler( ){

     }

     public SqlRowUpdatedEventHandler (Object object , MethodInfo methodInfo){
         super (object, methodInfo);

     }

     /**
      * The handler built this way has no method of its own set, so there is nothing to call.
      */
     public SqlRowUpdatedEventHandler(Object sender,SqlRowUpdatedEventArgs e){

        if (_method != null) this.Invoke(sender, e);


    }

     /**
      * Sender and args are packed in that order, matching a handler method that takes (Object,
      * SqlRowUpdatedEventArgs).
      */
     public void Invoke (Object sender ,SqlRowUpdatedEventArgs e){

         Object [] params = {sender , e};
         super.DynamicInvoke(params );
     }

     public IAsyncResult BeginInvoke(Object sender ,SqlRowUpdatedEventArgs e,AsyncCallback cb,Object Object)
     {
          return null;
     }

     public void EndInvoke(IAsyncResult result){


     }




}
