package system.Web.Configuration;

import system.Collections.Stack;
import system.Security.Cryptography.HMACSHA1;

public class ExtendedHMACSHA1 extends HMACSHA1 {
    public static byte[] _ValidationKey;

    public static Stack sha1s;
    public static final String AN_iNET = "system.web";

    /**
     * The key array is copied, so later changes to vKey have no effect. Only instances created
     * after this call use the new key. Pooled instances keep the key they were built with.
     */
    public static void SetValidationKey_U0(byte[] vKey)
    {
        _ValidationKey = new byte[vKey.length];
            System.arraycopy(vKey, 0, _ValidationKey, 0, _ValidationKey.length);
    }

    public ExtendedHMACSHA1() {
        super();
    }

    public ExtendedHMACSHA1(byte[] rgbKey) {
        super(rgbKey);
    }

    /**
     * Computes the hash over all the given buffers, then resets the
     * instance so it can be reused.
     */
    public byte[] ComputeHash(HMACBuffer[] buffers) {
        try {

        HMACBuffer buf = new HMACBuffer();

            for (int i = 0; i < buffers.length; i++) {

                buf = buffers[i];

                    HashCore_U0(buf.buffer, buf.start, buf.length);
            }
            // The result is cloned before Initialize resets the instance. The instance can then go
            // back to the pool.
            byte[] res = HashFinal().clone();

            Initialize();
            return res;
        } catch (Throwable thrown) {
            // Rethrows the original throwable unchanged, including checked ones, without wrapping
            // it.
            throw rethrowUnchecked(thrown);
        }

    }

    // Takes an instance from the pool, or creates a new one keyed with
    // the validation key when the pool is empty.
    public static ExtendedHMACSHA1 GetHMACSHA1() {
        // Create the pool on first use
        if (sha1s == null) {
            synchronized (ExtendedHMACSHA1.class) {
                if (sha1s == null) {
                    sha1s = new Stack();
                }
            }
        }

        // If stack has a buffer in it, pop it & return it
        // Otherwise, instantiate a new HMACSHA1 object
        synchronized (sha1s) {
            if (sha1s.get_Count() > 0) {
                return (ExtendedHMACSHA1) sha1s.Pop();
            }
        }

        // A new instance is created outside the lock when the pool is empty.
        return new ExtendedHMACSHA1(_ValidationKey);
    }

    public static void ReturnHMACSHA1(ExtendedHMACSHA1 hmac)
    {
        // No pool has been created yet, so nothing to return to
        if (sha1s == null)
            return;
        synchronized (sha1s) {
            // The size is checked before the push, so the pool holds at most 101 instances. Any
            // beyond that are dropped.
            if (sha1s.get_Count() <= 100) {
                sha1s.Push(hmac);
            }
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast is unchecked, so the caller's throwable reaches the caller as-is.
        throw (T) thrown;
    }
}
