/*
 * Walks a string one char at a time. The index starts at -1, and MoveNext advances it and caches
 * the char, while the two current-value getters throw unless the index is on a valid position.
 * Reset returns to the start. The no-arg constructor leaves str null, so MoveNext needs the string
 * constructor.
 */
package system;

public class CharEnumerator extends Objectpeer implements ICloneable,
		system.Collections.IEnumerator
{
	public Object Clone()
	{
		return MemberwiseClone();
	}

	public Object Clone_ICloneable()
	{
		return Clone();
	}

	public CharEnumerator()
	{
	}

	public CharEnumerator(String str)
	{
		index = -1;
		this.str = str;
	}

	public boolean MoveNext()
	{
		index++;
		if (index < str.length())
		{
			ch = str.charAt(index);
			return true;
		} else
		{
			return false;
		}
	}

	public boolean MoveNext_IEnumerator()
	{
		return MoveNext();
	}

	public void Reset()
	{
		index = -1;
	}

	public void Reset_IEnumerator()
	{
		Reset();
	}

	public char get_Current()
	{
		// An index past the end also throws, so once MoveNext has returned false, Current fails
		// until Reset and MoveNext are called.
		if (index == -1 || index >= str.length())
		{
			throw new InvalidOperationException(
					"Enumeration has not started. Call MoveNext.");
		} else
		{
			return ch;
		}
	}

	public Object get_Current_IEnumerator()
	{
		if (index == -1 || index >= str.length())
		{
			throw new InvalidOperationException(
					"Enumeration has not started. Call MoveNext.");
		} else
		{
			return new Char(ch);
		}
	}

	public int index;
	public String str;
	public char ch;
	public static final String AN_iNET = "mscorlib";
}
