/*
 * Value type pairing an array object with an offset and a count, where equality and hashing are
 * built from those three fields.
 */
package system.Runtime.InteropServices;

import system.Objectpeer;
import system.ValueType;

import utils.sysinfo;

public class ArrayWithOffset extends ValueType
{
        public static final String AN_iNET = "mscorlib";
	public Object m_array;
	public int m_offset;
	public int m_count;
	

	public ArrayWithOffset()
	{
	}

	public ArrayWithOffset(Object array, int offset)
	{
		m_array = array;
		m_offset = offset;
		m_count = 0;
		// The count is reset to 0 and then taken from CalculateCount, which as shown returns 0.
		m_count = CalculateCount();
		return;
	}

	public Object GetArray()
	{
		return m_array;
	}

	public int GetOffset()
	{
		return m_offset;
	}

	/**
	 * Equal instances share count and offset, so they share this sum; offset 8 with count 0 hashes
	 * to 8.
	 */
	public int GetHashCode()
	{
		return m_count + m_offset;
	}

	/**
	 * A null or non-ArrayWithOffset argument gives false; otherwise the argument is unboxed and
	 * cloned, then the array (by Objectpeer.Equals), offset and count must all match.
	 */
	public boolean Equals(Object obj)
	{
		ArrayWithOffset other = new ArrayWithOffset ();
		if (obj == null)
		{
			return false;
		}
		else if ((obj instanceof ArrayWithOffset ? (ArrayWithOffset)obj : null) == null)
		{
			return false;
		}
		else
		{
			other = (ArrayWithOffset) ((ArrayWithOffset) sysinfo.unbox("system.Runtime.InteropServices.ArrayWithOffset", obj)).MemberwiseClone();
			if ((Objectpeer.Equals(other.m_array, this.m_array)) && (other.m_offset == this.m_offset))
			{
				return other.m_count == this.m_count;
			}
			return false;
		}
	}

	public int CalculateCount()
	{
		int count = 0;
		return count;
	}

}
