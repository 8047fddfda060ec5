/*
 * Identifies an emitted field by an integer token, optionally with its class. Equality checks
 * both, while the hash uses the token alone, so equal tokens always hash alike.
 */
package system.Reflection.Emit;

import system.Type;
import system.ValueType;

public final class FieldToken extends ValueType
{

	public static FieldToken Empty;
	
    public int get_Token()
	{
		return m_fieldTok;
	}

    public int GetHashCode()
	{
		return m_fieldTok;
	}

    public boolean Equals(Object obj)
	{
		if(!(obj instanceof FieldToken))
		{
			return false;
		} else
		{
	        FieldToken ft = (FieldToken)obj;
			return ft.m_fieldTok == m_fieldTok && ft.m_class == m_class;
		}
	}

    public FieldToken()
	{
	}

    public FieldToken(int field)
	{
	    m_fieldTok = field;
	}

    public FieldToken(int field, Type fieldClass)
	{
	    m_fieldTok = field;
	    m_class = fieldClass;
	}

	static 
	{
		// Empty has token 0 and no class.
		Empty = new FieldToken();
	}

	public int m_fieldTok;
	public Object m_class;
	public static final String AN_iNET = "mscorlib";

}
