/*
 * Random number source whose output bytes all come from a java.security.SecureRandom.
 * CspParameters are only checked. _AcquireCSP accepts provider types 1 or 3 with no provider or
 * container name and reports the parameters' hash code as a handle. The constructor fails when
 * that handle is 0. The String and byte[] constructors ignore their argument.
 */
package system.Security.Cryptography;

import java.security.SecureRandom;

import system.Random;

import utils.ByrefPtr;

public class RNGCryptoServiceProvider extends RandomNumberGenerator
{
    public static final String AN_iNET = "mscorlib";
    public int _hCSP;
    public Random _rand;
    private final SecureRandom _secureRand = new SecureRandom();

    // Accepts only PROV_RSA_FULL (1) or PROV_DSS (3) without provider or container name
    private int _AcquireCSP(CspParameters param, int hCSP, ByrefPtr ptr) 
    {
        if (param.ProviderType != 1 && 
            param.ProviderType != 3
            ) 
        {
            // A rejected parameter set leaves a 0 handle, which makes the constructor throw.
            ptr.value=0.0;
            return -1;
        }
        
        if (!(param.ProviderName == null || param.ProviderName.length() ==0 ) || 
                !(param.KeyContainerName == null || param.KeyContainerName.length() ==0))
        {
            ptr.value=0.0;
            return -1;
        }
       ptr.value=param.GetHashCode();
       return hCSP;

    }

    public RNGCryptoServiceProvider() 
    {
        this((CspParameters)null);
    }

    public RNGCryptoServiceProvider(String str)
    {
        this((CspParameters)null);
    }

    public RNGCryptoServiceProvider(byte[] rgb)
    {
        this((CspParameters)null);
    }

    public RNGCryptoServiceProvider(CspParameters cspParams)
    {
        if (null != cspParams)
        {
            ByrefPtr ptr = new ByrefPtr(0);
            _AcquireCSP(cspParams, _hCSP, ptr);
            _hCSP = (int) ptr.value;
            if (_hCSP == 0)
            {
                    throw new CryptographicException("Cryptography_CSP_CouldNotAcquire");
             }
        }
        _rand = new Random((int)(System.currentTimeMillis() &  0xFFFFFFFF));

    }
    public void Finalize()
    {

    }

    public void GetBytes_U0(byte[] data)
    {
        _secureRand.nextBytes(data);
    }

    /**
     * Draws values from 0 to 255 and retries on zero, so every byte ends up between 1 and 255. An
     * empty array returns at once.
     */
    public void GetNonZeroBytes_U0(byte[] data)
    {
        // re-roll any zero bytes
        int len = data.length;
        byte b = 0;
        for (int i = 0; i < len; ) 
        {
            b = (byte)_secureRand.nextInt(256);
            if (b == 0) continue;
            data[i++] = b;
        }
    }
}
