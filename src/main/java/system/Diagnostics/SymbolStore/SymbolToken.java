/*
 * Wraps an int token as a value type whose equality and hash code both come from that int, so two
 * tokens built from 5 are equal and each hashes to 5.
 */
package system.Diagnostics.SymbolStore;

import system.ValueType;

public class SymbolToken extends ValueType
{
  public static final String AN_iNET = "mscorlib";
	public int m_token;

	public SymbolToken(int val)
	{
	    this.m_token = val;
	}

	public boolean Equals(Object obj)
	{
	    SymbolToken token = new SymbolToken();

	    // A null or non-SymbolToken argument falls through to false.
	    if ((obj != null) && ((obj instanceof SymbolToken ? (SymbolToken) obj : null) != null))
	    {
	        token = (SymbolToken) obj;
	        return (token.m_token == this.m_token);
	    }
	    return false;
	}

	public  int GetHashCode() { return  m_token; }

	public int GetToken() { return this.m_token; }

	public SymbolToken() {}
}
