/*
 * Holds DSA key parts as byte arrays plus an int Counter, which the DSA XML methods read and
 * write.
 */
package system.Security.Cryptography;

import system.ValueType;

public class DSAParameters extends ValueType {
  public static final String AN_iNET = "mscorlib";
  
  public int Counter;
  
  public byte[] G;
  
  public byte[] J;
  
  public byte[] P;
  
  public byte[] Q;
  
  public byte[] Seed;
  
  public byte[] X;
  
  public byte[] Y;
}
