/*
 * Decodes Base64 text that arrives as bytes in pieces. Each complete group of four characters
 * becomes decoded bytes, and up to three leftover characters are carried to the next call in a
 * four-byte buffer. TransformBlock_U03 and TransformFinalBlock_U0 follow the same path. They strip
 * white space if the mode asks for it, join the carried characters with the new input, and decode
 * the whole groups through ASCII chars and Convert.FromBase64CharArray. Then they keep the
 * remainder. The final call clears the carry afterwards. Dispose zeroes and drops the buffer, and
 * after that both transform methods throw ObjectDisposedException.
 */
package system.Security.Cryptography;

import system.Char;
import system.Convert;
import system.IDisposable;
import system.ObjectDisposedException;
import system.Objectpeer;
import system.Text.Encoding;

public class FromBase64Transform extends Objectpeer implements ICryptoTransform, IDisposable {
	public final static String AN_iNET = "mscorlib";
    /**
     * Carries characters left over from the previous block call; a null value is what marks the
     * object as disposed.
     */
    public byte[] _inputBuffer = new byte[4];
    /**
     * Count of valid carried bytes in _inputBuffer, kept between 0 and 3.
     */
    public int _inputIndex;
    public FromBase64TransformMode whitespaceMode;

    public FromBase64Transform (FromBase64TransformMode whitespaces){
        this.whitespaceMode = whitespaces;
    }

    public FromBase64Transform(){
    	this(FromBase64TransformMode.IgnoreWhiteSpaces);
	}
    
    public void Clear(){
        Dispose_IDisposable();
    }

    // returns a copy of the input range with all white space bytes removed
    private byte[] DiscardWhiteSpaces(byte[] inputBuffer, int inputOffset, int inputCount){
        int j = 0;
        byte[] inputBufferWithoutWhiteSpace = new byte[inputCount];
        // Each byte is masked to 0..255 before the white-space test, so bytes above 127 are not
        // sign-extended into negative chars.
        for (int i = 0; i < inputCount; i++)
            if (!Char.IsWhiteSpace ((char) (inputBuffer[inputOffset + i] & 0xff)))
                inputBufferWithoutWhiteSpace[j++] = inputBuffer[inputOffset + i];
        // A shorter array is made only when something was dropped; for example, five input bytes
        // with one space give j = 4 and a new 4-byte array, while input with no white space
        // returns the full-size buffer unchanged.
        if (j < inputCount) {
            byte[] result = new byte[j];
            while (--j >= 0) result[j] = inputBufferWithoutWhiteSpace[j];
            return result;
        }
        else return inputBufferWithoutWhiteSpace;
    }

    /**
     * The carried characters are zeroed before the buffer is dropped; the null buffer then makes
     * both transform methods refuse further work.
     */
    protected void Dispose(boolean disposing){
            if (_inputBuffer != null)
                CryptoConfig.ArrayClear (_inputBuffer, 0, _inputBuffer.length);
            _inputBuffer = null;
            _inputIndex = 0;
    }

    public void Finalize() {
        try {
            Dispose(false);
        } finally {
            super.Finalize();
        }
    }

    private void Reset(){
        _inputIndex =0;
    }

    // public methods
    public void Dispose_IDisposable(){
            Dispose(true);
    }

