/*
 * Declares one-byte request codes 1 through 7, one per named request kind; nothing here reads or
 * writes them.
 */
package Caldetra.comm;

public class Constants
{
  public final static byte USER_LOGIN = 1;
  public final static byte CREATE_OBJECT = 2;
  public final static byte DISP_METHOD = 3;
  public final static byte DISP_PROPERTYGET = 4;
  public final static byte DISP_PROPERTYPUT = 5;
  public final static byte DISP_PROPERTYPUTREF = 6;
  public final static byte SKIP_ALL = 7;//skip all the objects created.
}
