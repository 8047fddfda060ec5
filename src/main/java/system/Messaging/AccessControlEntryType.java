/*
 * Entry kinds as AccessControlEntryType constants: Allow is 1, Set 2, Deny 3 and Revoke 4. They
 * are declared out of numeric order with Set last, and all four are final, so they cannot be
 * reassigned.
 */
package system.Messaging;

public class AccessControlEntryType extends system.Enum
{
  public static final AccessControlEntryType Allow  = new AccessControlEntryType(1);
  public static final AccessControlEntryType Deny   = new AccessControlEntryType(3);
  public static final AccessControlEntryType Revoke = new AccessControlEntryType(4);
  public static final AccessControlEntryType Set    = new AccessControlEntryType(2); 


  public AccessControlEntryType(){super();}
  public AccessControlEntryType(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
