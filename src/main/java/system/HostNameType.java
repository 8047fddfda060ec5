/*
 * Stores a host identifier string and recomputes a case-insensitive hash code each time the name
 * is set. Objects of the same class are compared by that hash alone.
 */
package system;

public abstract class HostNameType extends Objectpeer
{
	public static final String AN_iNET = "system";

	protected int m_HashCode = 0;
	protected String m_HostIdentifier = "";
	protected boolean m_IsLoopback;

	public HostNameType()
	{
	}

	protected HostNameType(String host)
	{
		set_Name(host);
	}

	private void CalculateHashCode()
	{
		String str = get_Name();

		// An empty name leaves the previous hash code in place, which is initially 0.
		if (str.length() > 0)
			m_HashCode = Uri.CalculateCaseInsensitiveHashCode(str);
	}

	public boolean Equals(Object comparand)
	{
		// comparand must not be null. Objects of a different class are compared by their string
		// forms.
		if (getClass().equals(comparand.getClass()))
		{
			return (this.GetHashCode() == ((Objectpeer)comparand).GetHashCode());
		}
		else
		{
			return this.ToString().equals(comparand.toString());
		}
	}

	public int GetHashCode()
	{
		return m_HashCode;
	}

	public String ToString()
	{
		return get_CanonicalName();
	}

	public String get_CanonicalName()
	{
		return get_Name();
	}

	public String get_Name()
	{
		return m_HostIdentifier;
	}

	protected boolean get_IsLoopback()
	{
		return m_IsLoopback;
	}

	public void set_Name(String value)
	{
		m_HostIdentifier = value;
		CalculateHashCode();
	}
}
