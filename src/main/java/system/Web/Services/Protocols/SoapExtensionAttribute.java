/*
 * The base for attributes that attach a SOAP extension to a method, naming the extension type and
 * a settable priority.
 */
package system.Web.Services.Protocols;

import system.Attribute;
import system.Type;

public abstract class SoapExtensionAttribute extends Attribute
{
  public static final String AN_iNET = "system.web.services";
  
  public abstract Type get_ExtensionType();
  
  public abstract int get_Priority();
  
  public abstract void set_Priority(int priority);
}
