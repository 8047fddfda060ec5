/*
 * Read-only error record for registration failures. The four-argument constructor does not store
 * its arguments, and each getter returns null or 0, so an instance reports no details however it
 * was built.
 */
package system.EnterpriseServices;

import system.Objectpeer;

public class RegistrationErrorInfo
  extends Objectpeer
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public String get_MajorRef()
  {
    return null;
  }
  
  public String get_MinorRef()
  {
    return null;
  }
  
  public String get_Name()
  {
    return null;
  }
  
  public int get_ErrorCode()
  {
    return 0;
  }
  
  public String get_ErrorString()
  {
    return null;
  }
  
  public RegistrationErrorInfo(String majorRef, String minorRef, String name, int errorCode) {}
  
  public RegistrationErrorInfo() {}
}
