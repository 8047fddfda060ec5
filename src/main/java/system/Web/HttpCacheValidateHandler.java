package system.Web;

import system.AsyncCallback;
import system.IAsyncResult;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

import utils.ByrefPtr;

/**
 * Represents the method that handles validation events in the ASP.NET cache.
 */
public class HttpCacheValidateHandler extends MulticastDelegate {

   public HttpCacheValidateHandler() { }

   /**
    * Initializes a new instance of the delegate.
    * @param object the object that defines the method specified in the method parameter.
    * @param methodInfo the method that is called.
    */
   public HttpCacheValidateHandler(Object object, MethodInfo methodInfo) {
      super(object, methodInfo);
   }

   /**
    * Both arguments are ignored, and no target or method is bound.
    */
   public HttpCacheValidateHandler(Object object, int method) { }

   /**
    * Invokes the called-back method.
    * @param context the HttpContext that contains information about the request.
    * @param data information that the application can use in processing the cache item.
    * @param validationStatus the status of the cache item validation.
    * @param statusRef receives the validation status after the call.
    */
   public void Invoke(HttpContext context, Object data,
                      HttpValidationStatus validationStatus, ByrefPtr statusRef) {
      // Arguments are packed in the target's parameter order: context, data, status.
      Object o[]= new Object[3];

      o[0]= context;
      o[1]= data;
      o[2]= validationStatus;

      super.DynamicInvoke(o);
      // statusRef must be non-null. It receives whatever slot 2 holds after the call, which is the
      // passed-in status unless the call replaced that element.
      statusRef.obj= o[2];
   }

   /**
    * Begins to invoke the called-back method.
    * @return always null.
    */
   public IAsyncResult BeginInvoke(HttpContext context, Object data,
                                   HttpValidationStatus validationState,
                                   AsyncCallback callback, Object object) {
      // Nothing is invoked here.
      return null;
   }

   /**
    * Does nothing, and the status it is given is not written back.
    */
   public void EndInvoke(HttpValidationStatus statusRef, IAsyncResult result) {

   }
   public String toString() {
      return "system.Web.HttpCacheValidateHandler";
   }
   // Reference to AssemblyInfo.
   public static final String AN_iNET = "system.web";
}
