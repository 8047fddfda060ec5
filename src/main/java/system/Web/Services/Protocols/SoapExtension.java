/*
 * The base for pluggable SOAP message processors. A subclass supplies initializers per service
 * type or per method, receives one through Initialize, and handles each message in ProcessMessage.
 */
package system.Web.Services.Protocols;

import system.IO.Stream;
import system.Objectpeer;
import system.Type;

public abstract class SoapExtension extends Objectpeer
{
  public static final String AN_iNET = "system.web.services";
  
  public abstract Object GetInitializer(Type serviceType);
  
  public abstract Object GetInitializer(LogicalMethodInfo methodInfo, SoapExtensionAttribute attribute);
  
  public abstract void Initialize(Object initializer);
  
  public abstract void ProcessMessage(SoapMessage message);
  
  /**
   * By default no stream is wrapped and the given stream is returned unchanged.
   */
  public Stream ChainStream(Stream stream)
  {
    return stream;
  }
}
