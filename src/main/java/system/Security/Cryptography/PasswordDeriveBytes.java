/*
 * Turns a password and optional salt into key bytes in two independent ways. GetBytes first folds
 * the password and salt into a base value by repeated hashing. It then hashes that base value
 * behind an increasing decimal counter prefix and hands the output out as a stream, keeping any
 * surplus of the last block for the next call. CryptDeriveKey_U3 checks algorithm names, key size
 * and IV, then builds a key from plain hashes of the password in _CryptDeriveKey. Once the base
 * value exists, the hash name, iteration count and salt can no longer change, and Reset only
 * rewinds the counter and drops the surplus.
 */
package system.Security.Cryptography;

import system.ArgumentOutOfRangeException;
import system.IO.Stream;
import system.IntPtr;
import system.Text.UTF8Encoding;

public class PasswordDeriveBytes extends DeriveBytes
{
    public static final String AN_iNET = "mscorlib";

    //------------------------------------------------------//
    // PasswordDeriveBytes implements password-based key    //
    // derivation functionality, PBKDF1, defined in PKCS #5 //
    //------------------------------------------------------//

    public String _strHashName;
    public int _iterations;
    public byte[] _rgbSalt;
    public String _strPassword;
    public CspParameters _cspParams;
    public IntPtr _hCSP;
    public HashAlgorithm _hash;
    /**
     * Counter written before the base value in each output block. It starts at 0, rises by one per
     * block and may not pass 999.
     */
    public int _iPrefix;
    /**
     * Null until the first GetBytes builds it; after that the property setters refuse changes.
     */
    public byte[] _rgbBaseValue;
    /**
     * Holds the last pool that was longer than requested; _ibExtra is the offset of its first
     * unused byte.
     */
    public byte[] _rgbExtra;
    public int _ibExtra;

    public PasswordDeriveBytes()
    {
        super();
    }

    @Override
    public void Finalize()
    {
        super.Finalize();
    }

    //
    // public constructors
    //

    public PasswordDeriveBytes(String strPassword, byte[] rgbSalt, String strHashName,
                    int iterations, CspParameters cspParams)
    {
        // Iteration counts of zero or less are rejected before any field is set.
        if (iterations <= 0)
            throw new ArgumentOutOfRangeException("iterations", "ArgumentOutOfRange_NeedNonNegNum");
        _strPassword  = strPassword;
        _rgbSalt = rgbSalt;
        _strHashName = strHashName;
        _iterations = iterations;
        _hash =
            (HashAlgorithm)CryptoConfig.CreateFromName(_strHashName);
        _hCSP = IntPtr.Zero;
        _cspParams = cspParams;
    }

    /**
     * Defaults to 100 iterations and the name SHA1, while the hash object itself comes from
     * HashAlgorithm.Create rather than from the name.
     */
    public PasswordDeriveBytes(String strPassword, byte[] rgbSalt, CspParameters cspParams)
    {
        _strPassword  = strPassword;
        _rgbSalt = rgbSalt;
        _iterations = 100;
        _strHashName = "SHA1";
        _hash = HashAlgorithm.Create();
        _hCSP = IntPtr.Zero;
        _cspParams = cspParams;
    }

    public PasswordDeriveBytes(String strPassword, byte[] rgbSalt)
    {
        this(strPassword, rgbSalt, new CspParameters());
    }

    public PasswordDeriveBytes(String strPassword, byte[] rgbSalt, String strHashName,
                    int iterations)
    {
        this(strPassword, rgbSalt, strHashName, iterations, new CspParameters());
    }

    /**
     * keySize is in bits and only its low 16 bits are kept, so 65600 becomes 64. Both names must
     * map to nonzero algorithm ids, algName must create a SymmetricAlgorithm, and rgbIV must be
     * exactly one block long (8 bytes for a 64-bit block) before the key is built.
     */
    public byte[] CryptDeriveKey_U3(String algName, String algHashName, int keySize, byte[] rgbIV)
    {
        if (keySize < 0) throw new CryptographicException("Cryptography_InvalidKeySize");
        byte[] rgbT = new UTF8Encoding(false).GetBytes(_strPassword);
        int dwKeySize = (int)((long)keySize & 0xFFFF);
        int algidHash = CryptoConfig.MapNameToCalg(algHashName);
        if (algidHash == 0)
		    throw new CryptographicException("Cryptography_PasswordDerivedBytes_InvalidAlgorithm");
        int algid = CryptoConfig.MapNameToCalg(algName);
        if (algid == 0)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_InvalidAlgorithm");
        // verify that we've got a valid symmetric algorithm name
        Object objSymmCrypt = CryptoConfig.CreateFromName(algName);
        SymmetricAlgorithm symmCrypt = null;
        if (objSymmCrypt instanceof SymmetricAlgorithm)  symmCrypt = (SymmetricAlgorithm)objSymmCrypt;
        if (symmCrypt == null)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_InvalidAlgorithm");
        // verify that the length of the IV is the same as the block size
        if ((rgbIV == null) || (rgbIV.length != symmCrypt.get_BlockSize()/8))
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_InvalidIV");

        return _CryptDeriveKey(algid, algidHash, rgbT, dwKeySize, rgbIV);
    }

