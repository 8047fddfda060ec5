/*
 * Each non-zero value is a single distinct bit, bits 28 to 31, so no two overlap; None is 0.
 */
package system.Messaging;

public class GenericAccessRights extends system.Enum
{
  public static final GenericAccessRights None = new GenericAccessRights(0);
  public static final GenericAccessRights All = new GenericAccessRights(0x10000000L);
  public static final GenericAccessRights Execute = new GenericAccessRights(0x20000000L);
  public static final GenericAccessRights Write = new GenericAccessRights(0x40000000L);
  /**
   * The L suffix keeps 0x80000000 a positive long; as an int literal it would be negative.
   */
  public static final GenericAccessRights Read = new GenericAccessRights(0x80000000L);

  public GenericAccessRights(){super();}
  public GenericAccessRights(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
