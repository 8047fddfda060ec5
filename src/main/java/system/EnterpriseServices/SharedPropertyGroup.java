/*
 * Offers lookup and creation of shared properties by name or by position, with ByrefPtr arguments
 * for out values. Every method returns null whatever it is given and writes nothing to brp, so
 * callers must handle a null property.
 */
package system.EnterpriseServices;

import system.Objectpeer;

import utils.ByrefPtr;

public class SharedPropertyGroup extends Objectpeer {
  public final static String AN_iNET = "system.enterpriseservices";

  public SharedProperty PropertyByPosition(int position) {
    return null;
  }

  public SharedProperty CreateProperty(String name, boolean fExists, ByrefPtr brp) {
    return null;
  }

  public SharedProperty CreatePropertyByPosition(int position, boolean fExists,
                                                 ByrefPtr brp) {
    return null;
  }

  public SharedProperty Property(String name) {
    return null;
  }
}
