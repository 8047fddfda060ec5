package system;

import utils.ByrefPtr;

public class IPv6Address extends HostNameType
{
    public static final String AN_iNET = "system";

    private static final String CanonicalNumberFormat = "X4";

	// The IP6 address numbers from high to low, unsigned 16-bit values held in shorts
	public short[] m_Numbers = new short[8];

	static final int NumberOfLabels = 8;

	/**
	 * Null unless '%' is followed by at least one hex digit.
	 */
	public String m_ScopeId;
	// 0 means no prefix
	public int PrefixLength = 0;

	public IPv6Address()
	{
	}

	public IPv6Address(String hostName)
	{
		super(hostName);

		// Parse reads the name as given; set_Name then swaps in the canonical form, which keeps
		// the scope ID but not the prefix length.
		Parse();
		set_Name(get_CanonicalName());

		return;
	}

	public static boolean IsValid(String name)
	{
		int sequenceCount = 0;
		int sequenceLength = 0;

		boolean prefixPresent = false;
		boolean haveZeroSequence = false;
		boolean haveIpv4 = false;
		boolean scopePresent = false;
		boolean expectingNumber = true;
		int lastSequence = 1;

		for (int i = 0; i < name.length(); ++i)
		{
			// Groups are hex, the prefix length after '/' is decimal
			if (prefixPresent ? Char.IsDigit(name.charAt(i)) : Uri.IsHexDigit(name.charAt(i)))
			{
				++sequenceLength;
				expectingNumber = false;
			}
			else
			{
				if (sequenceLength > 4)
				{
					return false;
				}

				if (sequenceLength != 0)
				{
					++sequenceCount;
					// Start of the group just closed; if a '.' follows, this is where the embedded
					// IPv4 part begins.
					lastSequence = i - sequenceLength;
				}

				sequenceLength = 0;

				switch (name.charAt(i))
				{
					// Scope ID operator
					case '%':
						{
							// A scope ID needs a group before it. It is scanned like a group, so
							// it may hold at most four hex digits and counts once in
							// sequenceCount.
							if (sequenceCount == 0 || scopePresent)
							{
								return false;
							}
							expectingNumber = true;
							scopePresent = true;
						}
						break;
					case '.':
						{
							if (haveIpv4)
							{
								return false;
							}

							// The embedded IPv4 part ends before any scope or prefix
							int delta = string.IndexOfAny(name, new char[] { '%', '/' }, i);

							int length = name.length();
							if (delta != -1)
								length = math.Min(delta, length);
							// IPv4Address.IsValid takes the inclusive last index, not a length.
							length--;

							ByrefPtr ptr = new ByrefPtr(length);

							if (!IPv4Address.IsValid(name, lastSequence, length, ptr))
								return false;

							length = (int) ptr.value;

							haveIpv4 = true;
							// The first octet was already counted at this '.'. A length of 4
							// counts the IPv4 part once more at the next separator, or leaves it
							// as the open last group, so it fills two groups. Setting i one short
							// lets the loop's ++i land on the '%', '/' or the end.
							sequenceLength = 4;
							i = length - 1;
						}
						break;
					// Prefix length operator
					case '/':
						{
							if (sequenceCount == 0 || prefixPresent)
							{
								return false;
							}
							prefixPresent = true;
							expectingNumber = true;
						}
						break;
					case ':':
						{
							// Two colons in a row are '::', which may occur only once; "::" on its
							// own passes.
							if (i > 0 && name.charAt(i - 1) == ':')
							{
								if (haveZeroSequence)
								{
									return false;
								}
								else
								{
									haveZeroSequence = true;
									expectingNumber = false;
								}
							}
							else
							{
								expectingNumber = true;
							}
						}
						break;
					default:
						{
							return false;
						}
				}
			}
		}

		// A prefix length has one or two digits
		if (prefixPresent && (sequenceLength < 1 || sequenceLength > 2))
		{
			return false;
		}

		// Eight groups unless the last one is still open; a prefix or scope adds one more sequence
		int expectedSequenceCount = 7 + (sequenceLength == 0 ? 1 : 0) + (prefixPresent ? 1 : 0) + (scopePresent ? 1 : 0);

		// A trailing ':', '%' or '/' leaves expectingNumber set and fails. "1:2:3:4:5:6:7:8"
		// closes seven groups and leaves one open, matching 7; "1::2" closes 1, which is below 7.
		return !expectingNumber && sequenceLength <= 4 && (
		         haveZeroSequence 
		         ? (sequenceCount < expectedSequenceCount) 
		         : (sequenceCount == expectedSequenceCount));
	}

