/*
 * Pairs an int signature token with the module builder it came from, as a value type whose hash
 * code is simply that int.
 */
package system.Reflection.Emit;

import system.ValueType;

/**
 * SignatureToken represents tokens of the Signature.
 */
public final class SignatureToken extends ValueType
{
    public static final String AN_iNET = "mscorlib";

    public int m_signature;
    public ModuleBuilder m_moduleBuilder;

    public static SignatureToken Empty = new SignatureToken();

    public SignatureToken(int signature, ModuleBuilder mod)
    {
        m_signature = signature;
        m_moduleBuilder = mod;
    }

    // return the signature token value
    public int get_Token()
    {
        return m_signature;
    }

    public int GetHashCode()
    {
        return m_signature;
    }

    public boolean Equals(Object obj)
    {
        // Equality compares only the token value, so two tokens with the same number from
        // different module builders are equal.
        if (obj instanceof SignatureToken)
            return ((SignatureToken)obj).m_signature == m_signature;
        else
            return false;
    }

    public SignatureToken() {}
}
