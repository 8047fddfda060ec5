/*
 * Abstract base declaring GetBytes, which returns a byte array for a count, and Reset.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public abstract class DeriveBytes extends Objectpeer {
  public static final String AN_iNET = "mscorlib";
  
  public abstract byte[] GetBytes(int count);
  
  public abstract void Reset();
}
