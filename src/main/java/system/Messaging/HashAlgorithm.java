/*
 * Six shared constants of this system.Enum subclass: None is 0 and the other five take consecutive
 * values from 32769 to 32773.
 */
package system.Messaging;

public class HashAlgorithm extends system.Enum
{
  public static final HashAlgorithm None = new HashAlgorithm(0);
  public static final HashAlgorithm Md2 = new HashAlgorithm(32769);
  public static final HashAlgorithm Md4 = new HashAlgorithm(32770);
  public static final HashAlgorithm Md5 = new HashAlgorithm(32771);
  public static final HashAlgorithm Sha = new HashAlgorithm(32772);
  public static final HashAlgorithm Mac = new HashAlgorithm(32773);

  public HashAlgorithm(){super();}
  public HashAlgorithm(long value){super(value);}
  public static final String AN_iNET = "system.messaging";

}
