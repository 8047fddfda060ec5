/*
 * Abstract encoder: subclasses count and write bytes for a char range, with a flush flag passed to
 * both.
 */
package system.Text;

import system.Objectpeer;

public abstract class Encoder extends Objectpeer {

public static final String AN_iNET = "mscorlib";

public abstract int GetByteCount(char[] chars, int index, int count, boolean flush);
public abstract int GetBytes_U3(char[] chars, int charIndex, int charCount, byte[] bytes, int byteIndex, boolean flush);

}
