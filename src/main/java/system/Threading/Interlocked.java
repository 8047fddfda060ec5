/*
 * Static helpers for by-reference updates: the caller passes the current value plus a ByrefPtr,
 * and the new value goes to its value field (numbers) or its obj field (objects). CompareExchange
 * and Exchange return the original value, while Increment and Decrement return the updated one.
 */
package system.Threading;

import system.Int32;
import system.Int64;
import system.Objectpeer;

import utils.ByrefPtr;

public final class Interlocked extends Objectpeer
{
	/**
	 * Writes value only when the current value equals comparand; e.g. location1 5, comparand 5,
	 * value 9 stores 9 and returns 5.
	 */
	public static int CompareExchange(int location1, ByrefPtr location2, int value, int comparand)
	{
		if(location1 == comparand)
		{
			location2.value = value;
		}
		return location1;
	}

	/**
	 * With float == a NaN never equals a comparand, so a NaN current value is never replaced.
	 */
	public static float CompareExchange(float location1, ByrefPtr location2, float value, float comparand)
	{
		if(location1 == comparand)
		{
			location2.value = value;
		}
		return location1;
	}

	public static Object CompareExchange(Object location1, ByrefPtr location2, Object value, Object comparand)
	{
		// The match uses reference identity, not equals, so an equal but distinct object does not
		// trigger the write.
		if(location1 == comparand)
		{
			location2.obj = value;
		}
		return location1;
	}

	public static int Decrement(int location1, ByrefPtr value)
	{
		synchronized(new Int32(location1))
		{
			location1--;
			value.value = location1;
		}
		return location1;
	}

	public static long Decrement(long location1, ByrefPtr value)
	{
		synchronized(new Int64(location1))
		{
			location1--;
			value.value = location1;
		}
		return location1;
	}

	public static float Exchange(float location1, ByrefPtr location2, float value)
	{
		location2.value = value;
		return location1;
	}

	public static Object Exchange(Object location1, ByrefPtr location2, Object value)
	{
		location2.obj = value;
		return location1;
	}

	public static int Exchange(int location1, ByrefPtr location2, int value)
	{
		location2.value = value;
		return location1;
	}

	/**
	 * E.g. location1 7 stores 8 in value and returns 8; the long overload behaves the same.
	 */
	public static int Increment(int location1, ByrefPtr value)
	{
		synchronized(new Int32(location1))
		{
			location1++;
			value.value = location1;
		}
		return location1;
	}

	public static long Increment(long location1, ByrefPtr value)
	{
		synchronized(new Int64(location1))
		{
			location1++;
			value.value = location1;
		}
		return location1;
	}
	public static final String AN_iNET = "mscorlib";
}
