/*
 * Delegate type for handlers of pending SqlClient row updates. Invoke calls the bound method
 * synchronously through DynamicInvoke. BeginInvoke and EndInvoke route the same call through
 * DelegateHelper, naming Invoke by its string name.
 */
package system.Data.SqlClient;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class SqlRowUpdatingEventHandler extends  MulticastDelegate{
         MethodInfo _MI;
         public static final String AN_iNET = "system.data";

         public SqlRowUpdatingEventHandler (){


         }

          public SqlRowUpdatingEventHandler (Object object , MethodInfo methodInfo){
             super (object, methodInfo);


         }

         /**
          * The handler built this way has no method of its own set, so there is nothing to call.
          */
         public SqlRowUpdatingEventHandler(Object sender, SqlRowUpdatingEventArgs e){
           if (_method != null) this.Invoke ( sender,  e);


        }

         /**
          * Sender and args are passed as a two-element array in that order, matching a handler
          * method that takes (Object, SqlRowUpdatingEventArgs).
          */
         public void Invoke (Object sender, SqlRowUpdatingEventArgs e){

             Object [] params = {sender , e};
             this.DynamicInvoke(params );
         }

         /**
          * The callback and state object follow sender and args in the array given to
          * DelegateHelper. The IAsyncResult it returns is what EndInvoke expects back.
          */
         public IAsyncResult BeginInvoke(Object sender , SqlRowUpdatingEventArgs e, AsyncCallback cb, Object Object)
         {
              Object [] params = {sender , e ,cb , Object};
              return DelegateHelper.BeginInvoke(this, "Invoke", params);

         }

         public void EndInvoke(IAsyncResult result){
          	DelegateHelper.EndInvoke(this,result);

         }
}
