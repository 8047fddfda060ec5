/*
 * Defines security actions as long-backed enum instances with fixed codes from 2 to 10. Unlike the
 * permission flag types, these are distinct codes rather than bits. No constant here has the value
 * 0 or 1.
 */
package system.Security.Permissions;

public class SecurityAction extends system.Enum
{
  public static final String AN_iNET = "mscorlib";
  public static final SecurityAction Assert = new SecurityAction(3L);
  public static final SecurityAction Demand = new SecurityAction(2L);
  public static final SecurityAction Deny = new SecurityAction(4L);
  public static final SecurityAction InheritanceDemand = new SecurityAction(7L);
  public static final SecurityAction LinkDemand = new SecurityAction(6L);
  public static final SecurityAction PermitOnly = new SecurityAction(5L);
  public static final SecurityAction RequestMinimum = new SecurityAction(8L);
  public static final SecurityAction RequestOptional = new SecurityAction(9L);
  public static final SecurityAction RequestRefuse = new SecurityAction(10L);

  public SecurityAction(long val)
{
    super(val);
  }

  public SecurityAction()
{
  }
 

}
