/*
 * Abstract decoder: subclasses supply a char count for a byte range and decode that range into
 * chars.
 */
package system.Text;

import system.Objectpeer;

public abstract class Decoder extends Objectpeer {

public static final String AN_iNET = "mscorlib";

public abstract int GetCharCount_U0(byte[] bytes, int index, int count);
public abstract int GetChars_U0(byte[] bytes, int byteIndex, int byteCount, char[] chars, int charIndex);

}
