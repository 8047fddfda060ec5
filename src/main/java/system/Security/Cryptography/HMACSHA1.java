/*
 * Computes an HMAC over SHA1, or over the hash named in strHashName. The inner hash starts lazily
 * in HashCore_U0: it writes the key XOR 0x36 pad and then the data through a CryptoStream into
 * _hash. HashFinal hashes the key XOR 0x5C pad followed by the inner digest. Keys longer than 64
 * bytes are replaced by their SHA1 digest. Initialize drops _hash, so the next message starts a
 * fresh inner hash.
 */
package system.Security.Cryptography;

import system.IO.Stream;

public class HMACSHA1 extends KeyedHashAlgorithm {
	public final static String AN_iNET = "mscorlib";
    public String strHashName;
    public SHA1 _hash;
    public CryptoStream _cs;

    public HMACSHA1(){
            strHashName="SHA1";
            HashSizeValue = 160;
            // The default key is 64 random bytes, the full pad width.
            KeyValue = new byte[64];
            RandomNumberGenerator rng =  RandomNumberGenerator.Create();
            rng.GetBytes_U0(KeyValue);
    }

    public HMACSHA1 (byte[] rgbKey){
            strHashName="SHA1";
            HashSizeValue = 160;
            // A key over 64 bytes is hashed down to a 20-byte digest; shorter keys are copied, and
            // the pad loops XOR only keysize bytes, so the rest of each pad stays plain 0x36 or
            // 0x5C.
            if (rgbKey.length > 64) {
                SHA1 keyHash = SHA1.Create_SHA1();
                KeyValue = keyHash.ComputeHash_U0(rgbKey);
            }
            else KeyValue = rgbKey.clone();        
    }

    // Dispose : zeroize intermediate values
    public void Dispose (boolean disposing){
            if (_hash != null) _hash.Clear();
            if (_cs != null) _cs.Clear();
            super.Dispose(disposing);
    }

    public void Finalize() {
        try {
            Dispose(false);
        } finally {
            super.Finalize();
        }
    }

    protected  void HashCore_U0(byte[] rgb, int ib, int cb){
        // The first call for a message creates the inner hash and writes the pad; later calls only
        // append data.
        if (_hash == null) {
            // inner pad: key XOR 0x36
            byte[] pad = new byte[64];
            for (int i = 0; i < 64; ++i) pad[i] = 0x36;
            int keysize = KeyValue.length;
            for (int i = 0; i < keysize; ++i) pad[i] ^= KeyValue[i];
            _hash = SHA1.Create_SHA1(strHashName);
            _cs = new CryptoStream(Stream.Null, _hash, CryptoStreamMode.Write);
            _cs.Write_U0(pad,0,64);
        }
        _cs.Write_U0(rgb, ib, cb);
    }

    protected byte[] HashFinal(){
        SHA1 outerHash = SHA1.Create_SHA1(strHashName);
        byte[] pad = new byte[64];
        CryptoStream outerStream = new CryptoStream(Stream.Null, outerHash, CryptoStreamMode.Write);
        // outer pad: key XOR 0x5C
        for (int i = 0; i < 64; ++i) pad[i] = 0x5C;
        int keysize = KeyValue.length;
        for (int i = 0; i < keysize; ++i) pad[i] ^= KeyValue[i];
        outerStream.Write_U0(pad,0,64);
        // An empty message still needs the inner pad hashed, so HashCore_U0 is run with no data.
        if (_hash == null) HashCore_U0(new byte[0], 0, 0);
        // Closing the inner stream finishes _hash, so get_Hash can return the inner digest.
        _cs.Close();
        outerStream.Write_U0(_hash.get_Hash(), 0 , _hash.get_Hash().length);
        outerStream.Close();
        byte[] result = outerHash.get_Hash();
        outerHash.Clear();
        outerStream.Clear();
        return result;
    }

    public  void Initialize(){
        _hash = null;
    }

    public String get_HashName(){
        return strHashName;
    }

    public void set_HashName(String value){
        strHashName=value;
    
    }

    public byte[] get_Key() {
            return KeyValue.clone();    	
    }

    public void set_Key_U0 (byte[] value){
            // The key cannot change while a TransformBlock sequence is open (State set to 1).
            if (State!=0) throw new CryptographicException("Cryptography_HashKeySet");
            if (value.length > 64) {
                SHA1 keyHash = SHA1.Create_SHA1();
                KeyValue = keyHash.ComputeHash_U0(value);
                keyHash.Clear();
            }
            else KeyValue = value.clone();
    }
}
