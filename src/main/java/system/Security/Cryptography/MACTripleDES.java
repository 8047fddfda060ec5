/*
 * Computes a MAC by encrypting the message with TripleDES under an all-zero IV and zero padding,
 * keeping only the last cipher block, which a TailStream holds. GetEncryptor builds the encryptor
 * and streams lazily from the current key on the first HashCore_U0 or HashFinal call. HashFinal
 * closes the CryptoStream to flush the padded final block and returns the tail buffer. Initialize
 * drops the encryptor, so the next message rebuilds everything.
 */
package system.Security.Cryptography;

import system.ArgumentNullException;

public class MACTripleDES extends KeyedHashAlgorithm {

    public final static String AN_iNET = "mscorlib";

    public ICryptoTransform m_encryptor = null;
    public int m_bytesPerBlock;
    private static int m_bitsPerByte = 8;
    public CryptoStream _cs;
    public TailStream _ts;
    public TripleDES des;

	public MACTripleDES() {
            // create a random key for TripleDES
        KeyValue = new byte[24];
        RandomNumberGenerator rng =  RandomNumberGenerator.Create();
        rng.GetBytes_U0(KeyValue);
        des = TripleDES.Create_TripleDES(); 
        HashSizeValue = des.get_BlockSize(); 
        // A 64-bit TripleDES block gives 8 bytes per block, so the IV is 8 zero bytes and the MAC
        // is 64 bits long.
        m_bytesPerBlock = des.get_BlockSize()/m_bitsPerByte;
        des.set_IV_U0(new byte[m_bytesPerBlock]);
        des.set_Padding(PaddingMode.Zeros);
	}

    public MACTripleDES(byte[] rgbKey){
            this("System.Security.Cryptography.TripleDES",rgbKey);
    }

    public MACTripleDES(String strTripleDES, byte[] rgbKey){
            if (rgbKey == null)
                throw new ArgumentNullException("rgbKey");
            // A null algorithm name falls back to the default TripleDES.
            if(strTripleDES == null)
                des = TripleDES.Create_TripleDES(); 
            else
                des = TripleDES.Create_TripleDES(strTripleDES);
            HashSizeValue = des.get_BlockSize(); 
            KeyValue = rgbKey.clone();
            m_bytesPerBlock = des.get_BlockSize()/m_bitsPerByte;
            des.set_IV_U0(new byte[m_bytesPerBlock]);
            des.set_Padding(PaddingMode.Zeros);
    }


    // Dispose : zeroize intermediate values
    public void Dispose (boolean disposing){
            if (des != null)
                des.Clear();
            if (m_encryptor != null)
                m_encryptor.Dispose_IDisposable();
            if (_cs != null)
                _cs.Clear();
            super.Dispose(disposing);
    }

    public void Finalize() {
        try {
            Dispose(false);
        } finally {
            super.Finalize();
        }
    }

    public void HashCore_U0(byte[] rgbData, int ibStart, int cbSize){
        if (m_encryptor == null)
            GetEncryptor();
        
        _cs.Write_U0(rgbData,ibStart,cbSize);
    }

    public void Initialize(){
        m_encryptor = null;
    }

    public byte[] HashFinal(){
        if (m_encryptor == null)
            GetEncryptor();
        _cs.Close();
        return _ts.get_Buffer();
    }

    private void GetEncryptor(){
        // The key is loaded into des for each new message, so a key set between messages takes
        // effect.
        des.set_Key_U0(get_Key());
        m_encryptor = des.CreateEncryptor();
        // the tail stream keeps the last cipher block, which is the MAC
        _ts = new TailStream(des.get_BlockSize()/8);
        _cs = new CryptoStream(_ts, m_encryptor, CryptoStreamMode.Write);
    }
}
