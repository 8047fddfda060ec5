/*
 * Defines three partition choices as system.Enum instances: Ignore 0, Inherit 1 and New 2. The
 * numbering differs from InheritanceOption, where Inherit is 0.
 */
package system.EnterpriseServices;

public class PartitionOption
  extends system.Enum
{
  public static final String AN_iNET = "system.enterpriseservices";
  
  public PartitionOption() {}
  
  public PartitionOption(long initialValue)
  {
    super(initialValue);
  }
  
  public static PartitionOption Ignore = new PartitionOption(0L);
  public static PartitionOption Inherit = new PartitionOption(1L);
  public static PartitionOption New = new PartitionOption(2L);
}
