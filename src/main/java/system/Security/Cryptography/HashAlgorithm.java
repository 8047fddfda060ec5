/*
 * Base for hash algorithms: subclasses supply HashCore_U0 to absorb data, HashFinal to produce the
 * digest and Initialize to reset. Each ComputeHash overload feeds in all the data, stores the
 * digest in HashValue, returns a copy and reinitializes. TransformBlock_U03 and
 * TransformFinalBlock_U0 let a hash act as an ICryptoTransform, passing input through unchanged
 * while hashing it. Dispose wipes HashValue and sets disposed, after which the compute methods,
 * the transform methods and get_Hash throw.
 */
package system.Security.Cryptography;

import system.IDisposable;
import system.IO.Stream;
import system.ObjectDisposedException;
import system.Objectpeer;

// abstract class HashAlgorithm
// Public Methods : ComputeHash, Clear, Create, Dispose
// Public Properties: CanReuseTransform(ro), CanTransformMultipleBlocks(ro), hash value (ro),
// named properties: HashSize & InputBlockSize & OutputBlockSize (ro)
//
// Protected Methods: Dispose, HashCore(byte[], int, int), HashFinal
public abstract class HashAlgorithm extends Objectpeer implements ICryptoTransform, IDisposable {
	public final static String AN_iNET = "mscorlib";
    /**
     * Digest size in bits, set by subclasses (160 in HMACSHA1, 128 in MD5).
     */
    public int HashSizeValue;
    /**
     * Last finished digest; null until a computation completes and again after Dispose.
     */
    public byte[] HashValue;
    /**
     * Set to 1 by TransformBlock_U03 and back to 0 by TransformFinalBlock_U0; keyed subclasses
     * check it before allowing a key change.
     */
    public int State = 0;

    public boolean disposed = false;

    // Methods
    public byte[] ComputeHash_U0(byte[] buffer){
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");
        HashCore_U0(buffer,0,buffer.length);
        HashValue = HashFinal();
        // The caller gets a copy, and Initialize then resets subclass state so the same instance
        // can hash the next message.
        byte[] result = HashValue.clone();
        Initialize();
        return result;
    }

    public byte[] ComputeHash(Stream inputStream) {
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");
        byte[] buffer = new byte[1024];
        // Reads 1024-byte chunks until Read_U0 returns zero or less; an empty stream still yields
        // the digest of empty input.
        int bytesRead = 1;
        do{
            bytesRead = inputStream.Read_U0(buffer,0,1024);
            if(bytesRead <= 0) break;
            HashCore_U0(buffer,0,bytesRead);
        }while(bytesRead>0);
        HashValue = HashFinal();
        byte[] result= HashValue.clone();
        Initialize();
        return result;
    }

    public byte[] ComputeHash_U0(byte[] buffer, int offset, int count){
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");
        HashCore_U0(buffer,offset,count);
        HashValue = HashFinal();
        byte[] result = HashValue.clone();
        Initialize();
        return result;
    }

    /**
     * The cast throws ClassCastException if CryptoConfig maps the name to something that is not a
     * HashAlgorithm.
     */
    public static HashAlgorithm Create(String hashName){
    	return(HashAlgorithm) CryptoConfig.CreateFromName(hashName);
    }
    
    public static HashAlgorithm Create(){
    	return Create("SHA1"); 
    }

    protected abstract void HashCore_U0(byte[] array, int ibStart, int cbSize);
    
    protected abstract byte[] HashFinal();
    
    public abstract void Initialize();

    public void Clear(){
        Dispose_IDisposable();       
    }

    public void Dispose_IDisposable(){
        Dispose(true);
    }

    protected void Dispose(boolean disposing){
        if (HashValue != null) {
            CryptoConfig.ArrayClear (HashValue, 0, HashValue.length);
        }
        HashValue = null;        
        disposed = true;
    }

    public int TransformBlock_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int ouputOffset){
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");       
        State = 1;
        HashCore_U0(inputBuffer, inputOffset, inputCount);
        // The input is copied to the output unchanged, so the return value always equals
        // inputCount.
        CryptoConfig.ArrayCopy(inputBuffer, inputOffset, outputBuffer, ouputOffset, inputCount);
        return inputCount;
    }

    public int TransformBlock_ICryptoTransform_U03(byte[] inputBuffer, int inputOffset, int inputCount, byte[] outputBuffer, int outputOffset){
        return TransformBlock_U03(inputBuffer, inputOffset, inputCount, outputBuffer, outputOffset);
    }

    public byte[] TransformFinalBlock_U0(byte[] inputBuffer, int inputOffset, int inputCount){
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");
        State = 0;
        HashCore_U0(inputBuffer, inputOffset,inputCount);
        // The digest is saved before Initialize, and HashValue is assigned after it, so get_Hash
        // returns this message's digest.
        byte[] digest = HashFinal().clone();
        Initialize();
        HashValue = digest;
        // Returns a copy of the last input piece, not the digest; the digest is read through
        // get_Hash.
        byte[] result = new byte[inputCount];
        CryptoConfig.ArrayCopy(inputBuffer, inputOffset,result, 0 ,inputCount);
        return result;
    }

    public byte[] TransformFinalBlock_ICryptoTransform_U0(byte[] inputBuffer, int inputOffset, int inputCount){
        return TransformFinalBlock_U0(inputBuffer, inputOffset, inputCount);
    }

    // const methods
    public boolean get_CanReuseTransform(){
        return true;
    }

    public boolean get_CanReuseTransform_ICryptoTransform(){
        return get_CanReuseTransform();
    }
    // get_CanTransformMultipleBlocks
    public boolean get_CanTransformMultipleBlocks(){
        return true;
    }

    public boolean get_CanTransformMultipleBlocks_ICryptoTransform(){
        return get_CanTransformMultipleBlocks();
    }
    public byte[] get_Hash(){
        if(disposed)
            throw new ObjectDisposedException(null,"ObjectDisposed_Generic_ObjectName1");
        // Before any computation has finished, this throws instead of returning null.
        if (HashValue == null) throw new CryptographicUnexpectedOperationException("Cryptography_HashNotYetFinalized");
        return (HashValue != null) ? HashValue.clone() : null;  //hash, not null
    }
    // hashsize
    public int get_HashSize(){
        return HashSizeValue;
    }

    // fixed block sizes
    public int get_InputBlockSize(){
        // One byte in and one byte out per block, so the transform methods accept input of any
        // length.
        return 1;
    }

    public int get_InputBlockSize_ICryptoTransform(){
        return get_InputBlockSize();
    }

    public int get_OutputBlockSize(){
        return 1;
    }

    public int get_OutputBlockSize_ICryptoTransform(){
        return get_OutputBlockSize();
    }
}
