/*
 * Plain value record: each instance gets its own new BOID in uow, and the six int fields start at
 * 0 until a caller assigns them.
 */
package system.EnterpriseServices;

import system.ValueType;

public class XACTTRANSINFO extends ValueType {
  public final static String AN_iNET = "system.enterpriseservices";

  public XACTTRANSINFO() {
  }

  public BOID uow = new BOID();

  public int isoLevel;

  public int isoFlags;

  public int grfTCSupported;

  public int grfRMSupported;

  public int grfTCSupportedRetaining;

  public int grfRMSupportedRetaining;
}
