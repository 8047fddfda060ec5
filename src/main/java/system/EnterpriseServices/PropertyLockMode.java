/*
 * Defines two lock modes as system.Enum instances, SetGet with value 0 and Method with value 1,
 * each stored through the superclass constructor.
 */
package system.EnterpriseServices;

public class PropertyLockMode
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public PropertyLockMode() {}
  
  public PropertyLockMode(long initialValue)
  {
    super(initialValue);
  }
  
  public static PropertyLockMode SetGet = new PropertyLockMode(0L);
  public static PropertyLockMode Method = new PropertyLockMode(1L);
}
