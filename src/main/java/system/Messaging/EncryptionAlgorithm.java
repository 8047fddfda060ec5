/*
 * Three shared constants of this system.Enum subclass, each built through the long constructor;
 * None is 0, and Rc2 and Rc4 keep the numbers given.
 */
package system.Messaging;

public class EncryptionAlgorithm extends system.Enum
{
  public static final EncryptionAlgorithm None = new EncryptionAlgorithm(0);
  public static final EncryptionAlgorithm Rc2 = new EncryptionAlgorithm(26114);
  public static final EncryptionAlgorithm Rc4 = new EncryptionAlgorithm(26625);

  public EncryptionAlgorithm(){super();}
  public EncryptionAlgorithm(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
