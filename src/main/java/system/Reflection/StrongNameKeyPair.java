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
        // An exported pair is a private key blob: an 8-byte header, "RSA2", the bit length, the
        // exponent, the modulus, then the private parts. The public key is a 12-byte header
        // (signature algorithm, SHA-1, blob length) and that blob cut after the modulus, marked
        // public (type 6, "RSA1"), in a new array.
        if(this._keyPairExported) {
            final byte[] kp=this._keyPairArray;
            final int blobLen=20+((kp[12]&0xff)|(kp[13]&0xff)<<8|(kp[14]&0xff)<<16|(kp[15]&0xff)<<24)/8;
            final byte[] pk=new byte[12+blobLen];
            array.Copy(kp,4,pk,0,4);
            pk[4]=4; pk[5]=(byte)0x80;
            pk[8]=(byte)blobLen; pk[9]=(byte)(blobLen>>8);
            array.Copy(kp,0,pk,12,blobLen);
            pk[12]=6; pk[23]='1';
            return pk;
        }
        // Otherwise the result is the container name's bytes in the platform default charset,
        // rebuilt on every call.
        final byte[] bArr=this._keyPairContainer.getBytes();
        this._publicKey=new byte[bArr.length];
        for (int i=0; i<bArr.length; i++)
            this._publicKey[i]=bArr[i];
        return this._publicKey;
    }
}
