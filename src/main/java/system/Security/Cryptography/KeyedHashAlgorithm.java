/*
 * Adds a secret key to HashAlgorithm. Subclasses read KeyValue while hashing. set_Key_U0 refuses
 * changes while State is nonzero, and Dispose zeroes the key before the base class wipes the
 * digest.
 */
package system.Security.Cryptography;

public abstract class KeyedHashAlgorithm extends HashAlgorithm {
    
	public final static String AN_iNET = "mscorlib";
	public byte[] KeyValue;
    // public methods: Create, Dispose, key related get,set
    public static KeyedHashAlgorithm Create_KeyedHashAlgorithm(String algName){
            return(KeyedHashAlgorithm)CryptoConfig.CreateFromName(algName);
    }

    public static KeyedHashAlgorithm Create_KeyedHashAlgorithm(){
            // The default name is resolved through CryptoConfig like any other name.
            return Create_KeyedHashAlgorithm("System.Security.Cryptography.KeyedHashAlgorithm");
    }

    // Dispose : zeroize intermediate values
    public void Dispose (boolean disposing){
      if (KeyValue != null)
          CryptoConfig.ArrayClear (KeyValue, 0, KeyValue.length);
      KeyValue = null;
      super.Dispose(disposing);
    }

    public void Finalize() {
        try {
            Dispose(false);
        } finally {
            super.Finalize();
        }
    }

    /**
     * Hands out a copy, so callers cannot alter the stored key in place.
     */
    public byte[] get_Key(){
            return KeyValue.clone();   
    }

    public void set_Key_U0 (byte[] value){
            if (State!=0) throw new CryptographicException("Cryptography_HashKeySet");
            KeyValue = value.clone();
    }
}
