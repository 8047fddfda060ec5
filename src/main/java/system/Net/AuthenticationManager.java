/*
 * Keeps one process-wide registry of authentication modules in a static list that is created when
 * the class loads and shared by all callers. Register and Unregister(module) both check the list
 * through LookupModule first, so a module can be in the list at most once, and removing a module
 * that is not there fails. Unregister(String) matches on each module's authentication type
 * instead. PreAuthenticate and Authenticate only check their arguments and return null; they never
 * consult the registered modules.
 */
package system.Net;

import system.ArgumentNullException;
import system.Collections.IEnumerator;
import system.Collections.arrayList;
import system.InvalidOperationException;
import system.Objectpeer;

public class AuthenticationManager extends Objectpeer   {
   public static final String AN_iNET = "system";
   
   /**
    * Holds the registered modules in registration order; because it is static and built once,
    * every static method reads and changes the same list.
    */
   private static arrayList authModuleBuffer;
    static {
       authModuleBuffer = new  arrayList(); 
    }
   /**
    * Prevents an instance of the <see cref="AuthenticationManager"></see> class from being created.
    */
   private AuthenticationManager(){
       
   }
   
   /**
    * Gets the registered authentication modules.
    */
   public static IEnumerator get_RegisteredModules() {
       return authModuleBuffer.GetEnumerator();
   }
   
   
   /**
    * Pre-authenticates the request.
    *
    * <exception cref="ArgumentNullException">request is null.</exception>
    */
   public static Authorization PreAuthenticate(WebRequest request, ICredentials credentials) {
   if(request == null)
       throw new ArgumentNullException("request");
   
   // A null credentials object is not an error here, unlike in Authenticate; the method returns
   // null for it.
   if(credentials == null)
       return null;
   
   if(request.get_PreAuthenticate())
       return null;
   // Every path that does not throw ends in null, whatever get_PreAuthenticate reports.
   return null;
   }
   
   /**
    * Authenticates the specified challenge.
    *
    * <exception cref="ArgumentNullException">challenge or request or credentials is null.</exception>
    */
   public static Authorization Authenticate(String challenge, WebRequest request, ICredentials credentials) {
       if(challenge == null)
           throw new ArgumentNullException("challenge");
       
       if(request == null)
           throw new ArgumentNullException("request");
       
       // Once all three arguments pass the null checks, no module is consulted and null is
       // returned.
       if(credentials == null)
           throw new ArgumentNullException("credentials");
       
       return null;
   }
   
   /**
    * Registers the authentication module.
    *
    * <exception cref="ArgumentNullException">authenticationModule is null.</exception>
    * <exception cref="InvalidOperationException">authenticationModule
    *                                             has been registed.</exception>
    */
   public static void Register(IAuthenticationModule authenticationModule) {
       if(authenticationModule == null)
           throw new ArgumentNullException("authenticationModule");
       
       // The duplicate check goes through LookupModule, which compares with equals, so a distinct
       // module object that is equal to a registered one is also rejected.
       if(LookupModule(authenticationModule))
           throw new InvalidOperationException("The module has been registed.");
       authModuleBuffer.Add(authenticationModule);
   
   }
   
   /**
    * Unregisters the specified authentication module.
    *
    * <exception cref="ArgumentNullException">authenticationModule is null.</exception>
    * <exception cref="InvalidOperationException">authenticationModule 
    *                                              has not been registed.</exception>
    */
   public static void Unregister(IAuthenticationModule authenticationModule) {
       if(authenticationModule == null)
           throw new ArgumentNullException("authenticationModule");
       
       // Uses the same lookup as Register, so only a module already in the list can be removed.
       if(!LookupModule(authenticationModule))
           throw new InvalidOperationException("The module has not been registed.");
       
       authModuleBuffer.Remove(authenticationModule);
   }
   
   /**
    * Unregisters the specified authentication scheme.
    *
    * <exception cref="ArgumentNullException">authenticationScheme is <c>null</c>.</exception> 
    */
   public static void Unregister(String authenticationScheme) {
       if(authenticationScheme == null)
           throw new ArgumentNullException("authenticationScheme");
       
       int size = authModuleBuffer.get_Count();
       // Scans from index 0 and stops at the first module whose authentication type equals the
       // scheme exactly, with case counting; if two modules share it, only the earlier one is
       // removed, and no match leaves the list unchanged without error.
       for(int i = 0; i < size; i++){
       IAuthenticationModule item = (IAuthenticationModule)authModuleBuffer.get_Item(i);
       if(item.get_AuthenticationType_IAuthenticationModule().equals(authenticationScheme)){
           authModuleBuffer.RemoveAt(i);
           // Returning right after RemoveAt keeps the loop from reading past the end, since size
           // was taken before the list shrank.
           return;
       }
       }
   }
   
   /**
    * Linear search that returns true on the first element equal to amodule.
    */
   private static boolean LookupModule(IAuthenticationModule amodule) {
   IEnumerator ienum = authModuleBuffer.GetEnumerator();
   
   while(ienum.MoveNext_IEnumerator()){
       if(ienum.get_Current_IEnumerator().equals(amodule))
           return true;
   }

   return false;
   }

}