    /**
     * dwFlags carries the key size in bits and must be a multiple of 8; a size of 0 picks the
     * algorithm's default. The hash id commented as SHA1 selects SHA1Managed, and every other id
     * selects MD5.
     */
    private byte[] _CryptDeriveKey(int algid, int algidHash, byte[] rgbPwd, int dwFlags, byte[] rgbIV)
    {
        if ((dwFlags % 8) != 0)
            throw new CryptographicException("Invalid flags specified.");

        HashAlgorithm halg = null;
        if (algidHash == 0x8004) // CALG_SHA1
        {
            halg = new SHA1Managed();
        }
        else
        {
            halg = new MD5CryptoServiceProvider();
        }

        int keysize = dwFlags/8;
        byte[] res = null;
        byte[] bt = null;

        // For the ids commented as DES and RC2, the key is the leading bytes of a single hash of
        // the password. DES takes up to 8 bytes and RC2 takes 5 to 16, so keySize 40 gives a
        // 5-byte RC2 key.
        if (algid == 0x6601)  // DES
        {
             if(keysize == 0) keysize = 8;
             if(keysize > 8) throw new CryptographicException("Invalid flags specified.");
             res = new byte[keysize];
             bt = halg.ComputeHash_U0(rgbPwd);
             CryptoConfig.ArrayCopy(bt, 0, res, 0, keysize);
             return res;
        }

        if (algid == 0x6602)  // RC2
        {
             if(keysize == 0) keysize = 5;
             if(keysize < 5 || keysize > 16) throw new CryptographicException("Invalid flags specified.");
             res = new byte[keysize];
             bt = halg.ComputeHash_U0(rgbPwd);
             CryptoConfig.ArrayCopy(bt, 0, res, 0, keysize);
             return res;
        }

        // other algorithms: at most 24 bytes (192 bits)
        if (keysize == 0) keysize = 24;
        // For all other ids, 0 means 24 bytes, and anything above 24 bytes fails.
        if (keysize > 24) throw new CryptographicException("Invalid flags specified.");

        res = new byte[keysize];
	    
        // The key starts with the hash of the password hash; if that is too short, a third hash
        // fills the rest. For a 24-byte key, SHA1 gives 20 bytes plus 4 from the next hash, and
        // MD5 gives 16 plus 8.
        bt = halg.ComputeHash_U0(rgbPwd);
        bt = halg.ComputeHash_U0(bt);
        // first part: hash of the password hash
        int keyMaterial = bt.length;
        int cc = keyMaterial;
        if(cc > keysize) cc = keysize;
        CryptoConfig.ArrayCopy(bt, 0, res, 0, cc);
	    
        if(cc < keysize)
        {
            // second part: hash once more for the remaining bytes
            bt = halg.ComputeHash_U0(bt);
            CryptoConfig.ArrayCopy(bt, 0, res, cc, keysize - cc);
        }

        return res;
    }

    /**
     * Serves cb bytes from one continuous stream, taking surplus left by the previous call first.
     * With SHA1, GetBytes(30) builds a 40-byte pool and keeps 10 spare bytes at offset 30.
     * GetBytes(5) then takes 5 of them. GetBytes(10) uses the last 5, computes a new 20-byte block
     * and keeps its last 15.
     */
    public byte[] GetBytes(int cb)
    {
  	    byte[] result = new byte[cb];
        int length = 0;

  	  	if( _rgbBaseValue == null )
  	  	{
  			// compute the base value on first use
  			ComputeBaseValue();
  	    }
  	    else
  	    {
  			if(_rgbExtra!= null)
  			{
  				length = _rgbExtra.length - _ibExtra;
  				// When the surplus covers the request, the offset moves on; when it is used up
  				// exactly, the buffer is dropped.
  				if(length >= cb)
  				{
  					CryptoConfig.ArrayCopy(_rgbExtra, _ibExtra, result, 0, cb);
  					if(length > cb) _ibExtra += cb;
  					else _rgbExtra = null;
  					return result;
  				}
  				else
  				{
  					CryptoConfig.ArrayCopy(_rgbExtra, _ibExtra, result, 0, length);
  					_rgbExtra = null;
  				}
  			}
  		}
  		
		byte[] extra = ComputeBytes( cb - length );
		CryptoConfig.ArrayCopy(extra, 0, result, length, cb - length);
        // A pool is a whole number of blocks, so it is kept whenever it runs past what this call
        // needed.
        if(extra.length + length > cb)
        {
            _rgbExtra = extra;
            _ibExtra = cb-length;
        }
        return result;

    }

    //
    // private methods
    //

