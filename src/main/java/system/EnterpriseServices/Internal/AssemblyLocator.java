/*
 * Extends MarshalByRefObject, so it can also be built around a TransparentProxy; GetModules
 * returns a string array, which is null for any input.
 */
package system.EnterpriseServices.Internal;

import system.MarshalByRefObject;
import system.Runtime.Remoting.Proxies.TransparentProxy;

public class AssemblyLocator extends MarshalByRefObject {
  public final String[] GetModules(String filename, String strTlb, String refAssem) {
    return null;
  }

  public AssemblyLocator() {
  }

  public AssemblyLocator(TransparentProxy tp) {
    super(tp);
  }
  public static final String AN_iNET="system.enterpriseservices";
}
