package system.Data.SqlClient;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public  class SqlInfoMessageEventHandler extends MulticastDelegate
{
   Object  obj;
   MethodInfo _MI;
   public static final String  AN_iNET = "system.data";
   public SqlInfoMessageEventHandler(){}
   public   SqlInfoMessageEventHandler(Object object, MethodInfo _M)
     {
       super(object, _M);
       obj=object;
       _MI=_M;
     }
  /**
   * The object this constructor builds has no target of its own set, so there is nothing to call.
   */
  public  SqlInfoMessageEventHandler(Object sender ,SqlInfoMessageEventArgs e)
   {
     if (_MI != null) Invoke(sender,e);
   }

   public void  Invoke(Object sender, SqlInfoMessageEventArgs e)
   {

   Object[]  params={sender,e};
   // Each method of the invocation list is called with exactly two arguments, the sender and then
   // the event args.
   DynamicInvoke(params);
   }

   public IAsyncResult BeginInvoke(Object sender,SqlInfoMessageEventArgs e,AsyncCallback callback,Object object)
   {
      return null;
   }

   public   void EndInvoke(IAsyncResult result)
   {
   }

  public String toString()
   {
   return "system.Data.OleDb.SqlInfoMessageEventHandler";
   }

}
