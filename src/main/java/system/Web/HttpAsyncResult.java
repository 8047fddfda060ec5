/*
 * Models the state of an asynchronous web operation that runs without a wait handle. A caller
 * creates it with a callback and state, and later calls Complete with the outcome; alternatively,
 * the five-argument constructor builds an already finished result. Either path stores the result
 * or error and then runs the callback with this object. The callback can then call End, which
 * hands back the stored result or rethrows the stored error.
 */
package system.Web;

import system.AsyncCallback;
import system.IAsyncResult;
import system.Objectpeer;
import system.Threading.WaitHandle;
import system.exception;

public class HttpAsyncResult extends Objectpeer implements IAsyncResult {
   private AsyncCallback myCallback;
   private Object        myAsyncState;
   private boolean       myCompleted;
   private boolean       myCompletedSynchronously;
   private Object        myResult;
   private exception      myError;

   public HttpAsyncResult() { }

   public HttpAsyncResult(AsyncCallback cb, Object state) {
      myCallback= cb;
      myAsyncState= state;
   }

   /**
    * When completed is true, the callback runs before this constructor returns. The completed flag
    * also sets CompletedSynchronously, so a result built done is always reported as synchronous.
    */
   public HttpAsyncResult(AsyncCallback cb, Object state, boolean completed, Object result, exception error) {
      myCallback= cb;
      myAsyncState= state;

      myCompleted= completed;
      myCompletedSynchronously= completed;
      myResult= result;
      myError= error;

      if (myCompleted && myCallback != null)
         myCallback.Invoke(this);
   }

   public final boolean get_IsCompleted() {
      return myCompleted;
   }

   public final boolean get_IsCompleted_IAsyncResult() {
      return get_IsCompleted();
   }

   public final boolean get_CompletedSynchronously() {
      return myCompletedSynchronously;
   }

   public final boolean get_CompletedSynchronously_IAsyncResult() {
      return get_CompletedSynchronously();
   }
   public Object get_AsyncObject() {
      return null;
   }

   public final Object get_AsyncState() {
      return myAsyncState;
   }

   public final Object get_AsyncState_IAsyncResult() {
      return get_AsyncState();
   }

   public final WaitHandle get_AsyncWaitHandle() {
      return null;
   }
   public final WaitHandle get_AsyncWaitHandle_IAsyncResult() {
      return get_AsyncWaitHandle();
   }
   public String toString() {
      return "system.Web.HttpAsyncResult";
   }
   // Reference to AssemblyInfo.
   public static final String AN_iNET = "system.web";

   /**
    * The completion flags, result and error are assigned before the callback runs, so a callback
    * that calls End sees this outcome.
    */
   public void Complete(boolean synchronous, Object result, exception error) {
      myCompleted= true;
      myCompletedSynchronously= synchronous;

      myResult= result;
      myError= error;

      if (myCallback == null)
         return;

      myCallback.Invoke(this);
   }

   /**
    * Returns myResult, which is still null if Complete never ran, unless an error was recorded; in
    * that case the error is wrapped as the inner cause of a new HttpException.
    */
   public Object End() {
      if (myError == null)
         return myResult;

      throw new HttpException(null, myError);
   }
}
