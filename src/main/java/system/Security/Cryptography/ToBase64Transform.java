/*
 * An ICryptoTransform that encodes bytes as Base64 text returned as ASCII bytes, turning 3 input
 * bytes into 4 output bytes. Each _ICryptoTransform method delegates to its plain counterpart.
 * Setting asciiEncoding to null marks the object disposed, and both transform methods check for
 * that before working.
 */
package system.Security.Cryptography;

import system.Convert;
import system.IDisposable;
import system.ObjectDisposedException;
import system.Objectpeer;
import system.Text.ASCIIEncoding;

public class ToBase64Transform extends Objectpeer implements ICryptoTransform, IDisposable{
    
    public static final String AN_iNET = "mscorlib";
    /**
     * Doubles as the disposed flag: Dispose sets it to null.
     */
    public ASCIIEncoding asciiEncoding = new ASCIIEncoding();

    public boolean get_CanReuseTransform() {
        return true;
    }

    public boolean get_CanReuseTransform_ICryptoTransform() {
        return get_CanReuseTransform();
    }

    /**
     * False tells callers to pass exactly one 3-byte group per TransformBlock call.
     */
    public boolean get_CanTransformMultipleBlocks() {
        return false;
    }

    public boolean get_CanTransformMultipleBlocks_ICryptoTransform() {
        return get_CanTransformMultipleBlocks();
    }

    public int get_InputBlockSize() {
        return 3;
    }

    public int get_InputBlockSize_ICryptoTransform() {
        return get_InputBlockSize();
    }

    public int get_OutputBlockSize() {
        return 4;
    }

    public int get_OutputBlockSize_ICryptoTransform() {
        return get_OutputBlockSize();
    }

    public void Clear() {
        Dispose_IDisposable();
    }

    protected void Dispose(boolean disposing) {
        asciiEncoding = null;
    }

    public void Dispose_IDisposable() {
        Dispose(true);
    }

    @Override
    public void Finalize() {
        Dispose(false);
    }

    /**
     * Always encodes exactly 3 bytes from inputOffset, whatever inputCount says. Those 3 bytes
     * become 4 Base64 chars, then 4 ASCII bytes written at outputOffset. For example, three zero
     * bytes give "AAAA".
     */
    public int TransformBlock_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        if (asciiEncoding == null) {
            throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1");
        }
        char[] Tarray = new char[4];
        Convert.ToBase64CharArray_U0(inputBuffer, inputOffset, 3, Tarray, 0);
        byte[] bys = asciiEncoding.GetBytes(Tarray);
        // Guards the assumption that ASCII encoding yields one byte per Base64 character.
        if (bys.length != 4) {
            throw new CryptographicException("Cryptography_SSE_InvalidDataSize");
        }
        CryptoConfig.ArrayCopy(bys, 0, outputBuffer, outputOffset, 4);
        return 4;
    }

    public int TransformBlock_ICryptoTransform_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset) {
        return TransformBlock_U03(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
    }

    /**
     * Handles the last partial group, which holds up to 3 bytes. An empty input returns an empty
     * array; otherwise the bytes are encoded into a 4-char array and converted to ASCII.
     */
    public byte[] TransformFinalBlock_U0(byte[] inputBuffer, int inputOffset, int inputCount) {


        if (asciiEncoding == null) {
            throw new ObjectDisposedException(null, "ObjectDisposed_Generic_ObjectName1");
        }
        if (inputCount == 0) {
            return new byte[0];
        }

        char[] ToCharA = new char[4];
        Convert.ToBase64CharArray_U0(inputBuffer, inputOffset, inputCount, ToCharA, 0);

        return (asciiEncoding.GetBytes(ToCharA));
    }

    public byte[] TransformFinalBlock_ICryptoTransform_U0(byte[] inputBuffer, int inputOffset, int inputCount) {
        return TransformFinalBlock_U0(inputBuffer, inputOffset, inputCount);
    }


}
