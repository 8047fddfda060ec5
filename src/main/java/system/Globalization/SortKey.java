/*
 * Pairs a string with a locale id, comparison options and key bytes, and orders, hashes and prints
 * keys from those fields. Compare and Equals both work on the stored string rather than the key
 * bytes, and Equals also needs the same locale id and the same options object.
 */
package system.Globalization;

import system.ArgumentNullException;
import system.Objectpeer;

public class SortKey extends Objectpeer
{
	public static final String AN_iNET = "mscorlib";

	public byte[] m_KeyData;
	public String m_String;

	public CompareOptions options;
	int win32LCID;

	public SortKey ()
	{
	}

	public SortKey (final int win32lcid, final byte[] keydata, final String str, final CompareOptions op)
	{
		this.win32LCID = win32lcid;
		this.m_KeyData = keydata;
		this.m_String = str;
		this.options = op;
	}

	public byte[] get_KeyData()
	{
		return this.m_KeyData;
	}

	public String get_OriginalString()
	{
		return this.m_String;
	}

	public int get_Win32LCID()
	{
		return this.win32LCID;
	}

	/**
	 * Null arguments throw ArgumentNullException naming the argument. Otherwise String.compareTo
	 * on the stored strings is reduced to -1, 0 or 1, so keys with equal strings compare as 0 even
	 * when their ids or options differ.
	 */
	public static int Compare (final SortKey sortkey1, final SortKey sortkey2)
	{
		if (sortkey1 == null)
		{
			throw new ArgumentNullException ("sortkey1");
		}
		if (sortkey2 == null)
		{
			throw new ArgumentNullException ("sortkey2");
		}
		final int result = sortkey1.m_String.compareTo (sortkey2.m_String);
		if (result < 0)
		{
			return -1;
		}
		if (result == 0)
		{
			return 0;
		}
		return 1;
	}

	public int GetHashCode ()
	{
		// Sums locale id, string hash and options value, letting int overflow wrap; it needs
		// m_String and options set, and keys equal under Equals get equal hashes.
		return this.win32LCID + this.m_String.hashCode () + (int) ((system.Enum) this.options).value__;
	}

	public boolean Equals (final Object obj)
	{
		if (obj != null)
		{
			if (obj instanceof SortKey)
			{
				final SortKey sk = (SortKey) obj;
				// Options are compared with ==, so two keys match only when they hold the same
				// options object.
				if (sk.win32LCID == this.win32LCID && sk.options == this.options)
				{
					if (sk.m_String.equals (this.m_String))
					{
						return true;
					}
					return false;
				}
				return false;
			}
		}
		return false;
	}

	public String ToString ()
	{
		int key;
		// The stored id is mapped before printing: ids below 120 become 1024 plus the id, except
		// 4, which becomes 2052; 31748 becomes 1028; other ids print as stored. For example id 9
		// prints "SortKey - 1033, " followed by the options and string.
		if (this.win32LCID < 120)
		{
			if (this.win32LCID == 4)
			{
				key = 2052;
			}
			else
			{
				key = 1024 + this.win32LCID;
			}
		}
		else if (this.win32LCID == 31748)
		{
			key = 1028;
		}
		else
		{
			key = this.win32LCID;
		}
		String str1 = "SortKey - ";
		final String str2 = String.valueOf (key);
		final String str3 = String.valueOf (this.options);
		final String str4 = this.m_String;
		str1 = str1.concat (str2).concat (", ").concat (str3).concat (", ").concat (str4);
		return str1;
	}
}
