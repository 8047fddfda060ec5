/*
 * Defines two inheritance choices as system.Enum instances: Inherit holds 0 and Ignore holds 1,
 * both passed to the superclass constructor.
 */
package system.EnterpriseServices;

public class InheritanceOption
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public static InheritanceOption Inherit = new InheritanceOption(0L);
  public static InheritanceOption Ignore = new InheritanceOption(1L);
  
  public InheritanceOption() {}
  
  public InheritanceOption(long initialValue)
  {
    super(initialValue);
  }
}
