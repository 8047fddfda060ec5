/*
 * Holds the public key bytes of a strong name identity and compares them by content.
 * Equals(Object) passes instances of this type to a private overload, which checks the lengths and
 * then each byte in turn. ToString renders the bytes as hex text.
 */
package system.Security.Permissions;

import system.ArgumentException;
import system.ArgumentNullException;
import system.Objectpeer;
import system.Security.Util.Hex;
import system.array;

public final class StrongNamePublicKeyBlob extends Objectpeer {

	public static final String AN_iNET = "mscorlib";
	public byte[] s_publicKey;	
	
	public StrongNamePublicKeyBlob() {}
	
	public StrongNamePublicKeyBlob(final byte[] publicKey) {
		
		if (publicKey == null)
			throw new ArgumentNullException("PublicKey");
		
		if (publicKey.length == 0)
			throw new ArgumentException("Null StrongName.");
		
        // A new array of the same length is allocated and filled with array.Copy from the input,
        // so the blob does not hold the caller's array itself.
        this.s_publicKey = new byte[publicKey.length];
        array.Copy(publicKey, 0, this.s_publicKey, 0, publicKey.length);
	}
	
	@Override
	public boolean Equals(Object obj)
	{
		return	obj == null ? false :
				obj instanceof StrongNamePublicKeyBlob ?
						Equals((StrongNamePublicKeyBlob)obj) : false;
	}//end M:Equals(object)
	
	@Override
	public int GetHashCode()
	{
		if (this.s_publicKey == null)
			return 0;

	    // Packs at most the first four bytes, each shifted in from the right: the bytes 1, 2, 3, 5
	    // give 0x01020305. A key with fewer bytes uses only those it has.
	    int hash = 0;
	    int len = this.s_publicKey.length;
        for (int i = 0; i < len && i < 4; ++i)
        	hash = (hash << 8) | this.s_publicKey[i];

        return hash;
	}//end M:GetHashCode()
	
	@Override
	public String ToString()
	{
		return Hex.EncodeHexString_U0(this.s_publicKey);
	}//end M:ToString()

    private static boolean CompareArrays(final byte[] first, final byte[] second)
    {
        if (first.length != second.length)
        	return false;

        for (int i = 0, size = first.length; i < size; ++i)
        	if (first[i] != second[i])
        		return false;
       
        return true;
    }//end M:CompareArrays()
       
    private boolean Equals(final StrongNamePublicKeyBlob blob)
    {
        if (blob == null)
        	return false;
       
        return CompareArrays(this.s_publicKey, blob.s_publicKey);
    }//end M:Equals(StrongNamePublicKeyBlob)
}//end C:StrongNamePublicKeyBlob