	public void Parse()
	{
		// '!' is an end marker that IsValid never accepts in a name, so the scans below stop on it
		// without length checks. The name must already pass IsValid.
		String buffer = String.valueOf(get_Name()) + '!';
		int number = 0;
		int IPv6Numbers = 0;
		int startExpansion = -1;
		boolean lastWasNumber = true;

		int i = 0;

		while (buffer.charAt(i) != '!')
		{
			switch (buffer.charAt(i))
			{
				// Scope ID operator
				case '%':
					{
						int start = ++i;

						while (Char.IsDigit(buffer.charAt(i)) || Uri.IsHexDigit(buffer.charAt(i)))
							++i;

						if (i > start)
						{
							m_ScopeId = buffer.substring(start, i);
						}

						// number stays pending, so the group before the scope is still stored
						// after the loop.
						continue;
					}

				// Prefix length operator
				case '/':
					{
						if (lastWasNumber)
						{
							m_Numbers[IPv6Numbers++] = (short)number;
							// Cleared so the group is not stored a second time after the loop. The
							// prefix digits run to the end marker, so the prefix must come last.
							lastWasNumber = false;
						}

						// The prefix length is decimal
						for (i += 1; buffer.charAt(i) != '!'; ++i)
						{
							PrefixLength = (PrefixLength * 10) + (buffer.charAt(i) - 0x30);
						}
					}
					continue;

				case ':':
					{
						m_Numbers[IPv6Numbers++] = (short)number;
						number = 0;
						++i;

						// A '::' marks where the zero groups go
						if (buffer.charAt(i) == ':')
						{
							// Count of groups stored before the gap. A leading "::" first stores a
							// zero group, so this is at least 1 when '::' occurs and stays -1
							// otherwise, which the startExpansion > 0 test below depends on.
							startExpansion = IPv6Numbers;
							++i;
						}
						else if (startExpansion < 0 && IPv6Numbers < 6)
						{
							// Without '::', an embedded IPv4 part can start only at the seventh
							// group, so earlier groups skip the look-ahead.
							continue;
						}

						// The next group may be an embedded IPv4 address
						for (int end = i; buffer.charAt(end) != '!' && buffer.charAt(end) != ':' && end < i + 4; end++)
						{
							if (buffer.charAt(end) == '.')
							{
								while (buffer.charAt(end) != '!' && buffer.charAt(end) != '/' && buffer.charAt(end) != '%')
									end++;

								IPv4Address ipv4Format = new IPv4Address(buffer.substring(i, end));

								// Store the IPv4 address as two IPv6 groups
								int ipv4Int = (ipv4Format.get_Item(0) & 0xFF) * 0x100 + (ipv4Format.get_Item(1) & 0xFF);

								m_Numbers[IPv6Numbers++] = (short)(ipv4Int);

								ipv4Int = (ipv4Format.get_Item(2) & 0xFF) * 0x100 + (ipv4Format.get_Item(3) & 0xFF);

								m_Numbers[IPv6Numbers++] = (short)(ipv4Int);

								i = end;
								number = 0;
								lastWasNumber = false;
								break;
							}
						}
						continue;
					}

				default:
					// Parse the next hex number in the v6 group
					number = (number * 0x10) + Uri.FromHex(buffer.charAt(i++));
					continue;
			}
		}

		if (lastWasNumber == true)
		{
			// Save the last number
			m_Numbers[IPv6Numbers++] = (short)number;
		}

		// Move the groups after '::' to the end and zero the gap
		if (startExpansion > 0)
		{
			// Example: "1::2" is stored as [1, 2] with startExpansion 1 and ends as
			// 1:0:0:0:0:0:0:2.
			int remaingNumbers = IPv6Numbers - startExpansion;

			int fhigh = 7;
			int fromlow = IPv6Numbers - 1;

			for (; remaingNumbers > 0; remaingNumbers--)
			{
				m_Numbers[fhigh--] = m_Numbers[fromlow];
				m_Numbers[fromlow--] = 0;
			}
		}

		// Loopback is ::1, or 127.0.0.1 as ::7F00:1 or ::FFFF:7F00:1

		m_IsLoopback = (m_Numbers[0] == 0 && m_Numbers[1] == 0 && m_Numbers[2] == 0 && m_Numbers[3] == 0
		                    && m_Numbers[4] == 0 && ((m_Numbers[5] == 0 && m_Numbers[6] == 0 && m_Numbers[7] == 1)
		                                                 || (m_Numbers[6] == (0x7F << 8) && m_Numbers[7] == 1 && (m_Numbers[5] == 0 || (m_Numbers[5] & 0xFFFF) == (0xFF << 8) + 0xFF))));

	}

	// Uncompressed form: eight four-digit hex groups separated by colons,
	// followed by %scope if a scope ID is present

	public String get_CanonicalName()
	{
		StringBuffer result = new StringBuffer();

		result.append(UInt16.ToString(m_Numbers[0], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[1], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[2], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[3], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[4], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[5], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[6], CanonicalNumberFormat));
		result.append(':');
		result.append(UInt16.ToString(m_Numbers[7], CanonicalNumberFormat));

		if (m_ScopeId != null && m_ScopeId.length() > 0)
		{
			result.append("%" + m_ScopeId);
		}

		return result.toString();
	}

	short get_Item(int i)
	{
		return m_Numbers[i];
	}
}
