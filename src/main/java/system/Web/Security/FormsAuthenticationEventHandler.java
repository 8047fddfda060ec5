/*
 * A delegate type for handlers that take a sender and a FormsAuthenticationEventArgs. Invoke packs
 * both arguments into an array for the base class's dynamic invocation. BeginInvoke finds this
 * class's own Invoke method by reflection and passes it, with the arguments, callback and state,
 * to DelegateHelper for an asynchronous call that EndInvoke completes.
 */
package system.Web.Security;

import java.lang.reflect.Method;

import system.AsyncCallback;
import system.DelegateHelper;
import system.IAsyncResult;
import system.MissingMethodException;
import system.MulticastDelegate;
import system.Reflection.MethodInfo;

public class FormsAuthenticationEventHandler extends MulticastDelegate
{

	   public static final String AN_iNET = "system.web";

       public FormsAuthenticationEventHandler()
       {
       }

       public FormsAuthenticationEventHandler(Object object, MethodInfo method)
       {
    		   super(object, method);
       }


       public void Invoke(Object sender, FormsAuthenticationEventArgs e)
       {
           // The argument order must match the handler's parameters: sender first, then the event
           // data.
           Object[] params = new Object[2];
                params[0] = sender;
                params[1] = e;

                super.DynamicInvoke(params);
       }

       public IAsyncResult BeginInvoke(Object sender, FormsAuthenticationEventArgs e, AsyncCallback callback, Object object)
       {
           Object[] params = new Object[4];
                params[0] = sender;
                params[1] = e;
                params[2] = callback;
                params[3] = object;

                try{
					// Looks up Invoke(Object, FormsAuthenticationEventArgs) by reflection. The
					// parameter classes are loaded by name once and cached in the static fields
					// below.
					Method mthd = getClass().getMethod("Invoke",
							                            javaLangObjectClass == null ?
								    		            javaLangObjectClass = classForName("java.lang.Object") :
								    		            javaLangObjectClass,
								    		            formsAuthenticationEventArgsClass == null ?
		        	                                    formsAuthenticationEventArgsClass = classForName("system.Web.Security.FormsAuthenticationEventArgs") :
		        	                                    formsAuthenticationEventArgsClass );

					return DelegateHelper.BeginInvoke(this, new MethodInfo(mthd), params);
                }
				catch (NoSuchMethodException e1){ throw new MissingMethodException("There is no such method."); }
       }

       public void EndInvoke(IAsyncResult result)
       {
            DelegateHelper.EndInvoke(this, result);
       }

       static Class javaLangObjectClass;
       static Class formsAuthenticationEventArgsClass;
       static Class classForName(String className) {
    	      // Rethrows the checked exception as an unchecked error so it can be called inline.
    	      try { return Class.forName(className); }
    	      catch (ClassNotFoundException e) { throw new NoClassDefFoundError(e.getMessage()); }
       }


      }
