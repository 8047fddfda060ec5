package system.Reflection;

import system.ArgumentNullException;
import system.IO.FileStream;
import system.Objectpeer;
import system.array;

/**
 * Holds either a key pair byte array or a key container name. _keyPairExported is true for the
 * array form and false for the container form.
 */
public class StrongNameKeyPair extends Objectpeer {
    public static final String AN_iNET = "mscorlib";
    public boolean _keyPairExported;
    public byte[] _keyPairArray;
    public String _keyPairContainer;
    public byte[] _publicKey;

    // constructors
    public StrongNameKeyPair() {
    }
    public StrongNameKeyPair(byte[] keyPairArray) {
        if (keyPairArray==null)
            throw new ArgumentNullException("keyPairArray");
        // Copies the array so later changes to the caller's array do not affect this pair.
        this._keyPairArray=new byte[keyPairArray.length];
        array.Copy(keyPairArray,this._keyPairArray,keyPairArray.length);
        this._keyPairExported=true;
    }
    public StrongNameKeyPair(FileStream keyPairFile) {
        if (keyPairFile==null)
            throw new ArgumentNullException("keyPairFile");
        // The whole stream is read in one call starting at offset 0, with its length narrowed to
        // int.
        final int len=(int)keyPairFile.get_Length();
        this._keyPairArray=new byte[len];
        keyPairFile.Read_U0(this._keyPairArray, 0, len);
        this._keyPairExported=true;
    }
    public StrongNameKeyPair(String keyPairContainer) {
        if (keyPairContainer==null)
            throw new ArgumentNullException("keyPairContainer");
        this._keyPairContainer=keyPairContainer;
        this._keyPairExported=false;
    }

    /*
    * Gets the public key blob from the strong name key pair.
    *
    */
    public byte[] get_PublicKey() {
        // For an exported pair the stored array itself is returned.
        if(this._keyPairExported)
            return this._keyPairArray;
        // Otherwise the result is the container name's bytes in the platform default charset,
        // rebuilt on every call.
        final byte[] bArr=this._keyPairContainer.getBytes();
        this._publicKey=new byte[bArr.length];
        for (int i=0; i<bArr.length; i++)
            this._publicKey[i]=bArr[i];
        return this._publicKey;
    }
}
