/*
 * Status codes: OK is 0, byte codes 1 to 16 cover login, registry and dispatch failures, short
 * codes from 1000 cover further failures, and E_UNKNOWN is a catch-all; no mapping to messages
 * lives here.
 */
package Caldetra.comm;

public class Err
{
  public static final byte OK = 0;
  public static final byte E_INVALIDUID = 1;//User name is invalid.
  public static final byte E_INVALIDPWD = 2;//User password is invalid.
  public static final byte E_IOEXCEPTION = 3;
  public static final byte E_CLASSSTRING = 4;
  public static final byte E_WRITEREGDB = 5;
  public static final byte E_CLASSNOTREG = 6;
  public static final byte E_NOAGGREGATION = 7;
  public static final byte E_NOINTERFACE = 8;
  public static final byte E_BADPARAMCOUNT = 9;
  public static final byte E_BADVARTYPE = 10;
  public static final byte E_MEMBERNOTFOUND=11;
  public static final byte E_PARAMNOTFOUND=12;
  public static final byte E_TYPEMISMATCH=13;
  public static final byte E_UNKNOWNINTERFACE=14;
  public static final byte E_PARAMNOTOPTIONAL=15;
  public static final byte E_EXCEPTION=16;

  /**
   * These values exceed the byte range, so they are declared as short.
   */
  public static final short E_BADDISPATCH = 1000;
  public static final short E_BADPARAMETER = 1001;
  public static final short E_OUTOFMEMORY = 1002;
  public static final short E_BADRETTYPE = 1003;
  public static final short E_UNSUPPORTED = 1004;
  public static final short E_UNKNOWNTYPE = 1005;
  public static final short E_INITIALIZE=1006;
  public static final short E_JNI=1007;

  /**
   * 0xFFFF is 65535, above the short maximum of 32767, so this code is an int.
   */
  public static final int E_UNKNOWN = 0xFFFF;
}
