package system;

import utils.ByrefPtr;

public class IPv4Address extends HostNameType
{
    public static final String AN_iNET = "system";

	// The IP4 address numbers from high to low
	private byte[] m_Numbers = new byte[4];

	static final int NumberOfLabels = 4;

	public IPv4Address()
	{
	}

	public IPv4Address(String hostName)
	{
		super(hostName);

		Parse();
		set_Name(get_CanonicalName());

		// 127.0.0.1 is the loopback address
		m_IsLoopback = (m_Numbers[0] == 127 && m_Numbers[1] == 0 && m_Numbers[2] == 0 && m_Numbers[3] == 1);
	}

	public static boolean IsValid(String name)
	{
		// The overload below takes the inclusive last index, hence length - 1; an empty name gives
		// -1, no loop pass and false.
		int len = name.length() - 1;
		ByrefPtr end = new ByrefPtr(len);
		return IsValid(name, 0, len, end);
	}

	//
	// Also used by the IPv6 parser, which reads back through end
	// the position after the IPv4 part
	//
	public static boolean IsValid(String name, int offset, int length, ByrefPtr end)
	{
		int octetCount = 0;
		int octetVal = 0;
		boolean markedDecimalAt = false;
		int i = offset;

		for (; i <= length; i++)
		{
			if (Char.IsDigit(name.charAt(i)))
			{
				markedDecimalAt = true;
				octetVal = octetVal * 10 + name.charAt(i) - 0x30;
				// Checked on every digit, so "256" fails on its last digit while leading zeros
				// such as "001" pass.
				if (octetVal > 255)
				{
					return false;
				}
				continue;
			}
			else if (name.charAt(i) == '.')
			{
				if (!markedDecimalAt)
				{
					return false;
				}
				++octetCount;
				markedDecimalAt = false;
				octetVal = 0;
				continue;
			}
			else
			{
				//this is not part of the regular IPv4 address so fail
				return false;
			}
		}
		end.value = i;
		// Needs exactly three dots with digits after each, so "1.2.3" and "1.2.3." both fail.
		return octetCount == 3 && markedDecimalAt;
	}

	void Parse()
	{
		int octetIndex = 0;
		for (int i = 0; i < NumberOfLabels; i++)
		{
			// No checks here, so the name must be digits and dots. Byte arithmetic wraps: 200 is
			// stored as -56 and read back with & 0xFF.
			byte value = 0;
			while (octetIndex < get_Name().length() && get_Name().charAt(octetIndex) != '.')
				value = (byte)(value * 10 + (byte)(get_Name().charAt(octetIndex++) - 0x30));
			m_Numbers[i] = value;
			octetIndex++;
		}
	}

	public String get_CanonicalName()
	{
		String retval = String.valueOf(m_Numbers[0] & 0xFF) + '.' + (m_Numbers[1] & 0xFF) + '.' + (m_Numbers[2] & 0xFF) + '.' + (m_Numbers[3] & 0xFF);

		return retval;
	}

	byte get_Item(int i)
	{
		return m_Numbers[i];
	}
}
