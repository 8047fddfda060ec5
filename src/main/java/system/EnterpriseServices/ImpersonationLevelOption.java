/*
 * Enumerates five impersonation levels as system.Enum instances numbered 0 through 4, from Default
 * up to Delegate. Each constant passes its number to the superclass through the long constructor.
 */
package system.EnterpriseServices;

public class ImpersonationLevelOption
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public ImpersonationLevelOption() {}
  
  public ImpersonationLevelOption(long initialValue)
  {
    super(initialValue);
  }
  
  /**
   * These static fields are not final, so code elsewhere can replace any of them at run time.
   */
  public static ImpersonationLevelOption Default = new ImpersonationLevelOption(0L);
  public static ImpersonationLevelOption Anonymous = new ImpersonationLevelOption(1L);
  public static ImpersonationLevelOption Identify = new ImpersonationLevelOption(2L);
  public static ImpersonationLevelOption Impersonate = new ImpersonationLevelOption(3L);
  public static ImpersonationLevelOption Delegate = new ImpersonationLevelOption(4L);
}
