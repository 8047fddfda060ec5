/*
 * Steps through only the first count elements of a wrapped array, with the position starting one
 * before the first element.
 */
package system.Windows.Forms;

import system.Collections.IEnumerator;
import system.Objectpeer;

public class ArraySubsetEnumerator extends Objectpeer implements IEnumerator
{
	public static final String AN_iNET = "system.windows.forms";
	public Object[] array;
	public int total;
	public int current;

	public ArraySubsetEnumerator(Object[] list, int count)
	{
		array = list;
		total = count;
		current = -1;
	}

	public final boolean MoveNext()
	{
		// With total 3, current advances through 0, 1 and 2 and then stays at 2; a total of zero
		// or less makes the first call return false.
		if (current >= total - 1)
		{
			return false;
		}
		current += 1;
		return true;
	}

	public final boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}

	public final void Reset()
	{
		current = -1;
	}

	public final void Reset_IEnumerator()
	{
		Reset();
	}

	public final Object get_Current()
	{
		// Before the first MoveNext, or after Reset, current is -1 and null is returned.
		if (current != -1)
		{
			return array[current];
		}
		else
		{
			return null;
		}
	}

	public final Object get_Current_IEnumerator()
	{
		return get_Current();
	}
}
