/*
 * Abstract contract for producing a mask of cbReturn bytes from a seed byte array.
 */
package system.Security.Cryptography;

import system.Objectpeer;

public abstract class MaskGenerationMethod extends Objectpeer {

    public final static String AN_iNET = "mscorlib";

    public abstract byte[] GenerateMask_U0(byte[] rgbSeed, int cbReturn);
}
