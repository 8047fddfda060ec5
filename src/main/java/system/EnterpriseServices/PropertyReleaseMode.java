/*
 * Defines two release modes as system.Enum instances, Standard with value 0 and Process with value
 * 1, each stored through the superclass constructor.
 */
package system.EnterpriseServices;

public class PropertyReleaseMode
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public PropertyReleaseMode() {}
  
  public PropertyReleaseMode(long initialValue)
  {
    super(initialValue);
  }
  
  public static PropertyReleaseMode Standard = new PropertyReleaseMode(0L);
  public static PropertyReleaseMode Process = new PropertyReleaseMode(1L);
}