    /**
     * Returns how many decoded bytes were written at outputOffset; the caller's buffer needs room
     * for three bytes per complete four-character group.
     */
    public int TransformBlock_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset){
        if (_inputBuffer == null)
            throw new ObjectDisposedException (null, "ObjectDisposed_Generic_ObjectName1");

        byte[] thisTime = null;
        int inputLen = 0;
        // white space is discarded only in IgnoreWhiteSpaces mode
        if(whitespaceMode.value__ == FromBase64TransformMode.IgnoreWhiteSpaces.value__){
            thisTime = DiscardWhiteSpaces(inputBuffer,inputOffset,inputCount);
            inputLen = thisTime.length;
        }
        else{
            // In DoNotIgnoreWhiteSpaces mode the bytes are copied unchanged, so any white space
            // reaches the decoder.
            thisTime = new byte[inputCount];
            CryptoConfig.ArrayCopy(inputBuffer,inputOffset, thisTime, 0 , inputCount);
            inputLen = inputCount;
        }

        // With fewer than four characters in total, nothing is decoded yet; for example, a carry
        // of 1 plus 2 new bytes stores 3 and returns 0.
        if ((inputLen + _inputIndex) < 4){
            CryptoConfig.ArrayCopy(thisTime, 0, _inputBuffer, _inputIndex, inputLen);
            _inputIndex += inputLen;
            return 0;
        }

        // Example: a carry of 3 plus 6 new characters gives 9, so blocks = 2, eight characters are
        // decoded and one is left over.
        int blocks = (inputLen + _inputIndex) >> 2;
        byte[] workBuffer = new byte[_inputIndex + inputLen];

        if (_inputIndex > 0) CryptoConfig.ArrayCopy(_inputBuffer, 0, workBuffer, 0, _inputIndex);
        CryptoConfig.ArrayCopy(thisTime, 0, workBuffer, _inputIndex, inputLen);
        // The leftover count can never exceed inputLen, because the old carry is at most 3 and at
        // least one group was formed, so the tail of the new input holds all of it; the old carry
        // must already be in workBuffer before it is overwritten here.
        _inputIndex = (inputLen + _inputIndex) & 3;  // (inputLen + _inputIndex) % 4
        if (_inputIndex > 0) CryptoConfig.ArrayCopy(thisTime, inputLen - _inputIndex, _inputBuffer, 0, _inputIndex);
        // Only the first blocks*4 characters are decoded; the leftover bytes at the end of
        // workBuffer are skipped.
        char[] ascii = Encoding.get_ASCII().GetChars_U0(workBuffer, 0, blocks << 2);
        byte[] result =  Convert.FromBase64CharArray(ascii, 0, blocks << 2);
        CryptoConfig.ArrayCopy(result, 0, outputBuffer, outputOffset, result.length);
        return result.length;
    }

    public int TransformBlock_ICryptoTransform_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset){
        return TransformBlock_U03(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
    }

    public byte[] TransformFinalBlock_U0(byte[] inputBuffer, int inputOffset, int inputCount){
        if (_inputBuffer == null)
            throw new ObjectDisposedException (null, "ObjectDisposed_Generic_ObjectName1");

        byte[] thisTime = null;
        int inputLen = 0;
        // white space is discarded only in IgnoreWhiteSpaces mode
        if(whitespaceMode.value__ == FromBase64TransformMode.IgnoreWhiteSpaces.value__){
            thisTime = DiscardWhiteSpaces(inputBuffer,inputOffset,inputCount);
            inputLen = thisTime.length;
        }
        else{
            thisTime = new byte[inputCount];
            CryptoConfig.ArrayCopy(inputBuffer,inputOffset, thisTime, 0 , inputCount);
            inputLen = inputCount;
        }

        // In the final call, fewer than four characters are dropped rather than decoded: the carry
        // is cleared and an empty array is returned.
        if ((inputLen + _inputIndex) < 4){
            Reset();
            return new byte[0];
        }

        int blocks = (inputLen + _inputIndex) >> 2;
        byte[] workBuffer = new byte[_inputIndex + inputLen];

        if (_inputIndex > 0) CryptoConfig.ArrayCopy(_inputBuffer, 0, workBuffer, 0, _inputIndex);
        CryptoConfig.ArrayCopy(thisTime, 0, workBuffer, _inputIndex, inputLen);
        _inputIndex = (inputLen + _inputIndex) & 3;  // (inputLen + _inputIndex) % 4
        if (_inputIndex > 0) CryptoConfig.ArrayCopy(thisTime, inputLen - _inputIndex, _inputBuffer, 0, _inputIndex);
        char[] ascii = Encoding.get_ASCII().GetChars_U0(workBuffer, 0, blocks << 2);
        byte[] result =  Convert.FromBase64CharArray(ascii, 0, blocks << 2);

        // Clearing the carry lets the instance start a new stream; any 1 to 3 characters after the
        // last full group are not decoded.
        Reset();
        return result;
    }

    public byte[] TransformFinalBlock_ICryptoTransform_U0(byte[] inputBuffer, int inputOffset, int inputCount){
        return TransformFinalBlock_U0(inputBuffer, inputOffset, inputCount);
    }

    /**
     * Reuse is possible because the final call resets the carry.
     */
    public boolean get_CanReuseTransform(){
        return true;
    }

    public boolean get_CanReuseTransform_ICryptoTransform(){
        return get_CanReuseTransform();
    }

    public boolean get_CanTransformMultipleBlocks(){
        return false;
    }

    public boolean get_CanTransformMultipleBlocks_ICryptoTransform(){
        return get_CanTransformMultipleBlocks();
    }
    /**
     * Input is accepted one byte at a time, and each four-character group yields up to three
     * output bytes.
     */
    public int get_InputBlockSize(){
        return 1;
    }

    public int get_InputBlockSize_ICryptoTransform(){
        return get_InputBlockSize();
    }
    public int get_OutputBlockSize(){
        return 3;
    }

    public int get_OutputBlockSize_ICryptoTransform(){
        return get_OutputBlockSize();
    }
}
