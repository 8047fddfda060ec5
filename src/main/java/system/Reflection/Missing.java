/*
 * Exposes one shared static instance, Value, which carries no state.
 */
package system.Reflection;

import system.Objectpeer;

public final class Missing extends Objectpeer  {
public static final String AN_iNET = "mscorlib";

  public static  Missing Value = new Missing();
}
