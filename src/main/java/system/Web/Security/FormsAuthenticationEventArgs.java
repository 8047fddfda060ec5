/*
 * Carries the event data for the forms-authentication event. The principal can be read and
 * replaced, while the HttpContext is set only through the constructor.
 */
package system.Web.Security;

import system.EventArgs;
import system.Security.Principal.IPrincipal;
import system.Web.HttpContext;

public class FormsAuthenticationEventArgs extends EventArgs
{
      public static final String AN_iNET = "system.web";

      /**
       * The fields are public, so they can be set directly as well as through the accessors.
       */
      public IPrincipal User;
      public HttpContext Context;

      public FormsAuthenticationEventArgs()
      {
      }


      public FormsAuthenticationEventArgs(HttpContext context)
      {
             this.Context = context;
      }

      public HttpContext get_Context()
      {
          return Context;
      }

      public IPrincipal get_User()
      {
          return User;
      }

      public void set_User(IPrincipal value)
      {
              User = value;
      }

}
