/*
 * Contract for block transforms such as FromBase64Transform and HashAlgorithm. TransformBlock
 * writes the result for part of a stream into a caller buffer and returns the byte count.
 * TransformFinalBlock handles the last piece and returns a new array. The getters report block
 * sizes and reuse abilities.
 */
package system.Security.Cryptography;

import system.IDisposable;

//interface ICryptoTransform
//Properties: CanReuseTransform, CanTransformMultipleBlocks, InputBlockSize, OutputBlockSize
//public Functions: TransformBlock, TransformFinalBlock
public interface ICryptoTransform extends IDisposable{
	public final static String AN_iNET = "mscorlib";

	boolean get_CanReuseTransform_ICryptoTransform();
    
    boolean get_CanTransformMultipleBlocks_ICryptoTransform();
   
    int get_InputBlockSize_ICryptoTransform();
    
    int get_OutputBlockSize_ICryptoTransform();
    
    int TransformBlock_ICryptoTransform_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset);
    
    byte[] TransformFinalBlock_ICryptoTransform_U0(byte[] inputBuffer, int inputOffset, int inputCount);
}
