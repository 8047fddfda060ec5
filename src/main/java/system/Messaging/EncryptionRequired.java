/*
 * Three shared constants of this system.Enum subclass with consecutive values 0, 1 and 2, each
 * built through the long constructor.
 */
package system.Messaging;

public class EncryptionRequired extends system.Enum
{
  public static final EncryptionRequired None = new EncryptionRequired(0);
  public static final EncryptionRequired Optional = new EncryptionRequired(1);
  public static final EncryptionRequired Body = new EncryptionRequired(2);

  public EncryptionRequired(){super();}
  public EncryptionRequired(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