    private byte[] ComputeBaseValue()
    {
        // password bytes
        byte[] rgbT = new UTF8Encoding(false).GetBytes(_strPassword);

        // hash the password followed by the salt
        _hash.Initialize();
        // The stream over Stream.Null only feeds the bytes through the hash. Closing it finishes
        // the hash, so get_Hash then holds the hash of the password followed by the salt.
        CryptoStream cs = new CryptoStream(Stream.Null, _hash,
                                                CryptoStreamMode.Write);
        cs.Write_U0(rgbT, 0, rgbT.length);
        if (_rgbSalt != null)
            cs.Write_U0(_rgbSalt, 0, _rgbSalt.length);
        cs.Close();
        _rgbBaseValue = _hash.get_Hash();

        // iterate the hash
        _hash.Initialize();
        // Starting at 1 and stopping before _iterations - 1 rehashes _iterations - 2 times, so the
        // default of 100 gives 98 rehashes. For 1 or 2, the first hash is the base value.
        for (int i = 1; i < (_iterations-1); i++)
        {
            _hash.ComputeHash_U0(_rgbBaseValue);
            _rgbBaseValue = _hash.get_Hash();
        }
        // The password string is dropped once it has been folded into the base value.
        _strPassword = null;
        return _rgbBaseValue;

    }

    /**
     * Returns a pool rounded up to whole hash blocks: cb 30 with a 20-byte hash gives nEnough 40,
     * and cb 0 still yields one block. Each block hashes the next counter prefix followed by the
     * base value, so blocks differ only by their prefix.
     */
    private byte[] ComputeBytes(int cb)
    {
        _hash.Initialize();
        int hsize = _hash.get_HashSize() / 8;
        int offset = 0;
        int nEnough = (((cb - 1) / hsize) * hsize) + hsize;
        byte[] pool = new byte[nEnough];
        CryptoStream cs = new CryptoStream(Stream.Null, _hash, CryptoStreamMode.Write);
        HashPrefix(cs);
        cs.Write_U0(_rgbBaseValue, 0, _rgbBaseValue.length);
        cs.Close();
        CryptoConfig.ArrayCopy(_hash.get_Hash(), 0, pool, 0, hsize);
        
        offset += hsize;
        while(cb > offset)
        {
            _hash.Initialize();
            cs = new CryptoStream(Stream.Null, _hash, CryptoStreamMode.Write);
            HashPrefix(cs);
            cs.Write_U0(_rgbBaseValue, 0, _rgbBaseValue.length);
            cs.Close();
            CryptoConfig.ArrayCopy(_hash.get_Hash(), 0, pool, offset, hsize);
            offset += hsize;
        }
        return pool;
    }

    /**
     * Writes the counter as ASCII decimal digits with no leading zeros: 0 writes nothing, 7 writes
     * "7" and 105 writes "105". The counter rises after every block, so the 1001st block, with
     * prefix 1000, throws.
     */
    private void HashPrefix(CryptoStream cs)
    {
        // prefix the _iPrefix value as decimal digits to the base value
        byte[] bb = new byte[]{'0', '0', '0'};
        if (_iPrefix > 999)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_TooManyBytes");
        int i = 0;
        if (_iPrefix >= 100)
        {
            bb[0] += (byte)(_iPrefix / 100);
            i++;
        }
        if (_iPrefix >= 10)
        {
            bb[i] += (byte)((_iPrefix % 100) / 10);
            i++;
        }
        if (_iPrefix > 0)
        {
            bb[i] += (byte)(_iPrefix % 10);
            i++;
            cs.Write_U0(bb, 0, i);
        }
            
        _iPrefix++;

    }

    //
    // public methods
    //

    public void Reset()
    {
        // The base value is kept, so the next GetBytes restarts at prefix 0 and repeats the output
        // that followed the base value's creation.
        _iPrefix = 0;
        _rgbExtra = null;
    }

    //
    // public properties
    //

    public String get_HashName()
    {
        return _strHashName;

    }
    public void set_HashName(String value)
    {
        // The hash name, iteration count and salt all feed the base value, so they are locked once
        // the first GetBytes has built it.
        if (_rgbBaseValue != null)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_ValuesFixed");
       _strHashName = value;
       _hash = (HashAlgorithm)CryptoConfig.CreateFromName(_strHashName);

    }

    public int get_IterationCount()
    {
        return _iterations;

    }
    public void set_IterationCount(int value)
    {
        if (_rgbBaseValue != null)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_ValuesFixed");
        _iterations = value;

    }

    public byte[] get_Salt()
    {
  	    try {
        // Returns a copy, so callers cannot alter the stored salt.
        return _rgbSalt == null ? null : _rgbSalt.clone();
  	    } catch (Throwable e) {
  	        throw e;
  	    }

    }
    public void set_Salt_U0(byte[] value)
    {
  	    try {
        if (_rgbBaseValue != null)
            throw new CryptographicException("Cryptography_PasswordDerivedBytes_ValuesFixed");
  	    // Stores a copy of the given array rather than the caller's array.
  	    _rgbSalt = value.clone();
  	    } catch (Throwable e) {
  	        throw e;
  	    }

    }
}
