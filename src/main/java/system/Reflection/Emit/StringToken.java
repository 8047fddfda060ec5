/*
 * Wraps an int string token as a value type; equality and hash code both use only that int, so
 * equal tokens hash alike.
 */
package system.Reflection.Emit;

import system.ValueType;

/**
 * StringToken represents tokens for strings.
 */
public final class StringToken extends ValueType
{
    public static final String AN_iNET = "mscorlib";

    public int m_string;

    /**
     * Stores the token as given; the no-argument constructor leaves it at zero.
     */
    public StringToken(int token)
    {
        m_string = token;
    }

    // return the string token value
    public int get_Token()
    {
        return m_string;
    }

    public int GetHashCode()
    {
        return m_string;
    }

    public boolean Equals(Object obj)
    {
        if (obj instanceof StringToken)
            return ((StringToken)obj).m_string == m_string;
        else
            return false;
    }

    public StringToken() {}
}
